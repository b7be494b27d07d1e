package app.util.ref;

import android.view.View;

import app.util.view.ViewApplier;

/**
 * A background read from a config: a literal colour or a colour or drawable resource.
 */
public final class DrawableRef implements ViewApplier
{
	private final int color;
	private final int resId;

	private DrawableRef(int color, int resId)
	{
		this.color = color;
		this.resId = resId;
	}

	public static DrawableRef ofColor(int color)
	{
		return new DrawableRef(color, 0);
	}

	/**
	 * @param resId a colour or drawable resource
	 */
	public static DrawableRef ofResource(int resId)
	{
		return new DrawableRef(0, resId);
	}

	/**
	 * Sets the view's background.
	 */
	@Override
	public final void apply(View view)
	{
		if(resId != 0)
		{
			view.setBackgroundResource(resId);
		}
		else
		{
			view.setBackgroundColor(color);
		}
	}
}
