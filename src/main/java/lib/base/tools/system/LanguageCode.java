package lib.base.tools.system;

import com.app.core.util.Language;

/**
 * The phone's language as a contact language.
 */
public final class LanguageCode {

	private LanguageCode() {
	}

	/**
	 * @return the language named by the phone's language code, else Language.lngInsignificant
	 */
	public static Language current() {
		final String code = Language.current();
		for (Language language : Language.values()) {
			if (language.name().equalsIgnoreCase(code))
				return language;
		}
		return Language.lngInsignificant;
	}
}
