/*
 * Holds a maintenance interval in three slots. It reads kilograms from the slot settings and weeks
 * from the slot sizes, and passes changes on to one listener.
 */
package app.device.dkv;

import android.content.Context;

import app.model.props.TripleSlotBase;
import c.a.b.a.h.b.settings.IntSetting;
import c.a.b.a.h.device.Listener;
import app.resources.StringIds;
import app.text.Strings;

public final class MaintenanceInterval extends TripleSlotBase {

	private Listener listener = null;

	/**
	 * Returns true when slot 0's setValue returns true. Otherwise it still reports a change, and
	 * notifies the listener, when newValue differs from what getKilograms now reads.
	 */
	public final boolean setValue(final int newValue) {
		final IntSetting weeks = slotVars[0];
		if (weeks.setValue(newValue))
			return true;
		if (newValue != getKilograms()) {
			onChanged(this);
			return true;
		}
		return false;
	}

	/**
	 * Scans the slots in order: values of 0 or below are skipped, the first positive value under
	 * 100 is returned, and a first positive value of 100 or more gives 0. Example: {0, 150, 5}
	 * gives 0.
	 */
	public final int getKilograms() {
		for (final IntSetting kgs : slotVars) {
			final int code = kgs.getValue();
			if (code <= 0)
				continue;
			if (code < 100)
				return code;
			return 0;
		}
		return 0;
	}

	public final String formatKilograms(final Context context) {
		return Strings.formatInt(getKilograms()) + " " + Strings.stringOrEmpty(context, StringIds.kg);
	}

	/**
	 * Same scan over slotSizes: {0, 4, 9} gives 4.
	 */
	private final int currentWeeks() {
		for (final int weeks : slotSizes) {
			if (weeks <= 0)
				continue;
			if (weeks < 100)
				return weeks;
			return 0;
		}
		return 0;
	}

	public final int getResult() {
		return result;
	}

	public final String formatWeeks(final Context context) {
		return formatWeekCount(context, currentWeeks());
	}

	/**
	 * Only exactly 1 uses the singular week string.
	 */
	static final String formatWeekCount(final Context context, final int weeks) {
		return Strings.formatInt(weeks) + " " + Strings.stringOrEmpty(context, weeks == 1 ? StringIds.woche : StringIds.wochen);
	}

	MaintenanceInterval() {
		super();
	}
	@Override
	public final void setObserver(final Listener listener) {
		this.listener = listener;
	}
	@Override
	public final void onChanged(final Object sender) {
		if (listener != null)
			listener.onChanged(this);
	}
}
