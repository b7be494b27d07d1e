/*
 * Base for device settings pages whose entries can be edited but not selected. Binding a device
 * hands it with its enabled flag to applyDevice and then calls afterBind. reapplyDevice sends the
 * current settings again through commitState with false, and does nothing when there are none.
 */
package app.device.settings;

import app.device.dkv.DurationFormat.AlarmItem;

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

    final void reapplyDevice() {
        DeviceType deviceD2 = getSettings();
        if (deviceD2 != null) {
            applyDeviceDefault(deviceD2);
        }
    }

    /**
     * Sends the state at once.
     */
    final void applyDeviceDefault(DeviceType deviceD2) {
        commitState(deviceD2, false);
    }

    @Override
    final void bindDeviceState(DeviceType deviceD2) {
        // The enabled flag is computed before afterBind runs, so applyDevice has already seen the
        // state when afterBind is called.
        applyDevice(deviceD2, isDeviceEnabled(deviceD2));
        afterBind(deviceD2);
    }
}
