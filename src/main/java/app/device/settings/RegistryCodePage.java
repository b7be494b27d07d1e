/*
 * Shows a page where the user types or scans a registry code, then hands it to the registration
 * screen chosen by a parcelled CodeEntry. The entry decides the title, whether refresh is offered,
 * and which screen opens with the code. A QR scan only fills the input field; the check button
 * launches the chosen screen. When that screen returns RESULT_OK, this page reports OK too and
 * closes.
 */
package app.device.settings;

import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.CsSubpageActivity;
import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.device.dkv.ChecksumCodec;
import app.device.dkv.DeviceItem.DeviceItemList;
import app.hygiene.flush.DeviceManager;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.QrScanSubpage;
import app.ui.subpages.ReflectionSubpage;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import app.util.parcel.BaseParcelable;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsEditText;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.MessageDialog;

public final class RegistryCodePage extends ReflectionSubpage implements View.OnClickListener {

	/**
	 * Two request ids let onActivityResult tell a finished scan from a finished registration.
	 */
	private static final ResourceRef qrScanRequest = RequestIds.variant1;
	private static final ResourceRef codeCheckRequest = RequestIds.variant2;
	private static final int intent_extra_data = Ids.intent_extra_id_data_1;

	/**
	 * The entry travels as a parcelable extra that attach reads back.
	 */
	public static final void open(Activity src, ResourceRef request, CodeEntry target) {
		final ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(src);

		args.put(RegistryCodePage.intent_extra_data, target);
		UiSubpageReflectionActivity.startSubpageForResult(src, RegistryCodePage.class, args, request);
	}

	private CsEditText codeInput;
	private CodeEntry entry;
	private Button checkButton;
	private Button qrButton;

	@Override
	protected final void loadData() {

	}

	@Override
	protected final void bindViews() {
		final TextView title = this.findView(Ids.tvRegistryTitle);
		this.codeInput = this.findView(Ids.edtRegistryCodeNr);
		this.checkButton = this.findView(Ids.btnRegistryCheckCode);
		this.qrButton = this.findView(Ids.btnRegistryReadQrCode);

		if (this.codeInput != null) {
			// The visible-password variation with no suggestions keeps the keyboard from altering
			// the code, and capital letters are forced. Typed text also passes through
			// ChecksumCodec.CodeInputFilter.
			this.codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			this.codeInput.setFilters(new InputFilter[] {
				new ChecksumCodec.CodeInputFilter()
			});
		}

		// Depends on attach having set entry before the views are bound.
		CsViewUtils.setTextResource(title, this.entry.getTitleRes());
		CsViewUtils.setOnClickListeners(this, this.checkButton, this.qrButton);
	}

	@Override
	protected final boolean hasRefresh() {
		// Only project and device entries return true, so a manual entry offers no refresh.
		return this.entry.requiresDevice();
	}

	@Override
	public final void attach(CsSubpageActivity request) {
		super.attach(request);
		this.entry = (CodeEntry) request.getExtras().getParcelable(RegistryCodePage.intent_extra_data);
	}

	@Override
	protected final boolean onActivityResult(int requestCode, int resultCode, ResultData data) {
		// Only an OK result closes this page with OK; other results leave it open. Both known
		// request codes count as handled.
		if (requestCode == this.getRequestCode(RegistryCodePage.codeCheckRequest)) {
			if (resultCode == Activity.RESULT_OK) {
				this.getHost().setResult(Activity.RESULT_OK);
				this.getHost().finish();
			}
			return true;
		}
		if (requestCode == this.getRequestCode(RegistryCodePage.qrScanRequest)) {
			if (resultCode == Activity.RESULT_OK) {
				if (this.codeInput != null) {
					// The scanned value, passed through QrScanSubpage.checkResult, only fills the
					// field; the user still presses check.
					this.codeInput.setValue(QrScanSubpage.checkResult(data));
				}
			}
			return true;
		}
		return super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected final int getLayoutResId() {
		return Layouts.lay_v2019_sc_registry;
	}

	@Override
	public final void onClick(View v) {
		if (v != null) {
			if (v == this.checkButton) {
				// A missing input view is treated like an empty code.
				final String code = this.codeInput == null ? null : this.codeInput.getText().toString();

				if (Strings.isEmpty(code)) {
					new MessageDialog()//
						.setTitle(StringIds.error)//
						.setMessage(StringIds.enterCode)//
						.setPositiveButton(StringIds.ok)//
						.show(this.getContext());
				} else {
					// The entry chooses the screen; its result returns here under
					// codeCheckRequest.
					this.entry.launch(this.getHost(), RegistryCodePage.codeCheckRequest, code);
				}
			} else if (v == this.qrButton) {
				QrScanSubpage.start(this.getHost(), RegistryCodePage.qrScanRequest);
			}
		}
	}

	/**
	 * The package-private constructor keeps subclasses within this package. describeContents
	 * returns 0 for every kind.
	 */
	public static abstract class CodeEntry implements BaseParcelable {

		CodeEntry() {
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		abstract int getTitleRes();

		abstract void launch(Activity src, ResourceRef request, String code);

		abstract boolean requiresDevice();
	}

	/**
	 * Holds no state, so writeToParcel writes nothing and the creator simply builds a fresh
	 * instance.
	 */
	public static final class ManualCodeEntry extends CodeEntry {

		public static final Parcelable.Creator<ManualCodeEntry> CREATOR = new BaseParcelable.CreatorBase<ManualCodeEntry>() {

			@Override
			public ManualCodeEntry createFromParcel(Parcel source) {
				return new ManualCodeEntry();
			}

			@Override
			public ManualCodeEntry[] newArray(int size) {
				return new ManualCodeEntry[size];
			}
		};

		ManualCodeEntry() {
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}

		@Override
		final int getTitleRes() {
			return StringIds.codeTitle2;
		}

		@Override
		final void launch(Activity src, ResourceRef request, String code) {
			NormalUserRegisterPage.open(src, request, code);
		}

		@Override
		final boolean requiresDevice() {
			return false;
		}
	}

	public static final class ProjectCodeEntry extends CodeEntry {

		public static final Parcelable.Creator<ProjectCodeEntry> CREATOR = new BaseParcelable.CreatorBase<ProjectCodeEntry>() {

			@Override
			public ProjectCodeEntry createFromParcel(Parcel source) {
				return new ProjectCodeEntry(source);
			}

			@Override
			public ProjectCodeEntry[] newArray(int size) {
				return new ProjectCodeEntry[size];
			}
		};

		/**
		 * May be null, which is why it is read and written with the nullable role helpers.
		 */
		private final UserRole projectInfo;

		/**
		 * Reads the single field that writeToParcel writes.
		 */
		private ProjectCodeEntry(Parcel source) {
			this.projectInfo = UserRole.readRoleNullable(source);
		}

		ProjectCodeEntry(UserRole projectInfo) {
			this.projectInfo = projectInfo;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			UserRole.writeRoleNullable(dest, this.projectInfo);
		}

		@Override
		final int getTitleRes() {
			return StringIds.codeTitleProject;
		}

		@Override
		final void launch(Activity src, ResourceRef request, String code) {
			CraftsmanSubUserRegisterPage.open(src, request, code, this.projectInfo);
		}

		@Override
		final boolean requiresDevice() {
			return true;
		}
	}

	public static final class DeviceCodeEntry extends CodeEntry {

		public static final Parcelable.Creator<DeviceCodeEntry> CREATOR = new BaseParcelable.CreatorBase<DeviceCodeEntry>() {

			@Override
			public DeviceCodeEntry createFromParcel(Parcel source) {
				return new DeviceCodeEntry(source);
			}

			@Override
			public DeviceCodeEntry[] newArray(int size) {
				return new DeviceCodeEntry[size];
			}
		};

		private final UserRole projectInfo;
		private final ContactEntry deviceInfo;
		private final DeviceItemList deviceBinding;

		/**
		 * The read order of role, contact, then item list must match the write order in
		 * writeToParcel.
		 */
		private DeviceCodeEntry(Parcel source) {
			this.projectInfo = UserRole.readRoleNullable(source);
			this.deviceInfo = ContactEntry.readContact(source);
			this.deviceBinding = DeviceItemList.fromParcel(source);
		}

		/**
		 * Takes the descriptor set, the device descriptor and the item list from the given
		 * DeviceManager.
		 */
		public DeviceCodeEntry(DeviceManager deviceInfo) {
			this.projectInfo = deviceInfo.getDescriptorSet();
			this.deviceInfo = deviceInfo.getDeviceDescriptor();
			this.deviceBinding = DeviceItemList.fromList(deviceInfo);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			UserRole.writeRoleNullable(dest, this.projectInfo);
			ContactEntry.writeContact(dest, this.deviceInfo);
			DeviceItemList.writeList(dest, this.deviceBinding);
		}

		@Override
		final int getTitleRes() {
			return StringIds.codeTitleDevice;
		}

		@Override
		final void launch(Activity src, ResourceRef request, String code) {
			// Passes the code along with all three parcelled values to the device registration
			// screen.
			RegistryDeviceScreen.start(src, request, code, this.projectInfo, this.deviceInfo, this.deviceBinding);
		}

		@Override
		final boolean requiresDevice() {
			return true;
		}
	}
}
