/*
 * Checks that CsReflectedActivity runs the ReflectedItem class named in its start arguments. The
 * item reads an extra from those arguments, starts another activity for a result, and finishes the
 * host when that result arrives under request code 9.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ArgumentBundle;
import app.util.Bundler;
import c.a.c.n.fragment.FragmentRegistry;
import de.zentedor.tools.ui.result.ResultData;

@RunWith(RobolectricTestRunner.class)
public class ReflectedActivityTest {

	/**
	 * Extra key for the argument passed to the item.
	 */
	private static final int KEY = 0x7f0a0003;

	/**
	 * The fields are static because the host activity creates the item itself and the test never
	 * holds it. They also keep their values across tests in the same run.
	 */
	public static class Item extends CsReflectedActivity.ReflectedItem {
		static String argument = null;
		static int resultRequest = -1;

		@Override
		protected void onInit(Bundler savedInstanceState, FragmentRegistry fragmentRegistry) {
			// The item sees the extras the host was started with.
			argument = getExtras().getString(KEY);
			// Launches through the host activity, so the result returns to the host and is passed
			// on to the item.
			CsActivity.launchForResult(getActivity(), 9, new ArgumentBundle(getContext(), MessageDialogActivity.class));
		}

		@Override
		protected boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
			resultRequest = requestCode;
			// Setting the result before finish() makes the host end with RESULT_OK.
			setResult(Activity.RESULT_OK);
			finish();
			return true;
		}
	}

	@Test
	public void theItemNamedInTheArgumentsRunsTheScreen() {
		// The intent names both the host class and the item class to run inside it.
		ArgumentBundle args = CsReflectedActivity.SimpleActivity.createIntent(RuntimeEnvironment.getApplication(),
			CsReflectedActivity.SimpleActivity.OsTransparent.class, Item.class);
		args.put(KEY, "given");
		Activity activity = Robolectric.buildActivity(CsReflectedActivity.SimpleActivity.OsTransparent.class, args).setup().get();
		assertEquals("given", Item.argument);

		// Delivers a result for the launch made in onInit, which the host passes to the item's
		// onActivityResult.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertEquals(9, Item.resultRequest);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}
