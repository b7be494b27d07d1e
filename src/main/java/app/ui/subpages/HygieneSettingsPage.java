/*
 * Hygiene settings page where ten buttons in two columns edit five settings for two water
 * circuits: temperature, flush interval, flush volume, cyclic flush and flush time. bindViews maps
 * the physical buttons to logical fields, swapping the columns when isHygienemodul is true, and
 * then colors, activates and enables them. Every later step works only on the logical fields. A
 * tap opens a wheel seeded from HygieneSettings. onActivityResult writes the first selected value
 * back through the matching setter and redraws when that setter returns true.
 */
package app.ui.subpages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hygiene.flush.HygieneSettings;
import app.resources.ColorResources;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsTextView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;

public class HygieneSettingsPage extends BaseSettingsPage {

    /**
     * Wheel request codes 3598 to 3607, one per logical button in order. All stay below the base
     * save-dialog code 3616, which therefore reaches the default branch.
     */
    private static final int REQUEST_WHEEL_MAX_TEMP = 3598;

    private static final int REQUEST_WHEEL_MIN_TEMP = 3599;

    private static final int REQUEST_WHEEL_FLUSH_INTERVAL_1 = 3600;

    private static final int REQUEST_WHEEL_FLUSH_INTERVAL_2 = 3601;

    private static final int REQUEST_WHEEL_FLUSH_VOLUME_1 = 3602;

    private static final int REQUEST_WHEEL_FLUSH_VOLUME_2 = 3603;

    private static final int REQUEST_WHEEL_CYCLE_TIME_1 = 3604;

    private static final int REQUEST_WHEEL_CYCLE_TIME_2 = 3605;

    private static final int REQUEST_WHEEL_FLUSH_TIME_1 = 3606;

    private static final int REQUEST_WHEEL_FLUSH_TIME_2 = 3607;

    /**
     * maxTemperatureButton and the fields ending in 1 form the blue column gated by hasColdWater.
     * minTemperatureButton and those ending in 2 form the red column gated by hasWarmWater. Each
     * field holds whichever physical view bindViews mapped to it.
     */
    private CsButton maxTemperatureButton;

    private CsButton minTemperatureButton;

    private CsButton flushInterval1Button;

    private CsButton flushInterval2Button;

    private CsButton flushVolume1Button;

    private CsButton flushVolume2Button;

    private CsButton cyclic1Button;

    private CsButton cyclic2Button;

    private CsButton flushTime1Button;

    private CsButton flushTime2Button;

    public HygieneSettingsPage(UiSubpageActivity subpage) {
        super(subpage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_sc_settings_hygiene;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void bindViews() {
        // The headline view is kept local; its HTML text is set from getHygienemodulTitle once the
        // column mapping is done.
        CsTextView hygieneHeadline = findCsTextView(Ids.tvScSettingsHygieneHeadline);

        // The temperature row is visible only when isHygienemodul is true, the same flag that
        // swaps the columns below.
        CsViewUtils.setVisible(findLinearLayout(Ids.llScSettingsHygieneTemperature),
                getSettings().isHygienemodul());

        // Local references to the physical views by layout id; they reach the fields only through
        // the mapping below.
        CsButton maxTempBtn = findButton(Ids.btnScSettingsHygieneTemperature1);
        CsButton minTempBtn = findButton(Ids.btnScSettingsHygieneTemperature2);
        CsButton flushInterval1Btn = findButton(Ids.btnScSettingsHygieneFlushInterval1);
        CsButton flushInterval2Btn = findButton(Ids.btnScSettingsHygieneFlushInterval2);
        CsButton flushVolume1Btn = findButton(Ids.btnScSettingsHygieneFlushVolume1);
        CsButton flushVolume2Btn = findButton(Ids.btnScSettingsHygieneFlushVolume2);
        CsButton cyclic1Btn = findButton(Ids.btnScSettingsHygieneCyclic1);
        CsButton cyclic2Btn = findButton(Ids.btnScSettingsHygieneCyclic2);
        CsButton flushTime1Btn = findButton(Ids.btnScSettingsHygieneFlushTime1);
        CsButton flushTime2Btn = findButton(Ids.btnScSettingsHygieneFlushTime2);

        HygieneSettings settings = getSettings();
        // the two button columns change places when the settings ask for it
        if (settings.isHygienemodul()) {
            // Example: with isHygienemodul true, the view btnScSettingsHygieneTemperature2 becomes
            // maxTemperatureButton. It is then colored blue, follows hasColdWater, and a tap on it
            // opens REQUEST_WHEEL_MAX_TEMP.
            maxTemperatureButton = minTempBtn;
            minTemperatureButton = maxTempBtn;
            flushInterval1Button = flushInterval2Btn;
            flushInterval2Button = flushInterval1Btn;
            flushVolume1Button = flushVolume2Btn;
            flushVolume2Button = flushVolume1Btn;
            cyclic1Button = cyclic2Btn;
            cyclic2Button = cyclic1Btn;
            flushTime1Button = flushTime2Btn;
            flushTime2Button = flushTime1Btn;
        } else {
            // Without the flag each field maps straight to the view of the same position.
            maxTemperatureButton = maxTempBtn;
            minTemperatureButton = minTempBtn;
            flushInterval1Button = flushInterval1Btn;
            flushInterval2Button = flushInterval2Btn;
            flushVolume1Button = flushVolume1Btn;
            flushVolume2Button = flushVolume2Btn;
            cyclic1Button = cyclic1Btn;
            cyclic2Button = cyclic2Btn;
            flushTime1Button = flushTime1Btn;
            flushTime2Button = flushTime2Btn;
        }
        // Colors go by logical field, so after a swap the physical columns trade colors too.
        CsViewUtils.setTextColor(getContext(), ColorResources.clr_text_blue, maxTemperatureButton, flushInterval1Button,
                flushVolume1Button, cyclic1Button, flushTime1Button);
        CsViewUtils.setTextColor(getContext(), ColorResources.clr_text_red, minTemperatureButton, flushInterval2Button,
                flushVolume2Button, cyclic2Button, flushTime2Button);
        hygieneHeadline.setHtml(settings.getHygienemodulTitle(getContext()));
        // Activation is set per column: the blue column by hasColdWater and the red column by
        // hasWarmWater.
        CsViewUtils.setActive(settings.hasColdWater(getContext()), maxTemperatureButton, flushInterval1Button,
                flushVolume1Button, cyclic1Button, flushTime1Button);
        CsViewUtils.setActive(settings.hasWarmWater(getContext()), minTemperatureButton, flushInterval2Button,
                flushVolume2Button, cyclic2Button, flushTime2Button);

        // Enabling follows only isConnected, for all ten buttons, whichever column is active.
        CsViewUtils.setEnabled(settings.isConnected(), maxTemperatureButton, minTemperatureButton,
                flushInterval1Button, flushInterval2Button, flushVolume1Button, flushVolume2Button, cyclic1Button,
                cyclic2Button, flushTime1Button, flushTime2Button);
        // All ten logical buttons share this page as listener, and onClick tells them apart by
        // identity.
        CsViewUtils.setOnClickListener(this, maxTemperatureButton, minTemperatureButton, flushInterval1Button,
                flushInterval2Button, flushVolume1Button, flushVolume2Button, cyclic1Button, cyclic2Button,
                flushTime1Button, flushTime2Button);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void refreshValues() {
        // Every field is dereferenced, so bindViews must have run first; the base onSetup keeps
        // that order.
        HygieneSettings settings = getSettings();
        // Temperature, interval, cyclic and flush-time buttons show the same getter results that
        // onClick passes to the wheel. Flush volumes differ: they show integers from
        // getFlushVolumeCold and getFlushVolumeWarm, while their wheels use the build methods.
        maxTemperatureButton.setValue(settings.getMaxTemperatureValue(getContext()));
        minTemperatureButton.setValue(settings.getMinTemperatureValue(getContext()));
        flushInterval1Button.setValue(settings.buildStagnationDaysOldValue(getContext()));
        flushInterval2Button.setValue(settings.buildStagnationDaysNewValue(getContext()));
        setIntValue(flushVolume1Button, settings.getFlushVolumeCold());
        setIntValue(flushVolume2Button, settings.getFlushVolumeWarm());
        cyclic1Button.setValue(settings.buildAtHomeCountValue(getContext()));
        cyclic2Button.setValue(settings.buildAwayCountValue(getContext()));
        flushTime1Button.setValue(settings.buildFlushTimeColdValue());
        flushTime2Button.setValue(settings.buildFlushTimeWarmValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View view) {
        // Picks the request code, wheel contents and title for the tapped logical button. Both
        // columns of a row share one title, except the temperature pair, which has separate max
        // and min titles.
        HygieneSettings settings = getSettings();
        int request = -1;
        DisplayValue values = null;
        int stringResId = 0;
        // Example: tapping flushVolume2Button opens request 3603 with buildFlushVolumeWarmValue
        // and the StopFlushingVolume title; the result then goes to setFlushVolumeWarmIndex.
        if (view == maxTemperatureButton) {
            request = REQUEST_WHEEL_MAX_TEMP;
            values = settings.getMaxTemperatureValue(getContext());
            stringResId = StringIds.maxTemperatur;
        } else if (view == minTemperatureButton) {
            request = REQUEST_WHEEL_MIN_TEMP;
            values = settings.getMinTemperatureValue(getContext());
            stringResId = StringIds.minTemperatur;
        } else if (view == flushInterval1Button) {
            request = REQUEST_WHEEL_FLUSH_INTERVAL_1;
            values = settings.buildStagnationDaysOldValue(getContext());
            stringResId = StringIds.StagnationFlushing;
        } else if (view == flushInterval2Button) {
            request = REQUEST_WHEEL_FLUSH_INTERVAL_2;
            values = settings.buildStagnationDaysNewValue(getContext());
            stringResId = StringIds.StagnationFlushing;
        } else if (view == flushVolume1Button) {
            request = REQUEST_WHEEL_FLUSH_VOLUME_1;
            values = settings.buildFlushVolumeColdValue(getContext());
            stringResId = StringIds.StopFlushingVolume;
        } else if (view == flushVolume2Button) {
            request = REQUEST_WHEEL_FLUSH_VOLUME_2;
            values = settings.buildFlushVolumeWarmValue(getContext());
            stringResId = StringIds.StopFlushingVolume;
        } else if (view == cyclic1Button) {
            request = REQUEST_WHEEL_CYCLE_TIME_1;
            values = settings.buildAtHomeCountValue(getContext());
            stringResId = StringIds.CyclicFlush;
        } else if (view == cyclic2Button) {
            request = REQUEST_WHEEL_CYCLE_TIME_2;
            values = settings.buildAwayCountValue(getContext());
            stringResId = StringIds.CyclicFlush;
        } else if (view == flushTime1Button) {
            request = REQUEST_WHEEL_FLUSH_TIME_1;
            values = settings.buildFlushTimeColdValue();
            stringResId = StringIds.StopFlushingTime;
        } else if (view == flushTime2Button) {
            request = REQUEST_WHEEL_FLUSH_TIME_2;
            values = settings.buildFlushTimeWarmValue();
            stringResId = StringIds.StopFlushingTime;
        }
        // request stays -1 for a view that is none of the ten buttons, so no wheel opens.
        if (request != -1) {
            showWheel(request, values, stringResId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every case follows the same steps: act only on RESULT_OK, read the WheelSelection, and
        // pass its first column value to one setter. wasApplied is set only when the selection is
        // non-null and the setter returns true.
        boolean wasApplied = false;
        switch (requestCode) {
            // Each code maps back to the logical button that started it, so after a column swap
            // the value still reaches the setter for that logical side.
            case REQUEST_WHEEL_MAX_TEMP:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setMaxTemperatureIndex(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_MIN_TEMP:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setMinTemperatureIndex(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_FLUSH_INTERVAL_1:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setStagnationDaysOldIndex(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_FLUSH_INTERVAL_2:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setStagnationDaysNewIndex(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_FLUSH_VOLUME_1:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setFlushVolumeColdIndex(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_FLUSH_VOLUME_2:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setFlushVolumeWarmIndex(selection.getValue(0));
                }
                break;
            // The cyclic cases pass the value to setAtHomeCount and setAwayCount, the setters
            // paired with the buildAtHomeCountValue and buildAwayCountValue wheels.
            case REQUEST_WHEEL_CYCLE_TIME_1:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setAtHomeCount(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_CYCLE_TIME_2:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setAwayCount(selection.getValue(0));
                }
                break;
            // Flush-time results go to setFlushTimeBaseCold and setFlushTimeBaseWarm, matching the
            // blue and red columns.
            case REQUEST_WHEEL_FLUSH_TIME_1:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setFlushTimeBaseCold(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_FLUSH_TIME_2:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setFlushTimeBaseWarm(selection.getValue(0));
                }
                break;
            default:
                // Codes outside 3598 to 3607, including the base save-dialog code, are handled by
                // BaseSettingsPage and skip the redraw below.
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
        // Redrawing only when a setter returns true leaves the buttons untouched after a cancelled
        // or refused pick.
        if (wasApplied) {
            refreshValues();
        }
    }
}
