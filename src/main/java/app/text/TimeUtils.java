package app.text;

import app.text.date.DateFormatStyle;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Date helpers. A time zone offset is kept as a Date that many milliseconds after the epoch, the
 * form the devices report theirs in ("tzo").
 */
public final class TimeUtils {

	private TimeUtils() {
	}


	/**
	 * The zone the server and the devices write their times in: UTC.
	 */
	public static final TimeZone defaultTimeZone() {
		return TimeZone.getTimeZone("UTC");
	}


	/**
	 * The phone's offset from UTC in ms; with daylight saving time when withDst is set.
	 */
	public static final long getOffsetMillis(final boolean withDst) {
		final TimeZone zone = TimeZone.getDefault();
		return withDst ? zone.getOffset(System.currentTimeMillis()) : zone.getRawOffset();
	}


	/**
	 * The phone's offset from UTC in the form of a device offset, see {@link #getOffsetMillis}.
	 */
	public static final Date now(final boolean withDst) {
		return new Date(getOffsetMillis(withDst));
	}


	public static final long getTimeMillis(final Date date) {
		return date.getTime();
	}


	/**
	 * Null-safe: two nulls are equal.
	 */
	public static final boolean datesEqual(final Date a, final Date b) {
		return a == null ? b == null : b != null && a.getTime() == b.getTime();
	}


	/**
	 * True when date lies in the current period of the Calendar field (e.g. Calendar.MONTH: this
	 * month of this year): it agrees with now in that field and every larger one.
	 */
	public static final boolean isWithin(final Date date, final int calendarField) {
		if (date == null)
			return false;
		final Calendar now = Calendar.getInstance();
		final Calendar then = Calendar.getInstance();
		then.setTime(date);
		for (int field = Calendar.ERA; field <= calendarField; field++) {
			if (now.get(field) != then.get(field))
				return false;
		}
		return true;
	}


	/**
	 * Hour, minute and second of date in the phone's zone; a null output is skipped.
	 */
	public static final void splitTime(final Date date, final AtomicInteger hour, final AtomicInteger minute, final AtomicInteger second) {
		final Calendar c = Calendar.getInstance();
		c.setTime(date);
		if (hour != null)
			hour.set(c.get(Calendar.HOUR_OF_DAY));
		if (minute != null)
			minute.set(c.get(Calendar.MINUTE));
		if (second != null)
			second.set(c.get(Calendar.SECOND));
	}


	/**
	 * The date alone in the phone's locale and zone.
	 */
	public static final String formatDate(final Date date, final DateFormatStyle style) {
		return DateFormat.getDateInstance(style.style()).format(date);
	}


	/**
	 * Date and time in the phone's locale and zone; an empty string for a null date.
	 */
	public static final String formatDateTime(final Date date, final DateFormatStyle dateStyle, final DateFormatStyle timeStyle) {
		return date == null ? "" : DateFormat.getDateTimeInstance(dateStyle.style(), timeStyle.style()).format(date);
	}


	/**
	 * @return fallback for a null date
	 */
	public static final String format(final DateFormat format, final Date date, final String fallback) {
		return date == null ? fallback : format.format(date);
	}


	/**
	 * @return null for null or text the format does not accept
	 */
	public static final Date parse(final DateFormat format, final String text) {
		if (text == null)
			return null;
		try {
			return format.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}


	/**
	 * Parses a server time, "yyyy-MM-dd HH:mm:ss" in UTC.
	 */
	public static final Date parseDate(final String text) {
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		format.setTimeZone(defaultTimeZone());
		return parse(format, text);
	}
}
