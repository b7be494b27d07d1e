/*
 * Checks the rules behind the newer device pages without the screens. load builds a DeviceManager
 * from a fixed project XML and selects its first device. It then loads HygieneSettings from a
 * status XML with the alarm code and status formatted in, and returns the handler cast to
 * SafetechPairingScreen. The tests change values through that handler and read back the generated
 * commands, picker indices, profile slots and alarm info. HygieneSettings keeps one instance per
 * process, so a test may call load again to replace it, and reset clears it after each test.
 */
package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.base.DeviceContainerTest;
import app.device.dkv.DurationFormat;
import app.device.dkv.LeakProfile;
import app.device.dkv.SafetechPairingScreen;
import app.device.type.DeviceType;
import app.hygiene.flush.AlertMessage;
import app.hygiene.flush.DeviceManager;
import app.hygiene.flush.HygieneSettings;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.util.XmlUtils;

/**
 * The rules under the pages of the newer devices: the set commands a changed Safe-Tec sends, the
 * limits of its leak profiles, and which alarm a status makes pending.
 */
@RunWith(RobolectricTestRunner.class)
public class NewerDeviceRulesTest {

	/**
	 * Two device classes and one device in each. The second device's serial is the one the status
	 * XML reports as paired (getFSL), so isKnownName can pick it.
	 */
	private static final String PROJECT = "<sc><prs><pr pg=\"P1\"/></prs><col><dcl dclg=\"G1\" dkv=\"35\"/><dcl dclg=\"G2\" dkv=\"34\"/></col>"
			+ "<dvs><d dg=\"D1\" dclg=\"G1\" dk=\"140\" sn=\"SN1\"/><d dg=\"D2\" dclg=\"G2\" dk=\"120\" sn=\"SN2\"/></dvs></sc>";

	/** The Safe-Tec's status, its alarm and online status in place of %s. */
	private static final String STATUS = "<sc><col><dcl dclg=\"G1\" sta=\"%2$s\" clb=\"1\"/></col><dvs><d dg=\"D1\" sta=\"%2$s\">"
			+ "<c n=\"getVLV\" v=\"20\"/><c n=\"getSRO\" v=\"0\"/><c n=\"getALA\" v=\"%1$s\" m=\"%1$s\"/><c n=\"getPRF\" v=\"1\"/>"
			+ "<c n=\"getPA1\" v=\"1\"/><c n=\"getPV1\" v=\"300\"/><c n=\"getPA2\" v=\"1\"/><c n=\"getFSL\" v=\"SN2\"/></d></dvs></sc>";

	/**
	 * Without this, the HygieneSettings instance left by one test would still be loaded when the
	 * next test starts.
	 */
	@After
	public void reset() {
		HygieneSettings.resetInstance();
	}

	/**
	 * Both singletons are set up from the same context. The handler is cast without a check, so
	 * the selected first device must be the kind whose handler is a SafetechPairingScreen.
	 */
	private static SafetechPairingScreen load(final Context context, final String alarm, final int status) {
		DeviceManager.init(context, XmlUtils.parseString(PROJECT), new UserRole());
		final DeviceManager manager = DeviceManager.getInstance(context);
		manager.setSelectedDevice(manager.getDevices().get(0));
		HygieneSettings.loadInstance(context, XmlUtils.parseString(String.format(STATUS, alarm, status)), DeviceType.dtNormal, new ContactEntry(), new UserRole());
		return (SafetechPairingScreen) HygieneSettings.getInstance(context).getHandler();
	}

	@Test
	public void changedSafetechSendsOnlyItsChanges() {
		final Context context = RuntimeEnvironment.getApplication();
		final SafetechPairingScreen safetech = load(context, "FF", 2);
		final HygieneSettings settings = HygieneSettings.getInstance(context);
		// isLoaded starts false after loading and becomes true once the setters have changed
		// something.
		assertFalse(settings.isLoaded());
		// rotation is picked in quarter turns, a volume by its picker row, the sensor by serial
		assertTrue(safetech.setRotation(1));
		assertTrue(safetech.getPhase().getCurrent().setVolumeLimit(11));
		assertTrue(safetech.getState().isKnownName("SN2"));
		assertTrue(settings.isLoaded());
		// The commands start with the device class, then list only the changed values; the
		// unchanged values from the status, such as PRF and PA1, are not sent.
		assertEquals(List.of("dclg=G1", "setPV1=150", "setSRO=90", "setFSR=SN2"), DeviceContainerTest.commands(settings.toDocument(context)));
	}

	@Test
	public void leakProfilesKeepTheirLimits() {
		final LeakProfile.ProfilePool pool = load(RuntimeEnvironment.getApplication(), "FF", 2).getPhase();
		final LeakProfile present = pool.getCurrent();
		// picker rows: 0 off, then 10 to 100 in tens, to 1000 in fifties, to 9000 in hundreds
		assertTrue(present.setVolumeLimit(0));
		assertEquals(0, present.getVolumeLabelOptions(RuntimeEnvironment.getApplication()).getSelectedIndex());
		present.setVolumeLimit(28);
		assertEquals(28, present.getVolumeLabelOptions(RuntimeEnvironment.getApplication()).getSelectedIndex());
		present.setVolumeLimit(500);
		assertEquals(108, present.getVolumeLabelOptions(RuntimeEnvironment.getApplication()).getSelectedIndex());
		// the first two profiles stay; eight profiles at most
		assertFalse(present.setActive(false));
		for (int i = 3; i <= 8; i++)
			assertEquals(i, pool.createNewProfile(RuntimeEnvironment.getApplication()).getIndex());
		assertFalse(pool.hasFreeSlot());
		assertNull(pool.createNewProfile(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void onlyAReportedAlarmIsPendingAndALeakageAsksFirst() {
		final Context context = RuntimeEnvironment.getApplication();
		// The same alarm code gives different results depending on the status value. Status 4
		// makes the alarm pending and asks with a cancel button, while status 5 shows it without
		// one.
		DurationFormat.WrappedItem item = load(context, "FF", 2).getItem();
		assertFalse(item.isAlert());
		assertNull(item.getAlarmInfo(context));

		item = load(context, "a3", 4).getItem();
		assertTrue(item.isAlert());
		final AlertMessage leakage = item.getAlarmInfo(context);
		assertTrue(leakage.isShowCancel());
		assertTrue(HygieneSettings.getInstance(context).hasPendingState());

		// a hint is shown but never asks
		item = load(context, "a3", 5).getItem();
		assertFalse(item.getAlarmInfo(context).isShowCancel());
	}
}
