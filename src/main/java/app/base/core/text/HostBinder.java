package app.base.core.text;

import android.content.Context;

import app.base.core.util.task.SubpageHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Which host (activity) each page is bound to, so that data for a host reaches the pages bound to
 * it.
 */
public final class HostBinder
{
	private static final Map<SubpageHost, Context> bindings = new WeakHashMap<>();

	private HostBinder()
	{
	}

	/**
	 * Binds page to host, replacing an earlier binding of page. A null host unbinds.
	 */
	public static final void bind(SubpageHost page, Context host)
	{
		synchronized (bindings)
		{
			if (host == null)
				bindings.remove(page);
			else
				bindings.put(page, host);
		}
	}

	public static final void unbind(SubpageHost page)
	{
		synchronized (bindings)
		{
			bindings.remove(page);
		}
	}

	/**
	 * Hands data to every page bound to host.
	 */
	public static final void deliver(Context host, Object data, boolean isModalResult)
	{
		final List<SubpageHost> pages = new ArrayList<>();
		synchronized (bindings)
		{
			for (Map.Entry<SubpageHost, Context> binding : bindings.entrySet())
			{
				if (binding.getValue() == host)
					pages.add(binding.getKey());
			}
		}
		for (SubpageHost page : pages)
			page.onDataReceived(data, isModalResult);
	}
}
