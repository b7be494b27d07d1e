/*
 * Broadcast receiver base that keeps one listener and forwards each received intent, together with
 * its context, to the subclass's handleEvent. registerInWorkerThread stores the listener and
 * registers through AppConfig with the subclass's filter and a worker thread. unregister clears
 * the listener first and then unregisters.
 */
package app.net.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.HandlerThread;

import app.util.AppConfig;
import app.util.AppLog;

public abstract class ListenerReceiver<ListenerType> extends BroadcastReceiver
{
	private ListenerType	listener	= null;

	public final void registerInWorkerThread(AppConfig config, ListenerType listener, HandlerThread worker)
	{
		if (AppLog.enabled) AppLog.logDebug(this, "registerReceiverInWorkerThread"); //$NON-NLS-1$
		// Stored before registering, so the first broadcast delivered already sees it.
		this.listener = listener;
		config.registerReceiver(this, getIntentFilter(), worker);
	}

	public final void unregister(AppConfig config)
	{
		if (AppLog.enabled) AppLog.logDebug(this, "unregisterReceiver"); //$NON-NLS-1$
		this.listener = null;
		config.unregisterReceiver(this);
	}

	public static final void unregisterSafely(ListenerReceiver<?> receiver, AppConfig config)
	{
		// A null receiver is ignored.
		if (receiver != null)
			receiver.unregister(config);
	}

	protected abstract IntentFilter getIntentFilter();

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// Broadcasts with a null context or intent are dropped. The listener is read at delivery
		// time, so it is null once unregister has run.
		if (context != null && intent != null)
			handleEvent(context, intent, this.listener);
	}

	protected abstract void handleEvent(Context context, Intent intent, ListenerType l);
}
