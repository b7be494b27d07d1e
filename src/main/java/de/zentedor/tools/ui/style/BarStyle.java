package de.zentedor.tools.ui.style;

import android.view.Window;

/**
 * How one system bar (status or navigation) is drawn: translucent over the content, opaque, or
 * as the theme has it.
 */
public final class BarStyle
{
	private final int translucentFlag;
	private Boolean translucent = null;

	BarStyle(int translucentFlag)
	{
		this.translucentFlag = translucentFlag;
	}

	public final void setTranslucent()
	{
		translucent = Boolean.TRUE;
	}

	public final void setOpaque()
	{
		translucent = Boolean.FALSE;
	}

	final void apply(Window window)
	{
		if (translucent == null)
			return;
		if (translucent)
			window.addFlags(translucentFlag);
		else
			window.clearFlags(translucentFlag);
	}
}
