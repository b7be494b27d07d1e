// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (the library is not served
// here): a view that draws its data, or its no-data text while it has none. No touch gestures, no
// legend, no description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {

	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Legend legend = new Legend();
	private T data = null;
	private String noDataText = "No chart data available.";

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public void setNoDataText(String text) {
		noDataText = text;
	}

	public void setDescription(Description description) {
		// the stand-in draws no description
	}

	public void setTouchEnabled(boolean enabled) {
		// the stand-in has no touch gestures
	}

	public Legend getLegend() {
		return legend;
	}

	/** @return text size in pixels for labels */
	protected final float textSize() {
		return 10f * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if ((data == null) || (data.getEntryCount() == 0)) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.DKGRAY);
			paint.setTextSize(textSize());
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
		} else {
			drawData(canvas, data);
		}
	}

	protected abstract void drawData(Canvas canvas, T data);
}
