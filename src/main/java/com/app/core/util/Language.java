package com.app.core.util;

import java.util.Locale;

/**
 * The language of a contact; {@link #current()} gives the phone's language code.
 */
public enum Language {
	/** No language given. */
	lngInsignificant;

	/**
	 * The ISO 639 code of the phone's language, e.g. "de".
	 */
	public static final String current() {
		return Locale.getDefault().getLanguage();
	}
}
