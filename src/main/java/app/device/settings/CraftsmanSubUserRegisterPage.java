/*
 * Registration step that links a sub-user account. open stores a register code and the given role
 * under EXTRA_DATA and starts this page for a result. readExtras reads that entry back into
 * subUserData, fillRequest adds a customer account for its id, and handleResponse opens
 * ProjectOverviewPage with the returned settings and devices. The other overrides give
 * RegistrationStep this page's layout, view ids and response class.
 */
package app.device.settings;

import android.app.Activity;
import android.view.View;

import app.api.response.UserInfo;
import app.device.dkv.DeviceInfo;
import app.report.loader.cache.entry.UserRole;
import app.resources.Ids;
import app.resources.Layouts;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import connect.api.SyrApiClient;
import connect.stub.ConnectSettings;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;

public final class CraftsmanSubUserRegisterPage extends RegistrationStep<ConnectSettings>
    implements View.OnClickListener {
    private static final int EXTRA_DATA = Ids.intent_extra_id_data_1;
    /**
     * Set in readExtras; fillRequest reads its id, so readExtras has to run before fillRequest.
     */
    private UserInfo subUserData;

    public static final void open(Activity callee, ResourceRef request,
                                  String registerCode, UserRole registerableRole) {
        final ArgumentBundle args=UiSubpageReflectionActivity.buildArgs(callee);
        putCodeExtra(args, registerCode);
        args.putData(EXTRA_DATA,registerableRole);
        UiSubpageReflectionActivity.startSubpageForResult(callee, CraftsmanSubUserRegisterPage.class, args, request);
    }

    @Override protected final boolean hasRefresh() {
        return true;
    }

    /**
     * Returns false, where NormalUserRegisterPage returns true; this page also turns refresh on.
     */
    @Override protected final boolean waitAndReload() {
        return false;
    }

    @Override protected final int getSubmitButtonId() {
        return Ids.btnRegisterCraftsmanSubUserConfirm;
    }

    @Override protected final int getAgbViewId() {
        return Ids.ravRegisterCraftsmanSubUserAgb;
    }

    @Override protected final int getDeviceViewId() {
        return Ids.rdvRegisterCraftsmanSubUserDevice;
    }

    @Override protected final int getUserDataViewId() {
        return Ids.rudvRegisterCraftsmanSubUserUserData;
    }

    @Override protected final int getLayoutResId() {
        return Layouts.lay_sc_register_craftsman_subuser;
    }

    @Override protected final Class<ConnectSettings> getResponseClass() {
        return ConnectSettings.class;
    }

    @Override protected final void fillRequest(SyrApiClient request) {
        // A null request is skipped, and nothing else is added.
        if (request!=null) request.addCustomerAccount(getContext(),subUserData.getId());
    }

    @Override final void handleResponse(ConnectSettings dataSet, DeviceInfo devices) {
        // Opens the overview as a new page marked as coming from registration, without the
        // skip-intro flag.
        ProjectOverviewPage.start(getContext(),true,dataSet,devices,false);
    }

    @Override final void readExtras(ArgumentBundle args) {
        // Base extras are read before this page's own entry.
        super.readExtras(args);
        subUserData=(UserInfo)args.getData(EXTRA_DATA);
    }
}
