/*
 * Drives the overview and settings pages of older devices through the app's screens. overview logs
 * in on a fresh Launcher and opens a device by project, list row and alias. After acting on a
 * page, each test checks what the cloud server or the Bluetooth device received and what the page
 * shows after it reloads. connectWiFlow opens the Bluetooth device and polls HygieneSettings until
 * it reports a Bluetooth connection. pick turns the first wheel of the open picker and confirms
 * it, and fields collects a window's text inputs for dialogs whose inputs have no ids.
 */
package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.type.ConnectionType;
import app.hygiene.flush.HygieneSettings;
import app.resources.Ids;
import app.resources.StringIds;
import app.ui.subpages.DetailsSettingsPage;
import app.ui.subpages.WebSubpage;
import app.ui.subpages.WifiNetworkSubpage;
import app.ui.subpages.WifiSettingsPage;
import de.zentedor.tools.ui.CsWheelView;
import de.zentedor.tools.ui.MessageDialogActivity;
import host.Launcher;
import stubs.ble.WiFlowStandIn;
import stubs.cloud.CloudDevices;
import stubs.cloud.CloudServer;

/**
 * From the start: the overview and settings of older devices over the cloud stand-in,
 * and of the WiFlow over its Bluetooth stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderDevicePagesTest {

	/**
	 * Set anew by overview; every test calls overview first, either directly or through
	 * connectWiFlow.
	 */
	private Launcher app;

	/** Logs in as the craftsman and opens the overview of a device of a project. */
	private void overview(String project, int row, String alias) {
		app = Launcher.start();
		app.tap("Connect");
		app.type("edtLoginName", "meier");
		app.type("edtLoginPw", "Wasser2024");
		app.tap("btnLoginConnect");
		app.tap(project);
		app.scroll("rvScDevicesOvList", row);
		app.tap(alias);
		assertTrue(app.page() instanceof DeviceOverviewPage);
	}

	/**
	 * Looks up the running server on each call, so it always reads the server's current state.
	 */
	private CloudDevices.Device device(String serial) {
		return CloudServer.running().state().devices.bySerial(serial);
	}

	private String text(int id) {
		return ((TextView) app.foreground().findViewById(id)).getText().toString();
	}

	/**
	 * Resolved through the foreground activity, so the expected text matches the app's own
	 * resources and language.
	 */
	private String string(int id) {
		return app.foreground().getString(id);
	}

	/** Turns the open wheel this many rows on and takes the value. */
	private void pick(int rows) {
		// Only child 0 of cs_llWheels is turned. With rows 0 the current entry is confirmed as it
		// stands.
		final CsWheelView wheel = (CsWheelView) ((LinearLayout) app.foreground().findViewById(Ids.cs_llWheels)).getChildAt(0);
		wheel.setCurrentItem(wheel.getCurrentItem() + rows);
		app.tap("cs_btnWheelOk");
	}

	/** The text fields of the foreground screen (a dialog's inputs have no ids). */
	private static void fields(View view, List<EditText> into) {
		// Walks the tree depth first in child order, so the list follows layout order;
		// aTypedSsidReachesTheDevice relies on the first field being the SSID and the second the
		// password.
		if (view instanceof EditText)
			into.add((EditText) view);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				fields(((ViewGroup) view).getChildAt(i), into);
	}

	private List<EditText> fields() {
		final List<EditText> found = new ArrayList<>();
		// Starts from the decor view, so the inputs of a dialog in the foreground window are
		// included.
		fields(app.foreground().getWindow().getDecorView(), found);
		return found;
	}

	private void connectWiFlow() {
		overview("Wohnhaus Lindenallee", 3, "Kitchen filter");
		// the link asks for the hardware status each second, then for the serial number
		for (int i = 0; (i < 50) && (HygieneSettings.peekInstance().getConnectionType() != ConnectionType.dctBluetooth); i++)
			app.waitSeconds(0.1);
		assertEquals(ConnectionType.dctBluetooth, HygieneSettings.peekInstance().getConnectionType());
	}

	@Test
	public void leakageModeAndFlushingReachTheCloud() {
		overview("Wohnhaus Lindenallee", 3, "Cellar valve");
		// The tap sends UL=1, and the page then reloads from the cloud.
		app.tap("Abwesend");
		assertEquals("1", device("SN3004").value("UL"));
		// the page has loaded anew and shows what the cloud now holds
		assertEquals(string(StringIds.abwesenheitsleckageaktiv), text(Ids.tvStatusLeakage));
		// deactivated: the wheel's first entry, 15 minutes (the device gets 5 s more)
		app.tap("Deaktivieren");
		app.tap("cs_btnWheelOk");
		// 15 minutes is 900 s, and the 5 s added gives 905.
		assertEquals("905", device("SN3004").value("TMP"));
		// The two backs return to the project list, from which another project is opened.
		app.back();
		app.back();
		app.tap("Hotel Seeblick");
		app.scroll("rvScDevicesOvList", 2);
		app.tap("Cold line");
		app.tap("ManualFlushingCold");
		app.tap("Ok");
		assertEquals("20", device("SN3005").value("VLV"));
	}

	@Test
	public void anOfflineDeviceShowsItsStatusInTheOfflineYellow() {
		overview("Schule am Park", 4, "Old house");
		final Spanned status = (Spanned) ((TextView) app.foreground().findViewById(Ids.tvStatusLastUpdate)).getText();
		// 0xFFFFFF00 is opaque yellow in ARGB. Only the first foreground colour span of the status
		// text is checked.
		assertEquals(0xFFFFFF00, status.getSpans(0, status.length(), ForegroundColorSpan.class)[0].getForegroundColor());
	}

	@Test
	public void wiFlowOverviewOverBluetooth() {
		connectWiFlow();
		assertTrue(text(Ids.tvDeviceOvBluetoothState).contains(string(StringIds.Connected)));
		// Switching the connection type in both directions shows that HygieneSettings follows each
		// tap.
		app.tap("ConnectionTypeInternet");
		assertEquals(ConnectionType.dctInternet, HygieneSettings.peekInstance().getConnectionType());
		app.tap("ConnectionTypeBluetooth");
		assertEquals(ConnectionType.dctBluetooth, HygieneSettings.peekInstance().getConnectionType());
		// the LED help
		app.tap("btnStatusWiFlowLedStatus");
		assertTrue(app.page() instanceof WebSubpage);
		// The help page is loaded with loadDataWithBaseURL, so the Robolectric shadow holds the
		// HTML that was passed in.
		final WebView web = app.foreground().findViewById(Ids.cs_wvSimple);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(string(StringIds.WiflowInstructionRedTitle)));
		app.back();
		// a cartridge change: the type the device has, then the size two rows on
		app.tap("btnStatusWiFlowChangeResin");
		// The first OK keeps the current cartridge type, and pick(2) then chooses the size. The
		// wait lets the Bluetooth writes complete. A save count of 1 means that both values went
		// out in a single save.
		app.tap("cs_btnWheelOk");
		pick(2);
		app.waitSeconds(0.5);
		assertTrue(WiFlowStandIn.device().stored.containsKey("SETCARTRIDGELITERS"));
		assertEquals(1, WiFlowStandIn.device().saves);
		// the 30-litre resin cartridge: 97700 in °e is 77937 in °dH, divided by 18 - 6 = 12 °dH
		assertEquals("6495", WiFlowStandIn.device().stored.get("SETVOLCARTRIDGEMAX"));
	}

	@Test
	public void settingsAreSavedFromTheHeaderAndLeavingAsksFirst() {
		overview("Wohnhaus Lindenallee", 3, "Cellar valve");
		app.tap("Details");
		assertTrue(app.page() instanceof DetailsSettingsPage);
		// the leakage volume at home: 150 litres, two rows on is 250
		app.tap("btnScDetailsHomeLeakage");
		pick(2);
		// The header button saves and returns to the overview; LE holds the value written for 250
		// litres.
		app.tap("rlHeaderViewBtn");
		assertTrue(app.page() instanceof DeviceOverviewPage);
		assertEquals("5", device("SN3004").value("LE"));
		app.tap("Details");
		assertEquals("250 Liter", text(Ids.btnScDetailsHomeLeakage));
		app.tap("btnScDetailsHomeLeakage");
		// The second change is left unsaved, so back brings up a dialog. The negative answer
		// discards the change, and LE keeps its earlier value.
		pick(1);
		app.back();
		assertTrue(app.foreground() instanceof MessageDialogActivity);
		app.tap("cs_btnDialogNegative");
		assertTrue(app.page() instanceof DeviceOverviewPage);
		assertEquals("5", device("SN3004").value("LE"));
	}

	@Test
	public void wiFlowSettingsGoToTheDevice() {
		connectWiFlow();
		app.tap("Details");
		assertTrue(app.page() instanceof WifiSettingsPage);
		app.tap("btnScSettingsWiflowVolWarningValue");
		// One row on from the current warning volume gives 300. The value reaches the device only
		// after the header button saves it, in a single save.
		pick(1);
		app.tap("rlHeaderViewBtn");
		app.waitSeconds(0.5);
		assertEquals("300", WiFlowStandIn.device().stored.get("SETVOLWARNING"));
		assertEquals(1, WiFlowStandIn.device().saves);
	}

	@Test
	public void wlanSetUpSendsTheListedNetworkAndItsPassword() {
		connectWiFlow();
		app.tap("Details");
		app.tap("btnScSettingsWiflowWifi");
		assertTrue(app.page() instanceof WifiNetworkSubpage);
		app.tap("Keller-WLAN");
		// Tapping a listed network opens a dialog with only a password field, which is therefore
		// field 0.
		fields().get(0).setText("geheim123");
		app.tap("cs_btnDialogPositive");
		app.waitSeconds(0.5);
		assertEquals("Keller-WLAN", WiFlowStandIn.device().stored.get("SETSSID"));
		assertEquals("geheim123", WiFlowStandIn.device().stored.get("SETPASSWORD"));
		// After the save, the page returns to the Wi-Fi settings and shows the chosen network.
		assertTrue(app.page() instanceof WifiSettingsPage);
		assertEquals("Keller-WLAN", text(Ids.btnScSettingsWiflowWifi));
	}

	@Test
	public void aTypedSsidReachesTheDevice() {
		connectWiFlow();
		app.tap("Details");
		app.tap("btnScSettingsWiflowWifi");
		// Typing the network by hand opens a dialog with two fields, the SSID and then the
		// password.
		app.tap("EnterWifiManually");
		final List<EditText> fields = fields();
		fields.get(0).setText("Werkstatt");
		fields.get(1).setText("geheim456");
		app.tap("cs_btnDialogPositive");
		app.waitSeconds(0.5);
		assertEquals("Werkstatt", WiFlowStandIn.device().stored.get("SETSSID"));
		assertEquals("geheim456", WiFlowStandIn.device().stored.get("SETPASSWORD"));
	}
}
