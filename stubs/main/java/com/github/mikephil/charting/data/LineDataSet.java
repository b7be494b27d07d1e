// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (the library is not
// served here): one line, optionally filled below and with circles at its points.
package com.github.mikephil.charting.data;

import java.util.List;

public final class LineDataSet extends DataSet<Entry> {

	private boolean drawFilled = false;
	private boolean drawCircles = true;

	public LineDataSet(List<Entry> entries, String label) {
		super(entries, label);
	}

	public void setDrawFilled(boolean enabled) {
		drawFilled = enabled;
	}

	public boolean isDrawFilledEnabled() {
		return drawFilled;
	}

	public void setDrawCircles(boolean enabled) {
		drawCircles = enabled;
	}

	public boolean isDrawCirclesEnabled() {
		return drawCircles;
	}
}
