/*
 * Runs one Wi-Fi scan on a handler thread and reports its progress through ScanStateListener with
 * states 0 to 3. run() checks for Wi-Fi hardware, then starts a scan right away when tryScan finds
 * scanning available. Otherwise it turns Wi-Fi on and waits for WifiStateReceiver to report
 * ENABLED before trying again. Results arrive with ScanResultsReceiver's broadcast, or immediately
 * if startScan is refused, and finishScan stores them, unregisters both receivers, sends FINISHED
 * and interrupts the thread. The stored list is null when the scan failed or location permission
 * is missing.
 */
package app.wifi.connect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import app.text.ListUtil;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.CameraUtil;
import c.a.c.n.fragment.HandlerThreadRunner;
import app.net.receiver.ListenerReceiver;
import app.wifi.helper.WifiManagerHelper;
import app.wifi.receiver.ScanResultsReceiver;
import app.wifi.receiver.WifiStateReceiver;

import java.util.List;

public final class WifiScanThread extends HandlerThreadRunner implements ScanResultsReceiver.ScanResultsListener, WifiStateReceiver.WifiStateListener {

    /**
     * Interface definition for callbacks to be invoked when a WIFI scan state is updated.
     */
    public interface ScanStateListener {
        /**
         * Called when a WIFI scan state is updated
         *
         * @param stateHolder The source of event.
         * @param state State value of WIFI scan state machine:
         *              <ul>
         *              <li>{@link WifiScanThread#SCAN_STATE_INITIALIZING}</li>
         *              <li>{@link WifiScanThread#SCAN_STATE_ACTIVATING_WIFI}</li>
         *              <li>{@link WifiScanThread#SCAN_STATE_SEARCHING}</li>
         *              <li>{@link WifiScanThread#SCAN_STATE_FINISHED}</li>
         *              </ul>
         */
        void onStateChanged(final Object stateHolder, final int state);
    }

    /**
     * WifiConnector.onStateChanged switches on 1, 2 and 3 by number, so these values must stay in
     * step with it.
     */
    private static final int SCAN_STATE_INITIALIZING = 0;
    private static final int SCAN_STATE_ACTIVATING_WIFI = 1;
    private static final int SCAN_STATE_SEARCHING = 2;
    private static final int SCAN_STATE_FINISHED = 3;

    private WifiManager wifiManager = null;
    private WifiStateReceiver wifiStateReceiver = null;
    private ScanResultsReceiver scanResultsReceiver = null;
    private ScanStateListener listener = null;
    private List<ScanResult> results = null;

    WifiScanThread(final AppConfig runner) {
        super(runner);
    }

    private final void setState(final int state) {
        if (AppLog.enabled) {
            final String stateStr;
            switch(state) {
            case 0:
                stateStr = "INIT";
                break;
            case 1:
                stateStr = "ACTIVATING_WIFI";
                break;
            case 2:
                stateStr = "SEARCHING_NETWORKS";
                break;
            default:
                stateStr = "FINISHED";
                break;
            }
            AppLog.logDebug(this, stateStr);
        }
        // interrupt() clears listener, so once finishScan has sent FINISHED and interrupted, no
        // further states reach the caller.
        if (listener != null) listener.onStateChanged(this, state);
    }

    @SuppressLint("MissingPermission")
    private final void fetchScanResults(final boolean resultsUpdated) {
        // Ignored after interrupt, so a late broadcast or a second call cannot overwrite the
        // results or report twice.
        if (!isInterrupted()) {
            stopScanResultsReceiver();
            // When resultsUpdated is false the cached list from WifiManager is still passed on, so
            // the caller gets older networks rather than none.
            finishScan(resultsUpdated, wifiManager == null ? null : ScanResultsReceiver.getScanResults(this.runner, wifiManager));
        }
    }

    private final void finishScan(final boolean success, final List<ScanResult> results) {
        if (!isInterrupted()) {
            stopWifiStateReceiver();
            stopScanResultsReceiver();
            if (AppLog.enabled) {
                if (success) AppLog.logDebug(this, "Scan succeeded"); else AppLog.logError(this, "Scan failed");
                AppLog.logDebug(this, "Networks: " + ListUtil.size(results));
                if (results != null) for (final ScanResult networkInfo : results) {
                    AppLog.logDebug(this, "Network: " + networkInfo);
                }
            }
            // Stored before FINISHED is sent because WifiConnector calls getResults from inside
            // that callback.
            synchronized(this) { this.results = results; }
            setState(SCAN_STATE_FINISHED);
            interrupt();
        }
    }

    @SuppressLint("MissingPermission")
    private final boolean tryScan(final WifiManager manager) {
        // Scanning is possible when Wi-Fi is on or, from API 18, when scan-always mode is allowed
        // and enabled; the receiver is registered before startScan so the results broadcast is not
        // missed.
        if (ScanResultsReceiver.isScanAvailable(runner, manager)) {
            setState(SCAN_STATE_SEARCHING);
            startScanResultsReceiver();
            // Scan başlatılamazsa mevcut sonuçlarla bitir
            if (!ScanResultsReceiver.canScan(runner, manager)) {
                fetchScanResults(false);
            }
            // Returns true once a scan has been started or already finished, so run() does not go
            // on to enable Wi-Fi.
            return  true;
        }
        return  false;
    }

    private final synchronized void startScanResultsReceiver() {
        if (scanResultsReceiver == null) {
            scanResultsReceiver = new ScanResultsReceiver();
            scanResultsReceiver.registerInWorkerThread(runner, this, getHandlerThread());
        }
    }

    private final synchronized void startWifiStateReceiver() {
        if (wifiStateReceiver == null) {
            wifiStateReceiver = new WifiStateReceiver();
            wifiStateReceiver.registerInWorkerThread(runner, this, getHandlerThread());
        }
    }

    private final synchronized void stopScanResultsReceiver() {
        ListenerReceiver.unregisterSafely(scanResultsReceiver, runner);
        scanResultsReceiver = null;
    }

    private final synchronized void stopWifiStateReceiver() {
        ListenerReceiver.unregisterSafely(wifiStateReceiver, runner);
        wifiStateReceiver = null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onScanFinished(final ScanResultsReceiver receiver, final Context context, final boolean resultsUpdated) {
        // The identity check ignores broadcasts delivered to a receiver that has already been
        // replaced or unregistered.
        if (receiver == scanResultsReceiver) {
            fetchScanResults(resultsUpdated);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onWifiStateChanged(final WifiStateReceiver receiver, final Context context, final int wifiState) {
        if (receiver == wifiStateReceiver) {
            if (wifiState == WifiManager.WIFI_STATE_ENABLED && !isInterrupted()) {
                stopWifiStateReceiver();
                // If the scan still cannot start once Wi-Fi is on, the scan ends as failed with no
                // results instead of waiting further.
                if (wifiManager == null || !tryScan(wifiManager)) {
                    finishScan(false, null);
                }
            }
        }
    }

    public final void setListener(final ScanStateListener listener) {
        this.listener = listener;
    }

    public final List<ScanResult> getResults() {
        return results;
    }

    @Override
    public final void interrupt() {
        listener = null;
        stopWifiStateReceiver();
        stopScanResultsReceiver();
        super.interrupt();
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void run() {
        super.run();
        setState(SCAN_STATE_INITIALIZING);
        // A device without Wi-Fi, a missing WifiManager, or a refused enable request all fall
        // through to finishScan(false, null) at the end.
        if (CameraUtil.hasWifi(runner.getContext())) {
            wifiManager = WifiManagerHelper.getWifiManager(runner);
            if (wifiManager != null) {
                if (tryScan(wifiManager)) {
                    return;
                }
                if (!wifiManager.isWifiEnabled()) {
                    // Wifi açılınca scan onWifiStateChanged içinde başlatılır
                    setState(SCAN_STATE_ACTIVATING_WIFI);
                    startWifiStateReceiver();
                    // A successful enable request returns here and leaves the thread waiting for
                    // the ENABLED broadcast handled in onWifiStateChanged.
                    if (WifiStateReceiver.setWifiEnabled(runner, wifiManager, true)) {
                        return;
                    }
                }
            }
        }
        finishScan(false, null);
    }
}
