/*
 * Wraps the system WifiManager and ConnectivityManager for joining a device's network by its SSID.
 * A WifiConnection is used in order: configure builds a WifiConfiguration, isValid checks it,
 * addNetwork registers it and keeps the network id, connect joins it, and isConnected compares the
 * current SSID. The static helpers find a scan result or a stored configuration by SSID, bind or
 * unbind the process to the Wi-Fi Network, and forget a network. Every SSID comparison goes
 * through isSsid, which accepts both the bare and the quoted form.
 */
package app.wifi.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.text.Strings;
import app.util.AppConfig;

import java.util.List;

/**
 * The phone's WLAN: joining and leaving a network by its SSID, scans, and the Wi-Fi Network that
 * requests to a device's access point are bound to.
 */
@SuppressLint("MissingPermission")
public final class WifiManagerHelper {

    private WifiManagerHelper() {
    }

    /**
     * Security class of a network, read from ScanResult.capabilities.
     */
    public enum SecurityType {
        ctOpen,
        ctWep,
        ctPsk;

        /**
         * WEP is tested before PSK, so a capabilities string naming both gives ctWep. A string
         * such as [WPA2-PSK-CCMP][ESS] gives ctPsk, and one with neither gives ctOpen.
         */
        public static final SecurityType fromCapabilities(final String capabilities) {
            if (Strings.contains(capabilities, "WEP")) return ctWep;
            if (Strings.contains(capabilities, "PSK")) return ctPsk;
            return ctOpen;
        }
    }

    /**
     * One network configuration of the phone: configured, added to the WifiManager, then joined.
     */
    public static final class WifiConnection {
        private final AppConfig runner;
        private WifiManager manager = null;
        private WifiConfiguration config = null;
        private String ssid = null;
        /**
         * Set by addNetwork, and -1 until then or when adding failed; connect passes it on as it
         * is.
         */
        private int networkId = -1;

        public WifiConnection(final AppConfig runner) {
            this.runner = runner;
        }

        public final void configure(final WifiManager manager, final SecurityType type, final String ssid, final String password, final boolean secure) {
            this.manager = manager;
            this.ssid = ssid;
            // Each call builds a fresh configuration and drops any earlier one. WifiConfiguration
            // takes text SSIDs and keys in double quotes, hence quoted.
            config = new WifiConfiguration();
            config.SSID = quoted(ssid);
            switch (type) {
                case ctPsk:
                    config.preSharedKey = quoted(password);
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                    break;
                case ctWep:
                    config.wepKeys[0] = quoted(password);
                    config.wepTxKeyIndex = 0;
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                    break;
                default:
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    break;
            }
        }

        public final boolean isValid() {
            // True only after configure ran with a non-empty SSID; addNetwork and connect need the
            // manager that configure sets.
            return manager != null && config != null && Strings.isNotEmpty(ssid);
        }

        public final boolean addNetwork() {
            networkId = manager.addNetwork(config);
            return networkId != -1;
        }

        public final boolean connect() {
            manager.disconnect();
            // Dropping the current network and then calling enableNetwork with attemptConnect
            // true, which disables the other configured networks, steers the phone to this one.
            // Because of the &&, reconnect runs only when enableNetwork succeeded.
            return manager.enableNetwork(networkId, true) && manager.reconnect();
        }

        public final boolean isConnected() {
            return isConnectedTo(runner, manager, ssid);
        }

        public final String getSsid() {
            return ssid;
        }
    }

    private static final String quoted(final String s) {
        return "\"" + s + "\"";
    }

    private static final boolean isSsid(final String configured, final String ssid) {
        // WifiInfo and stored configurations give a text SSID in double quotes, while scan results
        // give it bare. For example, a configured value of Pump with its quotes matches the ssid
        // Pump through quoted(ssid). A null configured value never matches.
        return configured != null && (configured.equals(ssid) || configured.equals(quoted(ssid)));
    }

    public static final WifiManager getWifiManager(final AppConfig runner) {
        return getWifiManager(runner.getContext());
    }

    private static final WifiManager getWifiManager(final Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static final ConnectivityManager getConnectivityManager(final AppConfig runner) {
        return getConnectivityManager(runner.getContext());
    }

    private static final ConnectivityManager getConnectivityManager(final Context context) {
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static final boolean isConnectedTo(final AppConfig runner, final WifiManager manager, final String ssid) {
        // A null manager or missing connection info counts as not connected.
        final WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        return info != null && isSsid(info.getSSID(), ssid);
    }

    public static final ScanResult findScanResult(final List<ScanResult> results, final String ssid) {
        // The first match wins; a null list gives null, the same as no match.
        if (results != null) for (final ScanResult result : results) {
            if (isSsid(result.SSID, ssid)) return result;
        }
        return null;
    }

    public static final boolean startScan(final AppConfig config, final WifiManager manager) {
        return manager.startScan();
    }

    public static final boolean setWifiEnabled(final Context context, final WifiManager manager, final boolean enable) {
        return manager.setWifiEnabled(enable);
    }

    /**
     * The phone's Wi-Fi Network, or null when it has none.
     */
    public static final Network bindWifiNetwork(final AppConfig runner, final ConnectivityManager manager) {
        // Takes the first network whose NetworkInfo has TYPE_WIFI; networks without info are
        // skipped.
        for (final Network network : manager.getAllNetworks()) {
            final NetworkInfo info = manager.getNetworkInfo(network);
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) return network;
        }
        return null;
    }

    /**
     * Routes the app's traffic through the Wi-Fi Network (a device's access point has no Internet).
     */
    public static final void bindProcessToWifiNetwork(final Context context, final ConnectivityManager manager) {
        // When no Wi-Fi Network is found, null is passed, which clears any binding instead of
        // setting one.
        manager.bindProcessToNetwork(bindWifiNetwork(null, manager));
    }

    /**
     * Undoes bindProcessToWifiNetwork: the app's traffic takes the default network again.
     */
    public static final void clearConfigs(final Context context) {
        getConnectivityManager(context).bindProcessToNetwork(null);
    }

    /**
     * Forgets the phone's configurations of ssid; with reconnect the phone joins one of its other
     * networks.
     */
    public static final void removeSsid(final Context context, final String ssid, final boolean reconnect) {
        final WifiManager manager = getWifiManager(context);
        final List<WifiConfiguration> configs = manager.getConfiguredNetworks();
        // getConfiguredNetworks can return null, in which case nothing is removed but reconnect
        // still runs. Every configuration matching the SSID, quoted or not, is removed, so
        // duplicates go too.
        if (configs != null) for (final WifiConfiguration config : configs) {
            if (isSsid(config.SSID, ssid)) manager.removeNetwork(config.networkId);
        }
        if (reconnect) manager.reconnect();
    }
}
