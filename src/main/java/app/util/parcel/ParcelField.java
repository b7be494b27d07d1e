package app.util.parcel;

/**
 * A part of a parcelable object that writes and reads its own state.
 */
public interface ParcelField extends ParcelReadable, ParcelWritable {
}
