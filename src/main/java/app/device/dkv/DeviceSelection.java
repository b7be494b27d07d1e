/*
 * Properties object that exposes its entries, checks names and values through two property sets,
 * and forwards change notifications to one observer.
 */
package app.device.dkv;

import java.util.List;

import c.a.b.a.h.device.Listener;
import app.model.props.BaseProperties;

public final class DeviceSelection extends BaseProperties
{
	/**
	 * Only one observer is held; setObserver replaces it and null turns notifications off.
	 */
	private Listener filter = null;
	
	public final List<String> getValues()
	{
		return entries;
	}
	
	@Override
	public final void setObserver(final Listener value)
	{
		filter = value;
	}
	
	public final boolean isKnownValue(final String value)
	{
		return fsaProps.setValue(value);
	}
	
	@Override
	public final void onChanged(final Object caller)
	{
		// Passes this selection to the observer, not the caller that triggered the change.
		if (filter != null)
			filter.onChanged(this);
	}
	
	public final boolean isKnownName(final String name)
	{
		return fsrProps.setValue(name);
	}
}
