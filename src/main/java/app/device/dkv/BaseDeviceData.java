/*
 * Abstract generic screen model whose data type must extend DurationFormat.GeneralData; it only
 * passes the saved data to SafetechGeneralScreen.
 */
package app.device.dkv;

import app.model.props.SafetechGeneralScreen;

/************************************* BaseDeviceData **************************/

public abstract class BaseDeviceData<GeneralData extends DurationFormat.GeneralData> extends SafetechGeneralScreen<GeneralData>
{
	protected BaseDeviceData(final GeneralData savedData)
	{
		super(savedData);
	}
}
