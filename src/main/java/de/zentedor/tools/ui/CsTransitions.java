package de.zentedor.tools.ui;

import android.app.Activity;

/**
 * Window transitions of overlay screens: they slide in from the left and slide out to the right.
 */
public final class CsTransitions
{
	private CsTransitions()
	{
	}

	public static final void applyEnterTransition(Activity activity)
	{
		activity.overridePendingTransition(android.R.anim.slide_in_left, 0);
	}

	public static final void applyExitTransition(Activity activity)
	{
		activity.overridePendingTransition(0, android.R.anim.slide_out_right);
	}
}
