/*
 * Told by GattSerialConnection when its channels drain without a serial match.
 */
package app.ble.serial.protocol;

import app.ble.serial.GattSerialConnection;

public
interface ConnectionListener {
    void onDeviceNotFound(GattSerialConnection connection);
}
