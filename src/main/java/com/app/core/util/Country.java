package com.app.core.util;

import java.util.Locale;

/**
 * The country of a contact; {@link #current()} gives the phone's country code.
 */
public enum Country {
	/** No country given. */
	ctyInsignificant;

	/**
	 * The ISO 3166 code of the phone's country, e.g. "DE"; empty when the locale has none.
	 */
	public static final String current() {
		return Locale.getDefault().getCountry();
	}
}
