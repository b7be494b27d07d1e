package app.suite.connect.client.device.screens.settings;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.connect.ui.RemoteConnectActivity;
import app.device.dkv.RemoteConnection;
import app.device.list.DevicesOvAdapter;
import app.device.settings.DeviceOverviewFragment;
import app.device.settings.RegistryCodePage;
import app.hygiene.flush.DeviceEntry;
import app.hygiene.flush.DeviceManager;
import app.report.loader.RequestFactory;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.Strings;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ResourceRef;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsRecyclerViewLinear;
import de.zentedor.tools.ui.CsSubpageActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.result.ResultData;

/**
 * The devices of a project: loads its device collections (GetProjectDeviceCollections into
 * DeviceManager) and lists its groups, areas and devices; "add device" asks for a device code.
 * The loaded project goes back to the caller as the result.
 */
public final class ProjectDetailsFragment extends ReflectionSubpage implements View.OnClickListener
{
	private static final ResourceRef detailRequest = RequestIds.variant1;

	private static final ResourceRef editRequest = RequestIds.variant2;

	private static final ResourceRef pairRequest = RequestIds.variant3;

	private static final ResourceRef addRequest = RequestIds.variant4;

	private static final int extraKeyEditable = Ids.intent_extra_id_bool_1;

	private static final int extraKeyProject = Ids.intent_extra_id_string_1;

	private static final int extraKeySubpage = Ids.intent_extra_id_string_2;

	private static final int extraKeyUser = Ids.intent_extra_id_data_1;

	private static final int extraKeyResult = Ids.intent_extra_id_data_2;

	private View addButton;

	/**
	 * @param editable shows the area and device change buttons of the rows
	 * @param subpage  serial number of a device to open once the list is loaded, or null
	 */
	public static void start(Activity activity, ResourceRef request, boolean editable, String projectId, UserRole user, String subpage)
	{
		final ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(activity);

		args.putFlag(extraKeyEditable, editable);
		args.put(extraKeyProject, projectId);
		args.put(extraKeyUser, user);
		args.put(extraKeySubpage, subpage);
		UiSubpageReflectionActivity.startSubpageForResult(activity, ProjectDetailsFragment.class, args, request);
	}

	/**
	 * @return the project as the device list loaded it, or null
	 */
	public static ContactEntry getResult(ResultData data)
	{
		return data == null ? null : (ContactEntry) data.getExtra(extraKeyResult);
	}

	@Override
	public void attach(CsSubpageActivity<?> host) {
		super.attachModal(host, true);
	}

	@Override
	protected boolean hasRefresh() {
		return true;
	}

	@Override
	protected void loadData() {
		RequestFactory.sendProjectData(getPageContext(), getExtras().getString(extraKeyProject),
				(UserRole) getExtras().getData(extraKeyUser), this::onDataReceived);
	}

	/**
	 * Also runs again when a device was added: that reply has already put the project's new device
	 * collections into DeviceManager.
	 */
	@Override
	protected void bindViews() {
		final DeviceManager manager = DeviceManager.getInstance(getPageContext());

		if (checkItemHolder(manager, null))
			return;

		final ResultData result = ResultData.create();

		result.putExtra(extraKeyResult, manager.getDeviceDescriptor());
		setResultItem(Activity.RESULT_OK, result);
		CsViewUtils.setText((TextView) findView(Ids.tvScDevicesOvProjectName), manager.getDeviceDescriptor().getName());

		final DevicesOvAdapter adapter = new DevicesOvAdapter(manager, getExtras().getFlag(extraKeyEditable),
				detailRequest, editRequest, pairRequest, null, null);
		final CsRecyclerViewLinear list = findView(Ids.rvScDevicesOvList);

		if (list != null)
			list.setAdapter(adapter);
		addButton = findView(Ids.btnScDevicesOvAddDevice);
		CsViewUtils.setOnClickListener(this, addButton);

		final String serial = getExtras().getString(extraKeySubpage);

		if (Strings.isNotEmpty(serial)) {
			getExtras().remove(extraKeySubpage);
			for (DeviceEntry entry : manager.getDevices()) {
				if (serial.equals(entry.createDevice().getSerialName()))
					adapter.onDeviceClick(getHost(), entry, false);
			}
		}
	}

	@Override
	protected int getLayoutResId() {
		return Layouts.lay_v2019_sc_devices_ov;
	}

	@Override
	protected boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
		if (requestCode == getRequestCode(addRequest)) {
			if (resultCode == Activity.RESULT_OK)
				bindViews();
			return true;
		}
		if (requestCode == getRequestCode(detailRequest)) {
			// a device page may have changed the device: the rows load again
			getHost().reloadPage();
			return true;
		}
		if (requestCode == getRequestCode(editRequest)) {
			// an offline device reached on its access point (DevicesOvAdapter's remote connect)
			final RemoteConnectActivity.ConnectResult result = RemoteConnectActivity.getConnectResult(resultCode, data);
			if (result != null)
				DeviceOverviewFragment.open(getHost(), detailRequest, new RemoteConnection(result.getResult().getKind(), result.getNetwork()));
			return true;
		}
		return super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		if ((view != null) && (view == addButton))
			RegistryCodePage.open(getHost(), addRequest, new RegistryCodePage.DeviceCodeEntry(DeviceManager.getInstance(getPageContext())));
	}
}
