package app.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Values of a Bundle (intent extras, dialog extras, saved state) under keys that are resource ids
 * or plain strings. An id key is stored as its decimal string, so writer and reader only have to
 * agree on the id.
 */
public class ExtraBundle
{
	private final Bundle bundle;

	public ExtraBundle()
	{
		this(new Bundle());
	}

	/**
	 * Works on the given bundle itself, not on a copy: a put shows in the bundle at once.
	 */
	public ExtraBundle(Bundle bundle)
	{
		this.bundle = (bundle == null) ? new Bundle() : bundle;
		this.bundle.setClassLoader(ExtraBundle.class.getClassLoader());
	}

	public static final String key(int id)
	{
		return Integer.toString(id);
	}

	/**
	 * Stores any value a Bundle can hold: null, strings and other char sequences, boxed numbers and
	 * booleans, Bundles, Parcelables, lists of Parcelables and Serializables (enums included).
	 */
	static final void putValue(Bundle bundle, String key, Object value)
	{
		if (value == null)
			bundle.putString(key, null);
		else if (value instanceof String)
			bundle.putString(key, (String) value);
		else if (value instanceof Integer)
			bundle.putInt(key, (Integer) value);
		else if (value instanceof Boolean)
			bundle.putBoolean(key, (Boolean) value);
		else if (value instanceof Long)
			bundle.putLong(key, (Long) value);
		else if (value instanceof Float)
			bundle.putFloat(key, (Float) value);
		else if (value instanceof Double)
			bundle.putDouble(key, (Double) value);
		else if (value instanceof Bundle)
			bundle.putBundle(key, (Bundle) value);
		else if (value instanceof Parcelable)
			bundle.putParcelable(key, (Parcelable) value);
		else if ((value instanceof ArrayList) && isParcelableList((List<?>) value))
			bundle.putParcelableArrayList(key, (ArrayList<Parcelable>) value);
		else if (value instanceof CharSequence)
			bundle.putCharSequence(key, (CharSequence) value);
		else if (value instanceof Serializable)
			bundle.putSerializable(key, (Serializable) value);
		else
			throw new IllegalArgumentException("value cannot be put into a bundle: " + value.getClass().getName());
	}

	private static final boolean isParcelableList(List<?> list)
	{
		for (Object item : list)
		{
			if (!(item instanceof Parcelable))
				return false;
		}
		return true;
	}

	public final Bundle getBundle()
	{
		return bundle;
	}

	// =============================================================================================
	// writing

	public ExtraBundle put(int key, Object value)
	{
		putValue(bundle, key(key), value);
		return this;
	}

	public ExtraBundle put(String key, Object value)
	{
		putValue(bundle, key, value);
		return this;
	}

	public final ExtraBundle putString(int key, String value)
	{
		bundle.putString(key(key), value);
		return this;
	}

	public final ExtraBundle putInt(int key, int value)
	{
		bundle.putInt(key(key), value);
		return this;
	}

	/** A flag is kept only while set: false removes it, so contains() tells whether it is set. */
	public final ExtraBundle putFlag(int key, boolean value)
	{
		if (value)
			bundle.putBoolean(key(key), true);
		else
			bundle.remove(key(key));
		return this;
	}

	public final void remove(int key)
	{
		bundle.remove(key(key));
	}

	// =============================================================================================
	// reading

	public final boolean contains(int key)
	{
		return bundle.containsKey(key(key));
	}

	public final Object get(int key)
	{
		return bundle.get(key(key));
	}

	public final Object get(String key)
	{
		return bundle.get(key);
	}

	public final Object getObject(int key)
	{
		return get(key);
	}

	public final Object getData(int key)
	{
		return get(key);
	}

	public final String getString(int key)
	{
		return getString(key(key));
	}

	public final String getString(String key)
	{
		// A CharSequence stored with put comes back as its text.
		final Object value = bundle.get(key);
		return (value == null) ? null : value.toString();
	}

	public final String getStringValue(int key)
	{
		return getString(key);
	}

	public final int getInt(int key)
	{
		return bundle.getInt(key(key), 0);
	}

	public final int getInt(int key, int defaultValue)
	{
		return bundle.getInt(key(key), defaultValue);
	}

	public final int getInt(String key, int defaultValue)
	{
		return bundle.getInt(key, defaultValue);
	}

	public final boolean getBoolean(int key)
	{
		return bundle.getBoolean(key(key), false);
	}

	public final boolean getBoolean(int key, boolean defaultValue)
	{
		return bundle.getBoolean(key(key), defaultValue);
	}

	public final boolean getBoolean(String key)
	{
		return bundle.getBoolean(key, false);
	}

	public final boolean getFlag(int key)
	{
		return getBoolean(key);
	}

	public final <T extends Parcelable> T getParcelable(int key)
	{
		return bundle.getParcelable(key(key));
	}

	public final <T> ArrayList<T> getList(int key)
	{
		return (ArrayList<T>) bundle.get(key(key));
	}

	public final Bundle getBundle(int key)
	{
		return bundle.getBundle(key(key));
	}

	/**
	 * A missing key or a value of another type gives the default.
	 */
	public final <E extends Enum<E>> E getEnum(int key, E defaultValue)
	{
		final Object value = bundle.get(key(key));
		return ((value instanceof Enum) && ((defaultValue == null)
				|| (((Enum<?>) value).getDeclaringClass() == defaultValue.getDeclaringClass())))
				? (E) value : defaultValue;
	}
}
