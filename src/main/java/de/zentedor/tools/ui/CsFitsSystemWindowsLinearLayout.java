/*
 * Builds a FitSystemWindowsHelper from the side flags and lets it decide, on each inset pass,
 * whether this layout consumes the insets.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.graphics.Rect;
import android.widget.LinearLayout;

import de.zentedor.tools.ui.window.FitSystemWindowsHelper;

/**
 * LinearLayout that takes the system window insets on the given sides
 * ({@link FitSystemWindowsHelper} side flags) as padding.
 */
public final class CsFitsSystemWindowsLinearLayout extends LinearLayout
{
	private FitSystemWindowsHelper insets = null;

	public CsFitsSystemWindowsLinearLayout(Context context)
	{
		super(context);
	}

	public final void setFitsSystemWindowsAttributes(int sides)
	{
		// Sides 0 drops the helper and turns window fitting off.
		insets = (sides == 0) ? null : new FitSystemWindowsHelper(sides, false);
		FitSystemWindowsHelper.apply(insets, this);
		setFitsSystemWindows(insets != null);
		// Asks for a new inset pass so the new sides take effect at once.
		requestFitSystemWindows();
	}

	@Override
	@SuppressWarnings("deprecation")
	protected final boolean fitSystemWindows(Rect rect)
	{
		switch (FitSystemWindowsHelper.fitSystemWindows(insets, this, rect))
		{
		case fswReturnSuperOfOwner:
			return super.fitSystemWindows(rect);
		// Runs the default handling but returns false, so the insets are not reported as consumed.
		case fswReturnFalseAndCallSuperOfOwner:
			super.fitSystemWindows(rect);
			return false;
		default:
			return false;
		}
	}
}
