/*
 * Checks CsSubpageActivity. The subpage id in the start arguments picks the first page through
 * createPage, the page's content view goes into the content frame, a later showSubpage replaces
 * the page, and one back press then finishes the host instead of returning to the earlier page.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.Ids;
import app.util.ArgumentBundle;

@RunWith(RobolectricTestRunner.class)
public class SubpageHostTest {

	/**
	 * Records its lifecycle: loaded when onLoad runs, and shown when onDeliver finds loaded
	 * already set.
	 */
	public static class Page extends CsSubpageType {
		final int id;
		boolean loaded = false;
		boolean shown = false;

		Page(Host host, int id) {
			super(host, false);
			this.id = id;
		}

		@Override
		protected void onLoad(Object payload) {
			loaded = true;
		}

		@Override
		protected void onDeliver(int resultCode, Object payload) {
			// shown is true only if onLoad ran before onDeliver.
			shown = loaded;
		}

		@Override
		protected void onDeliverAsync(int resultCode, Object payload) {
		}

		@Override
		protected int getLayoutResId() {
			return 0;
		}
	}

	/**
	 * Every layout id is 0 and there is no options menu, so only the host's own frame is used.
	 */
	public static class Host extends CsSubpageActivity<Page> {
		@Override protected int getHeaderLayoutResId() { return 0; }
		@Override protected int getTopLayoutResId() { return 0; }
		@Override protected int getContentLayoutResId() { return 0; }
		@Override protected int getFooterLayoutResId() { return 0; }
		@Override protected int getMenuResId() { return 0; }
		@Override protected boolean hasOptionsMenu() { return false; }
		@Override protected void onViewsReady() { }

		@Override
		protected Page createPage(int id, Object arguments) {
			return new Page(this, id);
		}

		void show(int id) {
			showSubpage(id);
		}
	}

	/**
	 * Waits for the current page with join(), then runs the main looper's queue, so work handed
	 * back to the main thread has run before the page is checked.
	 */
	private static Page loaded(Host host) throws InterruptedException {
		Page page = host.getCurrentPage();
		page.join();
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	@Test
	public void opensThePageOfItsIdWhichAnotherReplaces() throws InterruptedException {
		ArgumentBundle args = new ArgumentBundle(RuntimeEnvironment.getApplication(), Host.class);
		// Page 3 is chosen only through this extra.
		args.putInt(Ids.cs_intent_extra_id_subpage_id, 3);
		Host host = Robolectric.buildActivity(Host.class, args).setup().get();

		Page first = loaded(host);
		assertEquals(3, first.id);
		assertTrue(first.shown);
		ViewGroup content = (ViewGroup) host.findViewById(Ids.cs_flSubpageContent);
		// The page's content view is the first child of the content frame.
		assertSame(first.getContentView(), content.getChildAt(0));

		host.show(4);
		assertEquals(4, loaded(host).id);

		// One back press finishes the host, so page 3 is not kept to return to after page 4
		// replaced it.
		host.onBackPressed();
		assertTrue(host.isFinishing());
	}
}
