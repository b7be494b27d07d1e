package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.device.dkv.AbstractDevice;
import app.device.dkv.SafetechBaseScreen;
import app.device.dkv.SafetechPairingScreen;
import app.device.dkv.WifiDevice;
import app.device.dkv.DurationFormat.AlarmItem;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.ui.callbacks.RequestIds;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import de.zentedor.syr.connect.sc.ui.view.UiScProfilesOvView;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsTextView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.result.ResultData;

import app.util.ArgumentBundle;

/**
 * Settings for the SAFE TECH devices
 */
public final class SafetechSettingsFragment extends BaseDeviceSettingsFragment<SafetechBaseScreen<?, ?>> implements View.OnClickListener, UiScProfilesOvView.ProfilesOvListener
{
    /** extra to start the firmware update */
    private static final int firmwareUpdateExtra = Ids.intent_extra_id_bool_1;
    /** extra to navigate into connection configuration */
    private static final int navigateExtra = Ids.intent_extra_id_bool_2;
    /** the filter returned by this page */
    private static final ResourceRef screenId = RequestIds.variant1;
    /** request to set the firmware update state */
    private static final ResourceRef firmwareUpdateRequest = RequestIds.variant2;
    /** request for the display rotation wheel */
    private static final ResourceRef profileRequest = RequestIds.variant3;
    /** the profiles control */
    private UiScProfilesOvView profilesView = null;
    /** the button to navigate to the connection settings fragment */
    private View connectionSettingsButton;
    /** the button to update the firmware */
    private View firmwareUpdateButton;
    /** the button to set self-learning to on */
    private View selfLearningButton;
    /** the button to configure the display */
    private View displayButton;

    /**
     * Starts the view for the specified device
     *
     * @param context the context to be used
     * @param device the device to show settings for
     * @param launchTwi the flag to open the connection settings on launch
     */
    public static final void launch(Context context, AbstractDevice device, boolean launchTwi)
    {
        // Without the flag, the page opens normally and bindDeviceState does not navigate onward.
        final ArgumentBundle arguments = UiSubpageReflectionActivity.buildArgs(context);
        BaseDeviceSettingsFragment.putDevice(arguments, device);
        if (launchTwi)
        {
            arguments.putFlag(navigateExtra, true);
        }

        UiSubpageReflectionActivity.startSubpage(context, SafetechSettingsFragment.class, arguments);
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
    final SafetechBaseScreen toState(AlarmItem<?> item)
    {
        // Returns null for items that are not a SafetechBaseScreen, so getSettings() callers check
        // for null.
        return item instanceof SafetechBaseScreen ? (SafetechBaseScreen) item : null;
    }

    /**
     * @see BaseDeviceSettingsFragment#bindDeviceState(SafetechBaseScreen)
     */
    @Override
    final void bindDeviceState(SafetechBaseScreen state)
    {
        final TextView nameView = (TextView) findView(Ids.tvDeviceName);
        final Context context = getContext();
        final AbstractDevice device = getDevice();
        CsViewUtils.setText(nameView, device.getTitle(context));
        // The view fields are reassigned on each bind, so the identity checks in onClick and
        // onProfileChanged match the current views.
        profilesView = (UiScProfilesOvView) findView(Ids.povSafetechSettingsProfiles);
        connectionSettingsButton = findView(Ids.btnConnectionSettings);
        firmwareUpdateButton = findView(Ids.btnFirmwareUpdate);
        selfLearningButton = findView(Ids.btnSelflearning);
        displayButton = findView(Ids.rlSafetechSettingsDisplay);
        final CsTextView displayValue = (CsTextView) findView(Ids.tvSafetechSettingsDisplayValue);

        final boolean isSupported = state.getItem().isVisible(context, device);

        if (null != profilesView)
        {
            // The profiles view may be absent from the layout. Its first argument is the support
            // flag.
            profilesView.setData(isSupported, this, state.getPhase());
        }
        // The firmware update is offered only when the device is supported and the state is a
        // SafetechPairingScreen.
        CsViewUtils.setVisible(firmwareUpdateButton, isSupported && state instanceof SafetechPairingScreen);
        // The display setting stays visible but can be used only on supported devices.
        CsViewUtils.setViewEnabled(displayButton, isSupported);
        if (null != displayValue)
        {
            displayValue.setValue(state.hasNoHva());
        }

        // check for operation requests
        final ExtraBundle extras = getExtras();
        // onActivityResult sets this flag after a confirmed firmware update. It is written back as
        // false before the success dialog is shown.
        if (extras.contains(firmwareUpdateExtra))
        {
            // reset the pending state
            extras.putFlag(firmwareUpdateExtra, false);

            // show information about the firmware update
            final MessageDialog dialog = new MessageDialog();
            dialog.setTitle(StringIds.devicesettings_common_prompt_firmwareupdate_title);
            dialog.setMessage(StringIds.devicesettings_common_prompt_firmwareupdate_success_message);
            dialog.setPositiveButton(StringIds.ok);
            dialog.show(context);

            // release a potential waiting state
            waitingForResult = false;
        }

        // add click listeners
        CsViewUtils.setOnClickListener(this, connectionSettingsButton, firmwareUpdateButton, selfLearningButton, displayButton);

        // Navigation happens after the listeners are attached, and the flag is written back as
        // false first.
        if (extras.contains(navigateExtra))
        {
            // reset navigation flag
            extras.putFlag(navigateExtra, false);
            // navigate to connection settings
            navigateToSettings(true);
        }
    }

    /**
     * @see UiScProfilesOvView.ProfilesOvListener#onProfileChanged(UiScProfilesOvView, boolean)
     */
    @Override
    public final void onProfileChanged(UiScProfilesOvView source, boolean checked)
    {
        if (source == profilesView)
        {
            final SafetechBaseScreen state = getSettings();
            if (null != state)
            {
                // The profile is applied from the checked flag only when a state is loaded. Events
                // from other views are ignored.
                commitState(state, checked);
            }
        }
    }

    /**
     * @see BaseDeviceSettingsFragment#onActivityResult(int, int, ResultData)
     */
    @Override
    protected final boolean onActivityResult(int request, int result, ResultData data)
    {
        // The waiting state is cleared for every outcome, including cancel.
        if (request == getRequestCode(firmwareUpdateRequest))
        {
            // stop waiting
            waitingForResult = false;
            if (result == Activity.RESULT_OK)
            {
                final SafetechBaseScreen state = getSettings();
                // Only a SafetechPairingScreen marks the firmware update. The flag is set even
                // when the refresh below is skipped, so the next bind still shows the success
                // dialog.
                if (state instanceof SafetechPairingScreen)
                {
                    // set firmware update and refresh status
                    getExtras().putFlag(firmwareUpdateExtra, true);
                    final SafetechPairingScreen device = (SafetechPairingScreen) state;
                    if (device.startUpgrade()) // if ok, also trigger updates immediately
                    {
                        commitState(state, true);
                    }
                }
            }
            return true;
        }
        // This request belongs to the display wheel opened from displayButton. The device is
        // updated only when setRotation reports a change.
        if (request == getRequestCode(profileRequest))
        {
            // react on screen rotation
            // stop waiting
            waitingForResult = false;
            if (result == Activity.RESULT_OK)
            {
                final WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                if (null != selection)
                {
                    final SafetechBaseScreen state = getSettings();
                    if (null != state)
                    {
                        if (state.setRotation(selection.getValue(0)))
                        {
                            commitState(state, true);
                        }
                    }
                }
            }
            return true;
        }
        return super.onActivityResult(request, result, data);
    }

    @Override
    public final ResourceRef getFilter()
    {
        // The filter uses RequestIds.variant1, which neither request code in this class uses.
        return screenId;
    }

    /**
     * @see BaseDeviceSettingsFragment#getLayoutId()
     */
    @Override
    protected final int getLayoutId()
    {
        return Layouts.lay_v2019_sc_settings_safetech;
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
            if (v == connectionSettingsButton)
            {
                // navigate to connection settings immediately
                navigateToSettings(false);
            }
            else if (v == firmwareUpdateButton)
            {
                // firmware update
                final MessageDialog dialog = new MessageDialog();
                dialog.setTitle(StringIds.devicesettings_common_prompt_firmwareupdate_title);
                dialog.setMessage(StringIds.devicesettings_safetech_prompt_firmwareupdate_guide);
                dialog.setPositiveButton(StringIds.devicesettings_safetech_prompt_firmwareupdate_confirm);
                dialog.setCancelable();

                dialog.show(getHost(), firmwareUpdateRequest, DialogButton.drPositive);
            }
            else if (v == selfLearningButton)
            {
                // set self-learning on
                final AbstractDevice device = getDevice();
                if (device instanceof WifiDevice)
                {
                    // The self-learning page is started without a request code, so no result for
                    // it reaches onActivityResult.
                    SelfLearningPage.startFromContext(getContext(), (WifiDevice) device);
                }
                else
                {
                    // show online information and set pending back to false
                    waitingForResult = false;
                    // Non-WifiDevice devices get only the hint, and any waiting state is released
                    // first.
                    SelfLearningPage.showOnlineOnlyHint(getContext());
                }
            }
            else if (v == displayButton)
            {
                // rotate the display
                final SafetechBaseScreen state = getSettings();
                // The display wheel opens only when a state is loaded.
                if (null != state)
                {
                    final DisplayValue screen = state.getReason();
                    showWheel(profileRequest, screen, StringIds.devicesettings_safetech_button_rotatedisplay);
                }
            }
        }
    }
}
