/*
 * A device overview subpage that fills a header, logo and description list from the bound
 * AlarmItem, then shows or hides the valve list, the absentation list and the settings, statistics
 * and paired-devices buttons by the capability interfaces the item implements. Taps and list
 * selections route back into that item: valve and absentation changes go through Configurable or
 * DeviceCapabilities and end in commitState. Picks that need a wheel return through
 * onActivityResult. Every path that ends a wait clears the inherited waitingForResult. Two extras
 * flags are read at bind time: the online request is consumed on first bind, and the settings flag
 * lets the alarm prompt be launched once per extras.
 */
package app.device.settings;

import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.result.ResultData;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.connect.ui.AlarmWarningActivity;
import c.a.b.a.h.device.ActionHandler;
import c.a.b.a.h.device.Configurable;
import c.a.b.a.h.device.DeviceCapabilities;
import c.a.b.a.h.device.ItemBinder;
import c.a.b.a.h.device.ResultHandler;
import c.a.b.a.h.device.Tagged;
import c.a.b.a.h.device.ValueHolder;
import app.device.dkv.AbstractDevice;
import app.device.dkv.WifiDevice;
import app.device.dkv.DurationFormat.AlarmItem;
import app.device.dkv.DurationFormat.GeneralData;
import app.device.dkv.DurationFormat.LocalConnectionItem;
import app.device.dkv.DurationFormat.WrappedItem;
import app.device.list.DevicesOvAdapter;
import app.hygiene.flush.AlertMessage;
import app.hygiene.flush.HygieneSettings;
import app.resources.ArrayRes;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.WheelSelection;
import app.ui.callbacks.RequestIds;
import app.util.AndroidUtil;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import app.util.ResourceRef;

import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionListView;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;
import de.zentedor.tools.ui.CsActionListSimple;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.CsViewUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Overview subpage for one device. Which optional controls appear depends on the interfaces the
 * bound AlarmItem state implements, and only while the item is not offline.
 */
public final class DeviceOverviewFragment extends BaseDeviceSettingsFragment<AlarmItem<?>> implements View.OnClickListener, UiInfoableButtonView.InfoClickListener, CsActionListSimple.ActionListener {

    /**
     * Request codes that tell results apart in onActivityResult. onlineRequest is also used to
     * launch the alarm warning, so that screen's result lands in the online branch.
     */
    private static final ResourceRef statusRequest = RequestIds.variant1;
    private static final ResourceRef onlineRequest = RequestIds.variant2;
    private static final ResourceRef wheelRequest = RequestIds.variant3;

    /**
     * Extras keys: the caller's optional bundle, which is passed back in the result, the online
     * request set by openWithOptions, and the marker that the alarm check has already run.
     */
    private static final int EXTRA_DEVICE_DATA     = Ids.intent_extra_id_data_1;
    private static final int EXTRA_ONLINE_FLAG     = Ids.intent_extra_id_bool_1;
    private static final int EXTRA_SETTINGS_FLAG   = Ids.intent_extra_id_bool_2;

    private UiInfoableButtonView   settingsButton;
    private UiInfoableButtonView   statusButton;
    private UiInfoableButtonView   statistikButton;
    private UiInfoableButtonView   pairedDevicesButton;
    /**
     * Stays null until the first ItemBinder state is bound. It holds the views that
     * ItemBinder.bind registered during the latest bind.
     */
    private List<View>             pendingViews     = null;
    private CsActionListSimple     valveList        = null;
    private CsActionListSimple     absentationList  = null;
    /**
     * The absentation index shown at the last bind, kept so a cancelled or rejected wheel can put
     * it back. It is null when the item has no DeviceCapabilities or no list exists.
     */
    private Integer                savedAbsentationSelection = null;

    /**
     * Does nothing unless the host expects a result. When the caller gave no bundle, the result
     * item is null but RESULT_OK is still set.
     */
    private final void prepareResult () {
        if (hasResult()) {
            Bundle data = getExtras().getBundle(EXTRA_DEVICE_DATA);
            ResultData result = data == null ? null : ResultData.create();
            if (result != null) {
                result.put(EXTRA_DEVICE_DATA, data);
            }
            setResultItem(Activity.RESULT_OK, result);
        }
    }

    /**
     * The counterpart of prepareResult for the caller. A null result gives null, otherwise
     * whatever bundle was stored under EXTRA_DEVICE_DATA is wrapped.
     */
    static final Bundler extractResult (Context context, ResultData result) {
        return result == null ? null : new Bundler(result.getValues().getBundle(EXTRA_DEVICE_DATA));
    }

    /**
     * Opens the page with no online request and no caller data.
     */
    public static final void open (Activity activity, ResourceRef request, AbstractDevice device) {
        openWithOptions(activity, request, device, false, null);
    }

    public static final void openWithOptions (Activity activity, ResourceRef request, AbstractDevice device,
            boolean online, Bundler data) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(activity);
        putDevice(args, device);
        // The flag is written only when true. bindDeviceState clears it after reading it once.
        if (online) {
            args.putFlag(EXTRA_ONLINE_FLAG, true);
        }
        if (data != null) {
            args.put(EXTRA_DEVICE_DATA, data.getBundle());
        }
        // Started for a result so the caller receives what prepareResult sets.
        UiSubpageReflectionActivity.startSubpageForResult(activity, DeviceOverviewFragment.class, args, request);
    }

    /**
     * Forwards to the bound item only when it implements ActionHandler, and otherwise does
     * nothing. onlineFlag is true when it is triggered by the online extra at bind time, and false
     * when the settings button is tapped.
     */
    private final void updateDeviceState (boolean onlineFlag) {
        AlarmItem<?> device = getSettings();
        if (device instanceof ActionHandler) {
            ((ActionHandler) device).handle(getContext(), getDevice(), onlineFlag);
        }
    }

    /**
     * The overview accepts any AlarmItem unchanged as its state.
     */
    @Override
    final AlarmItem<?> toState (AlarmItem<?> data) {
        return data;
    }

    @Override
    public final void onInfoClick (View view) {
        // Only views handed out by ItemBinder.bind during the current bind clear the waiting
        // state. Other info clicks are ignored.
        if (pendingViews != null && pendingViews.contains(view)) {
            waitingForResult = false;
        }
    }

    @Override
    final void restoreState (ExtraBundle state) {
        // The result is rebuilt on every restore, after the base class has handled the saved
        // state.
        super.restoreState(state);
        prepareResult();
    }

    @Override
    public final void onSelectionChanged (CsActionListSimple actionList, int index, boolean pressed, boolean multiple) {
        AlarmItem<?> device;
        if (actionList == valveList) {
            if (!pressed || !multiple) {
                return;
            }
            device = getSettings();
            // Nothing is committed when applyEnabled refuses the change.
            if (!(device instanceof Configurable) || !((Configurable) device).applyEnabled(index == 0)) {
                return;
            }
        } else if (actionList == absentationList) {
            if (!pressed) {
                return;
            }
            device = getSettings();
            if (!(device instanceof DeviceCapabilities)) {
                return;
            }
            AndroidUtil.cast(device);
            WheelSelection descriptor = ((DeviceCapabilities) device).getDescriptor(index);
            if (descriptor != null) {
                // No commit here; the chosen value arrives in the wheelRequest branch of
                // onActivityResult.
                CsWheelViewActivity2.start(getHost(), getRequestCode(wheelRequest), descriptor);
                return;
            } else if (!multiple || !((DeviceCapabilities) device).isSupported(index)) {
                return;
            }
        } else {
            return;
        }
        // Direct selections commit with false, while the wheel path commits with true.
        commitState(device, false);
    }

    @Override
    protected final boolean onActivityResult (int requestCode, int resultCode, ResultData result) {
        // The result of the alarm warning. On OK the hygiene pending state is cleared unless the
        // connection is local, and the fragment keeps waiting. Any other code stops waiting and
        // calls resetPending.
        if (requestCode == getRequestCode(onlineRequest)) {
            if (resultCode == Activity.RESULT_OK) {
                if (!isLocalConnection()) {
                    HygieneSettings.getInstance(getContext()).clearPendingState();
                }
                waitingForResult = true;
            } else {
                waitingForResult = false;
                resetPending();
            }
            return true;
        } else if (requestCode == getRequestCode(wheelRequest)) {
            // Stays false for a cancelled wheel, a null selection, an item without
            // DeviceCapabilities or an addListener refusal. Each of these restores the saved
            // selection.
            boolean shifted = false;
            if (resultCode == Activity.RESULT_OK) {
                WheelSelection valueSet = CsWheelViewActivity2.readSelection(getContext(), result);
                if (valueSet != null) {
                    AlarmItem<?> device = getSettings();
                    if (device instanceof DeviceCapabilities) {
                        if (((DeviceCapabilities) device).addListener(valueSet)) {
                            commitState(device, true);
                            shifted = true;
                        }
                    }
                }
            }
            if (!shifted) {
                // Restore the previous choice when the wheel was cancelled or rejected
                if (absentationList != null && savedAbsentationSelection != null) {
                    absentationList.setSelected(savedAbsentationSelection);
                }
                waitingForResult = false;
            }
            return true;
        }
        // Request codes not handled here go to the base class.
        return super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    final void bindDeviceState (AlarmItem<?> data) {
        TextView nameView = (TextView) findView(Ids.tvStatusProjectName);
        TextView typeView = (TextView) findView(Ids.tvDeviceName);
        Context context = getContext();
        AbstractDevice device = getDevice();
        CsViewUtils.setText(nameView, device.getSubtitle(context));
        CsViewUtils.setText(typeView, device.getTitle(context));
        ImageView  icon    = (ImageView) findView(Ids.ivDevice);
        UiScDevicesOvItemDescriptionListView scroller = (UiScDevicesOvItemDescriptionListView) findView(Ids.dlvScDeviceOvInfos);
        settingsButton     = (UiInfoableButtonView) findView(Ids.ibvSettings);
        statusButton       = (UiInfoableButtonView) findView(Ids.ibvStatus);
        statistikButton    = (UiInfoableButtonView) findView(Ids.ibvStatistik);
        pairedDevicesButton = (UiInfoableButtonView) findView(Ids.ibvPairedDevices);
        valveList          = (CsActionListSimple) findView(Ids.alDeviceOvValve);
        View                       absentation = findView(Ids.llAbsperrung);
        absentationList    = (CsActionListSimple) findView(Ids.alDeviceOvAbsentation);
        // Cleared before ItemBinder refills it. Views from an earlier bind would otherwise still
        // clear the wait in onInfoClick.
        if (pendingViews != null) {
            pendingViews.clear();
        }
        int valveIndex = 0;
        boolean showSettings = false;
        boolean showValve = false;
        boolean showPairing = false;
        boolean showAbsentation = false;
        boolean showStatistik = false;
        GeneralData generalData = data.getItem();
        // The valve list's enabled state follows isVisible, even for an offline item.
        CsViewUtils.setEnabled(generalData.isVisible(context, device), valveList);
        // The logo source depends on the item kind: a LocalConnectionItem opens its own stream, a
        // WrappedItem uses the hygiene icon, and anything else passes null to loadImage.
        InputStream logo = generalData instanceof LocalConnectionItem ? ((LocalConnectionItem) generalData).openStream(context) : (
                generalData instanceof WrappedItem ? HygieneSettings.getInstance(context).openIconStream(context) : null);
        DevicesOvAdapter.loadImage(icon, logo, false);
        if (scroller != null) {
            scroller.setOnlineStatus(generalData);
        }
        // Reset on each bind so a selection from an earlier item with DeviceCapabilities is not
        // restored later.
        savedAbsentationSelection = null;
        if (!generalData.isOffline()) {
            if (data instanceof Configurable) {
                showValve = true;
                // For example, a config that reports isNotOpened gives index 1, which picks the
                // closed entries array below and selects entry 1.
                valveIndex = ((Configurable) data).getConfig().isNotOpened() ? 1 : 0;
            }
            showPairing    = data instanceof Tagged;
            showStatistik  = data instanceof ResultHandler;
            showSettings   = data instanceof ActionHandler;
            if (data instanceof DeviceCapabilities) {
                if (absentationList != null) {
                    AndroidUtil.cast(data);
                    ValueHolder valueSet = ((DeviceCapabilities) data).getValueSet();
                    // A non-zero getMainValue is used as an array resource for the entries. Zero
                    // falls back to the id array from getArray. getCount is used as the selected
                    // index in both cases.
                    int entriesResId = valueSet.getMainValue();
                    int selection = valueSet.getCount();
                    savedAbsentationSelection = selection;
                    if (entriesResId != 0) {
                        absentationList.setEntriesWithSelection(entriesResId, selection);
                    } else {
                        absentationList.setEntryIdsWithSelection(valueSet.getArray(), selection);
                    }
                    absentationList.setImagesVisible(valueSet.getValues());
                }
                // Set even when the absentation list view is missing.
                showAbsentation = true;
            }
            if (scroller != null && data instanceof ItemBinder) {
                // Created lazily on the first ItemBinder state and reused across binds.
                if (pendingViews == null) {
                    pendingViews = new ArrayList<>();
                }
                ((ItemBinder) data).bind(getContext(), scroller, pendingViews, this);
            }
        }
        if (scroller != null) {
            // The serial number row is appended after any binder rows, for online and offline
            // items alike.
            scroller.addItemView().setTitleResAndValue(StringIds.device_common_status_serialnumber, data.getItem().getSerialNumber());
        }
        CsViewUtils.setVisible(statistikButton,    showStatistik);
        CsViewUtils.setVisible(settingsButton,     showSettings);
        CsViewUtils.setVisible(pairedDevicesButton, showPairing);
        // The absentation container follows the valve flag, while the absentation list itself
        // follows showAbsentation.
        CsViewUtils.setVisible(absentation,        showValve);
        CsViewUtils.setVisible(absentationList,    showAbsentation);
        if (showValve && valveList != null) {
            valveList.setChilds(valveIndex != 0 ? ArrayRes.sc_arr_connect_absperrung_closed : ArrayRes.sc_arr_connect_absperrung_open);
            valveList.setSelected(valveIndex);
        }
        // Listeners are attached again on each bind because the view fields were just reassigned.
        CsViewUtils.setOnClickListeners(this, settingsButton, statusButton, statistikButton, pairedDevicesButton);
        CsActionListSimple.attachListeners(this, valveList, absentationList);
        ExtraBundle          extras   = getExtras();
        // A pending alarm is shown once and takes the place of the requested settings page
        boolean openSettings = true;
        if (generalData instanceof WrappedItem && device instanceof WifiDevice) {
            AndroidUtil.cast(generalData);
            WrappedItem wrapped = (WrappedItem) generalData;
            // The settings flag is set before the message is fetched. A null message still marks
            // the check as done, and then the settings action may run.
            if (wrapped.isAlert() && !extras.getFlag(EXTRA_SETTINGS_FLAG)) {
                extras.putFlag(EXTRA_SETTINGS_FLAG, true);
                AlertMessage message = wrapped.getAlarmInfo(context);
                if (message != null) {
                    // Because it is launched with onlineRequest, its outcome is handled in the
                    // first branch of onActivityResult.
                    AlarmWarningActivity.launch(getHost(), onlineRequest, message, ((WifiDevice) device).getSensorInfo());
                    openSettings = false;
                }
            }
        }
        // The online request is consumed on first read. When the alarm prompt replaced it, the
        // settings action is dropped rather than deferred.
        if (extras.getFlag(EXTRA_ONLINE_FLAG)) {
            extras.putFlag(EXTRA_ONLINE_FLAG, false);
            if (openSettings) {
                updateDeviceState(true);
            }
        }
    }

    @Override
    protected final int getLayoutId () {
        return Layouts.lay_v2019_sc_device_ov_new;
    }

    @Override
    public final void onClick (View view) {
        if (view != null) {
            if (view == settingsButton) {
                updateDeviceState(false);
            } else if (view == statusButton) {
                AbstractDevice device = getDevice();
                StatusInfoFragment.start(getHost(), statusRequest, device);
            } else if (view == statistikButton) {
                AbstractDevice device = getDevice();
                boolean       wifi   = device instanceof WifiDevice;
                AlarmItem<?> resultDevice = wifi ? getSettings() : null;
                if (wifi && resultDevice instanceof ResultHandler) {
                    ((ResultHandler) resultDevice).handleResult(getContext(), (WifiDevice) device);
                } else {
                    waitingForResult = false;
                    MessageDialog dialog = new MessageDialog();
                    dialog.setTitle(StringIds.hinweis);
                    dialog.setMessage(StringIds.devicestatistics_common_prompt_onlineonly);
                    dialog.show(getContext());
                }
            } else if (view == pairedDevicesButton) {
                AbstractDevice device = getDevice();
                if (device instanceof WifiDevice) {
                    DevicePairingFragment.open(getHost(), (WifiDevice) device);
                } else {
                    waitingForResult = false;
                    MessageDialog dialog = new MessageDialog();
                    dialog.setTitle(StringIds.hinweis);
                    dialog.setMessage(StringIds.devicesettings_safetech_prompt_pairingonlineonly_text);
                    dialog.show(getContext());
                }
            }
        }
    }
}
