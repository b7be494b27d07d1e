package app.wifi.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import app.util.AppConfig;
import app.util.AppLog;
import app.net.receiver.ListenerReceiver;
import app.wifi.helper.WifiManagerHelper;

/**
 * BroadcastReceiver subclass for following WIFI state events.
 */
public final class WifiStateReceiver extends ListenerReceiver<WifiStateReceiver.WifiStateListener> {

    /**
     * Interface definition for a callback to be invoked when a WIFI state event is handled.
     */
    public interface WifiStateListener {

        /**
         * Callback method will be invoked when a WIFI state event is handled.
         *
         * @param receiver  {@link WifiStateReceiver} which invoked this callback.
         * @param context   Current context
         * @param wifiState New state of WIFI. Supported Values:
         *                  <ul>
         *                  <li>{@link WifiManager#WIFI_STATE_DISABLED}</li>
         *                  <li>{@link WifiManager#WIFI_STATE_DISABLING}</li>
         *                  <li>{@link WifiManager#WIFI_STATE_ENABLED}</li>
         *                  <li>{@link WifiManager#WIFI_STATE_ENABLING}</li>
         *                  </ul>
         */
        void onWifiStateChanged(final WifiStateReceiver receiver, final Context context, final int wifiState);
    }

    /**
     * Wifi'yı açmak ya da kapamak için çağrılır.
     *
     * @param context Current context
     * @param manager {@link WifiManager}
     * @param enable  Wifi açmak için <code>true</code>, kapatmak için <code>false</code>
     * @return İşlem başarılı olursa <code>true</code>, yoksa <code>false</code>
     */
    public static final boolean setWifiEnabled(final Context context, final WifiManager manager, final boolean enable) {
        // Both overloads delegate to WifiManagerHelper. The state change itself is reported later
        // through onReceive, which is what callers wait for.
        return WifiManagerHelper.setWifiEnabled(context, manager, enable);
    }

    /**
     * Wifi'yı açmak ya da kapamak için çağrılır.
     *
     * @param config  {@link AppConfig} the current.
     * @param manager {@link WifiManager}
     * @param enable  Wifi açmak için <code>true</code>, kapatmak için <code>false</code>
     * @return İşlem başarılı olursa <code>true</code>, yoksa <code>false</code>
     */
    public static final boolean setWifiEnabled(final AppConfig config, final WifiManager manager, final boolean enable) {
        return setWifiEnabled(config.getContext(), manager, enable);
    }

    @Override
    protected final IntentFilter getIntentFilter() {
        return new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
    }

    @Override
    protected final void handleEvent(final Context context, final Intent intent, final WifiStateListener listener) {
        // A missing extra defaults to WIFI_STATE_UNKNOWN. Only the four known states reach the
        // listener, each passed as the matching WifiManager constant. UNKNOWN is logged as an
        // error and dropped, and any other value is ignored without logging.
        switch(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
        case WifiManager.WIFI_STATE_ENABLING:
            if (AppLog.enabled) AppLog.logInfo(this, "Wifi state enabling");
            if (listener != null) listener.onWifiStateChanged(this, context, WifiManager.WIFI_STATE_ENABLING);
            break;
        case WifiManager.WIFI_STATE_ENABLED:
            if (AppLog.enabled) AppLog.logInfo(this, "Wifi state enabled");
            if (listener != null) listener.onWifiStateChanged(this, context, WifiManager.WIFI_STATE_ENABLED);
            break;
        case WifiManager.WIFI_STATE_DISABLING:
            if (AppLog.enabled) AppLog.logInfo(this, "Wifi state disabling");
            if (listener != null) listener.onWifiStateChanged(this, context, WifiManager.WIFI_STATE_DISABLING);
            break;
        case WifiManager.WIFI_STATE_DISABLED:
            if (AppLog.enabled) AppLog.logInfo(this, "Wifi state disabled");
            if (listener != null) listener.onWifiStateChanged(this, context, WifiManager.WIFI_STATE_DISABLED);
            break;
        // Not forwarded, so listeners never see WIFI_STATE_UNKNOWN even though WifiManager defines
        // it.
        case WifiManager.WIFI_STATE_UNKNOWN:
            if (AppLog.enabled) AppLog.logError(this, "Wifi state unknown");
            break;
        default:
            break;
        }
    }
}
