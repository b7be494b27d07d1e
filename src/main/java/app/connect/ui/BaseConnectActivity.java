/*
 * Shared base for connection screens that first run a WifiDataSender request and then hand over to
 * subclass work. createIntent packs a CommandBundle and the allowDisconnect flag. onInit reads
 * both back, lets the subclass set its layout and reattaches a request fragment retained under the
 * data index. startPendingRequest builds and attaches that fragment. onResult then calls
 * startConnection with whether the sender reports its data as sent.
 */
package app.connect.ui;

import android.annotation.SuppressLint;
import android.content.Context;

import app.model.props.CommandBundle;
import app.model.props.WifiDataSender;
import app.resources.Ids;
import app.text.callback.Callback;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import c.a.c.n.fragment.FragmentRegistry;
import c.a.c.n.fragment.ResultDispatcherFragment;

import de.zentedor.tools.ui.CsReflectedActivity;

abstract class BaseConnectActivity extends CsReflectedActivity.DefaultReflectedItem implements Callback<Object> {
	/**
	 * Used as the fragment index of the request, not as an intent key; createIntent stores nothing
	 * under it.
	 */
	private static final int extraKeyData = Ids.intent_extra_id_data_1;
	private static final int extraKeyResult = Ids.intent_extra_id_data_2;
	private static final int extraKeyBool = Ids.intent_extra_id_bool_1;

	protected CommandBundle connectionInfo;
	private boolean allowDisconnect = false;
	protected ResultDispatcherFragment<WifiDataSender, Object> pendingRequest = null;

	static final ArgumentBundle createIntent(final Context actParent, final CommandBundle result, final boolean allowDisconnect) {
		return new ArgumentBundle(actParent, CsReflectedActivity.SimpleActivity.OsLowTransparent.class)
			.put(extraKeyResult, result)
			.put(extraKeyBool, allowDisconnect);
	}

	/**
	 * Subclasses receive here whether the sender reported its data as sent once the request
	 * completes.
	 */
	abstract void startConnection(boolean disconnected);
	abstract void setContentLayout();

	private final static boolean isReady(final ResultDispatcherFragment<WifiDataSender, Object> sender) {
		return WifiDataSender.isSent(sender.getData());
	}

	@Override
	protected void onInit(final Bundler savedInstanceState, final FragmentRegistry fragmentManager) {
		super.onInit(savedInstanceState, fragmentManager);
		final ExtraBundle intent = getExtras();
		this.allowDisconnect = intent.getBoolean(extraKeyBool);
		this.connectionInfo = (CommandBundle) intent.getObject(extraKeyResult);
		setContentLayout();
		// With no fragment registry, pendingRequest stays null and a subclass decides whether to
		// start a new request.
		if (fragmentManager != null) {
			this.pendingRequest = (ResultDispatcherFragment<WifiDataSender, Object>) fragmentManager.getByIndex(extraKeyData);
		}
	}

	@Override
	public void onResult(final Object data) {
		// Only the currently attached request is accepted, compared by identity; any other result
		// is ignored.
		if (data == this.pendingRequest) {
			startConnection(isReady(this.pendingRequest));
		}
	}

	public final boolean isDisconnectAllowed() { return this.allowDisconnect; }

	@SuppressLint("MissingPermission")
	final void startPendingRequest() {
		// connectionInfo comes from the extras read in onInit, so this must run after onInit.
		final WifiDataSender junction = this.connectionInfo.createSender(getActivity().getConfig());
		// Without a sender the screen closes instead of attaching a request.
		if (junction == null) {
			finish();
		} else {
			this.pendingRequest = attachFragment(extraKeyData, new ResultDispatcherFragment<WifiDataSender, Object>().initWith(junction));
		}
	}
}
