package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.parcel.ParcelReadable;
import app.util.parcel.ParcelWritable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes values in a Parcel. Each read must mirror the write at the same position.
 */
public final class ParcelHelper {

	private ParcelHelper() {
	}


	public static final String readString(Parcel src) {
		return src.readString();
	}


	public static final void writeString(Parcel dst, String value) {
		dst.writeString(value);
	}


	public static final boolean readBoolean(Parcel src) {
		return src.readInt() != 0;
	}


	public static final void writeBoolean(Parcel dst, boolean value) {
		dst.writeInt(value ? 1 : 0);
	}


	public static final int readInt(Parcel src) {
		return src.readInt();
	}


	public static final void writeInt(Parcel dst, int value) {
		dst.writeInt(value);
	}


	public static final long readLong(Parcel src) {
		return src.readLong();
	}


	public static final void writeLong(Parcel dst, long value) {
		dst.writeLong(value);
	}


	public static final float readFloat(Parcel src) {
		return src.readFloat();
	}


	public static final void writeFloat(Parcel dst, float value) {
		dst.writeFloat(value);
	}


	/**
	 * A null Integer is written as a false flag alone.
	 */
	public static final Integer readIntegerObject(Parcel src) {
		return readBoolean(src) ? Integer.valueOf(src.readInt()) : null;
	}


	public static final void writeIntegerObject(Parcel dst, Integer value) {
		writeBoolean(dst, value != null);
		if (value != null)
			dst.writeInt(value);
	}


	/**
	 * A null Date is written as a false flag alone.
	 */
	public static final Date readDate(Parcel src) {
		return readBoolean(src) ? new Date(src.readLong()) : null;
	}


	public static final void writeDate(Parcel dst, Date value) {
		writeBoolean(dst, value != null);
		if (value != null)
			dst.writeLong(value.getTime());
	}


	/**
	 * Enums travel as their ordinal, null as -1.
	 */
	public static final void writeEnum(Parcel dst, Enum<?> value) {
		dst.writeInt(value == null ? -1 : value.ordinal());
	}


	/**
	 * Returns fallback for null or an ordinal the enum of fallback does not have.
	 */
	public static final <E extends Enum<E>> E readEnum(Parcel src, E fallback) {
		final int ordinal = src.readInt();
		if (fallback == null || ordinal < 0)
			return fallback;
		final E[] values = fallback.getDeclaringClass().getEnumConstants();
		return ordinal < values.length ? values[ordinal] : fallback;
	}


	/**
	 * Returns null for null or an ordinal outside values.
	 */
	public static final <E extends Enum<E>> E readEnum(Parcel src, E[] values) {
		final int ordinal = src.readInt();
		return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
	}


	public static final ArrayList<String> readStringList(Parcel src) {
		return src.createStringArrayList();
	}


	public static final void writeStringList(Parcel dst, List<String> list) {
		dst.writeStringList(list);
	}


	/**
	 * Reads an object written by {@link #writeParcelable}, through the CREATOR of type.
	 */
	public static final <T extends Parcelable> T readParcelable(Parcel src, Class<T> type) {
		return type.cast(creatorOf(type).createFromParcel(src));
	}


	/**
	 * Writes the object's own content only; the reader names the type.
	 */
	public static final void writeParcelable(Parcel dst, Parcelable value) {
		value.writeToParcel(dst, 0);
	}


	public static final <T extends Parcelable> T readNullableParcelable(Parcel src, Class<T> type) {
		return readBoolean(src) ? readParcelable(src, type) : null;
	}


	public static final void writeNullableParcelable(Parcel dst, Parcelable value) {
		writeBoolean(dst, value != null);
		if (value != null)
			writeParcelable(dst, value);
	}


	/**
	 * Writes the size, then each item's class name and content, so a list of mixed types reads back.
	 */
	public static final void writeList(Parcel dst, List<? extends Parcelable> list) {
		dst.writeInt(list.size());
		for (Parcelable item : list) {
			dst.writeString(item.getClass().getName());
			writeParcelable(dst, item);
		}
	}


	/**
	 * Appends the items of a list written by {@link #writeList}, each through its own class's CREATOR.
	 */
	@SuppressWarnings("unchecked")
	public static final <T extends Parcelable> void readList(Parcel src, List<T> dst) {
		final int size = src.readInt();
		for (int i = 0; i < size; i++) {
			final String name = src.readString();
			final Class<?> type;
			try {
				type = Class.forName(name, true, ParcelHelper.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("Unknown parcelable class " + name, e);
			}
			dst.add((T) creatorOf((Class<? extends Parcelable>) type).createFromParcel(src));
		}
	}


	/**
	 * Appends the items of a list written by {@link #writeList}, all made by creator.
	 */
	public static final <T extends Parcelable> void readList(Parcel src, List<? super T> dst, Parcelable.Creator<T> creator) {
		final int size = src.readInt();
		for (int i = 0; i < size; i++) {
			src.readString();
			dst.add(creator.createFromParcel(src));
		}
	}


	public static final void readFields(Parcel src, ParcelReadable first, ParcelReadable... others) {
		first.readFromParcel(src);
		for (ParcelReadable field : others)
			field.readFromParcel(src);
	}


	public static final void writeFields(Parcel dst, ParcelWritable first, ParcelWritable... others) {
		first.writeToParcel(dst);
		for (ParcelWritable field : others)
			field.writeToParcel(dst);
	}


	private static Parcelable.Creator<?> creatorOf(Class<? extends Parcelable> type) {
		try {
			return (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new IllegalStateException("No CREATOR in " + type.getName(), e);
		}
	}
}
