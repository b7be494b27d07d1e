package app.device.settings;

import app.device.dkv.DurationFormat.AlarmItem;

/**
 * Base for Safetech settings pages whose devices are never selectable and always editable. Binding
 * runs applyDevice and then afterBind.
 */
abstract class SafetechDevicePage<DeviceType extends AlarmItem<?>> extends BaseDeviceSettingsFragment<DeviceType> {

    abstract void applyDevice(DeviceType device, boolean isEnabled);

    abstract void afterBind(DeviceType device);

    @Override
    final boolean isSelectable() {
        return false;
    }

    @Override
    final boolean isEditable() {
        return true;
    }

    /**
     * Does nothing when no device is attached.
     */
    final void reapplyDevice() {
        DeviceType deviceD2 = getDevice();
        if (deviceD2 != null) {
            applyDeviceDefault(deviceD2);
        }
    }

    /**
     * Passes false for both refresh flags.
     */
    final void applyDeviceDefault(DeviceType deviceD2) {
        refresh(deviceD2, false, false);
    }

    @Override
    final void bindDevice(DeviceType deviceD2) {
        // Order matters: afterBind runs only once applyDevice has received the enabled state.
        applyDevice(deviceD2, isDeviceEnabled(deviceD2));
        afterBind(deviceD2);
    }
}
