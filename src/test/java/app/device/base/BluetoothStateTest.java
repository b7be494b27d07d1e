/*
 * Connects a device state to a device over `GattSerialConnection` and checks the values exchanged.
 * `connect` first sets up `DeviceManager` with a one-device project whose serial matches
 * `WiFlowStandIn.SERIAL`, loads a status document into `State`, and takes its Bluetooth part. It
 * then starts the link and waits for the device to receive its opening commands. The tests read
 * the version, volume and hardness, then check that only changed values are sent back; they also
 * fetch the WLAN list and send a chosen network with its key.
 */
package app.device.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ble.serial.GattSerialConnection;
import app.ble.serial.SerialDeviceRef;
import app.device.dkv.DurationFormat;
import app.device.type.ConnectionType;
import app.device.type.WifiState;
import app.hygiene.flush.DeviceManager;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.util.XmlUtils;
import de.zentedor.tools.ui.SubpageHostTest;
import stubs.ble.WiFlowStandIn;

/**
 * A WiFlow's values over its Bluetooth serial link: what the device answers, and what goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothStateTest {

	/**
	 * `State` has a null listener; `createDeviceList` returns the shared `DeviceManager`, so it
	 * sees the project `connect` sets up.
	 */
	private static final class State extends DeviceState<DurationFormat.StatusItem, DeviceManager> {
		State() {
			super(new ContactEntry(), null, false);
		}

		@Override
		protected DeviceManager createDeviceList(final Context context) {
			return DeviceManager.getInstance(context);
		}
	}

	private WiFlowStandIn device;
	private State state;
	private DeviceState.BluetoothState bluetooth;

	private void connect() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		device = WiFlowStandIn.install();
		// The manager must be initialized before `getInstance` and before a device is selected;
		// the project holds exactly one device.
		DeviceManager.init(context, XmlUtils.parseString("<sc><prs><pr id=\"P1\"/></prs><col><dcl dclg=\"G1\" dkv=\"27\"/></col>"
				+ "<dvs><d dg=\"D1\" dclg=\"G1\" dk=\"100\" sn=\"" + WiFlowStandIn.SERIAL + "\"/></dvs></sc>"), new UserRole());
		final DeviceManager manager = DeviceManager.getInstance(context);
		// `get(0)` would throw if the project yielded no devices.
		manager.setSelectedDevice(manager.getDevices().get(0));
		state = new State();
		// Loads the `d` element under `dvs`, whose `getSRN` value ties the state to the same
		// serial.
		state.load(context, XmlUtils.getFirstChild(XmlUtils.getFirstChild(XmlUtils.getRootNode(XmlUtils.parseString(
				"<sc><dvs><d dg=\"D1\" sta=\"2\"><c n=\"getSRN\" v=\"" + WiFlowStandIn.SERIAL + "\"/></d></dvs></sc>")), "dvs"), "d"));
		bluetooth = state.partManager.getPart(ConnectionType.dctBluetooth);
		GattSerialConnection.create(Robolectric.buildActivity(SubpageHostTest.Host.class).get(), WiFlowStandIn.SERIAL, bluetooth, null).start();
		// Idling the main looper runs the work that `start()` posted.
		shadowOf(Looper.getMainLooper()).idle();
		// GETSTATUS, GETSERIAL, then the clock and the thirteen values the link asks for
		for (long end = System.currentTimeMillis() + 5000; device.received.size() < 16 && System.currentTimeMillis() < end; )
			Thread.sleep(50);
		// The polling loop above waits up to 5 s for 16 commands in 50 ms steps; this further
		// pause lets the last reply be handled. If the loop times out, the assertions that follow
		// fail.
		Thread.sleep(100);
	}

	@Test
	public void theDeviceValuesArriveAndOnlyChangesAreSentBack() throws Exception {
		connect();
		assertEquals(ConnectionType.dctBluetooth, state.currentConnection);
		assertEquals("2.14", bluetooth.getVersion());
		assertEquals(12500, bluetooth.getVolTotal());
		assertEquals(18, bluetooth.getWaterHardnessIn());
		// Clearing leaves only what `sendAll` produces for the check below.
		device.received.clear();
		bluetooth.setVolWarning(300);
		bluetooth.sendAll();
		// Only the changed warning volume goes out, followed by `SAVEALL`; values equal to what
		// the device reported are not resent.
		assertEquals(List.of("SETVOLWARNING:300", "SAVEALL"), device.received);
	}

	@Test
	public void theWlanListArrivesAndTheChosenNetworkReachesTheDevice() throws Exception {
		connect();
		final List<String> networks = new ArrayList<>();
		bluetooth.setWlanListHandler(list -> {
			for (SerialDeviceRef ref : list)
				networks.add(ref.getSerialNo());
		});
		bluetooth.requestWlanList();
		// The assertion directly after `requestWlanList` requires the handler to have run before
		// that call returns.
		assertEquals(List.of("Buero", "Keller-WLAN", "Gast"), networks);
		bluetooth.sendWlanConfig("Buero", "geheim123");
		// Advancing the main looper 300 ms lets the delayed sends and the status update run.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
		assertEquals("Buero", device.stored.get("SETSSID"));
		assertEquals("geheim123", device.stored.get("SETPASSWORD"));
		assertEquals(WifiState.wsConnected, bluetooth.getWlanStatus());
	}
}
