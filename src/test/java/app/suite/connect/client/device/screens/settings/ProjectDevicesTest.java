/*
 * Drives the app through Launcher from the start screen: it logs in, opens a project, then checks
 * its device list, the sub-device row, opening a device, and adding a device by registry code.
 * Every test calls openSchool first, so each one begins from a fresh launch and login. The device
 * list is a RecyclerView that only lays out the rows in view, so listShows scrolls row by row and
 * settles before looking for a text.
 */
package app.suite.connect.client.device.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import app.device.settings.DeviceOverviewFragment;
import app.device.settings.RegistryCodePage;
import app.device.settings.RegistryDeviceScreen;
import app.resources.Ids;
import app.resources.StringIds;
import host.Launcher;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * From the start, against the cloud stand-in: the devices of a project, adding a
 * device by its code.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDevicesTest {

	/** Logs in as the craftsman and opens his project with devices. */
	private static Launcher openSchool() {
		// Each call starts a new app, so the tests share no screen state.
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.type("edtLoginName", "meier");
		app.type("edtLoginPw", "Wasser2024");
		app.tap("btnLoginConnect");
		app.tap("Schule am Park");
		// Fails early if the login or the project tap did not end on the project details page.
		assertTrue(app.page() instanceof ProjectDetailsFragment);
		return app;
	}

	private static RecyclerView list(Launcher app) {
		// The list is looked up again on every call, since the foreground activity can change
		// between steps.
		return app.foreground().findViewById(Ids.rvScDevicesOvList);
	}

	/** Scrolls the device list row by row until a row shows the text. */
	private static boolean listShows(Launcher app, String text) {
		// The item count is read again on each pass; a text that no row shows is never found, and
		// the method returns false after the last row.
		for (int i = 0; i < list(app).getAdapter().getItemCount(); i++) {
			list(app).scrollToPosition(i);
			// settle lets the scroll lay out the new row before shows checks the screen.
			app.settle();
			if (app.shows(text))
				return true;
		}
		return false;
	}

	@Test
	public void projectListsItsDevicesWithAreaStatusLinesAndSubDevices() {
		final Launcher app = openSchool();
		// The project starts with five devices; the adding test expects six afterwards.
		assertEquals(5, list(app).getAdapter().getItemCount());
		assertTrue(app.shows("Kitchen"));
		assertTrue(app.shows(app.foreground().getString(StringIds.device_safetech_status_valve_opened)));
		// the Safe-Floor sensor hangs under the Safe-Tec
		final RecyclerView subDevices = list(app).getChildAt(0).findViewById(Ids.rvConnectedDevices);
		// The sub-device list is hidden until the arrow on the first row is tapped.
		assertFalse(subDevices.isShown());
		app.tap("ivRowDevicesConnectedDevicesArrow");
		assertTrue(subDevices.isShown());
		assertEquals(1, subDevices.getAdapter().getItemCount());

		assertTrue(listShows(app, "Main building"));
		assertTrue(listShows(app, "Old house"));
		// Scrolls back to the top so the first row is on screen before it is tapped.
		list(app).scrollToPosition(0);
		app.settle();
		app.tap("Kitchen");
		assertTrue(app.page() instanceof DeviceOverviewFragment);
	}

	@Test
	public void deviceAddedByCodeStandsInTheList() {
		final Launcher app = openSchool();
		app.tap("btnScDevicesOvAddDevice");
		assertTrue(app.page() instanceof RegistryCodePage);
		app.type("edtRegistryCodeNr", "LIMEX2002");
		app.tap("btnRegistryCheckCode");
		assertTrue(app.page() instanceof RegistryDeviceScreen);
		assertTrue(app.shows("SN2002"));
		// the area with its contact, as text
		assertTrue(app.shows("Main building"));
		assertFalse(app.shows("<b>"));
		app.type("edtRegistryDeviceName", "Salt cellar");
		app.tap("btnRegistryProjectCommitDevice");
		assertTrue(app.shows("SN2002"));
		assertTrue(app.shows("Schule am Park"));
		// After this confirmation the app is back on the project details, and its list includes
		// the new device.
		app.tap("btnRegisteredDeviceOk");

		assertTrue(app.page() instanceof ProjectDetailsFragment);
		assertEquals(6, list(app).getAdapter().getItemCount());
		assertTrue(listShows(app, "Salt cellar"));
	}

	@Test
	public void unknownCodeIsRefusedWithTheServersMessage() {
		final Launcher app = openSchool();
		app.tap("btnScDevicesOvAddDevice");
		app.type("edtRegistryCodeNr", "XYZ9999");
		app.tap("btnRegistryCheckCode");
		// The server's refusal names the entered code; confirming it leaves the code page open for
		// another try.
		assertTrue(app.shows("The code XYZ9999 is unknown."));
		app.tap("Ok");
		assertTrue(app.page() instanceof RegistryCodePage);
	}
}
