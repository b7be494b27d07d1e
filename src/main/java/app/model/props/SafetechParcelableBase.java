/*
 * Base for parcelable key and label pairs, together with a parcelable list of them. Reading and
 * writing must keep the key-then-label order in both places, or the fields swap.
 */
package app.model.props;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;

import java.util.ArrayList;

/**
 * Parcelable base class that holds a key and a label.
 */
public abstract class SafetechParcelableBase implements BaseParcelable {
	protected final String key;
	protected final String label;

	protected SafetechParcelableBase(String key, String label) {
		this.key = key;
		this.label = label;
	}

	protected SafetechParcelableBase(Parcel src) {
		key = ParcelHelper.readString(src);
		label = ParcelHelper.readString(src);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		ParcelHelper.writeString(dst, key);
		ParcelHelper.writeString(dst, label);
	}

	/**
	 * Parcelable {@link ArrayList} of such entries.
	 */
	public static abstract class ParcelableList<Item extends SafetechParcelableBase> extends ArrayList<Item> implements BaseParcelable {
		/**
		 * The creator rebuilds each element while ParcelHelper fills this list from the parcel.
		 */
		protected ParcelableList(Parcel src, Parcelable.Creator<Item> creator) {
			ParcelHelper.readList(src, this, creator);
		}

		protected ParcelableList() {
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dst, int flags) {
			// The list is written through ParcelHelper, which the parcel constructor's readList
			// must match.
			ParcelHelper.writeList(dst, this);
		}
	}
}
