/*
 * Queries device features by integer feature type, returning a support flag or a WheelSelection
 * descriptor; it also registers listeners and supplies a ValueHolder.
 */
package c.a.b.a.h.device;

import app.text.wheel.WheelSelection;

public interface DeviceCapabilities {

    boolean addListener(WheelSelection wheelSelection);

    boolean isSupported(int featureType);

    WheelSelection getDescriptor(int featureType);

    ValueHolder getValueSet();
}
