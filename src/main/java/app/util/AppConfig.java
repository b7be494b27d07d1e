package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Holds the application Context for workers and parsers that outlive a screen, and reads the
 * app's resources through it.
 */
public final class AppConfig
{
	/**
	 * Something that can act on behalf of the user: it has a Context to start screens from.
	 */
	public interface ActionContext
	{
		Context getContext();
	}

	/**
	 * Gives the AppConfig of the app.
	 */
	public interface Provider
	{
		AppConfig getConfig();
	}

	private final Context context;

	/**
	 * Keeps the application context of context, so no screen is held.
	 */
	public AppConfig(final Context context)
	{
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public final Context getContext()
	{
		return context;
	}

	public final String getString(final int resId)
	{
		return context.getString(resId);
	}

	public final boolean getBoolean(final int resId)
	{
		return context.getResources().getBoolean(resId);
	}

	/**
	 * @return fallback when the integer resource is missing
	 */
	public final int getIntegerOr(final int resId, final int fallback)
	{
		return AndroidUtil.getIntegerOr(context, resId, fallback);
	}

	/**
	 * Registers receiver so that it runs on the worker thread.
	 */
	public final void registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter, final HandlerThread worker)
	{
		context.registerReceiver(receiver, filter, null, new Handler(worker.getLooper()));
	}

	public final void unregisterReceiver(final BroadcastReceiver receiver)
	{
		context.unregisterReceiver(receiver);
	}
}
