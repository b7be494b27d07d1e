/*
 * Builds a WifiBaseModel around a DurationFormat.WrappedItem made from the device state, and
 * registers the listener as its observer when the object is created.
 */
package app.device.dkv;

import app.device.base.DeviceState;
import app.model.props.WifiBaseModel;
import c.a.b.a.h.device.Listener;

public final class SafeFloorDevice extends WifiBaseModel<DurationFormat.WrappedItem> {

    public SafeFloorDevice(DeviceState<?, ?> state, Listener listener) {
        super(new DurationFormat.WrappedItem(state));
        this.setObserver(listener);
    }

    public final boolean getTemperatureValue() {
        return getHumidityOffset().setValue(true);
    }


}
