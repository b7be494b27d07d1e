package app.model.props;

import android.os.Parcel;

import app.device.dkv.AbstractDevice;
import app.device.type.DeviceVariant;

/**
 * Parcelable device description with its WLAN network entry.
 */
public abstract class SafetechCompositeDevice extends AbstractDevice {

	/**
	 * Information on the connection of the device.
	 */
	protected final WifiNetworkEntry info;

	protected SafetechCompositeDevice(DeviceVariant kind, WifiNetworkEntry info) {
		super(kind);

		this.info = info;
	}

	protected SafetechCompositeDevice(Parcel src) {
		super(src);

		// Read after the super fields, matching the write order below.
		info = WifiNetworkEntry.fromParcel(src);
	}

	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		// fill the super type parcel
		super.writeToParcel(dst, flags);

		// append the WLAN stuff
		WifiNetworkEntry.toParcel(dst, info);
	}
}
