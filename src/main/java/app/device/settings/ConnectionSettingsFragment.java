package app.device.settings;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.MessageDialog;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import c.a.b.a.h.device.NamedProvider;
import app.device.dkv.AbstractDevice;
import app.device.dkv.DurationFormat;
import app.device.dkv.RemoteConnection;
import app.connect.ui.RemoteConnectActivity;
import app.connect.ui.WifiConnectActivity;
import app.connect.ui.WifiDisconnectActivity;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.ui.callbacks.RequestIds;
import app.util.ArgumentBundle;
import app.util.CameraUtil;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import app.text.Strings;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.result.ResultData;

/**
 * Subpage, die das Verbindungsmenü zu einem Wifi-Device darstellt
 */
public final class ConnectionSettingsFragment extends BaseDeviceSettingsFragment<NamedProvider<?>> implements View
		.OnClickListener {
	private static final int boolExtraId = Ids.intent_extra_id_bool_1;
	private static final ResourceRef changeWifiRequest = RequestIds.variant1;
	private static final ResourceRef confirmWifiRequest = RequestIds.variant2;
	private static final ResourceRef wifiPasswordRequest = RequestIds.variant3;
	private static final ResourceRef connectRequest = RequestIds.variant4;
	private static final ResourceRef connectedRequest = RequestIds.variant5;
	private Button changeWifiButton = null;
	private TextView ssidView = null;
	/**
	 * Kennzeichnung, dass die Änderung gerade möglich ist.
	 */
	private boolean canChange = true;

	/**
	 * Startet die Subpage.
	 *
	 * @param context
	 *        Context, der die Subpage aufruft
	 * @param device
	 *        zu bearbeitendes Device
	 * @param openMenu
	 *        true, wenn das Wifi-Menü geöffnet werden soll
	 */
	public static final void start(final Context context, final AbstractDevice device,
								   final boolean openMenu) {
		final ArgumentBundle extras = UiSubpageReflectionActivity.buildArgs(context);
		BaseDeviceSettingsFragment.putDevice(extras, device);
		if (openMenu) {
			extras.putBoolean(boolExtraId, true);
		}
		UiSubpageReflectionActivity.startSubpage(context,
				ConnectionSettingsFragment.class, extras);
	}

	@Override
	boolean isReady() {
		return super.isReady() && canChange;
	}

	@Override
	NamedProvider<?> toState(final DurationFormat.AlarmItem<?> result) {
		// Results that are not a NamedProvider produce null.
		return result instanceof NamedProvider ? (NamedProvider<?>) result : null;
	}

	@Override
	void bindDeviceState(final NamedProvider<?> result) {
		final TextView deviceView = (TextView) findView(Ids.tvDeviceName);
		final Button changeView = (Button) findView(Ids.btnChangeWifi);
		final TextView typeView = (TextView) findView(Ids.tvConnectionType);
		final TextView wifiView = (TextView) findView(Ids.tvSsid);
		final TextView protocolView = (TextView) findView(Ids.tvProtocol);
		final Context context = getPageContext();
		CsViewUtils.setText(deviceView,
				getDevice().getTitle(context));
		boolean hasWifi = CameraUtil.hasWifi(this.getHost());
		if (!hasWifi) {
			// Ohne Wifi kann nicht auf ein Wifi geschaltet werden
			CsViewUtils.setVisible(changeView, false);
		}
		CsViewUtils.setTextRes(typeView,
				this.isLocalConnection() ? StringIds.devicesettings_common_connection_label_localconnection
						: StringIds.devicesettings_common_connection_label_onlineconnection);
		CsViewUtils.setText(this.ssidView = wifiView, result.getName());
		CsViewUtils.setTextRes(protocolView, result.getIndex());
		CsViewUtils.setClickListener(this, this.changeWifiButton = changeView);

		// Opening the dialog automatically happens only when Wifi is available, which matches the
		// hidden change button.
		if (hasWifi) {
			// --- Wenn es notwendig ist, direkt das Dialog aufrufen --- //
			final ExtraBundle bundle = this.getExtras();
			// The flag is reset before the simulated click. If the content is bound again, the
			// dialog is not reopened.
			if (bundle.getBoolean(boolExtraId)) {
				bundle.putFlag(boolExtraId, false);
				// Dasselbe Verhalten, als wenn man selbst auf den Connect-Button klickt.
				this.onClick(this.changeWifiButton);
			}
		}
	}

	@Override
	protected boolean onActivityResult(final int requestCode,
								   final int resultCode, final ResultData data) {
		if (requestCode == this.getRequestCode(changeWifiRequest)) {
			// Wechsel startet
			return true;
		} else if (requestCode == this.getRequestCode(confirmWifiRequest)) {
			// waitingForResult is switched off at each intermediate step. Returning from the dialog
			// or the password screen must not reload the page in the middle of the flow.
			this.waitingForResult = false;
			// Wenn bestätigt wurde, eine Verbindung zu der angegebenen SSID
			// aufbauen (Sensor).
			if (resultCode == Activity.RESULT_OK) {
				final String ssid;
				// The last result is expected to be a NamedProvider. Without a result, or with an
				// empty serial number, the flow stops here and canChange stays unchanged.
				final NamedProvider<?> result = this.getSettings();
				if (result != null) {
					ssid = result.getItem().getSerialNumber();
				} else {
					ssid = null;
				}
				if (Strings.isNotEmpty((CharSequence) ssid)) {
					this.canChange = false;
					RemoteConnectActivity.launch(getHost(),
							wifiPasswordRequest, this.getDevice().getKind(), ssid);
				}
			}
			return true;
		} else if (requestCode == this.getRequestCode(wifiPasswordRequest)) {
			this.waitingForResult = false;
			RemoteConnectActivity.ConnectResult newScreenResult = RemoteConnectActivity
					.getConnectResult(resultCode, data);
			if (newScreenResult != null) {
				this.canChange = false;
				WifiConnectActivity.launch(getHost(), connectRequest,
						newScreenResult.getNetwork(),
						newScreenResult.getResult().getSsid(), false);
			} else {
				// Cancelling the password screen ends the flow and allows a new change.
				this.canChange = true;
			}
			return true;
		} else if (requestCode == this.getRequestCode(connectRequest)) {
			// Das ist das Ergebnis des Verbindungsprozesses
			final WifiConnectActivity.ConnectParams connect = WifiConnectActivity.getConnectParams(data);
			// Without connection parameters, the page stays blocked and reloads on resume to show
			// the device's current state.
			if (connect == null) {
				this.canChange = false;
				this.waitingForResult = true;
			} else {
				this.canChange = true;
				this.waitingForResult = false;
				if (resultCode == Activity.RESULT_OK) {
					// Text nicht neu lesen, sondern das gerade eingestellte
					// anzeigen
					CsViewUtils.setText(this.ssidView,
							connect.getWifiSsid());
				}
				WifiDisconnectActivity.launch(this.getHost(),
						connectedRequest, this.getDevice().getKind(),
						connect.getNetwork(), connect.getSsid(), false, null);
			}
			return true;
		} else if (requestCode == this.getRequestCode(connectedRequest)) {
			// Ergebnis der DisconnectActivity
			this.canChange = false;
			this.waitingForResult = true;
			return true;
		} else {
			return super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected int getLayoutId() {
		return Layouts.lay_v2019_sc_connection_settings;
	}

	@Override
	public void onClick(final View view) {
		if (view != null && view == this.changeWifiButton) {
			final AbstractDevice device;
			// Remote connections skip the confirm dialog and go straight to the connect screen.
			// Its result under changeWifiRequest is only acknowledged in onActivityResult.
			if ((device = this.getDevice()) instanceof RemoteConnection) {
				WifiConnectActivity.launch(getHost(), changeWifiRequest,
						((RemoteConnection) device).getConnectionType(),
						null, false);
			} else {
				MessageDialog d = new MessageDialog();
				d.setTitle(StringIds.devicesettings_common_connection_prompt_changewifi_title);
				d.setMessage(StringIds.devicesettings_common_connection_prompt_changewifi_text);
				d.setPositiveButton(StringIds.devicesettings_common_connection_prompt_changewifi_action_connect);
				d.setNegativeButton(StringIds.devicesettings_common_connection_prompt_changewifi_action_decline);
				d.show(this.getHost(), confirmWifiRequest, DialogButton.drPositive);
			}
		}
	}
}
