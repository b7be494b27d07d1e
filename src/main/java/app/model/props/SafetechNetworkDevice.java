/*
 * Extends the parcelable device with a role, a contact entry, an IP address and a gateway. The
 * parcel constructor must read these in exactly the order writeToParcel writes them, after the
 * superclass data.
 */
package app.model.props;

import android.os.Parcel;

import app.device.dkv.AbstractDevice;
import app.device.type.DeviceVariant;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.util.ParcelHelper;
import app.text.Strings;

/**
 * Parcelable device description with its network data.
 */
public abstract class SafetechNetworkDevice extends AbstractDevice {
	protected final UserRole address;

	/**
	 * Unlike the other fields this one is not final, so subclasses may replace the contact.
	 */
	protected ContactEntry connection;

	protected final String ipAddress;
	protected final String gateway;

	/**
	 * A null gate becomes an empty string, whereas ipAddress is stored as passed.
	 */
	protected SafetechNetworkDevice(DeviceVariant kind, UserRole fqdn, ContactEntry unit, String ipAddress, String gate) {
		super(kind);

		// start value assignments
		address = fqdn;
		connection = unit;

		this.ipAddress = ipAddress;
		gateway = Strings.nullToEmpty(gate);
	}

	protected SafetechNetworkDevice(Parcel src) {
		super(src);

		address = UserRole.readRole(src);
		connection = ContactEntry.readContact(src);

		ipAddress = ParcelHelper.readString(src);
		gateway = ParcelHelper.readString(src);
	}

	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);

		UserRole.writeRole(dst, address);
		ContactEntry.writeContact(dst, connection);

		ParcelHelper.writeString(dst, ipAddress);
		ParcelHelper.writeString(dst, gateway);
	}
}
