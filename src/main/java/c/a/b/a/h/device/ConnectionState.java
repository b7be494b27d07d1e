/*
 * Connection status with integer codes 0 to 2. fromValue maps a code back to a constant through
 * EnumCodable.EnumLookup.byCode, and DEFAULT is csDisconnected.
 */
package c.a.b.a.h.device;

import app.util.enums.EnumCodable;

public enum ConnectionState implements EnumCodable {

    csDisconnected(0),
    csConnecting(1),
    csConnected(2);

    public static final ConnectionState DEFAULT = ConnectionState.csDisconnected;

    public static ConnectionState fromValue(int value) {
        return EnumCodable.EnumLookup.byCode(values(), value);
    }

    private final int value;

    ConnectionState(int value) {
        this.value = value;
    }

    @Override
    public final int getCode() {
        return value;
    }
}
