package app.util.parcel;

import android.os.Parcelable;

/**
 * A Parcelable whose CREATOR is built on {@link CreatorBase}.
 */
public interface BaseParcelable extends Parcelable {

	/**
	 * Base of the CREATOR of a BaseParcelable: the subclass builds the object from the Parcel.
	 */
	abstract class CreatorBase<T> implements Parcelable.Creator<T> {
	}
}
