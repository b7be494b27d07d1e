package app.model.props;

import android.os.Parcel;

import app.device.type.DeviceVariant;
import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;

/**
 * Parcelable base class that holds the kind of a device.
 */
public abstract class SafetechKindParcelable implements BaseParcelable {

	/**
	 * Type of the safetech device.
	 */
	protected final DeviceVariant kind;

	protected SafetechKindParcelable(DeviceVariant kind) {
		this.kind = kind;
	}

	protected SafetechKindParcelable(Parcel src) {
		// dkvUnknown is the default given to readEnum for the kind.
		kind = ParcelHelper.readEnum(src, DeviceVariant.dkvUnknown);
	}

	/**
	 * Returns {@code 0} to describe the contents of this sequence.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Not final, so subclasses can append fields. They must call this first to keep kind at the
	 * front.
	 */
	@Override
	public void writeToParcel(Parcel dst, int flags) {
		ParcelHelper.writeEnum(dst, kind);
	}
}
