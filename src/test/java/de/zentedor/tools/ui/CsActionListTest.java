/*
 * Checks CsActionList's selection rules in single and multi mode: a tap moves or toggles the
 * selection, but the last selected child can never be cleared.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CsActionListTest {

	/**
	 * The changed flag from the latest listener call. The listener only writes it, so it keeps its
	 * value until the next call.
	 */
	private boolean lastChanged;

	/**
	 * Three children a, b and c in a set-up Activity. Child 0 starts selected, as the first test
	 * checks.
	 */
	private CsActionList threeChildren() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		CsActionList list = new CsActionList(host);
		list.setChilds(new String[] { "a", "b", "c" });
		list.setActionListener((sender, child, selected, changed) -> lastChanged = changed);
		return list;
	}

	@Test
	public void singleSelectionMovesAndCannotBeCleared() {
		CsActionList list = threeChildren();
		assertEquals(0, list.getSelected());

		// In single mode a tap on child 2 moves the selection there.
		list.getChildAt(2).performClick();
		assertArrayEquals(new int[] { 2 }, list.getMultiSelected());

		// Tapping the selected child again is refused: one child stays selected.
		list.getChildAt(2).performClick();
		assertFalse(lastChanged);
		assertArrayEquals(new int[] { 2 }, list.getMultiSelected());
	}

	@Test
	public void multiSelectionKeepsTheLastSelectedChild() {
		CsActionList list = threeChildren();
		list.setSelectionType(CsActionList.SelectionType.stMulti);

		// In multi mode child 1 joins child 0, which was selected from the start.
		list.getChildAt(1).performClick();
		assertArrayEquals(new int[] { 0, 1 }, list.getMultiSelected());
		// Tapping a selected child clears it while another one stays selected.
		list.getChildAt(0).performClick();
		assertArrayEquals(new int[] { 1 }, list.getMultiSelected());

		// Child 1 is now the only selected child, so this tap is refused and the listener reports
		// no change.
		list.getChildAt(1).performClick();
		assertFalse(lastChanged);
		assertArrayEquals(new int[] { 1 }, list.getMultiSelected());
	}
}
