/*
 * Sends the filled-in user data as one request and reacts to its answer. onClick validates the
 * form, keeps the login name, builds the request and starts registerTask with this view as its
 * listener. onDataReceived then updates both buttons, shows the confirmation dialog and reports
 * the result code.
 */
package de.zentedor.briterex.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.api.response.RequestTask;
import app.base.core.util.task.SubpageHost;
import app.common.listeners.ResultListener;
import app.resources.StringIds;
import app.text.Strings;
import connect.api.SyrApiClient;
import connect.stub.NoOpSection;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.view.UiScRegistrationUserDataView;
import de.zentedor.tools.ui.CsActivity;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * Registers a member of the bonus programme: the user data form, sent as a craftsman account of
 * the bonus programme (AddAccount). The result (RESULT_OK or RESULT_CANCELED) goes to the
 * listener; after a registration the code that led here (the further URL code) can be opened.
 */
public final class UiBriteRexRegistrationView extends LinearLayout implements View.OnClickListener, SubpageHost {

	private final UiScRegistrationUserDataView userDataView;
	private final Button registerButton;
	private final Button furtherButton;
	/**
	 * Must be set before the answer arrives: the further button appears only after a success and
	 * only when this is non-empty.
	 */
	private String furtherUrlCode = null;
	private ResultListener<View, Integer> listener = null;
	private RequestTask<SyrApiClient, NoOpSection> registerTask = null;
	/**
	 * Kept from the click so the confirmation dialog can name the account once the task has ended.
	 */
	private String loginName = null;

	public UiBriteRexRegistrationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		userDataView = new UiScRegistrationUserDataView(context);
		registerButton = new Button(context);
		registerButton.setText(Strings.stringOrEmpty(context, StringIds.config_briterex_string_registration_ok));
		furtherButton = new Button(context);
		furtherButton.setText(Strings.stringOrEmpty(context, StringIds.config_syr_string_briterex_show_further_btn));
		furtherButton.setVisibility(GONE);
		addView(userDataView);
		addView(registerButton);
		addView(furtherButton);
		CsViewUtils.setClickListener(this, registerButton, furtherButton);
	}

	public void setHost(CsActivity host) {
		userDataView.restoreState(host, true);
	}

	public void setFurtherUrlCode(String furtherUrlCode) {
		this.furtherUrlCode = furtherUrlCode;
	}

	public void setOnResultListener(ResultListener<View, Integer> listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Input that fails validation sends nothing, and the register button stays enabled.
		if (v == registerButton && userDataView.validateInput()) {
			loginName = userDataView.getLoginName();
			final SyrApiClient request = new SyrApiClient(getContext());
			request.addCraftsmanAccount(getContext(), true);
			userDataView.fillRequest(request.getUser(), loginName, userDataView.getPassword());
			registerTask = new RequestTask<>(getContext(), NoOpSection.class);
			registerTask.setRequest(request);
			registerTask.setListener(this);
			registerTask.setErrorMessage(StringIds.config_briterex_string_registration_error);
			// Disabling the button before start keeps a second tap from sending a second
			// registration while one is running.
			registerButton.setEnabled(false);
			registerTask.start();
		} else if (v == furtherButton) {
			UiSubpageActivity.startBriteRexCode(getContext(), furtherUrlCode, furtherUrlCode);
		}
	}

	@Override
	public void onDataReceived(Object task, final boolean success) {
		// Answers from any other task are ignored; only the task started last counts.
		if (task == registerTask) {
			// View.post runs the updates on the main thread, which view changes and dialogs need,
			// whatever thread delivered the answer.
			post(new Runnable() {
				@Override
				public void run() {
					// After a success the button stays disabled so the account is not registered
					// twice; after a failure it is enabled again for a retry.
					registerButton.setEnabled(!success);
					CsViewUtils.setVisible(furtherButton, success && Strings.isNotEmpty(furtherUrlCode));
					UiBriteRexRegistrationConfirmView.show(getContext(), success, loginName, null);
					if (listener != null)
						listener.onResult(UiBriteRexRegistrationView.this, success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
				}
			});
		}
	}
}
