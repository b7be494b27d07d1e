/*
 * Checks that a CsSimpleRowView built from attributes shows its title and hides its subline until
 * a subline text is set.
 */
package de.zentedor.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.drawable.R;

@RunWith(RobolectricTestRunner.class)
public class CsSimpleRowViewTest {

	@Test
	public void inflatedRowShowsTheTitleAndHidesAnEmptySubline() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// Builds an AttributeSet as inflation would, giving only csTitle.
		CsSimpleRowView row = new CsSimpleRowView(host, Robolectric.buildAttributeSet()
			.addAttribute(R.attr.csTitle, "WLAN")
			.build());

		assertEquals("WLAN", row.getTitle());
		// Only "not VISIBLE" is required, so either INVISIBLE or GONE passes.
		assertNotEquals(View.VISIBLE, row.getSublineView().getVisibility());

		row.setSubline("connected");
		assertEquals(View.VISIBLE, row.getSublineView().getVisibility());
	}
}
