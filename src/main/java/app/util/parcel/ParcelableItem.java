package app.util.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable made empty by its CREATOR and then filled by {@link #readFromParcel(Parcel)}.
 */
public interface ParcelableItem extends Parcelable {

	void readFromParcel(Parcel src);

	/**
	 * CREATOR of a ParcelableItem: creates an empty item and lets it read the Parcel.
	 */
	abstract class ItemCreator<T extends ParcelableItem> implements Parcelable.Creator<T> {

		protected abstract T create();

		@Override
		public T createFromParcel(Parcel source) {
			final T item = create();
			item.readFromParcel(source);
			return item;
		}
	}
}
