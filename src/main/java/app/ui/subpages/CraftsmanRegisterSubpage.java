/*
 * Shows a craftsman registration form in a reflection-driven subpage host. It collects login data,
 * acceptance of the terms and an optional BriteRex opt-in, then sends one registration request.
 * The confirm button opens a confirmation dialog, and its positive button runs doRegister, which
 * builds the SyrApiClient request and starts a RequestTask with this page as listener. The task
 * answers through onDataReceived, which records running and finished under the object lock and
 * stores the credentials on success. It then posts hiding the progress bar and closing the host to
 * the UI thread. The result code starts as canceled in attach, and onRegisterResult switches it to
 * RESULT_OK after a successful registration.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.CsSubpageActivity;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.report.loader.cache.ReportCache;
import connect.api.SyrApiClient;
import connect.stub.NoOpSection;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import app.api.response.RequestTask;
import app.api.response.LoginData.Credentials;
import de.zentedor.briterex.ui.view.UiBriteRexRegistrationConfirmView;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.syr.connect.ui.view.UiScRegistrationAgbView;
import de.zentedor.syr.connect.ui.view.UiScRegistrationUserDataView;
import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.DialogListener;
import de.zentedor.tools.ui.CsViewUtils;

public final class CraftsmanRegisterSubpage extends ReflectionSubpage implements View.OnClickListener {

	/**
	 * The key is prefixed with the class's simple name, giving
	 * "CraftsmanRegisterSubpagechkWithBriteRex".
	 */
	private static final String 
		TAG = CraftsmanRegisterSubpage.class.getSimpleName(),
		KEY_CHK_WITH_QR_BONUS = TAG + "chkWithBriteRex";
	
	/**
	 * Extras key under which start stores the title string id; bindViews reads it back to fill the
	 * title view.
	 */
	private static final int extraIdString = Ids.intent_extra_id_string_1;
	

	private Button confirmButton;
	
	private UiScRegistrationUserDataView userDataView;
	private UiScRegistrationAgbView agbView;
	private CheckBox briteRexCheckBox;
	private ProgressBar progressBar;
	private RequestTask<SyrApiClient, NoOpSection> registerTask;
	
	/**
	 * Both flags are written through setState and read through the synchronized accessors, except
	 * doRegister, which resets them directly before starting the task.
	 */
	private boolean running = false, finished = false;
	
	/**
	 * Captured in doRegister when the request is built, so onRegisterResult and the confirm view
	 * use the same values that were sent, even if the form changes meanwhile.
	 */
	private String loginName;
	private String password;
	
	/**
	 * Synchronized with setState because onDataReceived posts its UI work through runOnUiThread,
	 * so it may run off the UI thread.
	 */
	private final synchronized boolean waitAndReload() {
		return running;
	}
	
	private final synchronized boolean isFinished() {
		return finished;
	}
	
	/**
	 * Interrupts any earlier task before a new one replaces it. It then shows the progress bar and
	 * reads the credentials before building the request.
	 */
	private final void doRegister() {
		cancelRegister();

		CsViewUtils.setShown(progressBar, true);
		
		loginName = userDataView != null ? userDataView.getLoginName() : null;
		password = userDataView != null ? userDataView.getPassword() : null;
		
		SyrApiClient req = new SyrApiClient(getContext());
		// The second argument carries the BriteRex opt-in; a missing checkbox counts as not opted
		// in.
		req.addCraftsmanAccount(getContext(), briteRexCheckBox != null && briteRexCheckBox.isChecked());
		userDataView.fillRequest(req.getUser(), loginName, password);
		
		registerTask = new RequestTask<>(getContext(), NoOpSection.class);
		registerTask.setRequest(req); 
		// Completion of the task comes back to this page through onDataReceived.
		registerTask.setListener(this);
		registerTask.setErrorMessage(StringIds.registerFailed);
		
		running = registerTask == null;
		finished = running;
		if (registerTask != null)
			registerTask.start();
	}
	
	/**
	 * Hides the progress bar and interrupts a pending task. It runs before each new request, at
	 * the end of bindViews, on refresh and after a result arrives.
	 */
	private final void cancelRegister() {
		CsViewUtils.setVisible(false, progressBar);
		
		if (registerTask != null)
			registerTask.interrupt();
	}
	
	/**
	 * Static entry point: puts the title id into the subpage arguments and starts this class for a
	 * result. The caller then sees the result code set in attach or onRegisterResult.
	 */
	public static final void start(Activity host, ResourceRef props, int titleStringId) {
		ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(host);
		args.putInt(extraIdString, titleStringId);
		UiSubpageReflectionActivity.startSubpageForResult(host, CraftsmanRegisterSubpage.class, args, props);
	}
	
	private final synchronized void setState(boolean running, boolean finished) {
		this.running = running;
		this.finished = finished;
	}
	
	/**
	 * Only a successful registration stores the credentials and sets RESULT_OK. On failure the
	 * canceled result from attach remains.
	 */
	private final void onRegisterResult(boolean success) {
		if (success) {
			ReportCache c = getController();

			// The controller's stored credentials are overwritten with the values sent in the
			// request and then written out by persist.
			Credentials creds = c.getPasswordData();
			creds.setLogin(loginName);
			creds.setPassword(getContext(), password);
			creds.setHasPassword(true);
			
			c.persist(getContext());
			getHost().setResult(Activity.RESULT_OK, null);
		}
	}
	
	@Override
	protected final void loadData() {
		// nop
	}

	@Override
	protected final void bindViews() {
		TextView title = (TextView) findViewInContent(Ids.tvRegisterCraftsmanTitle);
		confirmButton = (Button) findViewInContent(Ids.btnCraftsmanConfirm);
		userDataView = (UiScRegistrationUserDataView) findViewInContent(Ids.rudvRegisterCraftsman);
		agbView = (UiScRegistrationAgbView) findViewInContent(Ids.ravRegisterCraftsman);
		briteRexCheckBox = (CheckBox) findViewInContent(Ids.chkCraftsmanRegisterWithBriteRex);
		progressBar = (ProgressBar) findViewInContent(Ids.pbCraftsman);
		
		CsViewUtils.setTextResource(title, getExtras().getInt(extraIdString));
		CsViewUtils.setClickListener(this, confirmButton);
		
		handleTextAction(KEY_CHK_WITH_QR_BONUS, briteRexCheckBox);
		
		if (userDataView != null)
			userDataView.restoreState(getHost(), true);
		if (agbView != null)
			agbView.restoreState(getHost(), true);
		
		// Leaves the page with the progress bar hidden and no task running.
		cancelRegister();
	}
	
	@Override
	public final void attach(CsSubpageActivity<?> req) {
		super.attach(req);
		
		// Defaults to canceled, so backing out or a failed registration reports RESULT_CANCELED to
		// the caller.
		setResultCode(Activity.RESULT_CANCELED);
	}

	@Override
	public final void onDataReceived(Object sender, final boolean success) {
		boolean handled = false;
		
		// Only callbacks from the current registerTask are handled here; any other sender falls
		// straight through to the base class.
		if (sender != null && sender == registerTask) {
			handled = true;

			// This sets running to true, so the waitAndReload check below normally passes;
			// finished mirrors success.
			setState(true, success);
			onRegisterResult(success);
			
			UiBriteRexRegistrationConfirmView.show(getContext(), success, loginName, password);
			
			// The UI work is posted because this callback may arrive off the UI thread. The
			// progress bar is hidden either way, and the host is closed only when finished is set,
			// that is after a successful registration.
			if (waitAndReload()) {
				getHost().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						cancelRegister();
					}
				});
				
				if (isFinished()) {
					getHost().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							finishHost();
						}
					});
				}
			}
		}
		
		// For the register task the base class receives true whatever the outcome; the user learns
		// the outcome from the confirm view shown above.
		super.onDataReceived(sender, handled ? true : success);
	}
	
	@Override
	public final void refresh() {
		cancelRegister();
		
		super.refresh();
	}
	
	@Override
	protected final int getLayoutResId() {
		return Layouts.lay_sc_register_craftsman;
	}

	@Override
	public final void onClick(View v) {
		// The dialog opens only after the terms are accepted and the user data validates. The
		// checks short-circuit left to right, so validateInput does not run while the terms are
		// unaccepted.
		if (v == confirmButton && agbView != null && agbView.checkAgbAccepted() && userDataView != null && userDataView.validateInput()) {
			DialogListener l = new DialogListener() {
				@Override
				public void onDialogResult(MessageDialog result, DialogButton button) {
					if (button == DialogButton.drPositive)
						doRegister();
				}
			};
			
			// The dialog text is the fixed confirmation text followed by the person summary,
			// separated by CR LF.
			String txt = Strings.joinWith("\r\n",
					getStringResource(StringIds.alertFinishRegistrationText),
					userDataView.getRegistryPersonInfo()
			);
			
			MessageDialog dlg = new MessageDialog();
			dlg.setTitle(StringIds.alertFinishRegistrationTitle);
			dlg.setMessage(txt);
			dlg.setPositiveButton(StringIds.ok);
			dlg.setNegativeButton(StringIds.cancel);
			dlg.show(getContext(), l);
		}
	}
	
}
