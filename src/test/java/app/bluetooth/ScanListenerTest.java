package app.bluetooth;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The serial channel puts the notified bytes together into 0x02 ... 0x03 frames.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanListenerTest {

	private final List<String> frames = new ArrayList<>();

	private final ScanListener channel = new ScanListener(new BleConnection(RuntimeEnvironment.getApplication(), false, new app.bluetooth.scan.FlagSet()) {
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, List<BluetoothGattService> services) {
		}

		@Override
		protected boolean allowsRescan() {
			return false;
		}

		@Override
		protected boolean requiresBond() {
			return false;
		}

		@Override
		protected boolean requiresPairing() {
			return false;
		}

		@Override
		protected int getTimeoutMs() {
			return 1000;
		}

		@Override
		protected boolean useAutoConnect() {
			return false;
		}
	}) {
		@Override
		protected void onData(byte[] data) {
			frames.add(new String(data, StandardCharsets.ISO_8859_1));
		}

		@Override
		protected char getStartChar() {
			return '\u0002';
		}

		@Override
		protected char getEndChar() {
			return '\u0003';
		}

		@Override
		protected long getReadTimeout() {
			return 75L;
		}
	};

	private void receive(String text) {
		channel.onReceived(text.getBytes(StandardCharsets.ISO_8859_1));
	}

	@Test
	public void framesAreJoinedAcrossNotificationsAndNoiseIsSkipped() {
		receive("xx\u0002GETVOLTO");
		receive("TAL:12500\u0003\u0002ACK\u0003yy");
		assertEquals(List.of("GETVOLTOTAL:12500", "ACK"), frames);
	}

	@Test
	public void aFrameOpenLongerThanTheReadTimeoutIsDropped() {
		receive("\u0002GETSSID:Bu");
		ShadowSystemClock.advanceBy(Duration.ofMillis(100));
		receive("ero\u0003\u0002ENDLIST\u0003");
		assertEquals(List.of("ENDLIST"), frames);
	}
}
