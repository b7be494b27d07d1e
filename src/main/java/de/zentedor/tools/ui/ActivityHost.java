package de.zentedor.tools.ui;

import android.app.Activity;
import android.content.Context;

import app.util.AppConfig;
import de.zentedor.tools.ui.result.ResultData;
import de.zentedor.tools.ui.result.ResultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that pages and views act through. Objects that registered as {@link ResultHandler}
 * (views of its content, for example) are offered every activity result its own handling did not
 * take.
 */
public abstract class ActivityHost extends Activity implements AppConfig.ActionContext
{
	private final List<ResultHandler> resultHandlers = new ArrayList<>();

	@Override
	public final Context getContext()
	{
		return this;
	}

	/**
	 * Registers a result handler. Anything else, and a second registration, is ignored.
	 */
	public final void register(Object handler)
	{
		if ((handler instanceof ResultHandler) && !resultHandlers.contains(handler))
			resultHandlers.add((ResultHandler) handler);
	}

	/**
	 * Offers a result to the registered handlers in their order until one takes it.
	 */
	protected final boolean dispatchToHandlers(int requestCode, int resultCode, ResultData data)
	{
		for (ResultHandler handler : new ArrayList<>(resultHandlers))
		{
			if (handler.onResult(this, requestCode, resultCode, data))
				return true;
		}
		return false;
	}
}
