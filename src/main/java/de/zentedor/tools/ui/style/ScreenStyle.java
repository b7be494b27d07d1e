package de.zentedor.tools.ui.style;

import android.view.Window;
import android.view.WindowManager;

/**
 * The system bars of a screen. A bar that is given no style keeps the theme's look.
 */
public final class ScreenStyle
{
	private final BarStyle statusBar = new BarStyle(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	private final BarStyle navigationBar = new BarStyle(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

	public static final ScreenStyle createDefault()
	{
		return new ScreenStyle();
	}

	public final BarStyle getStatusBar()
	{
		return statusBar;
	}

	public final BarStyle getNavigationBar()
	{
		return navigationBar;
	}

	public final void apply(Window window)
	{
		statusBar.apply(window);
		navigationBar.apply(window);
	}
}
