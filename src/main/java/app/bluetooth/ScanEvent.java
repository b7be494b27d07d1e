/*
 * Carries one item of a GATT link: the device and link, and for a queued write also the
 * characteristic, the bytes and the pause after them. Two static helpers pick a service or
 * characteristic by UUID out of a list.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

/**
 * One event on a GATT link: the device and its link, and for a write the characteristic, the bytes
 * and the pause the link keeps after them.
 */
public final class ScanEvent {

	private final BluetoothDevice device;
	private final BluetoothGatt gatt;
	private final BluetoothGattCharacteristic characteristic;
	/**
	 * Null for connection events and for the queued descriptor write that BleConnection uses to
	 * switch notifications on.
	 */
	private final byte[] data;
	private final long pauseMs;


	/**
	 * For connection-state events: no characteristic, no data, no pause.
	 */
	public ScanEvent(BluetoothDevice device, BluetoothGatt gatt) {
		this(device, gatt, null, null, 0L);
	}


	public ScanEvent(BluetoothDevice device, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, long pauseMs) {
		this.device = device;
		this.gatt = gatt;
		this.characteristic = characteristic;
		this.data = data;
		this.pauseMs = pauseMs;
	}


	/**
	 * Returns the first service whose UUID matches, skipping null entries; a null list or no match
	 * gives null, and uuid itself must not be null.
	 */
	public static final BluetoothGattService findService(List<BluetoothGattService> services, UUID uuid) {
		if (services != null) {
			for (BluetoothGattService service : services) {
				if ((service != null) && uuid.equals(service.getUuid()))
					return service;
			}
		}
		return null;
	}


	/**
	 * Same search as findService over characteristics: first match wins, null when none matches.
	 */
	public static final BluetoothGattCharacteristic findCharacteristic(List<BluetoothGattCharacteristic> characteristics, UUID uuid) {
		if (characteristics != null) {
			for (BluetoothGattCharacteristic characteristic : characteristics) {
				if ((characteristic != null) && uuid.equals(characteristic.getUuid()))
					return characteristic;
			}
		}
		return null;
	}


	public final BluetoothDevice getDevice() {
		return device;
	}


	public final BluetoothGatt getGatt() {
		return gatt;
	}


	public final BluetoothGattCharacteristic getCharacteristic() {
		return characteristic;
	}


	public final byte[] getData() {
		return data;
	}


	public final long getPauseMs() {
		return pauseMs;
	}
}
