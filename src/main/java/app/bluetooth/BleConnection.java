/*
 * Runs a timed Bluetooth LE scan, connects to each new device it finds, and hands discovered
 * services to the subclass, which may open a ScanListener channel on a link through attach.
 * Notifications of a link go to its channel. Writes from all links share one queue: each write
 * starts only after the previous one completes, and an optional pause can follow it. Scan start
 * and stop run through the main-looper handler, and the scan's start and end are reported to the
 * listener. The subclass decides bonding, rescans, timeout and auto-connect.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.Parcelable;

import app.bluetooth.scan.FlagSet;
import app.bluetooth.scan.ItemListener;
import app.util.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Scans for Bluetooth LE devices for getTimeoutMs, connects to each new one, discovers its services
 * and passes the notifications of a link to the channel opened on it. Writes of all links go out one
 * after another, in pieces of at most 20 bytes.
 */
public abstract class BleConnection {

	private static final String TAG = "BleConnection";
	/**
	 * The descriptor that attach looks for and writeNext writes ENABLE_NOTIFICATION_VALUE to, for
	 * a queued event without data.
	 */
	private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	/**
	 * Longest piece per characteristic write; 45 bytes go out as 20, 20 and 5.
	 */
	private static final int PIECE_SIZE = 20;

	private final Context context;
	private final boolean verbose;
	private final FlagSet flags;
	private final GattTools gattTools = new GattTools();
	/**
	 * Scan timeouts and delayed writes run on the main thread through this handler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Device addresses already handled; a second sighting is dropped, within a scan and across
	 * scans unless allowsRescan clears the set.
	 */
	private final Set<String> triedDevices = new HashSet<>();
	private final List<BluetoothGatt> gatts = new ArrayList<>();
	/**
	 * Maps each link to its channel; GATT callbacks, attach and closeGatt all use it under its own
	 * lock.
	 */
	private final Map<BluetoothGatt, ScanListener> channels = new HashMap<>();
	/**
	 * The head entry is the write in flight and stays queued until onWriteDone polls it; writing
	 * is true while that chain is running.
	 */
	private final LinkedList<ScanEvent> writes = new LinkedList<>();
	private boolean writing = false;
	private ItemListener<BleConnection> listener = null;
	private BluetoothLeScanner scanner = null;
	private boolean searching = false;
	private boolean closed = false;

	private final ScanCallback scanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			onDeviceFound(result);
		}

		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			for (ScanResult result : results)
				onDeviceFound(result);
		}
	};

	private final Runnable scanTimeout = new Runnable() {
		@Override
		public void run() {
			stopScan();
		}
	};

	private final Runnable nextWrite = new Runnable() {
		@Override
		public void run() {
			writeNext();
		}
	};

	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			ScanEvent event = new ScanEvent(gatt.getDevice(), gatt);
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				onConnected(event);
				// Service discovery starts only once the link is up; its result arrives in
				// onServicesDiscovered.
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				// The channel is taken out before it is released, so a later notification for this
				// link finds no channel.
				ScanListener channel;
				synchronized (channels) {
					channel = channels.remove(gatt);
				}
				if (channel != null)
					channel.release();
				onDisconnected(event);
				closeGatt(gatt);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// A failed discovery closes the link, which leaves it unusable for a channel.
			if (status == BluetoothGatt.GATT_SUCCESS)
				BleConnection.this.onServicesDiscovered(gatt, gatt.getServices());
			else
				closeGatt(gatt);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			// Every completion advances the queue whatever its status, so a failed write does not
			// stall later ones.
			onWriteDone();
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			onWriteDone();
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			ScanListener channel;
			synchronized (channels) {
				channel = channels.get(gatt);
			}
			// Notifications of a link without a channel are dropped.
			if (channel != null)
				channel.onReceived(characteristic.getValue());
		}
	};


	protected BleConnection(Context host, boolean verbose, FlagSet flags) {
		// The application context is kept so the connection does not hold on to the host that
		// created it.
		this.context = host.getApplicationContext();
		this.verbose = verbose;
		this.flags = flags;
	}


	/**
	 * True when the phone has a Bluetooth adapter that is switched on; with ignoreState a switched
	 * off adapter counts as well.
	 */
	public static final boolean isAvailable(Context context, boolean ignoreState) {
		BluetoothAdapter adapter = getAdapter(context);
		return (adapter != null) && (ignoreState || adapter.isEnabled());
	}


	private static final BluetoothAdapter getAdapter(Context context) {
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		return (manager != null) ? manager.getAdapter() : null;
	}


	public final void setListener(ItemListener<BleConnection> listener) {
		this.listener = listener;
	}


	/**
	 * Starts a scan of getTimeoutMs. The listener is told when it starts and when it ends.
	 */
	public final void start() {
		BluetoothAdapter adapter = getAdapter(context);
		// Does nothing when closed, already searching, or without an enabled adapter, so repeated
		// calls cannot start a second scan.
		if (closed || searching || (adapter == null) || !adapter.isEnabled())
			return;
		scanner = adapter.getBluetoothLeScanner();
		if (scanner == null)
			return;
		// Cleared before searching is set, so devices of earlier scans can be connected again only
		// when the subclass allows it.
		if (allowsRescan())
			triedDevices.clear();
		searching = true;
		notifyListener(true);
		scanner.startScan(scanCallback);
		// The timeout calls stopScan, which ends the scan and tells the listener.
		handler.postDelayed(scanTimeout, getTimeoutMs());
	}


	private final void stopScan() {
		// Removes a pending timeout first so an early stop leaves none; the searching flag keeps
		// repeated calls from reporting twice.
		handler.removeCallbacks(scanTimeout);
		if (searching) {
			searching = false;
			if (scanner != null)
				scanner.stopScan(scanCallback);
			notifyListener(false);
		}
	}


	private final void notifyListener(boolean started) {
		ItemListener<BleConnection> l = listener;
		if (l != null) {
			if (started)
				l.onItemAdded(this);
			else
				l.onItemRemoved(this);
		}
	}


	private final void onDeviceFound(ScanResult result) {
		BluetoothDevice device = result.getDevice();
		// Set.add returns false for a known address, so each device is tried at most once.
		if (closed || (device == null) || !triedDevices.add(device.getAddress()))
			return;
		// With requiresBond an unbonded device is skipped; with requiresPairing an unbonded device
		// is asked to bond and connected anyway.
		if (requiresBond() && (device.getBondState() != BluetoothDevice.BOND_BONDED))
			return;
		if (requiresPairing() && (device.getBondState() == BluetoothDevice.BOND_NONE))
			device.createBond();
		if (verbose || flags.isVerbose())
			AppLog.logDebug(TAG, "found " + device.getAddress());
		ScanRecord record = result.getScanRecord();
		List<ParcelUuid> uuids = (record != null) ? record.getServiceUuids() : null;
		// Service UUIDs of the advertisement, or an empty array when the record or its list is
		// missing.
		onScanExtras(device, (uuids != null) ? uuids.toArray(new Parcelable[0]) : new Parcelable[0]);
		connect(context, device);
	}


	protected final void connectGatt(Context context, BluetoothDevice device) {
		// Only links the system returned are tracked in gatts.
		BluetoothGatt gatt = device.connectGatt(context, useAutoConnect(), gattCallback);
		if (gatt != null) {
			synchronized (gatts) {
				gatts.add(gatt);
			}
		}
	}


	protected final void closeGatt(BluetoothGatt gatt) {
		synchronized (gatts) {
			gatts.remove(gatt);
		}
		synchronized (channels) {
			channels.remove(gatt);
		}
		gatt.disconnect();
		gatt.close();
	}


	protected final GattTools getGattTools() {
		return gattTools;
	}


	/**
	 * Passes the notifications of the link to the channel, and switches them on at the device.
	 */
	final void attach(BluetoothGatt gatt, BluetoothGattCharacteristic notifying, ScanListener channel) {
		// The channel is registered before notifications are switched on, so the first
		// notification already finds it.
		synchronized (channels) {
			channels.put(gatt, channel);
		}
		gatt.setCharacteristicNotification(notifying, true);
		// Enabling at the device is queued like any write, as an event without data, and only when
		// the descriptor exists.
		if (notifying.getDescriptor(CLIENT_CONFIG) != null)
			write(new ScanEvent(gatt.getDevice(), gatt, notifying, null, 0L));
	}


	/**
	 * Queues the bytes of the event for its characteristic.
	 */
	public final void write(ScanEvent event) {
		byte[] data = event.getData();
		synchronized (writes) {
			// An event without data is kept whole; writeNext turns it into the descriptor write.
			if (data == null) {
				writes.add(event);
			} else {
				for (int pos = 0; pos < data.length; pos += PIECE_SIZE) {
					int end = Math.min(data.length, pos + PIECE_SIZE);
					byte[] piece = new byte[end - pos];
					System.arraycopy(data, pos, piece, 0, piece.length);
					// Only the last piece keeps the event's pause; 45 bytes with a 100 ms pause
					// give pieces of 20, 20 and 5 with pauses 0, 0 and 100.
					writes.add(new ScanEvent(event.getDevice(), event.getGatt(), event.getCharacteristic(), piece, (end == data.length) ? event.getPauseMs() : 0L));
				}
			}
			// When a chain is already running the pieces just wait; the flag is set under the lock
			// so only one caller starts writeNext.
			if (writing)
				return;
			writing = true;
		}
		writeNext();
	}


	private final void writeNext() {
		ScanEvent event;
		synchronized (writes) {
			// Peek, not poll: the entry leaves the queue only when its write completes, which also
			// ends the chain once the queue is empty.
			event = writes.peek();
			if (event == null) {
				writing = false;
				return;
			}
		}
		BluetoothGatt gatt = event.getGatt();
		BluetoothGattCharacteristic characteristic = event.getCharacteristic();
		boolean started;
		if (event.getData() == null) {
			BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
			descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			started = gatt.writeDescriptor(descriptor);
		} else {
			characteristic.setValue(event.getData());
			started = gatt.writeCharacteristic(characteristic);
		}
		// A write that could not be started counts as done, so the queue moves on.
		if (!started) {
			AppLog.logWarn(TAG, "write failed");
			onWriteDone();
		}
	}


	private final void onWriteDone() {
		ScanEvent done;
		synchronized (writes) {
			done = writes.poll();
		}
		long pause = (done != null) ? done.getPauseMs() : 0L;
		// A pause delays the next write through the handler; without one the next write starts at
		// once.
		if (pause > 0)
			handler.postDelayed(nextWrite, pause);
		else
			writeNext();
	}


	public final boolean isSearching() {
		return searching;
	}


	public final boolean isClosed() {
		return closed;
	}


	/**
	 * Ends the search. Links on which a channel is open stay up.
	 */
	public final void close() {
		// Runs release only once; after this start and onDeviceFound do nothing.
		if (!closed) {
			closed = true;
			release();
		}
	}


	/**
	 * Stops the scan; subclasses drop their references here as well.
	 */
	protected void release() {
		stopScan();
	}


	public void onScanExtras(BluetoothDevice device, Parcelable[] extras) {
	}


	public abstract void onServicesDiscovered(BluetoothGatt gatt, List<BluetoothGattService> services);


	public void connect(Context context, BluetoothDevice device) {
		connectGatt(context, device);
	}


	public void onConnected(ScanEvent event) {
		if (verbose)
			AppLog.logDebug(TAG, "connected " + event.getDevice().getAddress());
	}


	public void onDisconnected(ScanEvent event) {
		if (verbose)
			AppLog.logDebug(TAG, "disconnected " + event.getDevice().getAddress());
	}


	/**
	 * Whether a new scan may connect again to devices an earlier scan has already tried.
	 */
	protected abstract boolean allowsRescan();


	protected abstract boolean requiresBond();


	protected abstract boolean requiresPairing();


	protected abstract int getTimeoutMs();


	protected abstract boolean useAutoConnect();


	/**
	 * Lists the characteristics of a service.
	 */
	protected static final class GattTools {

		public final List<BluetoothGattCharacteristic> getCharacteristics(BluetoothGattService service) {
			return service.getCharacteristics();
		}
	}
}
