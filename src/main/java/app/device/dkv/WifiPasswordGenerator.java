package app.device.dkv;

import android.content.Context;

import app.resources.StringIds;
import app.text.Strings;

/**
 * The password of a device's access point: the string resource wifi_ap_password_format with the
 * serial number.
 */
final class WifiPasswordGenerator {

	private WifiPasswordGenerator() {
	}

	/**
	 * Null without a serial number.
	 */
	static final String wifiPasswordFor(final Context context, final String serialNumber) {
		return Strings.isEmpty(serialNumber) ? null : context.getString(StringIds.wifi_ap_password_format, serialNumber);
	}
}
