// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (the library is not
// served here): the slices of a pie chart, coloured in turn by its colour list.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public final class PieDataSet extends DataSet<PieEntry> {

	private List<Integer> colors = new ArrayList<>();
	private float sliceSpace = 0f;

	public PieDataSet(List<PieEntry> entries, String label) {
		super(entries, label);
	}

	/** @return the colour list itself, so it can be changed in place */
	public List<Integer> getColors() {
		return colors;
	}

	public void setColors(List<Integer> colors) {
		this.colors = colors;
	}

	/** @param space gap between slices in degrees */
	public void setSliceSpace(float space) {
		sliceSpace = space;
	}

	public float getSliceSpace() {
		return sliceSpace;
	}

	public void setHighlightEnabled(boolean enabled) {
		// the stand-in has no touch highlight
	}

	public void setSelectionShift(float shift) {
		// the stand-in has no touch highlight
	}
}
