package de.zentedor.tools.ui;

/**
 * Told which button closed a {@link MessageDialog} shown with it; null when the dialog was
 * cancelled without a button.
 */
public interface DialogListener
{
	void onDialogResult(MessageDialog dialog, DialogButton button);
}
