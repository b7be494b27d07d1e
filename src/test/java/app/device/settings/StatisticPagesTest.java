package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.dkv.WifiDevice;
import app.device.type.DeviceKind;
import app.device.type.DeviceVariant;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.resources.Ids;
import app.text.Strings;
import app.util.XmlPullReader;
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
 * Jobs 20 and 18 (trends): each statistics page against the readings of the cloud stand-in, two
 * periods each.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticPagesTest {

	private final LocalDate today = LocalDate.now(ZoneOffset.UTC);
	private Launcher app;
	private CloudServer cloud;

	/** Starts the app and gives the stand-in's device of this alias (a new one of kind dk if none) no readings. */
	private CloudDevices.Device device(String alias, int dk) throws Exception {
		app = Launcher.start();
		cloud = CloudServer.running();
		final String project = cloud.state().devices.byCollection("G1").projectId;
		CloudDevices.Device device = null;
		for (CloudDevices.Device seeded : cloud.state().devices.ofProject(project)) {
			if (seeded.alias.equals(alias))
				device = seeded;
		}
		if (device == null)
			device = cloud.state().devices.add(project, dk, dk, 0, "SN" + dk, alias);
		cloud.state().readings.clear(device.dclg);
		return device;
	}

	private WifiDevice wifiDevice(CloudDevices.Device device, DeviceVariant kind) {
		final UserRole account = new UserRole();
		new XmlPullReader.PullReaderBuilder().setStream(Strings.toUtf8Stream("<usr id=\"1001\"/>")).parse(account);
		return new WifiDevice(kind, account, new ContactEntry(), device.dclg, device.alias);
	}

	private void read(CloudDevices.Device device, LocalDate day, int hour, String kind, double value) {
		cloud.state().readings.add(device.dclg, day.atTime(hour, 0), kind, value);
	}

	/** Waits until the page has bound its views (the device name shows). */
	private Activity shown(int nameId) {
		final long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			final TextView name = app.foreground().findViewById(nameId);
			if ((name != null) && (name.getText().length() > 0))
				return app.foreground();
			app.waitSeconds(0.1);
		}
		throw new AssertionError("page not shown: " + app.describe());
	}

	private static String value(View parent, int rowId) {
		final View row = parent.findViewById(rowId);
		return ((TextView) row.findViewById(Ids.tvViewDevicesOvItemDescriptionItemValue)).getText().toString();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void waterShowsThisAndLastMonthAndTheChart() throws Exception {
		final CloudDevices.Device tec = device("Kitchen", 140);
		read(tec, today, 8, CloudReadings.WATER, 120);
		read(tec, today.withDayOfMonth(1).minusMonths(1), 8, CloudReadings.WATER, 300);
		StatisticPage.launch(app.foreground(), "Kitchen", tec.dclg, tec.projectId);
		final View page = shown(Ids.tvScStatisticDeviceName).getWindow().getDecorView();
		assertEquals("120 Liter", value(page, Ids.divScStatisticMonthCurrent));
		assertEquals("300 Liter", value(page, Ids.divScStatisticMonthPrev));
		assertEquals("120 Liter", value(page, Ids.divScStatisticDay));
		assertNotNull(((ImageView) page.findViewById(Ids.ivScStatistic)).getDrawable());
	}

	@Test
	public void saltShowsThisAndLastMonthUpToYesterday() throws Exception {
		final CloudDevices.Device limex = device("Salt", 40);
		final LocalDate yesterday = today.minusDays(1);
		read(limex, yesterday, 8, CloudReadings.SALT, 0.5);
		read(limex, today, 8, CloudReadings.SALT, 9.0);
		read(limex, yesterday.withDayOfMonth(1).minusMonths(1), 8, CloudReadings.SALT, 2.0);
		StatisticLimexPage.show(app.foreground(), wifiDevice(limex, DeviceVariant.dkvLimex));
		final View page = shown(Ids.tvScStatisticLimexDeviceName).getWindow().getDecorView();
		assertEquals("0.5 kg", value(page, Ids.divScStatisticLimexMonthCurrent));
		assertEquals("2.0 kg", value(page, Ids.divScStatisticLimexMonthPrev));
		assertEquals("0.5 kg", value(page, Ids.divScStatisticLimexWeek));
	}

	@Test
	public void fillingsShowThisAndLastYear() throws Exception {
		final CloudDevices.Device hva = device("Filling", 20);
		read(hva, today, 8, CloudReadings.FILL, 40);
		read(hva, today.minusYears(1), 8, CloudReadings.FILL, 150);
		HvaStatisticScreen.start(app.foreground(), "Filling", hva.dclg, hva.projectId);
		final View page = shown(Ids.tvScStatisticHvaDeviceName).getWindow().getDecorView();
		assertEquals("40 Liter", value(page, Ids.divScStatisticHvaFillVolumeCumulatedCurrentYear));
		assertEquals("150 Liter", value(page, Ids.divScStatisticHvaFillVolumeCumulatedLastYear));
		assertEquals("40 Liter", value(page, Ids.divScStatisticHvaFillVolumeLast));
		assertEquals("2", value(page, Ids.divScStatisticHvaCountTotal));
		assertEquals("1", value(page, Ids.divScStatisticHvaCountFillings));
	}

	@Test
	public void flushingsShowThisAndLastMonthPerCircuit() throws Exception {
		final CloudDevices.Device flush = device("Flushing", 4);
		read(flush, today, 8, CloudReadings.FLUSH + "c:s", 10);
		read(flush, today, 9, CloudReadings.FLUSH + "w:t", 12);
		read(flush, today.withDayOfMonth(1).minusMonths(1), 8, CloudReadings.FLUSH + "c:m", 7);
		HygieneStatisticScreen.start(app.foreground(), "Flushing", flush.dclg, flush.projectId, DeviceKind.dkSafeTHygienemodulOld, DeviceVariant.dkvHygienemodulKwWwOld);
		final Activity page = shown(Ids.tvScStatisticHygieneDeviceName);
		final View cold = page.findViewById(Ids.hevStatisticHygieneElement1);
		final View warm = page.findViewById(Ids.hevStatisticHygieneElement2);
		assertEquals("1", text(cold, Ids.tvStatisticHygieneElementStagnationNow));
		assertEquals("1", text(cold, Ids.tvStatisticHygieneElementManualPrev));
		assertEquals("10 / 10 Liter", text(cold, Ids.tvStatisticHygieneElementVolumeTotalNow));
		assertEquals("7 / 7 Liter", text(cold, Ids.tvStatisticHygieneElementVolumeTotalPrev));
		assertEquals("1", text(warm, Ids.tvStatisticHygieneElementTemperatureNow));
		assertEquals("0", text(warm, Ids.tvStatisticHygieneElementTemperaturePrev));
	}

	@Test
	public void safeFloorTrendsPerWeekAndMonth() throws Exception {
		final CloudDevices.Device floor = device("Basement", 120);
		read(floor, today, 6, CloudReadings.TEMPERATURE, 20);
		read(floor, today, 12, CloudReadings.TEMPERATURE, 22);
		read(floor, today.minusDays(1), 12, CloudReadings.TEMPERATURE, 21);
		read(floor, today.minusDays(20), 12, CloudReadings.TEMPERATURE, 10);
		read(floor, today, 12, CloudReadings.HUMIDITY, 40);
		SafeFloorStatisticPage.show(app.foreground(), wifiDevice(floor, DeviceVariant.dkvFunkbodensensor));
		Activity page = shown(Ids.tvDeviceName);
		assertEquals("20 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureMin));
		assertEquals("22 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureMax));
		assertEquals("21 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureAverage));
		assertEquals(2, ((LineChart) page.findViewById(Ids.lcTemperature)).getData().getEntryCount());
		// one humidity value is too few for a line
		assertTrue(((LineChart) page.findViewById(Ids.lcHumidity)).getData() == null);

		app.tap("Month");
		page = app.foreground();
		assertEquals("10 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureMin));
		assertEquals("18 °C", text(page.getWindow().getDecorView(), Ids.tvTemperatureAverage));
		assertEquals(3, ((LineChart) page.findViewById(Ids.lcTemperature)).getData().getEntryCount());
	}
}
