package app.util.download;

/**
 * Reads single values from a text of key=value pairs joined by '&' (as "sn=123&dkv=35").
 */
public final class ValueParser {

	private ValueParser() {
	}

	/**
	 * The value of the first pair with the key, or null when the text is null or has no such pair.
	 */
	public static final String extractValue(final String text, final String key) {
		if (text == null)
			return null;
		for (final String pair : text.split("&")) {
			final int pos = pair.indexOf('=');
			if ((pos >= 0) && pair.substring(0, pos).trim().equals(key))
				return pair.substring(pos + 1).trim();
		}
		return null;
	}
}
