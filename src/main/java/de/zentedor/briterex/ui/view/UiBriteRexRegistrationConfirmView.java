/*
 * Builds the dialog text from string resources. On success it shows the success text with the
 * login name on the next line; on failure it shows only the error text. The dialog has a fixed
 * title and an OK button.
 */
package de.zentedor.briterex.ui.view;

import android.content.Context;

import app.resources.StringIds;
import app.text.Strings;

import de.zentedor.tools.ui.MessageDialog;

/**
 * Confirms a registration: the new login name when it succeeded, else that it failed.
 */
public final class UiBriteRexRegistrationConfirmView {

	private UiBriteRexRegistrationConfirmView() {
	}

	public static final void show(Context context, boolean success, String loginName, String password) {
		final String text = success
			? Strings.joinWith("\r\n", Strings.stringOrEmpty(context, StringIds.config_briterex_string_registration_succeeded), loginName)
			: Strings.stringOrEmpty(context, StringIds.config_briterex_string_registration_error);
		new MessageDialog()
			.setTitle(StringIds.config_briterex_string_registration_confirm)
			.setMessage(text)
			.setPositiveButton(StringIds.ok)
			.show(context);
	}
}
