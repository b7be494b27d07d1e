package app.util.parcel;

import android.os.Parcel;

/**
 * Reads its state from a Parcel, in the order it was written.
 */
public interface ParcelReadable {

	void readFromParcel(Parcel source);
}
