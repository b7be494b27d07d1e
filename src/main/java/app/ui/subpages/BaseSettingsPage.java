/*
 * Base class for settings subpages that edit the shared HygieneSettings. onLoad either calls
 * onDataReceived at once with no data for a Bluetooth connection, or asks RequestFactory for the
 * collection status with this page as the receiver. onSetup then runs the subclass's bindViews
 * before refreshValues, so fields assigned in bindViews exist before they are read. Leaving a
 * connected page with loaded settings goes through a save-changes dialog, and its result is
 * handled in onActivityResult.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.MessageDialog;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hygiene.flush.HygieneSettings;
import app.device.type.ConnectionType;
import app.report.loader.RequestFactory;
import app.resources.StringIds;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

abstract class BaseSettingsPage extends SubpageBase implements View.OnClickListener {

    BaseSettingsPage(UiSubpageActivity subpage) {
        super(subpage, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final boolean needsRefresh() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onLoad() {
        HygieneSettings settings = HygieneSettings.peekInstance();
        // With a Bluetooth connection no request is sent and onDataReceived gets a null payload
        // directly; a null peekInstance falls through to the server request.
        if (settings != null && settings.getConnectionType() == ConnectionType.dctBluetooth) {
            onDataReceived((Object) null, true);
        } else {
            RequestFactory.sendCollectionStatus(getContext(), this);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onSetup() {
        // Views are bound and filled only when checkServerReady accepts the isDone flag; otherwise
        // the subclass fields stay unassigned.
        if (checkServerReady(HygieneSettings.getInstance(getContext()).isDone())) {
            bindViews();
            refreshValues();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int getTextResId() {
        // The save label appears only while connected; 0 means no label.
        if (isEditable()) {
            return StringIds.speichern;
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isEnabled2() {
        // Closes the host and returns true; an OK result from the save dialog is routed here as
        // well.
        finishHost();
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean shouldRetry() {
        // Only a connected page with loaded settings shows the dialog and returns true; any other
        // case takes the base class decision.
        if (isEditable()) {
            HygieneSettings settings = HygieneSettings.getInstance(getContext());
            if (settings.isLoaded()) {
                MessageDialog dialog = new MessageDialog();
                dialog.setTitle(StringIds.hinweisSaveTitle);
                dialog.setMessage(StringIds.hinweisSaveText);
                dialog.setPositiveButton(StringIds.hinweisSaveButtonSave);
                dialog.setNegativeButton(StringIds.hinweisSaveButtonCancel);
                dialog.show(getActivity(), REQUEST_SAVE_CHANGES, null);
                return true;
            }
        }
        return super.shouldRetry();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        // 3616 lies outside every subclass code (3598 to 3607), so their switches pass it here
        // through their default branch. OK goes to isEnabled2, result 1 calls refresh on the
        // settings before finishing, and any other result is consumed while the page stays open.
        if (requestCode == REQUEST_SAVE_CHANGES) {
            handled = true;
            if (resultCode == Activity.RESULT_OK) {
                isEnabled2();
            } else if (resultCode == 1) {
                // leave without saving
                getSettings().refresh();
                finishHost();
            }
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected abstract void bindViews();

    protected abstract void refreshValues();

    protected final HygieneSettings getSettings() {
        return HygieneSettings.getInstance(getContext());
    }

    private final boolean isEditable() {
        HygieneSettings settings = HygieneSettings.getInstance(getContext());
        return settings.isConnected();
    }

    private static final int REQUEST_SAVE_CHANGES = 3616;
}
