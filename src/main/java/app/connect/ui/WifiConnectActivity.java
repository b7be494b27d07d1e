/*
 * Runs a dialog-driven flow that points a device at a wifi network and reports the outcome to the
 * activity that launched it. launch packs the network entry, a starting SSID and the auto-connect
 * flag. onInit starts a scan in WifiListActivity, and every later step arrives in
 * onActivityResult, keyed by request code. A scan result opens a pick list or a failure dialog,
 * and picking a network or entering credentials calls startConnect, which hands a command bundle
 * to WifiConnectFlowActivity. That activity's result then opens a success or failure dialog.
 * Dialog extras carry the scanned list and the chosen SSID between steps, and the final
 * ConnectParams is read by the caller through getConnectParams.
 */
package app.connect.ui;

import de.zentedor.tools.ui.result.ResultData;
import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import app.model.props.CommandBundle;
import app.model.props.WifiAccessPoint;
import app.model.props.WifiNetworkEntry;
import c.a.b.a.h.b.settings.StringSetting;
import app.resources.Ids;
import app.resources.StringIds;
import app.ui.callbacks.RequestIds;
import app.text.ListUtil;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.mobile.tools.text.form.items.FormField;
import app.mobile.tools.text.form.items.PasswordResetRequest;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import app.util.ParcelHelper;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;
import app.util.parcel.BaseParcelable;

import de.zentedor.tools.ui.CsReflectedActivity;
import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.MessageDialog;

import java.util.ArrayList;
import java.util.EnumSet;

public final class WifiConnectActivity
	extends CsReflectedActivity.DefaultReflectedItem
{
	
	// -------------------------------------------------------------------------
	// 	intent fields
	// -------------------------------------------------------------------------
	
	private static final int connectDataKey = Ids.intent_extra_id_data_1;
	/**
	 * connectParamsKey is reused. It holds a ConnectParams in the result ResultData and a plain SSID
	 * string in dialog extras.
	 */
	private static final int ssidKey = Ids.intent_extra_id_string_1;
	/**
	 * Read on each onInit and passed to WifiListActivity as its forceScan flag for the first scan
	 * only; rescans through startWifiList pass false.
	 */
	private static final int autoConnectKey = Ids.intent_extra_id_bool_1;
	
	/**
	 * Also carries the SSID stored in the success and failure dialogs after a connect attempt; the
	 * success path turns it into ConnectParams.wifiSsid, and the failure path uses it to prefill
	 * manual entry.
	 */
	private static final int connectParamsKey = Ids.intent_extra_id_string_2;
	/**
	 * Holds the scanned list on the dialogs shown after a scan that returned data, so cancelling a
	 * later dialog can reopen the same list without scanning again.
	 */
	private static final int wifiListKey = Ids.intent_extra_id_data_2;
	
	// -------------------------------------------------------------------------
	// 	request codes
	// -------------------------------------------------------------------------
	
	private static final ResourceRef scanRequest = RequestIds.wifiScan;
	/**
	 * Shared by three failure dialogs: scan returned no data, scan found nothing, and connect
	 * attempt failed. Its handler rescans on RESULT_OK, opens manual entry on code 2 and finishes
	 * otherwise.
	 */
	private static final ResourceRef failedRequest = RequestIds.wifiFailed;
	private static final ResourceRef listRequest = RequestIds.wifiList;
	private static final ResourceRef credentialsRequest = RequestIds.wifiCredentials;
	private static final ResourceRef keyRequest = RequestIds.wifiKey;
	private static final ResourceRef changeRequest = RequestIds.wifiChange;
	/**
	 * Request code of the success dialog shown after a connect attempt; its handler builds the
	 * final result and always finishes.
	 */
	private static final ResourceRef retryRequest = RequestIds.wifiChanged;
    
    // -------------------------------------------------------------------------
    // 	data
    // -------------------------------------------------------------------------
	
	public static final ConnectParams getConnectParams(
		final ResultData args)
	{
		// Returns null when no ResultData were delivered.
		return ((null == args) ? null : args.get(connectParamsKey));
	}
	
	/**
	 * Like network and ssid below, this is copied from the launch extras on every onInit, so it is
	 * also set again after recreation.
	 */
	private boolean autoConnect = false;
	/**
	 * Target device entry: it is passed to each scan, wrapped into the command bundle in
	 * startConnect and echoed in ConnectParams.
	 */
	private WifiNetworkEntry network;
	/**
	 * Starting SSID from launch; when it is empty the activity returns no ConnectParams at all,
	 * both in the preset result and on success.
	 */
	private String ssid;
	
	// -------------------------------------------------------------------------
	// 	result parameters
	// -------------------------------------------------------------------------
	
	public static final class ConnectParams
		implements BaseParcelable
	{
		
		/**
		 * Android rebuilds ConnectParams from a parcel through this creator, which delegates to
		 * the private parcel constructor.
		 */
		public static final Parcelable.Creator<ConnectParams> CREATOR =
			new CreatorBase<ConnectParams>()
			{
				
				@Override
				public final ConnectParams createFromParcel(final Parcel src)
				{
					return (new ConnectParams(src));
				}
				
				@Override
				public final ConnectParams[] newArray(final int size)
				{
					return (new ConnectParams[size]);
				}
				
			};
		
		/**
		 * SSID given to launch.
		 */
		private final String ssid;
		private final WifiNetworkEntry network;
		/**
		 * SSID the device was switched to, taken from the success dialog; null when that dialog
		 * stored none or an empty one.
		 */
		private final String wifiSsid;

		/**
		 * Reads fields in the exact order writeToParcel writes them; changing one side without the
		 * other misaligns every later field.
		 */
		private ConnectParams(final Parcel src)
		{
			super();
			this.ssid = ParcelHelper.readString(src);
			this.network = WifiNetworkEntry.fromParcel(src);
			this.wifiSsid = ParcelHelper.readString(src);
		}
		
		ConnectParams(
			final String ssid,
			final WifiNetworkEntry network,
			final String wifiSsid)
		{
			super();
			this.ssid = ssid;
			this.network = network;
			this.wifiSsid = wifiSsid;
		}
		
		public final WifiNetworkEntry getNetwork()
		{
			return (network);
		}
		
		public final String getSsid()
		{
			return (ssid);
		}
		
		public final String getWifiSsid()
		{
			return (wifiSsid);
		}
		
		@Override
		public final int describeContents()
		{
			return (0);
		}
		
		@Override
		public final void writeToParcel(
			final Parcel dest,
			final int flags)
		{
			// Same order as the parcel constructor.
			ParcelHelper.writeString(dest, ssid);
			WifiNetworkEntry.toParcel(dest, network);
			ParcelHelper.writeString(dest, wifiSsid);
		}
		
	}
	
	// -------------------------------------------------------------------------
	// 	construction
	// -------------------------------------------------------------------------
	
	private final void returnConnectParams(
		final int code,
		final ConnectParams params)
	{
		// Without params the result carries only the code and no ResultData.
		if (null == params)
		{
			setResult(code);
		}
		else
		{
			final ResultData result = ResultData.create();
			result.put(connectParamsKey, params);
			setResult(code, result);
		}
	}
	
	/**
	 * Starts this activity for a result using the OsTransparent activity class; the caller later
	 * reads the outcome with getConnectParams in its own result handler.
	 */
	public static final void launch(
		final Activity activity,
		final ResourceRef requestCode,
		final WifiNetworkEntry network,
		final String ssid,
		final boolean autoConnect)
	{
		
		final ArgumentBundle args =
			new ArgumentBundle(
				activity, CsReflectedActivity.SimpleActivity.OsTransparent.class);
		
		args.put(connectDataKey, network);
		args.put(ssidKey, ssid);
		args.put(autoConnectKey, autoConnect);
		
		CsReflectedActivity.SimpleActivity.startForResultWithParams2(
			activity, WifiConnectActivity.class, requestCode, args);
		
	}
	
	// -------------------------------------------------------------------------
	// 	internal behaviour
	// -------------------------------------------------------------------------
	
	private final void startConnect(
		final String ssid,
		final String password)
	{
		
		// Collects the device commands produced by the two settings; the order of the addCmd calls
		// is the order they are sent in.
		final ArrayList<String> commands = new ArrayList<String>();
		
		// Temporary settings, one per value, exist only to be turned into commands by addCmd
		// below.
		final StringSetting ssidSetting =
			new StringSetting(null, "");
		ssidSetting.markForSync();
		
		final StringSetting passwordSetting =
			new StringSetting(null, "");
		passwordSetting.markForSync();
		
		// set the values and add their commands to the list of commands
		
		ssidSetting.setValue(ssid);
		passwordSetting.setValue(password);
		
		// send the password first
		
		passwordSetting.addCmd(commands, "WFK");
		ssidSetting.addCmd(commands, "WFC");
		
		// WifiConnectFlowActivity sends these commands for the network and reports back under
		// changeRequest, echoing the ssid passed here.
		final CommandBundle command =
			new CommandBundle(this.network, commands);
		
		WifiConnectFlowActivity.launch(
			this.getActivity(), changeRequest, command, ssid);
		
	}
	
	/**
	 * Shows either a search-failed dialog or a single-choice list of the scanned access points;
	 * both store the list in their extras so the handlers can reach it again.
	 */
	private final void showWifiList(
		final ArrayList<WifiAccessPoint> result)
	{
		
		// An empty scan goes to the failure dialog under failedRequest. Storing the empty list
		// there means manual entry later offers cancel, and cancelling lands back here.
		if (result.isEmpty())
		{
			
			final MessageDialog dialog = new MessageDialog();
			dialog.setTitle(StringIds.devicesettings_common_connection_prompt_wifisearchfailed_title);
			dialog.setMessage(StringIds.devicesettings_common_connection_prompt_wifisearchfailed_text);
			dialog.setPositiveButton(StringIds.installation_retry);
			dialog.applyDefaults();
			dialog.setNeutralButton(StringIds.device_common_networking_prompt_connectfailed_action_connectmanually);
			
			dialog.getExtras().put(wifiListKey, result);
			
			dialog.show(this.getActivity(), failedRequest,
				DialogButton.drNeutral);
			
		}
		else
		{
			
			// The adapter feeds the single-choice rows; the listRequest handler maps the selected
			// position back into the same list stored under wifiListKey, so both must keep the
			// same order.
			final DisplayValue adapter = new DisplayValue();
			adapter.setValues(new WifiAccessPoint.AccessPointList(result));
			
			final MessageDialog dialog = new MessageDialog();
			dialog.setSingleChoice();
			dialog.setTitle(StringIds.devicesettings_common_connection_label_wifilist);
			dialog.applyDefaults();
			dialog.setNeutralButton(StringIds.device_common_networking_prompt_connectfailed_action_connectmanually);
			dialog.setAdapter(adapter);
			
			dialog.getExtras().put(wifiListKey, result);
			
			dialog.show(this.getActivity(), listRequest,
				DialogButton.drPositive, DialogButton.drNeutral);
			
		}
		
	}
	
	/**
	 * Builds the manual-entry form. Items are added as label, SSID input, label, password input,
	 * which fixes the indices 1 and 3 read by the credentialsRequest handler; inserting an item
	 * shifts them.
	 */
	private final void showCredentialsDialog(
		final ArrayList<WifiAccessPoint> result,
		final String ssid)
	{
		
		// label & input for the SSID
		
		final FormField ssidLabel = new FormField();
		ssidLabel.getContent().setResource(StringIds.devicesettings_common_connection_prompt_entercredentials_text);
		
		final PasswordResetRequest ssidInput = new PasswordResetRequest();
		ssidInput.setLabel(StringIds.devicesettings_common_connection_label_wifissid);
		ssidInput.setInputType(5);
		
		// Prefills the SSID when one came from a failed connect attempt.
		if (Strings.isNotEmpty(ssid))
		{
			ssidInput.getInput().setText(ssid);
		}
		
		// label & input for the password
		
		final FormField passwordLabel = new FormField();
		passwordLabel.getContent().setResource(StringIds.devicesettings_common_connection_prompt_wifikey_text);
		
		final PasswordResetRequest passwordInput = new PasswordResetRequest();
		passwordInput.setLabel(StringIds.devicesettings_common_connection_prompt_wifikey_keyplaceholder);
		passwordInput.setInputType(6);
		passwordInput.setPasswordMode();
		
		// build the final settings dialog
		
		final MessageDialog dialog = new MessageDialog();
		dialog.setTitle(StringIds.devicesettings_common_connection_prompt_entercredentials_title);
		
		dialog.addItem(ssidLabel);
		dialog.addItem(ssidInput);
		
		dialog.addItem(passwordLabel);
		dialog.addItem(passwordInput);
		dialog.applyDefaults();
		
		final EnumSet<DialogButton> buttons;
		// With a scan list the dialog gets the default buttons, and cancelling returns to that
		// list; without one only the positive button is offered, and any other result finishes the
		// activity.
		if (null != result)
		{
			dialog.getExtras().put(wifiListKey, result);
			buttons = DialogButton.DEFAULT_BUTTONS;
		}
		else
		{
			buttons = EnumSet.of(DialogButton.drPositive);
		}
		
		dialog.show(this.getActivity(), credentialsRequest, buttons);
		
	}
	
	/**
	 * Rescans without the auto-connect flag; called when the user retries from a failure dialog.
	 */
	private final void startWifiList()
	{
		WifiListActivity.launch(
			this.getActivity(), scanRequest, this.network, false);
	}
	
	// -------------------------------------------------------------------------
	// 	overridden behaviour
	// -------------------------------------------------------------------------
	
	@Override
	protected void onInit(
		final Bundler state,
		final FragmentRegistry fragments)
	{
		
		super.onInit(state, fragments);
		
		final ExtraBundle args = this.getExtras();
		
		this.autoConnect = args.getBoolean(autoConnectKey);
		this.network = args.getParcelable(connectDataKey);
		this.ssid = args.getString(ssidKey);
		
		// Only a fresh start presets the result and launches the scan; after recreation the flow
		// continues from onActivityResult.
		if (null == state)
		{
			
			// The preset code 0 is what the caller receives if the flow ends early. When a
			// starting SSID was given, it already carries ConnectParams with a null wifiSsid.
			if (this.isActive())
			{
				if (Strings.isEmpty(this.ssid))
				{
					this.returnConnectParams(0, null);
				}
				else
				{
					this.returnConnectParams(0,
						new ConnectParams(this.ssid, this.network, null));
				}
			}
			
			WifiListActivity.launch(
				this.getActivity(), scanRequest, this.network, this.autoConnect);
			
		}
		
	}
	
	/**
	 * Dispatches each child result by request code. Every handled branch either opens the next
	 * dialog or activity or finishes, then returns true; unknown codes go to the superclass.
	 */
	@Override
	protected final boolean onActivityResult(
		final int requestCode,
		final int resultCode,
		final ResultData args)
	{
		
		// invoked after the wifi scan finished
		
		if (requestCode == this.getRequestCode(scanRequest))
		{
			
			// RESULT_OK without a list means the scan produced no collection, which shows a retry
			// error dialog; any other scan result code ends the flow.
			if (resultCode == Activity.RESULT_OK)
			{
				
				final ArrayList<WifiAccessPoint> result =
					WifiListActivity.getWifiList(args);
				
				if (null == result)
				{
					
					final MessageDialog dialog = new MessageDialog();
					dialog.setTitle(StringIds.error);
					dialog.setMessage(StringIds.WifiStatusConnectFailed);
					dialog.setPositiveButton(StringIds.installation_retry);
					dialog.applyDefaults();
					
					dialog.show(this.getActivity(), failedRequest,
						DialogButton.NO_BUTTONS);
					
				}
				else
				{
					this.showWifiList(result);
				}
				
			}
			else
			{
				this.finish();
			}
			
			return (true);
			
		}
		
		// invoked when a failure dialog was closed
		
		if (requestCode == this.getRequestCode(failedRequest))
		{
			
			// retry the scan by restarting the wifi list activity
			
			if (resultCode == Activity.RESULT_OK)
			{
				this.startWifiList();
			}
			else
			if (resultCode == 2)
			{
				
				// Code 2 opens manual entry, prefilled from the list and SSID that the failing
				// dialog stored; both are null when the dialog cannot be found.
				final MessageDialog dialog = MessageDialog.find(this.getContext(), args);
				
				final ArrayList<WifiAccessPoint> result;
				final String ssid;
				
				if (null == dialog)
				{
					result = null;
					ssid = null;
				}
				else
				{
					final ExtraBundle extras = dialog.getExtras();
					result = extras.getList(wifiListKey);
					ssid = extras.getString(connectParamsKey);
				}
				
				this.showCredentialsDialog(result, ssid);
				
			}
			else
			{
				this.finish();
			}
			
			return (true);
			
		}
		
		if (requestCode == this.getRequestCode(listRequest))
		{
			
			// ask for the key of the selected wifi
			
			if (resultCode == Activity.RESULT_OK)
			{
				
				// get the selected wifi
				
				final MessageDialog dialog =
					MessageDialog.find(this.getContext(), args);
				
				final ArrayList<WifiAccessPoint> result =
					((null == dialog) ? null
						: dialog.getExtras().getList(wifiListKey));
				
				// Position -1 is passed when the dialog cannot be found; a null wifi skips the
				// password prompt and falls through to finish below.
				final WifiAccessPoint wifi =
					ListUtil.getOrNull(result,
						((null == dialog) ? -1
							: dialog.getSelectedPosition()));
				
				if (null != wifi)
				{
					
					// Password-only prompt: the password input is item 1 after its label, which is
					// the index the keyRequest handler reads.
					final FormField passwordLabel = new FormField();
					passwordLabel.getContent().setResource(StringIds.devicesettings_common_connection_prompt_wifikey_text);
					
					final PasswordResetRequest passwordInput = new PasswordResetRequest();
					passwordInput.setLabel(StringIds.devicesettings_common_connection_prompt_wifikey_keyplaceholder);
					passwordInput.setInputType(6);
					passwordInput.setPasswordMode();
					
					final MessageDialog pwDialog = new MessageDialog();
					pwDialog.setTitle(StringIds.devicesettings_common_connection_prompt_wifikey_title);
					pwDialog.addItem(passwordLabel);
					pwDialog.addItem(passwordInput);
					pwDialog.applyDefaults();
					
					final ExtraBundle pwArgs = pwDialog.getExtras();
					// The selected SSID and the list ride along, so the key handler can connect or
					// return to the list.
					pwArgs.put(connectParamsKey, wifi.getSsid());
					pwArgs.put(wifiListKey, result);
					
					pwDialog.show(this.getActivity(), keyRequest,
						DialogButton.DEFAULT_BUTTONS);
					
					return (true);
					
				}
				
			}
			else if (resultCode == 2)
			{
				
				// Code 2 from the list opens manual entry, keeping the list for cancel but with no
				// SSID prefill.
				final MessageDialog dialog = MessageDialog.find(this.getContext(), args);
				
				final ArrayList<WifiAccessPoint> result =
					((null == dialog) ? null
						: dialog.getExtras().getList(wifiListKey));
				
				this.showCredentialsDialog(result, null);
				
				return (true);
				
			}
			
			// Reached on cancel and whenever no access point could be resolved from the selection.
			this.finish();
			return (true);
			
		}
		
		if (requestCode == this.getRequestCode(credentialsRequest))
		{
			
			final MessageDialog dialog = MessageDialog.find(this.getContext(), args);
			
			if (resultCode == Activity.RESULT_OK)
			{
				
				// Indices 1 and 3 match the add order in showCredentialsDialog: label 0, SSID
				// input 1, label 2, password input 3.
				final PasswordResetRequest ssidInput =
					((null == dialog) ? null
						: dialog.getItem(+1, PasswordResetRequest.class));
				
				final PasswordResetRequest passwordInput =
					((null == dialog) ? null
						: dialog.getItem(+3, PasswordResetRequest.class));
				
				if ((null != ssidInput)
					&& (null != passwordInput))
				{
					
					final String ssid =
						ssidInput.getInput().getText(this.getContext());
					
					final String password =
						passwordInput.getInput().getText(this.getContext());
					
					this.startConnect(ssid, password);
					return (true);
					
				}
				
			}
			else
			{
				
				// Any non-OK result returns to the stored scan list when there is one; without a
				// list the flow finishes.
				final ArrayList<WifiAccessPoint> result =
					((null == dialog) ? null
						: dialog.getExtras().getList(wifiListKey));
				
				if (null != result)
				{
					this.showWifiList(result);
					return (true);
				}
				
			}
			
			this.finish();
			return (true);
			
		}
		
		if (requestCode == this.getRequestCode(keyRequest))
		{
			
			final MessageDialog dialog = MessageDialog.find(this.getContext(), args);
			
			if (resultCode == Activity.RESULT_OK)
			{
				
				// Item 1 is the password input added after its label in the listRequest handler.
				final PasswordResetRequest passwordInput =
					((null == dialog) ? null
						: dialog.getItem(+1, PasswordResetRequest.class));
				
				final String ssid =
					((null == dialog) ? null
						: dialog.getExtras().getString(connectParamsKey));
				
				if ((null != ssid)
					&& (null != passwordInput))
				{
					
					final String password =
						passwordInput.getInput().getText(this.getContext());
					
					this.startConnect(ssid, password);
					return (true);
					
				}
				
			}
			else
			{
				
				final ArrayList<WifiAccessPoint> result =
					((null == dialog) ? null
						: dialog.getExtras().getList(wifiListKey));
				
				if (null != result)
				{
					this.showWifiList(result);
					return (true);
				}
				
			}
			
			this.finish();
			return (true);
			
		}
		
		if (requestCode == this.getRequestCode(changeRequest))
		{
			
			// Read for both outcomes, because WifiConnectFlowActivity sets a result carrying the
			// SSID on start and again on success.
			final String ssid = WifiConnectFlowActivity.getSsid(args);
			
			if (resultCode == Activity.RESULT_OK)
			{
				
				final MessageDialog dialog = new MessageDialog();
				dialog.setTitle(StringIds.devicesettings_common_connection_prompt_wifichangesuccess_title);
				dialog.setMessage(StringIds.devicesettings_common_connection_prompt_wifichangesuccess_text);
				
				final EnumSet<DialogButton> buttons;
				
				// With an SSID the confirmation gets the default buttons and keeps the SSID for
				// the final ConnectParams.
				if (Strings.isNotEmpty(ssid))
				{
					dialog.applyDefaults();
					dialog.getExtras().put(connectParamsKey, ssid);
					buttons = DialogButton.DEFAULT_BUTTONS;
				}
				else
				{
					buttons = DialogButton.NO_BUTTONS;
				}
				
				dialog.show(this.getActivity(), retryRequest, buttons);
				
			}
			else
			{
				
				// changing the wifi failed: show a dialog
				
				final MessageDialog dialog = new MessageDialog();
				dialog.setTitle(StringIds.devicesettings_common_connection_prompt_wifichangefailed_title);
				dialog.setMessage(StringIds.devicesettings_common_connection_prompt_wifichangefailed_text);
				dialog.setPositiveButton(StringIds.installation_retry);
				dialog.applyDefaults();
				
				dialog.setNeutralButton(StringIds.device_common_networking_prompt_connectfailed_action_connectmanually);
				
				final EnumSet<DialogButton> buttons;
				
				// With a known SSID only the neutral manual-entry button is added, and the SSID is
				// stored so manual entry opens prefilled; the retry button rescans through
				// failedRequest.
				if (Strings.isNotEmpty(ssid))
				{
					dialog.getExtras().put(connectParamsKey, ssid);
					buttons = EnumSet.of(DialogButton.drNeutral);
				}
				else
				{
					buttons = DialogButton.NO_BUTTONS;
				}
				
				dialog.show(this.getActivity(), failedRequest, buttons);
				
			}
			
			return (true);
			
		}
		
		if (requestCode == this.getRequestCode(retryRequest))
		{
			
			if (this.isActive())
			{
				
				// Without a starting SSID the caller gets RESULT_OK and no data. Otherwise, for a
				// start SSID A and a success dialog holding B, the result is ConnectParams(A,
				// network, B); an empty B becomes null.
				if (Strings.isEmpty(this.ssid))
				{
					this.returnConnectParams(Activity.RESULT_OK, null);
				}
				else
				{
					
					final MessageDialog dialog = MessageDialog.find(this.getContext(), args);
					
					String ssid = ((null == dialog) ? null
						: dialog.getExtras().getString(connectParamsKey));
					
					if (Strings.isEmpty(ssid))
					{
						ssid = null;
					}
					
					this.returnConnectParams(Activity.RESULT_OK,
						new ConnectParams(this.ssid, this.network, ssid));
					
				}
				
			}
			
			// Finishes whether or not a result was set, so any button on the success dialog ends
			// the flow.
			this.finish();
			return (true);
			
		}
		
		return (super.onActivityResult(requestCode, resultCode, args));
		
	}
	
	/**
	 * Constant true, unlike WifiListActivity, which takes its keep-alive value from the forceScan
	 * extra.
	 */
	public final boolean isKeepAlive()
	{
		return (true);
	}
	
}
