package de.zentedor.tools.ui;

import android.app.Activity;

import java.util.EnumSet;

/**
 * The buttons of a {@link MessageDialog} and the result code each one finishes the dialog with.
 */
public enum DialogButton
{
	drPositive(Activity.RESULT_OK),
	// 1, not RESULT_CANCELED: a page tells the negative answer from a dialog closed by back
	drNegative(Activity.RESULT_FIRST_USER),
	drNeutral(2);

	/**
	 * Positive and negative.
	 */
	public static final EnumSet<DialogButton> DEFAULT_BUTTONS = EnumSet.of(drPositive, drNegative);

	public static final EnumSet<DialogButton> NO_BUTTONS = EnumSet.noneOf(DialogButton.class);

	private final int resultCode;

	private DialogButton(int resultCode)
	{
		this.resultCode = resultCode;
	}

	public final int getResultCode()
	{
		return resultCode;
	}
}
