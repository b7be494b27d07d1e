package app.ui.callbacks;

import android.view.View;

/**
 * Verarbeitet Daten vom Typ {@code Data} für einen {@code View}.
 *
 * @param <Data> Typ der übergebenen und zurückgegebenen Daten.
 */
public interface InsetsListener<Data>  {

    /**
     * Ereignis beim Anwenden der Daten auf einen {@code View}.
     *
     * @param view betroffenes {@code View}-Element.
     * @param insets eingehende Daten.
     * @return die resultierenden Daten.
     */
    Data onApplyInsets(View view, Data insets);
}
