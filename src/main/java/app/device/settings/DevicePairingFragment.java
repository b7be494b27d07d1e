/*
 * A pairing subpage that lists floor sensors, split into paired and available by matching serial
 * numbers against the bound Device's state values. Pairing runs as add or pair button, then
 * prompt, then a wheel of available sensor names, then onSafefloorSelected. That step stores the
 * serial number in extras and commits. The next bindDeviceState reports success if the serial
 * number is now in the paired list. Unpairing runs as row tap, then a confirmation dialog carrying
 * the sensor, then a stored serial number and commit, and the next bind checks the available list.
 * The full sensor list is cached in extras, and the split lists are built once per fragment
 * instance.
 */
package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.result.ResultData;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import c.a.b.a.h.device.Device;
import app.device.dkv.AbstractDevice;
import app.device.dkv.FloorSensor;
import app.device.dkv.WifiDevice;
import app.device.dkv.DurationFormat.AlarmItem;
import app.device.list.PairingAdapter;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.ListUtil;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.text.wheel.items.ValueList;
import app.ui.callbacks.RequestIds;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.syr.connect.ui.activity.dialog.MainpageInfoActivity;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DevicePairingFragment extends BaseDeviceSettingsFragment<Device> implements View.OnClickListener, PairingAdapter.PairingListener {

    /**
     * The pairing and unpair codes hold a pending serial number until the next bind reports on it.
     * EXTRA_PAIRED_LIST holds the full sensor list, paired and available. EXTRA_DEVICE_TO_UNPAIR
     * is stored in the dialog's extras, not the fragment's.
     */
    private static final int EXTRA_PAIRING_CODE    = Ids.intent_extra_id_string_1;
    private static final int EXTRA_UNPAIR_CODE     = Ids.intent_extra_id_string_2;
    private static final int EXTRA_PAIRED_LIST     = Ids.intent_extra_id_data_1;
    private static final int EXTRA_DEVICE_TO_UNPAIR = Ids.intent_extra_id_data_2;

    /**
     * statusRequest here is the prompt shown before the wheel. Its result opens the wheel whatever
     * button closed it.
     */
    private static final ResourceRef statusRequest = RequestIds.variant1;
    private static final ResourceRef selectSafefloorRequest = RequestIds.variant2;
    private static final ResourceRef unpairRequest = RequestIds.variant3;

    private View      infoIcon     = null;
    private Button    addButton    = null;
    private Button    pairDeviceButton = null;
    /**
     * Built on first use and then reused for the life of this instance.
     */
    private PairingDeviceLists pairingLists = null;

    /**
     * Uses the state bound at first call. A null Device puts every sensor in the available list.
     */
    private final PairingDeviceLists getPairingDeviceLists () {
        if (pairingLists == null) {
            pairingLists = new PairingDeviceLists(getContext(), getExtras(), EXTRA_PAIRED_LIST, getSettings());
        }
        return pairingLists;
    }

    private final void showPairingFailure () {
        showMessage(StringIds.devicesettings_safetech_pairing_text_failure);
    }

    /**
     * Does nothing when the bound state is not a Device. The prompt's answer arrives under
     * statusRequest.
     */
    private final void startPairing () {
        Device device = getSettings();
        if (device != null) {
            showPrompt(device.getId(), statusRequest);
        }
    }

    /**
     * Shown with the positive button so the dialog's result comes back to onActivityResult under
     * the given request.
     */
    private final void showPrompt (int text, ResourceRef request) {
        waitingForResult = false;
        createPrompt(text).show(getHost(), request, DialogButton.drPositive);
    }

    public static final void open (Context context, WifiDevice device) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);
        putDevice(args, device);
        UiSubpageReflectionActivity.startSubpage(context, DevicePairingFragment.class, args);
    }

    /**
     * Success means the serial number is now found in the paired list. An empty id also counts as
     * failure.
     */
    private final void onPaired (String id) {
        if (getPairingDeviceLists().isPaired(id)) {
            showMessage(StringIds.devicesettings_safetech_pairing_text_success);
        } else {
            showPairingFailure();
        }
    }

    /**
     * Success means the serial number is now back in the available list.
     */
    private final void onUnpaired (String id) {
        boolean success = getPairingDeviceLists().isAvailable(id);
        showMessage(success ? StringIds.devicesettings_safetech_pairing_text_unpair_success : StringIds.devicesettings_safetech_pairing_text_unpair_failure);
    }

    private static final MessageDialog createPrompt (int text) {
        MessageDialog dialog = new MessageDialog();
        dialog.setTitle(StringIds.devicesettings_safetech_pairing_prompt_title);
        dialog.setMessage(text);
        return dialog;
    }

    /**
     * The selection is an index into the available list, in the same order as the wheel names
     * built in onActivityResult. An index out of range gives a null sensor and the failure
     * message, as does an empty serial number. When isKnownValue rejects the id, nothing is stored
     * and no message is shown.
     */
    private final void onSafefloorSelected (int selection) {
        Device device = getSettings();
        if (device != null) {
            FloorSensor floor = ListUtil.getOrNull(getPairingDeviceLists().getAvailableList(), selection);
            String id = floor == null ? null : floor.getSerialNumber();
            if (!Strings.isNotEmpty(id)) {
                showPairingFailure();
            } else if (device.getState().isKnownValue(id)) {
                getExtras().putString(EXTRA_PAIRING_CODE, id);
                // The outcome is reported by the next bindDeviceState, which reads
                // EXTRA_PAIRING_CODE.
                commitState(device, false);
            }
        }
    }

    private final void showMessage (int text) {
        waitingForResult = false;
        createPrompt(text).show(getContext());
    }

    @Override
    final Device toState (AlarmItem<?> state) {
        // States that are not a Device become null, which startPairing and onSafefloorSelected
        // treat as nothing to do.
        return state instanceof Device ? (Device) state : null;
    }

    @Override
    public final void onPairingSelected (FloorSensor sensor) {
        waitingForResult = false;
        MessageDialog dialog = new MessageDialog();
        dialog.setTitle(StringIds.devicesettings_safetech_pairing_text_unpair_title);
        dialog.setMessage(StringIds.devicesettings_safetech_pairing_text_unpair_prompt);
        dialog.setPositiveButton(StringIds.devicesettings_safetech_pairing_text_unpair_action);
        dialog.dismissOnTouch();
        dialog.getExtras().put(EXTRA_DEVICE_TO_UNPAIR, sensor);
        dialog.show(getHost(), unpairRequest, DialogButton.drPositive);
    }

    @Override
    final void bindDeviceState (Device data) {
        Context context = getContext();
        ExtraBundle extras = getExtras();
        TextView nameView = (TextView) findView(Ids.tvDeviceName);
        RecyclerView pairingList = (RecyclerView) findView(Ids.rvPairingPairedDevices);
        infoIcon = findView(Ids.ivInfo);
        CsViewUtils.setOnClickListener(this, infoIcon);
        AbstractDevice device = getDevice();
        CsViewUtils.setText(nameView, device.getTitle(context));
        // The adapter receives this value, and it enables both footer buttons.
        boolean searchable = data.getItem().isVisible(context, device);
        String id = extras.getString(EXTRA_PAIRING_CODE);
        if (Strings.isNotEmpty(id)) {
            onPaired(id);
            extras.remove(EXTRA_PAIRING_CODE);
        }
        id = extras.getString(EXTRA_UNPAIR_CODE);
        if (Strings.isNotEmpty(id)) {
            extras.remove(EXTRA_UNPAIR_CODE);
            onUnpaired(id);
        }
        if (pairingList != null) {
            HeaderFooterAdapter<FloorSensor> adapter = new PairingAdapter(this, searchable);
            // The footer row holds the add and pair buttons, and its connection-state icon is
            // hidden.
            View footer = adapter.addFooterLayout(getContext(), Layouts.row_v2019_sc_pairing, false);
            if (footer != null) {
                addButton = (Button) footer.findViewById(Ids.btnPairingAdd);
                pairDeviceButton = (Button) footer.findViewById(Ids.btnPairingDevice);
                CsViewUtils.setVisible(footer.findViewById(Ids.ivPairingConnectionState), false);
                CsViewUtils.setLabel(addButton, StringIds.cs_symbol_plus);
                CsViewUtils.setLabel(pairDeviceButton, StringIds.devicesettings_safetech_pairing_button_pairdevice);
                CsViewUtils.setAllEnabled(searchable, addButton, pairDeviceButton);
                CsViewUtils.setOnClickListeners(this, addButton, pairDeviceButton);
            }
            // Only paired sensors are listed. Available ones are reached through the wheel.
            adapter.setItems(getPairingDeviceLists().getPairedList(), true);
            pairingList.setAdapter(adapter);
        }
    }

    @Override
    protected final boolean onActivityResult (int requestCode, int resultCode, ResultData result) {
        // Builds the wheel from available sensor names in list order, so the chosen index maps
        // straight back in onSafefloorSelected.
        if (requestCode == getRequestCode(statusRequest)) {
            waitingForResult = false;
            DisplayValue values = new DisplayValue();
            List<String> items = new ArrayList<>();
            for (FloorSensor item : getPairingDeviceLists().getAvailableList()) {
                items.add(item.getName());
            }
            values.setValues(ValueList.fromList(items));
            showWheel(selectSafefloorRequest, values, StringIds.devicesettings_safetech_pairing_select_safefloor);
            return true;
        } else if (requestCode == getRequestCode(selectSafefloorRequest)) {
            waitingForResult = false;
            if (resultCode == Activity.RESULT_OK) {
                WheelSelection pair = CsWheelViewActivity2.readSelection(getContext(), result);
                if (pair != null) {
                    // The first value of the selection is taken as the sensor index.
                    onSafefloorSelected(pair.getValue(0));
                }
            }
            return true;
        } else if (requestCode == getRequestCode(unpairRequest)) {
            waitingForResult = false;
            if (resultCode == Activity.RESULT_OK) {
                // The confirmed dialog is recovered from the result to read the sensor stored in
                // onPairingSelected. A commit happens only when isKnownName accepts its serial
                // number.
                MessageDialog dialog = MessageDialog.find(getContext(), result);
                if (dialog != null) {
                    FloorSensor sensor = (FloorSensor) dialog.getExtras().get(EXTRA_DEVICE_TO_UNPAIR);
                    Device device = sensor != null ? getSettings() : null;
                    if (device != null) {
                        String id = sensor.getSerialNumber();
                        if (device.getState().isKnownName(id)) {
                            getExtras().putString(EXTRA_UNPAIR_CODE, id);
                            commitState(device, false);
                        }
                    }
                }
            }
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    protected final int getLayoutId () {
        return Layouts.lay_v2019_sc_pairing;
    }

    @Override
    public final void onClick (View view) {
        if (view != null) {
            // The add and pair buttons behave alike: with no available sensor a message is shown,
            // otherwise the pairing prompt starts.
            if (view == infoIcon) {
                waitingForResult = false;
                MainpageInfoActivity.startWithId(getContext(), StringIds.device_safetech_guide_pairing_text, true);
            } else if (view == addButton || view == pairDeviceButton) {
                if (getPairingDeviceLists().getAvailableList().isEmpty()) {
                    showMessage(StringIds.devicesettings_safetech_pairing_no_devices);
                } else {
                    startPairing();
                }
            }
        }
    }

    /**
     * Splits the sensor list by the Device's state values. For example, sensors with serials 1 and
     * 2 and state values ["2"] give paired [2] and available [1]. Every sensor lands in exactly
     * one list.
     */
    private static final class PairingDeviceLists {

        private final ArrayList<FloorSensor> deviceList;
        private final List<FloorSensor>      pairedList;
        private final List<FloorSensor>      availableList;

        PairingDeviceLists (Context context, ExtraBundle state, int extraId, Device device) {
            ArrayList<FloorSensor> list;
            pairedList    = new ArrayList<>();
            availableList = new ArrayList<>();
            // A list already in extras is reused, so loadBodensensors runs only when none was
            // stored. The loaded list is then stored under the same key.
            list = state.getList(extraId);
            if (list != null) {
                deviceList = list;
            } else {
                deviceList = FloorSensor.loadBodensensors(context);
                state.put(extraId, deviceList);
            }
            if (device == null) {
                availableList.addAll(deviceList);
            } else {
                List<String> tagIds = device.getState().getValues();
                for (FloorSensor sensor : deviceList) {
                    boolean paired = false;
                    for (String id : tagIds) {
                        if (Strings.equalsNullSafe(sensor.getSerialNumber(), id)) {
                            paired = true;
                            break;
                        }
                    }
                    (paired ? pairedList : availableList).add(sensor);
                }
            }
        }

        /**
         * An empty id never matches. Otherwise it scans the list linearly, comparing serial
         * numbers.
         */
        private static final boolean containsDevice (List<FloorSensor> list, String id) {
            if (Strings.isEmpty(id)) {
                return false;
            }
            for (FloorSensor item : list) {
                if (Strings.equalsNullSafe(item.getSerialNumber(), id)) {
                    return true;
                }
            }
            return false;
        }

        final List<FloorSensor> getPairedList () {
            return pairedList;
        }

        final boolean isPaired (String id) {
            return containsDevice(pairedList, id);
        }

        final List<FloorSensor> getAvailableList () {
            return availableList;
        }

        final boolean isAvailable (String id) {
            return containsDevice(availableList, id);
        }
    }

}
