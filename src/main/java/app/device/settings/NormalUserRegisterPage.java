/*
 * Registration step for an ordinary user: open stores only the register code and starts this page
 * for a result, fillRequest adds a role account to the request, and handleResponse opens
 * ProjectOverviewPage marked as coming from registration with the returned settings and devices.
 * The other overrides give RegistrationStep this page's layout, view ids and response class, and,
 * unlike CraftsmanSubUserRegisterPage, turn refresh off and waitAndReload on.
 */
package app.device.settings;

import android.app.Activity;
import android.view.View;

import app.device.dkv.DeviceInfo;
import app.resources.Ids;
import app.resources.Layouts;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import connect.api.SyrApiClient;
import connect.stub.ConnectSettings;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;

public final class NormalUserRegisterPage extends RegistrationStep<ConnectSettings>
    implements View.OnClickListener {

    public static final void open(Activity callee, ResourceRef request, String registerCode) {
        final ArgumentBundle args=UiSubpageReflectionActivity.buildArgs(callee);
        putCodeExtra(args, registerCode);
        UiSubpageReflectionActivity.startSubpageForResult(callee, NormalUserRegisterPage.class, args, request);
    }

    @Override protected final boolean hasRefresh() {
        return false;
    }

    @Override protected final boolean waitAndReload() {
        return true;
    }

    @Override protected final int getSubmitButtonId() {
        return Ids.btnRegisterNormalUserConfirm;
    }

    @Override protected final int getAgbViewId() {
        return Ids.ravRegisterNormalUserAgb;
    }

    @Override protected final int getDeviceViewId() {
        return Ids.rdvRegisterNormalUserDevice;
    }

    @Override protected final int getUserDataViewId() {
        return Ids.rudvRegisterNormalUserUserData;
    }

    @Override protected final int getLayoutResId() {
        return Layouts.lay_sc_register_normal_user;
    }

    @Override protected final Class<ConnectSettings> getResponseClass() {
        return ConnectSettings.class;
    }

    @Override protected final void fillRequest(SyrApiClient request) {
        // A null request is skipped; no user data is read from the extras for this page.
        if (request!=null) request.addRoleAccount(getContext());
    }

    @Override final void handleResponse(ConnectSettings dataSet, DeviceInfo devices) {
        ProjectOverviewPage.start(getContext(),true,dataSet,devices,false);
    }
}
