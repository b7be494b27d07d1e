package de.zentedor.tools.ui.window;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.view.View;

/**
 * Lays system window insets (status bar, navigation bar, keyboard) onto a view as extra padding,
 * on the sides its mask names. A test helper only watches: the view's own inset handling runs.
 */
public final class FitSystemWindowsHelper
{
	public static final int SIDE_LEFT = 1;
	public static final int SIDE_TOP = 2;
	public static final int SIDE_RIGHT = 4;
	public static final int SIDE_BOTTOM = 8;
	public static final int ALL_SIDES = SIDE_LEFT | SIDE_TOP | SIDE_RIGHT | SIDE_BOTTOM;

	/**
	 * What the owner's fitSystemWindows does after the helper: return its super call, call the
	 * super and return false, or just return false (the helper fitted the insets).
	 */
	public static enum FitResult
	{
		fswReturnSuperOfOwner,
		fswReturnFalseAndCallSuperOfOwner,
		fswReturnFalse
	}

	private final int sides;
	private final boolean test;
	private Rect basePadding = null;

	public FitSystemWindowsHelper(int sides, boolean test)
	{
		this.sides = sides;
		this.test = test;
	}

	/**
	 * From the boolean attributes at fitIndex (fit on all sides) and testIndex. Null when neither
	 * is set.
	 */
	public static final FitSystemWindowsHelper create(View view, TypedArray array, int fitIndex, int testIndex)
	{
		final boolean fit = array.getBoolean(fitIndex, false);
		final boolean test = array.getBoolean(testIndex, false);
		return (fit || test) ? new FitSystemWindowsHelper(fit ? ALL_SIDES : 0, test) : null;
	}

	/**
	 * Keeps the view's padding as the base that the insets are added to.
	 */
	public static final void apply(FitSystemWindowsHelper helper, View view)
	{
		if (helper != null)
			helper.basePadding = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
	}

	public static final FitResult fitSystemWindows(FitSystemWindowsHelper helper, View view, Rect insets)
	{
		if (helper == null)
			return FitResult.fswReturnSuperOfOwner;
		if (helper.test)
			return FitResult.fswReturnFalseAndCallSuperOfOwner;
		if (helper.basePadding == null)
			apply(helper, view);
		final Rect base = helper.basePadding;
		view.setPadding(
			base.left + (((helper.sides & SIDE_LEFT) != 0) ? insets.left : 0),
			base.top + (((helper.sides & SIDE_TOP) != 0) ? insets.top : 0),
			base.right + (((helper.sides & SIDE_RIGHT) != 0) ? insets.right : 0),
			base.bottom + (((helper.sides & SIDE_BOTTOM) != 0) ? insets.bottom : 0));
		return FitResult.fswReturnFalse;
	}

	/**
	 * Brings a focused child of a scrolling view on screen above the bottom inset (the keyboard)
	 * and below the top inset.
	 */
	public static final class ScrollAdjuster
	{
		private final Rect insets = new Rect();

		private ScrollAdjuster()
		{
		}

		/**
		 * Null unless the helper fits the insets.
		 */
		public static final ScrollAdjuster create(FitSystemWindowsHelper helper)
		{
			return ((helper == null) || helper.test || (helper.sides == 0)) ? null : new ScrollAdjuster();
		}

		public static final void updateInsets(ScrollAdjuster adjuster, Rect insets)
		{
			if ((adjuster != null) && (insets != null))
				adjuster.insets.set(insets);
		}

		/**
		 * The scroll needed to show rect (in content coordinates), or null without an adjuster.
		 */
		public static final Integer computeScrollDelta(ScrollAdjuster adjuster, View view, Rect rect)
		{
			if (adjuster == null)
				return null;
			final int screenTop = view.getScrollY() + adjuster.insets.top;
			final int screenBottom = view.getScrollY() + view.getHeight() - adjuster.insets.bottom;
			if (rect.bottom > screenBottom)
				return Math.min(rect.bottom - screenBottom, rect.top - screenTop);
			if (rect.top < screenTop)
				return rect.top - screenTop;
			return 0;
		}
	}
}
