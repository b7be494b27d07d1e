// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (the library is not
// served here): the series of a line chart.
package com.github.mikephil.charting.data;

public final class LineData extends ChartData<LineDataSet> {

	public LineData(LineDataSet... dataSets) {
		super(dataSets);
	}
}
