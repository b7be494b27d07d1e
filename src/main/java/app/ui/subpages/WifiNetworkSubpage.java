/*
 * Lists Wi-Fi networks reported over Bluetooth and lets the user pick one and enter its password.
 * onLoad registers this page with the HygieneSettings model and calls confirmMaintenance.
 * onDeviceList puts a custom-name entry first, stores the list and signals completion, and onSetup
 * builds the adapter from it. Tapping a row opens a dialog whose request code tells whether the
 * name is typed in or fixed. onActivityResult then passes name and password to the model and
 * returns the name to the caller.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.MessageDialog;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.ble.serial.SerialDeviceRef;
import app.ble.serial.protocol.DeviceListListener;
import app.ble.serial.protocol.WifiSsidType;
import app.hygiene.flush.HygieneSettings;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.mobile.tools.text.form.items.FormField;
import app.mobile.tools.text.form.items.PasswordResetRequest;
import app.ui.adapters.WlanSsidAdapter;
import app.util.ArgumentBundle;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.adapter.RowListAdapter;
import de.zentedor.tools.ui.listener.ItemClickListener;

import java.util.List;

public class WifiNetworkSubpage extends SubpageBase implements DeviceListListener, ItemClickListener<SerialDeviceRef> {
	
	private List<SerialDeviceRef> networks = null;
	
	public WifiNetworkSubpage(UiSubpageActivity owner) {
		super(owner, true);

		// Stays canceled unless a name and password are confirmed in onActivityResult.
		setResultCode(Activity.RESULT_CANCELED);
	}
	
	private final HygieneSettings getWifiModel() { return HygieneSettings.getInstance(getContext()); }

	@Override
	protected final int getTextResId() {
		return 0;
	}
	
	@Override
	protected final boolean needsRefresh() {
		return true;
	}
	
	@Override
	protected final void onLoad() {
		HygieneSettings model = getWifiModel();
		model.forwardBluetoothPacket(this);
		model.confirmMaintenance();
	}

	@Override
	public final boolean isEnabled2() {
		return false;
	}

	@Override
	protected final void onSetup() {
		ListView list = (ListView) findView(Ids.cs_lvSimple);
		if (list != null) {
			list.setDividerHeight(0);
			// networks is null until onDeviceList has run; the adapter gets whatever list is
			// current at setup.
			RowListAdapter<SerialDeviceRef> adapter = new WlanSsidAdapter(getHost(), networks);
			adapter.attachTo(list, this);
			list.setAdapter(adapter);
		}
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 3598 is the fixed-name dialog and 3599 the custom-name dialog, both opened in
		// onItemClick; other codes go to the base class.
		if (requestCode == 3598 || requestCode == 3599) {
			if (resultCode == Activity.RESULT_OK) {
				MessageDialog dlg = MessageDialog.find(getContext(), data);
				if (dlg != null) {
					String name = null, password = null;
					// For a custom network the name comes from item 0, otherwise from the wlanSsid
					// extra stored when the dialog was built. The password is always read from
					// item 1, the field appended last in onItemClick.
					if (requestCode == 3599) {
						PasswordResetRequest entry = dlg.getItem(0, PasswordResetRequest.class);
						if (entry != null)
							name = entry.getInput().getText(getContext());
					} else
						name = dlg.getExtras().getString("wlanSsid");

					PasswordResetRequest passEntry = dlg.getItem(1, PasswordResetRequest.class);
					if (passEntry != null)
						password = passEntry.getInput().getText(getContext());
					// If either value is missing, for example a custom dialog whose name cannot be
					// read, nothing is saved and the page stays open.
					if (name != null && password != null) {
						getWifiModel().setBluetoothValue(name, password);

						ArgumentBundle props = new ArgumentBundle(getContext());
						props.putString("wlanSsid", name);
						// The caller receives the chosen name under wlanSsid together with
						// RESULT_OK.
						setResultData(Activity.RESULT_OK, props);
						finishHost();
					}
				}
			}
		} else
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onItemClick(RowListAdapter<SerialDeviceRef> adapter, View view, int position, SerialDeviceRef device) {
		WifiSsidType type = device.getType();

		FormField passEntry = null;
		PasswordResetRequest nameEntry = null;
		MessageDialog dlg = new MessageDialog();
		dlg.setPositiveButton(StringIds.ok);
		dlg.setNegativeButton(StringIds.cancel);
		
		int requestCode;
		
		// Only the custom entry gets an editable name field. A real network shows its name as
		// read-only text and stores it in the extras for onActivityResult.
		switch (type) {
		case wstCustomSsid:
			nameEntry = new PasswordResetRequest();
			nameEntry.setLabel(StringIds.name);
			
			requestCode = 3599;
			dlg.setTitle(StringIds.WifiEnterSsidAndPassword);
			dlg.addItem(nameEntry);
			break;
		default:
			passEntry = new FormField();
			// A null serial number becomes an empty name rather than the text null.
			String name = Strings.nullToEmpty(device.getSerialNo());
			passEntry.getContent().setText(getStringResource(StringIds.name) + ": " + name);
			dlg.getExtras().put("wlanSsid", name);

			requestCode = 3598;
			dlg.setTitle(StringIds.WifiEnterPassword);
			dlg.addItem(passEntry);
			dlg.setMessage(name);
			break;
		}
		
		// It is added last in both branches, so it is always item 1.
		PasswordResetRequest registerRequest = new PasswordResetRequest();
		registerRequest.setLabel(StringIds.passwortRegistrieren1);
		registerRequest.setPrimary();
		dlg.addItem(registerRequest);
		
		dlg.show(getHost(), requestCode, DialogButton.drPositive, new DialogButton[0]);
	}
	
	@Override
	public final void onDeviceList(List<SerialDeviceRef> ssids) {
		// Position 0 is always the custom-name entry; the list is changed in place, so it must be
		// modifiable.
		ssids.add(0, new SerialDeviceRef(WifiSsidType.wstCustomSsid));
		this.networks = ssids;
		onResult(this, true);
	}
	
	@Override
	public final void refresh() {
		// Clears the forwarding target by passing null before the base refresh.
		getWifiModel().forwardBluetoothPacket(null);
		super.refresh();
	}

	@Override
	protected final int getLayoutResId() {
		return Layouts.cs_lay_simple_listview;
	}
}
