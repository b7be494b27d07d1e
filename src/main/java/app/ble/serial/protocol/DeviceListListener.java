/*
 * Callback receiving a whole list of SerialDeviceRef entries in one call.
 */
package app.ble.serial.protocol;

import app.ble.serial.SerialDeviceRef;

import java.util.List;

public
interface DeviceListListener {
    void onDeviceList(List<SerialDeviceRef> serialDeviceRefList);
}
