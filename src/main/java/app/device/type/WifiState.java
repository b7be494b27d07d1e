/*
 * Wi-Fi connection states, decoded from a numeric code by position through EnumSets.fromOrdinal,
 * so the constant order defines each code.
 */
package app.device.type;

import app.text.EnumSets;

public enum WifiState
{
    wsIdle,
    wsNoSsidAvailable,
    wsScanComplete,
    wsConnected,
    wsConnectFailed,
    wsConnectionLost,
    wsDisconnected

    ;



    public static final WifiState fromCode(int anID)
    {
        return EnumSets.fromOrdinal(values(), anID);
    }


}
