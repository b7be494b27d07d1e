package app.model.props;

import app.connect.client.core.device.dkv.DeviceData;

/**
 * Base class for a general group that can be displayed within a general
 * screen handler.
 *
 * @param <GeneralData> type of the general data of the device
 */
public abstract class SafetechGeneralScreen<GeneralData extends DeviceData.GeneralInfo>
	extends DeviceData.AlarmItem<GeneralData> {

	/**
	 * Adds nothing to AlarmItem; the data is passed through unchanged.
	 */
	protected SafetechGeneralScreen(GeneralData data) {
		super(data);
	}
}
