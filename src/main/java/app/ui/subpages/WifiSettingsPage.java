/*
 * Settings page for the Wi-Fi network and water-hardness values. bindViews only looks up five
 * buttons and registers clicks. refreshValues sets their enabled and active state, applies a
 * default hardness unit when none is known, and fills in units and displayed values. The Wi-Fi
 * button opens the WLAN search subpage and shows the returned SSID. The other four buttons open
 * wheels whose first selected value is written back through a HygieneSettings setter, with a
 * redraw only when the setter returns true.
 */
package app.ui.subpages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.device.type.WaterHardnessUnit;
import app.hygiene.flush.HygieneSettings;
import app.resources.IntegerRes;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.util.AndroidUtil;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;

public class WifiSettingsPage extends BaseSettingsPage {

    /**
     * Request codes 3598 to 3602: 3598 is the WLAN search subpage and the rest are wheels. All
     * stay below the base save-dialog code 3616.
     */
    private static final int REQUEST_SEARCH_WIFI_SSID = 3598;

    private static final int REQUEST_WHEEL_WIFI_HARDNESS_IN = 3599;

    private static final int REQUEST_WHEEL_WIFI_HARDNESS_OUT = 3600;

    private static final int REQUEST_WHEEL_WIFI_HARDNESS_UNIT = 3601;

    private static final int REQUEST_WHEEL_VOL_WARNING_VALUE = 3602;

    private CsButton wifiButton;

    private CsButton waterHardnessInButton;

    private CsButton waterHardnessOutButton;

    private CsButton waterHardnessUnitButton;

    private CsButton volWarningValueButton;

    public WifiSettingsPage(UiSubpageActivity subpage) {
        super(subpage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_sc_settings_wiflow;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void bindViews() {
        // findView results are cast straight to CsButton, so each id must refer to a CsButton in
        // lay_sc_settings_wiflow.
        wifiButton = (CsButton) findView(Ids.btnScSettingsWiflowWifi);
        waterHardnessInButton = (CsButton) findView(Ids.btnScSettingsWiflowWaterHardnessIn);
        waterHardnessOutButton = (CsButton) findView(Ids.btnScSettingsWiflowWaterHardnessOut);
        waterHardnessUnitButton = (CsButton) findView(Ids.btnScSettingsWiflowWaterHardnessUnit);
        volWarningValueButton = (CsButton) findView(Ids.btnScSettingsWiflowVolWarningValue);

        CsViewUtils.setOnClickListener(this, wifiButton, waterHardnessInButton, waterHardnessOutButton,
                waterHardnessUnitButton, volWarningValueButton);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void refreshValues() {
        HygieneSettings settings = getSettings();
        // Unlike the other settings pages, enabled state is set on every refresh, not in
        // bindViews.
        boolean isBle = settings.isConnected();

        // waterHardnessOutButton is left out of setEnabled. Its state comes only from setActive,
        // which needs both the connection and hasPressureWarning.
        CsViewUtils.setEnabled(settings.isConnected(), wifiButton, waterHardnessInButton,
                waterHardnessUnitButton, volWarningValueButton);
        CsViewUtils.setActive(isBle && settings.hasPressureWarning(), waterHardnessOutButton);

        // The fallback passed to getIntegerOr is the ordinal of whDh. This write happens inside
        // refreshValues, and the region is read again below after it.
        if (settings.getWaterHardnessRegion() == WaterHardnessUnit.whUnknown) {
            // no water hardness unit known yet: apply the configured default unit
            settings.setWaterHardnessUnit(AndroidUtil.getIntegerOr(getContext(),
                    IntegerRes.config_syr_integer_unit_water_hardness, WaterHardnessUnit.whDh.ordinal()));
        }

        // The region's label resource serves as the unit of both hardness buttons and, resolved to
        // text, as the value of the unit button.
        int waterUnit = settings.getWaterHardnessRegion().getLabelRes();
        waterHardnessInButton.setUnit(waterUnit);
        waterHardnessOutButton.setUnit(waterUnit);
        waterHardnessUnitButton.setValue(getStringResource(waterUnit));
        wifiButton.setValue(settings.getDisplayName());
        // The raw-hardness button shows getCartridgeCapacity and the soft-hardness button shows
        // getCartridgeCapacityLevel.
        waterHardnessInButton.setValue(settings.getCartridgeCapacity());
        waterHardnessOutButton.setValue(settings.getCartridgeCapacityLevel());
        volWarningValueButton.setValue(settings.getPressureSummary(getContext()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View view) {
        // A null view is ignored; otherwise the method picks a request code, wheel data and title
        // for a wheel button.
        if (view != null) {
            HygieneSettings settings = getSettings();

            int request = -1;
            DisplayValue values = null;
            int stringResId = 0;
            if (view == wifiButton) {
                // The Wi-Fi button starts the WLAN search subpage for a result and leaves request
                // at -1, so no wheel is shown.
                UiSubpageActivity.startPage(getActivity(), UiSubpageActivity.SubpageId.sptConnectSearchWlan,
                        REQUEST_SEARCH_WIFI_SSID);
            } else if (view == waterHardnessInButton) {
                request = REQUEST_WHEEL_WIFI_HARDNESS_IN;
                values = settings.buildCapacityBar(getContext());
                stringResId = StringIds.RawWaterHardness;
            } else if (view == waterHardnessOutButton) {
                request = REQUEST_WHEEL_WIFI_HARDNESS_OUT;
                values = settings.buildYBar(getContext());
                stringResId = StringIds.SoftWaterHardness;
            } else if (view == waterHardnessUnitButton) {
                request = REQUEST_WHEEL_WIFI_HARDNESS_UNIT;
                values = settings.buildWaterHardnessBarWithUnits(getContext());
                stringResId = StringIds.WaterHardnessUnit;
            } else if (view == volWarningValueButton) {
                request = REQUEST_WHEEL_VOL_WARNING_VALUE;
                values = settings.buildIntervalBar(getContext());
                stringResId = StringIds.CartridgeCapacityWarningValue;
            }
            if (request != -1) {
                showWheel(request, values, stringResId);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Wheel cases apply the first selected value only on RESULT_OK with a non-null selection,
        // and set wasApplied from the setter's result. The two hardness level setters also take
        // the context.
        boolean wasApplied = false;
        switch (requestCode) {
            case REQUEST_SEARCH_WIFI_SSID:
                // The null check covers a result arriving before bindViews has run. The SSID is
                // read from the returned data. It is shown on the button but not
                // written to the settings, and there is no refresh. A later refreshValues replaces
                // it with settings.getDisplayName().
                if (resultCode == Activity.RESULT_OK && wifiButton != null) {
                    String ssid = data.getStringExtra("wlanSsid");
                    wifiButton.setValue(ssid);
                }
                return;
            case REQUEST_WHEEL_WIFI_HARDNESS_IN:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null
                            && getSettings().setLevel(getContext(), selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_WIFI_HARDNESS_OUT:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null
                            && getSettings().setSecondLevel(getContext(), selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_WIFI_HARDNESS_UNIT:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setWaterHardnessUnit(selection.getValue(0));
                }
                break;
            case REQUEST_WHEEL_VOL_WARNING_VALUE:
                if (resultCode == Activity.RESULT_OK) {
                    WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);
                    wasApplied = selection != null && getSettings().setAlarmThreshold(selection.getValue(0));
                }
                break;
            default:
                // Other codes, including the base save-dialog code 3616, go to BaseSettingsPage
                // without the redraw.
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
        // Only a setter that returns true triggers refreshValues, which also reruns the
        // enabled-state and default-unit logic.
        if (wasApplied) {
            refreshValues();
        }

    }

}
