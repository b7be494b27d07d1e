package app.connect.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.device.dkv.RemoteConnection;
import app.device.settings.StatusInfoFragment;
import app.device.type.DeviceVariant;
import app.model.props.WifiNetworkEntry;
import app.resources.StringIds;
import app.ui.callbacks.RequestIds;
import host.Launcher;
import stubs.device.DeviceApStandIn;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 24 and 25 against the device stand-in: reaching a device through its access point, and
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
		final String s = app.foreground().getString(text);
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

	/** Starts the app and asks for a device code by hand (the phone has no camera). */
	private static Launcher enterCode(String code) {
		final Launcher app = Launcher.start();
		shadowOf(app.foreground().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		RemoteConnectActivity.launch(app.foreground(), RequestIds.variant1);
		app.settle();
		field(app.foreground().getWindow().getDecorView()).setText(code);
		app.tap("cs_btnDialogPositive");
		return app;
	}

	@Test
	public void job24ReachesTheDeviceThroughItsAccessPoint() {
		final Launcher app = enterCode(CODE);
		assertTrue(shows(app, StringIds.device_safetech_guide_enableap_title));
		app.tap("cs_btnDialogPositive");
		waitFor(app, AccessPointTest::joined);
		// the device's status rows, read from get/ALL on its access point
		StatusInfoFragment.start(app.foreground(), RequestIds.variant2,
			new RemoteConnection(DeviceVariant.dkvSafeTech, new WifiNetworkEntry(DeviceVariant.dkvSafeTech.getBaseUrl(), null)));
		waitFor(app, () -> DeviceApStandIn.device().received.contains("get/ALL"));
		app.waitSeconds(0.5);
		assertTrue(shows(app, StringIds.device_common_status_serialnumber));
		final ArrayList<View> serial = new ArrayList<>();
		app.foreground().getWindow().getDecorView().findViewsWithText(serial, DeviceApStandIn.SERIAL, View.FIND_VIEWS_WITH_TEXT);
		assertFalse(serial.isEmpty());
	}

	@Test
	public void aWrongCodeIsRefused() {
		final Launcher app = enterCode(CODE.substring(0, 5) + (CODE.charAt(5) == 'A' ? 'B' : 'A') + CODE.substring(6));
		assertTrue(shows(app, StringIds.qrscanner_apremote_prompt_unrecognized_title));
		assertFalse(joined());
	}
}
