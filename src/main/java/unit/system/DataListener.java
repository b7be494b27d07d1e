package unit.system;

import app.device.base.DeviceState;

/**
 * Callback that receives a DeviceState each time onData is invoked.
 */
public interface DataListener
{
	public void onData( DeviceState state );
}
