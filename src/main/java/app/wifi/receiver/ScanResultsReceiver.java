package app.wifi.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.util.AppConfig;
import app.util.AppLog;
import app.util.FeatureUtil;
import app.net.receiver.ListenerReceiver;
import app.wifi.helper.WifiManagerHelper;

import java.util.List;

/**
 * BroadcastReceiver subclass for following scan result events.
 */
public final class ScanResultsReceiver extends ListenerReceiver<ScanResultsReceiver.ScanResultsListener> {

    /**
     * {@link WifiManager}'ın scan sonuçlarını döndürür.
     *
     * @param context Current context
     * @param manager {@link WifiManager}
     * @return Gerekli izinlerden biri varsa bulunan {@link ScanResult} sonuçları, yoksa <code>null</code>.
     */
    @SuppressLint("MissingPermission")
    public static final List<ScanResult> getScanResults(final Context context, final WifiManager manager) {
        // Scan results are read only when fine or coarse location permission is held. Without
        // either, the result is null, which callers must tell apart from an empty list meaning
        // nothing was found.
        final List<ScanResult> results;
        if (FeatureUtil.hasFineLocationPermission(context) || FeatureUtil.hasCoarseLocationPermission(context)) {
            results = manager.getScanResults();
        } else {
            results = null;
        }
        return results;
    }

    /**
     * {@link WifiManager}'ın scan sonuçlarını döndürür.
     *
     * @param config  {@link AppConfig} devrede olan.
     * @param manager {@link WifiManager}
     * @return Gerekli izinlerden biri varsa bulunan {@link ScanResult} sonuçları, yoksa <code>null</code>.
     */
    @SuppressLint("MissingPermission")
    public static final List<ScanResult> getScanResults(final AppConfig config, final WifiManager manager) {
        return getScanResults(config.getContext(), manager);
    }

    /**
     * WIFI scan yapılıp yapılamayacağını bildirir.
     *
     * @param context Current context
     * @param manager {@link WifiManager}
     * @return Wifi açık ise <code>true</code>. SDK 18 ve üstü cihazlarda Wifi kapalı olsa bile
     * ilgili koşul sağlanıyor ve scan always available açık ise <code>true</code> döner.
     * Yoksa <code>false</code> döner.
     */
    public static final boolean isScanAvailable(final Context context, final WifiManager manager) {
        boolean canScan;
        // With Wi-Fi on, a scan is always possible. With Wi-Fi off, scan-always-available mode
        // (API 18, JELLY_BEAN_MR2 and later) can still allow scanning, but only when
        // FeatureUtil.canUseScanAlwaysAvailable agrees. Below API 18 it is never possible.
        if (manager.isWifiEnabled()) {
            canScan = true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (FeatureUtil.canUseScanAlwaysAvailable(context)) {
                canScan = manager.isScanAlwaysAvailable();
            } else {
                canScan = false;
            }
        } else {
            // Build.VERSION.SDK_INT < 18
            canScan = false;
        }
        return canScan;
    }

    /**
     * WIFI scan yapılıp yapılamayacağını bildirir.
     *
     * @param config  {@link AppConfig} devrede olan.
     * @param manager {@link WifiManager}
     * @return Wifi açık ise <code>true</code>. SDK 18 ve üstü cihazlarda Wifi kapalı olsa bile
     * ilgili koşul sağlanıyor ve scan always available açık ise <code>true</code> döner.
     * Yoksa <code>false</code> döner.
     */
    public static final boolean isScanAvailable(final AppConfig config, final WifiManager manager) {
        return isScanAvailable(config.getContext(), manager);
    }

    /**
     * WIFI scan başlatmayı dener.
     *
     * @param config  {@link AppConfig} devrede olan.
     * @param manager {@link WifiManager}
     * @return {@link WifiManagerHelper#startScan(AppConfig, WifiManager)} sonucu.
     */
    public static final boolean canScan(final AppConfig config, final WifiManager manager) {
        // This starts a scan rather than only checking for one. Callers treat true as "a
        // SCAN_RESULTS_AVAILABLE broadcast is coming" and false as "fall back to the results
        // already held".
        return WifiManagerHelper.startScan(config, manager);
    }

    @Override
    protected final IntentFilter getIntentFilter() {
        return new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
    }

    @Override
    protected final void handleEvent(final Context context, final Intent intent, final ScanResultsListener listener) {
        // EXTRA_RESULTS_UPDATED exists from API 23 (M). Before that, every broadcast counts as
        // fresh results. From M on, a missing extra reads as false, meaning the list returned by
        // getScanResults() is the old one.
        boolean success = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false) : true;
        if (AppLog.enabled) if (success) AppLog.logDebug(this, "scan succeeded."); else AppLog.logError(this, "scan failed");
        // The listener may be null; the broadcast is then only logged.
        if (listener != null) listener.onScanFinished(this, context, success);
    }

    /**
     * Interface definition for a callback to be invoked when a scan result event is handled.
     */
    public interface ScanResultsListener {

        /**
         * Callback method will be invoked when a scan result event is handled.
         *
         * @param receiver       {@link ScanResultsReceiver} which invoked this callback.
         * @param context        Current context
         * @param resultsUpdated Sonucların geldiği bildirilir. Bu durumda {@link WifiManager#getScanResults()}
         *                       metodundan elde edilen sonuçlar güncel demektir. <code>false</code>
         *                       ise sonuçların geldiği ancak eski olduğu bildirilir.
         */
        void onScanFinished(final ScanResultsReceiver receiver, final Context context, final boolean resultsUpdated);
    }
}
