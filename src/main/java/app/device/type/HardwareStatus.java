/*
 * Hardware readiness flag, decoded from a numeric code by EnumSets.fromOrdinal over its two
 * constants.
 */
package app.device.type;

import app.text.EnumSets;

public enum HardwareStatus
{

    hsUnknown,
    hsHardwareReady

    ;


    public static final HardwareStatus fromCode(int aCode)
    {
        return EnumSets.fromOrdinal(values(), aCode);
    }

}
