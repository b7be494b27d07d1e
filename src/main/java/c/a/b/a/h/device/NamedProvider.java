/*
 * Item provider that also exposes a name and an integer index.
 */
package c.a.b.a.h.device;

import app.device.dkv.DurationFormat;

public interface NamedProvider<E extends DurationFormat.GeneralData> extends ItemProvider<E> {

    String getName();

    int getIndex();
}
