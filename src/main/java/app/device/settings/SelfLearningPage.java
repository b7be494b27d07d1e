/*
 * Settings page for a device's self-learning run. It shows the current phase in one of three
 * layouts, the measured values, a pie chart while the run is in progress, and the device's leak
 * profiles. The user can pick a run duration, start or stop the run, and open or add profiles.
 * bindDeviceState fills the views from the SelfLearningDevice that toState extracts. A chosen
 * duration is saved in the extras so restoreState can bring it back. Profiles are edited through
 * SafetechProfilePage, and the answer returns in onActivityResult, where the settings are
 * committed with commitState and true. Start and stop only set result -1 and close the page.
 */
package app.device.settings;

import de.zentedor.tools.ui.MessageDialog;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.device.dkv.AbstractDevice;
import app.device.dkv.LeakProfile;
import app.device.dkv.SelfLearningStatus;
import app.device.dkv.WifiDevice;
import app.device.dkv.DurationFormat.AlarmItem;
import app.device.dkv.DurationFormat.WrappedItem;
import app.device.list.ProfileAdapter;
import c.a.b.a.h.device.ItemProvider;
import c.a.b.a.h.device.PhaseHolder;
import c.a.b.a.h.device.SelfLearningDevice;
import c.a.b.a.h.device.SelfLearningPhase;
import c.a.b.a.h.device.SelfLearningProvider;
import app.resources.ColorResources;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.WheelSelection;
import app.ui.callbacks.RequestIds;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import app.util.ResourceRef;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.result.ResultData;

import java.util.ArrayList;
import java.util.List;

public final class SelfLearningPage extends BaseDeviceSettingsFragment<SelfLearningDevice> implements View.OnClickListener, ProfileAdapter.ProfileClickListener {
    /**
     * PHASE_REQUEST keys the duration wheel and DURATION_REQUEST keys the profile page result, as
     * onActivityResult shows.
     */
    private static final ResourceRef PHASE_REQUEST = RequestIds.variant1;
    private static final ResourceRef DURATION_REQUEST = RequestIds.variant2;
    /**
     * Extra under which a picked duration is stored, so restoreState can read it back.
     */
    private static final int EXTRA_DURATION = Ids.intent_extra_id_int_1;
    private View startButton = null;
    private View stopButton = null;
    private View addButton = null;
    private TextView durationView = null;
    /**
     * Duration as produced by daysFromIndex. Zero or less means none picked yet and keeps the
     * start button inactive.
     */
    private int duration = 0;
    /**
     * Set whenever a profile page is opened, so returning from it commits the settings even if the
     * profile page reports no change.
     */
    private boolean pendingSelection = false;

    /**
     * The start button becomes active only when a duration is picked and the item is visible for
     * this device. For example, with duration 0 the label shows the pick prompt and start stays
     * inactive whatever the device state.
     */
    private final void updateDurationViews() {
        boolean startEnabled = false;
        if (this.duration <= 0) {
            CsViewUtils.setTextRes(this.durationView, StringIds.devicesettings_safetech_selflearning_label_pickduration);
        } else {
            ItemProvider provider = this.getSettings();
            Context context = this.getPageContext();
            if (provider != null && ((WrappedItem) provider.getItem()).isVisible(context, this.getDevice())) {
                startEnabled = true;
            }
            CsViewUtils.setText(this.durationView, SelfLearningStatus.formatDays(context, this.duration));
        }
        CsViewUtils.setActive(startEnabled, this.startButton);
    }

    /**
     * Opens the page for a result, while startFromContext below opens it without one. Both pass
     * the device through putDevice.
     */
    public static final void start(Activity activity, ResourceRef requestCode, WifiDevice device) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(activity);
        BaseDeviceSettingsFragment.putDevice(args, device);
        UiSubpageReflectionActivity.startSubpageForResult(activity, SelfLearningPage.class, args, requestCode);
    }

    /**
     * Shows a hint dialog with a single OK button. It uses no page state, so it is static.
     */
    static final void showOnlineOnlyHint(Context context) {
        MessageDialog prompt = new MessageDialog();
        prompt.setTitle(StringIds.hinweis);
        prompt.setMessage(StringIds.devicesettings_safetech_prompt_selflearningonlineonly_text);
        prompt.setPositiveButton(StringIds.ok);
        prompt.show(context);
    }

    public static final void startFromContext(Context context, WifiDevice device) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);
        BaseDeviceSettingsFragment.putDevice(args, device);
        UiSubpageReflectionActivity.startSubpage(context, SelfLearningPage.class, args);
    }

    @Override
    final SelfLearningDevice toState(AlarmItem<?> deviceD2) {
        return deviceD2 instanceof SelfLearningDevice ? (SelfLearningDevice) deviceD2 : null;
    }

    @Override
    public final void onProfileClick(LeakProfile profile) {
        SelfLearningDevice device = this.getSettings();
        if (device != null) {
            this.pendingSelection = true;
            Context context = this.getPageContext();
            AbstractDevice deviceD2 = this.getDevice();
            boolean activeFeature = device.getItem().isVisible(context, deviceD2);
            if (activeFeature) {
                device.getSelfLearningPhase().isPhaseMatch(profile);
            }
            SafetechProfilePage.start(this.getHost(), DURATION_REQUEST, deviceD2, profile, device.getPhase().getFirst(), false, activeFeature);
        }
    }

    @Override
    final void bindDeviceState(SelfLearningDevice deviceD2) {
        View phaseOnePage = findView(Ids.llPhaseOne);
        View phaseTwoPage = findView(Ids.llPhaseTwo);
        View phaseThreePage = findView(Ids.llPhaseThree);
        startButton = findView(Ids.btnSelfLearningStart);
        stopButton = findView(Ids.btnSelfLearningStop);
        TextView deviceNameView = (TextView) findView(Ids.tvDeviceName);
        durationView = (TextView) findView(Ids.tvSelfLearningDuration);
        TextView currentProfileView = (TextView) findView(Ids.tvCurrentProfile);
        TextView headerView = (TextView) findView(Ids.tvHeader);
        TextView maxflowView = (TextView) findView(Ids.tvMaxflow);
        TextView timeView = (TextView) findView(Ids.tvTime);
        TextView volumeView = (TextView) findView(Ids.tvVolume);
        TextView resultDurationView = (TextView) findView(Ids.tvResultDuration);
        TextView activeDurationView = (TextView) findView(Ids.tvActiveDuration);
        TextView remainingDurationView = (TextView) findView(Ids.tvRemainingDuration);
        addButton = findView(Ids.ibvSelfLearningAdd);
        RecyclerView profileList = (RecyclerView) findView(Ids.rvSelfLearningProfiles);
        Context context = getPageContext();
        AbstractDevice baseDevice = getDevice();
        CsViewUtils.setOnClickListener(this, startButton, stopButton, durationView, addButton);
        // This one visibility check gates the duration picker, the stop button, the add button and
        // profile editing.
        boolean activeFeature = deviceD2.getItem().isVisible(context, baseDevice);
        CsViewUtils.setEnabled(activeFeature, durationView, stopButton);
        CsViewUtils.setText(deviceNameView, baseDevice.getTitle(context));
        SelfLearningStatus selfLearningStatus = deviceD2.getSelfLearningPhase();
        SelfLearningPhase selfLearningPhase = selfLearningStatus.selectPhase();
        // Each phase layout is shown only for its own phase, so a phase outside the three hides
        // all of them.
        CsViewUtils.setShown(phaseOnePage, selfLearningPhase == SelfLearningPhase.slpPhaseOne);
        CsViewUtils.setShown(phaseTwoPage, selfLearningPhase == SelfLearningPhase.slpPhaseTwo);
        CsViewUtils.setShown(phaseThreePage, selfLearningPhase == SelfLearningPhase.slpPhaseThree);
        LeakProfile.ProfilePool phase = deviceD2.getPhase();
        CsViewUtils.setText(currentProfileView, phase.getCurrent().getName());
        int phaseTitleId;
        switch (selfLearningPhase) {
            case slpPhaseTwo: {
                phaseTitleId = StringIds.devicesettings_safetech_selflearning_title_running;
                PieChart selfLearningChart = (PieChart) findView(Ids.pcSelfLearningPie);
                if (selfLearningChart != null) {
                    // The slices come from buildTimeSteps, and the two colours (grey, then dark)
                    // are assigned to them in turn.
                    List<PieEntry> selfLearningText = selfLearningStatus.buildTimeSteps();
                    PieDataSet dataSetSelfLearning = new PieDataSet(selfLearningText, null);
                    dataSetSelfLearning.setSliceSpace(0.0f);
                    List<Integer> colorListSelfLearning = dataSetSelfLearning.getColors();
                    // An existing colour list is cleared and reused, and a new one is created only
                    // when the data set has none.
                    if (colorListSelfLearning == null) {
                        colorListSelfLearning = new ArrayList<>();
                    } else {
                        colorListSelfLearning.clear();
                    }
                    colorListSelfLearning.add(Integer.valueOf(CsViewUtils.getColor(context, ColorResources.clr_v2019_pie_grey)));
                    colorListSelfLearning.add(Integer.valueOf(CsViewUtils.getColor(context, ColorResources.config_syr_clr_btn_bg_dark)));
                    dataSetSelfLearning.setColors(colorListSelfLearning);
                    dataSetSelfLearning.setDrawValues(false);
                    dataSetSelfLearning.setHighlightEnabled(false);
                    // The chart is a plain, static pie: no hole, labels, legend, description,
                    // rotation or touch.
                    dataSetSelfLearning.setSelectionShift(0.0f);
                    PieData dataSelfLearning = new PieData(dataSetSelfLearning);
                    selfLearningChart.setHoleRadius(0.0f);
                    selfLearningChart.setTransparentCircleRadius(0.0f);
                    selfLearningChart.setDrawEntryLabels(false);
                    selfLearningChart.getLegend().setEnabled(false);
                    selfLearningChart.setRotationEnabled(false);
                    selfLearningChart.setDescription(null);
                    selfLearningChart.setTouchEnabled(false);
                    selfLearningChart.setData(dataSelfLearning);
                    selfLearningChart.invalidate();
                }
                break;
            }
            case slpPhaseThree:
                phaseTitleId = StringIds.devicesettings_safetech_selflearning_title_results;
                break;
            default:
                phaseTitleId = StringIds.devicesettings_safetech_selflearning_title_notrunning;
                break;
        }
        CsViewUtils.setTextRes(headerView, phaseTitleId);
        CsViewUtils.setText(volumeView, selfLearningStatus.describeHourlyFlow(context, true));
        CsViewUtils.setText(timeView, selfLearningStatus.describeMinutes(context, true));
        CsViewUtils.setText(maxflowView, selfLearningStatus.describeLitres(context, true));
        CsViewUtils.setText(activeDurationView, selfLearningStatus.describeFlow(context));
        CsViewUtils.setText(remainingDurationView, selfLearningStatus.describeDuration(context));
        CsViewUtils.setText(resultDurationView, selfLearningStatus.describeTimeRange(context));
        // Adding a profile is offered only while the feature is active and the pool still has a
        // free slot.
        boolean visible = activeFeature && phase.hasFreeSlot();
        CsViewUtils.setShown(addButton, visible);
        if (profileList != null) {
            profileList.setAdapter(new ProfileAdapter(this, phase, activeFeature));
        }
        // This runs last because it needs startButton and durationView, which are assigned above.
        updateDurationViews();
    }

    @Override
    final void restoreState(ExtraBundle arguments) {
        super.restoreState(arguments);
        // The current value serves as the default, so a missing extra leaves duration unchanged.
        this.duration = arguments.getInt(EXTRA_DURATION, this.duration);
    }

    @Override
    protected final boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
        boolean handled;
        WheelSelection selection;
        if (requestCode == this.getRequestCode(PHASE_REQUEST)) {
            if (resultCode == -1) {
                selection = CsWheelViewActivity2.readSelection(getPageContext(), data);
                if (selection != null) {
                    // The wheel returns an index, and daysFromIndex turns it into the duration.
                    // That value is also written to the extras so it survives restoreState.
                    this.duration = SelfLearningStatus.daysFromIndex(selection.getValue(0));
                    this.getExtras().putInt(EXTRA_DURATION, this.duration);
                    this.updateDurationViews();
                }
            }
            // Cleared whatever the result, so a cancelled wheel also ends the wait.
            this.waitingForResult = false;
            handled = true;
        } else if (requestCode == this.getRequestCode(DURATION_REQUEST)) {
            // A returned profile is merged into the pool, and the settings are committed if the
            // merge changed something or a profile page was pending. With no profile returned, a
            // pending page alone triggers the commit. Either way pendingSelection is cleared on
            // commit.
            LeakProfile leakProfile = SafetechProfilePage.getProfileFromResult(resultCode, data);
            SelfLearningDevice deviceD2;
            if (leakProfile != null) {
                deviceD2 = this.getSettings();
                if (deviceD2 != null && (deviceD2.getPhase().updateItem(leakProfile) || this.pendingSelection)) {
                    this.pendingSelection = false;
                    this.commitState(deviceD2, true);
                }
            } else if (this.pendingSelection) {
                this.pendingSelection = false;
                deviceD2 = this.getSettings();
                if (deviceD2 != null) {
                    this.commitState(deviceD2, true);
                }
            }
            handled = true;
        } else {
            handled = super.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }

    @Override
    protected final int getLayoutId() {
        return Layouts.lay_v2019_sc_self_learning;
    }

    @Override
    public final void onClick(View sender) {
        if (sender != null) {
            if (sender == this.startButton) {
                SelfLearningProvider deviceD2 = this.getSettings();
                if (deviceD2 == null) {
                    return;
                }
                // Start sets result -1 only when the status is enabled for the chosen duration and
                // a result is expected. The page closes in every case.
                if (((SelfLearningStatus) deviceD2.getSelfLearningPhase()).isEnabledAt(this.duration) && this.hasResult()) {
                    this.setResultCode(-1);
                }
            } else {
                SelfLearningProvider deviceD2;
                // The stop button falls through to the code below; the duration view and the add
                // button return early.
                if (sender != this.stopButton) {
                    if (sender == this.durationView) {
                        // The wheel options are built from the current duration.
                        this.showWheel(PHASE_REQUEST, SelfLearningStatus.buildDayUnits(this.duration), StringIds.devicesettings_safetech_selflearning_label_selflearnduration);
                        return;
                    } else if (sender == this.addButton) {
                        PhaseHolder deviceD3 = this.getSettings();
                        if (deviceD3 != null) {
                            // A null new profile means none could be created and shows an error
                            // toast. Otherwise the new profile is opened exactly like a clicked
                            // one.
                            LeakProfile newProfile = deviceD3.getPhase().createNewProfile(this.getPageContext());
                            if (newProfile == null) {
                                CsViewUtils.showToast(this.getHost(), StringIds.error, 1);
                                return;
                            } else {
                                this.pendingSelection = true;
                                this.onProfileClick(newProfile);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                deviceD2 = this.getSettings();
                if (deviceD2 == null) {
                    return;
                }
                // Stop checks isEnabledAt with zero, then sets result -1 under the same hasResult
                // condition as start.
                if (((SelfLearningStatus) deviceD2.getSelfLearningPhase()).isEnabledAt(0) && this.hasResult()) {
                    this.setResultCode(-1);
                }
            }
            // Reached only after start or stop.
            this.close();
        }
    }
}
