/*
 * Two-value type stored in each SerialDeviceRef, fixed when it is created.
 */
package app.ble.serial.protocol;

public
enum WifiSsidType {
    wstKnownSsid,
    wstCustomSsid,
}
