package app.text.wheel;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.wheel.items.ValueList;
import app.util.parcel.ParcelableItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date and time picker: a wheel of days, then a wheel of hours and one of minutes. getDate
 * returns the date picked.
 */
public final class WheelDateDialog extends WheelSelection {

	public final static Parcelable.Creator<WheelDateDialog> CREATOR = new ParcelableItem.ItemCreator<WheelDateDialog>() {
		@Override
		protected final WheelDateDialog create() {
			return new WheelDateDialog();
		}
		@Override
		public final WheelDateDialog[] newArray(int size) {
			return new WheelDateDialog[size];
		}
	};

	private final static int DATE = 0;
	private final static int HOUR = 1;
	private final static int MINUTE = 2;
	/**
	 * Days on the date wheel.
	 */
	private final static int DAYS = 366;
	private final static long DAY_MILLIS = 86400000L;


	private long date = System.currentTimeMillis();
	private long minDate = 0;
	private boolean hasMinDate = false;
	private boolean limitToMinDate = false;
	private boolean showDate = true;
	private boolean showTime = true;
	private boolean twentyFourHour = true;
	private boolean roundMinutes = false;
	private int minuteStep = 1;
	/**
	 * The first day of the date wheel, 0 until the wheels are first read.
	 */
	private long firstDay = 0;


	/**
	 * @param date the date shown first, null for now
	 */
	public final void setDate(Date date) {
		this.date = date != null ? date.getTime() : System.currentTimeMillis();
	}


	/**
	 * @return the date picked: minutes on the minute step, not before the minimum date if limited to it
	 */
	public final Date getDate() {
		Date result = aligned().getTime();
		if (limitToMinDate && hasMinDate && result.getTime() < minDate) return new Date(minDate);
		return result;
	}


	public final void setMinDate(Date minDate) {
		hasMinDate = minDate != null;
		this.minDate = hasMinDate ? minDate.getTime() : 0;
	}


	/**
	 * @param limit whether the date wheel starts at the minimum date and earlier dates are refused
	 */
	public final void setLimitToMinDate(boolean limit) {
		limitToMinDate = limit;
	}


	public final void setShowDate(boolean show) {
		showDate = show;
	}


	public final void setShowTime(boolean show) {
		showTime = show;
	}


	public final void set24HourFormat(boolean twentyFourHour) {
		this.twentyFourHour = twentyFourHour;
	}


	public final void setMinuteStep(int step) {
		minuteStep = step;
	}


	/**
	 * @param round whether the first date goes to the nearest minute step rather than the one below
	 */
	public final void setRoundMinutes(boolean round) {
		roundMinutes = round;
	}


	private int kindOf(int wheel) {
		return showDate ? wheel : wheel + 1;
	}


	@Override
	public final int getWheelCount() {
		return (showDate ? 1 : 0) + (showTime ? 2 : 0);
	}


	@Override
	public final DisplayValue getWheel(int wheel) {
		String[] texts;
		switch (kindOf(wheel)) {
			case DATE:
				texts = new String[DAYS];
				DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
				Calendar day = dayOf(getFirstDay());
				for (int i = 0; i < DAYS; i++) {
					texts[i] = dateFormat.format(day.getTime());
					day.add(Calendar.DAY_OF_MONTH, 1);
				}
				break;
			case HOUR:
				texts = new String[24];
				SimpleDateFormat hourFormat = new SimpleDateFormat(twentyFourHour ? "HH" : "h a");
				Calendar hour = Calendar.getInstance();
				for (int i = 0; i < 24; i++) {
					hour.set(Calendar.HOUR_OF_DAY, i);
					texts[i] = hourFormat.format(hour.getTime());
				}
				break;
			default:
				texts = new String[60 / minuteStep];
				for (int i = 0; i < texts.length; i++) texts[i] = String.format("%02d", i * minuteStep);
				break;
		}
		DisplayValue result = new DisplayValue();
		result.setValues(ValueList.fromArray(texts));
		result.setCircular(kindOf(wheel) != DATE);
		result.setSelectedIndex(getValue(wheel));
		return result;
	}


	@Override
	public final int getValue(int wheel) {
		Calendar calendar = aligned();
		switch (kindOf(wheel)) {
			case DATE:
				return (int) ((utcDay(calendar) - utcDay(dayOf(getFirstDay()))) / DAY_MILLIS);
			case HOUR:
				return calendar.get(Calendar.HOUR_OF_DAY);
			default:
				return calendar.get(Calendar.MINUTE) / minuteStep;
		}
	}


	@Override
	public final void setValue(int wheel, int index) {
		Calendar calendar = aligned();
		switch (kindOf(wheel)) {
			case DATE:
				Calendar day = dayOf(getFirstDay());
				day.add(Calendar.DAY_OF_MONTH, index);
				calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
				break;
			case HOUR:
				calendar.set(Calendar.HOUR_OF_DAY, index);
				break;
			default:
				calendar.set(Calendar.MINUTE, index * minuteStep);
				break;
		}
		date = calendar.getTimeInMillis();
	}


	/**
	 * The date wheel starts at the minimum date when limited to it, else half its days before the
	 * date. It stays where it is once the wheels are read.
	 */
	private long getFirstDay() {
		if (firstDay == 0) {
			Calendar day = dayOf(limitToMinDate && hasMinDate ? minDate : date);
			if (!(limitToMinDate && hasMinDate)) day.add(Calendar.DAY_OF_MONTH, -DAYS / 2);
			firstDay = day.getTimeInMillis();
		}
		return firstDay;
	}


	/**
	 * The date with seconds cleared and minutes on the minute step.
	 */
	private Calendar aligned() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		int minute = calendar.get(Calendar.MINUTE);
		int steps = roundMinutes ? Math.round(minute / (float) minuteStep) : minute / minuteStep;
		// 60 carries into the next hour
		calendar.set(Calendar.MINUTE, steps * minuteStep);
		calendar.setTimeInMillis(calendar.getTimeInMillis());
		return calendar;
	}


	private static Calendar dayOf(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}


	/**
	 * Midnight UTC of the calendar's day, so that day differences ignore daylight saving.
	 */
	private static long utcDay(Calendar calendar) {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		return utc.getTimeInMillis();
	}


	@Override
	public final void readFromParcel(Parcel src) {
		super.readFromParcel(src);
		date = src.readLong();
		minDate = src.readLong();
		firstDay = src.readLong();
		minuteStep = src.readInt();
		boolean[] flags = new boolean[6];
		src.readBooleanArray(flags);
		hasMinDate = flags[0];
		limitToMinDate = flags[1];
		showDate = flags[2];
		showTime = flags[3];
		twentyFourHour = flags[4];
		roundMinutes = flags[5];
	}


	@Override
	public final void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		dst.writeLong(date);
		dst.writeLong(minDate);
		dst.writeLong(firstDay);
		dst.writeInt(minuteStep);
		dst.writeBooleanArray(new boolean[] {hasMinDate, limitToMinDate, showDate, showTime, twentyFourHour, roundMinutes});
	}

}
