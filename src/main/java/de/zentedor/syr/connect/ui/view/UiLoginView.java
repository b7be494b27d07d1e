/*
 * Login form view with name and password fields, a switch for saving credentials, and buttons for
 * forgotten password and connect. Each constructor reads the styleable attributes and looks up the
 * child views in applyAttributes. fillCredentials writes values into the form, and the getters
 * read them back with null-safe defaults. setOnLoginClickListener wires both buttons to one
 * LoginClickListener, and onClick dispatches to it by button identity.
 */
package de.zentedor.syr.connect.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.resources.Styleables;
import app.text.Strings;
import app.util.AppLog;

import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsViewUtils;

public final class UiLoginView extends CsLayoutView implements View.OnClickListener {

	private static final int[] styleable = Styleables.UiLoginView;

	public UiLoginView(Context context) {
		super(context);
		applyAttributes(obtainAttributes(styleable));
	}

	public UiLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(obtainAttributes(attrs, styleable));
	}

	public UiLoginView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(obtainAttributes(attrs, defStyle, styleable));
	}

	public UiLoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		applyAttributes(obtainAttributes(attrs, defStyleAttr, defStyleRes, styleable));
	}

	private void applyAttributes(TypedArray array) {
		String s_title = null;

		if (array != null) {
			try {
				// Only attributes actually present are visited. csTitle is read, any other index
				// is logged when AppLog is enabled, and the array is recycled in finally.
				for (int i = 0, count = array.getIndexCount(); i < count; i++) {
					int index = array.getIndex(i);

					if (index == Styleables.UiLoginView_csTitle)
						s_title = array.getString(index);
					else if (AppLog.enabled)
						AppLog.logError(this, "Unhandled Index: " + index);
				}
			} finally {
				array.recycle();
			}
		}

		if (s_title == null && isInEditMode())
			s_title = getString(StringIds.cs_loremIpsum_short);

		// A child missing from the layout leaves its field null; the getters and the switch access
		// below check for that.
		nameField = (EditText) findView(Ids.edtLoginName);
		passwordField = (EditText) findView(Ids.edtLoginPw);
		saveAuthSwitch = (SwitchCompat) findView(Ids.swtLoginSaveAuth);
		forgotPasswordButton = (Button) findView(Ids.btnLoginPasswordForgotten);
		connectButton = (Button) findView(Ids.btnLoginConnect);
	}

	// Private Data;

	private Button connectButton = null;
	private Button forgotPasswordButton = null;
	private EditText nameField = null;
	private EditText passwordField = null;
	private SwitchCompat saveAuthSwitch = null;

	// End: Private Data;

	@Override
	protected final int getLayoutId() {
		return Layouts.view_v2019_login;
	}

	public final void fillCredentials(String username, String password, boolean saveAuth) {
		CsViewUtils.setText(nameField, username);
		CsViewUtils.setText(passwordField, password);
		// Without a switch in the layout, the saveAuth value is dropped.
		if (saveAuthSwitch != null)
			saveAuthSwitch.setChecked(saveAuth);
	}

	// Getter Login

	public final String getPassword() {
		// Returns an empty string when the field is missing or its text is null. Unlike
		// getUsername, the password is not trimmed, so leading and trailing spaces are kept.
		return Strings.nullToEmpty(passwordField == null ? null : Strings.nullToEmpty(Strings.toStringOrNull(passwordField.getText())));
	}

	public final String getUsername() {
		// Trimmed after the null handling, so "  user  " becomes "user" and a missing field
		// becomes an empty string.
		return Strings.nullToEmpty(nameField == null ? null : Strings.nullToEmpty(Strings.toStringOrNull(nameField.getText()))).trim();
	}

	public final boolean isSaveAuthChecked() {
		// Gives false when the switch is absent from the layout.
		return saveAuthSwitch != null && saveAuthSwitch.isChecked();
	}

	// End: Getter Login

	// Interface

	public interface LoginClickListener {

		public void onForgotPasswordClick(UiLoginView view);

		public void onConnectClick(UiLoginView view);

	}

	// End: Interface

	// Def/Impl Listeners

	private LoginClickListener loginClickListener = null;

	@Override
	public final void onClick(View view) {
		if (view == null)
			return;

		// Both buttons report through the same listener, and clicks are ignored while no listener
		// is set.
		if (view == forgotPasswordButton) {
			if (loginClickListener != null)
				loginClickListener.onForgotPasswordClick(this);
		} else if (view == connectButton) {
			if (loginClickListener != null)
				loginClickListener.onConnectClick(this);
		}
	}

	public final void setOnLoginClickListener(LoginClickListener listener) {
		loginClickListener = listener;
		// A null listener detaches this view from both buttons, so their clicks no longer reach
		// onClick.
		CsViewUtils.setClickListenerFor(listener == null ? null : this, forgotPasswordButton);
		CsViewUtils.setClickListenerFor(listener == null ? null : this, connectButton);
	}

	// End: Def/Impl Listeners

}
