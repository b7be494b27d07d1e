/*
 * Configures a WifiConnectActivity for joining an access point. It supplies the prompt string ids
 * and the result actions for success, failure and retry, and turns each connection state code into
 * a progress message. start stores a caller-built TextBuilder describing the access point in the
 * extras and launches through startWithPermission. restoreState reads that builder back into
 * apInfo, which formatMessage uses for codes 4 and 5.
 */
package de.zentedor.syr.connect.ui.activity.dialog;

import de.zentedor.tools.ui.result.ResultData;
import android.app.Activity;

import app.resources.Ids;
import app.resources.StringIds;
import app.ui.callbacks.RequestIds;
import app.text.Strings;
import app.ui.text.TextBuilder;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import app.wifi.connect.WifiConnectionManager;
import app.wifi.connect.WifiConnector;
import app.wifi.connect2.WifiConnectActivity;


public final class WifiApConnectorActivity extends WifiConnectActivity {

	private static final int extraDataId = Ids.intent_extra_id_data_1;

	public static final void start(Activity activity, ResourceRef requestId, WifiConnector.ConnectorConfig config, TextBuilder apInfo, ResultData position) {
		ArgumentBundle intent = buildIntent(activity, WifiApConnectorActivity.class, true);
		// Kept in the extras so restoreState can read it again whenever the activity state is
		// restored.
		intent.put(extraDataId, apInfo);
		// The request id is resolved against the launching activity before the start is requested.
		startWithPermission(activity, requestId.resolve(activity), intent, config, false, position);
	}

	// Ui-Config

	@Override
	protected final int getMessageId() {
		return StringIds.device_common_networking_prompt_connectfailed_action_retry;
	}

	@Override
	protected final int getTitleId() {
		return StringIds.enable_location_prompt_text;
	}

	@Override
	protected final int getPositiveTextId() {
		return StringIds.enable_location_prompt_title;
	}

	@Override
	protected final ResourceRef getSuccessAction() {
		return RequestIds.connectSucceeded;
	}

	@Override
	protected final ResourceRef getFailAction() {
		return RequestIds.connectFailed;
	}

	@Override
	protected final ResourceRef getRetryAction() {
		return RequestIds.connectRetry;
	}

	// End: Ui Config

	@Override
	protected final String getTitle(WifiConnector.ConnectorConfig config) {
		return getString(StringIds.wifi_ap_connector_init) + getString(StringIds.cs_symbol_three_dots);
	}

	private TextBuilder apInfo;

	@Override
	protected final void restoreState(Bundler bundler, FragmentRegistry registry) {
		super.restoreState(bundler, registry);
		apInfo = (TextBuilder) getExtras().getObject(extraDataId);
	}

	@Override
	protected final String formatMessage(WifiConnectionManager connectionManager, WifiConnector.ConnectorConfig config, int so) {
		String message;
		// Each known code maps to a fixed string. Codes outside 0 to 5 give null, which is
		// returned as is, without the trailing dots.
		switch (so) {
		case 0:
			message = getString(StringIds.wifi_ap_connector_init);
			break;

		case 2:
			message = getString(StringIds.wifi_ap_connector_activate_wifi);
			break;

		case 3:
			message = getString(StringIds.wifi_ap_connector_searching_networks);
			break;

		case 4:
			message = String.format(getString(StringIds.wifi_ap_connector_connect_to_network), apInfo.build(getContext()));
			break;

		case 1:
			// Remaining time is in milliseconds and uses integer division plus one. For example,
			// 2500 ms gives 2 + 1 = 3 and 400 ms gives 0 + 1 = 1, so a partial second still counts
			// as one.
			message = String.format(getString(StringIds.wifi_ap_connector_retry), Strings.formatLong(1 + connectionManager.getRemainingTime() / 1000l));
			break;

		case 5:
			// Code 5 picks the success or failure text from the manager's current connection
			// state; both are formatted with the access point text.
			message = connectionManager.isConnected() ? String.format(getString(StringIds.wifi_ap_connector_connection_succeeded), this.apInfo.build(getContext())) : //
					String.format(getString(StringIds.wifi_ap_connector_connection_failed), apInfo.build(getContext()));
			break;

		default:
			message = null;
		}

		if (message == null)
			return null;
		// Every non-null message ends with the three-dots symbol, the same suffix getTitle uses.
		return message + getString(StringIds.cs_symbol_three_dots);
	}
}
