package lib.base.tools.system;

import com.app.core.util.Country;

/**
 * The phone's country as a contact country.
 */
public final class CountryCode {

	private CountryCode() {
	}

	/**
	 * @return the country named by the phone's country code, else Country.ctyInsignificant
	 */
	public static Country current() {
		final String code = Country.current();
		for (Country country : Country.values()) {
			if (country.name().equalsIgnoreCase(code))
				return country;
		}
		return Country.ctyInsignificant;
	}
}
