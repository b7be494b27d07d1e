package app.text.date;

import java.text.DateFormat;

/**
 * The length of a formatted date or time, as java.text.DateFormat styles it.
 */
public enum DateFormatStyle {
	dfShort(DateFormat.SHORT),
	dfMedium(DateFormat.MEDIUM);

	private final int style;

	DateFormatStyle(int style) {
		this.style = style;
	}

	/**
	 * The DateFormat style constant, e.g. DateFormat.SHORT.
	 */
	public final int style() {
		return style;
	}
}
