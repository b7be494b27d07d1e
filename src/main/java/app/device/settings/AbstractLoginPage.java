/*
 * Base subpage for a login form: subclasses supply request references, a view id, a register mode
 * and an auto-login flag, and this class ties the login view's clicks to the shared credentials
 * from getController(). A connect click stores the typed username, password and save flag in those
 * credentials and opens ProjectOverviewPage, whose result returns under getCancelRequest(). A
 * forgot-password click shows a dialog under getFormRequest(); its positive result replaces the
 * stored login, clears the password and starts a background task through requestLogin. loginTask
 * and progressDialog are shared by requestLogin, cancelLogin and onDataReceived, and cancelLogin
 * runs before a new task starts or the page refreshes.
 */
package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.result.ResultData;
import android.app.ProgressDialog;
import android.content.Context;

import app.api.response.LoginData;
import app.api.response.RequestTask;
import app.api.response.UserInfo;
import app.resources.StringIds;
import app.text.Strings;
import app.mobile.tools.text.form.items.PasswordResetRequest;
import app.ui.subpages.CraftsmanRegisterSubpage;
import app.ui.subpages.ReflectionSubpage;
import app.util.ResourceRef;
import connect.api.SyrApiClient;
import connect.stub.NoOpPanel;

import de.zentedor.syr.connect.ui.view.UiLoginView;
import de.zentedor.tools.ui.CsViewUtils;

public abstract class AbstractLoginPage extends ReflectionSubpage implements UiLoginView.LoginClickListener {
    private UiLoginView loginView=null;
    /**
     * Latest task from requestLogin; onDataReceived compares incoming tasks with it by identity,
     * so only this task closes the progress dialog.
     */
    private RequestTask<SyrApiClient,NoOpPanel> loginTask;
    private ProgressDialog progressDialog=null;

    protected abstract ResourceRef getSuccessRequest();
    protected abstract int waitAndReload();
    protected abstract boolean shouldAutoLogin();
    protected abstract ResourceRef getCancelRequest();
    protected abstract int getRegisterMode();
    protected abstract ResourceRef getFormRequest();

    @Override protected void bindViews() {
        // The int from waitAndReload() is used as the login view's id; if no such view exists,
        // loginView stays null and refreshLoginView does nothing.
        loginView=(UiLoginView)findViewInContent(waitAndReload());
        if (loginView!=null) loginView.setOnLoginClickListener(this);
    }

    @Override public final void onResume() {
        super.onResume();
        // The form is refilled on resume only while the controller reports no valid login; onStart
        // refills it in every case.
        if (!getController().isValidLogin(getContext())) refreshLoginView();
    }

    protected final void refreshLoginView() {
        if (loginView!=null) {
            final LoginData.Credentials pd=getController().getPasswordData();
            loginView.fillCredentials(pd.getLogin(),pd.getPassword(getContext()),pd.isPasswordSaved());
        }
    }

    @Override protected boolean onActivityResult(int requestCode, int resultCode, ResultData extras) {
        if (requestCode==getRequestCode(getCancelRequest())) {
            // -1 is Android's RESULT_OK: a successful return from the overview opened in
            // onConnectClick finishes the host, and any other result leaves the form open.
            if (resultCode==-1) finishHost();
            return true;
        }
        else if (requestCode==getRequestCode(getFormRequest())) {
            if (resultCode==-1) {
                final Context ctx=getContext();
                final MessageDialog uiResult=MessageDialog.find(ctx, extras);
                if (uiResult!=null) {
                    // Only the first dialog item is read; if the dialog or that item is missing,
                    // the result is still consumed with nothing done.
                    PasswordResetRequest dialogResult=uiResult.getItem(0, PasswordResetRequest.class);
                    if (dialogResult!=null) {
                        final String emailOrName=dialogResult.getInput().getText(ctx);
                        LoginData.Credentials pd=getController().getPasswordData();
                        pd.setLogin(emailOrName);
                        // The password is set to null before the form is refilled and the request
                        // is sent for the entered name.
                        pd.setPassword(ctx,null);
                        refreshLoginView();
                        requestLogin(emailOrName);
                    }
                }
            }
            return true;
        }
        else if (requestCode==getRequestCode(getSuccessRequest())) {
            if (resultCode==-1) {
                // Success from the page started by showSuccessView shows the registration alert,
                // then refills the form.
                CsViewUtils.showAlert(getContext(),StringIds.registrierungHandwerkerSucceedTitle, 0,StringIds.registrierungHandwerkerSucceedText, null, StringIds.ok, 0, 0);
                refreshLoginView();
            }
            return true;
        }
        else return super.onActivityResult(requestCode, resultCode, extras);
    }

    @Override public final void onConnectClick(UiLoginView view) {
        LoginData.Credentials pd=getController().getPasswordData();
        pd.setLogin(view.getUsername());
        pd.setPassword(getContext(),view.getPassword());
        pd.setHasPassword(view.isSaveAuthChecked());
        // Credentials are stored before the overview opens, so it logs in with what was just
        // typed.
        ProjectOverviewPage.open(getHost(),getCancelRequest(),true,null,shouldAutoLogin(),false);
    }

    @Override public final void onForgotPasswordClick(UiLoginView view) {
        final String emailOrName=view.getUsername();
        MessageDialog dialog=new MessageDialog();
        PasswordResetRequest param=new PasswordResetRequest();
        param.getInput().setText(emailOrName);
        dialog.setTitle(StringIds.alertPasswortResetTitle);
        dialog.setMessage(StringIds.alertPasswortResetText);
        dialog.setPositiveButton(StringIds.ok);
        dialog.setNegativeButton(StringIds.cancel);
        dialog.addItem(param);
        dialog.show(getHost(),getFormRequest(),DialogButton.drPositive);
    }

    @Override protected final void onStart() {
        super.onStart();
        refreshLoginView();
    }

    @Override protected final void loadData() {
        getController();
    }

    @Override public final void refresh() {
        // A running login task and its dialog are stopped before the base refresh.
        cancelLogin();
        super.refresh();
    }

    private final void cancelLogin() {
        if (progressDialog!=null) progressDialog.cancel();
        // Nulling the field lets requestLogin create a fresh dialog; loginTask itself is only
        // interrupted, not cleared.
        progressDialog=null;
        if (loginTask!=null) loginTask.interrupt();
    }

    private final void requestLogin(String userName) {
        // An empty or null name returns before anything is cancelled or created.
        if (!Strings.isNotEmpty(userName)) return;
        cancelLogin();
        // Indeterminate, non-cancelable dialog; it is closed only through cancelLogin.
        progressDialog=ProgressDialog.show(getContext(),getString(StringIds.connectionInfo,""),getString(StringIds.connectionInfoCode,""), true, false);
        progressDialog.show();
        final SyrApiClient apiClient=new SyrApiClient(getContext());
        apiClient.editAccount(getContext());
        UserInfo userInfo=apiClient.getUser();
        userInfo.setName(userName);
        loginTask=new RequestTask<SyrApiClient, NoOpPanel>(getContext(), NoOpPanel.class);
        loginTask.setRequest(apiClient);
        loginTask.setListener(this);
        if (loginTask!=null) loginTask.start();
    }

    @Override public final void onDataReceived(Object requestTask, boolean simple) {
        // Only loginTask closes the dialog, through runOnUiThread, and its result reaches the base
        // with simple forced to true; other tasks pass through unchanged.
        if (requestTask!=null && requestTask==loginTask) {
            getHost().runOnUiThread(new Runnable() {
                @Override public void run() { cancelLogin(); }
            });
            simple=true;
        }
        super.onDataReceived(requestTask,simple);
    }

    protected final void showSuccessView() {
        // The result returns under getSuccessRequest(), which onActivityResult answers with the
        // success alert.
        CraftsmanRegisterSubpage.start(getHost(),getSuccessRequest(),getRegisterMode());
    }
}
