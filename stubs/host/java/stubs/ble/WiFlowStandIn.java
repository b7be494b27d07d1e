package stubs.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a WiFlow device on Bluetooth LE (built on Robolectric's Bluetooth shadows): it shows
 * up in every LE scan, serves the serial service 6E400001-B5A3-F393-E0A9-E50E24DCCA9E (commands
 * written to ...0002, replies notified on ...0003, each framed by 0x02 ... 0x03 and notified in
 * pieces of 20 bytes), answers the GET commands from the values it holds and stores what the SET
 * commands send.
 */
public final class WiFlowStandIn {

	public static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
	public static final UUID WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
	public static final UUID NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
	public static final String ADDRESS = "C4:4F:33:12:AB:01";
	/** the serial number the cloud stand-in gives the WiFlow device as well */
	public static final String SERIAL = "WF2000123456";

	private static WiFlowStandIn running = null;

	/** answers of the GET commands, by command */
	public final Map<String, String> values = new LinkedHashMap<>();
	/** the networks GETWLANLIST lists */
	public final List<String> networks = new ArrayList<>(Arrays.asList("Buero", "Keller-WLAN", "Gast"));
	/** what the SET commands sent, by command (SETSSID, SETPASSWORD, SETVOLWARNING ...) */
	public final Map<String, String> stored = new LinkedHashMap<>();
	/** every command received, in order */
	public final List<String> received = new ArrayList<>();
	/** how often SAVEALL was sent */
	public int saves = 0;

	private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
	private boolean inFrame = false;

	public WiFlowStandIn() {
		values.put("GETSTATUS", "1");
		values.put("GETSERIAL", SERIAL);
		values.put("GETVERSION", "2.14");
		values.put("GETVOLWARNING", "200");
		values.put("GETVOLTOTAL", "12500");
		values.put("GETVOLCURRENT", "340");
		values.put("GETVOLCARTRIDGE", "1800");
		values.put("GETVOLCARTRIDGEMAX", "2500");
		values.put("GETCARTRIDGETYPE", "3");
		values.put("GETCARTRIDGELITERS", "10");
		values.put("GETWATERHARDNESS", "18");
		values.put("GETWATERHARDNESSOUT", "6");
		values.put("GETWATERHARDNESSUNIT", "0");
		values.put("GETWLANSTATUS", "0");
		values.put("GETSSID", "");
	}

	/** The launcher's hook: a fresh device in range of the phone. */
	public static void start() {
		install();
	}

	/** The device that start() put in range, or null. */
	public static WiFlowStandIn device() {
		return running;
	}

	/**
	 * Switches the phone's Bluetooth on and puts a fresh device in range: every scan finds it, and a
	 * GATT link to it connects to this stand-in.
	 */
	public static WiFlowStandIn install() {
		final WiFlowStandIn device = new WiFlowStandIn();
		running = device;
		final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		final BluetoothDevice remote = ShadowBluetoothDevice.newInstance(ADDRESS);
		shadowOf(remote).setName("WiFlow");
		shadowOf(remote).setGattConnectionInterceptor(device::onNewGatt);
		shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(remote, null, -52, 0L));
		return device;
	}

	private void onNewGatt(final BluetoothGatt gatt) {
		final ShadowBluetoothGatt shadow = shadowOf(gatt);
		final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
		final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		service.addCharacteristic(write);
		service.addCharacteristic(notify);
		shadow.addDiscoverableService(service);
		shadow.allowCharacteristicNotification(notify);
		shadow.setGattCallback(new Link(shadow.getGattCallback(), notify));
		new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(ADDRESS));
	}

	/**
	 * Takes written bytes; each complete frame is one command, answered with the returned replies.
	 */
	public synchronized List<String> onBytes(byte[] bytes) {
		final List<String> replies = new ArrayList<>();
		for (byte b : bytes) {
			if (b == 0x02) {
				frame.reset();
				inFrame = true;
			} else if (b == 0x03) {
				if (inFrame)
					replies.addAll(answer(new String(frame.toByteArray(), StandardCharsets.ISO_8859_1)));
				inFrame = false;
			} else if (inFrame) {
				frame.write(b);
			}
		}
		return replies;
	}

	/**
	 * The device's rules: GETWLANLIST gives STARTLIST, one ADDLIST per network and ENDLIST; another
	 * known GET gives COMMAND:VALUE; SETxxx:VALUE stores the value (a later GETxxx answers it, the
	 * SSID and password once WLANCONNECT asks to join) and like SAVEALL, SAVEWLANDATA and WLANCONNECT
	 * gives ACK; anything else gives no reply.
	 */
	public synchronized List<String> answer(String command) {
		received.add(command);
		final int colon = command.indexOf(':');
		final String name = (colon < 0) ? command : command.substring(0, colon);
		final String value = (colon < 0) ? null : command.substring(colon + 1);
		final List<String> replies = new ArrayList<>();
		if (name.equals("GETWLANLIST")) {
			replies.add("STARTLIST");
			for (String network : networks)
				replies.add("ADDLIST:" + network);
			replies.add("ENDLIST");
		} else if (values.containsKey(name)) {
			replies.add(name + ":" + values.get(name));
		} else if (name.startsWith("SET")) {
			stored.put(name, value);
			final String get = "GET" + name.substring(3);
			if (values.containsKey(get) && !get.equals("GETSSID"))
				values.put(get, value);
			replies.add("ACK");
		} else if (name.equals("SAVEALL")) {
			saves++;
			replies.add("ACK");
		} else if (name.equals("SAVEWLANDATA")) {
			replies.add("ACK");
		} else if (name.equals("WLANCONNECT")) {
			if (stored.get("SETSSID") != null) {
				values.put("GETSSID", stored.get("SETSSID"));
				values.put("GETWLANSTATUS", "3");
			}
			replies.add("ACK");
		}
		return replies;
	}

	/** The device's end of one GATT link: the app's callback, with the device answering its writes. */
	private final class Link extends BluetoothGattCallback {

		private final BluetoothGattCallback app;
		private final BluetoothGattCharacteristic notify;

		Link(BluetoothGattCallback app, BluetoothGattCharacteristic notify) {
			this.app = app;
			this.notify = notify;
		}

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			app.onConnectionStateChange(gatt, status, newState);
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			app.onServicesDiscovered(gatt, status);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			app.onDescriptorWrite(gatt, descriptor, status);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			final List<String> replies = WRITE.equals(characteristic.getUuid()) ? onBytes(characteristic.getValue()) : new ArrayList<>();
			for (String reply : replies) {
				final byte[] framed = ("\u0002" + reply + "\u0003").getBytes(StandardCharsets.ISO_8859_1);
				for (int pos = 0; pos < framed.length; pos += 20) {
					notify.setValue(Arrays.copyOfRange(framed, pos, Math.min(framed.length, pos + 20)));
					app.onCharacteristicChanged(gatt, notify);
				}
			}
			app.onCharacteristicWrite(gatt, characteristic, status);
		}
	}
}
