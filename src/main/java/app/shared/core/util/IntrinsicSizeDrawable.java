/*
 * Wraps a drawable and forwards bounds, drawing, alpha, color filter and opacity to it, but
 * replaces one intrinsic dimension with a fixed size: the width when horizontal, otherwise the
 * height.
 */
package app.shared.core.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws another drawable but reports a fixed intrinsic width (horizontal) or height, e.g. to give
 * a ColorDrawable divider a thickness.
 */
public final class IntrinsicSizeDrawable extends Drawable
{
	private final Drawable drawable;
	private final int size;
	private final boolean horizontal;

	public IntrinsicSizeDrawable(Drawable drawable, int size, boolean horizontal)
	{
		this.drawable = drawable;
		this.size = size;
		this.horizontal = horizontal;
	}

	@Override
	public int getIntrinsicWidth()
	{
		// With horizontal true and size 2, the width is 2 while the height stays the wrapped
		// drawable's own.
		return horizontal ? size : drawable.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight()
	{
		return horizontal ? drawable.getIntrinsicHeight() : size;
	}

	@Override
	protected void onBoundsChange(Rect bounds)
	{
		// Passes the bounds on, since the wrapped drawable otherwise keeps drawing at its previous
		// bounds.
		drawable.setBounds(bounds);
	}

	@Override
	public void draw(Canvas canvas)
	{
		drawable.draw(canvas);
	}

	@Override
	public void setAlpha(int alpha)
	{
		drawable.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
		drawable.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity()
	{
		return drawable.getOpacity();
	}
}
