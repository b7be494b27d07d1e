/*
 * Generic source of a single GeneralData item, returned by getItem.
 */
package c.a.b.a.h.device;

import app.device.dkv.DurationFormat;

public interface ItemProvider<E extends DurationFormat.GeneralData> {

    E getItem();
}
