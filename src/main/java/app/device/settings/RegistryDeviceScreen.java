/*
 * Registers a device into a project. start passes a registration string, the device, the project
 * and the list of location areas, and opens the page for a result. attach reads these back,
 * loadData sends the string through RequestFactory.sendCodeNumber, and bindViews looks up the
 * views and calls refreshDeviceState to fill them from StatusCatalog. The user may pick an area
 * and toggle the filter checkbox, which swaps the device image. The commit button sends a
 * registration request; on success it opens RegisteredDeviceScreen and finishes with RESULT_OK,
 * while failures show error dialogs, some of which close the page.
 */
package app.device.settings;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.dkv.DeviceItem.DeviceItemList;
import app.device.list.DevicesOvAdapter;
import app.device.type.DrufiAvailability;
import app.api.LoaderListener;
import app.hygiene.flush.DeviceManager;
import app.hygiene.flush.StatusCatalog;
import app.qr.pages.TrackingParams;
import app.report.loader.RequestFactory;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.report.loader.cache.type.PointType;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.text.wheel.items.ValueList;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import app.util.ResourceRef;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsEditText;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.DialogListener;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.result.ResultData;

import java.io.InputStream;

/**
 * bindViews and the click handlers read project and registryData as set by attach, so attach must
 * run before them.
 */
public final class RegistryDeviceScreen
extends ReflectionSubpage
implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	/**
	 * The area picker and the closing error dialog answer through separate request ids, which
	 * onActivityResult tells apart.
	 */
	private static final ResourceRef areaPickerRequest = RequestIds.variant1;

	private static final ResourceRef errorDialogRequest = RequestIds.variant2;

	/**
	 * The title key holds the string start receives as serialNumber. attach stores it in title,
	 * loadData sends it, and the commit passes it as the first TrackingParams argument.
	 */
	private static final int extraKeyTitle = Ids.intent_extra_id_string_1;

	private static final int extraKeyDevice = Ids.intent_extra_id_data_1;

	private static final int extraKeyProject = Ids.intent_extra_id_data_2;

	private static final int extraKeyRegistry = Ids.intent_extra_id_data_3;

	/** dient zur auswahl des standortbereiches */
	private CsButton selectAreaButton;

	/** index des gewaehlten standortbereiches */
	private int areaIndex = 0;

	/** schaltflaeche zum speichern der geraeteregistrierung */
	private CsButton commitDeviceButton;

	/** anzeige der geraetebezeichnung */
	private TextView headlineView;

	/** geraetebild */
	private ImageView deviceImage;

	/** auswahl, ob das geraet mit druckfilter registriert wird */
	private CheckBox filterCheckBox;

	/** anzeige der seriennummer */
	private TextView sublineView;

	/** geraetekennung */
	private CsEditText deviceNameEdit;

	/** registrierungscode */
	private String title;

	/** geraet, das registriert werden soll */
	private UserRole device;

	/** projekt, in das registriert werden soll */
	private ContactEntry project;

	/** seriennummer, ermittelt beim aktualisieren der seite */
	private String serialNumber = null;

	/** standortbereiche */
	private DeviceItemList registryData;

	/**
	 * With closeOnError, the dialog is shown through the activity with errorDialogRequest, so its
	 * answer reaches onActivityResult, which finishes the host. Otherwise it is shown on the page
	 * context and the page stays open.
	 */
	private void showErrorDialog(int messageId, boolean closeOnError) {
		final MessageDialog dialog = new MessageDialog();

		dialog.setTitle(StringIds.error);
		dialog.setMessage(messageId);
		dialog.setPositiveButton(StringIds.ok);

		if (closeOnError)
			dialog.show(getActivity(), errorDialogRequest, DialogButton.drPositive);
		else
			dialog.show(getPageContext());
	}

	public static void start(Activity activity, ResourceRef request, String serialNumber, UserRole device,
			ContactEntry project, DeviceItemList registryData)
	{
		final ArgumentBundle data = UiSubpageReflectionActivity.buildArgs(activity);

		data.put(extraKeyTitle, serialNumber);
		data.put(extraKeyDevice, device);
		data.put(extraKeyProject, project);
		// The area list travels as a Parcelable, which attach casts back to DeviceItemList.
		data.put(extraKeyRegistry, (Parcelable) registryData);
		UiSubpageReflectionActivity.startSubpageForResult(activity, RegistryDeviceScreen.class, data, request);
	}

	private void loadDeviceImage(boolean withFilter) {
		final StatusCatalog manager = StatusCatalog.getInstance(getPageContext());

		// The image stream is chosen by the status type, the status text and whether the filter
		// variant is wanted.
		final InputStream resource =
				manager.getStatus().openStream(getPageContext(), manager.getStatusText(), withFilter
						? DrufiAvailability.daWithDrufi
						: DrufiAvailability.daWithoutDrufi);

		DevicesOvAdapter.loadImage(deviceImage, resource);
	}

	private void setAreaIndex(int index) {
		// The label joins the area caption and the area label with a colon and a space, then
		// parses the result as HTML; a caption Area and a label Cellar give Area: Cellar. The
		// index is stored even when the button is absent, because the commit reads it.
		if (selectAreaButton != null)
			selectAreaButton.setText(Strings.fromHtml(getPageContext(), Strings.joinWith(": ", new String[] {
					getString(StringIds.bereich, null),
					registryData.getLabelAt(getPageContext(), index) })));

		areaIndex = index;
	}

	@Override
	protected void loadData() {
		RequestFactory.sendCodeNumber(getPageContext(), this::onDataReceived, title);
	}

	@Override
	protected void bindViews() {
		headlineView = (TextView) findView(Ids.tvRegistryProjectHeadline);
		sublineView = (TextView) findView(Ids.tvRegistryProjectSubline);
		deviceImage = (ImageView) findView(Ids.ivRegistryProjectDevice);
		filterCheckBox = (CheckBox) findView(Ids.chkRegistryProjectFilter);
		deviceNameEdit = (CsEditText) findView(Ids.edtRegistryDeviceName);
		selectAreaButton = (CsButton) findView(Ids.btnRegistryProjectSelectArea);
		commitDeviceButton = (CsButton) findView(Ids.btnRegistryProjectCommitDevice);

		// The area button is shown only for projects of type ptCluster; other projects keep area
		// index 0.
		CsViewUtils.setVisible(selectAreaButton, project.getType() == PointType.ptCluster);
		CsViewUtils.setOnClickListener((View.OnClickListener) this, selectAreaButton, commitDeviceButton);
		refreshDeviceState();
	}

	@Override
	protected boolean hasRefresh() {
		return true;
	}

	@Override
	public void attach(CsSubpageActivity<?> args) {
		super.attachModal(args, true);

		final ExtraBundle data = args.getExtras();

		title = data.getStringValue(extraKeyTitle);
		device = (UserRole) data.getData(extraKeyDevice);
		project = (ContactEntry) data.getData(extraKeyProject);
		registryData = (DeviceItemList) data.getData(extraKeyRegistry);
	}

	@Override
	protected boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
		// Every outcome of the area picker is consumed here; only an OK result with a selection
		// changes the area.
		if (requestCode == getRequestCode(areaPickerRequest)) {
			if (resultCode == Activity.RESULT_OK) {
				WheelSelection settings = CsWheelViewActivity2.readSelection(getPageContext(), data);

				if (settings != null)
					setAreaIndex(settings.getValue(0));
			}

			return true;
		}
		else if (requestCode == getRequestCode(errorDialogRequest)) {
			// The error dialog shown with closeOnError ends the page whichever button closed it.
			finishHost();

			return true;
		}

		return super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected int getLayoutResId() {
		return Layouts.lay_sc_registry_device;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// Only the filter checkbox reloads the image, with or without the filter variant.
		if ((button != null) && (button == filterCheckBox))
			loadDeviceImage(checked);
	}

	@Override
	public void onClick(View button) {
		if (button != null) {
			if (button == commitDeviceButton) {
				final String titleString = CsViewUtils.getText(deviceNameEdit);

				// An empty device name stops the registration with a message and leaves the page
				// open.
				if (!Strings.isEmpty(titleString)) {
					final String header = Strings.stringResourceWithDefault(getPageContext(), StringIds.connectionInfo, "");
					final String message = Strings.stringResourceWithDefault(getPageContext(), StringIds.connectionInfoCode, "");
					// The progress dialog is indeterminate and cannot be cancelled by the user;
					// the request callback cancels it.
					final ProgressDialog dialog =
							ProgressDialog.show(getPageContext(), header, message, true, false);

					dialog.show();

					// The request carries the registration string, the filter choice read from the
					// checkbox, the entered name, the name of the selected area, the project id
					// and the device.
					final TrackingParams data =
							new TrackingParams(
									this.title,
									((filterCheckBox != null) && filterCheckBox.isChecked())
											? DrufiAvailability.daWithDrufi
											: DrufiAvailability.daWithoutDrufi,
									titleString,
									registryData.getNameAt(areaIndex),
									project.getId(),
									device);
					final LoaderListener callback =
							new LoaderListener() {
								@Override
								public void onResult(Object iface, final boolean success) {
									dialog.cancel();
									// The rest is posted to the UI thread, so dialogs and page
									// changes happen there regardless of which thread calls
									// onResult.
									getActivity().runOnUiThread(new Runnable() {
										@Override
										public void run() {
											if (!success)
												showErrorDialog(StringIds.registerFailed, false);
											else {
												final DeviceManager manager = DeviceManager.getInstance(getPageContext());

												// When checkItemHolder returns false, the
												// registered-device page opens with the primary
												// group descriptor, the descriptor set and the
												// serial number read in refreshDeviceState. This
												// page then returns RESULT_OK to its starter and
												// closes.
												if (!checkItemHolder(manager, null)) {
													RegisteredDeviceScreen.open(
															getPageContext(),
															true,
															manager.getPrimaryGroup().getDescriptor(),
															manager.getDescriptorSet(),
															serialNumber);

													setResultCode(Activity.RESULT_OK);
													finishHost();
												}
											}
										}
									});
								}
							};

					RequestFactory.sendDeviceRequest(getPageContext(), callback, data, device);
				}
				else
					showErrorDialog(StringIds.enterValidInput, false);
			}
			else if ((button == selectAreaButton) && !registryData.isEmpty()) {
				final DisplayValue values = new DisplayValue();

				values.setValues(ValueList.fromList(registryData.getLabels()));
				values.setSelectedIndex(areaIndex);

				showWheel(areaPickerRequest, values, StringIds.bereich);
			}
		}
	}

	private void refreshDeviceState() {
		// The serial number is reset first, so it stays null unless the status checks below
		// succeed.
		serialNumber = null;

		final StatusCatalog manager = StatusCatalog.getInstance(getPageContext());

		// A true result from checkItemHolder only hides the content; the listener passed here
		// finishes the activity when its dialog is answered.
		if (!checkItemHolder(manager, new DialogListener() {
			@Override
			public void onDialogResult(MessageDialog dialog, DialogButton button) {
				getActivity().finish();
			}
		}))
		{
			if (manager.hasStatusText()) {
				serialNumber = manager.getStatusText();

				// A device type that DeviceManager does not allow hides the content and shows a
				// closing error, and a missing status text does the same.
				if (DeviceManager.getInstance(getPageContext()).isTypeAllowed(manager.getStatus())) {
					if (headlineView != null)
						headlineView.setText(manager.getStatus().getLabel(getPageContext()));

					if (sublineView != null)
						sublineView.setText(Strings.joinWith(": ", new String[] {
								getString(StringIds.seriennummer, ""), serialNumber }));

					// The filter checkbox is checked and made visible only when the device type
					// asks for the filter prompt for this serial number; otherwise it is unchecked
					// and hidden.
					final boolean needsFilter =
							manager.getStatus().needsFilterPrompt(getPageContext(), serialNumber, null);

					if (filterCheckBox != null) {
						filterCheckBox.setChecked(needsFilter);
						CsViewUtils.setVisible(filterCheckBox, needsFilter);
					}

					loadDeviceImage((filterCheckBox != null) && filterCheckBox.isChecked());
					setAreaIndex(0);

					// The listener is attached after setChecked, so setting the initial state does
					// not trigger onCheckedChanged and a second image load.
					if (filterCheckBox != null)
						filterCheckBox.setOnCheckedChangeListener(this);
				}
				else {
					CsViewUtils.setVisible(getContentView(), false);
					showErrorDialog(StringIds.registerDeviceProblem, true);
				}
			}
			else {
				CsViewUtils.setVisible(getContentView(), false);
				showErrorDialog(StringIds.registerFailed, true);
			}
		}
		else
			CsViewUtils.setVisible(getContentView(), false);
	}
}
