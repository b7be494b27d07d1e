/*
 * Shows one leak profile of a device as a subpage and lets the user change its limits, its two
 * switches and its name. start packs the device name, the profile, the name of a return-time
 * profile and the flags into arguments, and opens the page for a result. attach reads the flags,
 * loadData reads the profile, and bindViews fills and wires the views. Each edit comes back
 * through onActivityResult or a listener, changes the profile object in place and feeds
 * markChanged. finishWithResult hands the profile back with result -1 only when something changed,
 * and getProfileFromResult reads it on the caller's side.
 */
package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.CsSubpageActivity;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.device.dkv.AbstractDevice;
import app.device.dkv.LeakProfile;
import app.device.dkv.RemoteConnection;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.mobile.tools.text.form.items.PasswordResetRequest;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import app.util.ValueFilter;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsImageView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.result.ResultData;

public final class SafetechProfilePage extends ReflectionSubpage implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Each request code is matched against getRequestCode in onActivityResult: four select a wheel
     * picker's setter and one selects the rename dialog.
     */
    private static final ResourceRef REQUEST_VOLUME = RequestIds.variant1;
    private static final ResourceRef REQUEST_TIME = RequestIds.variant2;
    private static final ResourceRef REQUEST_FLOW = RequestIds.variant3;
    private static final ResourceRef REQUEST_RETURN_TIME = RequestIds.variant4;
    private static final ResourceRef REQUEST_EDIT_NAME = RequestIds.variant5;
    /**
     * These keys are written by launchProfile and read by attach and loadData. EXTRA_PROFILE also
     * keys the result data, so getProfileFromResult depends on it too.
     */
    private static final int EXTRA_READ_ONLY = Ids.intent_extra_id_bool_1;
    private static final int EXTRA_DEVICE_NAME = Ids.intent_extra_id_string_1;
    private static final int EXTRA_PROFILE = Ids.intent_extra_id_data_1;
    private static final int EXTRA_RETURN_TIME = Ids.intent_extra_id_string_2;
    private static final int EXTRA_EDITABLE = Ids.intent_extra_id_bool_2;
    private static final int EXTRA_DELETABLE = Ids.intent_extra_id_bool_3;
    private TextView deviceNameView;
    private TextView profileNameView;
    private SwitchCompat microLeakageSwitch;
    private SwitchCompat buzzerSwitch;
    private Button deleteButton;
    private Button volumeLeakageButton;
    private Button timeLeakageButton;
    private Button flowLeakageButton;
    private TextView returnTimeView;
    private Button returnTimeButton;
    private CsImageView editNameIcon;
    /**
     * The three flags come from the activity extras in attach. readOnly only decides hasRefresh,
     * while editable and deletable shape the controls in bindViews.
     */
    private boolean readOnly = false;
    private boolean editable = false;
    private String deviceName = null;
    private LeakProfile profile = null;
    private String returnTimeText = null;
    private boolean deletable = false;
    /**
     * Sticky change flag that decides whether finishWithResult returns the edited profile.
     */
    private boolean changed = false;

    /**
     * bindViews calls this before it attaches the switch listeners, so the first setChecked calls
     * cannot reach onCheckedChanged and cannot mark the page changed. With no profile, only the
     * device name is filled in.
     */
    private final void updateViews() {
        CsViewUtils.setText(this.deviceNameView, this.deviceName);
        LeakProfile profile = this.profile;
        if (profile != null) {
            this.microLeakageSwitch.setChecked(profile.isMicroLeakEnabled());
            this.buzzerSwitch.setChecked(this.profile.isHeatEnabled());
            Context context = getPageContext();
            // The header is the prefix string, one space, then the profile name.
            CsViewUtils.setText(this.profileNameView, Strings.stringOrEmpty(context, StringIds.devicesettings_safetech_profile_titleprefix) + " " + this.profile.getName());
            this.volumeLeakageButton.setText(this.profile.getVolumeText(context));
            this.timeLeakageButton.setText(this.profile.getLeakageTimeText(context));
            this.flowLeakageButton.setText(this.profile.getFlowText(context));
            // The return-time label is the label string, one space, then the name passed in
            // EXTRA_RETURN_TIME at start.
            CsViewUtils.setText(this.returnTimeView, Strings.stringOrEmpty(context, StringIds.devicesettings_safetech_profile_label_returntime) + " " + Strings.nullToEmpty(this.returnTimeText));
            this.returnTimeButton.setText(this.profile.getTimeText(context));
        }
    }

    /**
     * The page is read-only when the device is a RemoteConnection. The device title is resolved
     * here, so the page only receives a string.
     */
    public static final void start(Activity context, ResourceRef requestCode, AbstractDevice device, LeakProfile profile, LeakProfile returnTimeProvider, boolean deletable, boolean editable) {
        launchProfile(context, requestCode, device instanceof RemoteConnection, device.getTitle(context), profile, returnTimeProvider, deletable, editable);
    }

    private static final void launchProfile(Activity context, ResourceRef requestCode, boolean readOnly, String deviceName, LeakProfile profile, LeakProfile returnTimeProvider, boolean deletable, boolean editable) {
        ArgumentBundle arguments = UiSubpageReflectionActivity.buildArgs(context);
        arguments.putBoolean(EXTRA_READ_ONLY, readOnly);
        arguments.putString(EXTRA_DEVICE_NAME, deviceName);
        arguments.putData(EXTRA_PROFILE, profile);
        // Only the return-time profile's name travels to the page, so returnTimeProvider must be
        // non-null. The page shows that name as text and never edits the profile itself.
        arguments.putString(EXTRA_RETURN_TIME, returnTimeProvider.getName());
        arguments.putBoolean(EXTRA_DELETABLE, deletable);
        arguments.putBoolean(EXTRA_EDITABLE, editable);
        UiSubpageReflectionActivity.startSubpageForResult(context, SafetechProfilePage.class, arguments, requestCode);
    }

    public static final LeakProfile getProfileFromResult(int resultCode, ResultData data) {
        // -1 is Activity.RESULT_OK. Any other code, or missing data, yields null, which callers
        // treat as "no profile came back".
        return resultCode != -1 || data == null ? null : (LeakProfile) data.getData(EXTRA_PROFILE);
    }

    private final void markChanged(boolean valueChanged) {
        // The OR keeps the flag set once it is true. For example, setters that return true and
        // then false still leave changed true.
        this.changed = valueChanged || this.changed;
    }

    @Override
    protected final void loadData() {
        ExtraBundle arguments = getExtras();
        this.deviceName = arguments.getString(EXTRA_DEVICE_NAME);
        this.profile = (LeakProfile) arguments.getData(EXTRA_PROFILE);
        this.returnTimeText = arguments.getString(EXTRA_RETURN_TIME);
        if (this.profile == null) {
            CsViewUtils.showToast(getActivity(), StringIds.error, 1);
            this.close();
        }
    }

    @Override
    protected final void bindViews() {
        this.deviceNameView = (TextView) this.findView(Ids.tvDeviceName);
        this.profileNameView = (TextView) this.findView(Ids.tvProfileName);
        this.deleteButton = (Button) this.findView(Ids.btnDelete);
        this.volumeLeakageButton = (Button) this.findView(Ids.btnVolumenLeckage);
        this.timeLeakageButton = (Button) this.findView(Ids.btnZeitleckage);
        this.flowLeakageButton = (Button) this.findView(Ids.btnDurchflussleckage);
        this.returnTimeView = (TextView) this.findView(Ids.tvReturnTimeTo);
        this.returnTimeButton = (Button) this.findView(Ids.btnReturnTime);
        this.editNameIcon = (CsImageView) this.findView(Ids.ivChangeName);
        this.microLeakageSwitch = (SwitchCompat) this.findView(Ids.swMicroLeakage);
        this.buzzerSwitch = (SwitchCompat) this.findView(Ids.swBuzzer);
        // Views are filled before any listener is attached, and when not editable every edit
        // control is disabled and the rename icon hidden.
        this.updateViews();
        if (!this.editable) {
            CsViewUtils.setEnabled(false, this.volumeLeakageButton, this.timeLeakageButton, this.flowLeakageButton, this.returnTimeButton, this.microLeakageSwitch, this.buzzerSwitch);
            CsViewUtils.setShown(this.editNameIcon, false);
        }
        Button deleteButton = this.deleteButton;
        boolean visible;
        LeakProfile localProfile;
        // Delete is shown only when all three hold: the caller allowed deletion, the page is
        // editable and the profile reports isExtended. For example, a deletable and editable
        // profile that is not extended keeps the button hidden.
        if (this.deletable && this.editable && this.profile != null && this.profile.isExtended()) {
            visible = true;
        } else {
            visible = false;
        }
        CsViewUtils.setShown(deleteButton, visible);
        localProfile = this.profile;
        // The return-time row appears only for profiles that report isMidLevel, and stays hidden
        // when there is no profile.
        visible = localProfile != null && localProfile.isMidLevel();
        CsViewUtils.setVisible(visible, this.returnTimeButton, this.returnTimeView);
        // One listener serves every button and the rename icon. onClick tells them apart by
        // identity.
        CsViewUtils.setOnClickListener(this, this.deleteButton, this.volumeLeakageButton, this.timeLeakageButton, this.flowLeakageButton, this.returnTimeButton, this.editNameIcon);
        if (this.buzzerSwitch != null) {
            this.buzzerSwitch.setOnCheckedChangeListener(this);
        }
        if (this.microLeakageSwitch != null) {
            this.microLeakageSwitch.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected final boolean hasRefresh() {
        // Refresh is offered only for devices that are not a RemoteConnection.
        return !this.readOnly;
    }

    @Override
    public final void attach(CsSubpageActivity<?> arguments) {
        // The flags are taken from the host activity's extras right after attaching. bindViews
        // relies on editable and deletable being set here.
        super.attach(arguments);
        ExtraBundle extras = arguments.getExtras();
        this.readOnly = extras.getBoolean(EXTRA_READ_ONLY);
        this.editable = extras.getBoolean(EXTRA_EDITABLE);
        this.deletable = extras.getBoolean(EXTRA_DELETABLE);
    }

    @Override
    protected final boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
        boolean handled;
        WheelSelection selection;
        // Each wheel branch acts only on result -1 with a profile present. It hands the first
        // wheel column's value to the matching setter, and the setter's boolean goes to
        // markChanged. The request counts as handled even when cancelled, so it never reaches
        // super.
        if (requestCode == this.getRequestCode(REQUEST_VOLUME)) {
            if (resultCode == -1 && this.profile != null) {
                selection = CsWheelViewActivity2.readSelection(getPageContext(), data);
                if (selection != null) {
                    this.markChanged(this.profile.setVolumeLimit(selection.getValue(0)));
                    this.updateViews();
                }
            }
            handled = true;
        } else if (requestCode == this.getRequestCode(REQUEST_TIME)) {
            if (resultCode == -1 && this.profile != null) {
                selection = CsWheelViewActivity2.readSelection(getPageContext(), data);
                if (selection != null) {
                    this.markChanged(this.profile.setLeakageTimeLimit(selection.getValue(0)));
                    this.updateViews();
                }
            }
            handled = true;
        } else if (requestCode == this.getRequestCode(REQUEST_FLOW)) {
            if (resultCode == -1 && this.profile != null) {
                selection = CsWheelViewActivity2.readSelection(getPageContext(), data);
                if (selection != null) {
                    this.markChanged(this.profile.setFlowLimit(selection.getValue(0)));
                    this.updateViews();
                }
            }
            handled = true;
        } else if (requestCode == this.getRequestCode(REQUEST_RETURN_TIME)) {
            if (resultCode == -1 && this.profile != null) {
                selection = CsWheelViewActivity2.readSelection(getPageContext(), data);
                if (selection != null) {
                    this.markChanged(this.profile.setTime(selection.getValue(0)));
                    this.updateViews();
                }
            }
            handled = true;
        } else if (requestCode != this.getRequestCode(REQUEST_EDIT_NAME)) {
            handled = super.onActivityResult(requestCode, resultCode, data);
        } else {
            // The dialog is recovered from the result data. Its first item is the input created in
            // onClick, and its text becomes the new name. Unlike the wheel branches, this branch
            // does not check the result code.
            MessageDialog prompt = MessageDialog.find(this.getPageContext(), data);
            if (prompt != null && this.profile != null) {
                MessageDialog.Item source = prompt.getItem(0);
                if (source instanceof PasswordResetRequest) {
                    this.markChanged(this.profile.setName(((PasswordResetRequest) source).getInput().getText(this.getPageContext())));
                    this.updateViews();
                }
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public final void finishWithResult() {
        // A result is set only when the page was started for one. Without a change it stays 0 with
        // no data, so getProfileFromResult returns null for the caller.
        if (getActivity().isStartedForResult()) {
            int resultState = 0;
            ResultData result = null;
            if (this.changed && this.profile != null) {
                resultState = -1;
                result = ResultData.create();
                result.putData(EXTRA_PROFILE, this.profile);
            }
            this.setResultItem(resultState, result);
        }
        super.finishWithResult();
    }

    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_v2019_sc_profile;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView != null && this.profile != null) {
            boolean spontaneous = false;
            if (buttonView == this.buzzerSwitch) {
                spontaneous = this.profile.setHeatEnabled(isChecked);
            } else if (buttonView == this.microLeakageSwitch) {
                spontaneous = this.profile.setMicroLeakEnabled(isChecked);
            } else {
                return;
            }
            this.markChanged(spontaneous);
        }
    }

    @Override
    public final void onClick(View sender) {
        if (sender != null && this.profile != null) {
            // Delete deactivates the profile and closes the page. The caller learns about it only
            // through the changed profile that is returned.
            if (sender == this.deleteButton) {
                this.markChanged(this.profile.setActive(false));
                this.close();
                return;
            }
            ResourceRef resultId;
            DisplayValue options;
            int titleId;
            // Each leak button picks its request code, wheel options taken from the profile, and a
            // title. The shared showWheel call at the end opens the picker, whose answer comes
            // back in onActivityResult under the same code.
            if (sender == this.volumeLeakageButton) {
                resultId = REQUEST_VOLUME;
                options = this.profile.getVolumeLabelOptions(this.getPageContext());
                titleId = StringIds.device_safetech_status_volumeleakage;
            } else if (sender == this.timeLeakageButton) {
                resultId = REQUEST_TIME;
                options = this.profile.getDurationOptions();
                titleId = StringIds.device_safetech_status_timeleakage;
            } else if (sender == this.flowLeakageButton) {
                resultId = REQUEST_FLOW;
                options = this.profile.getFlowOptions();
                titleId = StringIds.device_safetech_status_flowleakage;
            } else if (sender == this.returnTimeButton) {
                resultId = REQUEST_RETURN_TIME;
                options = this.profile.getTimeOptions();
                titleId = StringIds.device_safetech_status_profile_returntime;
            } else if (sender != this.editNameIcon) {
                return;
            } else {
                // The rename input is a single line that starts with the current profile name.
                PasswordResetRequest strings = new PasswordResetRequest();
                strings.setSingleLine();
                strings.getInput().setText(this.profile.getName());
                // The IME option is applied only from API level 16 on.
                if (Build.VERSION.SDK_INT >= 16) {
                    strings.setImeOptions(Integer.MIN_VALUE);
                }
                // Typed text passes through Strings.CharacterFilter and then through a
                // ValueFilter.
                strings.addFilter(new Strings.CharacterFilter());
                strings.addFilter(new ValueFilter(31));
                MessageDialog prompt = new MessageDialog();
                prompt.setTitle(StringIds.devicesettings_safetech_profile_prompt_editname_title);
                prompt.addItem(strings);
                prompt.setNegativeButton(StringIds.cancel);
                prompt.setPositiveButton(StringIds.uebernehmen);
                // The dialog is shown under REQUEST_EDIT_NAME, so its answer lands in the last
                // branch of onActivityResult. The positive button is the one passed as
                // DialogButton.drPositive.
                prompt.show(this.getActivity(), REQUEST_EDIT_NAME, DialogButton.drPositive, new DialogButton[0]);
                return;
            }
            this.showWheel(resultId, options, titleId);
        }
    }
}
