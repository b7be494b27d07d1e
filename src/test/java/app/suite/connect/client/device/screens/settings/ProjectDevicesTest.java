package app.suite.connect.client.device.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.device.settings.DeviceOverviewFragment;
import app.device.settings.RegistryCodePage;
import app.device.settings.RegistryDeviceScreen;
import app.resources.Ids;
import app.resources.StringIds;
import host.Launcher;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.zentedor.tools.ui.CsSubpageActivity;

/**
 * Jobs 12 and 13 from the start, against the cloud stand-in: the devices of a project, adding a
 * device by its code.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDevicesTest {

	/** Logs in as the craftsman (unless an earlier test did) and opens his project with devices. */
	private static Launcher openSchool() {
		final Launcher app = Launcher.start();
		app.tap("Connect");
		if (app.foreground().findViewById(Ids.edtLoginName) != null) {
			app.type("edtLoginName", "meier");
			app.type("edtLoginPw", "Wasser2024");
			app.tap("btnLoginConnect");
		}
		app.tap("Schule am Park");
		assertTrue(page(app) instanceof ProjectDetailsFragment);
		return app;
	}

	private static Object page(Launcher app) {
		return ((CsSubpageActivity<?>) app.foreground()).getCurrentPage();
	}

	private static boolean shows(Launcher app, String text) {
		final ArrayList<View> views = new ArrayList<>();
		app.foreground().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : views) {
			if (view.isShown())
				return true;
		}
		return false;
	}

	private static RecyclerView list(Launcher app) {
		return app.foreground().findViewById(Ids.rvScDevicesOvList);
	}

	/** Scrolls the device list row by row until a row shows the text. */
	private static boolean listShows(Launcher app, String text) {
		for (int i = 0; i < list(app).getAdapter().getItemCount(); i++) {
			list(app).scrollToPosition(i);
			app.settle();
			if (shows(app, text))
				return true;
		}
		return false;
	}

	@Test
	public void projectListsItsDevicesWithAreaStatusLinesAndSubDevices() {
		final Launcher app = openSchool();
		assertEquals(5, list(app).getAdapter().getItemCount());
		assertTrue(shows(app, "Kitchen"));
		assertTrue(shows(app, app.foreground().getString(StringIds.device_safetech_status_valve_opened)));
		// the Safe-Floor sensor hangs under the Safe-Tec
		final RecyclerView subDevices = list(app).getChildAt(0).findViewById(Ids.rvConnectedDevices);
		assertFalse(subDevices.isShown());
		app.tap("ivRowDevicesConnectedDevicesArrow");
		assertTrue(subDevices.isShown());
		assertEquals(1, subDevices.getAdapter().getItemCount());

		assertTrue(listShows(app, "Main building"));
		assertTrue(listShows(app, "Old house"));
		list(app).scrollToPosition(0);
		app.settle();
		app.tap("Kitchen");
		assertTrue(page(app) instanceof DeviceOverviewFragment);
	}

	@Test
	public void deviceAddedByCodeStandsInTheList() {
		final Launcher app = openSchool();
		app.tap("btnScDevicesOvAddDevice");
		assertTrue(page(app) instanceof RegistryCodePage);
		app.type("edtRegistryCodeNr", "LIMEX2002");
		app.tap("btnRegistryCheckCode");
		assertTrue(page(app) instanceof RegistryDeviceScreen);
		assertTrue(shows(app, "SN2002"));
		// the area with its contact, as text
		assertTrue(shows(app, "Main building"));
		assertFalse(shows(app, "<b>"));
		app.type("edtRegistryDeviceName", "Salt cellar");
		app.tap("btnRegistryProjectCommitDevice");
		assertTrue(shows(app, "SN2002"));
		assertTrue(shows(app, "Schule am Park"));
		app.tap("btnRegisteredDeviceOk");

		assertTrue(page(app) instanceof ProjectDetailsFragment);
		assertEquals(6, list(app).getAdapter().getItemCount());
		assertTrue(listShows(app, "Salt cellar"));
	}

	@Test
	public void unknownCodeIsRefusedWithTheServersMessage() {
		final Launcher app = openSchool();
		app.tap("btnScDevicesOvAddDevice");
		app.type("edtRegistryCodeNr", "XYZ9999");
		app.tap("btnRegistryCheckCode");
		assertTrue(shows(app, "The code XYZ9999 is unknown."));
		app.tap("Ok");
		assertTrue(page(app) instanceof RegistryCodePage);
	}
}
