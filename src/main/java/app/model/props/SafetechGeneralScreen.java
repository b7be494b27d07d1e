package app.model.props;

import app.device.dkv.DurationFormat;

/**
 * Base class for a general group that can be displayed within a general
 * screen handler.
 *
 * @param <GeneralData> type of the general data of the device
 */
public abstract class SafetechGeneralScreen<GeneralData extends DurationFormat.GeneralData>
	extends DurationFormat.AlarmItem<GeneralData> {

	/**
	 * Adds nothing to AlarmItem; the data is passed through unchanged.
	 */
	protected SafetechGeneralScreen(GeneralData data) {
		super(data);
	}
}
