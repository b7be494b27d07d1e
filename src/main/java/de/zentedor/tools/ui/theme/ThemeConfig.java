package de.zentedor.tools.ui.theme;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Theme values an activity takes over at its start: once its options are applied, the accent
 * colour (ARGB) becomes the window background.
 */
public final class ThemeConfig
{
	public static final class Options
	{
		private boolean applied = false;

		public final void apply()
		{
			applied = true;
		}
	}

	public static final class Accent
	{
		private int color = 0;

		public final void setColor(int color)
		{
			this.color = color;
		}
	}

	private final Options options = new Options();
	private final Accent accent = new Accent();

	public final Options getOptions()
	{
		return options;
	}

	public final Accent getAccent()
	{
		return accent;
	}

	public final void applyTo(Window window)
	{
		if (options.applied)
			window.setBackgroundDrawable(new ColorDrawable(accent.color));
	}
}
