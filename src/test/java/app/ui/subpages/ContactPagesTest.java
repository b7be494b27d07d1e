/*
 * Drives the contact pages from the start screen through Launcher and checks what tapping their
 * list rows and map areas does. The launcher collects outgoing intents as URI strings in
 * outside(). started parses the single expected intent back into an Intent and empties that list,
 * so each tap is checked on its own. List rows are found by asking the adapter for each row's view
 * and matching the first text view exactly, then clicked with performItemClick.
 */
package app.ui.subpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.resources.Ids;
import host.Launcher;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the start: the contact list, the contacts overview, the contact map.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPagesTest {

	private static Intent started(Launcher app) throws URISyntaxException {
		final List<String> outside = app.outside();
		// Each tap must start exactly one outside activity.
		assertEquals(1, outside.size());
		final Intent intent = Intent.parseUri(outside.get(0), 0);
		// Emptied so that the next call sees only the next tap's intent.
		outside.clear();
		return intent;
	}

	private static ListView list(Launcher app) {
		final View list = app.foreground().findViewById(Ids.lvContactDetailContent);
		// The contact list and the simple list use different view ids, so whichever one the
		// foreground page has is used.
		return (ListView) (list != null ? list : app.foreground().findViewById(Ids.lvSimple));
	}

	/** The position of the list row showing this text, -1 for none. */
	private static int row(Launcher app, String text) {
		final ListView list = list(app);
		for (int i = 0; i < list.getCount(); i++) {
			final ArrayList<View> views = new ArrayList<>();
			// Row views are built from the adapter, not taken from the list's children, so rows
			// out of sight are searched too.
			list.getAdapter().getView(i, null, list).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
			// findViewsWithText matches any text containing the search text, ignoring case, so the
			// first match is compared exactly as well.
			if (!views.isEmpty() && text.equals(((TextView) views.get(0)).getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the list row showing this text, as a finger on the list does. */
	private static void tapRow(Launcher app, String text) {
		final int position = row(app, text);
		assertTrue("no row " + text, position >= 0);
		// A null view with the position as both position and id is enough for performItemClick to
		// call the list's item click listener.
		list(app).performItemClick(null, position, position);
		app.settle();
	}

	@Test
	public void contactListRowsDialMailBrowseAndAddToAddressBook() throws URISyntaxException {
		final Launcher app = Launcher.start();
		app.tap("Contacts");
		assertNotNull(app.foreground().findViewById(Ids.lvContactDetailContent));

		tapRow(app, "+49 123 4567 100");
		final Intent dial = started(app);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+49 123 4567 100", dial.getData().toString());
		tapRow(app, "service@example.com");
		assertEquals("mailto:service@example.com", started(app).getData().toString());
		tapRow(app, "https://www.example.com/service");
		assertEquals(Intent.ACTION_VIEW, started(app).getAction());
		tapRow(app, "Add to contacts");
		final Intent insert = started(app);
		assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
		assertEquals("Service hotline", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals("+49 123 4567 100", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
	}

	@Test
	public void mailAndWebRowsWithoutAnAppForThemKeepTheListShown() {
		final Launcher app = Launcher.start();
		app.tap("Contacts");
		// a phone with no mail app and no browser: starting them finds no activity
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tapRow(app, "service@example.com");
		tapRow(app, "https://www.example.com/service");
		// The list page stays in front and no intent is recorded, so a failed start does not leave
		// the page.
		assertNotNull(app.foreground().findViewById(Ids.lvContactDetailContent));
		assertTrue(app.outside().isEmpty());
	}

	@Test
	public void imprintShowsTheCompanyWithoutAddressBookRow() {
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("Imprint");
		assertTrue(app.shows("Example Water Technology GmbH"));
		// -1 means no row on this page shows the add-to-contacts text.
		assertEquals(-1, row(app, "Add to contacts"));
	}

	@Test
	public void overviewEntriesOpenTheirPageOrTheirFiltersChoice() {
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("Contact");
		final Activity overview = app.foreground();
		tapRow(app, "Hotline");
		assertTrue(app.shows("Service hotline"));
		app.back();
		// Going back returns to the same overview activity instance.
		assertEquals(overview, app.foreground());
		// the export entry's filter picks region B's list instead of the entry's own
		tapRow(app, "Export");
		assertTrue(app.shows("Erika Probe"));
		assertFalse(app.shows("Service hotline"));
	}

	@Test
	public void mapAreaOpensItsContactsOrItsSubMap() {
		final Launcher app = Launcher.start();
		app.tap("iv_mainpage_hamburger_menu");
		app.tap("Contact");
		tapRow(app, "Contacts by region");
		// The two numbers are the touch point handed to Launcher.touch on the map view; the area
		// under that point decides which contacts open.
		app.touch("mvContactMap", 20, 10);
		assertTrue(app.shows("Max Muster"));
		app.back();
		// the eastern corner is a sub-map: its lower half is the hotline
		app.touch("mvContactMap", 90, 90);
		// This second touch lands on the sub-map that the previous touch brought up.
		app.touch("mvContactMap", 50, 75);
		assertTrue(app.shows("Service hotline"));
	}
}
