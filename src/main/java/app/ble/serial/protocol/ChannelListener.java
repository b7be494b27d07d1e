/*
 * Receives the SerialCommandChannel whose reported serial matched the target.
 */
package app.ble.serial.protocol;

import app.ble.serial.SerialCommandChannel;
import app.bluetooth.scan.ResultRegistry;

public
interface ChannelListener
    extends ResultRegistry
{
    void register(SerialCommandChannel channel);
}
