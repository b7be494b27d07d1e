package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.zentedor.tools.ui.result.ResultData;

import java.util.ArrayList;

/**
 * Intent whose extras are written and read under resource ids (or plain string keys), as
 * {@link ExtraBundle} stores them. Built for the activity that is to be started, or empty as a bag
 * of arguments or result values.
 */
public class ArgumentBundle extends Intent
{
	public ArgumentBundle(Context context, Class<?> activityClass)
	{
		super(context, activityClass);
	}

	/**
	 * No target: only a carrier of extras. The context may be null.
	 */
	public ArgumentBundle(Context context)
	{
		super();
	}

	public ArgumentBundle(Intent source)
	{
		super(source == null ? new Intent() : source);
		setExtrasClassLoader(ArgumentBundle.class.getClassLoader());
	}

	/**
	 * A copy of the extras, empty if there are none. Changing it leaves this intent unchanged.
	 */
	public final ExtraBundle getValues()
	{
		return new ExtraBundle(getExtras());
	}

	// =============================================================================================
	// writing

	public ArgumentBundle put(int key, Object value)
	{
		return put(ExtraBundle.key(key), value);
	}

	public ArgumentBundle put(String key, Object value)
	{
		final Bundle values = new Bundle();
		ExtraBundle.putValue(values, key, value);
		putExtras(values);
		return this;
	}

	public final ArgumentBundle putString(int key, String value)
	{
		return put(key, value);
	}

	public final ArgumentBundle putString(String key, String value)
	{
		return put(key, value);
	}

	public final ArgumentBundle putIdString(int key, String value)
	{
		return put(key, value);
	}

	public final ArgumentBundle putInt(int key, int value)
	{
		return put(key, value);
	}

	public final ArgumentBundle putInt(String key, int value)
	{
		return put(key, value);
	}

	public final ArgumentBundle putBoolean(int key, boolean value)
	{
		return put(key, value);
	}

	public final ArgumentBundle putObject(String key, Object value)
	{
		return put(key, value);
	}

	public final ArgumentBundle putFlag(int key, boolean value)
	{
		return put(key, value);
	}

	public final ArgumentBundle putData(int key, Object value)
	{
		return put(key, value);
	}

	public final void remove(int key)
	{
		removeExtra(ExtraBundle.key(key));
	}

	// =============================================================================================
	// reading

	public final <T> T get(int key)
	{
		return (T) getValues().get(key);
	}

	public final Object getObject(String key)
	{
		return getValues().get(key);
	}

	public final Object getData(int key)
	{
		return getValues().get(key);
	}

	public final boolean contains(int key)
	{
		return hasExtra(ExtraBundle.key(key));
	}

	public final String getString(int key)
	{
		return getValues().getString(key);
	}

	public final <T> ArrayList<T> getList(int key)
	{
		return getValues().getList(key);
	}

	public final String getString(String key, String defaultValue)
	{
		final String value = getValues().getString(key);
		return (value == null) ? defaultValue : value;
	}

	public final String getIdString(int key)
	{
		return getValues().getString(key);
	}

	public final int getInt(String key, int defaultValue)
	{
		return getValues().getInt(key, defaultValue);
	}

	public final boolean getBoolean(int key, boolean defaultValue)
	{
		return getValues().getBoolean(key, defaultValue);
	}

	/**
	 * The result form of these arguments: a ResultData with the same extras.
	 */
	public final ResultData toResultItem()
	{
		final ResultData result = ResultData.create();
		result.putExtras(this);
		return result;
	}
}
