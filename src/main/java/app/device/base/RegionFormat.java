/*
 * Holds four integer values keyed by the region codes D, GB, F and US. They are parsed from
 * space-separated "code:value" text, and a copy helper can reuse or create a target instance.
 */
package app.device.base;

import app.text.ArrayUtils;
import app.text.Strings;
import app.util.AppLog;

public final class RegionFormat {

	private final static String TAG = "f";

	private int dValue;
	private int gbValue;
	private int fValue;
	private int usValue;

	/**
	 * Text "D:12 US:7" sets dValue to 12 and usValue to 7 and leaves the other two at 0.
	 * Unrecognised codes are ignored, and when a code repeats, the last one wins.
	 */
	RegionFormat(final String regionText) {
		clearValues();

		final String[] subElements = Strings.splitRegex(regionText, " ");
		for (final String subElement : subElements) {
			final String[] subSubElements = Strings.splitRegex(subElement, ":");
			final String ident = ArrayUtils.getString(subSubElements, 0);
			final int value = Strings.toIntOrZero(ArrayUtils.getString(subSubElements, 1));
			AppLog.logDebug(TAG, "Ident: " + ident + ", value:" + value);
			if (Strings.equalsOptionalNormalize(ident, "D", true)) {
				dValue = value;
			} else if (Strings.equalsOptionalNormalize(ident, "GB", true)) {
				gbValue = value;
			} else if (Strings.equalsOptionalNormalize(ident, "F", true)) {
				fValue = value;
			} else if (Strings.equalsOptionalNormalize(ident, "US", true)) {
				usValue = value;
			}
		}
	}

	/**
	 * A null source clears the destination and returns it, or returns null when no destination is
	 * given. Otherwise the values are copied into the destination, or into a new instance when the
	 * destination is null.
	 */
	public final static RegionFormat copyFromNullable(final RegionFormat source, final RegionFormat destination) {
		RegionFormat result;
		if (source == null) {
			if (destination != null) {
				destination.reset();
			}
			result = destination;
		} else {
			result = destination;
			if (result == null) {
				result = new RegionFormat(null);
			}
			result.copyFrom(source);
		}
		return result;
	}

	private final void copyFrom(final RegionFormat source) {
		dValue = source.dValue;
		gbValue = source.gbValue;
		fValue = source.fValue;
		usValue = source.usValue;
	}

	private final void clearValues() {
		dValue = 0;
		gbValue = 0;
		fValue = 0;
		usValue = 0;
	}

	protected final void reset() {
		clearValues();
	}

	public final void setDValue(final int value) {
		dValue = value;
	}

	public final int getDValue() {
		return dValue;
	}

	public final void setFValue(final int value) {
		fValue = value;
	}

	public final int getFValue() {
		return fValue;
	}

	public final void setGbValue(final int value) {
		gbValue = value;
	}

	public final int getGbValue() {
		return gbValue;
	}

	public final void setUsValue(final int value) {
		usValue = value;
	}

	public final int getUsValue() {
		return usValue;
	}
}
