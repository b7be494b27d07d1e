/*
 * Lists the logged-in user's projects and sends the user on to the pages reached from them. open
 * and start pack a registration flag, optional ConnectSettings, optional DeviceInfo and a
 * skip-intro flag into arguments, and attach reads the flags back. loadData either uses passed-in
 * settings once or runs a request task with the stored login and password, and loadData or
 * onDataReceived then calls setLoaded, which records isLoaded for bindViews. bindViews finishes
 * the host when nothing loaded, asks for an unlock code when the session needs one, connects
 * search to the adapter's background filter and shows the add button only for craftsman or
 * administrator roles. onActivityResult sorts returns from the opened pages by request reference.
 */
package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.CsSubpageActivity;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.api.response.LoginData;
import app.api.response.RequestTask;
import app.api.response.UserInfo;
import app.device.dkv.DeviceInfo;
import app.device.list.ProjectOverviewList;
import app.briterex.BriteRexLoginSubpage;
import app.report.loader.cache.entry.UserRole;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.session.SessionManager;
import app.text.Strings;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.BriteRexUserInfoPage;
import app.ui.subpages.ReflectionSubpage;
import app.ui.subpages.SubpageBase;
import app.util.AndroidUtil;
import app.util.AppLog;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import connect.api.SyrApiClient;
import connect.stub.ConnectSettings;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;
import de.zentedor.tools.ui.CsRecyclerViewLinear;
import de.zentedor.tools.ui.CsViewUtils;

public final class ProjectOverviewPage extends ReflectionSubpage implements TextWatcher,
    TextView.OnEditorActionListener,View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Argument keys used by buildArguments, attach, loadData and bindViews: the two flags carry
     * isFromRegistration and isSkipIntro, and the two data slots carry a ConnectSettings and a
     * DeviceInfo.
     */
    private static final int EXTRA_FLAG_ONE =Ids.intent_extra_id_bool_1;
    private static final int EXTRA_DATA_ONE =Ids.intent_extra_id_data_1;
    private static final int EXTRA_DATA_TWO =Ids.intent_extra_id_data_2;
    private static final int EXTRA_FLAG_TWO =Ids.intent_extra_id_bool_2;
    /**
     * onActivityResult tells returns from the opened pages apart by these references.
     */
    private static final ResourceRef REQUEST_PROFILE=RequestIds.variant1;
    private static final ResourceRef REQUEST_UNLOCK=RequestIds.variant2;
    private static final ResourceRef REQUEST_OVERVIEW=RequestIds.variant3;
    private static final ResourceRef REQUEST_LIST=RequestIds.variant4;
    private static final ResourceRef REQUEST_ADD=RequestIds.variant5;
    private static final ResourceRef REQUEST_QR=RequestIds.variant6;

    private RequestTask<SyrApiClient,ConnectSettings> loginTask;
    /**
     * The two flags come from the arguments in attach; hasExistingProject is set by loadData when
     * settings were passed in rather than fetched.
     */
    private boolean isFromRegistration=false,hasExistingProject=false,isSkipIntro=false;
    private ConnectSettings currentProject=null;
    /**
     * Changed only through setLoaded; bindViews finishes the host while it is false.
     */
    private boolean isLoaded=false;

    private EditText searchField=null;
    private ProjectOverviewList projectAdapter=null;
    private View loginInfoView=null,briteRexView=null,searchCancelView=null,searchLupeView=null;
    private UiInfoableButtonView addProjectButton=null;

    //region start section
    private final void waitAndReload() {
        // Logs out first, then goes back to registration's caller, the skip-intro login page or
        // the intro page, with the flags checked in that order.
        getController().logout(getContext());
        if (isFromRegistration) finishHost();
        else if (isSkipIntro) BriteRexLoginSubpage.open(getHost());
        else ProjectIntroPage.open(getHost());
    }

    private final void openSubpage() {
        // Called after the unlock dialog returns -1; any result from this page later dismisses the
        // host in onActivityResult.
        UiSubpageActivity.startFromRequest(getHost(),REQUEST_OVERVIEW);
    }

    private static final ArgumentBundle buildArguments(Context ctx, boolean isFromRegistration,
                                                       ConnectSettings currentProject,
                                                       DeviceInfo devices, boolean isSkipIntro) {
        ArgumentBundle args=UiSubpageReflectionActivity.buildArgs(ctx);
        args.putFlag(EXTRA_FLAG_ONE,isFromRegistration);
        // Null settings or devices are left out of the bundle, so loadData fetches from the server
        // and bindViews finds no device entry.
        if (currentProject!=null) args.putData(EXTRA_DATA_ONE,currentProject);
        if (devices!=null) args.putData(EXTRA_DATA_TWO,devices);
        // The skip-intro flag is written only when true.
        if (isSkipIntro) args.putFlag(EXTRA_FLAG_TWO,true);
        return args;
    }

    public static final void open(Activity callee, ResourceRef request, boolean isFromRegistration,
                                  ConnectSettings currentProject, boolean isSkipIntro,
                                  boolean fromReflection) {
        // open never passes devices, so only start can hand a DeviceInfo to bindViews.
        ArgumentBundle args=buildArguments(callee,isFromRegistration,currentProject,null,isSkipIntro);
        if (fromReflection) UiSubpageReflectionActivity.putReflectedFlag(args);
        UiSubpageReflectionActivity.startSubpageForResult(callee,ProjectOverviewPage.class,args,request);
    }

    /**
     * Starts the page without a request reference, unlike open.
     */
    public static final void start(Context ctx, boolean isFromRegistration, ConnectSettings currentProject, DeviceInfo devices, boolean isSkipIntro) {
        UiSubpageReflectionActivity.startSubpage(ctx,ProjectOverviewPage.class,
                buildArguments(ctx,isFromRegistration,currentProject, devices, isSkipIntro));
    }
    //endregion

    //region data section
    private final boolean hasOpenAccess(ConnectSettings dataSet) {
        if (dataSet!=null) {
            // True only for non-null settings whose user role is craftsman or administrator;
            // bindViews uses it to show the add-project button.
            final UserRole role=dataSet.getUser();
            return (role.isCraftsman(getContext())||role.isAdministrator(getContext()));
        }
        return false;
    }

    private final void setLoaded(boolean loaded) {
        isLoaded=loaded;
        // Passes loginTask and the loaded state to the base as its task and simple arguments, also
        // on the passed-in path, where loadData started no task.
        super.onDataReceived(loginTask,loaded);
    }
    //endregion

    //region overrides
    @Override protected final boolean hasRefresh() {
        return true;
    }

    @Override public final void attach(CsSubpageActivity<?> uiAction) {
        // Attaches modally, then reads both flags on each attach.
        super.attachModal(uiAction,true);
        final ExtraBundle extras=uiAction.getExtras();
        isFromRegistration=extras.getFlag(EXTRA_FLAG_ONE);
        isSkipIntro=extras.getFlag(EXTRA_FLAG_TWO);
    }

    @Override public final void refresh() {
        // A running fetch is interrupted and the result code set to -1 before the base refresh.
        if (loginTask!=null) loginTask.interrupt();
        setResultCode(-1);
        super.refresh();
    }

    @Override protected final int getLayoutResId() {
        return Layouts.lay_v2019_sc_projects_ov;
    }

    @Override protected final void loadData() {
        // A passed-in project is used once. Removing it makes any later loadData load from
        // the server.
        currentProject=(ConnectSettings)getResultData().getData(EXTRA_DATA_ONE);
        if (currentProject!=null) {
            hasExistingProject=true;
            getResultData().remove(EXTRA_DATA_ONE);
            // Passed-in settings mark the page loaded at once, without any request.
            setLoaded(true);
        }
        else {
            hasExistingProject=false;
            final LoginData loginData=getController();
            // The request carries the stored login as the name and the stored password through
            // setVersion; the reply arrives in onDataReceived.
            loginTask=new RequestTask<SyrApiClient,ConnectSettings>(getContext(),ConnectSettings.class);
            final SyrApiClient apiClient=new SyrApiClient(getContext());
            apiClient.requestProjects(getContext());
            UserInfo userInfo=apiClient.getUser();
            userInfo.setName(loginData.getPasswordData().getLogin());
            userInfo.setVersion(loginData.getPasswordData().getPassword(getContext()));
            // Verbose logging on the task follows AppLog.enabled.
            if (AppLog.enabled) loginTask.verboseLogging=true;
            loginTask.setRequest(apiClient);
            loginTask.setListener(this);
            loginTask.setErrorMessage(StringIds.loginfailed);
            loginTask.start();
        }
    }

    @Override protected final void bindViews() {
        loginInfoView=findViewInContent(Ids.llScProjectOvLoginInfo);
        TextView loginInfoName=(TextView)findViewInContent(Ids.tvScProjectOvLoginName);
        briteRexView=findViewInContent(Ids.ibvScProjectOvBriteRex);
        searchField=(EditText)findViewInContent(Ids.edtScProjectOvSearch);
        searchLupeView=findViewInContent(Ids.ivScProjectOvSearchLupe);
        searchCancelView=findViewInContent(Ids.ivScProjectOvSearchCancel);
        addProjectButton=(UiInfoableButtonView)findViewInContent(Ids.ibvScProjectOvAddProject);
        CsRecyclerViewLinear listView=(CsRecyclerViewLinear)findViewInContent(Ids.rvScProjectOvList);
        CsViewUtils.setVisible(briteRexView, false);
        String searchHint=null;
        boolean isValid;
        // With nothing loaded the host is finished, but the lower views below are still set up,
        // with isValid false.
        if (!isLoaded) {
            isValid=false;
            finishHost();
        }
        else {
            // Activated only when settings exist and their user allows login.
            if (loginInfoView!=null) loginInfoView.setActivated(currentProject!=null&& currentProject.getUser().isLoginAllowed());
            final boolean needsUnlock=SessionManager.getInstance(getContext()).isUnlockRequired();
            // Only a passed-in project needs its isSuccess check here. A loaded one has already
            // passed it in onDataReceived.
            if (hasExistingProject) isValid=(currentProject!=null)&& currentProject.isSuccess();
            else isValid=true;
            // An invalid passed-in set finishes the host and skips the search, list, unlock and
            // device setup.
            if (!isValid) finishHost();
            if (isValid) {
                //region setup project list view
                if (AndroidUtil.logEnabled) {
                    searchHint=getStringResource(StringIds.config_syr_string_connect_projects_develop_search_initial_filter);
                    if (Strings.isNotEmpty(searchHint)) CsViewUtils.setText(searchField,searchHint);
                }
                if (searchField!=null) {
                    searchField.addTextChangedListener(this);
                    searchField.setOnEditorActionListener(this);
                    searchField.setOnFocusChangeListener(this);
                }
                if (listView!=null) {
                    // Built from the current settings; later search text reaches it through
                    // afterTextChanged and onEditorAction.
                    projectAdapter=new ProjectOverviewList(REQUEST_LIST, currentProject);
                    listView.setAdapter(projectAdapter);
                    if (Strings.isNotEmpty(searchHint)) {
                        CsViewUtils.setVisible(searchCancelView, true);
                        CsViewUtils.setVisible(searchLupeView, false);
                        projectAdapter.filterInBackground(getHost(),searchHint);
                    }
                }
                //endregion
                if (needsUnlock) {
                    // Disables the content and clears isValid, so no devices are opened and the
                    // skip-intro click below does not run; the dialog's result returns under
                    // REQUEST_UNLOCK.
                    CsViewUtils.setEnabled(false, getContentView());
                    MessageDialog dialog=new MessageDialog();
                    dialog.setTitle(StringIds.alertFreischaltTitle);
                    dialog.setMessage(StringIds.alertFreischaltText);
                    dialog.setNegativeButton(StringIds.cancel);
                    dialog.setPositiveButton(StringIds.freischaltcode);
                    dialog.show(getHost(), REQUEST_UNLOCK, DialogButton.NO_BUTTONS);
                    isValid=false;
                }
                if (isValid && !isSkipIntro) {
                    //show the devices passed in with the arguments
                    final ArgumentBundle resultData=getResultData();
                    // Devices from start are used once: removing the entry keeps a later bindViews
                    // from opening them again.
                    if (resultData.contains(EXTRA_DATA_TWO)) {
                        final DeviceInfo devices=(DeviceInfo)resultData.getData(EXTRA_DATA_TWO);
                        resultData.remove(EXTRA_DATA_TWO);
                        if (devices!=null && projectAdapter!=null) projectAdapter.openInBackground(getHost(),devices);
                    }

                }
            }
        }
        //region setup lower part views
        if (currentProject!=null) {
            UserRole role=currentProject.getUser();
            CsViewUtils.setText(loginInfoName,role.getName());
        }
        else CsViewUtils.setText(loginInfoName,(String)null);
        // Hidden when no settings are loaded or the role is neither craftsman nor administrator.
        CsViewUtils.setVisible(addProjectButton, hasOpenAccess(currentProject));
        // Listeners are set on each run, whichever branch ran above, including the unloaded one.
        CsViewUtils.setOnClickListeners(this, loginInfoView,briteRexView,searchLupeView,searchCancelView,addProjectButton);
        //endregion
        if (isValid && isSkipIntro) {
            // The skip-intro path hides the content and acts as if the view that opens the
            // REQUEST_QR page had been clicked; any result from that page then finishes the host.
            CsViewUtils.setVisible(getContentView(),false);
            onClick(briteRexView);
        }
    }

    @Override protected final boolean onActivityResult(int requestCode, int resultCode, ResultData extras) {
        if (requestCode==getRequestCode(REQUEST_ADD)) {
            // -1 is Android's RESULT_OK: a completed add finishes this page, while other results
            // keep it.
            if (resultCode==-1) finishHost();
            return true;
        }
        else if (requestCode==getRequestCode(REQUEST_OVERVIEW)) {
            // Loads the page anew whatever the result code.
            dismissHost();
            return true;
        }
        else if (requestCode==getRequestCode(REQUEST_PROFILE)) {
            // A successful return from the profile page logs out and moves on through
            // waitAndReload.
            if (resultCode==-1) waitAndReload();
            return true;
        }
        else if (requestCode==getRequestCode(REQUEST_UNLOCK)) {
            // A positive unlock result opens the REQUEST_OVERVIEW page, and any other result
            // finishes this one.
            if (resultCode==-1) openSubpage();
            else finishHost();
            return true;
        }
        else if (requestCode==getRequestCode(REQUEST_QR)) {
            finishHost();
            return true;
        }
        else return super.onActivityResult(requestCode, resultCode, extras);
    }

    @Override protected final boolean handleData(Object decodedContent) {
        // Outside registration the content is consumed here by opening the intro or skip-intro
        // login page; only during registration does the base handle it.
        if (!isFromRegistration) {
            if (isSkipIntro) BriteRexLoginSubpage.open(getHost());
            else ProjectIntroPage.open(getHost());
            return true;
        }
        else return super.handleData(decodedContent);
    }

    @Override public final void onDataReceived(Object requestTask, boolean simple) {
        if (requestTask!=null && requestTask==loginTask) {
            // A null result or one without isSuccess leaves the page unloaded, so the next
            // bindViews finishes the host.
            currentProject=loginTask.getResult();
            // The login file keeps the account of a successful login.
            if (currentProject!=null&& currentProject.isSuccess()) getController().persist(getContext());
            setLoaded(currentProject!=null&& currentProject.isSuccess());
            // Returning here keeps loginTask results from the base handler, because setLoaded has
            // already passed them on.
            return;
        }
        super.onDataReceived(requestTask,simple);
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public final void afterTextChanged(Editable s) {
        // The cancel icon shows only while there is text; each edit refilters the list, with null
        // for null text.
        CsViewUtils.setVisible(searchCancelView,(s!=null)&&(s.length()>0));
        if (projectAdapter!=null) projectAdapter.filterInBackground(getHost(),s==null?null:s.toString());
    }

    @Override public final void onFocusChange(View v, boolean hasFocus) {
        if (v!=null && searchField!=null && v==searchField) {
            // The magnifier is hidden while the field has focus and comes back on blur only when
            // the field is empty.
            if (hasFocus) CsViewUtils.setVisible(searchLupeView,false);
            else {
                final Editable src=searchField.getText();
                final int length=(src==null)?0:src.length();
                CsViewUtils.setVisible(searchLupeView,length==0);
            }
        }
    }

    @Override public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the search action on the search field with an adapter present; anything
        // else returns false so default handling runs.
        if (v!=null && v==searchField && actionId== EditorInfo.IME_ACTION_SEARCH) {
            if (projectAdapter!=null) {
                projectAdapter.filterInBackground(getHost(),Strings.toStringOrNull(v.getText()));
                CsViewUtils.hideKeyboard(v);
                return true;
            }
        }
        return false;
    }

    @Override public final void onClick(View v) {
        if (v!=null) {
            // Each view maps to one action: profile page, REQUEST_QR page, focusing the search,
            // clearing it, or code entry for a new project with the current user role.
            if (v==loginInfoView) SubpageBase.show(getHost(),REQUEST_PROFILE);
            else if (v==briteRexView) BriteRexUserInfoPage.start(getHost(),REQUEST_QR);
            else if (v==searchLupeView && searchField!=null) {
                searchField.requestFocus();
                CsViewUtils.showKeyboard(searchField);
            }
            else if (v==searchCancelView && searchField!=null) {
                //clear the search edit
                CsViewUtils.setText(searchField,(String)null);
                // Focus goes back to the search field once its text has been cleared.
                CsViewUtils.focusInput(searchField,true);
            }
            else if (v==addProjectButton && currentProject!=null)
                RegistryCodePage.open(getHost(),REQUEST_ADD,
                        new RegistryCodePage.ProjectCodeEntry(currentProject.getUser()));
        }
    }
    //endregion
}
