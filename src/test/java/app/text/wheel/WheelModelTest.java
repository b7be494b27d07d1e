/*
 * Checks the wheel models behind the pickers: a DisplayValue that chains blocks of items into one
 * index space, and the wheels of WheelDateDialog for time-only use and for use with a minimum
 * date. The dialog checks set its options, read the wheel positions with getValue, write new
 * positions with setValue, and then read the resulting Date.
 */
package app.text.wheel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.text.wheel.items.SequenceFactory;
import app.text.wheel.items.ValueList;

@RunWith(RobolectricTestRunner.class)
public class WheelModelTest {

	@Test
	public void blocksFollowEachOtherAndIndicesCrossThem() {
		Context context = RuntimeEnvironment.getApplication();
		DisplayValue value = new DisplayValue();
		value.addItem(ValueList.fromArray("Off"));
		// 10, 20 and 30
		value.addItem(SequenceFactory.createStepRange(10, 30, 10, true));
		// 5 and 6
		value.addItem(SequenceFactory.createRange(5, 1, 2, true));

		// 1 + 3 + 2 = 6 entries: indices 1 to 3 are the step range and 4 to 5 the second range, so
		// index 6 is past the end and yields null.
		assertEquals(6, value.getCount());
		assertEquals("Off", value.getValue(0).format(context, 0));
		assertEquals("20", value.getValue(2).format(context, 2));
		assertEquals("5", value.getValue(4).format(context, 4));
		assertEquals(null, value.getValue(6));
	}

	/** A time-only dialog on 5-minute steps that rounds the given time's minutes. */
	private static WheelDateDialog timeOnFiveMinuteSteps(Calendar time) {
		WheelDateDialog dialog = new WheelDateDialog();
		dialog.setShowDate(false);
		dialog.setMinuteStep(5);
		dialog.setDate(time.getTime());
		// Rounding is switched on after the date is set, and it still applies to that time: 07:38
		// reads back as 07:40.
		dialog.setRoundMinutes(true);
		return dialog;
	}

	@Test
	public void dateDialogKeepsMinutesOnTheStep() {
		Calendar time = Calendar.getInstance();
		time.set(2024, Calendar.MARCH, 5, 7, 38, 20);
		WheelDateDialog dialog = timeOnFiveMinuteSteps(time);

		// hour and minute wheels; 07:38 rounds to 07:40
		assertEquals(2, dialog.getWheelCount());
		// The hour wheel's value is the hour itself, while the minute wheel counts steps: 40 / 5 =
		// 8.
		assertEquals(7, dialog.getValue(0));
		assertEquals(8, dialog.getValue(1));
		// Index 7 gives 7 * 5 = 35 minutes, and the seconds drop to 0.
		dialog.setValue(1, 7);
		time.setTime(dialog.getDate());
		assertEquals(7, time.get(Calendar.HOUR_OF_DAY));
		assertEquals(35, time.get(Calendar.MINUTE));
		assertEquals(0, time.get(Calendar.SECOND));
	}

	@Test
	public void dateDialogKeepsThePickedHourWhenMinutesRoundUp() {
		Calendar time = Calendar.getInstance();
		time.set(2024, Calendar.MARCH, 5, 7, 58, 20);
		WheelDateDialog dialog = timeOnFiveMinuteSteps(time);

		// 07:58 rounds to 08:00; picking hour 10 gives 10:00
		dialog.setValue(0, 10);
		time.setTime(dialog.getDate());
		assertEquals(10, time.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, time.get(Calendar.MINUTE));
	}

	@Test
	public void dateDialogRefusesDatesBeforeTheMinimum() {
		Calendar noon = Calendar.getInstance();
		noon.set(2024, Calendar.MARCH, 5, 12, 30, 0);
		// Milliseconds are zeroed so that the exact Date comparisons with the minimum can hold.
		noon.set(Calendar.MILLISECOND, 0);
		Date min = noon.getTime();
		WheelDateDialog dialog = new WheelDateDialog();
		dialog.setDate(min);
		dialog.setMinDate(min);
		dialog.setLimitToMinDate(true);

		// the day wheel starts at the minimum day; an hour earlier is refused, an hour later taken
		assertEquals(0, dialog.getValue(0));
		int hour = dialog.getValue(1);
		dialog.setValue(1, hour - 1);
		assertEquals(min, dialog.getDate());
		dialog.setValue(1, hour + 1);
		assertEquals(min.getTime() + 3600000L, dialog.getDate().getTime());
	}

}
