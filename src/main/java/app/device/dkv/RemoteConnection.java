/*
 * Represents a device reached over a remote connection, which it opens on worker threads and whose
 * outcome it reports. onStart opens the connection directly, unless a CommandBundle was left in
 * the page extras by storeConnectionType. In that case an upload thread runs first, and its
 * onResult opens the connection with the saved session. onResult matches each callback by identity
 * against uploadTask and pendingConnection, stores the connection result for createView and calls
 * notifyResult. onStop clears and interrupts both threads.
 */
package app.device.dkv;

import de.zentedor.tools.ui.CsHeaderSubpageType;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import c.a.b.a.h.device.Listener;
import app.device.type.DeviceVariant;
import app.model.props.CommandBundle;
import app.model.props.ProfiledCommandQueue;
import app.model.props.SafetechCompositeDevice;
import app.model.props.WifiDataSender;
import app.model.props.WifiNetworkEntry;
import app.resources.Ids;
import app.resources.StringIds;
import app.text.Strings;
import app.text.callback.Callback;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.ExtraBundle;
import app.util.parcel.BaseParcelable;

public final class RemoteConnection extends SafetechCompositeDevice implements Callback<Object>, Listener {
    /**
     * Extras key under which storeConnectionType leaves a bundle for the next onStart to use up.
     */
    private static final int CONNECTION_TYPE_KEY = Ids.intent_extra_id_ScBllConnectionType_Wifi_data_1;
    public static final Parcelable.Creator<RemoteConnection> CREATOR = new BaseParcelable.CreatorBase<RemoteConnection>() {
        @Override
        public final RemoteConnection createFromParcel(Parcel parcel) {
            return new RemoteConnection(parcel);
        }

        @Override
        public final RemoteConnection[] newArray(int i) {
            return new RemoteConnection[i];
        }
    };
    private WifiDataSender uploadTask = null;
    private ProfiledCommandQueue<? extends DurationFormat.AlarmItem<? extends DurationFormat.LocalConnectionItem>> pendingConnection = null;
    /**
     * Set from each finished connection, possibly to null, and handed out by createView.
     */
    private DurationFormat.AlarmItem<? extends DurationFormat.LocalConnectionItem> result = null;
    /**
     * Config saved by onStart and used again to open the connection once the upload finishes.
     */
    private AppConfig session = null;

    public RemoteConnection(DeviceVariant deviceVariant, WifiNetworkEntry wifiNetworkEntry) {
        super(deviceVariant, wifiNetworkEntry);
    }

    private RemoteConnection(Parcel parcel) {
        super(parcel);
    }

    private void startConnection(AppConfig appConfig) {
        // The field is assigned before start so that onResult can recognise this queue by
        // identity.
        this.pendingConnection = createConnection(appConfig, this);
        this.pendingConnection.start();
    }

    @Override
    public final DurationFormat.AlarmItem<? extends DurationFormat.LocalConnectionItem> createView(Context context) {
        return this.result;
    }

    @SuppressLint("MissingPermission")
    public final ProfiledCommandQueue<? extends DurationFormat.AlarmItem<? extends DurationFormat.LocalConnectionItem>> createConnection(AppConfig appConfig, Callback<Object> callback) {
        // Uses SafeFloorDefinition for the dkvFunkbodensensor variant and DeviceData otherwise.
        // This device observes that object, but onChanged does nothing, and callback gets the
        // queue when it finishes.
        DurationFormat.AlarmItem connection = this.kind == DeviceVariant.dkvFunkbodensensor ? new SafeFloorDefinition(this.kind) : new DeviceData(this.kind);
        connection.setObserver(this);
        return new ProfiledCommandQueue<>(appConfig, this.info, connection, callback);
    }

    public final WifiNetworkEntry getConnectionType() {
        return this.info;
    }

    @Override
    public final String getSubtitle(Context context) {
        return Strings.stringOrEmpty(context, StringIds.loginscreen_button_connectremote);
    }

    @Override
    public final String getTitle(Context context) {
        return Strings.stringOrEmpty(context, this.kind.textResource());
    }

    public final void storeConnectionType(CsHeaderSubpageType contextParams, CommandBundle commandBundle) {
        contextParams.getExtras().put(CONNECTION_TYPE_KEY, commandBundle);
    }

    @Override
    protected final void onStart(CsHeaderSubpageType contextParams, AppConfig appConfig, boolean z) {
        this.session = appConfig;
        ExtraBundle k = contextParams.getExtras();
        // A stored bundle means an upload has to run before the connection is opened.
        CommandBundle commandBundle = (CommandBundle) k.get(CONNECTION_TYPE_KEY);
        if (commandBundle != null) {
            WifiDataSender wifiDataSender = commandBundle.createSender(appConfig);
            // The bundle is removed even when no sender is created, so it is used at most once. A
            // null sender falls through to the direct connection.
            k.remove(CONNECTION_TYPE_KEY);
            if (wifiDataSender != null) {
                wifiDataSender.setListener(this);
                this.uploadTask = wifiDataSender;
                wifiDataSender.start();
                return;
            }
        }
        startConnection(appConfig);
    }

    @Override
    protected final void onStop() {
        // Fields are cleared before interrupting, so a late onResult from either thread
        // matches neither field and is ignored.
        Thread thread = this.uploadTask;
        this.uploadTask = null;
        if (thread != null) {
            thread.interrupt();
        }
        Thread thread2 = this.pendingConnection;
        this.pendingConnection = null;
        if (thread2 != null) {
            thread2.interrupt();
        }
    }

    @Override
    public final void onChanged(Object obj) {
    }

    @Override
    public final synchronized void onResult(Object obj) {
        // Only a connection that returns a non-null result reports success. An upload that
        // finishes without a saved session reaches notifyResult with false.
        boolean z = false;
        if (obj == this.pendingConnection) {
            this.result = ((ProfiledCommandQueue<? extends DurationFormat.AlarmItem<? extends DurationFormat.LocalConnectionItem>>) obj).getResult();
            this.pendingConnection = null;
            if (this.result != null) {
                z = true;
            }
        } else {
            if (obj != this.uploadTask) {
                return;
            }
            if (AppLog.enabled) {
                boolean isSent = WifiDataSender.isSent(((WifiDataSender) obj).getResult());
                String str = "upload succeeded: " + isSent;
                if (isSent) {
                    AppLog.logDebug(this, str);
                } else {
                    AppLog.logError(this, str);
                }
            }
            this.uploadTask = null;
            // After the upload the actual connection is opened.
            if (this.session != null) {
                startConnection(this.session);
                return;
            }
        }
        notifyResult(obj, z);
    }
}
