/*
 * Callback interface receiving a single GetCommand value.
 */
package app.ble.serial.protocol;

public
interface CommandListener {
    void onCommand(GetCommand command);
}
