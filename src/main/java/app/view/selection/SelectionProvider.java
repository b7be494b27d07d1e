package app.view.selection;

import android.content.Context;

/**
 * Tells the choices and the current choice of a device's flushing and filling modes.
 */
public interface SelectionProvider {

	SelectionState getFlushSelection(Context context);

	SelectionState getFillingSelection();

}
