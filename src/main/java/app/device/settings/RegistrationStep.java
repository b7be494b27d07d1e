/*
 * Drives one registration screen that sends an entered registry code to the server and reports the
 * outcome to the host activity. loadData first marks the result as cancelled and sends the code,
 * while onStart inspects the status catalog and either proceeds or shows an error that closes the
 * host. A submit click validates the optional agreement, device and user-data views and can ask
 * for confirmation. It then builds a SyrApiClient request and runs it as registerTask.
 * onDataReceived recognises that task's completion, stores credentials, sets RESULT_OK and hands
 * the response to the subclass on the UI thread before finishing.
 */
package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.CsSubpageActivity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import app.api.response.ApiResponse;
import app.api.response.LoginData;
import app.api.response.RequestTask;
import app.device.dkv.DeviceInfo;
import app.hygiene.flush.StatusCatalog;
import app.report.loader.RequestFactory;
import app.report.loader.cache.ReportCache;
import app.report.loader.cache.entry.CountEntry;
import app.report.loader.cache.type.CountType;
import app.resources.Ids;
import app.resources.StringIds;
import app.text.Strings;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import connect.api.SyrApiClient;

import de.zentedor.syr.connect.ui.view.UiScRegistrationAgbView;
import de.zentedor.syr.connect.ui.view.UiScRegistrationDeviceView;
import de.zentedor.syr.connect.ui.view.UiScRegistrationUserDataView;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.DialogListener;
import de.zentedor.tools.ui.MessageDialog;

/**
 * Subclasses supply the view ids, the response class, their part of the request, the response
 * handling and whether credentials are kept.
 */
abstract class RegistrationStep<Response extends ApiResponse> extends ReflectionSubpage implements View.OnClickListener {

	/**
	 * Shared key for putCodeExtra and readExtras, so the code a caller stores is the one this step
	 * reads back.
	 */
	private static final int intent_extra_id_string = Ids.intent_extra_id_string_1;

	private UiScRegistrationDeviceView deviceView;
	private UiScRegistrationUserDataView userDataView;
	private UiScRegistrationAgbView agbView;
	private CsButton buttonSubmit;
	/**
	 * Kept so onDataReceived can compare completions by identity and tell this task from other
	 * loads, such as the code request in loadData.
	 */
	private RequestTask<SyrApiClient, Response> registerTask;
	private ProgressDialog progressDialog;
	/**
	 * Filled in attach, so attach must run before submitRegistration builds the task with it.
	 */
	private Class<Response> responseClass;
	private String registryCode;
	/**
	 * Login and password are captured at submit time because handleSuccess needs them after the
	 * request finishes; both stay null when there is no user-data view.
	 */
	private String password;
	private String login;

	protected abstract void fillRequest(SyrApiClient client);

	@Override
	public final void attach(CsSubpageActivity request) {

		super.attachModal(request, true);
		// The registry code read here is used later by loadData and submitRegistration.
		this.readExtras(getResultData());

		this.responseClass = this.getResponseClass();
	}

	protected abstract Class<Response> getResponseClass();

	void readExtras(ArgumentBundle args) {
		this.registryCode = args.getString(intent_extra_id_string);
	}

	@Override
	public final void onDataReceived(Object content, boolean success) {
		if (content != null) {
			// Only the registration task's own completion takes this branch; any other content
			// goes to the superclass with its original success flag.
			if (content == this.registerTask) {
				this.handleSuccess(success);
				// Posted to the UI thread because onDataReceived may arrive elsewhere and the progress
				// dialog belongs to the UI.
				this.getHost().runOnUiThread(this::cancelRequest);
				if (success == true) {
					// The result and device data are read on the delivering thread. handleResponse
					// is skipped for a null result, but the host is finished in both cases.
					final Response standard = this.registerTask.getResult();
					final DeviceInfo data = this.deviceView != null ? this.deviceView.getDeviceData() : null;
					this.getHost().runOnUiThread(() -> {
						if (standard != null) {
							RegistrationStep.this.handleResponse(standard, data);
						}
						RegistrationStep.this.finishHost();
					});
				}
				// Once the registration task has been handled here, the superclass is always told
				// it succeeded.
				success = true;
			}
			super.onDataReceived(content, success);
		} else {
			super.onDataReceived(null, success);
		}
	}

	/**
	 * A failure changes nothing, so the RESULT_CANCELED set in loadData stands. On success the
	 * stored credentials are overwritten and persisted only if waitAndReload returns true, and
	 * RESULT_OK is set either way.
	 */
	private void handleSuccess(boolean success) {
		if (success == true) {
			if (this.waitAndReload()) {
				final ReportCache cache = this.getController();
				final LoginData.Credentials credentials = cache.getPasswordData();

				credentials.setLogin(this.login);
				credentials.setPassword(this.getContext(), this.password);
				credentials.setHasPassword(true);

				cache.persist(this.getContext());
			}

			this.getHost().setResult(Activity.RESULT_OK, null);
		}
	}

	abstract void handleResponse(Response response, DeviceInfo data);

	@Override
	public final void refresh() {
		// Any pending registration and its progress dialog are dropped before the superclass
		// reloads.
		this.cancelRequest();
		super.refresh();
	}

	@Override
	public final void onClick(View v) {
		if (v == this.buttonSubmit) {
			// Checks run in this order, and a view missing from the layout counts as passed. A
			// confirmation dialog appears only when user data exists; only its positive button
			// submits.
			if (this.agbView == null || this.agbView.checkAgbAccepted()) {
				if (this.deviceView == null || this.deviceView.validateInput()) {
					if (this.userDataView == null || this.userDataView.validateInput()) {
						if (this.userDataView != null) {
							final DialogListener listener = (handle, result) -> {
								if (result == DialogButton.drPositive) {
									RegistrationStep.this.submitRegistration();
								}
							};
							// The message is the fixed confirmation text, then a CRLF, then the
							// person summary from the user-data view.
							final String dialogText = Strings.joinWith("\r\n",
							                                           this.getStringResource(StringIds.alertFinishRegistrationText),
							                                           this.userDataView.getRegistryPersonInfo());

							final MessageDialog dialog = new MessageDialog();
							dialog.setTitle(StringIds.alertFinishRegistrationTitle);
							dialog.setMessage(dialogText);
							dialog//
								.setPositiveButton(StringIds.ok)//
								.setNegativeButton(StringIds.cancel)//
								.show(this.getContext(), listener);
						} else {
							this.submitRegistration();
						}
					}
				}
			}
		}
	}

	private void submitRegistration() {
		// Cancelling first keeps a previous progress dialog or task from outliving the new one.
		this.cancelRequest();

		// Title and message are formatted with an empty argument. The dialog is indeterminate and
		// cannot be cancelled by the user.
		this.progressDialog = ProgressDialog.show(this.getContext(),
		                                          this.getString(StringIds.connectionInfo, ""),
		                                          this.getString(StringIds.connectionInfoCode, ""),
		                                          true,
		                                          false);
		this.progressDialog.show();

		this.login = this.userDataView != null ? this.userDataView.getLoginName() : null;
		this.password = this.userDataView != null ? this.userDataView.getPassword() : null;

		final SyrApiClient apiClient = new SyrApiClient(this.getContext());

		// Order of filling: the subclass's fields, then user data, then the count entry tagged as
		// a registration code, then the device view, which also receives the user-data view.
		this.fillRequest(apiClient);

		if (this.userDataView != null) {
			this.userDataView.fillRequest(apiClient.getUser(), this.login, this.password);
		}

		final CountEntry countEntry = apiClient.getCnoData();
		countEntry.setValue(this.registryCode);
		countEntry.setType(CountType.cntCodeAtRegistration);

		if (this.deviceView != null) {
			this.deviceView.fillRequest(apiClient, this.userDataView);
		}

		this.registerTask = new RequestTask<>(this.getContext(), this.responseClass);

		this.registerTask.setRequest(apiClient);
		// With this page as listener, completion returns through onDataReceived and is matched
		// against registerTask.
		this.registerTask.setListener(this);
		this.registerTask.setErrorMessage(StringIds.registerFailed);

		if (this.registerTask != null) {
			this.registerTask.start();
		}
	}

	/**
	 * Both members may be null, so refresh, bindViews and submitRegistration call this without
	 * checks. Only the dialog reference is cleared; the task reference stays.
	 */
	private void cancelRequest() {

		if (this.progressDialog != null) {
			this.progressDialog.cancel();
		}
		this.progressDialog = null;

		if (this.registerTask != null) {
			this.registerTask.interrupt();
		}
	}

	@Override
	protected final void onStart() {
		super.onStart();

		final StatusCatalog statusBean = StatusCatalog.getInstance(this.getContext());
		final DialogListener dialogListener = (h, r) -> RegistrationStep.this.getHost().finish();

		// When checkItemHolder reports a problem, it takes over handling with dialogListener, and
		// only the loading indicator is switched off here.
		if (this.checkItemHolder(statusBean, dialogListener)) {
			// Check error also short circuits
			CsViewUtils.setLoading(this.getContentView(), false);
			return;
		}

		int errMsg = 0;

		if (statusBean.hasStatusText()) {
			// Only the no-attention case passes the status to the device view and keeps the
			// loading state. An attention case leads to slaveProblem, and a missing status text
			// leads to registerFailed.
			if (statusBean.needsAttention() == false) {
				if (this.deviceView != null) {
					this.deviceView.setRegisterCode(statusBean);
				}
				return;
			} else {
				CsViewUtils.setLoading(this.getContentView(), false);
				errMsg = StringIds.slaveProblem;
			}
		} else {
			CsViewUtils.setLoading(this.getContentView(), false);
			errMsg = StringIds.registerFailed;
		}

		// Error handling

		this.showErrorDialog(errMsg);
	}

	private void showErrorDialog(int errMsg) {

		// The single OK button closes the host, so an error always ends this step.
		final DialogListener doFinish = new DialogListener() {

			@Override
			public void onDialogResult(MessageDialog dialog, DialogButton result) {
				RegistrationStep.this.getHost().finish();
			}
		};

		new MessageDialog()//
			.setTitle(StringIds.error)//
			.setMessage(errMsg)//
			.setPositiveButton(StringIds.ok)//
			.show(this.getContext(), doFinish);
	}

	protected abstract int getSubmitButtonId();

	protected abstract int getAgbViewId();

	protected abstract int getDeviceViewId();

	protected abstract int getUserDataViewId();

	@Override
	protected final void loadData() {
		// The result stays cancelled until handleSuccess sets RESULT_OK. The code request's answer
		// reaches onDataReceived but not the registerTask branch.
		this.getHost().setResult(Activity.RESULT_CANCELED, null);
		RequestFactory.sendCodeNumber(this.getContext(), this::onDataReceived, this.registryCode);
	}

	@Override
	protected final void bindViews() {
		// Any of these ids may find no view. Every later use checks for null and treats that part
		// of the form as absent.
		this.deviceView = this.findView(this.getDeviceViewId());
		this.userDataView = this.findView(this.getUserDataViewId());
		this.agbView = this.findView(this.getAgbViewId());
		this.buttonSubmit = this.findView(this.getSubmitButtonId());

		if (this.deviceView != null) {
			this.deviceView.restoreState(this.getHost(), true);
		}
		if (this.userDataView != null) {
			this.userDataView.restoreState(this.getHost(), true);
		}
		if (this.agbView != null) {
			this.agbView.restoreState(this.getHost(), true);
		}

		if (this.buttonSubmit != null) {
			this.buttonSubmit.setOnClickListener(this);
		}

		// Clears any progress dialog left from before the views were rebound.
		this.cancelRequest();
	}

	/**
	 * Decides in handleSuccess whether the entered login and password are written into the cached
	 * credentials and persisted.
	 */
	protected abstract boolean waitAndReload();

	/**
	 * Callers use this to store the registry code that readExtras later reads under the same key.
	 */
	static final void putCodeExtra(ArgumentBundle bundleBuilder, String extra) {
		bundleBuilder.put(RegistrationStep.intent_extra_id_string, extra);
	}

}
