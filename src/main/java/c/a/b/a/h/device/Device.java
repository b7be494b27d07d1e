/*
 * Device contract giving an integer id, a DeviceSelection state, and a WrappedItem through
 * ItemProvider.
 */
package c.a.b.a.h.device;

import app.device.dkv.DeviceSelection;
import app.device.dkv.DurationFormat;

public interface Device extends Tagged, ItemProvider<DurationFormat.WrappedItem> {

    int getId();

    DeviceSelection getState();
}
