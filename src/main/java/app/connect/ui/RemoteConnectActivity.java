/*
 * Takes the user from a device code to a Wi-Fi connection with the device's access point and
 * returns the device plus the joined network as a ConnectResult. The code comes from the launch
 * extras, from a QR scan (camera present and logging off) or from a text dialog, and
 * handleScanResult parses it into a DkvDevice. Each step opens another screen or dialog under its
 * own request id, and onActivityResult routes each answer to the next step. Most branches finish
 * on a non-OK result. The device travels through the Wi-Fi connector inside the result extras so
 * the last step can build the result.
 */
package app.connect.ui;

import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.CsReflectedActivity;
import android.app.Activity;
import android.net.Network;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;

import app.device.dkv.ChecksumCodec;
import app.device.dkv.DkvDevice;
import app.device.type.DeviceVariant;
import app.model.props.WifiNetworkEntry;
import app.resources.Ids;
import app.resources.StringIds;
import app.text.Strings;
import app.mobile.tools.text.form.items.PasswordResetRequest;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.QrScanSubpage;
import app.util.AndroidUtil;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.CameraUtil;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import app.util.parcel.BaseParcelable;
import app.wifi.connect2.WifiConnectActivity;

import de.zentedor.syr.connect.ui.activity.dialog.WifiApConnectorActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.ResultExtras;
import de.zentedor.tools.ui.result.ResultData;

public final class RemoteConnectActivity extends CsReflectedActivity.DefaultReflectedItem {
	/**
	 * Request ids of the steps; onActivityResult compares them in order against getRequestCode, so
	 * they must stay distinct or an earlier branch would catch a later answer.
	 */
	private static final ResourceRef requestLogin = RequestIds.variant1;
	private static final ResourceRef requestQrScan = RequestIds.variant2;
	private static final ResourceRef requestCodeEntry = RequestIds.variant3;
	private static final ResourceRef requestRetry = RequestIds.variant4;
	private static final ResourceRef requestConnect = RequestIds.variant5;
	private static final ResourceRef requestWifi = RequestIds.variant6;

	/**
	 * Holds the string id used as the code dialog's title; both launch methods set it to the
	 * connect-remote label.
	 */
	private static final int extraKeyInt = Ids.intent_extra_id_int_1;
	private static final int extraKeyString = Ids.intent_extra_id_string_1;
	private static final int extraKeyEnum = Ids.intent_extra_id_enum_1;
	private static final int extraKeyData = Ids.intent_extra_id_data_1;

	public static final void launch(final Activity actParent, final ResourceRef callback) {
		ArgumentBundle intent = CsReflectedActivity.SimpleActivity.createIntent(actParent, CsReflectedActivity.SimpleActivity.OsLowTransparent.class, RemoteConnectActivity.class)
			.put(extraKeyInt, StringIds.loginscreen_button_connectremote);
		CsReflectedActivity.SimpleActivity.startForResultWithParams2(actParent, RemoteConnectActivity.class, callback, intent);
	}

	/**
	 * Supplying kind and encSsid skips code entry and goes straight to the enable-AP dialog in
	 * onInit.
	 */
	public static final void launch(final Activity actParent, final ResourceRef callback, final DeviceVariant kind, final String encSsid) {
		ArgumentBundle intent = CsReflectedActivity.SimpleActivity.createIntent(actParent, CsReflectedActivity.SimpleActivity.OsLowTransparent.class, RemoteConnectActivity.class)
			.put(extraKeyInt, StringIds.loginscreen_button_connectremote)
			.put(extraKeyEnum, kind)
			.put(extraKeyString, encSsid);
		CsReflectedActivity.SimpleActivity.startForResultWithParams2(actParent, RemoteConnectActivity.class, callback, intent);
	}

	public static final ConnectResult getConnectResult(final int result, final ResultData data) {
		// Null unless the result is RESULT_OK and data exists; the extra is the ConnectResult
		// stored by the requestWifi branch of onActivityResult.
		return result == Activity.RESULT_OK && data != null ? (ConnectResult) data.getExtra(extraKeyData) : null;
	}

	private final void handleScanResult(final String encSsid) {
		// Empty input ends the screen without a result; an unparsable code offers a retry, and a
		// parsed one asks the user to enable the device's access point.
		if (Strings.isEmpty(encSsid)) {
			finish();
		} else {
			final DkvDevice device = DkvDevice.fromString(getContext(), encSsid);
			if (device == null) {
				showUnrecognizedDialog(StringIds.qrscanner_apremote_prompt_unrecognized_text);
			} else {
				device.showEnableApDialog(getActivity(), requestConnect);
			}
		}
	}

	private final void showUnrecognizedDialog(final int text) {
		// The retry answer comes back under requestRetry, where a positive answer reopens code
		// input and anything else closes the screen.
		new MessageDialog()
            .setTitle(StringIds.qrscanner_apremote_prompt_unrecognized_title)
            .setMessage(text)
            .setCancelable()
            .setPositiveButton(StringIds.installation_retry)
            .show(getActivity(), requestRetry, DialogButton.drPositive);
	}

	private final void showCodeInput() {
		// The scanner path first goes through requestLogin, and only its positive answer opens the
		// QR subpage under requestQrScan; with logging enabled the text dialog is used even when a
		// camera exists.
		if (CameraUtil.hasCamera(getContext()) && !AndroidUtil.logEnabled) {
			QrScanSubpage.startScanner(getActivity(), requestLogin);
		} else {
			final PasswordResetRequest item = new PasswordResetRequest();
			item.setLabel(StringIds.codenummer);
			// Visible-password, upper-case input without suggestions, further limited by the
			// checksum codec's input filter.
			item.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			item.addFilter(new ChecksumCodec.CodeInputFilter());
			if (AndroidUtil.logEnabled) {
				item.getInput().setHint(StringIds.app_config_debug_remote_connect_initial_codenr);
			}

			new MessageDialog()
                .setBackgroundDim()
                .setCancelable()
                .setTitle(getExtras().getInt(extraKeyInt))
                .setMessage(StringIds.enterCode)
                .addItem(item)
                .applyDefaults()
                .show(getActivity(), requestCodeEntry, DialogButton.drPositive, new DialogButton[0]);
		}
	}

	@Override
	protected final void onInit(final Bundler savedInstanceState, final FragmentRegistry fragmentManager) {
		super.onInit(savedInstanceState, fragmentManager);

		// We only need to bootstrap the state if no saved state is found.
		if (savedInstanceState == null) {
			final ExtraBundle intent = getExtras();
			final String encSsid = intent.getString(extraKeyString);
			// An empty encSsid forces the code-input path even when an enum extra exists;
			// otherwise a missing enum falls back to dkvUnknown.
			final DeviceVariant kind = Strings.isEmpty(encSsid)
				? null
				: intent.getEnum(extraKeyEnum, DeviceVariant.dkvUnknown);
			if (kind == null) {
				showCodeInput();
			} else {
				final DkvDevice device = DkvDevice.create(getContext(), kind, encSsid);
				// A device that cannot be built from the kind and code ends the screen after a
				// short toast.
				if (device == null) {
					CsViewUtils.showToast(getActivity(), StringIds.hinweisBlockedTitle, 0);
					finish();
				} else {
					device.showEnableApDialog(getActivity(), requestConnect);
				}
			}
		}
	}

	@Override
	protected final boolean onActivityResult(final int request, final int result, final ResultData data) {
		if (request == getRequestCode(requestLogin)) {
			if (result == Activity.RESULT_OK) {
				QrScanSubpage.startSubpage(getActivity(), requestQrScan);
			} else {
				finish();
			}
		} else if (request == getRequestCode(requestQrScan)) {
			if (result == Activity.RESULT_OK) {
				handleScanResult(QrScanSubpage.checkResult(data));
			} else {
				finish();
			}
		} else if (request == getRequestCode(requestCodeEntry)) {
			if (result == Activity.RESULT_OK) {
				String encSsid = null;
				final MessageDialog dialog = MessageDialog.find(getContext(), data);
				// Reads the text of the dialog's first item; without a dialog or item, null is
				// passed on to handleScanResult.
				final PasswordResetRequest item = dialog == null ? null : dialog.getItem(0, PasswordResetRequest.class);
				if (item != null) {
					encSsid = item.getInput().getText(getContext());
				}
				handleScanResult(encSsid);
			} else {
				finish();
			}
		} else if (request == getRequestCode(requestRetry)) {
			if (result == Activity.RESULT_OK) {
				showCodeInput();
			} else {
				finish();
			}
		} else if (request == getRequestCode(requestConnect)) {
			// The device is rebuilt from the enable-AP dialog's answer; if none comes back the
			// screen closes.
			final DkvDevice device = DkvDevice.fromDialogResult(getContext(), result, data);
			if (device == null) {
				finish();
			} else {
				// The device rides along in result2 so that the requestWifi branch can read it
				// back from the returned extras.
				final ResultData result2 = ResultData.create().putExtra(extraKeyData, device);
				WifiApConnectorActivity.start(getActivity(), requestWifi,
					device.toWifiConfiguration(), device.toWifiSettingsString(), result2
				);
			}
		} else if (request == getRequestCode(requestWifi)) {
			// finishActivity runs on every path. A result is set only when Wi-Fi reports success,
			// someone waits for it and the device is found in the returned extras.
			if (result == Activity.RESULT_OK && isActive()) {
				final ExtraBundle intent = ResultExtras.extract(getContext(), data);
				if (intent != null) {
					final DkvDevice device = (DkvDevice) intent.getData(extraKeyData);
					if (device != null) {
						final ResultData result2 = ResultData.create();
						// Pairs the device with the network the Wi-Fi connector reports;
						// ConnectResult builds its WifiNetworkEntry from the device kind's base
						// URL.
						Network network = WifiConnectActivity.getNetwork(data);
						result2.putExtra(extraKeyData, new ConnectResult(device, network));
						setResult(Activity.RESULT_OK, result2);
					}
				}
			}
			finish();
		} else {
			return super.onActivityResult(request, result, data);
		}
		return true;
	}

	public static final class ConnectResult implements BaseParcelable {
		/**
		 * Rebuilds a ConnectResult through the private Parcel constructor.
		 */
		public static final Parcelable.Creator<ConnectResult> CREATOR = new BaseParcelable.CreatorBase<ConnectResult>() {
			@Override
			public final ConnectResult createFromParcel(final Parcel source) {
				return new ConnectResult(source);
			}

			@Override
			public final ConnectResult[] newArray(final int size) {
				return new ConnectResult[size];
			}
		};

		private final DkvDevice result;
		private final WifiNetworkEntry network;

		/**
		 * Reads the device first and the network second, the order writeToParcel writes them;
		 * changing one side alone breaks unparcelling.
		 */
		private ConnectResult(final Parcel in) {
			this.result = DkvDevice.fromParcel(in);
			this.network = WifiNetworkEntry.fromParcel(in);
		}

		ConnectResult(final DkvDevice result, final Network network) {
			this.result = result;
			this.network = new WifiNetworkEntry(result.getKind().getBaseUrl(), network);
		}

		public final DkvDevice getResult() { return result; }

		public final WifiNetworkEntry getNetwork() { return network; }

		@Override
		public final int describeContents() { return 0; }

		@Override
		public final void writeToParcel(final Parcel dest, final int flags) {
			DkvDevice.writeDevice(dest, this.result);
			WifiNetworkEntry.toParcel(dest, this.network);
		}
	}
}
