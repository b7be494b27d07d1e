/*
 * Receives each parsed response with its command and the text after the colon, or null.
 */
package app.ble.serial.protocol;

public
interface ResponseListener {
    void onResponse(GetCommand command, String data);
}
