package app.util.selection;

import java.util.ArrayList;

/**
 * Lists of choices with one selected.
 */
public final class Selection {

	private Selection() {
	}


	/**
	 * A list of choices; the first choice is the selected one.
	 */
	public static class SelectableList<T> extends ArrayList<T> {

		/**
		 * @return the selected choice, null if the list is empty
		 */
		public final T getSelected() {
			return isEmpty() ? null : get(0);
		}

	}

}
