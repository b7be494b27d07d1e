/*
 * Checks how CsActivity hands back activity results. A result for a launch made with
 * launchForResult reaches handleResult under its request code, and when handleResult returns false
 * it goes on to handlers added with register.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ArgumentBundle;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.result.ResultHandler;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {

	/**
	 * Extra key for the single value in ResultData. The same constant is used both to put and to
	 * read it.
	 */
	private static final int KEY = 0x7f0a0001;

	/**
	 * Records what handleResult receives. takes decides the return value, where true means the
	 * activity keeps the result for itself.
	 */
	public static class Caller extends CsActivity {
		int request = -1;
		int code = -1;
		String value = null;
		boolean takes = true;

		@Override
		protected boolean handleResult(int requestCode, int resultCode, ResultData data) {
			request = requestCode;
			code = resultCode;
			// A result may come without data, as in the second test.
			value = (data == null) ? null : data.getString(KEY);
			return takes;
		}
	}

	public static class Callee extends CsActivity {
	}

	@Test
	public void resultComesBackUnderItsRequestCode() {
		Caller caller = Robolectric.buildActivity(Caller.class).setup().get();
		// The shadow records the start instead of running Callee, so the test plays Callee's part
		// itself.
		CsActivity.launchForResult(caller, 42, CsActivity.createIntent(caller, Callee.class));

		Intent started = shadowOf(caller).getNextStartedActivity();
		assertEquals(Callee.class.getName(), started.getComponent().getClassName());
		// receiveResult delivers the result as if Callee had finished, which routes it into
		// handleResult with request code 42.
		shadowOf(caller).receiveResult(started, Activity.RESULT_OK, ResultData.create().put(KEY, "back"));

		assertEquals(42, caller.request);
		assertEquals(Activity.RESULT_OK, caller.code);
		assertEquals("back", caller.value);
	}

	@Test
	public void resultTheActivityLeavesGoesToRegisteredHandlers() {
		Caller caller = Robolectric.buildActivity(Caller.class).setup().get();
		// With takes false the activity leaves the result, so it goes on to the registered
		// handler.
		caller.takes = false;
		final int[] seen = { -1 };
		caller.register(new ResultHandler() {
			@Override
			public boolean onResult(ActivityHost host, int requestCode, int resultCode, ResultData data) {
				seen[0] = requestCode;
				return true;
			}
		});
		ArgumentBundle args = CsActivity.createIntent(caller, Callee.class);
		CsActivity.launchForResult(caller, 5, args);
		// RESULT_CANCELED with null data still reaches the handler with its request code 5.
		shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

		assertEquals(5, seen[0]);
	}
}
