/*
 * Wraps a DurationFormat.LocalConnectionItem built from the given variant as the data of a
 * WifiDeviceBase.
 */
package app.device.dkv;

import app.device.type.DeviceVariant;
import app.model.props.WifiDeviceBase;

public final class SafeFloorDefinition extends WifiDeviceBase<DurationFormat.LocalConnectionItem> {

    protected SafeFloorDefinition(DeviceVariant variant) {
        super(new DurationFormat.LocalConnectionItem(variant));
    }

}
