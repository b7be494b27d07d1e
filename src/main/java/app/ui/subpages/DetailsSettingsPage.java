/*
 * Details settings page for leakage levels, absence time limits, stagnation, flushing and the
 * shut-off valve. It enables the controls only while connected and shows each group according to a
 * HygieneSettings device flag. A tap does one of three things: it opens a value wheel through
 * showWheel, opens a date or time wheel via CsWheelViewActivity2, or clears a date directly. A
 * chosen value comes back in onActivityResult and is written through one HygieneSettings setter,
 * and refreshValues redraws only when that setter returns true. The shut-off-valve list writes the
 * absence flag directly on a user long press.
 */
package app.ui.subpages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.hygiene.flush.HygieneSettings;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelDateDialog;
import app.text.wheel.WheelSelection;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsActionList;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;

import java.util.Date;

public class DetailsSettingsPage extends BaseSettingsPage implements CsActionList.ActionListener {

    /**
     * Request codes 3598 to 3605, one per editable value, not in declaration order. All stay below
     * the base save-dialog code 3616, so that code reaches the default branch of onActivityResult.
     */
    private static final int REQUEST_WHEEL_LEAKAGE_DAY = 3598;

    private static final int REQUEST_WHEEL_LEAKAGE_TIME = 3600;

    private static final int REQUEST_WHEEL_LEAKAGE_HOLIDAY = 3599;

    private static final int REQUEST_WHEEL_TIME_LIMIT_START = 3601;

    private static final int REQUEST_WHEEL_TIME_LIMIT_END = 3602;

    private static final int REQUEST_WHEEL_STAGNATION = 3603;

    private static final int REQUEST_WHEEL_FLUSHING_DURATION = 3604;

    private static final int REQUEST_WHEEL_FLUSHING_TIME_LIMIT = 3605;

    /**
     * View references assigned in bindViews. They are null until onSetup has passed
     * checkServerReady, and onClick compares views against them by identity.
     */
    private CsButton homeLeakageButton;

    private CsButton timeLeakageButton;

    private CsButton holidayLeakageButton;

    private RelativeLayout timeLimitStartLayout;

    private TextView timeLimitStartText;

    private TextView timeLimitEndText;

    private RelativeLayout timeLimitEndLayout;

    private CsButton timeLimitStartDeleteButton;

    private CsButton timeLimitEndDeleteButton;

    private CsButton stagnationButton;

    private CsButton flushingDurationButton;

    private RelativeLayout flushingTimeLayout;

    private TextView flushingTimeText;

    private CsButton flushingTimeDeleteButton;

    /**
     * Selection list for the shut-off valve. bindViews preselects it, and onSelectionChanged turns
     * user long presses on it into the absence flag.
     */
    private CsActionList shutOffValveList;

    public DetailsSettingsPage(UiSubpageActivity subpage) {
        super(subpage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_sc_normal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void bindViews() {

        // Group containers fetched here are used only for visibility and are not kept in fields.
        LinearLayout homeLeakageLayout = findLinearLayout(Ids.llScDetailsHomeLeakage);
        LinearLayout timeLeakageLayout = findLinearLayout(Ids.llScDetailsTimeLeakage);
        LinearLayout holidayLeakageLayout = findLinearLayout(Ids.llScDetailsAwayLeakage);
        LinearLayout timeLimitLayout = findLinearLayout(Ids.llScDetailsTimeLimit);
        LinearLayout stagnationLayout = findLinearLayout(Ids.llScDetailsStagnation);
        LinearLayout flushingDurationLayout = findLinearLayout(Ids.llScDetailsFlushingDuration);
        LinearLayout shutOffValveLayout = findLinearLayout(Ids.llScDetailsShutOffValve);
        RelativeLayout flushAtLayout = findRelativeLayout(Ids.rlScDetailsFlushAt);
        ImageView holidayLeakageIcon = findImageView(Ids.ivScDetailsHolidayLeakageTimer);

        homeLeakageButton = findButton(Ids.btnScDetailsHomeLeakage);
        timeLeakageButton = findButton(Ids.btnScDetailsTimeLeakage);
        holidayLeakageButton = findButton(Ids.btnScDetailsHolidayLeakage);
        timeLimitStartLayout = findRelativeLayout(Ids.rlScDetailsTimeLimitStart);
        timeLimitStartText = findTextView(Ids.tvScDetailsTimeLimitStart);
        timeLimitEndText = findTextView(Ids.tvScDetailsTimeLimitEnd);
        timeLimitEndLayout = findRelativeLayout(Ids.rlScDetailsTimeLimitEnd);
        timeLimitStartDeleteButton = findButton(Ids.btnScDetailsTimeLimitStartDelete);
        timeLimitEndDeleteButton = findButton(Ids.btnScDetailsTimeLimitEndDelete);
        stagnationButton = findButton(Ids.btnScDetailsStagnation);
        flushingDurationButton = findButton(Ids.btnScDetailsFlushingDuration);
        flushingTimeLayout = findRelativeLayout(Ids.rlScDetailsFlushingTime);
        flushingTimeText = findTextView(Ids.tvScDetailsFlushingTime);
        flushingTimeDeleteButton = findButton(Ids.btnScDetailsFlushingTimeDelete);
        shutOffValveList = findActionList(Ids.alScDetailsShutOffValve);

        // Every editable control, including the text views inside the time-limit and flushing-time
        // rows, is disabled when the device is not connected.
        HygieneSettings settings = HygieneSettings.getInstance(getContext());
        CsViewUtils.setEnabled(settings.isConnected(), homeLeakageButton, timeLeakageButton,
                holidayLeakageButton, timeLimitStartLayout, timeLimitStartText, timeLimitEndText, timeLimitEndLayout,
                timeLimitStartDeleteButton, timeLimitEndDeleteButton, stagnationButton, flushingDurationButton,
                flushingTimeLayout, flushingTimeText, flushingTimeDeleteButton, shutOffValveList);

        // Each group is shown only when the flag next to it is true. The stagnation,
        // flushing-duration and flush-at groups all share the isOldHygienemodul result.
        CsViewUtils.setVisible(homeLeakageLayout, settings.isSafeTType());
        CsViewUtils.setVisible(timeLeakageLayout, settings.isSafeTModel());
        CsViewUtils.setVisible(holidayLeakageLayout, settings.isSafeTVariant());
        CsViewUtils.setVisible(holidayLeakageIcon, settings.hasSaltWarning());
        CsViewUtils.setVisible(timeLimitLayout, settings.isSafeTFamily());
        boolean hygieneOld = settings.isOldHygienemodul();
        CsViewUtils.setVisible(stagnationLayout, hygieneOld);
        CsViewUtils.setVisible(flushingDurationLayout, hygieneOld);
        CsViewUtils.setVisible(flushAtLayout, hygieneOld);
        CsViewUtils.setVisible(shutOffValveLayout, settings.hasMaintenanceDue());
        // Position 0 is preselected when a leakage warning is reported, 1 otherwise.
        shutOffValveList.setSelected(settings.hasLeakageWarning() ? 0 : 1);

        // The text views are enabled with their rows but get no listener; onClick matches the row
        // layouts instead.
        CsViewUtils.setOnClickListener(this, homeLeakageButton, timeLeakageButton, holidayLeakageButton,
                timeLimitStartLayout, timeLimitStartDeleteButton, timeLimitEndLayout, timeLimitEndDeleteButton,
                stagnationButton, flushingDurationButton, flushingTimeLayout, flushingTimeDeleteButton);

        // The action list reports through onSelectionChanged rather than onClick.
        shutOffValveList.setActionListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void refreshValues() {
        HygieneSettings settings = getSettings();
        // The home and away levels are computed with the context and shown as integers through
        // setIntValue.
        setIntValue(homeLeakageButton, settings.getScaledSignalLevel(getContext()));
        // The raw value is divided by 60.0, so a raw value of 150 is shown as 2.5.
        timeLeakageButton.setValue(settings.getRawValue() / 60.0d);
        setIntValue(holidayLeakageButton, settings.getAwayLevel(getContext()));
        // The start and end rows show the leakage and valve summary strings from the settings.
        timeLimitStartText.setText(settings.getLeakageSummary(getContext()));
        timeLimitEndText.setText(settings.getValveSummary(getContext()));
        stagnationButton.setValue(settings.getIntervalMinutes());
        flushingDurationButton.setValue(settings.getPeriodDays());
        flushingTimeText.setText(settings.getHardnessSummary(getContext()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View view) {
        // request stays -1 for taps that do not open a generic value wheel, and the final check
        // then skips showWheel.
        HygieneSettings settings = HygieneSettings.getInstance(getContext());
        int request = -1;
        DisplayValue values = null;
        int stringResId = 0;
        if (view == homeLeakageButton) {
            // Value-wheel buttons each collect three things for showWheel: a request code, the
            // DisplayValue built by the settings, and a title string.
            request = REQUEST_WHEEL_LEAKAGE_DAY;
            values = settings.buildScaledBar(getContext());
            stringResId = StringIds.AtHomeLevel;
        } else if (view == timeLeakageButton) {
            request = REQUEST_WHEEL_LEAKAGE_TIME;
            values = settings.buildFlowBar();
            stringResId = StringIds.zeitleckage;
        } else if (view == holidayLeakageButton) {
            request = REQUEST_WHEEL_LEAKAGE_HOLIDAY;
            values = settings.buildSecondScaledBar(getContext());
            stringResId = StringIds.AwayLevel;
        } else if (view == timeLimitStartLayout) {
            // The time-limit rows open the date-and-time dialog from showTimeWheel and leave
            // request at -1. A null from getFirstAbsenceDate(true) is replaced there by the device
            // date.
            showTimeWheel(REQUEST_WHEEL_TIME_LIMIT_START, settings.getFirstAbsenceDate(true), StringIds.startzeit,
                    settings);
        } else if (view == timeLimitStartDeleteButton) {
            // Clearing passes null with false, and the page is redrawn only if the setter returns
            // true. The return skips the wheel step.
            if (settings.setFirstAbsenceDate(null, false)) {
                refreshValues();
            }
            return;
        } else if (view == timeLimitEndLayout) {
            showTimeWheel(REQUEST_WHEEL_TIME_LIMIT_END, settings.getLastAbsenceDate(true), StringIds.endzeit, settings);
        } else if (view == timeLimitEndDeleteButton) {
            if (settings.setLastAbsenceDate(null, false)) {
                refreshValues();
            }
            return;
        } else if (view == stagnationButton) {
            request = REQUEST_WHEEL_STAGNATION;
            values = settings.buildVolumeBar();
            stringResId = StringIds.stagnation;
        } else if (view == flushingDurationButton) {
            request = REQUEST_WHEEL_FLUSHING_DURATION;
            values = settings.buildPeriodDaysValue();
            stringResId = StringIds.spueldauer;
        } else if (view == flushingTimeLayout) {
            // Flushing time uses a time-only dialog with a 5-minute step, seeded from
            // getLastDate(true). It has no minimum-date limit, unlike the time-limit rows.
            WheelDateDialog dialog = new WheelDateDialog();
            dialog.setShowDate(false);
            dialog.setMinuteStep(5);
            dialog.setDate(settings.getLastDate(true));
            dialog.setTitle(StringIds.spuelenum);
            CsWheelViewActivity2.start(getActivity(), REQUEST_WHEEL_FLUSHING_TIME_LIMIT, dialog);
            return;
        } else if (view == flushingTimeDeleteButton) {
            if (settings.setLastDate(null, false)) {
                refreshValues();
            }
            return;
        }
        // Reached by the value-wheel buttons and the two time-limit rows; only the wheel buttons
        // have set request.
        if (request != -1) {
            showWheel(request, values, stringResId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case acts only on RESULT_OK. It reads the returned selection and applies its first
        // value, or the dialog's date, through one setter. A null selection or a setter returning
        // false leaves wasApplied false and skips the redraw.
        boolean wasApplied = false;
        switch (requestCode) {
            case REQUEST_WHEEL_LEAKAGE_DAY:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && HygieneSettings.getInstance(getContext())
                            .setMaxLevel(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_LEAKAGE_HOLIDAY:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && HygieneSettings.getInstance(getContext())
                            .setNextPeriod(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_LEAKAGE_TIME:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && HygieneSettings.getInstance(getContext())
                            .setTimeLevel(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_TIME_LIMIT_START:
                if (resultCode == Activity.RESULT_OK) {
                    // For date requests readSelection returns the WheelDateDialog started earlier,
                    // so it is cast back to read the picked date. The setter gets true here, while
                    // the delete buttons pass null with false.
                    WheelDateDialog dialog = (WheelDateDialog) CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = dialog != null && HygieneSettings.getInstance(getContext())
                            .setFirstAbsenceDate(dialog.getDate(), true);
                }
                break;
            case REQUEST_WHEEL_TIME_LIMIT_END:
                if (resultCode == Activity.RESULT_OK) {
                    WheelDateDialog dialog = (WheelDateDialog) CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = dialog != null && HygieneSettings.getInstance(getContext())
                            .setLastAbsenceDate(dialog.getDate(), true);
                }
                break;
            case REQUEST_WHEEL_STAGNATION:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && HygieneSettings.getInstance(getContext())
                            .setWarningThreshold(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_FLUSHING_DURATION:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && HygieneSettings.getInstance(getContext())
                            .setPeriodDaysIndex(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_FLUSHING_TIME_LIMIT:
                if (resultCode == Activity.RESULT_OK) {
                    WheelDateDialog dialog = (WheelDateDialog) CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = dialog != null && HygieneSettings.getInstance(getContext())
                            .setLastDate(dialog.getDate(), true);
                }
                break;
            default:
                // Unknown codes, including the save-dialog code, go to the base class and return
                // before the redraw check.
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
        if (wasApplied) {
            refreshValues();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSelectionChanged(CsActionList list, int position, boolean longPress, boolean fromUser) {
        // Only a user long press on the shut-off-valve list changes the setting: position 0
        // disables absence, and any other position enables it. Plain or non-user selections are
        // ignored.
        if (longPress && fromUser && list == shutOffValveList) {
            HygieneSettings settings = HygieneSettings.getInstance(getContext());
            settings.setAbsenceEnabled(position != 0);
        }
    }

    /**
     * Builds a date-and-time wheel for an absence boundary. The getDeviceDate value is the start
     * value when maybeTime is null and also the minimum date, so nothing earlier can be picked.
     * Minutes move in steps of 5 and are rounded.
     */
    private final void showTimeWheel(int requestCode, Date maybeTime, int stringResId, HygieneSettings settings) {
        WheelDateDialog dialog = new WheelDateDialog();
        Date defaultValue = settings.getDeviceDate();
        dialog.setDate(maybeTime == null ? defaultValue : maybeTime);
        dialog.setShowDate(true);
        dialog.setMinDate(defaultValue);
        dialog.setLimitToMinDate(true);
        dialog.setMinuteStep(5);
        dialog.setRoundMinutes(true);
        dialog.setTitle(stringResId);
        CsWheelViewActivity2.start(getActivity(), requestCode, dialog);
    }
}
