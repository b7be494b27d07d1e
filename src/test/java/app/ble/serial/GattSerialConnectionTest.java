/*
 * Checks that a Bluetooth serial connection, created on a host activity with a serial number, a
 * ChannelListener and a not-found callback, picks only the device reporting that serial. The
 * device is installed by WiFlowStandIn.install. register sets a reply recorder, sends getVolTotal
 * and records the channel. Replies arrive on other threads, so each test idles the main looper
 * once and then polls for up to 5000 ms.
 */
package app.ble.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ble.serial.protocol.ChannelListener;
import app.ble.serial.protocol.GetCommand;
import app.bluetooth.ScanListener;
import de.zentedor.tools.ui.SubpageHostTest;
import stubs.ble.WiFlowStandIn;

/**
 * The serial link finds the device by its serial number and passes on its replies.
 */
@RunWith(RobolectricTestRunner.class)
public class GattSerialConnectionTest {

	/**
	 * Copy-on-write lists because callbacks append from other threads while the test thread reads.
	 */
	private final List<String> replies = new CopyOnWriteArrayList<>();
	private final List<SerialCommandChannel> found = new CopyOnWriteArrayList<>();
	private final List<GattSerialConnection> notFound = new CopyOnWriteArrayList<>();

	private final ChannelListener listener = new ChannelListener() {
		@Override
		public void register(SerialCommandChannel channel) {
			// Each reply is recorded as "command=data", for example "getVolTotal=12500".
			channel.setListener((command, data) -> replies.add(command + "=" + data));
			channel.sendGet(GetCommand.getVolTotal, null);
			found.add(channel);
		}

		@Override
		public void onScanStopped(ScanListener channel) {
		}
	};

	private GattSerialConnection search(String serial) {
		// notFound::add counts every not-found report, so a zero size means none came.
		final GattSerialConnection connection = GattSerialConnection.create(Robolectric.buildActivity(SubpageHostTest.Host.class).get(), serial, listener, notFound::add);
		connection.start();
		shadowOf(Looper.getMainLooper()).idle();
		return connection;
	}

	@Test
	public void theDeviceWithTheSerialIsUsedAndItsRepliesArrive() throws Exception {
		WiFlowStandIn.install();
		final GattSerialConnection connection = search(WiFlowStandIn.SERIAL);
		// Polls every 50 ms until two replies arrive or 5000 ms pass. An assertion failure rather
		// than a hang marks a missing reply.
		for (long end = System.currentTimeMillis() + 5000; replies.size() < 2 && System.currentTimeMillis() < end; )
			Thread.sleep(50);
		assertEquals(1, found.size());
		// the serial reply that matched, then the answer to the first command sent on the link
		assertEquals(List.of("getSerial=" + WiFlowStandIn.SERIAL, "getVolTotal=12500"), replies);
		// an ordinary connect is no "not found"
		assertEquals(0, notFound.size());
		// The connection counts as closed once the matching device has been handed over.
		assertTrue(connection.isClosed());
	}

	@Test
	public void aDeviceWithAnotherSerialIsNotUsed() throws Exception {
		final WiFlowStandIn device = WiFlowStandIn.install();
		final GattSerialConnection connection = search("WF9999999999");
		for (long end = System.currentTimeMillis() + 5000; !device.received.contains("GETSERIAL") && System.currentTimeMillis() < end; )
			Thread.sleep(50);
		// The extra 200 ms gives a wrongly accepted device time to reach register before found is
		// checked.
		Thread.sleep(200);
		assertTrue(device.received.contains("GETSERIAL"));
		assertTrue(found.isEmpty());
		// With no match, the connection stays open.
		assertTrue(!connection.isClosed());
	}
}
