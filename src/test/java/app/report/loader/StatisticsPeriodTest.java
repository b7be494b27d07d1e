/*
 * Checks two sides of the statistics. The first is the date range that StatisticsLoader writes
 * into its request XML for each system type. The second is the labels and values a TrendChart
 * takes from a parsed reply for a given period and sensor. The range helper builds the request,
 * parses it back with XmlUtils and reads the sdt and edt attributes of the col/dcl/sh element. The
 * chart check feeds the same reply text to a week chart and a year chart through XmlPullReader, so
 * only the period differs between them.
 */
package app.report.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Point;

import app.device.dkv.TrendChart;
import app.device.type.SystemType;
import app.text.Strings;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import c.a.b.a.h.device.SensorType;
import c.a.b.a.h.device.StatisticsPeriod;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Node;

/**
 * The periods the statistics ask for and label.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsPeriodTest {

	/**
	 * Day pattern for the expected start and end of the range, matching the date part of the
	 * request's timestamps.
	 */
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

	/** @return sdt and edt of the request of this system type */
	private static String range(SystemType type) {
		final Context context = RuntimeEnvironment.getApplication();
		// The ids and the point size are fixed inputs; only the system type changes between calls.
		final Node root = XmlUtils.getRootNode(XmlUtils.parseString(StatisticsLoader.buildRequestXml(context, type, "P1", "G1", new Point(300, 200))));
		final Node sh = XmlUtils.getFirstChild(XmlUtils.getFirstChild(XmlUtils.getFirstChild(root, "col"), "dcl"), "sh");
		// attribute values go URL-encoded
		return URLDecoder.decode(XmlUtils.getAttribute(sh, "sdt") + " - " + XmlUtils.getAttribute(sh, "edt"), StandardCharsets.UTF_8);
	}

	@Test
	public void requestsRunFromNewYearOfTheYearBeforeToTheirEnd() {
		final LocalDate today = LocalDate.now(ZoneOffset.UTC);
		final LocalDate yesterday = today.minusDays(1);
		// For stNormal, if today falls in year Y, the range runs from 01.01.(Y-1) 00:00:00 to
		// today at 23:59:59.
		assertEquals("01.01." + (today.getYear() - 1) + " 00:00:00 - " + DAY.format(today) + " 23:59:59", range(SystemType.stNormal));
		// salt ends with yesterday, so on New Year's Day it starts two years back
		assertEquals("01.01." + (yesterday.getYear() - 1) + " 00:00:00 - " + DAY.format(yesterday) + " 23:59:59", range(SystemType.stLimex));
		// fillings run to the end of this year
		assertEquals("01.01." + (today.getYear() - 1) + " 00:00:00 - 31.12." + today.getYear() + " 23:59:59", range(SystemType.stHva));
	}

	@Test
	public void trendLabelsFollowThePeriodAndOnlyWholePositions() {
		final TrendChart week = new TrendChart.ChartCache().getOrCreate(StatisticsPeriod.srWeek).getOrCreate(SensorType.stTemperature);
		final TrendChart year = new TrendChart.ChartCache().getOrCreate(StatisticsPeriod.srYear).getOrCreate(SensorType.stTemperature);
		final String reply = "<sc><col><dcl dclg=\"G2\"><sh><min>10.0</min><max>22.0</max><avg>18.3</avg><sths>"
				+ "<sth><v>10.0</v><dt>2026-03-01 12:00:00</dt></sth><sth><v>22.0</v><dt>2026-04-01 12:00:00</dt></sth>"
				+ "</sths></sh></dcl></col></sc>";
		new XmlPullReader.PullReaderBuilder().setStream(Strings.toUtf8Stream(reply)).parse(week);
		new XmlPullReader.PullReaderBuilder().setStream(Strings.toUtf8Stream(reply)).parse(year);

		// Position 1 is the second reading, so it is labelled with that reading's day and month;
		// 1.5 lies between two readings and gets an empty label.
		assertEquals("01.04.", week.getFormattedValue(1f, null));
		assertEquals("", week.getFormattedValue(1.5f, null));
		// On the year chart even position 0.3 gets a label, the month name of the first reading.
		assertEquals("Mar", year.getFormattedValue(0.3f, null));
		// The range is max minus min of the reply: 22.0 - 10.0 = 12.
		assertEquals(12f, week.getRange(), 0.001f);
		assertEquals(22f, week.getEntries().get(1).getY(), 0.001f);
		// A chart that was never fed a reply has null entries, not an empty list.
		assertNull(new TrendChart.ChartCache().getOrCreate(StatisticsPeriod.srMonth).getOrCreate(SensorType.stHumidity).getEntries());
	}
}
