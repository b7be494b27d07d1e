/*
 * Ends a device connection from the phone side. It first runs the pending WifiDataSender request
 * built from the device kind's session, then clears Wi-Fi configurations and removes the device's
 * network once, and keeps a timer task alive until it finishes. Two launch methods return a result
 * to a caller and attach the caller's ResultData; the Context variant starts the screen without
 * waiting for a result. The request and the timer live in attached fragments, so onInit reattaches
 * them after recreation instead of starting over.
 */
package app.connect.ui;

import de.zentedor.tools.ui.result.ResultData;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import app.device.dkv.DkvDevice;
import app.device.type.DeviceVariant;
import app.model.props.WifiNetworkEntry;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.IntervalThread;
import app.text.Strings;
import app.text.callback.Callback;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import c.a.c.n.fragment.ThreadFragment;
import app.wifi.helper.WifiManagerHelper;

import de.zentedor.tools.ui.CsReflectedActivity;
import de.zentedor.tools.ui.ResultExtras;

/**
 * Runs the pending send, then has the phone leave the network remoteCode (the device's access
 * point). A 5-second timer keeps it running, and the timer's onFinished closes the activity.
 */
public final class WifiDisconnectActivity extends BaseConnectActivity implements Callback<Object>, IntervalThread.Task.Listener {
	/**
	 * Fragment index of the timer task, distinct from the base class's request index.
	 */
	private static final int extraKeyData2 = Ids.intent_extra_id_data_3;
	private static final int extraKeyString = Ids.intent_extra_id_string_1;
	/**
	 * Saved-state key for connectRequested.
	 */
	private static final int extraKeyBool2 = Ids.intent_extra_id_bool_2;

	private IntervalThread.Task timer = null;
	private String remoteCode = null;
	/**
	 * Set by the first enableWifi call and kept across recreation through saveState, so the
	 * network is left at most once for this screen.
	 */
	private boolean connectRequested = false;

	/**
	 * Attaches the caller's ResultData so its extras return with this activity's result.
	 */
	public static final void launch(final Activity actParent, final ResourceRef callback, final DeviceVariant kind,
									final WifiNetworkEntry dataBroker, final String remoteCode,
									final boolean allowDisconnect, final ResultData result)
	{
		final ArgumentBundle intent2 = createIntent(actParent, kind.createSession(dataBroker), allowDisconnect)
			.put(extraKeyString, remoteCode);
		ResultExtras.attach(intent2, result);
		CsReflectedActivity.SimpleActivity.startForResultWithParams2(actParent, WifiDisconnectActivity.class, callback, intent2);
	}

	public static final void launch(final Activity actParent, final ResourceRef callback, final RemoteConnectActivity.ConnectResult result,
									final boolean allowDisconnect, final ResultData data)
	{
		final DkvDevice device = result.getResult();
		// Takes the network from the ConnectResult and uses the device's SSID as remoteCode.
		launch(actParent, callback, device.getKind(), result.getNetwork(), device.getSsid(), allowDisconnect, data);
	}

	private static final void launchInternal(final Context context, final DeviceVariant kind,
											 final WifiNetworkEntry dataBroker, final String remoteCode,
											 final boolean allowDisconnect)
	{
		final ArgumentBundle intent = createIntent(context, kind.createSession(dataBroker), allowDisconnect)
			.put(extraKeyString, remoteCode);
		// Started without a request code, so no caller receives its result.
		CsReflectedActivity.SimpleActivity.start4(context, WifiDisconnectActivity.class, intent);
	}

	public static final void launch(final Context context, final RemoteConnectActivity.ConnectResult result,
									final boolean allowDisconnect)
	{
		final DkvDevice device = result.getResult();
		launchInternal(context, device.getKind(), result.getNetwork(), device.getSsid(), allowDisconnect);
	}

	@SuppressLint("MissingPermission")
    private final void enableWifi() {
		if (!connectRequested) {
			connectRequested = true;
			final Context context = getContext();
			WifiManagerHelper.clearConfigs(context);
			// With an empty remoteCode, only the app's binding to the network is undone.
			if (Strings.isNotEmpty(remoteCode)) {
				WifiManagerHelper.removeSsid(context, remoteCode, true);
			}
		}
	}

	@Override
	protected final void saveState(final Bundler bundler) {
		super.saveState(bundler);
		bundler.put(extraKeyBool2, connectRequested);
	}

	@Override
	@SuppressLint("MissingPermission")
    protected final void onInit(final Bundler savedInstanceState, final FragmentRegistry fragmentManager) {
		super.onInit(savedInstanceState, fragmentManager);
		if (savedInstanceState != null) {
			connectRequested = savedInstanceState.getBoolean(extraKeyBool2);
		}
		if (fragmentManager != null) {
			this.timer = (IntervalThread.Task) fragmentManager.getByIndex(extraKeyData2);
		}
		// Neither fragment exists on a fresh start, so a new request is built; after recreation
		// the reattached fragments are reused.
		if (this.pendingRequest == null && timer == null) {
			startPendingRequest();
		}
		final ThreadFragment t = this.pendingRequest;
		if (t != null) {
			// The timer is created only in startConnection, so once it exists the request no
			// longer needs this listener.
			if (this.timer == null) {
				t.addListener(this);
			}
			t.start();
		}
		if (this.timer != null) {
			this.timer.addListener(this);
			this.timer.start();
		}
		// remoteCode is not part of saved state; it is read again from the extras on every init.
		this.remoteCode = getExtras().getString(extraKeyString);
	}

	@Override
    @SuppressLint("MissingPermission")
	final void startConnection(final boolean ready) {
		// The ready flag is not consulted: the network is left whether or not the send succeeded.
		enableWifi();
		if (this.timer == null) {
			// Repeating task with a 5000 ms interval; only one is created, and later calls keep
			// the attached one.
			final IntervalThread.Config config = new IntervalThread.Config(5000L);
			config.setRepeating();
			final IntervalThread.Task task = new IntervalThread.Task();
			task.setConfig(config);
			this.timer = attachFragment(extraKeyData2, task);
			this.timer.addListener(this);
			this.timer.start();
		}
	}

	@Override
	public final void onStarted(final Object data) {}

	@Override
	public final void onFinished(final Object data) { finish(); }

	@Override
	protected final void onStop() {
		// Leaving the screen still issues the one-time leave.
		enableWifi();
		super.onStop();
	}

	@Override
	protected final void onFinish() {
		// If someone waits for the result, the activity finishes with RESULT_OK (set before the
		// finish hands the result back).
		if (isActive()) {
			setResult(Activity.RESULT_OK);
		}
	}

	@Override
	final void setContentLayout() { setLayout(Layouts.act_v2019_sc_wifi_disconnector); }
}
