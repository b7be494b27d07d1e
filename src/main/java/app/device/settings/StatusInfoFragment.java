/*
 * Shows a device's status report in a subpage. attach reads the device from the launch extras. For
 * a WifiDevice, loadData builds the rows at once. For a RemoteConnection, loadData starts a
 * background task whose answer arrives later through onResult, which then calls onDataReceived.
 * bindViews shows the name, the report title and the rows. The pending task is shared between
 * these paths and is only touched under the instance lock.
 */
package app.device.settings;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.device.dkv.AbstractDevice;
import app.device.dkv.DurationFormat;
import app.device.dkv.RemoteConnection;
import app.device.dkv.WifiDevice;
import app.model.props.ProfiledCommandQueue;
import app.resources.Ids;
import app.resources.Layouts;
import app.hygiene.flush.HygieneSettings;
import app.hygiene.flush.InfoRow;
import app.ui.adapters.StatusInfoAdapter;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import app.text.Strings;
import app.text.callback.Callback;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * Darstellung von Statusinformationen zu einem Gerät.
 */
public final class StatusInfoFragment extends ReflectionSubpage implements Callback<Object> {
	private static final int extraDataId = Ids.intent_extra_id_data_1;
	private AbstractDevice request;
	private InfoRow.InfoRowList statusInfo = null;
	/**
	 * Non-null only while a remote request is running; onResult and interrupt both clear it under
	 * the instance lock.
	 */
	private ProfiledCommandQueue<? extends DurationFormat.AlarmItem<? extends DurationFormat.LocalConnectionItem>> pendingTask = null;

	/**
	 * Startet die Subpage.
	 *
	 * @param activity
	 *        Activity, die die Subpage aufruft
	 * @param requester
	 *        Request
	 * @param device
	 *        darzustellendes Gerät
	 */
	public static final void start(final Activity activity,
								   final ResourceRef requester,
								   final AbstractDevice device) {
		final ArgumentBundle extras = UiSubpageReflectionActivity.buildArgs(activity);
		extras.put(extraDataId, device);
		UiSubpageReflectionActivity.startSubpageForResult(activity,
				StatusInfoFragment.class,
				extras, requester);
	}

	@Override
	protected void loadData() {
		final InfoRow.InfoRowList list;
		// A WifiDevice report is built synchronously from the device's sensor info; any other type
		// that is not a RemoteConnection leaves statusInfo null.
		if (this.request instanceof WifiDevice) {
			final Context context = getPageContext();
			list = HygieneSettings.getInstance(context).buildStatusReport(
					context, ((WifiDevice) this.request).getSensorInfo());
		} else if (this.request instanceof RemoteConnection) {
			// Starting the task and storing it happen under the same lock as onResult and
			// interrupt, so a quick answer cannot arrive before pendingTask is set.
			synchronized (this) {
				this.pendingTask = ((RemoteConnection) this.request).createConnection(this.getConfig(), this);
				// Returning here skips the assignment below, so statusInfo keeps its previous
				// value until onResult replaces it.
				this.pendingTask.start();
				// Ergebnis kommt ggf. später
				return;
			}
		} else {
			list = null;
		}
		this.statusInfo = list;
	}

	@Override
	protected void bindViews() {
		final TextView nameView = (TextView) findView(Ids.tvScStatusDeviceName);
		final TextView factoryView = (TextView) findView(Ids.tvScStatusDate);
		final InfoRow.InfoRowList content = this.statusInfo;
		CsViewUtils.setText(nameView, this.request
				.getTitle(getPageContext()));
		final String title = content == null ? null : content.getTitle();
		// The title line is hidden when there is no report or its title is empty.
		CsViewUtils.setVisible(factoryView,
				Strings.isNotEmpty((CharSequence) title));
		CsViewUtils.setText(factoryView, title);
		final RecyclerView list = (RecyclerView) findView(Ids.rvScStatusDeviceDetails);
		if (list != null) {
			list.setAdapter(new StatusInfoAdapter(content));
		}
	}

	@Override
	protected boolean hasRefresh() {
		// Only a WifiDevice offers refresh, because its report is rebuilt locally; remote reports
		// come from a task.
		return this.request instanceof WifiDevice;
	}

	@Override
	public void attach(final CsSubpageActivity<?> host) {
		this.request = (AbstractDevice) host.getExtras().getObject(extraDataId);
		// The page is attached as modal only for a RemoteConnection, whose data arrives
		// asynchronously.
		super.attachModal(host, this.request instanceof RemoteConnection);
	}

	@Override
	public synchronized void onResult(final Object parameter) {
		// The identity check drops answers from a task that interrupt has already cleared or that
		// a newer loadData has replaced.
		if (parameter == this.pendingTask) {
			final DurationFormat.AlarmItem<? extends DurationFormat.LocalConnectionItem> answer = this.pendingTask.getResult();
			pendingTask = null;
			statusInfo = answer == null ? null : DurationFormat.AlarmItem.buildRows(
					getPageContext(), answer);
			// The second argument reports success: a null answer gives null rows and false.
			super.onDataReceived(parameter, statusInfo != null);
		}
	}

	@Override
	public void interrupt() {
		final Thread toClose;
		// pendingTask is cleared under the lock before the interrupt. Any later answer from that
		// task then fails the identity check in onResult.
		synchronized (this) {
			toClose = this.pendingTask;
			pendingTask = null;
			if (toClose != null) {
				// The task is interrupted while the lock is still held, so onResult cannot accept
				// its answer in between.
				toClose.interrupt();
			}
		}
		super.interrupt();
	}

	@Override
	protected int getLayoutResId() {
		return Layouts.lay_v2019_sc_statusinfo;
	}
}
