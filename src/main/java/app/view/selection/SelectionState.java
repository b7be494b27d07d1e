package app.view.selection;

/**
 * Choices given as string resources, either one by one or as a string array resource, and the
 * index of the selected one.
 */
public final class SelectionState {

	private final int[] textIds;
	private final int arrayId;
	private final int selectedIndex;


	public SelectionState(int[] textIds, int selectedIndex) {
		this.textIds = textIds;
		this.arrayId = 0;
		this.selectedIndex = selectedIndex;
	}


	public SelectionState(int arrayId, int selectedIndex) {
		this.textIds = null;
		this.arrayId = arrayId;
		this.selectedIndex = selectedIndex;
	}

}
