// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (the library is
// not served here): the axis a formatter labels.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
}
