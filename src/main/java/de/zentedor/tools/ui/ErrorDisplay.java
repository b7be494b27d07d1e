package de.zentedor.tools.ui;

import android.app.Activity;

/**
 * What a reflected screen shows when it is left with back: the screen closes without a result,
 * which its caller receives as cancelled.
 */
final class ErrorDisplay
{
	private ErrorDisplay()
	{
	}

	static final void show(Activity activity)
	{
		if (activity != null)
			activity.finish();
	}
}
