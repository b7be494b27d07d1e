/*
 * Holds what is needed to reach a device's Wi-Fi access point: variant, serial number, an SSID
 * derived from the serial, and a generated password. It is built from a scanned code (fromString
 * decodes it, then calls create) or directly through create. It travels through a MessageDialog's
 * extras under "data" from showEnableApDialog to fromDialogResult, and ends as a WifiConnector
 * configuration. The parcel constructor and writeToParcel must keep the same field order.
 */
package app.device.dkv;

import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.result.ResultData;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.wifi.connect.WifiConnector;
import app.util.AppLog;
import app.util.ParcelHelper;
import app.util.ResourceRef;
import app.util.parcel.BaseParcelable;
import app.ui.text.TextBuilder;
import app.device.type.DeviceVariant;
import app.resources.StringIds;
import de.zentedor.tools.ui.MessageDialog;

public final class DkvDevice implements BaseParcelable
{
	public static final Parcelable.Creator<DkvDevice> CREATOR = new BaseParcelable.CreatorBase<DkvDevice>()
	{
		@Override
		public final DkvDevice createFromParcel(final Parcel src)
		{
			return new DkvDevice(src);
		}

		@Override
		public final DkvDevice[] newArray(final int size)
		{
			return new DkvDevice[size];
		}
	};

	/**
	 * All fields are final; the password is used only for parcelling and toWifiConfiguration and
	 * is left out of toString.
	 */
	private final DeviceVariant kind;
	private final String serialNumber;
	private final String ssid;
	private final String password;

	private DkvDevice(final Parcel source)
	{
		// Reads kind, serial, SSID, password: the exact order writeToParcel writes them.
		kind = ParcelHelper.readEnum(source, DeviceVariant.values());

		serialNumber = ParcelHelper.readString(source);

		ssid = ParcelHelper.readString(source);
		password = ParcelHelper.readString(source);
	}

	private DkvDevice(final DeviceVariant kind, final String serialNumber, final String ssid, final String password)
	{
		this.kind = kind;

		this.serialNumber = serialNumber;

		this.ssid = ssid;
		this.password = password;
	}

	public static final DkvDevice fromDialogResult(final Context context, final int result, final ResultData requestId)
	{
		// -1 is the value of Android's Activity.RESULT_OK; any other result returns null.
		if (result != -1)
			return null;

		final MessageDialog dialog = MessageDialog.find(context, requestId);
		if (dialog == null)
			return null;

		// Recovers the instance showEnableApDialog stored under the same "data" key; any other
		// object under that key makes the cast throw.
		return (DkvDevice)dialog.getExtras().get("data");
	}

	// Static methods

	public static final DkvDevice fromParcel(final Parcel source)
	{
		return ParcelHelper.readParcelable(source, DkvDevice.class);
	}

	public static final DkvDevice create(final Context context, final DeviceVariant type, final String serialNumber)
	{
		// The variant derives the SSID from the serial; null means this variant has no
		// access-point mode, so no device is built.
		final String ssid = type.formatLabel(serialNumber);

		if (ssid == null)
		{
			if (AppLog.enabled)
				AppLog.logError(DkvDevice.class, "DeviceKindVersion not supported for Wifi-AP-Mode: " + serialNumber);

			return null;
		}

		// The password is derived from the serial number; without one the device could not
		// connect, so null is returned.
		final String password = WifiPasswordGenerator.wifiPasswordFor(context, serialNumber);

		if (password == null)
		{
			if (AppLog.enabled)
				AppLog.logError(DkvDevice.class, "Could not generate Wifi-Password for device: " + serialNumber);

			return null;
		}

		return new DkvDevice(type, serialNumber, ssid, password);
	}

	public static final DkvDevice fromString(final Context context, final String scanStr)
	{
		// Null when the scanned string cannot be decoded.
		final CodeNumbers.DeviceKindVersion dkv = CodeNumbers.decodeCodeNumber(scanStr);

		if (dkv == null)
			return null;

		// The decoded kind-version code selects the variant, and the decoded serial feeds create.
		final DkvDevice result = create(context, DeviceVariant.fromCode(dkv.getKindVersion()), dkv.getSerialNumber());

		// Logged whenever create returns null, which covers both an unsupported variant and a
		// missing password.
		if (AppLog.enabled && result == null)
		{
			final String msg = String.valueOf(dkv);
			AppLog.logError(DkvDevice.class, "Could not generate Wifi-Password for device: " + msg);
		}

		return result;
	}

	public static final void writeDevice(final Parcel dest, final DkvDevice device)
	{
		ParcelHelper.writeParcelable(dest, device);
	}

	// Public methods

	public final TextBuilder toWifiSettingsString()
	{
		// Produces the variant's text followed by the quoted serial, for example `<variant text>
		// "12345"`.
		final TextBuilder builder = new TextBuilder();

		builder.appendResource(kind.textResource());
		builder.appendText(" \"");
		builder.appendText(serialNumber);
		builder.appendChar('"');

		return builder;
	}

	public final void showEnableApDialog(final Activity context, final ResourceRef requestId)
	{
		final int titleId;
		final int messageId;

		// Only dkvFunkbodensensor gets the floor-sensor guide texts; every other variant,
		// dkvUnknown included, gets the generic ones.
		switch (kind)
		{
			case dkvFunkbodensensor:
				titleId = StringIds.device_safefloor_guide_enableap_title;
				messageId = StringIds.device_safefloor_guide_enableap_text;
				break;

			default:
				titleId = StringIds.device_safetech_guide_enableap_title;
				messageId = StringIds.device_safetech_guide_enableap_text;
				break;
		}

		final MessageDialog dialog = new MessageDialog();
		dialog.setTitle(titleId);
		dialog.setMessage(messageId);
		dialog.setPositiveButton(StringIds.ok);
		dialog.setNegativeButton(StringIds.cancel);
		// Not cancelable, so the dialog closes only through OK or Cancel, and fromDialogResult
		// always gets a button result.
		dialog.setNotCancelable();
		// Stores this device so fromDialogResult can read it back from the dialog found by the
		// request id.
		dialog.getExtras().put("data", this);
		dialog.show(context, requestId, DialogButton.drPositive);
	}

	@SuppressLint("MissingPermission")
	public final WifiConnector.ConnectorConfig toWifiConfiguration()
	{
		// The configuration is created from the SSID alone, and the password is added afterwards.
		WifiConnector.ConnectorConfig config = WifiConnector.ConnectorConfig.create(ssid);

		config.setPassword(password);

		return config;
	}

	public final DeviceVariant getKind()
	{
		return kind;
	}

	public final String getSsid()
	{
		return ssid;
	}

	/********************************  Implementation of Parcelable *******************************/

	@Override
	public final int describeContents()
	{
		// No file descriptors are written, so 0.
		return 0;
	}

	/********************************  Implementation of Object *******************************/

	@Override
	public final String toString()
	{
		// The password is left out of the text.
		return "DKV: \"" + kind + "\", SN: \"" + serialNumber + "\", SSID: \"" + ssid + "\"";
	}

	/********************************  Implementation of BaseParcelable *******************************/

	@Override
	public final void writeToParcel(final Parcel dest, final int flags)
	{
		// Must mirror the parcel constructor's read order.
		ParcelHelper.writeEnum(dest, kind);

		ParcelHelper.writeString(dest, serialNumber);

		ParcelHelper.writeString(dest, ssid);
		ParcelHelper.writeString(dest, password);
	}
}
