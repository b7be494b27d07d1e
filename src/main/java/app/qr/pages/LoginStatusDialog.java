/*
 * Shows a message dialog about the current login session, but only when an Activity can be
 * obtained from the context. A valid login gives a dialog with a single OK button that names the
 * logged-in user. Otherwise the dialog offers an OK button and an additional-information button.
 * Each case is shown under its own BriteRexDialogs id.
 */
package app.qr.pages;

import android.app.Activity;
import android.content.Context;

import app.api.response.LoginData;
import app.page.config.BriteRexDialogs;
import app.resources.StringIds;
import app.session.SessionManager;
import app.text.Strings;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.MessageDialog;

public final class LoginStatusDialog {

	public static final void show(Context context) {
		final LoginData loginData = SessionManager.getSession(context);
		final Activity activity = CsViewUtils.getActivity(context);
		if (activity != null) {
			if (loginData.isValidLogin(context)) {
				final MessageDialog dialog = new MessageDialog();
				dialog.setTitle(Strings.stringOrEmpty(context, StringIds.servicetalerLoginTitle));
				dialog.setMessage(Strings.stringOrEmpty(context, StringIds.config_syr_string_briterex_logged_in_as) +
						"\n" + loginData.getPasswordData().getLogin());
				dialog.setPositiveButton(StringIds.ok);
				dialog.show(activity, BriteRexDialogs.loggedInDialog, null);
			} else {
				// not logged in
				final MessageDialog dialog = new MessageDialog();
				dialog.setTitle(Strings.stringOrEmpty(context, StringIds.servicetalerLoginTitle));
				dialog.setMessage(StringIds.config_syr_string_briterex_not_logged_in);
				// Here the positive button is the additional-information one and OK is the
				// negative button, unlike the logged-in dialog, whose only button is a positive
				// OK.
				dialog.setPositiveButton(StringIds.AdditionalInformations);
				dialog.setNegativeButton(StringIds.ok);
				dialog.show(activity, BriteRexDialogs.notLoggedInDialog, null);
			}
		}
	}

}
