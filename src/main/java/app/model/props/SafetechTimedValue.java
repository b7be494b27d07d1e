package app.model.props;

import app.util.XmlPullReader;
import app.util.XmlPullReader.PullReaderCallback;
import app.text.TimeUtils;

import java.util.Date;

/**
 * Base class for a single statistics entry provided for a Safe-tech device.
 *
 * @see StatisticsList
 */
public abstract class SafetechTimedValue extends com.github.mikephil.charting.data.Entry implements PullReaderCallback {

	/**
	 * This stays null until a dt text is parsed.
	 */
	protected Date timestamp = null;

	protected SafetechTimedValue(int unit) {
		super(unit, 0);
	}

	@Override
	public final boolean parse(XmlPullReader r, int state) {
		boolean result = true;
		if (r.isTextAt(state)) {
			if (r.isElementNamed("v")) {
				// The v text is parsed as a float and becomes the entry's y value.
				setY(r.getText().asFloat());
			} else if (r.isElementNamed("dt")) {
				// dt must be in the server time format.
				timestamp = TimeUtils.parseDate(r.getText().toString());
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}
}
