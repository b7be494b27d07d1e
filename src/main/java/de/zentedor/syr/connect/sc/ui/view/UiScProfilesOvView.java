/*
 * Shows a device's leak profiles in a recycler with an add button, and opens the profile page when
 * a profile is clicked or created. init wires the add button and registers the view with the
 * activity host, the route by which onResult is called. setData supplies the listener, the profile
 * pool and the editable flag; until it runs, launchProfile opens nothing and onResult returns
 * false. suppressSelection links launchProfile to onResult: it is set for a newly created profile,
 * cleared for an existing one, and decides whether a page result that changed nothing is still
 * reported.
 */
package de.zentedor.syr.connect.sc.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.device.dkv.AbstractDevice;
import app.device.dkv.LeakProfile;
import app.model.props.ParcelableItem;
import app.device.list.ProfileAdapter;
import app.device.settings.SafetechProfilePage;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.util.ResourceRef;

import de.zentedor.tools.ui.ActivityHost;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.result.ResultHandler;
import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsRecyclerView;
import de.zentedor.tools.ui.CsViewUtils;

public final class UiScProfilesOvView extends CsLayoutView implements ProfileAdapter.ProfileSelectListener, View.OnClickListener, ResultHandler {
    private View addButton = null;
    private CsRecyclerView recyclerView = null;
    private ProfilesOvListener listener = null;
    private boolean editable = false;
    private LeakProfile.ProfilePool profileSource = null;
    /**
     * True while a profile created through the add button is being edited; then onResult reports a
     * result even when the pool was not updated or no profile came back.
     */
    private boolean suppressSelection = false;

    /**
     * Supplies the device and the request filter that launchProfile passes to the profile page,
     * and onResult compares the resolved filter with the request code. onProfileChanged receives
     * false after a profile is activated in the list and true after a page result.
     */
    public interface ProfilesOvListener {
        AbstractDevice getDevice();

        ResourceRef getFilter();

        void onProfileChanged(UiScProfilesOvView uiScProfilesOvView, boolean z);
    }

    public UiScProfilesOvView(Context context) {
        super(context);
        init();
    }

    public UiScProfilesOvView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public UiScProfilesOvView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    public UiScProfilesOvView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init();
    }

    private final void launchProfile(LeakProfile leakProfile, boolean z) {
        // The flag is stored before the checks below, so it changes even when no page is opened.
        this.suppressSelection = z;
        if (this.profileSource == null || this.listener == null) {
            return;
        }
        Activity activity = CsViewUtils.findActivity(getContext());
        if (activity == null) {
            return;
        }
        AbstractDevice defaults = this.listener.getDevice();
        // The pool's first profile is passed along with the chosen one, and the editable flag from
        // setData is passed on unchanged.
        SafetechProfilePage.start(activity, this.listener.getFilter(), defaults, leakProfile, this.profileSource.getFirst(), true, this.editable);
    }

    private final void notifyListener(boolean z) {
        ProfilesOvListener profilesOvListener = this.listener;
        if (profilesOvListener != null) {
            profilesOvListener.onProfileChanged(this, z);
        }
    }

    private final void init() {
        this.addButton = findView(Ids.ibvScProfilesOvAdd);
        this.recyclerView = (CsRecyclerView) findViewById(Ids.rvScProfilesOv);
        CsViewUtils.setOnClickListener(this, this.addButton);
        ActivityHost activityHost = CsViewUtils.findActivityHost(getContext());
        if (activityHost != null) {
            // Without a host nothing is registered.
            activityHost.register((View) this);
        }
    }

    @Override // app.device.list.ProfileAdapter.ProfileSelectListener
    public final void onProfileActivated(int i) {
        LeakProfile.ProfilePool profilePool = this.profileSource;
        // The listener is notified (with false) only when setCurrent returns true.
        if (profilePool != null && profilePool.setCurrent(i)) {
            notifyListener(false);
        }
    }

    @Override // app.device.list.ProfileAdapter.ProfileSelectListener
    public final void onProfileClick(LeakProfile leakProfile) {
        launchProfile(leakProfile, false);
    }

    /**
     * Only an editable view with a free slot shows the add button; when z is true the pool is
     * dereferenced, so it must be non-null then. A new adapter is set on every call, so the list
     * follows the pool passed last.
     */
    public final void setData(boolean z, ProfilesOvListener profilesOvListener, LeakProfile.ProfilePool profilePool) {
        boolean z2 = false;
        this.listener = profilesOvListener;
        this.profileSource = profilePool;
        this.editable = z;
        View view = this.addButton;
        if (z && profilePool.hasFreeSlot()) {
            z2 = true;
        }
        CsViewUtils.setVisible(view, z2);
        CsRecyclerView recycler = this.recyclerView;
        if (recycler != null) {
            recycler.setAdapter(new ProfileAdapter(this, profilePool, z));
        }
    }

    // Handles the result of the profile page opened by launchProfile.
    @Override // de.zentedor.tools.ui.ResultHandler
    public final boolean onResult(ActivityHost activityHost, int i, int i2, ResultData resultData) {
        ProfilesOvListener profilesOvListener = this.listener;
        // Only a request code equal to the listener's resolved filter is handled; any other code
        // returns false.
        if (profilesOvListener != null && i == profilesOvListener.getFilter().resolve(activityHost)) {
            LeakProfile profileFromResult = SafetechProfilePage.getProfileFromResult(i2, resultData);
            if (profileFromResult != null) {
                ParcelableItem.ItemCollection itemCollection = this.profileSource;
                // Because && binds tighter than ||, this returns without notifying when the pool
                // is missing, or when the pool did not take the profile and no new profile is
                // pending; a created profile with suppressSelection true that updateItem rejects
                // still reaches the notification.
                if (itemCollection == null || !itemCollection.updateItem(profileFromResult) && !this.suppressSelection) {
                    return true;
                }
            } else if (!this.suppressSelection) {
                return true;
            }
            // Clearing the flag first means a later empty result is not reported again for the
            // same creation.
            this.suppressSelection = false;
            notifyListener(true);
            return true;
        }
        return false;
    }

    @Override // de.zentedor.tools.ui.CsLayoutView
    protected final int getLayoutId() {
        return Layouts.view_v2019_sc_profiles_ov;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If the pool cannot create a profile (null), an error toast is shown; otherwise the page
        // opens with suppressSelection set, so its result is reported even when nothing changed.
        if (view != null && view == this.addButton) {
            LeakProfile.ProfilePool profilePool = this.profileSource;
            if (profilePool != null) {
                LeakProfile createNewProfile = profilePool.createNewProfile(getContext());
                if (createNewProfile == null) {
                    CsViewUtils.showToast(CsViewUtils.findActivity(getContext()), StringIds.error, 1);
                } else {
                    launchProfile(createNewProfile, true);
                }
            }
        }
    }
}
