package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.SystemClock;

import app.bluetooth.scan.ResultRegistry;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A serial channel over one GATT link: commands go out framed by the start and end characters, and
 * the notified bytes are put together into frames. A frame still open after the read timeout is
 * dropped. The registry is told when the channel is released.
 */
public abstract class ScanListener {

	protected final BleConnection connection;
	/**
	 * The last command written and not yet answered by a frame.
	 */
	protected ScanEvent pendingCommand = null;
	private ResultRegistry registry = null;
	private BluetoothGatt gatt = null;
	private BluetoothGattCharacteristic writeCharacteristic = null;
	private ByteArrayOutputStream frame = null;
	private long lastReceived = 0L;


	protected ScanListener(BleConnection connection) {
		this.connection = connection;
	}


	public final void register(ResultRegistry registry) {
		this.registry = registry;
	}


	/**
	 * The first characteristic takes the commands, the second notifies the replies.
	 */
	protected void onCharacteristicsFound(BluetoothGatt gatt, BluetoothGattCharacteristic writing, BluetoothGattCharacteristic notifying) {
		this.gatt = gatt;
		this.writeCharacteristic = writing;
		connection.attach(gatt, notifying, this);
	}


	protected final boolean send(String command) {
		return sendWithTimeout(command, 0L);
	}


	/**
	 * Sends the command; the link waits pauseMs after it before the next write.
	 */
	protected final boolean sendWithTimeout(String command, long pauseMs) {
		BluetoothGatt g = gatt;
		if ((g == null) || (writeCharacteristic == null))
			return false;
		byte[] data = (getStartChar() + command + getEndChar()).getBytes(StandardCharsets.ISO_8859_1);
		ScanEvent event = new ScanEvent(g.getDevice(), g, writeCharacteristic, data, pauseMs);
		pendingCommand = event;
		connection.write(event);
		return true;
	}


	/**
	 * Puts notified bytes together: a start character opens a frame, an end character hands it to
	 * onData. Bytes outside a frame are ignored.
	 */
	public final void onReceived(byte[] bytes) {
		byte[] complete = null;
		synchronized (this) {
			long now = SystemClock.uptimeMillis();
			if ((frame != null) && (now - lastReceived > getReadTimeout()))
				frame = null;
			lastReceived = now;
			for (byte b : bytes) {
				if (b == getStartChar()) {
					frame = new ByteArrayOutputStream();
				} else if (b == getEndChar()) {
					if (frame != null) {
						complete = frame.toByteArray();
						frame = null;
						pendingCommand = null;
						onData(complete);
					}
				} else if (frame != null) {
					frame.write(b);
				}
			}
		}
	}


	protected abstract void onData(byte[] data);

	protected abstract char getStartChar();

	protected abstract char getEndChar();

	protected abstract long getReadTimeout();


	/**
	 * Closes the link and tells the registry that the channel is gone.
	 */
	protected void release() {
		BluetoothGatt g = gatt;
		gatt = null;
		if (g != null)
			connection.closeGatt(g);
		ResultRegistry r = registry;
		registry = null;
		if (r != null)
			r.onScanStopped(this);
	}
}
