// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (the library is not
// served here): the x axis, labelled below the chart.
package com.github.mikephil.charting.components;

public final class XAxis extends AxisBase {

	public enum XAxisPosition {
		BOTTOM
	}

	private XAxisPosition position = XAxisPosition.BOTTOM;
	private float labelRotationAngle = 0f;

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public XAxisPosition getPosition() {
		return position;
	}

	/** @param angle degrees, -90 to 90 */
	public void setLabelRotationAngle(float angle) {
		labelRotationAngle = angle;
	}

	public float getLabelRotationAngle() {
		return labelRotationAngle;
	}
}
