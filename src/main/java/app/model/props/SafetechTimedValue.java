package app.model.props;

import app.connect.common.io.PullReader;
import app.connect.common.io.PullReader.PullReaderCallback;
import app.connect.common.io.request.time.TimeFormats;
import app.connect.common.util.DateUtils;

import java.util.Date;

/**
 * Base class for a single statistics entry provided for a Safe-tech device.
 *
 * @see StatisticsList
 */
public abstract class SafetechTimedValue extends b.a.a.a.d.i implements PullReaderCallback {

	/**
	 * This stays null until a dt text is parsed.
	 */
	protected Date timestamp = null;

	protected SafetechTimedValue(int unit) {
		super(unit, 0);
	}

	@Override
	public final boolean parse(PullReader r, int state) {
		boolean result = true;
		if (r.isTextAt(state)) {
			if (r.textTagIs("v")) {
				// The v text is parsed as a float and passed to the inherited a.
				a(r.getText().toFloat());
			} else if (r.textTagIs("dt")) {
				// dt must be in the server time format.
				timestamp = DateUtils.parse(TimeFormats.getServerFormat(), r.getText().toString());
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}
}
