// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (the library is not
// served here): the data sets a chart shows.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {

	private final List<T> dataSets;

	@SafeVarargs
	protected ChartData(T... dataSets) {
		this.dataSets = Arrays.asList(dataSets);
	}

	public List<T> getDataSets() {
		return dataSets;
	}

	/** @return the number of entries of all sets */
	public int getEntryCount() {
		int count = 0;
		for (T set : dataSets)
			count += set.getEntryCount();
		return count;
	}
}
