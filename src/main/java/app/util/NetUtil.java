package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the phone has a network connection. The state is kept from the last check; refresh
 * checks again, for example after a download ended.
 */
public final class NetUtil
{
	private static volatile Boolean online = null;

	private NetUtil()
	{
	}

	/**
	 * @return the state of the last check, checked now when there was none
	 */
	public static final boolean isOnline(final AppConfig.ActionContext owner)
	{
		final Boolean state = online;
		return state != null ? state : refresh(owner);
	}

	/**
	 * Checks the connection again and keeps the result.
	 */
	public static final boolean refresh(final AppConfig.ActionContext owner)
	{
		final ConnectivityManager manager = (ConnectivityManager)owner.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
		final boolean state = info != null && info.isConnected();
		online = state;
		return state;
	}
}
