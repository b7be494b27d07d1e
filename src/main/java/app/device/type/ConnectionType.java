/*
 * Pairs each connection type with two string resource ids: one names the type and one gives the
 * "connected via" text. connectionType and connectedVia return them unchanged.
 */
package app.device.type;

import app.resources.StringIds;

public enum ConnectionType {
    dctInternet(StringIds.ConnectionTypeInternet, StringIds.ConnectedViaSyrConnect),
    dctBluetooth(StringIds.ConnectionTypeBluetooth, StringIds.ConnectedViaBluetooth);
    private final int typeCode;
    private final int viaCode;

    private ConnectionType(int typeCode, int viaCode) {
        this.typeCode = typeCode;
        this.viaCode = viaCode;
    }

    public final int connectedVia() {
        return this.viaCode;
    }

    public final int connectionType() {
        return this.typeCode;
    }
}
