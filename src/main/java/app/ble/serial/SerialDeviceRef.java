/*
 * Pairs a WifiSsidType fixed at construction with a serial number that starts null and can be set
 * later.
 */
package app.ble.serial;

import app.ble.serial.protocol.WifiSsidType;

public final
class SerialDeviceRef {

    private final WifiSsidType type;

    private String serialNo = null;


    public
    SerialDeviceRef(WifiSsidType type) {
        this.type = type;
    }

    public final
    String getSerialNo() {
        return this.serialNo;
    }

    public final
    void setSerialNo(String s) {
        this.serialNo = s;
    }

    public final
    WifiSsidType getType() {
        return this.type;
    }
}
