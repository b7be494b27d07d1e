package app.util.parcel;

import android.os.Parcel;

/**
 * Writes its state to a Parcel.
 */
public interface ParcelWritable {

	void writeToParcel(Parcel dest);
}
