package app.connect.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.device.settings.ConnectionSettingsFragment;
import app.device.settings.DeviceOverviewFragment;
import app.device.settings.StatusInfoFragment;
import app.resources.StringIds;
import host.Launcher;
import stubs.device.DeviceApStandIn;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.zentedor.tools.ui.CsSubpageActivity;

/**
 * Against the device stand-in: reaching a device through its access point, and
 * giving it the home WLAN.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessPointTest {

	/** the code number of the stand-in's Safe-Tec (kind 35, serial SN1001) */
	private static final String CODE = "BTTBTBTBTBKNHJII96KN";

	private static WifiManager wifi() {
		return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
	}

	private static boolean joined() {
		return ("\"" + DeviceApStandIn.SSID + "\"").equals(wifi().getConnectionInfo().getSSID());
	}

	private static void waitFor(Launcher app, BooleanSupplier done) {
		for (int i = 0; (i < 300) && !done.getAsBoolean(); i++)
			app.waitSeconds(0.1);
		assertTrue(done.getAsBoolean());
	}

	private static boolean shows(Launcher app, int text) {
		return shows(app, app.foreground().getString(text));
	}

	private static boolean shows(Launcher app, String s) {
		final ArrayList<View> views = new ArrayList<>();
		app.foreground().getWindow().getDecorView().findViewsWithText(views, s, View.FIND_VIEWS_WITH_TEXT);
		if (ShadowDialog.getLatestDialog() != null)
			ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, s, View.FIND_VIEWS_WITH_TEXT);
		return !views.isEmpty();
	}

	private static EditText field(View view) {
		if (view instanceof EditText)
			return (EditText) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final EditText found = field(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** Starts the app and, on the login page, asks for a device code by hand (the phone has no camera). */
	private static Launcher enterCode(String code) {
		final Launcher app = Launcher.start();
		shadowOf(app.foreground().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		app.tap("Connect");
		app.tap("btnScLoginConnectRemote");
		field(app.foreground().getWindow().getDecorView()).setText(code);
		app.tap("cs_btnDialogPositive");
		return app;
	}

	@Test
	public void reachesTheDeviceThroughItsAccessPoint() {
		final Launcher app = enterCode(CODE);
		assertTrue(shows(app, StringIds.device_safetech_guide_enableap_title));
		app.tap("cs_btnDialogPositive");
		waitFor(app, AccessPointTest::joined);
		// the device's overview, then its status rows, read from get/ALL on its access point
		waitFor(app, () -> shows(app, StringIds.devicedetails_common_button_status));
		app.tap("Status");
		waitFor(app, () -> app.foreground() instanceof CsSubpageActivity && ((CsSubpageActivity<?>) app.foreground()).getCurrentPage() instanceof StatusInfoFragment);
		// input pressure 4500 and water temperature 215 of get/ALL (rows 2 and 3)
		app.scroll("rvScStatusDeviceDetails", 2);
		assertTrue(shows(app, "4.5"));
		app.scroll("rvScStatusDeviceDetails", 3);
		assertTrue(shows(app, "21.5"));
	}

	private static Launcher loggedIn() {
		final Launcher app = Launcher.start();
		app.tap("Connect");
		app.type("edtLoginName", "meier");
		app.type("edtLoginPw", "Wasser2024");
		app.tap("btnLoginConnect");
		return app;
	}

	@Test
	public void reachesAnOfflineDeviceOfAProjectThroughItsAccessPoint() {
		final Launcher app = loggedIn();
		app.tap("Wohnhaus Lindenallee");
		app.scroll("rvScDevicesOvList", 4);
		// the offline Safe-Tec: its serial number names the access point, no code is asked for
		app.tap("Guest flat");
		assertTrue(shows(app, StringIds.device_safetech_guide_enableap_title));
		app.tap("cs_btnDialogPositive");
		waitFor(app, AccessPointTest::joined);
		// the project's page opens the overview over the access point, from get/ALL
		waitFor(app, () -> app.foreground() instanceof CsSubpageActivity && ((CsSubpageActivity<?>) app.foreground()).getCurrentPage() instanceof DeviceOverviewFragment);
		waitFor(app, () -> DeviceApStandIn.device().received.contains("get/ALL"));
	}

	@Test
	public void aWrongCodeIsRefused() {
		final Launcher app = enterCode(CODE.substring(0, 5) + (CODE.charAt(5) == 'A' ? 'B' : 'A') + CODE.substring(6));
		assertTrue(shows(app, StringIds.qrscanner_apremote_prompt_unrecognized_title));
		assertFalse(joined());
	}

	@Test
	public void givesTheDeviceTheHomeWlan() {
		final Launcher app = loggedIn();
		app.tap("Schule am Park");
		app.tap("Kitchen");
		app.tap("Settings");
		app.tap("btnConnectionSettings");
		app.tap("btnChangeWifi");
		app.tap("cs_btnDialogPositive");
		// the prompt to switch on the access point, then the phone joins it
		app.tap("cs_btnDialogPositive");
		waitFor(app, () -> shows(app, "Office"));
		assertTrue(joined());
		app.tap("Home");
		app.tap("cs_btnDialogPositive");
		final EditText key = field(app.foreground().getWindow().getDecorView());
		key.setText("Haus-Schluessel 1");
		// the key is typed unseen
		assertTrue("the key shows in clear text", key.getTransformationMethod() instanceof PasswordTransformationMethod);
		app.tap("cs_btnDialogPositive");
		// the device reports connected: the success prompt
		waitFor(app, () -> shows(app, StringIds.devicesettings_common_connection_prompt_wifichangesuccess_title));
		final DeviceApStandIn device = DeviceApStandIn.device();
		assertEquals("Home", device.values.get("WFC"));
		assertEquals("Haus-Schluessel 1", device.values.get("WFK"));
		app.tap("cs_btnDialogPositive");
		// the device leaves access point mode and the phone the access point
		waitFor(app, () -> !device.accessPoint);
		waitFor(app, () -> app.foreground() instanceof CsSubpageActivity && ((CsSubpageActivity<?>) app.foreground()).getCurrentPage() instanceof ConnectionSettingsFragment);
		// the disconnect screen hands back OK
		assertEquals(Integer.valueOf(Activity.RESULT_OK), app.results().get(app.results().size() - 1));
		for (WifiConfiguration config : wifi().getConfiguredNetworks())
			assertFalse(config.SSID.contains(DeviceApStandIn.SSID));
		assertTrue(shows(app, "Home"));
	}
}
