package app.text;

/**
 * A firmware version, major.minor, read from a device's version text such as "Safe-T  V1.29".
 * As a range it stands for the versions major.0 up to major.minor; without a minor it covers
 * every version of the major.
 */
public final class ResourceRef {

	private int major;
	private int minor;


	public ResourceRef() {
		this(0, 0);
	}


	/**
	 * Every version of major.
	 */
	public ResourceRef(final int major) {
		this(major, Integer.MAX_VALUE);
	}


	public ResourceRef(final int major, final int minor) {
		this.major = major;
		this.minor = minor;
	}


	public ResourceRef(final String text, final String prefix) {
		setValue(text, prefix);
	}


	/**
	 * Version major.0.
	 */
	public final void setValue(final int major) {
		this.major = major;
		this.minor = 0;
	}


	/**
	 * Reads "major.minor" after prefix; text without prefix or number gives 0.0.
	 */
	public final void setValue(final String text, final String prefix) {
		major = 0;
		minor = 0;
		if (text == null || prefix == null || !text.startsWith(prefix))
			return;
		final String version = text.substring(prefix.length()).trim();
		final int dot = version.indexOf('.');
		major = Strings.toInt(dot < 0 ? version : version.substring(0, dot), 0);
		if (dot >= 0)
			minor = Strings.toInt(version.substring(dot + 1), 0);
	}


	public final void copyFrom(final ResourceRef other) {
		major = other.major;
		minor = other.minor;
	}


	/**
	 * True when this version lies in range: the same major, a minor up to the range's.
	 */
	public final boolean containsRange(final ResourceRef range) {
		return major == range.major && minor <= range.minor;
	}
}
