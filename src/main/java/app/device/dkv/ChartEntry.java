/*
 * A timestamped chart sample that formats its timestamp into an axis label once and then reuses
 * it.
 */
package app.device.dkv;

import app.model.props.SafetechTimedValue;
import app.text.TimeUtils;

import java.text.DateFormat;

final class ChartEntry extends SafetechTimedValue
{
	/**
	 * Null until the first formatLabel call; later calls return this value even when a different
	 * DateFormat is passed.
	 */
	private String cachedLabel = null;
	
	ChartEntry(final int timestamp)
	{
		super(timestamp);
	}
	
	final String formatLabel(final DateFormat dateFormat)
	{
		if (cachedLabel == null)
			cachedLabel = TimeUtils.format(dateFormat, timestamp, null);
		
		return cachedLabel;
	}
}
