/*
 * Checks that DeviceManager turns one project reply, held as XML in a constant, into one
 * DeviceEntry per collection, each with its kind, alias, area label and device object, and that
 * those objects list the expected status lines. Both tests call init with the same fixture before
 * getInstance, so each starts from this data whichever runs first. The list order is expected to
 * follow the dcl elements: G1, G2, G3, then G4.
 */
package app.hygiene.flush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.dkv.DurationFormat;
import app.device.dkv.EmptyStatus;
import app.device.dkv.SafeFloorStatusList;
import app.device.dkv.SafetechProfile;
import app.device.dkv.SafetechStatus;
import app.device.type.DeviceKind;
import app.device.type.DeviceVariant;
import app.qr.pages.flush.HardnessStatus;
import app.qr.pages.flush.StatusBase;
import app.qr.pages.flush.TextStatus;
import app.report.loader.cache.entry.UserRole;
import app.resources.StringIds;
import app.util.XmlUtils;

/**
 * A project's device collections as GetProjectDeviceCollections answers them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

	/**
	 * Four collections with four matching devices; only G1 and G2 carry the ag of the single area
	 * entry, and the pdvi element ties D2 to serial SN1, which is D1's sn.
	 */
	private static final String PROJECT = "<sc><msg v=\"\" hl=\"\"/>"
			+ "<prs><pr id=\"P1\" n=\"Project\"/></prs>"
			+ "<col>"
			+ "<dcl dclg=\"G1\" ali=\"Kitchen\" dkv=\"35\" ag=\"A1\" sta=\"2\"/>"
			+ "<dcl dclg=\"G2\" ali=\"Basement\" dkv=\"34\" ag=\"A1\" sta=\"2\"/>"
			+ "<dcl dclg=\"G3\" ali=\"Softener\" dkv=\"25\" sta=\"2\"/>"
			+ "<dcl dclg=\"G4\" ali=\"Old\" dkv=\"1\" sta=\"1\"/>"
			+ "</col>"
			+ "<ars><a ag=\"A1\" ali=\"Main house\" fna=\"Anna\" sna=\"Berg\" pho=\"123\"/></ars>"
			+ "<dvs>"
			+ "<d dg=\"D1\" dclg=\"G1\" dk=\"140\" sn=\"SN1\" sta=\"2\" vlv=\"20\" apv=\"500\" apn=\"Home\" wh=\"5\"/>"
			+ "<d dg=\"D2\" dclg=\"G2\" dk=\"120\" sn=\"SN2\" sta=\"2\" wtd=\"false\" tm=\"21.5\" hmd=\"40\" bat=\"80\"/>"
			+ "<d dg=\"D3\" dclg=\"G3\" dk=\"80\" sbt=\"7\" sn=\"SN3\" sta=\"2\" ss=\"6\" owh=\"3\" whu=\"0\" apn=\"Standard\"/>"
			+ "<d dg=\"D4\" dclg=\"G4\" dk=\"1\" sn=\"SN4\" sta=\"1\"/>"
			+ "</dvs>"
			+ "<pdvs><pdvi dg=\"D2\" pdsn=\"SN1\"/></pdvs>"
			+ "</sc>";

	/**
	 * Throws ClassCastException, failing the test, when a status item is not a TextStatus.
	 */
	private static String text(final StatusBase status) {
		return ((TextStatus) status).getText();
	}

	@Test
	public void collectionsAreasAndDevicesAreBuilt() {
		final Context context = RuntimeEnvironment.getApplication();
		DeviceManager.init(context, XmlUtils.parseString(PROJECT), new UserRole());
		final List<DeviceEntry> groups = DeviceManager.getInstance(context).getDevices();

		// G4 counts too, although it and its device have sta 1 where the others have 2.
		assertEquals(4, groups.size());
		final DeviceEntry safetech = groups.get(0);
		assertEquals(DeviceVariant.dkvSafeTech, safetech.getKind());
		assertEquals("Kitchen", safetech.getAlias());
		assertEquals(DeviceKind.dkSafeTech, safetech.getStyle());
		assertTrue(safetech.getAreaLabel().contains("Main house"));
		assertTrue(safetech.getAreaLabel().contains("Anna Berg"));
		assertTrue(safetech.createDevice() instanceof SafetechStatus);
		assertTrue(groups.get(1).createDevice() instanceof SafeFloorStatusList);
		assertTrue(groups.get(2).createDevice() instanceof SafetechProfile);
		assertEquals(DeviceVariant.dkvNormal, groups.get(3).getKind());
		assertTrue(groups.get(3).createDevice() instanceof EmptyStatus);
		// G4 has no ag attribute, so no area is attached and the label stays null.
		assertNull(groups.get(3).getAreaLabel());
		// the floor sensor hangs under the Safe-Tec with serial SN1, and the other way round
		assertTrue(safetech.createDevice().getCachedResource().contains(groups.get(1)));
		assertTrue(groups.get(1).createDevice().getCachedResource().contains(safetech));
	}

	@Test
	public void statusLinesFollowTheDeviceKind() {
		final Context context = RuntimeEnvironment.getApplication();
		DeviceManager.init(context, XmlUtils.parseString(PROJECT), new UserRole());
		final List<DeviceEntry> groups = DeviceManager.getInstance(context).getDevices();

		// Items are read by position; index 1 is not checked.
		final List<StatusBase> safetech = groups.get(0).createDevice().getItems(context);
		assertEquals(context.getString(StringIds.device_safetech_status_valve_opened), text(safetech.get(0)));
		// Taken from D1's apn attribute.
		assertEquals("Home", text(safetech.get(2)));
		assertTrue(safetech.get(3) instanceof HardnessStatus);
		assertEquals("SN1", text(safetech.get(4)));

		final List<StatusBase> lex = groups.get(2).createDevice().getItems(context);
		// D3's ss value 6, a space, then the string resource.
		assertEquals(6 + " " + context.getString(StringIds.wochen), text(lex.get(0)));
		// D3's owh value 3 with the unit resource.
		assertEquals("3 " + context.getString(StringIds.cs_unit_degree_german_hardness), text(lex.get(1)));
		assertEquals("Standard", text(lex.get(2)));

		// an offline device shows only its serial number
		final List<StatusBase> old = groups.get(3).createDevice().getItems(context);
		// D4 carries only dg, dclg, dk and sn.
		assertEquals(1, old.size());
		final DurationFormat.StatusItem item = groups.get(3).createDevice();
		assertEquals("SN4", text(old.get(0)));
		// The name is D4's dg value, not its serial.
		assertEquals("D4", item.getName());
	}
}
