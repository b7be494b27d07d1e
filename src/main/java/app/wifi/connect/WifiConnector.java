/*
 * Drives one attempt to get the device onto the Wi-Fi network named by a ConnectorConfig, running
 * on a handler thread and reporting progress through ConnectorListener. run() looks up the system
 * managers and enters connectWithRetries, which finishes at once if the device is already on the
 * SSID. Otherwise it waits between attempts and then either scans with WifiScanThread or, when
 * isScanOnly() is true, skips the scan and connects directly. A scan that finds the SSID records
 * its security type and hands off to SupplicantWaiter, which adds and connects the network and
 * waits for the supplicant to report COMPLETED. Failed stages loop back through
 * checkWifiAndConnect, and finish() records the result, binds the network, sends FINISHED and
 * stops every helper.
 */
package app.wifi.connect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import app.text.Strings;
import app.api.LoaderListener;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.ParcelHelper;
import c.a.c.n.fragment.HandlerThreadRunner;
import app.util.parcel.BaseParcelable;
import app.net.receiver.ListenerReceiver;
import app.wifi.helper.WifiManagerHelper;
import app.wifi.helper.WifiManagerHelper.SecurityType;
import app.wifi.helper.WifiManagerHelper.WifiConnection;
import app.wifi.receiver.SupplicantStateReceiver;
import app.wifi.receiver.WifiStateReceiver;

import java.util.Date;
import java.util.List;

public final class WifiConnector extends HandlerThreadRunner implements LoaderListener, WifiStateReceiver.WifiStateListener, WifiScanThread.ScanStateListener {

    /**
     * Adds and connects the configured network on its own thread and reports through onResult
     * whether the supplicant reached COMPLETED with the connection up before the timeout. The
     * result is delivered at most once, because finish() takes and clears the listener under the
     * lock and interrupt() also clears it.
     */
    private final static class SupplicantWaiter extends HandlerThreadRunner implements SupplicantStateReceiver.SupplicantStateListener {

        private final ConnectivityManager connectivityManager;
        private final WifiConnection connection;
        private final long timeout;
        private LoaderListener listener = null;
        private SupplicantStateReceiver supplicantStateReceiver = null;

        SupplicantWaiter(final AppConfig runner, final ConnectivityManager connectivityManager, final long timeout, final WifiConnection connection) {
            super(runner);
            this.connectivityManager = connectivityManager;
            this.timeout = timeout;
            this.connection = connection;
        }

        private final void finish(final boolean result) {
            LoaderListener listener;
            synchronized (this) {
                // Taking and clearing the listener under the lock means a timeout racing the
                // COMPLETED broadcast is reported only once.
                listener = this.listener;
                this.listener = null;
            }
            if (listener != null) listener.onResult(this, result);
            // Interrupting ends the polling loop in run() and unregisters the supplicant receiver.
            interrupt();
        }

        private final synchronized void startStateReceiver() {
            if (supplicantStateReceiver == null) {
                supplicantStateReceiver = new SupplicantStateReceiver();
                supplicantStateReceiver.registerInWorkerThread(runner, this, getHandlerThread());
            }
        }

        private final synchronized void stopStateReceiver() {
            ListenerReceiver.unregisterSafely(supplicantStateReceiver, runner);
            supplicantStateReceiver = null;
        }

        final void setListener(final LoaderListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onSupplicantStateChanged(final SupplicantStateReceiver receiver, final Context context, final SupplicantState state) {
            // COMPLETED alone is not enough; connection.isConnected() must also agree, otherwise
            // the waiter keeps listening until the timeout.
            if (state == SupplicantState.COMPLETED && !isInterrupted()) {
                if (connection.isConnected()) {
                    if (AppLog.enabled) AppLog.logInfo(this, "state is completed, device is connected with ssid " + connection.getSsid());
                    // On Lollipop and later the process is bound to the Wi-Fi network before
                    // success is reported.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        WifiManagerHelper.bindProcessToWifiNetwork(context, connectivityManager);
                    }
                    stopStateReceiver();
                    finish(true);
                } else {
                    if (AppLog.enabled) AppLog.logError(this, "state is completed, but device is not connected with ssid " + connection.getSsid());
                }
            }
        }

        @Override
        public final void interrupt() {
            // Clearing the listener first means an interrupt coming from WifiConnector never
            // produces a result callback.
            listener = null;
            stopStateReceiver();
            super.interrupt();
        }

        @Override
        public final void run() {
            super.run();
            if (connection.isValid() && connection.addNetwork()) {
                // The receiver is registered before connect() so a quick COMPLETED broadcast is
                // not missed.
                startStateReceiver();
                if (connection.connect()) {
                    final long startTime = new Date().getTime();
                    // Loops until finish runs, either from the COMPLETED callback or from the
                    // timeout check below, since finish interrupts this thread. Elapsed time goes
                    // through Math.abs, so a clock moved backwards still counts toward the
                    // timeout; with the default 10000 ms the waiter gives up about 10 s after
                    // connect().
                    while (!isInterrupted()) {
                        sleepInterruptibly(100, 100L);
                        if (Math.abs(new Date().getTime() - startTime) >= timeout) {
                            finish(false);
                        }
                    }
                } else {
                    finish(false);
                }
            } else {
                finish(false);
            }
        }
    }

    /**
     * Interface definition for callbacks to be invoked when a WIFI connection state is updated.
     */
    public interface ConnectorListener {

        /**
         * Called when a WIFI connection state is updated
         *
         * @param connector The source of event.
         * @param state     State value of WIFI connection state machine:
         *                  <ul>
         *                  <li>{@link WifiConnector#WIFI_STATE_INITIALIZING}</li>
         *                  <li>{@link WifiConnector#WIFI_STATE_WAITING}</li>
         *                  <li>{@link WifiConnector#WIFI_STATE_ACTIVATING_WIFI}</li>
         *                  <li>{@link WifiConnector#WIFI_STATE_SEARCHING}</li>
         *                  <li>{@link WifiConnector#WIFI_STATE_CONNECTING_WIFI}</li>
         *                  <li>{@link WifiConnector#WIFI_STATE_FINISHED}</li>
         *                  </ul>
         */
        void onStateChanged(final Object connector, final int state);
    }

    /**
     * Parcelable settings for one connection: SSID, credentials, timing and retry limits, plus the
     * security type filled in after a scan and a cached WifiConnection that openConnection reuses
     * across attempts. The cached connection is not written to the Parcel, so a copy rebuilt from
     * one starts without it.
     */
    public final static class ConnectorConfig implements BaseParcelable {
        public static final Parcelable.Creator<ConnectorConfig> CREATOR = new CreatorBase<ConnectorConfig>() {
            @Override
            public final ConnectorConfig createFromParcel(final Parcel source) {
                return new ConnectorConfig(source);
            }

            @Override
            public final ConnectorConfig[] newArray(final int size) {
                return new ConnectorConfig[size];
            }
        };

        /**
         * SSID
         */
        private final String ssid;
        /**
         * Şifreli wifi'da kullanılacak parola.
         */
        private String password = null;
        /**
         * Bağlantı yapılandırılırken parola ile birlikte iletilen bayrak.
         */
        private boolean secure = false;
        /**
         * SSID'nin güvenlik sınıfı.
         */
        private SecurityType securityType = null;
        /**
         * <code>true</code> ise scan yapılmadan doğrudan bağlanılır. Default <code>false</code>.
         */
        private boolean scanOnly = false;
        /**
         * Toplam bağlanma zaman aşımı süresi. Default: 10 saniye.
         */
        private long timeout = 1000 * 10;
        /**
         * Maksimum deneme sayısı. Default: 3.
         */
        private int retryCount = 3;
        /**
         * Bekleme zaman aşımı süresi. Default: 30 saniye.
         */
        private long window = 1000 * 30;
        /**
         * Denemeler arası bekleme süresi. Default: 1 saniye. Eğer negatif veya 0 ise
         * bekleme zaman aşımı süresi kadar tek seferde beklenir.
         */
        private long interval = 1000;
        /**
         * Varsa açık bağlantı
         */
        private WifiConnection connection = null;

        /**
         * İlgili SSID'ye ait {@link ConnectorConfig} yaratır. Şifreyi set etmek için {@link #setPassword(String)}
         * metodu çağırmak lazım.
         *
         * @param ssid Bağlanılacak olan WIFI SSID'si
         */
        private ConnectorConfig(final String ssid) {
            this.ssid = ssid;
        }

        /**
         * İlgili SSID'ye ait {@link ConnectorConfig} yaratır. Şifreyi set etmek gerekiyorsa
         * {@link #setPassword(String)} veya {@link #setCredentials(String, boolean)} metodu çağırmak lazım.
         *
         * @param ssid Bağlanılacak olan WIFI SSID'si
         * @return Yaratılan instance'nin  referansı.
         */
        @SuppressLint("MissingPermission")
        public static final ConnectorConfig create(final String ssid) {
            return new ConnectorConfig(ssid);
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them; the boolean before
         * securityType marks whether an enum value follows.
         */
        private ConnectorConfig(final Parcel source) {
            ssid = ParcelHelper.readString(source);
            password = ParcelHelper.readString(source);
            secure = ParcelHelper.readBoolean(source);
            scanOnly = ParcelHelper.readBoolean(source);
            if (ParcelHelper.readBoolean(source)) {
                securityType = ParcelHelper.readEnum(source, SecurityType.ctOpen);
            } else {
                securityType = null;
            }
            timeout = ParcelHelper.readLong(source);
            retryCount = ParcelHelper.readInt(source);
            window = ParcelHelper.readLong(source);
            interval = ParcelHelper.readLong(source);
        }

        /**
         * Zaman aşımı süresini döndürür.
         *
         * @return Milisaniye cinsinden WIFI bağlantısı için izin verilen süre.
         */
        final long getTimeout() {
            return timeout;
        }

        /**
         * Yapılacak WIFI bağlantısına ait şifreyi ayarlar.
         *
         * @param password SSID için gerekiyorsa şifre bilgisi. <code>null</code> ise parola istenmiyor demektir.
         * @param secure   Bağlantı yapılandırılırken parola ile birlikte iletilen bayrak.
         * @return Method'un çağrıldığı {@link ConnectorConfig} instance referansı.
         */
        public final ConnectorConfig setCredentials(final String password, final boolean secure) {
            this.password = password;
            this.secure = secure;
            return this;
        }

        public final ConnectorConfig setPassword(final String password) {
            setCredentials(password, false);
            return this;
        }

        @Override
        public final void writeToParcel(final Parcel parcel, final int i) {
            ParcelHelper.writeString(parcel, ssid);
            ParcelHelper.writeString(parcel, password);
            ParcelHelper.writeBoolean(parcel, secure);
            ParcelHelper.writeBoolean(parcel, scanOnly);
            if (securityType != null) {
                ParcelHelper.writeBoolean(parcel, true);
                ParcelHelper.writeEnum(parcel, securityType);
            } else {
                ParcelHelper.writeBoolean(parcel, false);
            }
            ParcelHelper.writeLong(parcel, timeout);
            ParcelHelper.writeInt(parcel, retryCount);
            ParcelHelper.writeLong(parcel, window);
            ParcelHelper.writeLong(parcel, interval);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public final String getSsid() {
            return ssid;
        }

        /**
         * Returns null while securityType is unknown, which callers treat as a failed attempt.
         * Otherwise the same WifiConnection object is created once and reconfigured on every call.
         */
        final synchronized WifiConnection openConnection(final AppConfig runner, final WifiManager manager) {
            WifiConnection connection;
            if (securityType == null) {
                connection = null;
            } else {
                if (this.connection == null) this.connection = new WifiConnection(runner);
                this.connection.configure(manager, securityType, ssid, password, secure);
                connection = this.connection;
            }
            return connection;
        }

        /**
         * Called with the capabilities string of the matching ScanResult; this is what lets
         * openConnection return a connection.
         */
        final void setSecurityType(final String capabilities) {
            securityType = SecurityType.fromCapabilities(capabilities);
        }

        /**
         * @return <code>true</code> ise scan yapılmadan doğrudan bağlanılır.
         */
        final boolean isScanOnly() {
            return scanOnly;
        }

        public final boolean isConnectable() {
            return !isScanOnly();
        }

        /**
         * Retry count değerini döndürür.
         *
         * @return Retry sayısı. Default 3.
         */
        final int getRetryCount() {
            return retryCount;
        }

        /**
         * Denemeler arası bekleme süresini döndürür.
         *
         * @return Denemeler arası bekleme süresi. Milisaniye cinsinden. Default: 1 sn.
         */
        final long getInterval() {
            return interval;
        }

        /**
         * Bekleme zaman aşımı (window timeout) süresini döndürür.
         *
         * @return Bekleme zaman aşımı süresi. Milisaniye cinsinden. Default: 30000 ms (30 sn).
         */
        final long getWindow() {
            return window;
        }
    }

    /**
     * These values form the ConnectorListener contract. setState() logs by number, so renumbering
     * needs changes there too.
     */
    public static final int WIFI_STATE_SEARCHING = 3;
    public static final int WIFI_STATE_ACTIVATING_WIFI = 2;
    public static final int WIFI_STATE_CONNECTING_WIFI = 4;
    public static final int WIFI_STATE_INITIALIZING = 0;
    public static final int WIFI_STATE_WAITING = 1;
    public static final int WIFI_STATE_FINISHED = 5;

    private WifiManager wifiManager = null;
    private ConnectivityManager connectivityManager = null;
    private final ConnectorConfig config;
    private Network network = null;
    /**
     * Each helper field holds at most one live instance, and the stop methods clear it when they
     * stop it; the identity checks in the callbacks rely on this.
     */
    private WifiStateReceiver wifiStateReceiver = null;
    private WifiScanThread scanThread = null;
    private SupplicantWaiter supplicantWaiter = null;
    /**
     * Called synchronously on whichever thread changes state, including the scan thread, the
     * supplicant waiter thread and the receiver callbacks.
     */
    private ConnectorListener stateListener = null;

    /**
     * Milliseconds left in the current waiting window, published for WifiConnectionManager before
     * WAITING is reported.
     */
    private long remainingTime = 0;
    /**
     * Not the last reported state, because setState never writes this field. It counts connection
     * attempts in connectWithRetries and is compared against the retry limit.
     */
    private int state = 0;
    private boolean succeeded = false;

    public WifiConnector(final AppConfig runner, final ConnectorConfig config) {
        super(runner);
        this.config = config;
    }

    private final void setState(final int state) {
        if (AppLog.enabled) {
            final String stateStr;
            switch(state) {
            case 0:
                stateStr = "INIT";
                break;
            case 1:
                stateStr = "RETRY";
                break;
            case 2:
                stateStr = "ACTIVATING_WIFI";
                break;
            case 3:
                stateStr = "SEARCHING_NETWORKS";
                break;
            case 4:
                stateStr = "CONNECTING_WIFI";
                break;
            case 5:
                stateStr = "FINISHED";
                break;
            default:
                stateStr = "N/A";
                break;
            }
            AppLog.logDebug(this, stateStr);
        }
        if (stateListener != null) stateListener.onStateChanged(this, state);
    }

    /**
     * The receiver is registered before the enable request so the ENABLED broadcast is not missed;
     * the flow resumes in onWifiStateChanged.
     */
    private final void waitForWifiState(final WifiManager manager) {
        setState(WIFI_STATE_ACTIVATING_WIFI);
        startWifiStateReceiver();
        WifiStateReceiver.setWifiEnabled(runner, manager, true);
    }

    @SuppressLint("MissingPermission")
    private final synchronized void finish(final boolean success) {
        succeeded = success;
        bindNetwork();
        setState(WIFI_STATE_FINISHED);
        interrupt();
    }

    private final boolean connectToSsid(final WifiManager manager) {
        boolean success;
        final String ssid = config.getSsid();
        // An empty or null SSID never counts as connected.
        if (Strings.isEmpty(ssid)) {
            success = false;
        } else {
            success = WifiManagerHelper.isConnectedTo(runner, manager, ssid);
        }
        return success;
    }

    @SuppressLint("MissingPermission")
    private final void connectWithRetries(final WifiManager manager) {
        // Attempt counting: with the default retryCount of 3, calls that see state 0, 1 and 2 go
        // on to try, and the fourth call, seeing 3, finishes with failure. The first attempt
        // (state becomes 1) skips the wait below, and later attempts wait up to the window first.
        if (state >= config.getRetryCount()) {
            finish(false);
        } else if (connectToSsid(manager)) {
            finish(true);
        } else {
            ++state;
            if (state > 1) {
                long timeRemaining;
                final long interval = config.getInterval();
                // The window bounds each waiting period separately; with the defaults the second
                // and third attempts each wait up to 30 s before trying again.
                final long timeout = config.getWindow();
                if (interval > 0) {
                    final long startTime = new Date().getTime();
                    // endTime minus startTime is just the window, so the first pass publishes the
                    // full window, for example 30000 ms by default.
                    final long endTime = timeout + startTime;
                    timeRemaining = Math.max(endTime - startTime, 0);
                    // With interval 1000 and window 30000, this sleeps about 1 s per pass,
                    // publishes the shrinking remainder, rechecks the SSID and stops after about
                    // 30 passes, or at once when finish() interrupts the thread on success.
                    do {
                        synchronized(this) {
                            remainingTime = timeRemaining;
                        }
                        // Kalan süre interval'dan büyükse interval kadar bekle
                        if (timeRemaining >= interval) {
                            setState(WIFI_STATE_WAITING);
                            sleepInterruptibly(interval, 100L);
                        } else if (timeRemaining > 0) {
                            //(interval > timeRemaining), yani kalan süre kadar bekle
                            setState(WIFI_STATE_WAITING);
                            sleepInterruptibly(timeRemaining, 100L);
                        }
                        // The remainder is recomputed from the clock rather than decremented, so
                        // time spent in connectToSsid and in listeners is counted too.
                        timeRemaining = Math.max(endTime - new Date().getTime(), 0);
                        if (connectToSsid(manager)) {
                            finish(true);
                        }
                    } while(!isInterrupted() && timeRemaining > 0);
                } else {
                    synchronized(this) { remainingTime = timeRemaining = timeout; }
                    setState(WIFI_STATE_WAITING);
                    sleepInterruptibly(timeout, 100L);
                    if (connectToSsid(manager)) {
                        finish(true);
                    }
                }
            }
            // Skipped when the wait ended in finish() or the thread was interrupted from outside;
            // otherwise the next attempt starts either a direct connection or a scan, and a
            // failure comes back here through checkWifiAndConnect.
            if (!isInterrupted()) {
                if (config.isScanOnly()) {
                    // Scan yapmadan direkt bağlan
                    if (manager.isWifiEnabled()) {
                        startConnection();
                    } else {
                        waitForWifiState(manager);
                    }
                } else {
                    startScanThread();
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private final synchronized void startConnection() {
        // openConnection returns null while no security type is known, for example in scan-only
        // mode before any scan; the attempt then goes back through checkWifiAndConnect and counts
        // against the retries.
        if (wifiManager != null && connectivityManager != null) {
            final WifiConnection connection = config.openConnection(runner, wifiManager);
            if (connection == null) {
                checkWifiAndConnect();
            } else {
                setState(WIFI_STATE_CONNECTING_WIFI);
                // Any previous waiter is interrupted first, which clears its listener, and
                // onResult ignores holders other than the current supplicantWaiter, so a stale
                // result is not acted on.
                stopSupplicantWaiter();
                supplicantWaiter = new SupplicantWaiter(runner, connectivityManager, config.getTimeout(), connection);
                supplicantWaiter.setListener(this);
                supplicantWaiter.start();
            }
        } else {
            finish(false);
        }
    }

    /**
     * Copies and clears the field before interrupting, so a late onResult from that waiter no
     * longer matches supplicantWaiter.
     */
    private final synchronized void stopSupplicantWaiter() {
        final SupplicantWaiter supplicantWaiter = this.supplicantWaiter;
        this.supplicantWaiter = null;
        if (supplicantWaiter != null) supplicantWaiter.interrupt();
    }

    private final synchronized void stopScanThread() {
        final WifiScanThread scanThread = this.scanThread;
        this.scanThread = null;
        if (scanThread != null) scanThread.interrupt();
    }

    private final synchronized void startWifiStateReceiver() {
        if (wifiStateReceiver == null) {
            wifiStateReceiver = new WifiStateReceiver();
            wifiStateReceiver.registerInWorkerThread(runner, this, getHandlerThread());
        }
    }

    private final synchronized void stopWifiStateReceiver() {
        ListenerReceiver.unregisterSafely(wifiStateReceiver, runner);
        wifiStateReceiver = null;
    }

    @SuppressLint("MissingPermission")
    private final void checkWifiAndConnect() {
        if (wifiManager != null && connectivityManager != null) {
            connectWithRetries(wifiManager);
        } else {
            finish(false);
        }
    }

    @SuppressLint("MissingPermission")
    private final synchronized void startScanThread() {
        stopScanThread();
        // A fresh WifiScanThread for each attempt; the previous one is interrupted first, so only
        // the newest can pass the identity check in onStateChanged.
        scanThread = new WifiScanThread(runner);
        scanThread.setListener(this);
        scanThread.start();
    }

    private final void bindNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs for failures too, so after a failed attempt network holds whatever
            // bindWifiNetwork returns, or null when no ConnectivityManager was obtained.
            final Network currentNetwork = connectivityManager == null ? null : WifiManagerHelper.bindWifiNetwork(runner, connectivityManager);
            if (AppLog.enabled) AppLog.logDebug(this, "network binding: " + currentNetwork);
            synchronized(this) { network = currentNetwork; }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onWifiStateChanged(final WifiStateReceiver receiver, final Context context, final int wifiState) {
        // The identity check drops broadcasts from a receiver that has already been stopped or
        // replaced.
        if (receiver == wifiStateReceiver) {
            if (wifiState == WifiManager.WIFI_STATE_ENABLED && !isInterrupted()) {
                stopWifiStateReceiver();
                startConnection();
            }
        }
    }

    public final void setStateListener(final ConnectorListener stateListener) {
        this.stateListener = stateListener;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onStateChanged(final Object stateHolder, final int state) {
        // Only events from the current scan thread count; the numeric cases follow
        // WifiScanThread's SCAN_STATE values, and its INITIALIZING (0) is not forwarded.
        if (stateHolder == scanThread && !isInterrupted()) {
            // Scan thread durumları: 1 ACTIVATING_WIFI, 2 SEARCHING_NETWORKS, 3 FINISHED
            switch (state) {
                case 1:
                    setState(WIFI_STATE_ACTIVATING_WIFI);
                    break;
                case 2:
                    setState(WIFI_STATE_SEARCHING);
                    break;
                case 3: {
                    // The results must be read before stopScanThread clears the field, since
                    // scanThread is null afterwards.
                    final List<ScanResult> scanResults = scanThread.getResults();
                    final ScanResult latestSsid = WifiManagerHelper.findScanResult(scanResults, config.getSsid());
                    stopScanThread();
                    // If the SSID was found, its capabilities string fixes the security type that
                    // openConnection needs. If it was not found, or there is no WifiManager, the
                    // attempt counts as failed and the retry logic decides what follows.
                    if (latestSsid != null && wifiManager != null) {
                        config.setSecurityType(latestSsid.capabilities);
                        if (!wifiManager.isWifiEnabled()) {
                            waitForWifiState(wifiManager);
                        } else {
                            startConnection();
                        }
                    } else {
                        checkWifiAndConnect();
                    }
                    break;
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onResult(final Object resultHolder, final boolean result) {
        // Results from a waiter that has already been replaced or stopped are ignored. A failed
        // supplicant wait becomes another retry rather than an immediate failure.
        if (resultHolder == supplicantWaiter) {
            stopSupplicantWaiter();
            if (result) {
                finish(true);
            } else {
                checkWifiAndConnect();
            }
        }
    }

    final synchronized Network getNetwork() {
        return network;
    }

    public final synchronized long getRemainingTime() {
        return remainingTime;
    }

    public final synchronized boolean isSucceeded() {
        return succeeded;
    }

    /**
     * Stops the supplicant waiter, the Wi-Fi state receiver and the scan thread before
     * interrupting this runner; finish() relies on this to end every branch.
     */
    @Override
    public final void interrupt() {
        stopSupplicantWaiter();
        stopWifiStateReceiver();
        stopScanThread();
        super.interrupt();
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void run() {
        // Managers are looked up on the worker thread; if either is null, checkWifiAndConnect
        // finishes with failure at once.
        super.run();
        setState(WIFI_STATE_INITIALIZING);
        wifiManager = WifiManagerHelper.getWifiManager(runner);
        connectivityManager = WifiManagerHelper.getConnectivityManager(runner);
        checkWifiAndConnect();
    }
}
