/*
 * Basic screen that wraps the given device state in a WrappedItem, registers its listener at
 * construction and contributes no info rows.
 */
package app.device.dkv;

import android.content.Context;

import app.model.props.SafetechBasicScreen;
import c.a.b.a.h.device.Listener;
import app.hygiene.flush.InfoRow.InfoRowList;
import app.device.base.DeviceState;

/************************************* SensorDeviceData **************************/

public final class SensorDeviceData extends SafetechBasicScreen<DurationFormat.WrappedItem>
{
	public SensorDeviceData(final DeviceState<?, ?> currentState, final Listener listener)
	{
		super(new DurationFormat.WrappedItem(currentState));
		
		// Registered in the constructor, so the listener is in place before any change
		// notifications from this screen.
		setObserver(listener);
	}
	
	@Override
	protected final void addRows(final Context context, final InfoRowList rows)
	{
		// none
	}
}
