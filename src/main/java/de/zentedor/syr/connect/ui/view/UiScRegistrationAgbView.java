/*
 * Provides the privacy-policy consent step of a registration form. A button opens an HTML dialog
 * with the policy text, and accepting that dialog ticks a checkbox. Callers later use
 * checkAgbAccepted to test the checkbox before going on. restoreState hands the checkbox to the
 * activity state bundle and clears it unless the bundle is restoring.
 */
package de.zentedor.syr.connect.ui.view;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.DialogListener;
import de.zentedor.tools.ui.CsActivity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsLayoutView;

public final class UiScRegistrationAgbView extends CsLayoutView implements View.OnClickListener {

    private static final String TAG = UiScRegistrationAgbView.class.getSimpleName();
    /**
     * The class simple name is used as a prefix so this key cannot clash with the keys the other
     * registration views put into the same bundle.
     */
    private static final String KEY_CHK_AGB_READ = TAG + "chkAgbRead";

    private Button agbButton = null;
    private CheckBox agbCheckBox = null;

    public UiScRegistrationAgbView(Context context) {
        super(context);
        initViews();
    }

    public UiScRegistrationAgbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // In the layout editor preview, no views are looked up and no click listener is attached.
        if (!isInEditMode()) {
            agbButton = findButton(Ids.btnRegistrationAgb);
            agbCheckBox = (CheckBox) findViewById(Ids.chkRegistrationAgbRead);

            CsViewUtils.attachClickListener(this, agbButton);
        }
    }

    /**
     * saveState runs first so the checkbox is always registered with the bundle. The checkbox is
     * then unticked only when there is no bundle, or when bOnResumeHint is true and the bundle is
     * not restoring. If isRestoring is true, the restored tick is kept.
     */
    public void restoreState(CsActivity stateBundle, boolean bOnResumeHint) {
        saveState(stateBundle);
        if (null == stateBundle || (bOnResumeHint && !stateBundle.isRestoring())) {
            agbCheckBox.setChecked(false);
        }
    }

    /**
     * show alert if the privacy policy has not been accepted
     *
     * @return true if the privacy policy has been accepted
     */
    public boolean checkAgbAccepted() {
        if (agbCheckBox.isChecked()) {
            return true;
        }

        // The dialog has no listener, so the caller gets false at once without waiting for the
        // user to dismiss the alert.
        new MessageDialog()
                .setTitle(StringIds.privacyPolicyTitle)
                .setMessage(StringIds.alertPrivacyPolicyAcceptText)
                .setPositiveButton(StringIds.ok)
                .show(getContext(), null);

        return false;
    }

    public void saveState(CsActivity stateBundle) {
        if (null != stateBundle) {
            stateBundle.putView(KEY_CHK_AGB_READ, agbCheckBox);
        }
    }

    @Override
    protected int getLayoutId() {
        return Layouts.view_sc_registration_agb;
    }

    @Override
    public final void onClick(final View view) {
        if (view == agbButton) {
            // Only the positive "accept" result ticks the box. Cancel leaves the box as it was, so
            // a box that was already ticked stays ticked.
            final DialogListener listener = new DialogListener() {
                @Override
                public void onDialogResult(MessageDialog dialogHandle, DialogButton dialogResult) {
                    if (dialogResult == DialogButton.drPositive) {
                        agbCheckBox.setChecked(true);
                    }
                }
            };
            String datenschutzText = Strings.stringOrEmpty(getContext(), StringIds.alertPrivacyPolicyDetailsText);
            // Carriage returns are removed first so "\r\n" line ends become a single "<br/>".
            // Because setHtml renders the message as HTML, plain newlines would otherwise not
            // break lines.
            datenschutzText = Strings.replaceStrict(datenschutzText, "\r", "");
            datenschutzText = Strings.replaceStrict(datenschutzText, "\n", "<br/>");
            new MessageDialog()
                    .setTitle(StringIds.alertPrivacyPolicyTitle)
                    .setMessage(datenschutzText)
                    .setHtml()
                    .setPositiveButton(StringIds.akzeptieren)
                    .setNegativeButton(StringIds.cancel)
                    .show(getContext(), listener);
        }
    }
}
