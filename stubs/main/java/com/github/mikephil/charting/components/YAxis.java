// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (the library is not
// served here): a value axis of a line chart.
package com.github.mikephil.charting.components;

public final class YAxis extends AxisBase {
}
