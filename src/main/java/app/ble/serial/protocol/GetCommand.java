/*
 * Maps the text protocol's query and response words to constants. getCommand gives the word to
 * send, and fromCommand maps a received word back. Incoming data is split at the first colon, and
 * the part before it is looked up here.
 */
package app.ble.serial.protocol;

import app.util.AppLog;

public
enum GetCommand {

    /**
     * Its empty word makes the channel's send methods return false without sending anything.
     */
    getUnknown(""),

    getAck("ACK"),

    getHardwareStatus("GETSTATUS"),

    getWlanList("GETWLANLIST"),
    getWlanStartList("STARTLIST"),
    getWlanAddList("ADDLIST"),
    getWlanEndList("ENDLIST"),

    getWlanStatus("GETWLANSTATUS"),
    getWlanSsid("GETSSID"),

    getVersion("GETVERSION"),
    getSerial("GETSERIAL"),

    getVolWarning("GETVOLWARNING"),

    getVolTotal("GETVOLTOTAL"),
    getVolCurrent("GETVOLCURRENT"),
    getVolCartridge("GETVOLCARTRIDGE"),
    getVolCartridgeMax("GETVOLCARTRIDGEMAX"),
    getCartridgeType("GETCARTRIDGETYPE"),
    getCartridgeLiters("GETCARTRIDGELITERS"),
    getWaterHardnessIn("GETWATERHARDNESS"),
    getWaterHardnessOut("GETWATERHARDNESSOUT"),
    getWaterHardnessUnit("GETWATERHARDNESSUNIT"),
    ;



    private static final
    String logTag = GetCommand.class.getSimpleName();



    private final
    String command;

    GetCommand(String command) {
        this.command = command;
    }

    /**
     * Scans in declaration order and returns the first exact match. Example: "GETSERIAL" gives
     * getSerial, while "foo" or null logs an error and gives getUnknown.
     */
    public static final
    GetCommand fromCommand(String s) {
        final int count;
        boolean found = false;
        int index = 0;
        GetCommand[] results = GetCommand.values();

        count = results.length;
        while (! found && index < count) {
            if (results[index].command.equals(s)) {
                found = true;
            }
            else {
                index += 1;
            }
        }
        GetCommand result;
        if (found) {
            result = results[index];
        }
        else {
            AppLog.logError(logTag, "unknown action: " + s);
            result = getUnknown;
        }
        return result;
    }

    public final
    String getCommand() {
        return this.command;
    }
}
