package app.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the phone can look for WLANs: scan results need the location service switched on.
 */
public final class WifiChecker
{
	private WifiChecker()
	{
	}

	public static final boolean isWifiReady(final Context context)
	{
		final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return (manager != null) && manager.isLocationEnabled();
	}
}
