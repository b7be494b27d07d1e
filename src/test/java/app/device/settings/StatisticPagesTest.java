/*
 * Checks each statistics page against readings placed on the cloud server before the app loads
 * them. start clears the chosen device's readings, logs in and opens the project, and read adds
 * one reading at a given day and hour. Each test opens the device's page and waits in shown until
 * the device name is bound. It then compares the formatted values, the chart image or the
 * LineChart data. All days are derived from today in UTC, so the periods follow the date of the
 * run.
 */
package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.Ids;
import com.github.mikephil.charting.charts.LineChart;
import host.Launcher;
import stubs.cloud.CloudDevices;
import stubs.cloud.CloudReadings;
import stubs.cloud.CloudServer;

import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the start: each statistics page, opened from its device's overview,
 * against the readings of the cloud stand-in, two periods each.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticPagesTest {

	/**
	 * JUnit creates one instance per test, so each test gets its own date.
	 */
	private final LocalDate today = LocalDate.now(ZoneOffset.UTC);
	private Launcher app;
	private CloudServer cloud;

	/** Starts the app, logs in and opens the project; the stand-in's device of this serial has no readings. */
	private CloudDevices.Device start(String project, String serial) {
		app = Launcher.start();
		cloud = CloudServer.running();
		final CloudDevices.Device device = cloud.state().devices.bySerial(serial);
		// Readings are stored by dclg, so clearing by the device's dclg before login leaves the
		// page only the readings the test adds.
		cloud.state().readings.clear(device.dclg);
		app.tap("Connect");
		app.type("edtLoginName", "meier");
		app.type("edtLoginPw", "Wasser2024");
		app.tap("btnLoginConnect");
		app.tap(project);
		return device;
	}

	private void read(CloudDevices.Device device, LocalDate day, int hour, String kind, double value) {
		// The reading is placed at a whole hour of the given day, so hour must be between 0 and
		// 23.
		cloud.state().readings.add(device.dclg, day.atTime(hour, 0), kind, value);
	}

	/** Waits until the page has bound its views (the device name shows). */
	private View shown(int nameId) {
		// Polls for up to 20 s of wall-clock time in 0.1 s steps. Returning the decor view lets
		// later lookups find any view in the window.
		final long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			final TextView name = app.foreground().findViewById(nameId);
			if ((name != null) && (name.getText().length() > 0))
				return app.foreground().getWindow().getDecorView();
			app.waitSeconds(0.1);
		}
		throw new AssertionError("page not shown: " + app.describe());
	}

	private static String value(View parent, int rowId) {
		// Every row reuses the same child id for its value, so the lookup goes through the row
		// first.
		final View row = parent.findViewById(rowId);
		return ((TextView) row.findViewById(Ids.tvViewDevicesOvItemDescriptionItemValue)).getText().toString();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void waterShowsThisAndLastMonthAndTheChart() {
		final CloudDevices.Device tec = start("Schule am Park", "SN1001");
		read(tec, today, 8, CloudReadings.WATER, 120);
		// The reading is placed on the first of last month, so it falls in the previous month on
		// any day of the run. This month and today both show only today's 120.
		read(tec, today.withDayOfMonth(1).minusMonths(1), 8, CloudReadings.WATER, 300);
		app.tap("Kitchen");
		app.tap("Statistics");
		final View page = shown(Ids.tvScStatisticDeviceName);
		assertEquals("120 Liter", value(page, Ids.divScStatisticMonthCurrent));
		assertEquals("300 Liter", value(page, Ids.divScStatisticMonthPrev));
		assertEquals("120 Liter", value(page, Ids.divScStatisticDay));
		assertNotNull(((ImageView) page.findViewById(Ids.ivScStatistic)).getDrawable());
	}

	@Test
	public void saltShowsThisAndLastMonthUpToYesterday() {
		final CloudDevices.Device limex = start("Wohnhaus Lindenallee", "SN3001");
		// Today's 9.0 is left out of every figure. The previous month is taken from yesterday's
		// month, so on the first of a month the expected periods still line up.
		final LocalDate yesterday = today.minusDays(1);
		read(limex, yesterday, 8, CloudReadings.SALT, 0.5);
		read(limex, today, 8, CloudReadings.SALT, 9.0);
		read(limex, yesterday.withDayOfMonth(1).minusMonths(1), 8, CloudReadings.SALT, 2.0);
		app.tap("Salt store");
		app.tap("Statistics");
		final View page = shown(Ids.tvScStatisticLimexDeviceName);
		assertEquals("0.5 kg", value(page, Ids.divScStatisticLimexMonthCurrent));
		assertEquals("2.0 kg", value(page, Ids.divScStatisticLimexMonthPrev));
		assertEquals("0.5 kg", value(page, Ids.divScStatisticLimexWeek));
	}

	@Test
	public void fillingsShowThisAndLastYear() {
		final CloudDevices.Device hva = start("Wohnhaus Lindenallee", "SN3002");
		read(hva, today, 8, CloudReadings.FILL, 40);
		// Two fillings in all, and one of them this year. The last filling is today's 40.
		read(hva, today.minusYears(1), 8, CloudReadings.FILL, 150);
		app.scroll("rvScDevicesOvList", 1);
		app.tap("Heating fill");
		app.tap("btnExStatistic");
		final View page = shown(Ids.tvScStatisticHvaDeviceName);
		assertEquals("40 Liter", value(page, Ids.divScStatisticHvaFillVolumeCumulatedCurrentYear));
		assertEquals("150 Liter", value(page, Ids.divScStatisticHvaFillVolumeCumulatedLastYear));
		assertEquals("40 Liter", value(page, Ids.divScStatisticHvaFillVolumeLast));
		assertEquals("2", value(page, Ids.divScStatisticHvaCountTotal));
		assertEquals("1", value(page, Ids.divScStatisticHvaCountFillings));
	}

	@Test
	public void flushingsShowThisAndLastMonth() {
		final CloudDevices.Device flush = start("Hotel Seeblick", "SN3003");
		// Two readings with the first suffix today give a count of 2, and one with the second
		// suffix last month gives a count of 1. The 22 in "12 / 22" is 10 + 12, and the 12 is the
		// 9 o'clock reading.
		read(flush, today, 8, CloudReadings.FLUSH + "c:s", 10);
		read(flush, today, 9, CloudReadings.FLUSH + "c:s", 12);
		read(flush, today.withDayOfMonth(1).minusMonths(1), 8, CloudReadings.FLUSH + "c:m", 7);
		app.scroll("rvScDevicesOvList", 1);
		app.tap("Flushing unit");
		app.tap("btnExStatistic");
		// the cold-water module shows its one circuit in the second view
		final View cold = shown(Ids.tvScStatisticHygieneDeviceName).findViewById(Ids.hevStatisticHygieneElement2);
		assertEquals("2", text(cold, Ids.tvStatisticHygieneElementStagnationNow));
		assertEquals("1", text(cold, Ids.tvStatisticHygieneElementManualPrev));
		assertEquals("12 / 22 Liter", text(cold, Ids.tvStatisticHygieneElementVolumeTotalNow));
		assertEquals("7 / 7 Liter", text(cold, Ids.tvStatisticHygieneElementVolumeTotalPrev));
	}

	@Test
	public void safeFloorTrendsPerWeekAndMonth() {
		final CloudDevices.Device floor = start("Schule am Park", "SN1002");
		// For the week, the 20-day-old 10 lies outside: min 20, max 22, and average (20 + 22 + 21)
		// / 3 = 21. Three readings over two days give two chart entries, one per day.
		read(floor, today, 6, CloudReadings.TEMPERATURE, 20);
		read(floor, today, 12, CloudReadings.TEMPERATURE, 22);
		read(floor, today.minusDays(1), 12, CloudReadings.TEMPERATURE, 21);
		read(floor, today.minusDays(20), 12, CloudReadings.TEMPERATURE, 10);
		read(floor, today, 12, CloudReadings.HUMIDITY, 40);
		app.scroll("rvScDevicesOvList", 1);
		app.tap("Basement");
		app.tap("Statistics");
		// The activity is taken before shown waits. It is taken again after "Month", since the tap
		// may bring another activity to the front.
		Activity page = app.foreground();
		shown(Ids.tvDeviceName);
		assertEquals("20 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureMin));
		assertEquals("22 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureMax));
		assertEquals("21 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureAverage));
		assertEquals(2, ((LineChart) page.findViewById(Ids.lcTemperature)).getData().getEntryCount());
		// one humidity value is too few for a line
		assertTrue(((LineChart) page.findViewById(Ids.lcHumidity)).getData() == null);

		app.tap("Month");
		page = app.foreground();
		// The month includes the 10: min 10, and average (20 + 22 + 21 + 10) / 4 = 18.25, shown as
		// 18. The readings cover three days, giving three chart entries.
		assertEquals("10 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureMin));
		assertEquals("18 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureAverage));
		assertEquals(3, ((LineChart) page.findViewById(Ids.lcTemperature)).getData().getEntryCount());
	}
}
