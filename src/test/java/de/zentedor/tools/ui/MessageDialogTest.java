/*
 * Checks MessageDialog shown through MessageDialogActivity. A button named in the EnumSet passed
 * to show ends the dialog with RESULT_OK, and the dialog, extras included, can be rebuilt from the
 * result with find. Any other button closes with its own result code and no dialog. With a
 * listener, show reports the pressed button directly.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.Ids;
import app.resources.StringIds;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

	/**
	 * Key for one extra stored on the dialog and read back after the round trip.
	 */
	private static final int KEY = 0x7f0a0002;

	/**
	 * An empty CsActivity subclass, so the dialog is shown from a CsActivity.
	 */
	public static class Caller extends CsActivity {
	}

	/**
	 * Runs the dialog activity from the intent the caller recorded, since the shadow does not
	 * start it by itself.
	 */
	private static MessageDialogActivity open(Intent intent) {
		return Robolectric.buildActivity(MessageDialogActivity.class, intent).setup().get();
	}

	@Test
	public void returningButtonHandsTheDialogBackWithItsCode() {
		Activity caller = Robolectric.buildActivity(Caller.class).setup().get();
		MessageDialog dialog = new MessageDialog().setTitle(StringIds.error).setPositiveButton(StringIds.ok).setNegativeButton(StringIds.cancel);
		dialog.getExtras().put(KEY, "kept");
		// Request code 7, and only drPositive hands the dialog back in the result.
		dialog.show(caller, 7, EnumSet.of(DialogButton.drPositive));

		MessageDialogActivity shown = open(shadowOf(caller).getNextStartedActivity());
		shown.findViewById(Ids.cs_btnDialogPositive).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());
		// find rebuilds the dialog from the result intent, so extras set before show come back.
		MessageDialog back = MessageDialog.find(caller, shadowOf(shown).getResultIntent());
		assertEquals("kept", back.getExtras().getString(KEY));
	}

	@Test
	public void otherButtonsCloseWithTheirCodeOnly() {
		Activity caller = Robolectric.buildActivity(Caller.class).setup().get();
		new MessageDialog().setPositiveButton(StringIds.ok).setNeutralButton(StringIds.retry_later)
			.show(caller, 7, EnumSet.of(DialogButton.drPositive));

		MessageDialogActivity shown = open(shadowOf(caller).getNextStartedActivity());
		shown.findViewById(Ids.cs_btnDialogNeutral).performClick();

		// Neutral is not in the EnumSet, so the dialog closes with code 2 alone and find has
		// nothing to rebuild.
		assertEquals(2, shadowOf(shown).getResultCode());
		assertNull(MessageDialog.find(caller, shadowOf(shown).getResultIntent()));
	}

	@Test
	public void listenerLearnsTheButton() {
		Activity caller = Robolectric.buildActivity(Caller.class).setup().get();
		final DialogButton[] pressed = { null };
		final MessageDialog dialog = new MessageDialog().setPositiveButton(StringIds.ok).setNegativeButton(StringIds.cancel);
		// The listener form of show takes no request code and receives the dialog and the pressed
		// button.
		dialog.show(caller, (shownDialog, button) -> pressed[0] = button);

		open(shadowOf(caller).getNextStartedActivity()).findViewById(Ids.cs_btnDialogNegative).performClick();

		assertSame(DialogButton.drNegative, pressed[0]);
	}
}
