/*
 * Shows and edits the regeneration and profile settings of a LEX device. launch puts the device
 * into an argument bundle and opens this class as a subpage. applyDevice looks up the views,
 * stores them in fields, shows or hides sections by the state's type and registers this page for
 * clicks, while afterBind refreshes the regeneration button texts from the state. Clicks open a
 * confirm dialog, a wheel or a time picker under one of four request codes, and onActivityResult
 * matches the returned code, updates the state and rebinds. onClick and onProfileChanged compare
 * views by identity with the fields set in applyDevice, so until applyDevice has run, no view
 * matches.
 */
package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.device.dkv.AbstractDevice;
import app.device.dkv.LexStatusBase;
import app.device.dkv.WifiDevice;
import app.device.dkv.DurationFormat.AlarmItem;
import c.a.b.a.h.device.PhaseHolder;
import c.a.b.a.h.device.SelfLearningProvider;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.TimeUtils;
import app.text.wheel.WheelDateDialog;
import app.text.wheel.WheelSelection;
import app.ui.callbacks.RequestIds;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import de.zentedor.syr.connect.sc.ui.view.UiScProfilesOvView;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.result.ResultData;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Settings page for LEX devices
 */
public final class LexSettingsFragment extends SafetechDevicePage<LexStatusBase> implements View.OnClickListener, UiScProfilesOvView.ProfilesOvListener
{
    /** request for the button 'regenerate now' */
    private static final ResourceRef regenerateConfirmRequest = RequestIds.variant1;
    /** request for the regeneration interval */
    private static final ResourceRef intervalWheelRequest = RequestIds.variant2;
    /** request for the regeneration time */
    private static final ResourceRef timeWheelRequest = RequestIds.variant3;
    /** request for self-learning mode */
    private static final ResourceRef selfLearningRequest = RequestIds.variant5;
    /** the filter returned by this page */
    private static final ResourceRef screenId = RequestIds.variant4;
    /** the button that opens the self-learning mode */
    private View selfLearningButton = null;
    /** the button for immediate regeneration */
    private Button regenerateNowButton = null;
    /** the button for the regeneration interval */
    private Button intervalButton = null;
    /** the button for the regeneration time */
    private Button timeButton = null;
    /** the profiles control */
    private UiScProfilesOvView profilesView = null;

    /**
     * Starts the view for the specified device
     *
     * @param context the context to be used
     * @param device the device to show settings for
     */
    public static final void launch(Context context, AbstractDevice device)
    {
        final ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);
        // The device is stored in the bundle before startSubpage, so the started page receives it
        // together with the other arguments.
        BaseDeviceSettingsFragment.putDevice(args, device);
        UiSubpageReflectionActivity.startSubpage(context, LexSettingsFragment.class, args);
    }


    /**
     * @see SafetechDevicePage#toState(AlarmItem)
     */
    @Override
    final LexStatusBase toState(AlarmItem<?> item)
    {
        // Returns null for any item that is not a LexStatusBase, which is why every getSettings()
        // caller in this class checks for null.
        return item instanceof LexStatusBase ? (LexStatusBase) item : null;
    }

    /**
     * @see SafetechDevicePage#afterBind(LexStatusBase)
     */
    @Override
    final void afterBind(LexStatusBase state)
    {
        final Context context = getContext();
        // The regenerate button is enabled only when the device is enabled and the state has no
        // flag set. For example, an enabled device with a flag set gets a disabled button showing
        // the "is running" text.
        final boolean enabled = isDeviceEnabled(state);
        final boolean normal = !state.anyFlagSet();
        CsViewUtils.setEnabled(enabled && normal, regenerateNowButton);
        CsViewUtils.setTextRes(regenerateNowButton, normal ? StringIds.devicesettings_lex_regeneration_startnow : StringIds.devicesettings_lex_regeneration_isrunning);
        // Both texts are formatted by the state, so any state change followed by afterBind updates
        // them without looking up the views again.
        CsViewUtils.setText(intervalButton, state.describeRegeneration(context));
        CsViewUtils.setText(timeButton, state.getRegenerationTimeText(context));
    }


    /**
     * @see SafetechDevicePage#applyDevice(LexStatusBase, boolean)
     */
    @Override
    final void applyDevice(LexStatusBase state, boolean deviceEnabled)
    {
        // This becomes true only for PhaseHolder states, and it drives the visibility of the
        // profiles view and the leakage section.
        boolean isEnabled = false;
        final TextView nameView = (TextView) findView(Ids.tvScSettingsLexDeviceName);
        final View leakageView = findView(Ids.llScSettingsLexSettingsLeakageProtection);
        // These fields are overwritten on every apply, and onClick and onProfileChanged match
        // against the latest values.
        profilesView = (UiScProfilesOvView) findView(Ids.povScSettingsLexProfiles);
        selfLearningButton = findView(Ids.btnScSettingsLexSelflearning);
        regenerateNowButton = (Button) findView(Ids.btnScSettingsLexRegenerateNow);
        intervalButton = (Button) findView(Ids.btnScSettingsLexRegenerationInterval);
        timeButton = (Button) findView(Ids.btnScSettingsLexRegenerationTime);

        final Context context = getContext();
        final AbstractDevice device = getDevice();
        CsViewUtils.setText(nameView, device.getTitle(context));
        if (state instanceof PhaseHolder)
        {
            // The profiles view is filled only when the lookup found it; passing this registers
            // the page as its ProfilesOvListener.
            if (null != profilesView)
            {
                profilesView.setData(deviceEnabled, this, ((PhaseHolder) state).getPhase());
            }
            isEnabled = true;
        }
        // The interval and time buttons follow only deviceEnabled, whatever type the state has.
        CsViewUtils.setEnabledAll(deviceEnabled, intervalButton, timeButton);
        final boolean selfLearningMode = state instanceof SelfLearningProvider;
        CsViewUtils.setVisible(profilesView, isEnabled);
        CsViewUtils.setVisible(selfLearningButton, selfLearningMode);
        // The leakage section shows when either subsection is visible. For example, a
        // SelfLearningProvider that is not a PhaseHolder hides the profiles, shows the
        // self-learning button and keeps the leakage section visible.
        CsViewUtils.setVisible(leakageView, isEnabled || selfLearningMode);
        CsViewUtils.setOnClickListener(this, selfLearningButton, regenerateNowButton, intervalButton, timeButton);
    }


    /**
     * @see UiScProfilesOvView.ProfilesOvListener#onProfileChanged(UiScProfilesOvView, boolean)
     */
    @Override
    public final void onProfileChanged(UiScProfilesOvView source, boolean checked)
    {
        // reload the settings when the profile changed
        if (source == profilesView)
        {
            // The checked flag is ignored; any change from the stored profiles view reloads the
            // page.
            reapplyDevice();
        }
    }

    /**
     * @see SafetechDevicePage#onActivityResult(int, int, ResultData)
     */
    @Override
    protected final boolean onActivityResult(int request, int result, ResultData data)
    {
        // Each handled code returns true even when the result is not RESULT_OK, so a cancelled
        // dialog or wheel never reaches the parent handler.
        if (request == getRequestCode(regenerateConfirmRequest))
        {
            // react on the regeneration request
            if (result == Activity.RESULT_OK)
            {
                final LexStatusBase state = getSettings();
                if (null != state)
                {
                    // The page is re-applied only when isStartNowRequested returns true; otherwise
                    // nothing on screen changes.
                    if (state.isStartNowRequested())
                    {
                        applyDeviceDefault(state);
                    }
                }
            }
            return true;
        }
        if (request == getRequestCode(intervalWheelRequest))
        {
            // react on regeneration interval change
            if (result == Activity.RESULT_OK)
            {
                // A null selection leaves the state untouched.
                final WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                if (null != selection)
                {
                    final LexStatusBase state = getSettings();
                    if (null != state)
                    {
                        // Only the first wheel column is read. The buttons are rebound only when
                        // isRegenerationDay returns true.
                        if (state.isRegenerationDay(selection.getValue(0)))
                        {
                            afterBind(state);
                        }
                    }
                }
            }
            return true;
        }
        if (request == getRequestCode(timeWheelRequest))
        {
            // react on regeneration time change
            if (result == Activity.RESULT_OK)
            {
                // The cast matches the WheelDateDialog that onClick starts under this request
                // code.
                final WheelDateDialog dateDialog = (WheelDateDialog) CsWheelViewActivity2.readSelection(getContext(), data);
                if (null != dateDialog)
                {
                    final LexStatusBase state = getSettings();
                    if (null != state)
                    {
                        // The AtomicIntegers act as out parameters that splitTime fills with the
                        // hour and minute of the picked date.
                        final AtomicInteger hour = new AtomicInteger();
                        final AtomicInteger minute = new AtomicInteger();
                        TimeUtils.splitTime(dateDialog.getDate(), hour, minute, null);
                        // The buttons are rebound only when setRegenerationTime reports a change.
                        if (state.setRegenerationTime(hour.get(), minute.get()))
                        {
                            afterBind(state);
                        }
                    }
                }
            }
            return true;
        }
        if (request == getRequestCode(selfLearningRequest))
        {
            // reload the state after the self-learning page
            if (result == Activity.RESULT_OK)
            {
                // The self-learning page returns here because it was started with
                // selfLearningRequest.
                reapplyDevice();
            }
            return true;
        }
        // Codes not matched above are passed to the parent page.
        return super.onActivityResult(request, result, data);
    }

    @Override
    public final ResourceRef getFilter()
    {
        // The filter uses RequestIds.variant4, which none of the four request codes in this class
        // uses.
        return screenId;
    }

    /**
     * @see SafetechDevicePage#getLayoutId()
     */
    @Override
    protected final int getLayoutId()
    {
        return Layouts.lay_v2019_sc_settings_lex;
    }

    /**
     * Reacts on click events
     *
     * @param v the view that gets clicked
     */
    @Override
    public final void onClick(View v)
    {
        // A null state means toState rejected the item, and then no click has any effect.
        if (null != v)
        {
            final LexStatusBase state = getSettings();
            if (null != state)
            {
                // Clicks are matched by identity against the views stored in the last applyDevice.
                if (v == selfLearningButton)
                {
                    // Self-learning opens only for SelfLearningProvider states. A WifiDevice
                    // starts the page, whose result arrives in the selfLearningRequest branch, and
                    // any other device only shows the online-only hint.
                    if (state instanceof SelfLearningProvider)
                    {
                        final AbstractDevice device = getDevice();
                        if (device instanceof WifiDevice)
                        {
                            SelfLearningPage.start(getHost(), selfLearningRequest, (WifiDevice) device);
                        }
                        else
                        {
                            SelfLearningPage.showOnlineOnlyHint(getContext());
                        }
                    }
                }
                else if (v == regenerateNowButton)
                {
                    // The dialog reports under regenerateConfirmRequest, and onActivityResult acts
                    // on it only for RESULT_OK.
                    MessageDialog dialog = new MessageDialog();
                    dialog.setNegativeButton(StringIds.nein);
                    dialog.setPositiveButton(StringIds.ja);
                    dialog.setTitle(StringIds.devicesettings_lex_prompt_regenerationstart_title);
                    dialog.setMessage(StringIds.devicesettings_lex_prompt_regenerationstart_text);

                    dialog.show(getHost(), regenerateConfirmRequest, DialogButton.drPositive);
                }
                else if (v == intervalButton)
                {
                    // The units come from the state. onActivityResult reads back only the first
                    // column of the chosen value.
                    showWheel(intervalWheelRequest, state.buildIntervalUnits(), StringIds.devicesettings_lex_regeneration_interval);
                }
                else if (v == timeButton)
                {
                    // The picker shows time only, in 24-hour format, with minutes in steps of 5
                    // (0, 5, 10 and so on). It is preset with the date that state.getReason()
                    // returns.
                    final WheelDateDialog dateDialog = new WheelDateDialog();
                    final Date date = state.getReason();
                    dateDialog.setShowDate(false);
                    dateDialog.setShowTime(true);
                    dateDialog.setMinuteStep(5);
                    dateDialog.setDate(date);
                    dateDialog.set24HourFormat(true);
                    dateDialog.setTitle(StringIds.devicesettings_lex_regeneration_time);

                    // Here the wheel takes the numeric code from getRequestCode, and the result is
                    // matched against the same code in onActivityResult.
                    CsWheelViewActivity2.start(getHost(), getRequestCode(timeWheelRequest), dateDialog);
                }
            }
        }
    }
}
