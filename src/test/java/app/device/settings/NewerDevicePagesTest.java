package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.connect.ui.AlarmWarningActivity;
import app.resources.Ids;
import de.zentedor.tools.ui.CsWheelView;
import host.Launcher;
import stubs.cloud.CloudDevices;
import stubs.cloud.CloudServer;

/**
 * From the start against the cloud stand-in: a value changed on a page of a newer
 * device reaches the stand-in, and the page shows it again after leaving and coming back.
 */
@RunWith(RobolectricTestRunner.class)
public class NewerDevicePagesTest {

	private Launcher app;
	private CloudServer cloud;

	/** Logs in as the craftsman and opens his project with the devices. */
	private void start() {
		start("Schule am Park");
	}

	private void start(String project) {
		app = Launcher.start();
		cloud = CloudServer.running();
		app.tap("Connect");
		app.type("edtLoginName", "meier");
		app.type("edtLoginPw", "Wasser2024");
		app.tap("btnLoginConnect");
		app.tap(project);
	}

	/** From the device list, the overview of the device in this row. */
	private void overview(int row, String alias) {
		app.scroll("rvScDevicesOvList", row);
		app.tap(alias);
		assertTrue(app.page() instanceof DeviceOverviewFragment);
	}

	private CloudDevices.Device device(String serial) {
		return cloud.state().devices.bySerial(serial);
	}

	/** Turns the open wheel this many rows on and takes the value. */
	private void pick(int rows) {
		final CsWheelView wheel = (CsWheelView) ((LinearLayout) app.foreground().findViewById(Ids.cs_llWheels)).getChildAt(0);
		wheel.setCurrentItem(wheel.getCurrentItem() + rows);
		app.tap("cs_btnWheelOk");
	}

	@Test
	public void overviewClosesTheValve() {
		start();
		overview(0, "Kitchen");
		assertTrue(app.shows("Opened"));
		app.tap("Close");
		assertEquals("10", device("SN1001").value("VLV"));
		app.back();
		// the list loads again
		assertTrue(app.shows("Closed"));
		overview(0, "Kitchen");
		assertTrue(app.shows("Closed"));
		assertFalse(app.shows("Opened"));
	}

	@Test
	public void statusRowsShowWhatTheDeviceReports() {
		start();
		overview(0, "Kitchen");
		app.tap("Status");
		assertTrue(app.page() instanceof StatusInfoFragment);
		assertTrue(app.shows("21.5 °C"));
		app.back();
		device("SN1001").set("CEL", "225");
		app.back();
		overview(0, "Kitchen");
		app.tap("Status");
		assertTrue(app.shows("22.5 °C"));
	}

	@Test
	public void pendingAlarmIsAcknowledgedAfterAPrompt() {
		start("Hotel Seeblick");
		// a volume leakage has closed the valve
		app.tap("Boiler room");
		assertTrue(app.describe().contains(AlarmWarningActivity.class.getName()));
		app.tap("btnWarningOk");
		// a leakage asks before it is acknowledged
		app.tap("cs_btnDialogPositive");
		assertTrue(app.page() instanceof DeviceOverviewFragment);
		assertEquals("FF", device("SN1101").value("ALA"));
		app.back();
		overview(0, "Boiler room");
		assertFalse(app.describe().contains(AlarmWarningActivity.class.getName()));
	}

	@Test
	public void safetechProfileAndDisplayRotationAreSaved() {
		start();
		overview(0, "Kitchen");
		app.tap("Settings");
		assertTrue(app.page() instanceof SafetechSettingsFragment);
		app.tap("Present");
		assertTrue(app.page() instanceof SafetechProfilePage);
		app.tap("btnVolumenLeckage");
		pick(1);
		app.back();
		assertEquals("350", device("SN1001").value("PV1"));
		app.tap("rlSafetechSettingsDisplay");
		pick(1);
		assertEquals("90", device("SN1001").value("SRO"));
		app.back();
		app.tap("Settings");
		assertTrue(app.shows("90°"));
		app.tap("Present");
		assertTrue(app.shows("350 Liter"));
	}

	@Test
	public void firmwareUpdateIsSentAndConfirmedOnce() {
		start();
		overview(0, "Kitchen");
		app.tap("Settings");
		app.tap("btnFirmwareUpdate");
		app.tap("cs_btnDialogPositive");
		// setUPG goes without a value
		assertNotNull(device("SN1001").value("UPG"));
		app.tap("Ok");
		// the page loads again after a change: the confirmation stays gone
		app.tap("rlSafetechSettingsDisplay");
		pick(1);
		assertFalse(app.describe().contains("MessageDialogActivity"));
	}

	@Test
	public void selfLearningStartsAndShowsItsProgress() {
		start();
		overview(0, "Kitchen");
		app.tap("Settings");
		app.tap("btnSelflearning");
		assertTrue(app.page() instanceof SelfLearningPage);
		app.tap("tvSelfLearningDuration");
		pick(6);
		final String days = ((TextView) app.foreground().findViewById(Ids.tvSelfLearningDuration)).getText().toString().split(" ")[0];
		app.tap("btnSelfLearningStart");
		assertTrue(app.page() instanceof SafetechSettingsFragment);
		assertEquals(days, device("SN1001").value("SLP"));
		app.tap("btnSelflearning");
		assertTrue(app.foreground().findViewById(Ids.pcSelfLearningPie).isShown());
	}

	@Test
	public void safeFloorLimitIsSavedAndSensorUnpairedAndPaired() {
		start();
		overview(1, "Basement");
		app.tap("Settings");
		assertTrue(app.page() instanceof SafeFloorSettingsFragment);
		app.tap("btnMinTemperature");
		pick(2);
		assertEquals("70", device("SN1002").value("MIT"));
		app.back();
		app.tap("Settings");
		assertTrue(app.shows("7.0 °C"));
		app.back();
		app.back();

		overview(0, "Kitchen");
		app.tap("Paired devices");
		assertTrue(app.page() instanceof DevicePairingFragment);
		app.tap("Basement");
		app.tap("cs_btnDialogPositive");
		assertEquals("", device("SN1001").value("FSL"));
		// the outcome, then the overview
		app.back();
		app.back();
		app.tap("Paired devices");
		assertFalse(app.shows("Basement"));
		app.tap("btnPairingAdd");
		// the guide, then the sensors to pick from
		app.back();
		pick(0);
		assertEquals("SN1002", device("SN1001").value("FSL"));
		app.back();
		assertTrue(app.shows("Basement"));
	}

	@Test
	public void safeFloorAlarmDelayBetweenStepsRoundsUp() {
		start();
		// 15 s lies between the wheel's 10 s and 20 s: the wheel stands on 20 s, not shorter
		device("SN1002").set("ALD", "15");
		overview(1, "Basement");
		app.tap("Settings");
		app.tap("btnAlarmduration");
		pick(0);
		assertEquals("20", device("SN1002").value("ALD"));
	}

	@Test
	public void softenerSettingsAreSaved() {
		start();
		overview(2, "Softener");
		app.tap("Settings");
		assertTrue(app.page() instanceof LexSettingsFragment);
		app.tap("btnScSettingsLexRegenerationInterval");
		pick(1);
		assertEquals("4", device("SN1003").value("RPD"));
		app.back();
		app.tap("Settings");
		assertTrue(app.shows("4 "));
		app.back();
		app.back();

		overview(3, "Salt");
		app.tap("Settings");
		assertTrue(app.page() instanceof LimexSettingsScreen);
		app.tap("btnScSettingsLimexOutputWaterHardness");
		pick(1);
		assertEquals("9", device("SN1004").value("OWH"));
		app.back();
		app.tap("Settings");
		assertTrue(app.shows("9"));
	}
}
