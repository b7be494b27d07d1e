// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (the library is not
// served here): one slice of a pie chart, its size as the y value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

	public PieEntry(float value) {
		super(0f, value);
	}
}
