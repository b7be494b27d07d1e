package device.alarm;

import app.hygiene.flush.AlertMessage;
import app.ui.text.TextBuilder;

/**
 * Turns a device alarm (its title, reason and remedy texts) into the AlertMessage that the alarm
 * page shows.
 */
public final class DeviceAlarm {

	/**
	 * An alarm kind with the string resources of its texts; a remedy id of 0 means none.
	 */
	public interface AlarmDescriptor {
		int getTitleResId();

		int getReasonResId();

		int getRemedyResId();

		/**
		 * A leakage shuts the device's valve, so acknowledging it asks first.
		 */
		boolean isLeakage();
	}

	private DeviceAlarm() {
	}

	/**
	 * The message for an alarm or a hint of the given kind, with the date text of its occurrence; an
	 * unknown kind (null) gives no message.
	 */
	public static final AlertMessage create(final AlarmDescriptor alarm, final boolean hint, final String date) {
		if (alarm == null)
			return null;
		final TextBuilder title = new TextBuilder();
		title.appendResource(alarm.getTitleResId());
		final TextBuilder reason = new TextBuilder();
		reason.appendResource(alarm.getReasonResId());
		TextBuilder remedy = null;
		if (alarm.getRemedyResId() != 0) {
			remedy = new TextBuilder();
			remedy.appendResource(alarm.getRemedyResId());
		}
		return new AlertMessage(hint, title, reason, remedy, alarm.isLeakage(), date, true);
	}
}
