/*
 * Provides the registrant's personal and login form. XML attributes can hide the company, the
 * login name, the password pair and the mobile row. A hidden login name or password pair skips its
 * checks in validateInput. Text changes in the email, password and repeat fields drive
 * afterTextChanged, which colors those fields black or red as the user types and mirrors the email
 * into the login name. fillRequest copies the form into a UserInfo and its ContactInfo profile.
 * getRegistryPersonInfo builds a multi-line summary. restoreState hands every edit field to the
 * state bundle and clears the form unless the bundle is restoring.
 */
package de.zentedor.syr.connect.ui.view;

import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.CsActivity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.resources.ArrayRes;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.resources.Styleables;
import lib.base.tools.system.CountryCode;
import lib.base.tools.system.LanguageCode;
import lib.base.tools.system.data.EmailValidator;
import app.api.response.ContactInfo;
import app.api.response.UserInfo;
import app.text.ArrayUtils;
import app.text.Strings;

import de.zentedor.tools.ui.CsActionListSimple;
import de.zentedor.tools.ui.CsEditText;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.BaseLayout;

public final class UiScRegistrationUserDataView extends CsLayoutView implements CsEditText.TextChangeListener {

    private static final String TAG = UiScRegistrationUserDataView.class.getSimpleName();

    private static final String KEY_EDT_COMPANY = TAG + "edtCompany";
    private static final String KEY_EDT_FIRSTNAME = TAG + "edtFirstname";
    private static final String KEY_EDT_SURNAME = TAG + "edtSurname";
    private static final String KEY_EDT_STREET = TAG + "edtStreet";
    private static final String KEY_EDT_ZIP = TAG + "edtZip";
    private static final String KEY_EDT_CITY = TAG + "edtCity";
    private static final String KEY_EDT_PHONE = TAG + "edtPhone";
    private static final String KEY_EDT_MOBILE = TAG + "edtMobile";
    private static final String KEY_EDT_EMAIL = TAG + "edtEmail";
    private static final String KEY_EDT_LOGIN_NAME = TAG + "edtLoginName";
    private static final String KEY_EDT_PASSWORD = TAG + "edtPassword";
    private static final String KEY_EDT_PASSWORD_REPEAT = TAG + "edtPasswordRepeat";

    private static final int[] ATTRS = Styleables.UiScRegistrationUserDataView;


    private CsActionListSimple formOfAddressList;
    private CsEditText companyEdit;
    private CsEditText firstNameEdit;
    private CsEditText surnameEdit;
    private CsEditText streetEdit;
    private CsEditText zipEdit;
    private CsEditText cityEdit;
    private CsEditText phoneEdit;
    private CsEditText mobileEdit;
    private CsEditText emailEdit;
    private CsEditText loginNameEdit;
    private CsEditText passwordEdit;
    private CsEditText passwordRepeatEdit;

    public UiScRegistrationUserDataView(Context context) {
        super(context);
        applyAttributes(BaseLayout.obtainAttributes(context, ATTRS));
    }

    public UiScRegistrationUserDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = BaseLayout.obtainAttributes(context, attrs, ATTRS);
        applyAttributes(a);
    }

    /**
     * In the layout editor preview, the method returns before any lookup, so every field stays
     * null.
     */
    private void applyAttributes(TypedArray a) {
        if (isInEditMode()) return;

        formOfAddressList = (CsActionListSimple) findViewById(Ids.alRegisterUserDataFormOfAddress);
        companyEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataCompany);
        firstNameEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataPreName);
        surnameEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataSurName);
        streetEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataStreet);
        zipEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataZip);
        cityEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataCity);
        phoneEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataPhone);
        mobileEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataMobile);
        emailEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataEmail);
        loginNameEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataLoginName);
        passwordEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataPassword);
        passwordRepeatEdit = (CsEditText) findViewById(Ids.edtRegisterUserDataPasswordRepeat);

        // The mobile row container is hidden together with the mobile edit field itself.
        final View llMobile = findViewById(Ids.llRegisterUserDataMobile);

        boolean bLoginNameVisible = true;
        boolean bPasswordVisible = true;
        boolean bCompanyVisible = true;
        boolean bMobileVisible = true;

        // With no TypedArray, all optional fields stay visible.
        if (null != a) {
            try {
                bLoginNameVisible = a.getBoolean(Styleables.UiScRegistrationUserDataView_appLoginNameVisible, bLoginNameVisible);
                bPasswordVisible = a.getBoolean(Styleables.UiScRegistrationUserDataView_appPasswordVisible, bPasswordVisible);
                bCompanyVisible = a.getBoolean(Styleables.UiScRegistrationUserDataView_appCompanyVisible, bCompanyVisible);
                bMobileVisible = a.getBoolean(Styleables.UiScRegistrationUserDataView_appMobileVisible, bMobileVisible);
            } finally {
                a.recycle();
            }
        }

        CsViewUtils.setVisible(bCompanyVisible, companyEdit);
        CsViewUtils.setVisible(bLoginNameVisible, loginNameEdit);
        CsViewUtils.setVisibleAll(bPasswordVisible, passwordEdit, passwordRepeatEdit);
        CsViewUtils.setVisibleAll(bMobileVisible, llMobile, mobileEdit);

        // The IME Done action goes to the last visible field. If the password pair is visible,
        // nothing is changed here. Otherwise the login name gets Done if it is visible, and the
        // email gets it if both are hidden.
        final EditText edtLastVisible = bPasswordVisible ? null : (bLoginNameVisible ? loginNameEdit : emailEdit);
        if (null != edtLastVisible) edtLastVisible.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Only these three fields drive live coloring and the copying of the email into the login
        // name.
        emailEdit.setOnCsTextChangeListener(this);
        passwordEdit.setOnCsTextChangeListener(this);
        passwordRepeatEdit.setOnCsTextChangeListener(this);
    }


    /**
     * The comparator turns black when its text equals editText's text and red otherwise. editText
     * itself is recolored only when it is the email field (black if the email is valid) or the
     * password field (black if it has at least 8 characters). For example, "abc12345" is black and
     * "abc" is red.
     */
    private void updateTextColors(CsEditText editText, CsEditText comparator) {
        if (null != editText) {
            final String text = editText.getStringValue();
            if (null != comparator) {
                comparator.setTextColor(Strings.equalsNullSafe(text, comparator.getStringValue()) ? Color.BLACK : Color.RED);
            }
            final int color;
            if (editText == emailEdit) {
                color = EmailValidator.isValid(text) ? Color.BLACK : Color.RED;
                editText.setTextColor(color);
            } else if (editText == passwordEdit) {
                // This 8-character minimum matches the one validateInput enforces.
                color = Strings.lengthOrZero(text) >= 8 ? Color.BLACK : Color.RED;
                editText.setTextColor(color);
            }
        }
    }

    private void saveState(CsActivity stateBundle) {
        if (null != stateBundle) {
            stateBundle.putView(KEY_EDT_COMPANY, companyEdit);
            stateBundle.putView(KEY_EDT_FIRSTNAME, firstNameEdit);
            stateBundle.putView(KEY_EDT_SURNAME, surnameEdit);
            stateBundle.putView(KEY_EDT_STREET, streetEdit);
            stateBundle.putView(KEY_EDT_ZIP, zipEdit);
            stateBundle.putView(KEY_EDT_CITY, cityEdit);
            stateBundle.putView(KEY_EDT_PHONE, phoneEdit);
            stateBundle.putView(KEY_EDT_MOBILE, mobileEdit);
            stateBundle.putView(KEY_EDT_EMAIL, emailEdit);
            stateBundle.putView(KEY_EDT_LOGIN_NAME, loginNameEdit);
            stateBundle.putView(KEY_EDT_PASSWORD, passwordEdit);
            stateBundle.putView(KEY_EDT_PASSWORD_REPEAT, passwordRepeatEdit);
        }
    }


    /**
     * fill request with data from view
     *
     * @param userInfo   target
     */
    public void fillRequest(UserInfo userInfo, String natcoCode, String natcoGroup) {
        if (null == userInfo) return;

        // If the form-of-address list is absent, index 0 is used.
        final int nFormAddressIndex = formOfAddressList == null ? 0 : formOfAddressList.getSelected();
        userInfo.setEmail(CsViewUtils.getText(emailEdit));
        // The caller's natcoCode and natcoGroup go into the name and version fields, not values
        // taken from the form.
        userInfo.setName(natcoCode);
        userInfo.setVersion(natcoGroup);

        final ContactInfo profile = userInfo.getProfile();
        profile.setCompany(CsViewUtils.getText(companyEdit));
        // The mailing flag is true only when the second entry, index 1, is selected.
        profile.setMailingFlag(nFormAddressIndex == 1);
        profile.setFirstName(CsViewUtils.getText(firstNameEdit));
        profile.setSurname(CsViewUtils.getText(surnameEdit));
        profile.setAddress(CsViewUtils.getText(streetEdit));
        profile.setZipCode(CsViewUtils.getText(zipEdit));
        profile.setState(CsViewUtils.getText(cityEdit));
        profile.setPhone(CsViewUtils.getText(phoneEdit));
        profile.setCellPhone(getMobileNumber());
        // Language and country come from LanguageCode.current() and CountryCode.current(), not
        // from any form field.
        profile.setLanguage(LanguageCode.current());
        profile.setCountry(CountryCode.current());

    }

    @Override
    public void afterTextChanged(CsEditText source, Editable s) {
        // An email change recolors the email field and copies the typed text into the login-name
        // field, so the login name follows the email.
        if (source == emailEdit) {
            updateTextColors(emailEdit, null);
            CsEditText.setEditValue(loginNameEdit, false, s.toString());
        } else if (source == passwordEdit || source == passwordRepeatEdit) {
            updateTextColors(passwordEdit, passwordRepeatEdit);
        }
    }

    @Override
    public void onTextChanged(CsEditText source, CharSequence s, int start, int before, int count) {
    }


    /**
     * In the reset case, the first form of address is selected and all edit fields are cleared.
     * The colors are refreshed in both cases so that restored or cleared values show the right
     * color at once.
     */
    public void restoreState(CsActivity stateBundle, boolean bOnResumeHint) {
        saveState(stateBundle);
        if (null == stateBundle || (bOnResumeHint && !stateBundle.isRestoring())) {
            CsActionListSimple.selectItem(formOfAddressList, 0);
            CsEditText.clearAll(companyEdit, firstNameEdit, surnameEdit, streetEdit,
                    zipEdit, cityEdit, phoneEdit, mobileEdit, emailEdit, loginNameEdit,
                    passwordEdit, passwordRepeatEdit);
        }
        updateTextColors(emailEdit, null);
        updateTextColors(passwordEdit, passwordRepeatEdit);
    }

    /**
     * show alert if fields are not filled correctly
     *
     * @return true if all fields are properly filled
     */
    public boolean validateInput() {
        // The password length is checked first and has its own message. Returning early means the
        // general input alert is not shown as well.
        final String passwordText = getPassword();
        if (CsViewUtils.isVisible(passwordEdit)) {
            final boolean bPasswordLengthValid = Strings.lengthOrZero(passwordText) >= 8;
            if (!bPasswordLengthValid) {
                new MessageDialog()
                        .setTitle(StringIds.error)
                        .setMessage(StringIds.enterValidPassword8)
                        .setPositiveButton(StringIds.ok)
                        .show(getContext(), null);
                return false;
            }
        }
        // A hidden repeat field or login name passes automatically. The email must be valid, and
        // the first name, surname and zip must be non-empty. Company, street, city, phone and
        // mobile are not checked.
        final boolean valid0 = !CsViewUtils.isVisible(passwordRepeatEdit) || Strings.equalsNullSafe(passwordText, CsViewUtils.getText(passwordRepeatEdit));
        final boolean valid1 = EmailValidator.isValid(CsViewUtils.getText(emailEdit));
        final boolean valid2 = !Strings.isEmpty((CharSequence) CsViewUtils.getText(firstNameEdit));
        final boolean valid3 = !Strings.isEmpty((CharSequence) CsViewUtils.getText(surnameEdit));
        final boolean valid4 = !Strings.isEmpty((CharSequence) CsViewUtils.getText(zipEdit));
        final boolean valid5 = !CsViewUtils.isVisible(loginNameEdit) || !Strings.isEmpty((CharSequence) getLoginName());

        final boolean valid = valid0 && valid1 && valid2 && valid3 && valid4 && valid5;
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
        return Layouts.view_sc_registration_userdata;
    }


    public String getLoginName() {
        return CsViewUtils.getText(loginNameEdit);
    }

    public String getMobileNumber() {
        return CsViewUtils.getText(mobileEdit);
    }

    public String getPassword() {
        return CsViewUtils.getText(passwordEdit);
    }

    /**
     * The form of address is taken from the string array at the selected index, or index 0 if the
     * list is absent. Zip and city share one line, for example "12345 Town". The parts are then
     * joined with "\r\n" in the order company, person, street, place, phone, mobile, email.
     */
    public String getRegistryPersonInfo() {
        final String arrFormOfAddress[] = Strings.stringArray(getContext(), ArrayRes.sc_registry_form_of_address);
        final String strFormOfAddress = ArrayUtils.getElement(arrFormOfAddress, formOfAddressList == null ? 0 : formOfAddressList.getSelected());
        final String pers = Strings.joinWith(" ", strFormOfAddress,
                CsViewUtils.getText(firstNameEdit),
                CsViewUtils.getText(surnameEdit));

        final String place = Strings.joinWith(" ",
                CsViewUtils.getText(zipEdit),
                CsViewUtils.getText(cityEdit));

        return Strings.joinWith("\r\n",
                CsViewUtils.getText(companyEdit),
                pers,
                CsViewUtils.getText(streetEdit),
                place,
                CsViewUtils.getText(phoneEdit),
                getMobileNumber(),
                CsViewUtils.getText(emailEdit));
    }


}
