package lib.base.tools.system.data;

import android.util.Patterns;

/**
 * Checks the form of an e-mail address.
 */
public final class EmailValidator {

	private EmailValidator() {
	}

	/**
	 * @return false for null or text that is no e-mail address
	 */
	public static boolean isValid(String text) {
		return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
	}
}
