/*
 * Screen model that pairs a new LocalConnectionItem built from the device variant with a new
 * EmptyStatus2 status for each instance.
 */
package app.device.dkv;

import app.device.type.DeviceVariant;
import app.model.props.SafetechSimpleScreen;

/************************************* DeviceData **************************/

public final class DeviceData extends SafetechSimpleScreen<DurationFormat.LocalConnectionItem, EmptyStatus2>
{
	protected DeviceData(final DeviceVariant kind)
	{
		super(new DurationFormat.LocalConnectionItem(kind), new EmptyStatus2());
	}
}
