package app.text;

import java.util.Locale;

/**
 * Locale-independent number helpers: hex and plain decimal text, ranges and arithmetic.
 */
public final class HexUtils {

	private HexUtils() {
	}


	/**
	 * Parses hex digits without prefix; "FFFFFFFF" gives -1 as an int.
	 *
	 * @return -1 when text is not hex
	 */
	public static final int parseHex(final String text) {
		try {
			return (int) Long.parseLong(text.trim(), 16);
		} catch (NumberFormatException e) {
			return -1;
		}
	}


	public static final String toHex(final int value) {
		return Integer.toHexString(value);
	}


	/**
	 * Hex of value, padded with zeros to at least digits.
	 */
	public static final String formatHex(final int value, final int digits, final boolean upperCase) {
		String text = Integer.toHexString(value);
		if (upperCase)
			text = text.toUpperCase(Locale.ROOT);
		final StringBuilder sb = new StringBuilder(digits);
		for (int i = text.length(); i < digits; i++)
			sb.append('0');
		return sb.append(text).toString();
	}


	/**
	 * Plain decimal text without grouping.
	 */
	public static final String formatInt(final int value) {
		return Integer.toString(value);
	}


	/**
	 * Fixed number of decimals, '.' as separator whatever the locale; no grouping.
	 */
	public static final String formatDecimal(final double value, final int decimals) {
		return String.format(Locale.ROOT, "%." + Math.max(decimals, 0) + "f", value);
	}


	/**
	 * Rounds half up to precision decimals.
	 */
	public static final double roundTo(final double value, final int precision) {
		final double factor = Math.pow(10, precision);
		return Math.round(value * factor) / factor;
	}


	public static final int atLeast(final int value, final int min) {
		return Math.max(value, min);
	}


	public static final int clamp(final int value, final int min, final int max) {
		return value < min ? min : (value > max ? max : value);
	}


	/**
	 * True when min <= value <= max.
	 */
	public static final boolean inRange(final int value, final int min, final int max) {
		return value >= min && value <= max;
	}


	/**
	 * index wrapped into 0..count-1, also for negative index.
	 */
	public static final int wrap(final int index, final int count) {
		final int r = index % count;
		return r < 0 ? r + count : r;
	}


	public static final int divide(final int value, final int divisor) {
		return value / divisor;
	}


	public static final float divide(final float value, final float divisor) {
		return value / divisor;
	}


	public static final double multiply(final double value, final double factor) {
		return value * factor;
	}
}
