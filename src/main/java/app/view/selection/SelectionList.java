package app.view.selection;

/**
 * A selection handed around by reference: an index, or a selected flag. Kept as a view tag, or
 * passed to a method that fills it in.
 */
public final class SelectionList {

	private int index = -1;
	private boolean selected = false;


	public SelectionList() {
	}


	public SelectionList(int index) {
		this.index = index;
	}


	public SelectionList(boolean selected) {
		this.selected = selected;
	}


	/**
	 * @return the selected index, -1 if none was set
	 */
	public final int getIndex() {
		return index;
	}


	public final void setIndex(int index) {
		this.index = index;
	}


	public final boolean isSelected() {
		return selected;
	}

}
