package de.zentedor.tools.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.common.listeners.MarkerSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A map drawn from its areas: each area is a polygon given as x,y pairs in percent of the view's
 * width and height. A tap tells the listener the index of the area under it (-1 for none); where
 * areas overlap, the one drawn last (on top) is taken.
 */
public class CsMapView extends View {

	/**
	 * Gives the outline of one area as x,y pairs.
	 */
	public interface AreaProvider {
		List<Float> getAreas();
	}

	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<AreaProvider> areas = new ArrayList<AreaProvider>();
	private MarkerSelectListener listener = null;

	public CsMapView(Context context) {
		this(context, null);
	}

	public CsMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fill.setStyle(Paint.Style.FILL);
		border.setStyle(Paint.Style.STROKE);
		border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
		border.setColor(Color.WHITE);
		setMarkerColor(0);
	}

	/**
	 * @param colorRes the colour resource the areas are filled with, 0 for grey
	 */
	public final CsMapView setMarkerColor(int colorRes) {
		fill.setColor(colorRes != 0 ? getContext().getColor(colorRes) : Color.GRAY);
		invalidate();
		return this;
	}

	public final CsMapView setMarkerListener(MarkerSelectListener listener) {
		this.listener = listener;
		return this;
	}

	public final CsMapView setData(List<? extends AreaProvider> data) {
		areas.clear();
		if (data != null) {
			areas.addAll(data);
		}
		invalidate();
		return this;
	}

	/**
	 * @param x in percent of the width
	 * @param y in percent of the height
	 * @return the index of the topmost area holding the point, -1 for none
	 */
	public static final int findArea(List<? extends AreaProvider> areas, float x, float y) {
		for (int i = areas.size() - 1; i >= 0; i--) {
			if (contains(areas.get(i).getAreas(), x, y)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Even-odd rule: the point is inside when a ray from it crosses the outline an odd number of
	 * times. Fewer than three points hold nothing; an odd last value is ignored.
	 */
	static final boolean contains(List<Float> outline, float x, float y) {
		final int count = outline.size() / 2;
		boolean inside = false;
		for (int i = 0, j = count - 1; i < count; j = i++) {
			final float xi = outline.get(2 * i), yi = outline.get(2 * i + 1);
			final float xj = outline.get(2 * j), yj = outline.get(2 * j + 1);
			if (((yi > y) != (yj > y)) && (x < (xj - xi) * (y - yi) / (yj - yi) + xi)) {
				inside = !inside;
			}
		}
		return inside;
	}

	/**
	 * Square unless the height is fixed.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
				: resolveSize(width, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final float sx = getWidth() / 100f, sy = getHeight() / 100f;
		for (int a = 0; a < areas.size(); a++) {
			final List<Float> outline = areas.get(a).getAreas();
			final Path path = new Path();
			for (int i = 0; i + 1 < outline.size(); i += 2) {
				if (i == 0) {
					path.moveTo(outline.get(i) * sx, outline.get(i + 1) * sy);
				} else {
					path.lineTo(outline.get(i) * sx, outline.get(i + 1) * sy);
				}
			}
			path.close();
			// neighbours in a lighter shade, so the areas tell apart
			fill.setAlpha(a % 2 == 0 ? 255 : 170);
			canvas.drawPath(path, fill);
			canvas.drawPath(path, border);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
			final int index = findArea(areas, event.getX() * 100f / getWidth(), event.getY() * 100f / getHeight());
			if (listener != null) {
				listener.onMarkerSelected(this, index);
			}
		}
		return true;
	}
}
