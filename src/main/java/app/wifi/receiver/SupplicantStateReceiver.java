package app.wifi.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import app.util.AppLog;
import app.net.receiver.ListenerReceiver;

/**
 * BroadcastReceiver subclass for following supplicant state events.
 */
public final class SupplicantStateReceiver extends ListenerReceiver<SupplicantStateReceiver.SupplicantStateListener> {

    /**
     * Interface definition for a callback to be invoked when a supplicant state event is handled.
     */
    public interface SupplicantStateListener {

        /**
         * Callback method will be invoked when a supplicant state event is handled.
         *
         * @param receiver {@link SupplicantStateReceiver} which invoked this callback.
         * @param context  Current context
         * @param newState New state of supplicant.
         */
        void onSupplicantStateChanged(final SupplicantStateReceiver receiver, final Context context, final SupplicantState newState);
    }

    @Override
    protected final IntentFilter getIntentFilter() {
        return new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
    }

    @Override
    protected final void handleEvent(final Context context, final Intent intent, final SupplicantStateListener listener) {
        // The extra can be missing. A null state is passed on as SupplicantState.INVALID, so
        // listeners never receive null and can compare against enum values directly.
        SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
        if (AppLog.enabled) AppLog.logDebug(this, "state: " + state);
        if (listener != null) {
            listener.onSupplicantStateChanged(this, context, state != null ? state : SupplicantState.INVALID);
        }
    }
}
