package app.ui.callbacks;

import android.view.View;

/**
 * Meldet einen booleschen Zustand zu einem {@code View}.
 */
public interface CheckChangeListener {

    /**
     * Der neue Zustand des Elements {@code view}.
     *
     * @param view betroffenes {@code View}-Element.
     * @param checked neuer Zustand.
     */
    void onCheckChanged(View view, boolean checked);
}
