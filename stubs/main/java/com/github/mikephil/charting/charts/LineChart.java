// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (the library is not
// served here): plain drawing of its lines over the x range of the entries, the left axis labelled
// in granularity steps, the x axis labelled below; no zoom, no right axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Fits the axes to the entries' range and draws the grid, labels, lines, fills and circles in each
 * draw; unlike MPAndroidChart's LineChart, the axis from getAxisRight is never drawn, the axes'
 * enabled flags are never checked, and there is no zooming, panning or touch.
 */
public class LineChart extends Chart<LineData> {

	private static final int MAX_LABELS = 6;

	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	/**
	 * Both zoom setters are ignored here; the library's chart zooms by pinch and by double tap
	 * unless these are turned off.
	 */
	public void setPinchZoom(boolean enabled) {
		// the stand-in does not zoom
	}

	public void setDoubleTapToZoomEnabled(boolean enabled) {
		// the stand-in does not zoom
	}

	/** @return the step between labels: a multiple of the granularity giving at most MAX_LABELS */
	private static float step(float range, float granularity) {
		final float unit = (granularity > 0f) ? granularity : 1f;
		return unit * Math.max(1, (float) Math.ceil(range / unit / (MAX_LABELS - 1)));
	}

	@Override
	protected void drawData(Canvas canvas, LineData data) {
		float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
		for (LineDataSet set : data.getDataSets()) {
			for (Entry entry : set.getEntries()) {
				xMin = Math.min(xMin, entry.getX());
				xMax = Math.max(xMax, entry.getX());
				yMin = Math.min(yMin, entry.getY());
				yMax = Math.max(yMax, entry.getY());
			}
		}
		final float yStep = step(yMax - yMin, axisLeft.getGranularity());
		yMin = (float) Math.floor(yMin / yStep) * yStep;
		yMax = Math.max(yMin + yStep, (float) Math.ceil(yMax / yStep) * yStep);
		final float xStep = step(xMax - xMin, xAxis.getGranularity());
		if (xMax <= xMin)
			xMax = xMin + 1f;

		final float text = textSize();
		paint.setTextSize(text);
		paint.setStyle(Paint.Style.FILL);
		float labelWidth = 0f;
		if (axisLeft.isDrawLabelsEnabled()) {
			for (float y = yMin; y <= yMax + yStep / 2; y += yStep)
				labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getFormattedLabel(y)));
		}
		float labelHeight = text;
		if (xAxis.isDrawLabelsEnabled() && (xAxis.getLabelRotationAngle() != 0f)) {
			for (float x = (float) Math.ceil(xMin); x <= xMax; x += xStep)
				labelHeight = Math.max(labelHeight, paint.measureText(xAxis.getFormattedLabel(x)));
		}
		final float pad = text / 2;
		final float left = pad + labelWidth + pad;
		final float top = pad;
		final float right = getWidth() - pad;
		final float bottom = getHeight() - (xAxis.isDrawLabelsEnabled() ? labelHeight + 2 * pad : pad);
		final float xScale = (right - left) / (xMax - xMin);
		final float yScale = (bottom - top) / (yMax - yMin);

		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(1f);
		for (float y = yMin; y <= yMax + yStep / 2; y += yStep) {
			final float py = bottom - (y - yMin) * yScale;
			if (axisLeft.isDrawGridLinesEnabled())
				canvas.drawLine(left, py, right, py, paint);
			if (axisLeft.isDrawLabelsEnabled()) {
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(axisLeft.getFormattedLabel(y), left - pad, py + text / 3, paint);
			}
		}
		if (axisLeft.isDrawAxisLineEnabled())
			canvas.drawLine(left, top, left, bottom, paint);
		if (xAxis.isDrawAxisLineEnabled())
			canvas.drawLine(left, bottom, right, bottom, paint);
		if (xAxis.isDrawLabelsEnabled()) {
			for (float x = (float) Math.ceil(xMin); x <= xMax; x += xStep) {
				final float px = left + (x - xMin) * xScale;
				canvas.save();
				canvas.rotate(xAxis.getLabelRotationAngle(), px, bottom + pad);
				paint.setTextAlign(xAxis.getLabelRotationAngle() < 0f ? Paint.Align.RIGHT : Paint.Align.CENTER);
				canvas.drawText(xAxis.getFormattedLabel(x), px, bottom + pad + (xAxis.getLabelRotationAngle() < 0f ? text / 3 : text), paint);
				canvas.restore();
			}
		}

		for (LineDataSet set : data.getDataSets()) {
			final Path line = new Path();
			boolean first = true;
			for (Entry entry : set.getEntries()) {
				final float px = left + (entry.getX() - xMin) * xScale;
				final float py = bottom - (entry.getY() - yMin) * yScale;
				if (first)
					line.moveTo(px, py);
				else
					line.lineTo(px, py);
				first = false;
			}
			paint.setColor(set.getColor());
			if (set.isDrawFilledEnabled() && !set.getEntries().isEmpty()) {
				final Path fill = new Path(line);
				fill.lineTo(left + (set.getEntries().get(set.getEntryCount() - 1).getX() - xMin) * xScale, bottom);
				fill.lineTo(left + (set.getEntries().get(0).getX() - xMin) * xScale, bottom);
				fill.close();
				paint.setAlpha(0x55);
				canvas.drawPath(fill, paint);
				paint.setAlpha(0xFF);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(text / 5);
			canvas.drawPath(line, paint);
			paint.setStyle(Paint.Style.FILL);
			for (Entry entry : set.getEntries()) {
				final float px = left + (entry.getX() - xMin) * xScale;
				final float py = bottom - (entry.getY() - yMin) * yScale;
				if (set.isDrawCirclesEnabled())
					canvas.drawCircle(px, py, text / 3, paint);
				if (set.isDrawValuesEnabled()) {
					paint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(axisLeft.getFormattedLabel(entry.getY()), px, py - pad, paint);
				}
			}
		}
	}
}
