/*
 * Checks text conversions in HexUtils, Strings, TimeUtils and ResourceRef. These cover hex
 * formatting and parsing, decimal formatting with and without the default locale, lenient number
 * parsing with fallbacks, server timestamps read as UTC, and firmware versions checked against
 * ranges. The default locale is saved when the test object is built and restored after each test,
 * since one test switches it to German.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class NumberAndDateTextTest {

	private final Locale saved = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(saved);
	}

	@Test
	public void hexChecksumRoundTripsAndRejectsNonHex() {
		assertEquals("0a", HexUtils.formatHex(10, 2, false));
		assertEquals(0xa7, HexUtils.parseHex(HexUtils.formatHex(0xa7, 2, false)));
		// parseHex reports a non-hex digit by returning -1 instead of throwing.
		assertEquals(-1, HexUtils.parseHex("Q7"));
	}

	@Test
	public void plainDecimalKeepsPointWhereLocalizedUsesComma() {
		Locale.setDefault(Locale.GERMANY);
		assertEquals("3.14", HexUtils.formatDecimal(3.14159, 2));
		assertEquals("3,14", Strings.formatDecimal(3.14159, 2));
	}

	@Test
	public void deviceNumbersTakeACommaAndFallBackToTheDefault() {
		assertEquals(1.5f, Strings.toFloat("1,5", 0f), 0f);
		// "5,5" reads as 5.5 and rounds to 6 rather than truncating to 5.
		assertEquals(6, Strings.toInt("5,5", 0));
		assertEquals(0, Strings.toIntOrZero("http://127.0.0.1/video.mp4"));
	}

	@Test
	public void serverTimeIsReadAsUtc() {
		// One hour after the epoch comes out as 3600000 ms only if the text is read as UTC; a time
		// without a date gives null.
		assertEquals(3600000L, TimeUtils.parseDate("1970-01-01 01:00:00").getTime());
		assertNull(TimeUtils.parseDate("01:00"));
	}

	@Test
	public void firmwareVersionLiesInItsRange() {
		final ResourceRef firstRange = new ResourceRef(1, 29);
		assertTrue(new ResourceRef("Safe-T  V1.29", "Safe-T  V").containsRange(firstRange));
		assertFalse(new ResourceRef("Safe-T  V1.30", "Safe-T  V").containsRange(firstRange));
		assertTrue(new ResourceRef("Safe-T  V3.05", "Safe-T  V").containsRange(new ResourceRef(3)));
	}
}
