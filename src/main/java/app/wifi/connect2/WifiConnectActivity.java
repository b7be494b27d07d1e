/*
 * Base screen that runs one Wi-Fi connection attempt through a WifiConnectionManager fragment and
 * returns the outcome to the caller. Callers build the arguments with buildIntent and then call
 * startWithPermission, which stores the connector config and either launches at once or first
 * shows a location permission dialog. On init the layout is set, saved state is restored, and
 * handleStep uses step (0 means check readiness, 2 means connect) to either prompt with a dialog
 * or start the task. The task reports back through onStateChanged, and dialog answers return
 * through onActivityResult; subclasses supply the texts and the three request actions.
 */
package app.wifi.connect2;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.ResultExtras;
import de.zentedor.tools.ui.CsActivity;
import de.zentedor.tools.ui.result.ResultData;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppLog;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.FeatureUtil;
import app.util.ResourceRef;
import app.util.WifiChecker;
import c.a.c.n.fragment.FragmentRegistry;
import app.resources.Ids;
import app.resources.Layouts;
import app.wifi.connect.WifiConnectionManager;
import app.wifi.connect.WifiConnector;
import app.wifi.connect.WifiConnector.ConnectorConfig;
import app.wifi.connect.WifiConnector.ConnectorListener;
import app.wifi.helper.WifiManagerHelper;

import de.zentedor.tools.ui.CsReflectedActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.PermissionDialog;
import de.zentedor.tools.ui.alignments.Aligner;

public abstract class WifiConnectActivity extends CsReflectedActivity.ReflectedItem implements ConnectorListener {
    /**
     * Resource ids used as bundle keys; EXTRA_HANDLER is used instead as the fragment index under
     * which the connection task is registered and found again.
     */
    private static final int EXTRA_CONNECTOR   = Ids.cs_wifi_intent_extra_id_data;
    private static final int EXTRA_HANDLER     = Ids.cs_wifi_intent_extra_id_fragment;
    private static final int EXTRA_CONNECTING  = Ids.cs_wifi_intent_extra_id_bool;
    private static final int EXTRA_STEP        = Ids.cs_wifi_intent_extra_id_data_3;
    private static final int EXTRA_SSID_TEXT   = Ids.cs_wifi_intent_extra_id_string;
    private static final int EXTRA_REMOVE_SSID = Ids.cs_wifi_intent_extra_id_bool_2;
    private static final int EXTRA_LOCATION_REQUIRED = Ids.cs_wifi_intent_extra_id_bool_3;
    private static final int EXTRA_NETWORK = Ids.cs_wifi_intent_extra_id_data_2;

    /**
     * The remove flag is only put when discoverPeers is true; onStop reads it to decide whether to
     * clear stored networks when the screen closes without success.
     */
    protected static final ArgumentBundle buildIntent(Context context,
                                                      Class<? extends WifiConnectActivity> clazz,
                                                      boolean discoverPeers) {
        ArgumentBundle args = CsReflectedActivity.SimpleActivity.createIntent(
                context, CsReflectedActivity.SimpleActivity.OsLowTransparent.class, clazz);
        if (discoverPeers) {
            args.put(EXTRA_REMOVE_SSID, true);
        }
        return args;
    }

    /**
     * Below API 21 this returns null without reading the result, since onStateChanged only stores
     * the Network at API 21 and above, and only on a successful connection.
     */
    public static final Network getNetwork(ResultData result) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP? null
                : (Network) result.get(EXTRA_NETWORK);
    }

    /**
     * Extras are put first so both launch paths carry the connector. With no permission needed,
     * the alignments are attached and the screen starts directly; otherwise the permission dialog
     * gets the intent, alignments and the same requestCode.
     */
    protected static final void startWithPermission(Activity activity, int requestCode,
                                                    ArgumentBundle intent, ConnectorConfig connector, boolean discoverPeers, ResultData alignments) {
        putExtras(intent, connector, discoverPeers);
        FeatureUtil.PermissionType permission = getLocationPermission(connector, discoverPeers);
        if (permission == null) {
            ResultExtras.attach(intent, alignments);
            CsActivity.launchForResult(activity, requestCode, intent);
        } else {
            new PermissionDialog.Builder().setPermission(permission).setExtras(intent).show(activity, requestCode, alignments);
        }
    }

    private static final void putExtras(ArgumentBundle args,
                                        ConnectorConfig connector,
                                        boolean discoverPeers) {
        args.put(EXTRA_CONNECTOR, connector);
        args.put(EXTRA_LOCATION_REQUIRED, discoverPeers);
    }

    /**
     * A non-connectable config needs no permission (null). Peer discovery asks for fine location,
     * plain connecting for coarse. onInit calls this again with the stored flag to feed
     * Aligner.align.
     */
    private static final FeatureUtil.PermissionType getLocationPermission(ConnectorConfig connector,boolean discoverPeers) {
        if (connector.isConnectable()) {
            return discoverPeers ? FeatureUtil.PermissionType.permissionAccessFineLocation: FeatureUtil.PermissionType.permissionAccessCoarseLocation;
        }
        return null;
    }


    /**
     * step is 0 (check readiness) or 2 (connecting); started becomes true once the task reports
     * FINISHED and stops startConnection from adding this listener again.
     */
    private ConnectorConfig connector;
    private WifiConnectionManager wifiTask = null;
    private boolean started = false;
    private TextView infoView = null;
    private int step = 0;

    protected abstract String formatMessage(WifiConnectionManager task,
                                            ConnectorConfig connector, int state);
    protected abstract String getTitle(ConnectorConfig connector);

    protected abstract ResourceRef getRetryAction();
    protected abstract ResourceRef getFailAction();
    protected abstract ResourceRef getSuccessAction();

    protected abstract int getTitleId();
    protected abstract int getMessageId();
    protected abstract int getPositiveTextId();

    /**
     * The connector always comes from the launch extras, not the saved state. The task is looked
     * up in the fragment registry so a running attempt survives recreation. step keeps its current
     * value when no saved value exists.
     */
    protected void restoreState(Bundler state, FragmentRegistry fragments) {
        this.connector = (ConnectorConfig) getExtras().getObject(EXTRA_CONNECTOR);
        if (fragments != null) {
            this.wifiTask = (WifiConnectionManager) fragments.getByIndex(EXTRA_HANDLER);
        }
        if (state != null) {
            this.step = state.getInt(EXTRA_STEP, this.step);
            this.started = state.getBoolean(EXTRA_CONNECTING);
            // Only works because onInit finds infoView before calling this method.
            if (this.infoView != null) {
                this.infoView.setText(state.getString(EXTRA_SSID_TEXT));
            }
        }
    }

    @Override
    protected void saveState(Bundler state) {
        super.saveState(state);
        state.put(EXTRA_STEP, this.step);
        state.put(EXTRA_CONNECTING, this.started);
        // Stores null when the layout has no info view.
        state.put(EXTRA_SSID_TEXT, this.infoView == null ? null : this.infoView.getText());
    }

    @Override
    protected final void onInit(Bundler state, FragmentRegistry fragments) {
        super.onInit(state, fragments);
        setLayout(Layouts.cs_wifi_act_connector);

        this.infoView = (TextView) findView(Ids.tvCsWifiConnectorInfo);

        // Runs after findView so the restored text reaches the view; the title is then set only on
        // a fresh start, so restored text is not overwritten.
        this.restoreState(state, fragments);
        if (state == null && this.infoView != null) {
            CsViewUtils.setText(this.infoView, this.getTitle(this.connector));
        }
        Aligner.align(getContext(), getLocationPermission(this.connector, getExtras().getBoolean(EXTRA_LOCATION_REQUIRED)));
        // After recreation with step 2 this resumes the connection instead of checking readiness
        // again.
        this.handleStep();
    }

    @Override
    protected final boolean onActivityResult(int requestCode, int resultCode, ResultData result) {
        // Answer to the retry dialog shown after a failed attempt: OK reruns the existing task,
        // anything else closes the screen.
        if (requestCode == getRequestCode(this.getRetryAction())) {
            if (resultCode == Activity.RESULT_OK) {
                this.retryConnection();
            } else {
                finish();
            }
            return true;
        }
        // Answer to the not-ready dialog: OK opens the system location settings under the success
        // action's request code, anything else closes the screen.
        if (requestCode == getRequestCode(this.getFailAction())) {
            if (resultCode == Activity.RESULT_OK) {
                CsActivity.launchForResult(getActivity(), this.getSuccessAction().resolve(getContext()),
                        new ArgumentBundle(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
            } else {
                finish();
            }
            return true;
        }
        // Back from the settings screen with any result code: step is reset to 0 so readiness is
        // checked again before connecting.
        if (requestCode == getRequestCode(this.getSuccessAction())) {
            this.step = 0;
            this.handleStep();
            return true;
        }
        return super.onActivityResult(requestCode, resultCode, result);
    }

    @SuppressLint("MissingPermission")
    private final void retryConnection() {
        this.started = false;
        if (this.wifiTask != null) {
            this.attachConnector(this.wifiTask, this.connector);
            this.wifiTask.addListener(this);
            this.wifiTask.start();
        }
    }

    /**
     * Example: step 0 with Wi-Fi ready breaks out and connects, which sets step to 2. Step 0
     * without Wi-Fi shows the dialog and returns, so step stays 0. Step 2 connects at once, and
     * any other value does nothing.
     */
    private final void handleStep() {
        switch (this.step) {
            case 0:
                if (isNetworkReady()) {
                    break;
                } else {
                    new MessageDialog()
                            .setPositiveButton(getPositiveTextId())
                            .setTitle(getTitleId())
                            .show(getActivity(), getFailAction(), DialogButton.drPositive);
                }
                return;
            case 2:
                break;
            default:
                return;
        }
        this.startConnection();
    }

    @SuppressLint("MissingPermission")
    private final boolean isNetworkReady() {
        Context context = getContext();
        // Devices without the location feature count as ready, so WifiChecker is skipped.
        return !FeatureUtil.hasLocationFeature(context)? true : WifiChecker.isWifiReady(context);
    }

    private final void startConnection() {
        // Set before starting so saved state brings a recreated screen straight back to
        // connecting.
        this.step = 2;
        // The task is created once and registered as a fragment under EXTRA_HANDLER, which
        // restoreState reads back.
        if (this.wifiTask == null) {
            this.wifiTask = this.attachFragment(
                    EXTRA_HANDLER,
                    this.attachConnector(new WifiConnectionManager(), this.connector)
                    );
        }
        if (!this.started) {
            this.wifiTask.addListener(this);
        }
        this.wifiTask.start();
    }

    private final WifiConnectionManager attachConnector(WifiConnectionManager task,
                                                        ConnectorConfig connector) {
        // Passes the host activity's config and the connector to the task before it is started.
        task.connect(getActivity().getConfig(), connector);
        return task;
    }

    @Override
    @SuppressLint("MissingPermission")
    protected final void onStop() {
        // When the activity is finishing with any result other than RESULT_OK, with the remove flag
        // set by buildIntent, the stored configs are cleared. The SSID itself is removed only when
        // the device has both Wi-Fi and location features.
        if (getActivity().isFinishing() && getResultCode() != Activity.RESULT_OK
                && this.getExtras().getBoolean(EXTRA_REMOVE_SSID)) {
            // connector is set from the extras in restoreState, which onInit always calls.
            String ssid = this.connector.getSsid();
            if (AppLog.enabled) {
                AppLog.logDebug(this, "remove ssid: " + ssid);
            }
            Context context = getContext();
            WifiManagerHelper.clearConfigs(context);
            if (FeatureUtil.hasWifiFeature(context) && FeatureUtil.hasLocationFeature(context)) {
                WifiManagerHelper.removeSsid(context, ssid, true);
            }
        }
        super.onStop();
    }

    @Override
    public final void onStateChanged(Object task, int state) {
        // Events from any other task are ignored by this identity check.
        if (task == this.wifiTask) {
            String message = this.formatMessage(this.wifiTask, this.connector, state);
            switch (state) {
                // FINISHED with a connection shows a toast, returns RESULT_OK with the Network
                // (API 21+) and closes. Without a connection it shows a dialog under the retry
                // action, which onActivityResult handles.
                case WifiConnector.WIFI_STATE_FINISHED: {
                    this.started = true;
                    if (this.wifiTask.isConnected()) {
                        CsViewUtils.showMessage(getActivity(), message, Toast.LENGTH_SHORT);
                        ResultData result = ResultData.create();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            result.put(EXTRA_NETWORK, wifiTask.getNetwork());
                        }
                        this.setResult(Activity.RESULT_OK, result);
                        this.finish();
                    } else {
                        new MessageDialog()
                                .setTitle(message)
                                .setMessage(this.getMessageId())
                                .show(getActivity(), this.getRetryAction(), DialogButton.drPositive);
                    }
                } break;
                // Intermediate states only update the info text, and only when formatMessage gave
                // a message.
                default: if (message != null) {
                    this.showInfo(message);
                } break;
            }
        }
    }

    private final void showInfo(final String info) {
        if (this.infoView != null) {
            // Posting to the view runs setText on the UI thread, whatever thread delivered the
            // state change.
            this.infoView.post(new Runnable() {
                public final void run() {
                    CsViewUtils.setText(WifiConnectActivity.this.infoView, info);
                }
            });
        }
    }
}
