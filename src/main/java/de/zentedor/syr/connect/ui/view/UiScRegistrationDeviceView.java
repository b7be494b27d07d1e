/*
 * Collects the device part of a registration. setRegisterCode takes a StatusCatalog and uses it to
 * fill the headline, the serial-number subline and the default state of the filter checkbox.
 * Toggling that checkbox swaps the device image between its with-drufi and without-drufi variants.
 * XML attributes can hide the project name, the area selection and the device name, and that
 * visibility decides what validateInput checks and what getDeviceData and fillRequest send.
 * fillRequest writes the fields into SyrApiClient records and also reads the mobile number from
 * UiScRegistrationUserDataView. Until setRegisterCode has run, getDeviceData returns null.
 */
package de.zentedor.syr.connect.ui.view;

import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.CsActivity;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.report.loader.cache.entry.AreaIdEntry;
import app.report.loader.cache.entry.ContactEntry;
import c.a.b.a.info.xml.model.store.DeviceVersionRecord;
import connect.api.SyrApiClient;
import app.hygiene.flush.StatusCatalog;
import app.device.type.DrufiAvailability;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.resources.Styleables;
import app.device.list.DevicesOvAdapter;
import app.device.dkv.DeviceInfo;
import app.util.AppLog;
import app.api.response.XmlListRecord;
import app.text.ArrayUtils;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelViewParams;
import app.text.wheel.items.ValueList;

import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsEditText;
import de.zentedor.tools.ui.CsTextView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.BaseLayout;

import java.io.InputStream;
import java.util.Arrays;

public final class UiScRegistrationDeviceView extends CsLayoutView
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG = UiScRegistrationDeviceView.class.getSimpleName();

    /**
     * Each key is prefixed with the class name so it stays distinct from the keys of the other
     * registration views in the shared bundle.
     */
    private static final String KEY_CHK_WITH_FILTER = TAG + "chkWithFilter";
    private static final String KEY_EDT_PROJECT_NAME = TAG + "edtProjectName";
    private static final String KEY_EDT_DEVICE_NAME = TAG + "edtDeviceName";

    private static final int ATTRS[] = Styleables.UiScRegistrationDeviceView;


    private ImageView deviceImage;
    private CsTextView headlineText;
    private CsTextView sublineText;
    private CheckBox filterCheckBox;
    private CsButton selectButton;
    private CsEditText projectNameEdit;
    private CsEditText deviceNameEdit;

    /**
     * Option labels for the area selection, indexed by selectedIndex. They are shown both in the
     * wheel picker and on the select button.
     */
    private String[] options;
    private String[] guids;
    /**
     * Stays null until setRegisterCode is called. While it is null, getDeviceData returns null and
     * the device image is loaded from a null stream.
     */
    private StatusCatalog status = null;
    /**
     * Passed to the wheel picker as its initial selection. setRegisterCode resets it to 0 through
     * updateSelection.
     */
    private int selectedIndex = 0;

    /**
     * While this is 0, clicking the select button does nothing.
     */
    private int requestCode = 0;

    public UiScRegistrationDeviceView(Context context) {
        super(context);
        applyAttributes(BaseLayout.obtainAttributes(context, ATTRS));
    }

    public UiScRegistrationDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = BaseLayout.obtainAttributes(context, attrs, ATTRS);
        applyAttributes(a);
    }

    public UiScRegistrationDeviceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = BaseLayout.obtainAttributes(context, attrs, defStyle, ATTRS);
        applyAttributes(a);
    }


    /**
     * Views are looked up before the attributes are read because the visibility setters act on
     * them. The three parts default to visible, and the TypedArray is recycled in finally so it is
     * released even if a read throws.
     */
    private void applyAttributes(TypedArray a) {

        deviceImage = findImageView(Ids.ivRegisterDeviceDevice);
        headlineText = findTextView(Ids.tvRegisterDeviceHeadline);
        sublineText = findTextView(Ids.tvRegisterDeviceSubline);
        filterCheckBox = (CheckBox) findViewById(Ids.chkRegisterDeviceFilter);
        selectButton = findButton(Ids.btnRegisterDeviceSelect);
        projectNameEdit = findEditText(Ids.edtRegisterDeviceProjectName);
        deviceNameEdit = findEditText(Ids.edtRegisterDeviceDeviceName);

        boolean bProjectNameVisible = true;
        boolean bSelectionVisible = true;
        boolean bDeviceNameVisible = true;

        if (null != a) {
            try {
                bProjectNameVisible = a.getBoolean(Styleables.UiScRegistrationDeviceView_appProjectNameVisible, bProjectNameVisible);
                bSelectionVisible = a.getBoolean(Styleables.UiScRegistrationDeviceView_appSelectionVisible, bSelectionVisible);
                bDeviceNameVisible = a.getBoolean(Styleables.UiScRegistrationDeviceView_appDeviceNameVisible, bDeviceNameVisible);
            } finally {
                a.recycle();
            }
        }

        setEdtProjectNameVisible(bProjectNameVisible);
        setBtnSelectionVisible(bSelectionVisible);
        setEdtDeviceNameVisible(bDeviceNameVisible);

        // The listener is attached here, so every later setChecked call, including those in
        // setRegisterCode and restoreState, goes through onCheckedChanged and refreshes the image.
        filterCheckBox.setOnCheckedChangeListener(this);
        CsViewUtils.attachClickListener(this, selectButton);
    }


    private void saveState(CsActivity stateBundle) {
        if (null != stateBundle) {
            stateBundle.putView(KEY_CHK_WITH_FILTER, filterCheckBox);
            stateBundle.putView(KEY_EDT_PROJECT_NAME, projectNameEdit);
            stateBundle.putView(KEY_EDT_DEVICE_NAME, deviceNameEdit);
        }
    }

    /**
     * Builds the button text as "<section>: <option>", with "N/A" passed to getStringOr as the
     * fallback option name. It then records the index so the wheel picker opens on that option.
     */
    private void updateSelection(int nValueIndex) {
        final String section = Strings.stringResourceWithDefault(getContext(), StringIds.bereich, null);
        final String optionName = ArrayUtils.getStringOr(options, nValueIndex, "N/A");

        selectButton.setValue(Strings.joinWith(": ", section, optionName));
        selectedIndex = nValueIndex;
    }

    private void setBtnSelectionVisible(boolean visible) {
        CsViewUtils.setVisible(visible, selectButton);
    }


    /**
     * The drufi flag selects which image variant the status stream opens. With no status set,
     * itemImg stays null and that null is what loadImage receives.
     */
    private void setDeviceImage(boolean drufiActive) {
        InputStream itemImg = null;
        if (null != status) {
            itemImg = status.getStatus().openStream(getContext(), status.getStatusText(), drufiActive ?
                    DrufiAvailability.daWithDrufi :
                    DrufiAvailability.daWithoutDrufi);
        }

        DevicesOvAdapter.loadImage(deviceImage, itemImg);
    }

    private void setEdtDeviceNameVisible(boolean visible) {
        CsViewUtils.setVisible(visible, deviceNameEdit);
    }

    private void setEdtProjectNameVisible(boolean visible) {
        CsViewUtils.setVisible(visible, projectNameEdit);
    }

    /**
     * @return null if the data are not usable
     */
    public DeviceInfo getDeviceData() {
        // Returns data only when all of these hold: a status is set, the project-name field is
        // visible, and both the register code (the status text) and the project name are
        // non-empty. For example, an empty project name yields null.
        DeviceInfo deviceInfo = null;

        if (status != null && CsViewUtils.isVisible(projectNameEdit)) {
            final String registerCode = status.getStatusText();
            final String projectName = CsViewUtils.readValue(projectNameEdit);
            if (Strings.allNotEmpty(registerCode, projectName)) {
                deviceInfo = new DeviceInfo(projectName, registerCode);
            }
        }
        return deviceInfo;
    }

    /**
     * fill request with data from view
     *
     * @param client target
     */
    public void fillRequest(
            SyrApiClient client
            , UiScRegistrationUserDataView userDataView) {
        // A null client is ignored and nothing is added to any request.
        if (null == client) return;

        // A project contact record is added only when the project-name field is visible. Its SMS
        // number comes from userDataView, so userDataView must be non-null in that case.
        if (CsViewUtils.isVisible(projectNameEdit)) {
            final XmlListRecord prsData = client.getPrsData();
            ContactEntry projectInfo = new ContactEntry();
            projectInfo.setName(projectNameEdit.getStringValue());
            projectInfo.setSms(userDataView.getMobileNumber());

            prsData.addChild(projectInfo);
        }

        final boolean bSelectionVisible = CsViewUtils.isVisible(selectButton);
        final DeviceVersionRecord dsvData = new DeviceVersionRecord();

        if (bSelectionVisible) {
            if (AppLog.enabled) AppLog.logDebug(this, "withGuid: " + Arrays.toString(guids));
        }

        // The area entry is always added to the version record. Its area id is set only when the
        // filter checkbox is visible, with the checked state choosing with-drufi or without-drufi.
        final AreaIdEntry areaIdEntry = new AreaIdEntry();
        if (CsViewUtils.isVisible(filterCheckBox)) {
            areaIdEntry.setAreaId(filterCheckBox.isChecked() ? DrufiAvailability.daWithDrufi : DrufiAvailability.daWithoutDrufi);
        }
        dsvData.addChild(areaIdEntry);

        client.getDcsData().addChild(dsvData);

    }

    /**
     * Works like the other registration views: the fields are registered with the bundle first.
     * When there is no bundle, or on a resume that is not a restore, the filter is reset to
     * checked and both names are emptied.
     */
    public void restoreState(CsActivity stateBundle, boolean bOnResumeHint) {
        saveState(stateBundle);
        if (null == stateBundle || (bOnResumeHint && !stateBundle.isRestoring())) {
            filterCheckBox.setChecked(true);
            projectNameEdit.setValue("");
            deviceNameEdit.setValue("");
        }
    }

    /**
     * show alert if fields are not filled correctly
     *
     * @return true if all fields are properly filled
     */
    public boolean validateInput() {
        // A hidden field counts as filled, and the device-name check is chained onto the
        // project-name result. For example, project "A" with a visible empty device name gives
        // false and shows the alert. If the device name is hidden, the result equals the
        // project-name check.
        boolean bProjectNameFilled = true;
        if (CsViewUtils.isVisible(projectNameEdit)) {
            bProjectNameFilled = Strings.isNotEmpty((CharSequence) projectNameEdit.getStringValue());
        }
        boolean bDeviceNameFilled = bProjectNameFilled;
        if (CsViewUtils.isVisible(deviceNameEdit)) {
            bDeviceNameFilled = bProjectNameFilled
                    && Strings.isNotEmpty((CharSequence) deviceNameEdit.getStringValue());
        }

        final boolean valid = bDeviceNameFilled;
        if (!valid) {
            new MessageDialog()
                    .setTitle(StringIds.error)
                    .setMessage(StringIds.enterValidInput)
                    .setPositiveButton(StringIds.ok)
                    .show(getContext(), null);
        }
        return valid;
    }


    @Override
    protected int getLayoutId() {
        return Layouts.view_sc_registration_device;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == filterCheckBox) {
            setDeviceImage(isChecked);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == selectButton && requestCode != 0) {
            final ValueList listValues = ValueList.fromArray(options);

            WheelViewParams wvp = new WheelViewParams();
            wvp.setCancelable(true);
            wvp.setTitle(StringIds.bereich);

            final DisplayValue displayValues = wvp.getDisplay();
            displayValues.setValues(listValues);
            displayValues.setSelectedIndex(selectedIndex);

            final Context context = getContext();
            // The wheel picker starts only when the context is an Activity, because it is launched
            // with requestCode to return a result. With any other context, the click does nothing.
            if (null != context && context instanceof Activity) {
                CsWheelViewActivity2.start((Activity) context, requestCode, wvp);
            }
        }
    }

    /**
     * status must be non-null, because its getStatus() is used at once to set the headline.
     */
    public void setRegisterCode(final StatusCatalog status) {
        this.status = status;

        headlineText.setText(status.getStatus().getLabel(getContext()));

        final String serialNumber = status.getStatusText();
        sublineText.setText(Strings.joinWith(": ",
                Strings.stringResourceWithDefault(getContext(), StringIds.seriennummer, ""), serialNumber));
        // The status decides whether the filter starts checked.
        final boolean withFilter = status.getStatus().needsFilterPrompt(getContext(), status == null ? null : status.getStatusText(), null);
        filterCheckBox.setChecked(withFilter);
        CsViewUtils.setCheckedState(filterCheckBox, withFilter);
        // CompoundButton.setChecked does not notify listeners when the state is unchanged, so the
        // image is loaded explicitly here in case the checkbox already held withFilter.
        setDeviceImage(filterCheckBox.isChecked());
        // Every new register code resets the area selection to the first option.
        updateSelection(0);
    }
}
