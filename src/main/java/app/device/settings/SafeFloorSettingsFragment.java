package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.device.dkv.AbstractDevice;
import app.device.dkv.SafeFloorDevice;
import app.device.dkv.SafeFloorItem;
import app.device.dkv.DurationFormat.AlarmItem;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.ui.callbacks.RequestIds;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.result.ResultData;

/**
 * Fragment to show safe floor device settings
 */
public final class SafeFloorSettingsFragment extends BaseDeviceSettingsFragment<SafeFloorItem<?>> implements View.OnClickListener
{
    /** extra to start the firmware update */
    private static final int firmwareUpdateExtra = Ids.intent_extra_id_bool_1;
    /** extra to navigate into connection configuration */
    private static final int navigateExtra = Ids.intent_extra_id_bool_2;
    /** request to set the firmware update state */
    private static final ResourceRef firmwareUpdateRequest = RequestIds.variant1;
    /** request to set the min temperature alarm limit */
    private static final ResourceRef minTemperatureRequest = RequestIds.variant2;
    /** request to set the max temperature alarm limit */
    private static final ResourceRef maxTemperatureRequest = RequestIds.variant3;
    /** request to set the min humidity alarm limit */
    private static final ResourceRef minHumidityRequest = RequestIds.variant4;
    /** request to set the max humidity alarm limit */
    private static final ResourceRef maxHumidityRequest = RequestIds.variant5;
    /** request to set the measurement interval */
    private static final ResourceRef measurementIntervalRequest = RequestIds.variant6;
    /** request to set the alarm duration */
    private static final ResourceRef alarmDurationRequest = RequestIds.variant7;
    /** request to set the time period for server connection */
    private static final ResourceRef connectPeriodRequest = RequestIds.variant8;
    /** min temperature button */
    private Button minTemperatureButton = null;
    /** max temperature button */
    private Button maxTemperatureButton = null;
    /** min humidity button */
    private Button minHumidityButton = null;
    /** max humidity button */
    private Button maxHumidityButton = null;
    /** measurement interval button */
    private Button measurementIntervalButton = null;
    /** alarm duration button */
    private Button alarmDurationButton = null;
    /** server connect period button */
    private Button connectPeriodButton = null;
    /** the button to navigate to the connection settings fragment */
    private Button connectionSettingsButton = null;
    /** the button to update the firmware */
    private Button firmwareUpdateButton = null;

    /**
     * Starts the view for the specified device
     *
     * @param context the context to be used
     * @param device the device to show settings for
     * @param launchConnection a setting to open connection settings on launch
     */
    public static final void launch(Context context, AbstractDevice device, boolean launchConnection)
    {
        final ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);

        BaseDeviceSettingsFragment.putDevice(args, device);
        if (launchConnection)
        {
            // The flag is written only when requested. bindDeviceState reads it and writes it back
            // as false.
            args.putFlag(navigateExtra, true);
        }

        UiSubpageReflectionActivity.startSubpage(context, SafeFloorSettingsFragment.class, args);
    }

    /**
     * Handles the results for limits and settings fields
     *
     * @param request the intent request code
     * @param result the intent result code
     * @param data the intent data (optional)
     */
    private final void handleWheelResult(int request, int result, ResultData data)
    {
        // stop the wait
        waitingForResult = false;
        // The waiting state is cleared before the result is checked, so a cancelled wheel also
        // ends the wait.
        if (result == Activity.RESULT_OK)
        {
            final SafeFloorItem<?> device = getSettings();
            if (null != device)
            {
                // The first wheel column carries the chosen value for every field below.
                final WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                if (null != selection)
                {
                    // This stays false for request codes that match no branch, so no update is
                    // sent for them.
                    boolean dataChanged = false;
                    // find out which one is changed
                    if (request == getRequestCode(minTemperatureRequest))
                    {
                        dataChanged = device.setTemperatureMin(selection.getValue(0));
                    }
                    else if (request == getRequestCode(maxTemperatureRequest))
                    {
                        dataChanged = device.setTemperatureMax(selection.getValue(0));
                    }
                    else if (request == getRequestCode(minHumidityRequest))
                    {
                        dataChanged = device.setHumidityMin(selection.getValue(0));
                    }
                    else if (request == getRequestCode(maxHumidityRequest))
                    {
                        dataChanged = device.setHumidityMax(selection.getValue(0));
                    }
                    else if (request == getRequestCode(measurementIntervalRequest))
                    {
                        dataChanged = device.setAlarmBatteryDelay(selection.getValue(0));
                    }
                    else if (request == getRequestCode(alarmDurationRequest))
                    {
                        dataChanged = device.setAlarmDelay(selection.getValue(0));
                    }
                    else if (request == getRequestCode(connectPeriodRequest))
                    {
                        dataChanged = device.setAlarmTime(selection.getValue(0));
                    }
                    // send request when changed
                    if (dataChanged)
                    {
                        // The device is updated only when one of the setters reported a change.
                        commitState(device, true);
                    }
                }
            }
        }
    }

    /**
     * Opens the connection settings
     *
     * @param animate the flag to animate the call
     */
    private final void navigateToSettings(boolean animate)
    {
        ConnectionSettingsFragment.start(getContext(), getDevice(), animate);
    }

    /**
     * @see BaseDeviceSettingsFragment#toState(AlarmItem)
     */
    @Override
    final SafeFloorItem<?> toState(AlarmItem<?> item)
    {
        // Returns null for items that are not a SafeFloorItem, so getSettings() callers check for
        // null.
        return item instanceof SafeFloorItem ? (SafeFloorItem<?>) item : null;
    }

    /**
     * @see BaseDeviceSettingsFragment#bindDeviceState(SafeFloorItem)
     */
    @Override
    final void bindDeviceState(SafeFloorItem<?> state)
    {
        final TextView nameView = (TextView) findView(Ids.tvDeviceName);
        // The view fields are reassigned on each bind, so the identity checks in onClick match the
        // current views.
        connectionSettingsButton = (Button) findView(Ids.btnConnectionSettings);
        firmwareUpdateButton = (Button) findView(Ids.btnFirmwareUpdate);
        minTemperatureButton = (Button) findView(Ids.btnMinTemperature);
        maxTemperatureButton = (Button) findView(Ids.btnMaxTemperature);
        minHumidityButton = (Button) findView(Ids.btnMinHumidity);
        maxHumidityButton = (Button) findView(Ids.btnMaxHumidity);
        measurementIntervalButton = (Button) findView(Ids.btnMeasurementInterval);
        alarmDurationButton = (Button) findView(Ids.btnAlarmduration);
        connectPeriodButton = (Button) findView(Ids.btnConnectPeriod);

        final Context context = getContext();
        final AbstractDevice device = getDevice();
        // Support depends on the state's kind together with the device. It decides whether the
        // firmware button is visible and whether the value buttons are disabled.
        final boolean isSupported = state.getItem().isVisible(context, device);
        CsViewUtils.setText(nameView, device.getTitle(context));

        CsViewUtils.setText(minTemperatureButton, state.getAlarmTemperatureMinText(context));
        CsViewUtils.setText(maxTemperatureButton, state.getAlarmTemperatureMaxText(context));
        CsViewUtils.setText(minHumidityButton, state.getAlarmHumidityMinText(context));
        CsViewUtils.setText(maxHumidityButton, state.getAlarmHumidityMaxText(context));

        CsViewUtils.setText(measurementIntervalButton, state.getLeakText(context));
        CsViewUtils.setText(alarmDurationButton, state.getSerialNumberText(context));
        CsViewUtils.setText(connectPeriodButton, state.getAlarmDelayText(context));
        // The firmware update is offered only when the device is supported and the state is a
        // SafeFloorDevice.
        CsViewUtils.setVisible(firmwareUpdateButton, isSupported && state instanceof SafeFloorDevice);

        // This only disables the seven value buttons. The connection-settings and firmware buttons
        // are left as they are, and nothing here re-enables the buttons when the device is
        // supported.
        if (!isSupported)
        {
            // disable all buttons when unsupported
            CsViewUtils.setEnabledAll(false, minTemperatureButton, maxTemperatureButton, minHumidityButton, maxHumidityButton, measurementIntervalButton, alarmDurationButton, connectPeriodButton);
        }

        // check for operation requests
        final ExtraBundle extras = getExtras();
        // onActivityResult sets this flag after a confirmed firmware update. The flag is written
        // back as false before the success dialog is shown.
        if (extras.contains(firmwareUpdateExtra))
        {
            // reset the pending state
            extras.putFlag(firmwareUpdateExtra, false);

            // show information about the firmware update
            final MessageDialog dialog = new MessageDialog();
            dialog.setTitle(StringIds.devicesettings_common_prompt_firmwareupdate_title);
            dialog.setMessage(StringIds.devicesettings_common_prompt_firmwareupdate_success_message);
            dialog.setPositiveButton(StringIds.ok);
            // This dialog is informational and is shown without a request code, so no result comes
            // back for it.
            dialog.show(context);

            // release a potential waiting state
            waitingForResult = false;
        }

        // add listener
        CsViewUtils.setOnClickListener(this, minTemperatureButton, maxTemperatureButton, minHumidityButton, maxHumidityButton, measurementIntervalButton, alarmDurationButton, connectPeriodButton,
                connectionSettingsButton, firmwareUpdateButton);

        // open the connection settings when requested
        if (extras.contains(navigateExtra))
        {
            // reset navigation flag
            extras.putFlag(navigateExtra, false);
            // navigate to connection settings
            navigateToSettings(true);
        }
    }

    /**
     * @see BaseDeviceSettingsFragment#onActivityResult(int, int, ResultData)
     */
    @Override
    protected final boolean onActivityResult(int request, int result, ResultData data)
    {
        // react on the wheel results
        if (request == getRequestCode(minTemperatureRequest) || request == getRequestCode(maxTemperatureRequest) ||
                request == getRequestCode(minHumidityRequest) || request == getRequestCode(maxHumidityRequest) ||
                request == getRequestCode(measurementIntervalRequest) || request == getRequestCode(alarmDurationRequest) ||
                request == getRequestCode(connectPeriodRequest))
        {
            // All seven value wheels share handleWheelResult, which tells them apart by request
            // code.
            handleWheelResult(request, result, data);
            return true;
        }
        else if (request == getRequestCode(firmwareUpdateRequest))
        {
            // stop waiting
            waitingForResult = false;
            if (result == Activity.RESULT_OK)
            {
                // cast state
                final SafeFloorItem<?> state = getSettings();
                // Only a SafeFloorDevice state marks the firmware update. The flag is set even
                // when the refresh below is skipped, so the next bind still shows the success
                // dialog.
                if (state instanceof SafeFloorDevice)
                {
                    // set firmware update and refresh status
                    getExtras().putFlag(firmwareUpdateExtra, true);
                    final SafeFloorDevice device = (SafeFloorDevice) state;
                    // A refresh is started only when getTemperatureValue() returns true.
                    if (device.getTemperatureValue())
                    {
                        commitState(state, true);
                    }
                }
            }
            return true;
        }
        return super.onActivityResult(request, result, data);
    }

    /**
     * @see BaseDeviceSettingsFragment#getLayoutId()
     */
    @Override
    protected final int getLayoutId()
    {
        return Layouts.lay_v2019_sc_settings_safe_floor;
    }

    /**
     * Reacts on click events
     *
     * @param v the view that gets clicked
     */
    @Override
    public final void onClick(View v)
    {
        if (null != v)
        {
            // Every branch that falls through to showWheel assigns all three values, and every
            // other branch returns early. Java's definite-assignment rule depends on this.
            ResourceRef request;
            DisplayValue scale;
            int text;

            if (v == minTemperatureButton)
            {
                // set a value selection for min temperature limit
                final SafeFloorItem<?> state = getSettings();
                // Each value branch returns without opening a wheel when no state is loaded.
                if (null == state)
                {
                    return;
                }

                request = minTemperatureRequest;
                scale = state.createAlarmTemperatureScale(getContext());
                text = StringIds.device_safefloor_status_alarm_temperature_min;
            }
            else if (v == maxTemperatureButton)
            {
                // set a value selection for max temperature limit
                final SafeFloorItem<?> state = getSettings();
                if (null == state)
                {
                    return;
                }

                request = maxTemperatureRequest;
                scale = state.createTemperatureScale(getContext());
                text = StringIds.device_safefloor_status_alarm_temperature_max;
            }
            else if (v == minHumidityButton)
            {
                // set a value selection for min humidity limit
                final SafeFloorItem<?> state = getSettings();
                if (null == state)
                {
                    return;
                }

                request = minHumidityRequest;
                scale = state.createHumidityMaxScale();
                text = StringIds.device_safefloor_status_alarm_humidity_min;
            }
            else if (v == maxHumidityButton)
            {
                // set a value selection for max humidity limit
                final SafeFloorItem<?> state = getSettings();
                if (null == state)
                {
                    return;
                }

                request = maxHumidityRequest;
                scale = state.hasNoHva();
                text = StringIds.device_safefloor_status_alarm_humidity_max;
            }
            else if (v == measurementIntervalButton)
            {
                // set a value selection for measurement interval
                final SafeFloorItem<?> state = getSettings();
                if (null == state)
                {
                    return;
                }

                request = measurementIntervalRequest;
                scale = state.createMinTimeScale();
                text = StringIds.device_safefloor_status_weathermeasureperiod;
            }
            else if (v == alarmDurationButton)
            {
                // set a value selection for the alarm duration
                final SafeFloorItem<?> state = getSettings();
                if (null == state)
                {
                    return;
                }

                request = alarmDurationRequest;
                scale = state.getReason();
                text = StringIds.device_safefloor_status_alarm_duration;
            }
            else if (v == connectPeriodButton)
            {
                // set a value for the settings of the period of connect to server
                final SafeFloorItem<?> state = getSettings();
                if (null == state)
                {
                    return;
                }

                request = connectPeriodRequest;
                scale = state.createAlarmTimeScale();
                text = StringIds.device_safefloor_status_serverconnectperiod;
            }
            else if (v == connectionSettingsButton)
            {
                // navigate to connection settings immediately
                navigateToSettings(false);
                // Navigation replaces the wheel, so showWheel is skipped.
                return;
            }
            else if (v == firmwareUpdateButton)
            {
                // ask for the firmware update
                final MessageDialog dialog = new MessageDialog();
                dialog.setTitle(StringIds.devicesettings_common_prompt_firmwareupdate_title);
                dialog.setMessage(StringIds.devicesettings_safefloor_prompt_firmwareupdate_guide);
                dialog.setPositiveButton(StringIds.devicesettings_safetech_prompt_firmwareupdate_confirm);
                dialog.setCancelable();

                // The confirmation returns under firmwareUpdateRequest and is handled in
                // onActivityResult.
                dialog.show(getHost(), firmwareUpdateRequest, DialogButton.drPositive);
                return;
            }
            else
            {
                // Views that match no button are ignored.
                return;
            }

            // show the wheel to receive changes
            showWheel(request, scale, text);
        }
    }
}
