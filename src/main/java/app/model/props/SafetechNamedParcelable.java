package app.model.props;

import android.os.Parcel;

import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;

/**
 * Parcelable base class that holds a code and a text.
 */
public abstract class SafetechNamedParcelable implements BaseParcelable {
	protected final String code;
	protected final String text;

	protected SafetechNamedParcelable(String code, String text) {
		this.code = code;
		this.text = text;
	}

	/**
	 * Code is read before text, matching writeToParcel.
	 */
	protected SafetechNamedParcelable(Parcel src) {
		// start value assignments
		code = ParcelHelper.readString(src);
		text = ParcelHelper.readString(src);
	}

	/**
	 * Returns {@code 0} to describe the contents of this sequence.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		// append all data fields
		ParcelHelper.writeString(dst, code);
		ParcelHelper.writeString(dst, text);
	}
}
