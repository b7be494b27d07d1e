// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (the library is not served
// here): the one data set of a pie chart.
package com.github.mikephil.charting.data;

public final class PieData extends ChartData<PieDataSet> {

	public PieData(PieDataSet dataSet) {
		super(dataSet);
	}
}
