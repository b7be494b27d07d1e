/*
 * Declares the callbacks a Bluetooth scan reports through: connected devices, scan events, UUIDs
 * found per device and discovered GATT services. It also inherits item added and removed
 * notifications for ScanEvent values.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Parcelable;

import app.bluetooth.ScanEvent;

import java.util.List;

public interface BluetoothScanCallback extends ItemListener<ScanEvent> {

    void onDeviceConnected(final Context context, final BluetoothDevice device);

    void onScanEvent(final ScanEvent event);

    void onScanResults(final BluetoothDevice device, final Parcelable[] uuids);

    void onServicesDiscovered(final BluetoothGatt gatt, final List<BluetoothGattService> services);
}
