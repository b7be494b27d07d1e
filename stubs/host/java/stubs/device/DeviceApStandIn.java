package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Safe-Tec device in access point mode: its access point in the phone's WLAN
 * (Robolectric's WifiManager shadow: a scan finds it, and the phone's joining is announced by a
 * COMPLETED supplicant broadcast), and its local HTTP API on loopback (the app reaches it through
 * the system property device.ap.url). It answers get/ALL, get/XXX (get/WFL: the networks it sees,
 * get/WFS: 2 once a network was set), stores set/XXX/value (set/WFK key, set/WFC SSID), and set/WAD/1
 * or set/SLP end access point mode. Replies are flat JSON, keys with the get (set, clr) prefix.
 */
public final class DeviceApStandIn {

	/** the serial number the cloud stand-in gives its Safe-Tec "Kitchen" and its offline Safe-Tec "Guest flat" as well */
	public static final String SERIAL = "SN1001";
	/** the access point's name, as the app names it for a Safe-Tec with this serial number */
	public static final String SSID = "Safe-Tec[" + SERIAL + "]";

	private static DeviceApStandIn running = null;

	/** the values get/ALL and get/XXX answer, by key without prefix */
	public final Map<String, String> values = new LinkedHashMap<>();
	/** the networks get/WFL lists */
	public final List<String> networks = new ArrayList<>(Arrays.asList("Home", "Office", "Garden"));
	/** every request path received, in order */
	public final List<String> received = new ArrayList<>();
	public volatile boolean accessPoint = true;

	private final HttpServer http;
	private volatile boolean watching = true;

	private DeviceApStandIn() throws Exception {
		values.put("SRN", SERIAL);
		values.put("VER", "4.21");
		values.put("TYP", "80");
		values.put("BAR", "4500");
		values.put("CEL", "215");
		values.put("CND", "700");
		values.put("SRO", "0");
		values.put("VLV", "20");
		values.put("PRF", "1");
		values.put("MAC", "A4:CF:12:00:42:01");
		values.put("WIP", "192.168.4.1");
		values.put("WGW", "192.168.4.1");
		values.put("WFC", "");
		values.put("WFK", "");
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** The launcher's hook: a fresh device with its access point switched on. */
	public static void start() throws Exception {
		install();
	}

	/** The device that start() put in range, or null. */
	public static DeviceApStandIn device() {
		return running;
	}

	public static DeviceApStandIn install() throws Exception {
		if (running != null)
			running.stop();
		final DeviceApStandIn device = new DeviceApStandIn();
		running = device;
		System.setProperty("device.ap.url", "http://127.0.0.1:" + device.http.getAddress().getPort() + "/");
		final Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		final ScanResult ap = new ScanResult();
		ap.SSID = SSID;
		ap.BSSID = "a4:cf:12:00:42:01";
		ap.capabilities = "[WPA2-PSK-CCMP][ESS]";
		ap.level = -48;
		shadowOf(wifi).setScanResults(new ArrayList<>(List.of(ap)));
		// a scan gives the results at hand: no new ones are announced
		shadowOf(wifi).setStartScanSucceeds(false);
		final Thread watcher = new Thread(() -> device.watch(app, wifi), "device-ap-wlan");
		watcher.setDaemon(true);
		watcher.start();
		return device;
	}

	public void stop() {
		watching = false;
		http.stop(0);
	}

	/** The phone's supplicant: announces COMPLETED whenever the phone has joined another network. */
	private void watch(Application app, WifiManager wifi) {
		String joined = null;
		while (watching) {
			final WifiInfo info = wifi.getConnectionInfo();
			final String ssid = (info == null) ? null : info.getSSID();
			if (ssid != null && !ssid.equals(joined) && !ssid.equals(WifiManager.UNKNOWN_SSID)) {
				joined = ssid;
				app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
					.putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.COMPLETED));
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void handle(HttpExchange exchange) throws java.io.IOException {
		final String path = exchange.getRequestURI().getRawPath();
		final String reply = answer(path.replaceFirst("^/[^/]*/", ""));
		final byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The device's rules, for a request path such as get/ALL or set/WFC/Home. */
	public synchronized String answer(String request) {
		received.add(request);
		final String[] parts = request.split("/", 3);
		final String verb = parts[0];
		final String key = (parts.length > 1) ? parts[1] : "";
		final String value = (parts.length > 2) ? URLDecoder.decode(parts[2], StandardCharsets.UTF_8) : "";
		if (verb.equals("get") && key.equals("ALL")) {
			final StringBuilder json = new StringBuilder("{");
			for (Map.Entry<String, String> e : values.entrySet())
				json.append(json.length() > 1 ? "," : "").append(pair("get" + e.getKey(), e.getValue()));
			return json.append('}').toString();
		}
		if (verb.equals("get") && key.equals("WFL")) {
			final StringBuilder json = new StringBuilder("{\"getWFL\":[");
			for (int i = 0; i < networks.size(); i++)
				json.append(i > 0 ? "," : "").append("{\"ssid\":").append(quote(networks.get(i))).append(",\"security\":\"WPA2\",\"rssi\":-60}");
			return json.append("]}").toString();
		}
		if (verb.equals("get") && key.equals("WFS"))
			return "{" + pair("getWFS", values.get("WFC").isEmpty() ? "0" : "2") + "}";
		if (verb.equals("get"))
			return "{" + pair("get" + key, values.getOrDefault(key, "")) + "}";
		if (verb.equals("set") && (key.equals("SLP") || (key.equals("WAD") && value.equals("1"))))
			accessPoint = false;
		else if (verb.equals("set") && !key.equals("ADM"))
			values.put(key, value);
		return "{" + pair(verb + key, value.isEmpty() ? "OK" : value) + "}";
	}

	private static String pair(String key, String value) {
		return quote(key) + ":" + (value.matches("-?\\d+") ? value : quote(value));
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
