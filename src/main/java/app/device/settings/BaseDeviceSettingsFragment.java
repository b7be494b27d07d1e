package app.device.settings;

import app.api.LoaderListener;
import app.device.dkv.AbstractDevice;
import app.device.dkv.RemoteConnection;
import app.device.dkv.DurationFormat.AlarmItem;
import app.drawable.DrawableIds;
import app.hygiene.flush.HygieneSettings;
import app.model.props.ContainerItem;
import app.resources.Ids;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import c.a.b.a.h.device.ItemProvider;

import de.zentedor.tools.ui.CsSubpageActivity;

/**
 * Page that shows and changes the state of one device. The state is loaded when the page opens; a
 * changed state goes out with the next load, which commitState starts at once or when the page
 * shows again. Coming back from another screen loads again unless a result cleared
 * waitingForResult. A load again is a new page in this one's place: what has to survive it is kept
 * in the host's extras (restoreState reads them).
 */
abstract class BaseDeviceSettingsFragment<S extends ItemProvider<?>> extends ReflectionSubpage implements LoaderListener {

	private static final int deviceExtra = Ids.intent_extra_id_data_3;

	private AbstractDevice device = null;
	private boolean bound = false;
	/** load again when the page shows after another screen; results that change nothing clear it */
	boolean waitingForResult = true;

	static final void putDevice(ArgumentBundle args, AbstractDevice device) {
		args.putData(deviceExtra, device);
	}

	/** @return the page's state, null when the item is not of its kind */
	abstract S toState(AlarmItem<?> item);

	abstract void bindDeviceState(S state);

	protected abstract int getLayoutId();

	/** the header offers a refresh */
	boolean isSelectable() {
		return true;
	}

	boolean isEditable() {
		return true;
	}

	/** a reload may start: the state is bound */
	boolean isReady() {
		return bound;
	}

	void restoreState(ExtraBundle state) {
		device = (AbstractDevice) state.getData(deviceExtra);
	}

	public final AbstractDevice getDevice() {
		return device;
	}

	final S getSettings() {
		return toState(device.createView(getContext()));
	}

	final boolean isLocalConnection() {
		return device instanceof RemoteConnection;
	}

	final boolean isDeviceEnabled(S state) {
		return isEditable() && state.getItem().isVisible(getContext(), device);
	}

	final boolean hasResult() {
		return getHost().isStartedForResult();
	}

	/**
	 * Sends the changed state: now, or with the load when the page shows again (after a result).
	 */
	@SuppressWarnings("unchecked")
	final void commitState(S state, boolean onResume) {
		if (device instanceof RemoteConnection) {
			final RemoteConnection remote = (RemoteConnection) device;
			remote.storeConnectionType(this, ContainerItem.buildUpdate(remote.getConnectionType(), (ContainerItem) state));
		}
		if (onResume) {
			waitingForResult = true;
		} else {
			reload();
		}
	}

	/** Drops the changes not sent yet. */
	final void resetPending() {
		if (!isLocalConnection()) {
			HygieneSettings.getInstance(getContext()).refresh();
		}
	}

	/** A new page of this kind takes this one's place and loads the state again. */
	private final void reload() {
		getHost().reloadPage();
	}

	@Override
	public void attach(CsSubpageActivity<?> host) {
		attachModal(host, true);
		restoreState(getExtras());
	}

	@Override
	protected final int getLayoutResId() {
		return getLayoutId();
	}

	@Override
	protected final void loadData() {
		device.start2(this, getConfig(), this, false);
	}

	/**
	 * The answer ends the page's load; a failed one closes the page.
	 */
	@Override
	public final void onResult(Object sender, boolean success) {
		if (isCancelled() || (success && !checkResult(device))) {
			return;
		}
		onDataReceived(sender, success);
		if (!success) {
			getHost().runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					checkConnectionOrFinish();
				}
			});
		}
	}

	@Override
	protected final void retry() {
		device.start2(this, getConfig(), this, true);
	}

	@Override
	protected final void bindViews() {
		bound = true;
		final S state = getSettings();
		if (state != null) {
			bindDeviceState(state);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (waitingForResult && isReady()) {
			reload();
		}
		waitingForResult = true;
	}

	@Override
	public final int getExtraRes() {
		return isSelectable() ? DrawableIds.config_syr_drawable_connect_devices_icon_refresh : 0;
	}

	@Override
	protected final boolean onNextClick() {
		if (isReady()) {
			reload();
		}
		return true;
	}
}
