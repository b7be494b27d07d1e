package de.zentedor.tools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import de.zentedor.tools.ui.result.ResultData;

/**
 * Values a caller attaches to the launch of a screen, which the screen hands back unchanged with
 * its result: the caller learns from them what the result is about.
 */
public final class ResultExtras
{
	private static final String key = "cs:resultExtras";

	private ResultExtras()
	{
	}

	public static final void attach(ArgumentBundle intent, ResultData values)
	{
		if (values != null)
			intent.putExtra(key, values.getValues().getBundle());
	}

	/**
	 * The result data with the values attached to launch added; null stays null when nothing was
	 * attached.
	 */
	static final ResultData returnWith(Intent launch, ResultData data)
	{
		final Bundle values = (launch == null) ? null : launch.getBundleExtra(key);
		if (values == null)
			return data;
		final ResultData result = (data == null) ? ResultData.create() : data;
		result.putExtra(key, values);
		return result;
	}

	/**
	 * The values attached to the launch whose result data is data, null when there are none.
	 */
	public static final ExtraBundle extract(Context context, Intent data)
	{
		if (data == null)
			return null;
		data.setExtrasClassLoader(ResultExtras.class.getClassLoader());
		final Bundle values = data.getBundleExtra(key);
		return (values == null) ? null : new ExtraBundle(values);
	}
}
