package app.device.settings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.list.DevicesOvAdapter;
import app.device.type.DrufiAvailability;
import app.hygiene.flush.StatusCatalog;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * Shows the device that RegistryDeviceScreen has just added to a project: its picture and kind (from
 * the code check in StatusCatalog), its serial number and the project; OK closes the page.
 */
public final class RegisteredDeviceScreen extends ReflectionSubpage implements View.OnClickListener
{
	private static final int extraKeySerial = Ids.intent_extra_id_string_1;

	private static final int extraKeyProject = Ids.intent_extra_id_data_1;

	private View okButton;

	/**
	 * @param added true when the device was added (RegistryDeviceScreen opens this page only then)
	 * @param user  the account that added it
	 */
	public static void open(Context context, boolean added, ContactEntry project, UserRole user, String serialNumber)
	{
		final ArgumentBundle data = UiSubpageReflectionActivity.buildArgs(context);

		data.put(extraKeySerial, serialNumber);
		data.put(extraKeyProject, project);
		UiSubpageReflectionActivity.startSubpage(context, RegisteredDeviceScreen.class, data);
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void bindViews() {
		final String serialNumber = getExtras().getString(extraKeySerial);
		final ContactEntry project = (ContactEntry) getExtras().getData(extraKeyProject);
		final StatusCatalog status = StatusCatalog.getInstance(getPageContext());

		DevicesOvAdapter.loadImage((ImageView) findView(Ids.ivRegisteredDevice),
				status.getStatus().openStream(getPageContext(), serialNumber, DrufiAvailability.daWithoutDrufi));
		CsViewUtils.setText((TextView) findView(Ids.tvRegisteredDeviceText), Strings.joinWith("\n", new String[] {
				status.getStatus().getLabel(getPageContext()),
				getString(StringIds.seriennummer, "") + ": " + serialNumber,
				getString(StringIds.projektname, "") + ": " + (project == null ? "" : project.getName()) }));
		okButton = findView(Ids.btnRegisteredDeviceOk);
		CsViewUtils.setOnClickListener(this, okButton);
	}

	@Override
	protected int getLayoutResId() {
		return Layouts.lay_v2019_sc_registered_device;
	}

	@Override
	public void onClick(View button) {
		if (button == okButton)
			finishHost();
	}
}
