/*
 * Drives the device overview subpage: onSetup fills header texts, buttons and the leakage,
 * flushing and connection-type lists from the shared HygieneSettings instance. It then registers
 * the page as settings listener and Bluetooth command listener and starts an interval thread that
 * asks the device for updates while a Bluetooth connection is active. Choices in the lists either
 * write straight to the settings and call refreshDevice, or open wheel and dialog activities whose
 * results return to onActivityResult under request codes 3598 to 3609. The refreshOnResume flag
 * decides whether the next onResume reloads. onPause, hiding, interrupt and refresh stop the
 * thread; onResume and showing restart it.
 */
package app.device.settings;

import de.zentedor.tools.ui.MessageDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ble.serial.GattSerialConnection;
import app.ble.serial.protocol.CommandListener;
import app.ble.serial.protocol.ConnectionListener;
import app.ble.serial.protocol.GetCommand;
import unit.system.UnitChangeListener;
import app.bluetooth.BleConnection;
import app.bluetooth.scan.ItemListener;
import app.text.ArrayUtils;
import app.text.IntervalThread;
import app.view.selection.SelectionList;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.text.wheel.WheelViewParams;
import app.text.wheel.items.ValueList;
import app.util.AppLog;
import app.util.ArgumentBundle;
import app.util.ResourceRef;
import app.hygiene.flush.AlertMessage;
import app.hygiene.flush.HygieneSettings;
import app.device.type.ConnectionType;
import app.device.type.LeakageState;
import app.device.type.ReagentType;
import app.connect.ui.AlarmWarningActivity;
import app.device.list.DevicesOvAdapter;
import app.device.dkv.WifiDevice;
import c.a.b.a.h.device.ValueHolder;
import app.qr.pages.flush.FlushMode;
import app.report.loader.RequestFactory;
import app.drawable.DrawableIds;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.SubpageBase;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity.SubpageId;
import de.zentedor.tools.ui.CsActionList;
import de.zentedor.tools.ui.CsButtonExtended;
import de.zentedor.tools.ui.CsTextView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.threads.DurationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeviceOverviewPage extends SubpageBase implements View.OnClickListener, CsActionList.ActionListener, UnitChangeListener, ConnectionListener, CommandListener, ItemListener<BleConnection>, DurationListener {

	/**
	 * Request reference handed to StatusInfoFragment when the status button is clicked.
	 */
	private final static ResourceRef	SETTINGS_REQUEST		= RequestIds.variant1;
	/**
	 * Key in the result data that records that the device status alert was already launched, so
	 * onSetup shows it at most once for that data.
	 */
	private final static int			BOOL_EXTRA				= Ids.intent_extra_id_bool_1;
	/**
	 * View references below are assigned in onSetup and stay null before it, which is why the
	 * update helpers null-check them.
	 */
	private CsButtonExtended			statusButton			= null;
	private CsButtonExtended			statisticButton			= null;
	private View						detailsButtonLayout		= null;
	private CsActionList				connectionTypeList		= null;
	private CsActionList				leakageProtectionList	= null;
	private CsActionList				flushingList			= null;
	private LinearLayout				leakageProtectionLayout	= null;
	private View						ledStatusButton			= null;
	private CsButtonExtended			changeResinButton		= null;
	private CsTextView					bluetoothStateText		= null;
	private View						bluetoothDetailsIcon	= null;
	/**
	 * Starts true, so the first onResume reloads; onActivityResult then sets it per request code
	 * to decide whether returning from a child screen reloads.
	 */
	private boolean						refreshOnResume			= true;
	/**
	 * Non-null only while periodic updates run; onDurationEnds compares ticks against it by
	 * identity.
	 */
	private IntervalThread				bluetoothUpdateThread	= null;

	/**
	 * Supplies the subtitle, SSID name and sensor info used in the header, the alarm screen and
	 * the statistic screens.
	 */
	private final WifiDevice			statusController;

	public DeviceOverviewPage(UiSubpageActivity host, WifiDevice controller) {
		super(host, true);
		statusController = controller;
	}

	/**
	 * Safe to call repeatedly: a thread is created only if none exists, and it is stopped instead
	 * when Bluetooth is not the active connection.
	 */
	private final void restartBluetoothUpdates() {
		startBluetoothUpdateThread2();
	}

	/**
	 * asks once whether the WLAN of the device should be set up
	 */
	private final void checkWlanSetup() {
		// The "wlanChecked" flag lives in the result data, so the question is asked at most once
		// for it.
		ArgumentBundle args = getResultData();

		if (!args.getBooleanExtra("wlanChecked", false)) {
			HygieneSettings settings = getDevice();

			// Only HVA devices not already on WiFlow over Bluetooth are asked; the answer comes
			// back as request 3602.
			if (settings.isHva() && !settings.isBluetoothConnectedWiFlow()) {
				MessageDialog dialog = new MessageDialog();

				dialog.setTitle(StringIds.SetupWifiTitle);
				dialog.setMessage(StringIds.SetupWifiText);
				dialog.setPositiveButton(StringIds.ja);
				dialog.setNegativeButton(StringIds.nein);
				dialog.show(getHost(), 3602, null);
			}
			// Set even when no dialog was shown, so later getWlanStatus commands never re-evaluate
			// the question.
			args.put("wlanChecked", true);
		}
	}

	private final HygieneSettings getDevice() {
		return HygieneSettings.getInstance(getContext());
	}

	private final void updateConnectionList() {
		CsActionList childList = leakageProtectionList;

		if (childList != null) {
			// The leakage section is shown only for SafeT devices; otherwise it is hidden and its
			// entries are left untouched.
			boolean autoMode = getDevice().isSafeT();

			CsViewUtils.setVisible(leakageProtectionLayout, autoMode);

			if (autoMode) {
				SelectionList selection = new SelectionList();
				HygieneSettings settings = HygieneSettings.getInstance(getContext());
				// The selection object is filled by getLeakageOptions and read afterwards for the
				// current index.
				String[] items = settings.getLeakageOptions(getContext(), selection);

				childList.setEntriesAndSelected(items, selection.getIndex());
				childList.setActionListener(this);
			}
		}
	}

	private final void startBluetoothUpdateThread2() {
		HygieneSettings settings = getDevice();

		// Also called after connection changes, so switching away from Bluetooth ends the updates
		// here.
		if (settings.isConnectionActive(ConnectionType.dctBluetooth)) {
			if (bluetoothUpdateThread == null) {
				if (AppLog.enabled) {
					AppLog.logDebug(this, "startBluetoothUpdateThread()");
				}
				// This page is passed as the DurationListener, so each tick arrives in
				// onDurationEnds.
				bluetoothUpdateThread = new IntervalThread(10000L, 0L, this);
				bluetoothUpdateThread.start();
			}
		} else {
			stopBluetoothUpdateThread();
		}
	}

	private final void stopBluetoothUpdateThread() {
		final IntervalThread bluetoothThread = bluetoothUpdateThread;

		if (bluetoothThread != null) {
			if (AppLog.enabled) {
				AppLog.logDebug(this, "stopBluetoothUpdateThread");
			}
			// Clearing the field lets the next start create a fresh thread and makes late ticks
			// from the old one fail the identity check in onDurationEnds.
			bluetoothThread.interrupt();
			bluetoothUpdateThread = null;
		}
	}

	private final void stopBluetoothUpdates() {
		stopBluetoothUpdateThread();
	}

	private final void refreshDevice() {
		if (AppLog.enabled) {
			AppLog.logDebug(this, "update");
		}

		// getInstance is used instead of obtainInstance, so a reset instance is not recreated
		// here. Over Bluetooth the changes go to the device; else the page loads anew (sending them).
		HygieneSettings settings = HygieneSettings.peekInstance();

		// A null instance, for example after refresh() reset it, or any non-Bluetooth connection
		// closes the host instead of repainting.
		if ((settings != null) && (settings.getConnectionType() == ConnectionType.dctBluetooth)) {
			settings.refresh();
			requestPermissions(true);
		} else {
			dismissHost();
		}
	}

	private final void updateStatusText() {
		CsTextView textView = bluetoothStateText;

		// Null before onSetup has run.
		if (textView != null) {
			textView.setValue(getDevice().describeBluetooth(getContext()));
		}
	}

	private final void updateStatusTextOnUi() {
		// Posted to the UI thread for callers such as onCommand and onItemRemoved that may run
		// elsewhere.
		CsViewUtils.runOnUiThread(getHost(), new Runnable() {

			@Override
			public final void run() {
				updateStatusText();
			}
		});
	}

	private final void updateChangeResinButton() {
		CsButtonExtended button = changeResinButton;

		if (button != null) {
			// The resin button is enabled only while the device reports a cartridge.
			CsViewUtils.setEnabled(button, getDevice().hasCartridge());
		}
	}

	private final void updateChangeResinButtonOnUi() {
		CsViewUtils.runOnUiThread(getHost(), new Runnable() {
			@Override
			public final void run() {
				updateChangeResinButton();
			}
		});
	}

	private final void registerDeviceListener() {
		// Routes GetCommand callbacks to onCommand; onVisibilityChanged undoes it with
		// removeBluetoothCommand when hidden.
		getDevice().forwardBluetoothCommand(this);
	}

	private final void showCartridgeSelection(ReagentType type) {
		WheelViewParams params = new WheelViewParams();

		params.addWheel(getDevice().buildCartridgeBar(getContext(), type));
		params.setTitle(StringIds.ChangeCartridge);
		// The subtitle carries the reagent code; request 3601 reads it back with
		// ReagentType.fromString to know which reagent the chosen limit belongs to.
		params.setSubtitle("" + type.getCode());
		CsWheelViewActivity2.start(getHost(), 3601, params);
	}

	/**
	 * Used by onChange and onDeviceNotFound; it must run on the UI thread and touches
	 * connectionTypeList unchecked, so it only works after onSetup assigned that list.
	 */
	private final Runnable createDeviceUpdateRunnable(final HygieneSettings settings) {
		return new Runnable() {
			@Override
			public final void run() {
				connectionTypeList.setSelected(settings.getConnectionTypeIndex());
				requestPermissions(true);
			}
		};
	}

	/**
	 * @param update
	 *            true to refresh the header directly, false to post it to the UI thread
	 */
	private final void requestPermissions(boolean update) {
		// Despite its name, this method repaints: Bluetooth status text, host header and the
		// connection-dependent buttons. The status text is always updated on the calling thread,
		// whatever update is.
		updateStatusText();

		HygieneSettings settings = getDevice();
		// onSetup passes false, so the header refresh is posted rather than run inline.
		if (!update) {
			CsViewUtils.runOnUiThread(getHost(), new Runnable() {
				@Override
				public final void run() {
					getHost().refreshHeader();
				}
			});
		} else {
			getHost().refreshHeader();
		}

		// The resin button is shown and the details layout enabled only while connected.
		boolean enabled = settings.isConnected();

		CsViewUtils.showViews(settings.isConnected(), changeResinButton);
		CsViewUtils.setEnabled(detailsButtonLayout, enabled);

		ConnectionType connType = settings.getConnectionType();
		boolean bluetoothMode = connType == ConnectionType.dctBluetooth;
		// Bluetooth mode puts the Bluetooth icon left of both buttons; other connection types pass
		// 0.
		int drawableId = bluetoothMode ? DrawableIds.icon_bluetooth_x : 0;

		if (statusButton != null) {
			statusButton.setImageLeftResource(drawableId);
		}
		if (changeResinButton != null) {
			changeResinButton.setImageLeftResource(drawableId);
		}
		CsViewUtils.setShown(bluetoothDetailsIcon, bluetoothMode);
		// changeResinButton is passed both to showViews with the connected state and to setShown
		// with the Bluetooth state.
		CsViewUtils.setShown(changeResinButton, bluetoothMode);
	}

	@Override
	protected final int getTextResId() {
		return 0;
	}

	@Override
	public final boolean hasValue() {
		// True only when the base class agrees, a settings instance already exists, and it is not
		// on Bluetooth; peekInstance keeps this check from creating one.
		boolean result = super.hasValue();

		if (result) {
			HygieneSettings device = HygieneSettings.peekInstance();

			result = device != null;
			if (result) {
				result = device.getConnectionType() != ConnectionType.dctBluetooth;
			}
		}
		return result;
	}

	@Override
	protected final boolean needsRefresh() {
		return true;
	}

	@Override
	protected final void onLoad() {
		// Sends the collection status request with this page as the callback.
		RequestFactory.sendCollectionStatus(getContext(), this);
	}

	@Override
	public final boolean isEnabled2() {
		// Reloads as a side effect and always reports enabled.
		refreshDevice();
		return true;
	}

	@Override
	protected final void onSetup() {
		// The whole setup runs only when checkServerReady, given the settings' isDone state,
		// returns true.
		final boolean serverReady = checkServerReady(HygieneSettings.getInstance(getContext()).isDone());

		if (serverReady) {
			/*
			 * header texts
			 */
			TextView projectNameView = (TextView) findViewInContent(Ids.tvStatusProjectName);
			CsTextView deviceNameView = findCsTextView(Ids.tvStatusDeviceName);
			CsTextView lastUpdateView = findCsTextView(Ids.tvStatusLastUpdate);

			LinearLayout operatingModeLayout = findLinearLayout(Ids.llStatusOperatingMode);
			CsTextView operatingModeView = findCsTextView(Ids.tvStatusOperatingMode);
			TextView leakageView = findCsTextView(Ids.tvStatusLeakage);
			TextView barrierView = findCsTextView(Ids.tvStatusBarrier);

			// device icon
			ImageView deviceImage = findImageView(Ids.ivStatusDevice);

			// buttons
			statusButton = findButtonExtended(Ids.btnExStatus);
			statisticButton = findButtonExtended(Ids.btnExStatistic);
			leakageProtectionLayout = findLinearLayout(Ids.llStatusLeakageProtection);
			leakageProtectionList = findActionList(Ids.alStatusLeakageProtection);
			flushingList = findActionList(Ids.alStatusFlushing);

			LinearLayout flushingLayout = findLinearLayout(Ids.llStatusManualFlushing);
			CsTextView flushingText = findCsTextView(Ids.tvStatusManualFlushing);

			detailsButtonLayout = findView(Ids.llBtnStatusDetails);
			// Rotates the details label by 270 degrees so it reads vertically.
			CsViewUtils.rotate(findTextView(Ids.tvStatusDetails), 270f);
			bluetoothDetailsIcon = findView(Ids.ivStatusDetailsBluetooth);
			bluetoothStateText = (CsTextView) findView(Ids.tvDeviceOvBluetoothState);

			HygieneSettings settings = getDevice();

			// Makes onChange fire on this page; refresh() detaches it again.
			settings.setListener(this);

			Context context = getContext();
			boolean hasHvaMode = settings.isHva();
			// The operating-mode row and the manual flushing text appear only for HVA devices.
			CsViewUtils.showViews(hasHvaMode, operatingModeLayout, flushingText);
			operatingModeView.setValue(settings.getReagentType().getLabel(context));
			CsViewUtils.setVisible(bluetoothStateText, settings.supportsBluetooth());
			/*
			 * WiFlow options
			 */
			LinearLayout wiFlowLayout = (LinearLayout) findView(Ids.llStatusWiFlowOptions);
			boolean wiFlow = settings.isWiFlow();

			CsViewUtils.setVisible(wiFlowLayout, wiFlow);
			changeResinButton = (CsButtonExtended) findView(Ids.btnStatusWiFlowChangeResin);
			ledStatusButton = findView(Ids.btnStatusWiFlowLedStatus);

			DevicesOvAdapter.loadImage(deviceImage, settings.openIconStream(context));
			CsViewUtils.setText(projectNameView, statusController.getSubtitle(context));
			deviceNameView.setValue(settings.getDisplayText());
			lastUpdateView.setHtml(settings.getStatusText(context));
			leakageView.setText(settings.getVersionText());
			// The leakage view shows the version text and is visible only for SafeT; the barrier
			// view shows the valve label only with flush support.
			CsViewUtils.setVisible(leakageView, settings.isSafeT());
			barrierView.setText(settings.getValveLabel(context));
			CsViewUtils.setVisible(barrierView, settings.hasSupportForFlush());
			CsViewUtils.setVisible(statisticButton, settings.hasBatteryWarning());
			// One listener for all five views; onClick tells them apart by identity.
			CsViewUtils.setOnClickListener(this, detailsButtonLayout, statusButton, statisticButton, changeResinButton, ledStatusButton);
			/*
			 * leakage protection state list
			 */
			updateConnectionList();
			// flushing section
			ValueHolder holder = null;
			boolean flushingMode = settings.isOldHygienemodul() || settings.isHygieneActive();

			if (flushingMode) {
				holder = settings.getFlushSelection(context);
			} else if (settings.isHva()) {
				holder = settings.getFillingSelection();
			}
			if (holder != null) {
				int stringResId = holder.getMainValue();

				// A nonzero main value is used as a string array resource; zero means the holder
				// supplies its own array.
				if (stringResId != 0) {
					flushingList.setChildsResAndSelected(stringResId, holder.getCount());
				} else {
					flushingList.setChildsAndSelected(holder.getArray(), holder.getCount());
				}
				flushingList.setImagesVisible(holder.getValues());
				flushingList.setActionListener(this);
			}
			CsViewUtils.setVisible(flushingLayout, holder != null);

			// In project-viewer mode both lists are disabled and the details button hidden, even
			// when connected.
			boolean invalid = statusController.getSensorInfo().isProjectViewer(context);
			boolean enabled = settings.isConnected() && !invalid;

			CsViewUtils.enableViews(enabled, leakageProtectionList, new View[] { flushingList });

			// false posts the header refresh to the UI thread.
			requestPermissions(false);
			CsViewUtils.setVisible(detailsButtonLayout, settings.hasFlushSupport() && !invalid);

			if (settings.isDone()) {
				leakageProtectionList.setImagesVisible(0x02);
			} else {
				leakageProtectionList.setImagesVisible(CsActionList.EMPTY);
			}

			if (settings.isConnected()) {
				ArgumentBundle args = getResultData();

				// The flag is written before launching, so the alert is not repeated when setup
				// runs again with the same result data.
				if (!args.getBoolean(BOOL_EXTRA, false)) {
					args.putFlag(BOOL_EXTRA, true);

					AlertMessage message = settings.buildDeviceStatus(context, false, false);

					if (message != null) {
						// The answer comes back as request 3608.
						AlarmWarningActivity.launch(getHost(), 3608, message, statusController.getSensorInfo());
					}
				}
			}
			/*
			 * connection list
			 */
			connectionTypeList = (CsActionList) findView(Ids.alDeviceOvConnectionType);
			CsViewUtils.setVisible(connectionTypeList, settings.hasLeakageAlarm());
			connectionTypeList.setActionListener(this);

			// List position equals the index in getAvailableConnectionTypes; onSelectionChanged
			// maps a child back through the same array, e.g. types [A, B] and child 1 give B.
			ConnectionType[] types = settings.getAvailableConnectionTypes();
			int[] typeIds = new int[types.length];
			int i = 0;

			while (i < typeIds.length) {
				typeIds[i] = types[i].connectionType();
				i++;
			}
			connectionTypeList.setChildsAndSelected(typeIds, settings.getConnectionTypeIndex());
			/*
			 * register device listener
			 */
			registerDeviceListener();
			// This page also receives connection callbacks such as onDeviceNotFound and
			// onItemRemoved.
			settings.connectBluetooth(this);
			/*
			 * start the bluetooth updates
			 */
			restartBluetoothUpdates();
		}
	}

	@Override
	protected void retry() {
		refreshDevice();
	}

	@Override
	public final void onActivityResult(int requestId, int resultCode, Intent data) {
		// Used only by request 3603.
		boolean success = true;

		// Every case returns, except 3598 and 3599 with a non-OK result, which break to the last
		// line and clear refreshOnResume.
		switch (requestId) {
			// duration of the leakage protection deactivation selected
			case 3598:
				if (resultCode == Activity.RESULT_OK) {
					WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);

					// On OK the method returns without touching refreshOnResume, so its previous
					// value stands; refresh happens only if the device accepts the state.
					if ((selection != null) && getDevice().setLeakageState(LeakageState.ltDeactivated, HygieneSettings.getInterval(selection.getValue(0)))) {
						refreshDevice();
					}
					return;
				}
				break;

			// duration of the flushing deactivation selected
			case 3599:
				if (resultCode == Activity.RESULT_OK) {
					WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);

					if ((selection != null) && getDevice().setWaterCount(HygieneSettings.intervalAt(selection.getValue(0)))) {
						refreshDevice();
					}
					return;
				}
				break;

			// cartridge changed
			case 3601:
				// Cleared first and set again only if the new reagent limit is accepted.
				refreshOnResume = false;
				if (resultCode == Activity.RESULT_OK) {
					WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);

					if ((selection != null) && getDevice().setReagentLimit(ReagentType.fromString(selection.getSubtitle()), selection.getValue(0))) {
						refreshOnResume = true;
						refreshDevice();
					}
				}
				return;

			// WLAN setup question answered
			case 3602:
				refreshOnResume = false;
				if (resultCode == Activity.RESULT_OK) {
					// Opens the WLAN search; its result returns as 3603.
					UiSubpageActivity.startPage(getHost(), SubpageId.sptConnectSearchWlan, 3603);
				}
				return;

			// WLAN search finished
			case 3603:
				if (resultCode != Activity.RESULT_OK) {
					success = false;
				}
				// Reload on resume only if the search ended with OK.
				refreshOnResume = success;
				return;

			// reagent type selected
			case 3604:
				refreshOnResume = false;
				if (resultCode == Activity.RESULT_OK) {
					WheelSelection selection = CsWheelViewActivity2.readSelection(getContext(), data);

					if (selection != null) {
						// Chains into the cartridge wheel for the chosen reagent, which returns as
						// 3601.
						showCartridgeSelection(ReagentType.fromSetting(getContext(), selection.getValue(0)));
					}
				}
				return;

			// alarm plan closed, OK resets the counter
			case 3608:
				if (resultCode == Activity.RESULT_OK) {
					// OK clears the pending state and reloads on resume; any other result closes
					// the host.
					HygieneSettings.getInstance(getContext()).clearPendingState();
					refreshOnResume = true;
					return;
				}
				refreshOnResume = false;
				finishHost();
				return;

			// connection type request cancelled, fall back to internet
			case 3609:
				refreshOnResume = false;
				// A cancelled request falls back to internet and moves the list selection to that
				// type's index.
				if (resultCode != Activity.RESULT_OK) {
					getDevice().switchConnection(ConnectionType.dctInternet);
					connectionTypeList.setSelected(getDevice().getConnectionTypeIndex());
				}
				return;

			default:
				super.onActivityResult(requestId, resultCode, data);
				return;
		}
		// Reached only through the breaks of 3598 and 3599 on a non-OK result.
		refreshOnResume = false;
	}

	@Override
	public final void onDeviceNotFound(GattSerialConnection device) {
		// The list and views are restored on the UI thread, then the update thread is stopped
		// directly, as stopBluetoothUpdateThread does.
		CsViewUtils.runOnUiThread(getHost(), createDeviceUpdateRunnable(getDevice()));
		if (bluetoothUpdateThread != null) {
			bluetoothUpdateThread.interrupt();
			bluetoothUpdateThread = null;
		}
	}

	@Override
	public final void onCommand(GetCommand command) {
		switch (command) {
			case getWlanSsid:
			// SSID and status both refresh the text; only status triggers the WLAN question, which
			// checkWlanSetup limits to once.
			case getWlanStatus: {
				updateStatusTextOnUi();
				if (command == GetCommand.getWlanStatus) {
					checkWlanSetup();
				}
				break;
			}

			case getWaterHardnessIn: {
				// A hardness reading re-evaluates whether the resin button is enabled.
				updateChangeResinButtonOnUi();
				break;
			}

			default: {
				break;
			}
		}
	}

	@Override
	public final void onChange(HygieneSettings device) {
		CsViewUtils.runOnUiThread(getHost(), createDeviceUpdateRunnable(device));
		// Restarting may also stop the thread if the change left Bluetooth.
		restartBluetoothUpdates();
	}

	@Override
	public final void onItemAdded(BleConnection item) {
	}

	@Override
	public final void onSelectionChanged(CsActionList actionList, int child, boolean visibility, boolean userAction) {
		// Used as a breakable block: every path leaves through a break, so the body runs at most
		// once and nothing happens when visibility is false.
		while (visibility) {
			if (actionList == leakageProtectionList) {
				HygieneSettings settings = getDevice();
				LeakageState mode = HygieneSettings.leakageStateFromCode(child);
				WheelViewParams params;

				// Deactivation only opens the duration wheel (request 3598); the state is written
				// when the result arrives.
				if (mode == LeakageState.ltDeactivated) {
					params = new WheelViewParams();
					params.addWheel(HygieneSettings.buildIntervalValue());
					params.setTitle(StringIds.deaktivieren);
					CsWheelViewActivity2.start(getHost(), 3598, params);
					break;
				} else if (mode == LeakageState.ltAway) {
					// If the self test starts, a notice is shown and the list rebuilt; if it
					// fails, the code falls through and writes the code like any other state.
					if (settings.startSelfTest()) {
						CsViewUtils.showDialog(getContext(), StringIds.hinweisRegenerationTitle, 0, StringIds.hinweisRegenerationText, null, StringIds.ok, 0, 0);
						updateConnectionList();
						break;
					}
				}
				// Other states are written only for user actions, and refresh only on success.
				if (!userAction || !settings.setLeakageCode(child)) {
					break;
				}
				refreshDevice();
			} else if (actionList == flushingList) {
				HygieneSettings settings = getDevice();
				// Final copy so the anonymous dialog listeners can reach the settings.
				final HygieneSettings settings2 = settings;

				if (settings.isHygieneActive()) {
					// The child is mapped to a FlushMode by position; an out-of-range child yields
					// null and stops.
					FlushMode mode = ArrayUtils.getElementOr(settings.getFlushModes(getContext(), (AtomicInteger) null), child, null);

					if (mode == null) {
						break;
					}
					switch (mode) {
						case fmManualCold:
						case fmManualWarm:
							if (userAction) {
								final FlushMode finalMode = mode;

								DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// which equal to 0 starts the flush, any other value skips
										// it; either path refreshes if result ends true.
										boolean result = which != 0;

										if (!result) {
											result = settings2.startFlush(finalMode == FlushMode.fmManualCold, finalMode == FlushMode.fmManualWarm);
										}
										if (result) {
											refreshDevice();
										}
									}
								};

								CsViewUtils.showDialog(getContext(), StringIds.hinweisSpuelungTitle, 1, StringIds.hinweisSpuelungText, itemListener, StringIds.ok, StringIds.cancel, 0);
							}
							break;

						case fmAuto:
							// Auto mode resets the water count, refreshing on success.
							if (userAction && settings.resetWaterCount()) {
								refreshDevice();
								break;
							}
							break;

						default:
							break;
					}
				} else if (!settings.isOldHygienemodul()) {
					// Neither active hygiene nor the old module: only HVA has children, 0
					// deactivates filling and 1 starts refilling.
					if (settings.isHva()) {
						switch (child) {
							case 0:
								if (!userAction || !settings.deactivateFilling()) {
									break;
								}
								refreshDevice();
								break;

							case 1:
								if (userAction) {
									if (settings.startRefilling()) {
										refreshDevice();
									}
								}
								break;

							default:
								break;
						}
					}
					break;
				} else {
					WheelViewParams params;

					// Old hygiene module: 0 opens the deactivation wheel (3599), 1 resets the
					// water count, 2 starts a flush with both flags true after confirmation.
					switch (child) {
						case 0:
							params = new WheelViewParams();
							params.addWheel(HygieneSettings.getIntervalValue());
							params.setTitle(StringIds.deaktivieren);
							CsWheelViewActivity2.start(getHost(), 3599, params);
							break;

						case 1:
							if (userAction && settings.resetWaterCount()) {
								refreshDevice();
								break;
							}
							break;

						case 2:
							if (userAction) {
								DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										boolean result = which != 0;

										if (!result) {
											result = settings2.startFlush(true, true);
										}
										if (result) {
											refreshDevice();
										}
									}
								};

								CsViewUtils.showDialog(getContext(), StringIds.hinweisSpuelungTitle, 1, StringIds.hinweisSpuelungText, itemListener, StringIds.ok, StringIds.cancel, 0);
							}
							break;

						default:
							break;
					}
					break;
				}
			} else if (actionList == connectionTypeList) {
				if (userAction) {
					HygieneSettings settings = getDevice();
					ConnectionType[] types = settings.getAvailableConnectionTypes();

					// An index outside the array is ignored, so a stale list cannot switch to a
					// wrong type.
					if (ArrayUtils.isValidIndex(types, child)) {
						settings.switchConnection(types[child]);
						requestPermissions(true);
						break;
					}
				}
			}
			break;
		}
	}

	@Override
	public final void onDurationEnds(Thread timer) {
		if (AppLog.enabled) {
			AppLog.logDebug(this, "onCsDurationEnds()");
		}
		if (timer != null) {
			// Ticks from a thread that was already replaced or stopped are ignored.
			if (timer == bluetoothUpdateThread) {
				getDevice().requestUpdate();
			}
		}
	}

	@Override
	public final void onItemRemoved(BleConnection item) {
		updateStatusTextOnUi();
	}

	@Override
	public final void onVisibilityChanged(boolean show) {
		// peekInstance avoids creating an instance just to unregister when hiding.
		HygieneSettings settings = HygieneSettings.peekInstance();
		if (show) {
			registerDeviceListener();
			restartBluetoothUpdates();
		} else {
			if (settings != null) {
				settings.removeBluetoothCommand(this);
			}
			stopBluetoothUpdates();
		}

		super.onVisibilityChanged(show);
	}

	@Override
	public final void refresh() {
		super.refresh();

		// Stops the thread and detaches the listener before resetting, so the old instance no
		// longer calls back into this page.
		stopBluetoothUpdates();
		getDevice().setListener(null);
		HygieneSettings.resetInstance();
	}

	@Override
	public final void interrupt() {
		stopBluetoothUpdates();
		super.interrupt();
	}

	@Override
	protected final int getLayoutResId() {
		return Layouts.lay_sc_device_ov;
	}

	@Override
	public final void onClick(View view) {
		if (view == statusButton) {
			StatusInfoFragment.start(getHost(), SETTINGS_REQUEST, statusController);
		} else if (view == statisticButton) {
			final HygieneSettings settings = getDevice();

			// The statistic screen is chosen by device kind: hygiene module first, then HVA, else
			// the generic page.
			if (settings.isHygienemodul()) {
				Context context = getContext();

				HygieneStatisticScreen.start(context, settings.getDisplayText(), statusController.getSsidName(), statusController.getSensorInfo().getId(), settings.getHygieneType(), HygieneSettings.getVariant(context));
			} else if (settings.isHva()) {
				HvaStatisticScreen.start(getContext(), settings.getDisplayText(), statusController.getSsidName(), statusController.getSensorInfo().getId());
			} else {
				StatisticPage.launch(getContext(), settings.getDisplayText(), statusController.getSsidName(), statusController.getSensorInfo().getId());
			}
		} else if (view == detailsButtonLayout) {
			HygieneSettings settings = getDevice();
			SubpageId id = SubpageId.sptConnectSettingsNormal;

			// Checks run in order, so a hygiene module wins over HVA, and HVA over WiFlow.
			if (settings.isHygienemodul()) {
				id = SubpageId.sptConnectSettingsHygiene;
			} else if (settings.isHva()) {
				id = SubpageId.sptConnectSettingsHva;
			} else if (settings.isWiFlow()) {
				id = SubpageId.sptConnectSettingsWiFlow;
			}

			launch(id);
		} else if (view == ledStatusButton) {
			UiSubpageActivity.startUrlSite(getContext(), getDevice().getWiflowInstructionsHtml(getContext()));
		} else if (view == changeResinButton) {
			/*
			 * select the reagent
			 */
			final Context context = getContext();
			final ReagentType[] types = ReagentType.getEnabledTypes(context);

			// Several enabled reagents open a selection wheel (3604) first; exactly one goes
			// straight to its cartridge wheel, and none uses rtUnknown.
			if (types.length > 1) {
				ReagentType type = getDevice().getReagentType();
				final List<String> values = new ArrayList<String>();
				// Stays -1 when the current reagent is not among the enabled types.
				int selectedIndex = -1;

				for (int i = 0; i < types.length; i++) {
					if (types[i] == type) {
						selectedIndex = i;
					}
					values.add(types[i].getLabel(context));
				}

				WheelViewParams params = new WheelViewParams();
				DisplayValue display = new DisplayValue();

				display.setValues(ValueList.fromList(values));
				display.setSelectedIndex(selectedIndex);
				params.setTitle(StringIds.ChangeCartridge);
				params.addWheel(display);

				CsWheelViewActivity2.start(getHost(), 3604, params);
			} else {
				showCartridgeSelection(types.length > 0 ? types[0] : ReagentType.rtUnknown);
			}
		}
	}

	@Override
	public final void onPause() {
		// Updates stop before the base pause runs.
		stopBluetoothUpdates();
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Reloads only if the last activity result allowed it; listener and thread are restored
		// either way.
		if (refreshOnResume) {
			refreshDevice();
		}
		registerDeviceListener();
		restartBluetoothUpdates();
	}

	@Override
	public final int getExtraRes() {
		return DrawableIds.config_syr_drawable_connect_devices_icon_refresh;
	}
}
