// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the library is not
// served here): plain drawing of the slices clockwise from the top, with an optional hole; no
// labels, no rotation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {

	private float holeRadius = 50f;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** @param percent of the radius */
	public void setHoleRadius(float percent) {
		holeRadius = percent;
	}

	public void setTransparentCircleRadius(float percent) {
		// the stand-in draws no transparent circle
	}

	public void setDrawEntryLabels(boolean enabled) {
		// the stand-in draws no labels
	}

	public void setRotationEnabled(boolean enabled) {
		// the stand-in does not rotate
	}

	@Override
	protected void drawData(Canvas canvas, PieData data) {
		final float radius = Math.min(getWidth(), getHeight()) / 2f;
		final float cx = getWidth() / 2f;
		final float cy = getHeight() / 2f;
		final RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		paint.setStyle(Paint.Style.FILL);
		for (PieDataSet set : data.getDataSets()) {
			float total = 0f;
			for (PieEntry entry : set.getEntries())
				total += entry.getY();
			if (total <= 0f)
				continue;
			final List<Integer> colors = set.getColors();
			float angle = -90f;
			for (int i = 0; i < set.getEntryCount(); i++) {
				final float sweep = 360f * set.getEntries().get(i).getY() / total;
				paint.setColor(colors.isEmpty() ? set.getColor() : colors.get(i % colors.size()));
				canvas.drawArc(oval, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
				angle += sweep;
			}
		}
		if (holeRadius > 0f) {
			paint.setColor(Color.WHITE);
			canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
		}
	}
}
