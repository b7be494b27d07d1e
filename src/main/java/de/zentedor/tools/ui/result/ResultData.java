package de.zentedor.tools.ui.result;

import android.content.Intent;

import app.util.ArgumentBundle;

/**
 * The data an activity hands back with its result code, keyed like its arguments.
 */
public class ResultData extends ArgumentBundle
{
	private ResultData()
	{
		super((android.content.Context) null);
	}

	private ResultData(Intent source)
	{
		super(source);
	}

	public static final ResultData create()
	{
		return new ResultData();
	}

	/**
	 * The data of a result as it arrives: null stays null.
	 */
	public static final ResultData wrap(Intent data)
	{
		if (data == null)
			return null;
		return (data instanceof ResultData) ? (ResultData) data : new ResultData(data);
	}

	@Override
	public ResultData put(int key, Object value)
	{
		super.put(key, value);
		return this;
	}

	public final ResultData putExtra(int key, Object value)
	{
		return put(key, value);
	}

	public final Object getExtra(int key)
	{
		return getValues().get(key);
	}
}
