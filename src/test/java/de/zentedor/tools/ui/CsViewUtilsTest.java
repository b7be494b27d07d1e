/*
 * Checks that CsViewUtils.showDialog reports the pressed button to its listener as an index, with
 * 0 for the positive button.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.StringIds;

@RunWith(RobolectricTestRunner.class)
public class CsViewUtilsTest {

	@Test
	public void dialogButtonsAreReportedByIndex() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// -9 marks "listener not called", since neither 0 nor any other index would leave it
		// there.
		final int[] which = { -9 };
		AlertDialog dialog = CsViewUtils.showDialog(host, StringIds.hinweisSpuelungTitle, 1, StringIds.hinweisSpuelungText,
			(d, w) -> which[0] = w, StringIds.ok, StringIds.cancel, 0);

		// The page reads 0 as "confirmed" and anything else as "cancelled".
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's queued work, so the listener has been called before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, which[0]);
	}
}
