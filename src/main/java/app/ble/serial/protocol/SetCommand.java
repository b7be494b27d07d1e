/*
 * Words the app sends to change device settings. getCommand returns the word, which the channel
 * sends alone or as word, colon, data.
 */
package app.ble.serial.protocol;

public
enum SetCommand {

    /**
     * An empty word makes sendSet and sendSetWithTimeout return false without sending.
     */
    setUnknown(""),

    setUnixTime("SETUNIXTIME"),

    setWlanSsid("SETSSID"),
    setWlanPassword("SETPASSWORD"),
    setWlanSaveData("SAVEWLANDATA"),
    setWlanConnect("WLANCONNECT"),

    setVolWarning("SETVOLWARNING"),

    setVolCurrent("SETVOLCURRENT"),
    setVolCartridge("SETVOLCARTRIDGE"),
    setVolCartridgeMax("SETVOLCARTRIDGEMAX"),
    setCartridgeType("SETCARTRIDGETYPE"),
    setCartridgeLiters("SETCARTRIDGELITERS"),
    setWaterHardnessIn("SETWATERHARDNESS"),
    setWaterHardnessOut("SETWATERHARDNESSOUT"),
    setWaterHardnessUnit("SETWATERHARDNESSUNIT"),
    setSaveAll("SAVEALL"),
    ;


    private final
    String command;

    SetCommand(String command) {
        this.command = command;
    }

    public final
    String getCommand() {
        return this.command;
    }
}
