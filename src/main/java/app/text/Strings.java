package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import app.util.AndroidUtil;
import app.util.AppLog;
import app.util.FluentWriter;
import app.util.parcel.BaseParcelable;
import app.util.parcel.CharFilter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * General string processing utilities.
 *
 * @see TextUtils
 * @see SpannableString
 * @see Html
 */
public final class Strings {

	/** The Constant UTF8. */
	public static final Charset UTF8 =  charsetForName("UTF-8");
	
	/** The Constant UTF16BE. */
	public static final Charset UTF16BE =  charsetForName("UTF-16BE");
	
	// Further charset lookups; only their side effects (logging of unsupported charsets) remain.
	static {
		// The returned charsets are discarded. These calls only log names the platform does not
		// support.
		charsetForName("UTF-16LE");
		charsetForName("ASCII");
		charsetForName("ISO-8859-1");
		charsetForName("US-ASCII");
		"0123456789ABCDEF".toCharArray();
	}
	
	/**
	 * Checks if <code>s</code> is not null and not empty.
	 * <pre>
	 * isNotEmpty(null);                     // false
	 * isNotEmpty("");                       // false
	 * isNotEmpty(" ");                      // true
	 * isNotEmpty("Alpaca Rocks");           // true
	 * </pre>
	 *
	 * @param s the s
	 * @return true, if is not empty
	 * @see TextUtils#isEmpty(CharSequence) 
	 */
	public static final boolean isNotEmpty(final CharSequence s) {
		return !isEmpty(s);
	}
	
	
	/**
	 * Both are empty.
	 *
	 * @param one the one
	 * @param two the two
	 * @return true, if both are null or empty
	 */
	public static final boolean bothEmpty(final CharSequence one, final CharSequence two) {
		return isEmpty(one) && isEmpty(two);
	}
	
	
	/**
	 * All are not empty.
	 *
	 * @param s0 the first string
	 * @param sn the further strings, not checked if null
	 * @return true, if successful
	 */
	public static final boolean allNotEmpty(final CharSequence s0, final CharSequence... sn) {
		return
			isNotEmpty(s0) 
			&& (sn == null || allNotEmpty(sn))
		;
	}
	
	
	/**
	 * The UTF-8 bytes of s as a stream.
	 *
	 * @param s the s
	 * @return the stream, null if s is null
	 */
	public static final InputStream toUtf8Stream(final String s) {
		final byte[] bytes = getBytesOrNull(s, "UTF-8");
		return bytes != null ? new ByteArrayInputStream(bytes) : null;
	}
	
	
	/**
	 * Gets the bytes or null.
	 *
	 * @param s the s
	 * @param charsetName the charset name
	 * @return the bytes or null
	 */
	public static final byte[] getBytesOrNull(final String s, final String charsetName) {
		if (s != null) {
			try {
				return s.getBytes(charsetName);
			} catch (final UnsupportedEncodingException ex) {
				AppLog.logDebug(Strings.class, ex, true);
				return null;
			}
		}
		return null;
	}
	
	
	/**
	 * Splits at a literal separator character.
	 *
	 * @param ch the string to split
	 * @param sep the separator
	 * @return the string[], empty on null input or error
	 */
	public static final String[] splitChar(final String ch, final char sep) {
		if (ch != null) {
			try {
				// Pattern.LITERAL makes regex metacharacters such as '.' or '|' split literally.
				// Trailing empty parts are dropped: "a,b,," gives ["a", "b"].
				return Pattern.compile("" + sep, Pattern.LITERAL).split(ch);
			} catch (final Exception ex) {
				AppLog.logDebug(Strings.class, ex, true);
			}
		}
		return new String[0];
	}
	
	
	/**
	 * Split lines.
	 *
	 * @param s the s
	 * @return the string[]
	 */
	public static final String[] splitLines(final String s) {
		// "\r\n" must be folded before the lone "\n". Otherwise one CRLF would become "\r\r" and
		// produce an extra empty line. String.split drops trailing empty strings: "a\r\nb\n" gives
		// ["a", "b"], "" gives [""], and null gives an empty array.
		return splitRegex(replaceNullSafe(replaceNullSafe(s, "\r\n", "\r"), "\n", "\r"), "\r");
	}
	
	
	/**
	 * Split regex.
	 *
	 * @param s the s
	 * @param regex the regex
	 * @return the string[], empty on null input or error
	 */
	public static final String[] splitRegex(final String s, final String regex) {
		if (s != null && regex != null) {
			try {
				// The regex is compiled by String.split, so a malformed pattern throws
				// PatternSyntaxException. That exception is logged and becomes an empty array.
				return s.split(regex);
			} catch (final Exception ex) {
				AppLog.logDebug(Strings.class, ex, true);
			}
		}
		return new String[0];
	}
	
	
	/**
	 * Uri parse.
	 *
	 * @param s the s
	 * @return the uri
	 */
	public static final Uri parseUri(final String s) {
		Uri uri = null;
		if (s != null) {
			try {
				uri = Uri.parse(s);
			} catch (final Exception ex) {
				AppLog.logDebug(Strings.class, ex, true);
				uri = null;
			}
		}
		return uri;
	}
	
	
	/**
	 * Checks if <code>s</code> is null or empty.
	 * <pre>
	 * isEmpty(null);             // true
	 * isEmpty("");               // true
	 * isEmpty(" ");              // false
	 * isEmpty("bob");            // false
	 * </pre>
	 *
	 * @param s the s
	 * @return true, if is empty
	 * @see TextUtils#isEmpty(CharSequence) 
	 */
	public static final boolean isEmpty(final CharSequence s) {
		return TextUtils.isEmpty(s);
	}
	
	
	/**
	 * Equals method with String arguments where null equals null.
	 *
	 * @param one may be null
	 * @param two may be null
	 * @return true, if successful
	 * @see #equalsOptionalNormalize(String, String, boolean) 
	 */
	public static final boolean equalsNullSafe(final String one, final String two) {
		// Null equals only null; "" and null are not equal.
		return one != null && one.equals(two) || one == null && two == null;
	}
	
	
	/**
	 * Case insensitive equals, but may contain null elements.
	 * If both strings are null, returns true.
	 * 
	 * Checking for an empty string:
	 * normalize = true:
	 * equals("", null)   // true
	 * normalize = false
	 * equals("", null)   // false
	 *
	 * @param s0 the first operand (may be null)
	 * @param s1 the second operand (may be null)
	 * @param normalize Whether to replace null with empty string.
	 * @return true, if successful
	 * @see #equalsNullSafe(String, String) 
	 * @see #equalsIgnoreCase(String, String) 
	 */
	public static final boolean equalsOptionalNormalize(final String s0, final String s1, final boolean normalize) {
		String v0;
		String v1;
		if (normalize) {
			v0 = nullToEmpty(s0);
			v1 = nullToEmpty(s1);
		} else {
			v0 = s0;
			v1 = s1;
		}
		// equalsIgnoreCase(null) is false, so with normalize off a null operand matches only
		// another null.
		return (v0 != null && v0.equalsIgnoreCase(v1) || (v0 == null && v1 == null));
	}
	
	
	/**
	 * Case insensitive equals where null equals null.
	 *
	 * @param s0 the first operand (may be null)
	 * @param s1 the second operand (may be null)
	 * @return true, if successful
	 * @see #equalsOptionalNormalize(String, String, boolean) 
	 */
	public static final boolean equalsIgnoreCase(final String s0, final String s1) {
		return equalsOptionalNormalize(s0, s1, false);
	}
	
	
	/**
	 * Parses a boolean string.
	 * 
	 * - returns true for "true", "yes", "y", "1", case insensitive
	 * - returns the default value if text is null or empty
	 * - Whitespace is trimmed.
	 *
	 * @param s the s
	 * @param defaultValue Default return value if value is null or empty.
	 * @return true, if value is a true string
	 */
	public static final boolean toBoolean(final String s, final boolean defaultValue) {
		if (isNotEmpty(s)) {
			final String v = s.trim();
			// Only the four listed words count as true. "0", "no" and any other text give false,
			// not defaultValue. Whitespace-only input is non-empty, trims to "" and gives false.
			return (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("y") || v.equalsIgnoreCase("1"));
		}
		return defaultValue;
	}
	
	
	/**
	 * Parses a boolean string like {@link #toBoolean(String, boolean)}.
	 *
	 * @param s the s
	 * @return null if s is null or empty
	 */
	public static final Boolean toBooleanObject(final String s) {
		if (isNotEmpty(s)) {
			final String v = s.trim();
			// Whitespace-only input returns FALSE here, not null. Only null and "" give null.
			return (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("y") || v.equalsIgnoreCase("1"));
		}
		return null;
	}
	
	
	/**
	 * Equals for multiple strings, case insensitive.
	 *
	 * @param s the s
	 * @param normalize whether null equals empty
	 * @param v the v
	 * @return true, if successful
	 * @see #equalsOptionalNormalize(String, String, boolean) 
	 */
	public static final boolean containsAnyOption(final String s, final boolean normalize, final String... v) {
		boolean b = false;
		if (v == null) {
			return false;
		}
		for (int i = 0, n = v.length; !b && i < n; i++) {
			// Stops at the first match. A null s matches a null element, and with normalize also
			// an "" element.
			b = equalsOptionalNormalize(s, v[i], normalize);
		}
		return b;
	}
	
	
	/**
	 * Contains any.
	 *
	 * @param s the s
	 * @param v the v
	 * @return true, if successful
	 * @see #containsAnyOption(String, boolean, String...) 
	 */
	public static final boolean containsAny(final String s, final String... v) {
		return containsAnyOption(s, false, v);
	}
	
	
	/**
	 * Index of the first case insensitive match.
	 *
	 * @param items the items
	 * @param value the value
	 * @param normalize whether null equals empty
	 * @return the index, -1 if not found
	 */
	public static final int indexOf(final List<String> items, final String value, final boolean normalize) {
		if (items != null) {
			for (int i = 0, n = items.size(); i < n; i++) {
				if (equalsOptionalNormalize(items.get(i), value, normalize)) {
					return i;
				}
			}
		}
		return -1;
	}
	
	
	/**
	 * Index of the first case insensitive match.
	 *
	 * @param items the items
	 * @param value the value
	 * @param normalize whether null equals empty
	 * @return the index, -1 if not found
	 */
	public static final int indexOf(final String[] items, final String value, final boolean normalize) {
		if (items != null) {
			for (int i = 0, n = items.length; i < n; i++) {
				if (equalsOptionalNormalize(items[i], value, normalize)) {
					return i;
				}
			}
		}
		return -1;
	}
	
	
	/**
	 * All not empty.
	 *
	 * @param <T> the generic type
	 * @param strings the strings
	 * @return true, if successful
	 */
	public static final <T extends CharSequence> boolean allNotEmpty(final T[] strings) {
		if (strings == null) {
			return false;
		}
		boolean b = true;
		for (int i = 0; b && i < strings.length; i++) {
			b = isNotEmpty(strings[i]);
		}
		return b;
	}
	
	
	/**
	 * Returns substring after the first occurrence of a separator.
	 * The separator is not returned.
	 *
	 * An empty separator returns <code>defaultValue</code>.
	 * Empty input string returns <code>defaultValue</code>.
	 * 
	 * Example:
	 * sequence: test-substr <> separator: -
	 * returns: substr
	 *
	 * @param v the v
	 * @param separator the s
	 * @param defaultValue the default val
	 * @return the string
	 */
	@SuppressWarnings("null")
	public static final String substringAfter(final String v, final String separator, final String defaultValue) {
		if (isNotEmpty(v) && isNotEmpty(separator)) {
			int i;
			if ((i = v.indexOf(separator)) >= 0) {
				// Uses the first occurrence: "a-b-c" gives "b-c". A separator at the end gives "".
				return v.substring(i + separator.length());
			}
		}
		return defaultValue;
	}
	
	
	/**
	 * Returns substring before the first occurrence of a separator.
	 * The separator is not returned.
	 *
	 * An empty separator returns <code>defaultValue</code>.
	 * Empty input string returns <code>defaultValue</code>.
	 * 
	 * Example:
	 * sequence: test-substr <> separator: -
	 * returns: test
	 *
	 * @param v the v
	 * @param startString the s
	 * @param defaultValue the default val
	 * @return the string
	 */
	@SuppressWarnings("null")
	public static final String substringBefore(final String v, final String startString, final String defaultValue) {
		if (isNotEmpty(v) && isNotEmpty(startString)) {
			int i;
			if ((i = v.indexOf(startString)) >= 0) {
				// Uses the first occurrence: "a-b-c" gives "a". A separator at the start gives "".
				return v.substring(0, i);
			}
		}
		return defaultValue;
	}
	
	
	/**
	 * Contains.
	 *
	 * @param s the s
	 * @param search the search
	 * @return true, if successful
	 */
	public static final boolean contains(final String s, final String search) {
		return
			s != null && search != null
				&& s.contains(search);
	}
	
	
	/**
	 * Contains ignoring case.
	 *
	 * @param s the s
	 * @param search the search
	 * @return true, if successful
	 */
	public static final boolean containsIgnoreCase(final String s, final String search) {
		// Both sides are lowercased with Locale.ENGLISH, so the result does not depend on the
		// device locale. An empty search matches any non-null s.
		return
			s != null && search != null
				&& toLowerCaseNullSafe(s).contains(toLowerCaseNullSafe(search));
	}
	
	
	/**
	 * Contains any the specified tokens.
	 *
	 * @param s the s
	 * @param search the search tokens
	 * @return true, if successful
	 */
	public static final boolean containsAnyOf(final String s, final String[] search) {
		boolean b = false;
		if (s != null && search != null && search.length != 0) {
			for (int i = 0, n = search.length; !b && i < n; i++) {
				// An empty token matches any s, and null tokens never match.
				b = contains(s, search[i]);
			}
		}
		return b;
	}
	
	
	/**
	 * Returns true if <code>c</code> is contained in <code>s</code>.
	 *
	 * @param s the s
	 * @param c the c
	 * @return true, if successful
	 */
	public static final boolean containsChar(final String s, final char c) {
		return contains(s, "" + c);
	}
	
	
	/**
	 * Format float with precision.
	 *
	 * @param value the value
	 * @param precision the precision
	 * @return the string
	 */
	public static final String formatFloat(final float value, final int precision) {
		return formatFloat(value, precision, true);
	}
	
	
	/**
	 * Formats a float value to a decimal string according to the <code>Locale</code>'s standard to represent a floating-point number.
	 * Rounds <code>value</code> to <code>precision</code> number of digits.
	 *
	 * @param value the value
	 * @param precision the precision
	 * @param fixedPrecision the fixed precision
	 * @return the string
	 */
	public static final String formatFloat(final float value, final int precision, final boolean fixedPrecision) {
		return formatFloat(value, precision, fixedPrecision, true);
	}
	
	
	/**
	 * Formatfloat.
	 *
	 * @param value the value
	 * @param precision the precision
	 * @param fixedPrecision the fixed precision
	 * @param groupingUsed the grouping used
	 * @return the string
	 */
	public static final String formatFloat(final float value, final int precision, final boolean fixedPrecision, final boolean groupingUsed) {
		return formatDecimal(value, precision, fixedPrecision, groupingUsed);
	}
	

	/**
	 * Format decimal.
	 *
	 * @param value the value
	 * @param precision the precision
	 * @return the string
	 */
	public static final String formatDecimal(final double value, final int precision) {
		return formatDecimal(value, precision, true);
	}
	
	
	/**
	 * Formatdecimal.
	 *
	 * @param value the value
	 * @param precision the precision
	 * @param fixedPrecision the fixed precision
	 * @return the string
	 */
	public static final String formatDecimal(final double value, final int precision, final boolean fixedPrecision) {
		return formatDecimal(value, precision, fixedPrecision, true);
	}
	

	/**
	 * Formatdecimal.
	 *
	 * @param value the value
	 * @param precision the precision
	 * @param fixedPrecision the fixed precision
	 * @param groupingUsed the grouping used
	 * @return the string
	 */
	public static final String formatDecimal(final double value, final int precision, final boolean fixedPrecision, final boolean groupingUsed) {
		if (precision > 0 && fixedPrecision) {
			String formatString = "#0.";
			// Appends zeros until the pattern has exactly precision fraction digits. Example:
			// precision 2 grows "#0." to "#0.0" (length 4 <= 4) and then to "#0.00" (length 5
			// stops), so 3.14159 formats as "3.14". DecimalFormat(String) uses the default
			// locale's symbols, so the decimal separator can be ',' instead of '.'.
			while (formatString.length() <= precision + 2) {
				formatString += "0";
			}
			final DecimalFormat df2 = new DecimalFormat(formatString); 
			if (!groupingUsed) {
				df2.setGroupingUsed(false);
			}
			return df2.format(HexUtils.roundTo(value, precision));
		}
		// Used when precision <= 0 or fixedPrecision is false. Trailing zeros are dropped, e.g.
		// precision 3 gives "1.5" rather than "1.500". NumberFormat treats a negative maximum as
		// 0. formatInt comes here with precision 0, which gives locale grouping such as "1,234,567"
		// in an English locale.
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(precision);
		nf.setMinimumFractionDigits(0);
		if (!groupingUsed) {
			nf.setGroupingUsed(false);
		}
		return nf.format(value);
	}
	
	
	/**
	 * Format int.
	 *
	 * @param value the value
	 * @return the string
	 */
	public static final String formatInt(final int value) {
		return formatInt(value, true);
	}
	
	
	/**
	 * Format int.
	 *
	 * @param value the value
	 * @param groupingUsed the grouping used
	 * @return the string
	 */
	public static final String formatInt(final int value, final boolean groupingUsed) {
		return formatDecimal(value, 0, true, groupingUsed);
	}
	
	
	/**
	 * Format long.
	 *
	 * @param value the value
	 * @return the string
	 */
	public static final String formatLong(final long value) {
		return formatLong(value, true);
	}
	
	
	/**
	 * Format long.
	 *
	 * @param value the value
	 * @param groupingUsed the grouping used
	 * @return the string
	 */
	public static final String formatLong(final long value, final boolean groupingUsed) {
		final NumberFormat nf = NumberFormat.getInstance();
		if (!groupingUsed) {
			nf.setGroupingUsed(false);
		}
		return nf.format(value);
	}
	
	
	/**
	 * Length or zero.
	 *
	 * @param x the x
	 * @return the int
	 */
	public static final int lengthOrZero(final String x) {
		return x != null ? x.length() : 0;
	}
	
	
	/**
	 * Appends suffix if missing and <code>s</code> is not empty.
	 *
	 * @param s the s
	 * @param suffix the suffix
	 * @return the string
	 */
	public static final String ensureSuffixIfNotEmpty(final String s, final String suffix) {
		// s must be non-null; only empty is checked. So ensureEndsWithChar("", '/') stays "",
		// while ensureTrailingSlash("") gives "/".
		return !s.isEmpty()
			? appendIfMissing(s, suffix)
			: s
		;
	}
	
	
	/**
	 * Appends suffix if missing.
	 *
	 * @param s the s
	 * @param suffix the suffix
	 * @return the string
	 */
	public static final String appendIfMissing(final String s, final String suffix) {
		return
			s.endsWith(suffix) 
				? s 
				: s + suffix;
	}
	
	
	/**
	 * Appends suffix if missing.
	 *
	 * @param s the s
	 * @param suffix the suffix
	 * @return the string, null if either argument is null
	 */
	public static final String ensureSuffix(final String s, final String suffix) {
		if (s == null || suffix == null) {
			return null;
		}
		return
			s.endsWith(suffix) 
				? s 
				: s + suffix;
	}
	
	
	/**
	 * Ensure trailing slash.
	 *
	 * @param x the x
	 * @return the string
	 */
	public static final String ensureTrailingSlash(final String x) {
		return ensureSuffix(x, "/");
	}
	
	
	/**
	 * Ensure ends with char.
	 *
	 * @param s the s
	 * @param suffix the suffix
	 * @return the string
	 */
	public static final String ensureEndsWithChar(final String s, final char suffix) {
		return
			ensureSuffixIfNotEmpty(s, "" + suffix)
		;
	}
	
	
	/**
	 * Replace strict.
	 *
	 * @param s the s
	 * @param a the a
	 * @param b the b
	 * @return the string
	 */
	public static final String replaceStrict(final String s, final String a, final String b) {
		// Literal replacement, not regex. Null arguments throw.
		return s.replace(a, b);
	}
	
	
	/**
	 * Replace, with null arguments treated as empty strings.
	 *
	 * @param s the input, may be null
	 * @param a the target
	 * @param b the replacement
	 * @return s by replacing all occurrences of string a
	 *         with string b, null if s is null
	 */
	public static final String replaceNullSafe(final String s, final String a, final String b) {
		if (s != null) {
			// A null or empty target becomes "", and String.replace with an empty target inserts
			// the replacement at every position: "ab" with ("", "-") gives "-a-b-".
			final String x = s.replace(nullToEmpty(a), nullToEmpty(b));
			return x;
		}
		return null;
	}
	
	
	/**
	 * Replaces argument pairs in pattern-replacement order.
	 * Relies on {@link #replaceNullSafe(String, String, String)}.
	 *
	 * @param s the input
	 * @param pairs the pattern-replacement pairs
	 * @return the string
	 * @see #replaceNullSafe(String, String, String) 
	 */
	public static final String replacePairs(String s, final String... pairs) {
		if (isEmpty(s)) {
			return s;
		}
		// The pair count is rounded up, so an odd trailing pattern is replaced with "", i.e.
		// removed. Example: ("x", "1", "y") replaces x with 1 and then deletes every y. Each pair
		// applies to the result of the previous pairs, so order matters.
		final int n =
			ArrayUtils.arrayLength(pairs) / 2 
			+ ArrayUtils.arrayLength(pairs) % 2
		;
		for (int i = 0; i < n; i++) {
			s =
					        replaceNullSafe(s,
						(String) ArrayUtils.getElementOr(pairs, i * 2    , (Object) null),
						(String) ArrayUtils.getElementOr(pairs, i * 2 + 1, (Object) null)
					)
			;
		}
		return s;
	}
	
	
	/**
	 * Converts a URI to an Android Uri.
	 *
	 * @param sc the sc
	 * @return the uri
	 */
	public static final Uri toUri(final URI sc) {
		if (sc != null) {
			return parseUri(sc.toString());
		}
		return null;
	}
	
	
	/**
	 * Byte 2 string.
	 *
	 * @param v the v
	 * @return the string
	 */
	public static final String bytesToString(final byte[] v) {
		if (v != null) {
			// Decodes with the platform default charset. Null gives "", unlike the Charset
			// overload, which gives null.
			return new String(v);
		}
		return "";
	}
	
	
	/**
	 * To string.
	 *
	 * @param v the v
	 * @param root the charset
	 * @return the string
	 */
	public static final String bytesToString(final byte[] v, final Charset root) {
		if (v != null && root != null) {
			try {
				return new String(v, root);
			} catch (final Exception ex) {
				AppLog.logDebug(Strings.class, ex);
			}
		}
		return null;
	}
	
	
	/**
	 * String 2 input stream.
	 *
	 * @param v the v
	 * @return the input stream
	 */
	public static final InputStream utf8Stream(final String v) {
		return toInputStream(v, UTF8);
	}
	
	
	/**
	 * String 2 input stream.
	 *
	 * @param v the v
	 * @param root the charset
	 * @return the input stream
	 */
	public static final InputStream toInputStream(final String v, final Charset root) {
		if (v != null && root != null) {
			return new ByteArrayInputStream(v.getBytes(root));
		}
		return null;
	}
	
	
	/**
	 * Writer for.
	 *
	 * @param stream the stream
	 * @param enc the enc
	 * @return the output stream writer
	 */
	public static final OutputStreamWriter toWriter(final OutputStream stream, final Charset enc) {
		// A null enc means the platform default charset.
		return
			enc == null 
				? new OutputStreamWriter(stream)
				: new OutputStreamWriter(stream, enc);
	}
	
	
	/**
	 * Writer for, optionally buffered.
	 *
	 * @param stream the stream
	 * @param enc the enc
	 * @param bufferSize buffer size, 0 for no buffering
	 * @return the output stream writer
	 * @see BufferedOutputStream
	 */
	public static final OutputStreamWriter toBufferedWriter(final OutputStream stream, final Charset enc, final int bufferSize) {
		// bufferSize 0 writes straight to stream. Any other value wraps it in
		// a BufferedOutputStream.
		return
			toWriter(
				bufferSize != 0 
					? new BufferedOutputStream(stream, bufferSize)
					: stream,
				enc
			);
	}
	
	
	/**
	 * Repeat char.
	 *
	 * @param c the c
	 * @param repeat the repeat
	 * @return the string
	 */
	public static final String repeatChar(final char c, final int repeat) {
		if (repeat > 0) {
			final char[] chars = new char[repeat];
			Arrays.fill(chars, c);
			return new String(chars);
		}
		return "";
	}
	
	
	/**
	 * Repeat char.
	 *
	 * @param c the c
	 * @param count the count
	 * @return the string
	 */
	public static final String repeat(final char c, final int count) {
		if (count <= 0) {
			return "";
		}
		final char[] chars = new char[count];
		Arrays.fill(chars, c);
		return new String(chars);
	}
	
	
	/**
	 * String resource id by name.
	 *
	 * @param context the context
	 * @param constantName the constant name, hyphens are replaced by underscores
	 * @return the id, 0 if not found
	 */
	public static final int stringResourceId(final Context context, final String constantName) {
		final Resources resources = 
			context == null
				? null
				: context.getResources();
		// Android resource names cannot contain hyphens, so "app-name" is looked up as "app_name".
		// getIdentifier returns 0 when nothing matches.
		if (resources != null &&  !Strings.isEmpty(constantName)) {
			final int id = resources.getIdentifier(
				underscored(constantName), 
				"string", 
				AndroidUtil.getPackageName2(context)
			);
			return id;
		}
		return 0;
	}
	
	
	/**
	 * Replace hyphen with underscores.
	 *
	 * @param x the x
	 * @return the string, empty if x is null
	 */
	public static final String underscored(final String x) {
		final String s = Strings
			.nullToEmpty(x)
			.replaceAll("-", "_");
		return 
			Strings.nullToEmpty(s);
	}
	
	
	/**
	 * String resource with HTML escaped.
	 *
	 * @param context the context
	 * @param id the id
	 * @return the string
	 * @see #escapeHtml(String)
	 */
	public static final String escapedStringResource(final Context context, final int id) {
		return escapeHtml(stringOrEmpty(context, id));
	}
	
	
	/**
	 * String resource.
	 *
	 * @param context the context
	 * @param id the id
	 * @return the string
	 */
	public static final String stringResource(final Context context, final int id) {
		return resourceString(context, id, "");
	}
	
	
	/**
	 * Gets resource or defaultString.
	 *
	 * @param context the context
	 * @param id the id
	 * @param defaultString returned if id is zero or no resources are available
	 * @return the string or defaultString
	 */
	public static final String resourceString(final Context context, final int id, final String defaultString) {
		final String result;
		// id 0 returns the default without touching resources. A non-zero id that does not exist
		// makes Resources.getString throw NotFoundException.
		if (id == 0) {
			result = defaultString;
		} else {
			final Resources r = AndroidUtil.getResources(context);
			result = 
				r != null 
					? r.getString(id) 
					: defaultString;
		}
		return result;
	}
	
	
	/**
	 * String resource.
	 *
	 * @param context the context
	 * @param id the id
	 * @param defaultString the default string
	 * @return the string
	 */
	public static final String stringResourceWithDefault(final Context context, final int id, final String defaultString) {
		return resourceString(context, id, defaultString);
	}
	
	
	/**
	 * String resource.
	 *
	 * @param context the context
	 * @param id the id
	 * @return the string
	 */
	public static final String stringOrEmpty(final Context context, final int id) {
		return resourceString(context, id, "");
	}
	
	
	/**
	 * Replaces HTML characters with HTML code equivalencies. Currently handles: <>
	 *
	 * @param x the x
	 * @return the string
	 */
	public static final String escapeHtml(final String x) {
		// Only '<' and '>' are escaped; '&' and quotes pass through unchanged. The order does not
		// matter because neither replacement introduces the other char. Null stays null.
		final String s = Strings.replaceNullSafe(x, "<", "&lt;");
		final String s1 = Strings.replaceNullSafe(s, ">", "&gt;");
		return s1;
	}

	
	/**
	 * HTML.
	 *
	 * @param html the html
	 * @return the spanned, null if html is null
	 * @see Html
	 */
	public static final Spanned toSpanned(final Context context, final String html) {
		return html != null ? fromHtml(context, html) : null;
	}
	
	
	/**
	 * Spanned from html.
	 *
	 * @param context the context
	 * @param html the html
	 * @return the spanned
	 */
	public static final Spanned fromHtml(final Context context, final String html) {
		final HtmlHandler htmlHandler = HtmlHandler.create(context);
		// The handler is passed as both the image getter and the tag handler.
		return Html.fromHtml(html, htmlHandler, htmlHandler);
	}
	
	
	/**
	 * String array resource.
	 *
	 * @param context the context
	 * @param id the id
	 * @return the string[], null if not found
	 */
	public static final String[] stringArray(final Context context, final int id) {
		if (id == 0) {
			return null;
		}
		final Resources r = AndroidUtil.getResources(context);
		if (r != null) {
			try {
				// A missing array is logged and becomes null, the same as id 0 or missing
				// resources.
				return r.getStringArray(id);
			} catch (final Resources.NotFoundException ex) {
				AppLog.logDebug(Strings.class, ex, true);
			}
		}
		return null;
	}
	
	
	/**
	 * Hex digit value.
	 *
	 * @param c the c
	 * @return the int, 0 for non-hex characters
	 */
	private static final int hexDigitValue(final char c) {
		// Maps '0'-'9' to 0-9, 'A'-'F' and 'a'-'f' to 10-15, and everything else to 0. isHexDigit
		// uses the same bracket order, so the two must be changed together.
		if (c >= '0') {
			if (c <= '9') {
				return c - '0';
			} else if (c >= 'A') {
				if (c <= 'F') {
					return c - 'A' + 10;
				} else if (c < 'a') {
					return 0;
				} else if (c <= 'f') {
					return c - 'a' + 10;
				} else {
					return 0;
				}
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}
	
	
	/**
	 * Decodes hex digit pairs from <code>from</code> into bytes of <code>to</code>.
	 * An odd last digit is decoded as high nibble.
	 *
	 * @param from the hex characters
	 * @param fromOffset start index in <code>from</code>
	 * @param length number of characters to read
	 * @param to the target bytes
	 * @param toOffset start index in <code>to</code>
	 */
	public static final void hexDecode(final char[] from, final int fromOffset, final int length, final byte[] to, final int toOffset) {
		if (length > 0) {
			// For an odd count the even prefix is decoded first, then the last digit becomes a
			// high nibble with a zero low nibble. Example: "ABC" (length 3) gives to[toOffset] =
			// 0xAB and to[toOffset + 1] = 0xC0. The target therefore needs (length + 1) / 2 bytes
			// from toOffset.
			if (length % 2 != 0) {
				// decode the even part, then the single last digit
				hexDecode(from, fromOffset, length - 1, to, toOffset);
				
				final char cLast = from[fromOffset + length - 1];
				to[toOffset + (length / 2)] = hexPair(cLast, '0');
			} else {
				// Writes length / 2 bytes and reads from[fromOffset] through from[fromOffset +
				// length - 1], two chars per byte. Example: length 4 from offset 0 fills
				// to[toOffset] and to[toOffset + 1].
				final int maxOffet = toOffset + (length / 2);
				int iFrom = fromOffset;
				int iTo = toOffset;
				while (iTo < maxOffet) {
					to[iTo] = hexPair(from[iFrom], from[iFrom + 1]);
					iFrom += 2;
					iTo++;
				}
			}
		}
	}
	
	
	
	/**
	 * Hex pair.
	 *
	 * @param h the high hex digit char
	 * @param l the low hex digit char
	 * @return the byte
	 */
	private static final byte hexPair(final char h, final char l) {
		final int iHixNibble = hexDigitValue(h);
		final int iLowNibble = hexDigitValue(l);
		// Any non-hex char counts as 0, so bad input decodes silently rather than failing.
		// Example: 'A','g' gives 0xA0. The cast to byte makes values from 0x80 negative, e.g. "FF"
		// becomes -1.
		return (byte) (iHixNibble << 4 | iLowNibble);
	}
	
	
	/**
	 * Looks up a charset.
	 *
	 * @param js the charset name
	 * @return the charset, null if unsupported
	 */
	public static final Charset charsetForName(final String js) {
		try {
			// A null, malformed or unsupported name is caught and logged and gives null. "UTF-8"
			// and "UTF-16BE" are charsets every Java platform must support, so UTF8 and UTF16BE
			// are never null.
			return Charset.forName(js);
		} catch (final Exception ex) {
			AppLog.logDebug(Strings.class, ex, true);
			return null;
		}
	}
	
	
	/**
	 * Join with space.
	 *
	 * @param s the s
	 * @return the string
	 */
	public static final String join(final String[] s) {
		return join(s, " ");
	}
	
	
	/**
	 * Join.
	 *
	 * @param s the s
	 * @param separator the separator
	 * @return the string
	 */
	public static final String join(final String[] s, final String separator) {
		return joinArray(s, separator, false, false);
	}
	
	
	/**
	 * Join.
	 *
	 * @param s the s
	 * @param separator the separator
	 * @param includeEmptyValues whether empty values are appended too
	 * @return the string
	 */
	public static final String join(final String[] s, final String separator, final boolean includeEmptyValues) {
		return joinArray(s, separator, false, includeEmptyValues);
	}
	
	
	/**
	 * Join.
	 *
	 * @param separator the separator
	 * @param items the items	Empty string if no items.
	 * @return the string
	 */
	public static final String joinWith(final String separator, final String... items) {
		return joinArray(items, separator, false, false);
	}
	
	
	/**
	 * Join.
	 *
	 * @param items the items	If null, joins to empty string.
	 * @param separator the separator
	 * @return the string
	 */
	public static final String join(final List<String> items, final String separator) {
		return joinList(items, separator, false, false);
	}
	
	
	/**
	 * Join.
	 *
	 * @param items the items	If null, joins to empty string.
	 * @param separator the separator
	 * @param includeEmptyValues whether empty values are appended too
	 * @return the join result.
	 */	
	public static final String join(final List<String> items, final String separator, final boolean includeEmptyValues) {
		return joinList(items, separator, false, includeEmptyValues);
	}
	
	
	/**
	 * Join.
	 *
	 * @param items the items	If null, joins to empty string.
	 * @param separator the separator
	 * @param escape whether items are HTML escaped
	 * @param includeEmptyValues whether empty values are appended too
	 * @return the join result.
	 */	
	private static final String joinList(final List<String> items, final String separator, final boolean escape, final boolean includeEmptyValues) {
		final StringBuilder sb = new StringBuilder();
		if (items != null) {
			boolean first = true;
			for (final String v : items) {
				appendPart(sb, separator, escape, includeEmptyValues, v, first);
				first = false;
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * Joins all items.
	 *
	 * @param items the items	If null, joins to empty string.
	 * @param separator the separator
	 * @param escape the escape
	 * @param includeEmptyValues whether empty values are appended too
	 * @return the string
	 * @see #escapeHtml(String) (item) if escape is true.
	 */
	private static final String joinArray(final String[] items, final String separator, final boolean escape, final boolean includeEmptyValues) {
		final StringBuilder sb = new StringBuilder();
		if (items != null) {
			boolean first = true;
			for (final String v : items) {
				appendPart(sb, separator, escape, includeEmptyValues, v, first);
				first = false;
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * Appends a string part.
	 *
	 * @param sb the string builder Must be not null.
	 * @param separator the separator
	 * @param escape Optionally escapes html using {@link #escapeHtml(String)}.
	 * @param includeEmptyValues Optionally always writes the part
	 * @param part the value string
	 * @param first whether part is the first item
	 */
	private static final void appendPart(final StringBuilder sb, final String separator, final boolean escape, final boolean includeEmptyValues,
		final String part, final boolean first
	) {
		// With includeEmptyValues a null part is appended as "null" by StringBuilder. Example:
		// ["a", null, "b"] joined with "," gives "a,null,b", and without the flag it gives "a,b".
		if (includeEmptyValues || (part != null && part.length() > 0)) {
			// Separator only if there are previous elements and a separator is given.
			if ((includeEmptyValues ? !first : sb.length() > 0) && separator != null) {
				sb.append(separator);
			}
			sb.append(escape ? escapeHtml(part) : part);
		}
	}
	
	
	/**
	 * Parses an int; falls back to parsing a floating point value.
	 *
	 * @param v the v
	 * @param defaultValue returned for empty or invalid strings
	 * @return the int
	 */
	public static final int toInt(final String v, final int defaultValue) {
		if (isNotEmpty(v)) {
			try {
				// A string Integer.parseInt rejects goes through toFloat and is rounded. "5.5"
				// gives 6, "-5.5" gives -5, "5,5" gives 6, and "1e3" gives 1000. Math.round(float)
				// saturates, so "3000000000" gives Integer.MAX_VALUE.
				return Integer.parseInt(v.trim());
			} catch (final NumberFormatException ex) {
				// Can be a floating point string, like "5.5".
				return Math.round(toFloat(v, (float) defaultValue));
			}
		}
		return defaultValue;
	}
	
	
	/**
	 * Parses a float, accepting comma as decimal separator.
	 *
	 * @param v the v
	 * @param defaultValue returned for empty or invalid strings
	 * @return the float
	 */
	public static final float toFloat(final String v, final float defaultValue) {
		if (isNotEmpty(v)) {
			try {
				// The comma is swapped for a dot before parsing: "1,5" gives 1.5. Input with both
				// separators, such as "1,000.5", becomes "1.000.5", fails, and ends as the
				// default.
				return Float.parseFloat(replaceStrict(v, ",", ".").trim());
			} catch (final NumberFormatException ex) {
				return (float) toDouble(v, (double) defaultValue);
			}
		}
		return defaultValue;
	}
	
	
	/**
	 * To float or zero.
	 *
	 * @param s the s
	 * @return the float
	 * @see #toFloat(String, float)
	 */
	public static final float toFloatOrZero(final String s) {
		return toFloat(s, 0f);
	}
	
	
	/**
	 * Parses a double, accepting comma as decimal separator.
	 *
	 * @param v the v
	 * @param defaultValue returned for empty or invalid strings
	 * @return the double
	 */
	public static final double toDouble(final String v, final double defaultValue) {
		if (isNotEmpty(v)) {
			try {
				// Failures are logged here and yield defaultValue. The int and float parsers end
				// up here for unparseable input.
				return Double.parseDouble(replaceStrict(v, ",", ".").trim());
			} catch (final NumberFormatException ex) {
				AppLog.logDebug(Strings.class, ex);
				return defaultValue;
			}
		}
		return defaultValue;
	}
	
	
	/**
	 * To double or zero.
	 *
	 * @param s the s
	 * @return the double
	 * @see #toDouble(String, double)
	 */
	public static final double toDoubleOrZero(final String s) {
		return toDouble(s, 0d);
	}
	
	
	/**
	 * Parses an Integer; falls back to parsing a floating point value.
	 * <p/>
	 * NOTE: strings starting with "0x" are not parsed.
	 *
	 * @param value the value
	 * @return the integer value, null for empty or invalid strings
	 */
	public static final Integer toIntegerObject(final String value) {
		Integer number = null;
		if (isNotEmpty(value)) {
			try {
				// Hex such as "0x10" fails both parseInt and the float fallback, which needs a 'p'
				// exponent for hex, so the result is null. "5.5" gives 6.
				number = Integer.parseInt(value.trim());
			} catch (final NumberFormatException ex) {
				// Can be a floating point string, like "5.5".
				final Float f = toFloatObject(value);
				number = f == null ? null : Math.round(f.floatValue());
			}
		}
		return number;
	}
	
	
	/**
	 * To int or zero.
	 *
	 * @param value the value
	 * @return the int value
	 * @see #toInt(String, int)
	 */
	public static final int toIntOrZero(final String value) {
		return toInt(value, 0);
	}
	
	
	/**
	 * Parses a byte.
	 *
	 * @param value the value
	 * @param defaultValue returned for empty or invalid strings
	 * @return the byte value
	 */
	public static final byte toByte(final String value, final byte defaultValue) {
		if (isNotEmpty(value)) {
			try {
				// Valid range is -128..127 with no float fallback: "200" and "5.5" both return
				// defaultValue.
				return Byte.parseByte(value.trim());
			} catch (final NumberFormatException ex) {
				return defaultValue;
			}
		}
		return defaultValue;
	}
	
	
	/**
	 * To byte or zero.
	 *
	 * @param s the s
	 * @return the byte
	 * @see #toByte(String, byte)
	 */
	public static final byte toByteOrZero(final String s) {
		return toByte(s, (byte) 0);
	}
	
	
	/**
	 * Parses a Float, accepting comma as decimal separator.
	 *
	 * @param value the value
	 * @return the float value, null for empty or invalid strings
	 */
	public static final Float toFloatObject(final String value) {
		Float number = null;
		if (isNotEmpty(value)) {
			try {
				number = Float.parseFloat(replaceStrict(value, ",", ".").trim());
			} catch (final NumberFormatException ex) {
				final Double d = toDoubleObject(value);
				number = d == null ? null : (float) d.doubleValue();
			}
		}
		return number;
	}
	
	
	/**
	 * Parses a Double, accepting comma as decimal separator.
	 *
	 * @param value the value
	 * @return the double value, null for empty or invalid strings
	 */
	public static final Double toDoubleObject(final String value) {
		if (isNotEmpty(value)) {
			try {
				return Double.parseDouble(replaceStrict(value, ",", ".").trim());
			} catch (final NumberFormatException ex) {
				AppLog.logDebug(Strings.class, ex);
				return null;
			}
		}
		return null;
	}
	
	
	/**
	 * Parses a long; falls back to parsing a floating point value.
	 *
	 * @param value the value
	 * @param defaultValue returned for empty or invalid strings
	 * @return the long value
	 */
	public static final long toLong(final String value, final long defaultValue) {
		if (isNotEmpty(value)) {
			try {
				// The fallback rounds through a double: "5.5" gives 6. Math.round(double)
				// saturates at Long.MIN_VALUE and Long.MAX_VALUE.
				return Long.parseLong(value.trim());
			} catch (final NumberFormatException ex) {
				// Can be a floating point string, like "5.5".
				return Math.round(toDouble(value, (double) defaultValue));
			}
		}
		return defaultValue;
	}
	
	
	/**
	 * To long or zero.
	 *
	 * @param s the s
	 * @return the long
	 * @see #toLong(String, long)
	 */
	public static final long toLongOrZero(final String s) {
		return toLong(s, 0L);
	}
	
	
	/**
	 * To boolean or false.
	 *
	 * @param value the value
	 * @return the boolean value
	 * @see #toBoolean(String, boolean)
	 */
	public static final boolean toBooleanOrFalse(final String value) {
		return toBoolean(value, false);
	}
	
	
	/**
	 * To string.
	 *
	 * @param s the s
	 * @return the string
	 */
	public static final String toStringOrNull(final CharSequence s) {
		return s == null ? null : s.toString();
	}
	
	
	/**
	 * Return the string itself, not a clone. If null, returns empty string.
	 *
	 * @param x the x
	 * @return the string
	 */
	public static final String nullToEmpty(final String x) {
		return x == null ? "" : x;
	}
	
	
	/**
	 * To lower case.
	 *
	 * @param s the s
	 * @return the string, empty if s is null
	 */
	public static final String toLowerCaseNullSafe(final String s) {
		if (s != null) {
			return toLowerCase(s);
		}
		return "";
	}
	
	
	/**
	 * To lower case.
	 *
	 * @param s the s
	 * @return the string
	 */
	public static final String toLowerCase(final String s) {
		// Locale.ENGLISH keeps results locale-independent. In a Turkish locale "I" would otherwise
		// lowercase to a dotless i. s must be non-null.
		return s.toLowerCase(Locale.ENGLISH);
	}
	
	
	/**
	 * To upper case.
	 *
	 * @param s the s
	 * @return the string, empty if s is null
	 */
	public static final String toUpperCaseNullSafe(final String s) {
		if (s != null) {
			return toUpperCase(s);
		}
		return "";
	}
	
	
	/**
	 * To upper case.
	 *
	 * @param s the s
	 * @return the string
	 */
	public static final String toUpperCase(final String s) {
		return s.toUpperCase(Locale.ENGLISH);
	}
	
	
	/**
	 * Creates a URI.
	 *
	 * @param v the v
	 * @return the URI, null if v is null or invalid
	 */
	public static final URI toUriObject(final String v) {
		URI uri = null;
		if (v != null) {
			try {
				// URI.create validates syntax and throws IllegalArgumentException, which is logged
				// and turned into null. toUri instead goes through Uri.parse on the string form.
				uri = URI.create(v);
			} catch (final IllegalArgumentException ex) {
				AppLog.logDebug(Strings.class, ex, true);
			}
		}
		return uri;
	}
	
	
	/**
	 * java.net.URLEncoder.encode(x, "UTF-8").
	 *
	 * @param v the v
	 * @return the string
	 */
	public static final String urlEncodeUtf8(final String v) {
		return urlEncode(v, null);
	}
	
	
	/**
	 * java.net.URLDecoder.decode(x, "UTF-8").
	 *
	 * @return Null if v is null or UnsupportedEncodingException.
	 * @see #urlDecode(String, String)
	 */
	public static final String urlDecodeUtf8(final String v) {
		return urlDecode(v, null);
	}
	
	
	/**
	 * Decodes with Uri.decode.
	 *
	 * @param v the v
	 * @return the string, null if v is null
	 */
	public static final String uriDecodeNullSafe(final String v) {
		return v != null ? uriDecode(v) : null;
	}
	
	
	/**
	 * Decodes with Uri.decode.
	 *
	 * @param v the v
	 * @return the string
	 */
	public static final String uriDecode(final String v) {
		return Uri.decode(v);
	}
	
	
	/**
	 * Encodes with Uri.encode.
	 *
	 * @param v the v
	 * @return the string, null if v is null
	 */
	public static final String uriEncodeNullSafe(final String v) {
		return v != null ? uriEncode(v) : null;
	}
	
	
	/**
	 * Encodes with Uri.encode.
	 *
	 * @param v the v
	 * @return the string
	 */
	public static final String uriEncode(final String v) {
		return Uri.encode(v);
	}
	
	
	/**
	 * java.net.URLDecoder.decode(x, charsetName).
	 *
	 * @param v the v
	 * @param charsetName the charset name, UTF-8 if null.
	 * @return Null if v is null or UnsupportedEncodingException.
	 * @see #urlDecodeRaw(String, String)
	 */
	public static final String urlDecode(final String v, final String charsetName) {
		if (v != null) {
			try {
				return 
					urlDecodeRaw(v, 
						charsetName == null
							? "UTF-8"
							: charsetName 
					);
			} catch (final UnsupportedEncodingException ex) {
				AppLog.logDebug(Strings.class, ex, true);
			}
		}
		return null;
	}
	
	
	/**
	 * java.net.URLDecoder.decode(x, charsetName).
	 *
	 * @param v the v
	 * @param charsetName the charset name
	 * @return the string
	 * @throws UnsupportedEncodingException
	 */
	public static final String urlDecodeRaw(final String v, final String charsetName) throws UnsupportedEncodingException {
		// Form decoding turns "+" into a space; uriDecode leaves "+" as is.
		return URLDecoder.decode(v, charsetName);
	}
	
	
	/**
	 * java.net.URLEncoder.encode(x, charsetName).
	 *
	 * @param v the v
	 * @param charsetName the charset name, UTF-8 if null.
	 * @return Null if v is null or UnsupportedEncodingException.
	 * @see #urlEncodeRaw(String, String)
	 */
	public static final String urlEncode(final String v, final String charsetName) {
		if (v != null) {
			try {
				return 
					urlEncodeRaw(v, 
						charsetName == null
							? "UTF-8"
							: charsetName 
					);
			} catch (final UnsupportedEncodingException ex) {
				AppLog.logDebug(Strings.class, ex, true);
			}
		}
		return null;
	}
	
	
	/**
	 * java.net.URLEncoder.encode(x, charsetName).
	 *
	 * @param v the v
	 * @param charsetName the charset name
	 * @return the string
	 * @throws UnsupportedEncodingException
	 */
	public static final String urlEncodeRaw(final String v, final String charsetName) throws UnsupportedEncodingException {
		// Form encoding: a space becomes "+", whereas uriEncode gives "%20" for "a b".
		return URLEncoder.encode(v, charsetName);
	}
	
	
	/**
	 * Printable: ASCII or one of the supported Latin-1 and box drawing characters.
	 *
	 * @param c the c
	 * @return true, if printable
	 * @see #isBoxDrawingChar(char) 
	 */
	public static final boolean isPrintableChar(final char c) {
		return
			c <= 127
			|| 
			isBoxDrawingChar(c);
	}
	
	
	/**
	 * Checks if is a supported Latin-1 or box drawing char.
	 *
	 * @param c the c
	 * @return true, if is box drawing char
	 */
	private static final boolean isBoxDrawingChar(final char c) {
		// The accepted set is 0xA0-0xAC, 0xAE-0xFF, a few single code points, and selected code
		// points up to 0x25A0. The tests run in ascending brackets, so each block only sees chars
		// below its upper bound. A new code point must go into the bracket that covers it.
		if (c < (char) 0xa0 || c > (char) 0x25a0) {
			return false;
		}
		// 0xAD is the only char in 0xA0-0xFF that is rejected.
		if (c <= (char) 0xac) return true;
		if (c < (char) 0xae) return false;
		if (c <= (char) 0xff) return true;
		if (c < (char) 0x2017) {
			if (c == (char) 0x131) return true;
			if (c == (char) 0x192) return true;
			return false;
		}
		if (c < (char) 0x2500) {
			if (c == (char) 0x2017) return true;
			if (c == (char) 0x2261) return true;
			return false;
		}
		if (c < (char) 0x251c) {
			if (c == (char) 0x2500) return true;
			if (c == (char) 0x2502) return true;
			if (c == (char) 0x250c) return true;
			if (c == (char) 0x2510) return true;
			if (c == (char) 0x2514) return true;
			if (c == (char) 0x2518) return true;
			return false;
		}
		if (c < (char) 0x2550) {
			if (c == (char) 0x251c) return true;
			if (c == (char) 0x2524) return true;
			if (c == (char) 0x252c) return true;
			if (c == (char) 0x2534) return true;
			if (c == (char) 0x253c) return true;
			return false;
		}
		if (c <= (char) 0x2551) return true;
		if (c < (char) 0x255a) {
			if (c == (char) 0x2554) return true;
			if (c == (char) 0x2557) return true;
			return false;
		}
		if (c < (char) 0x2563) {
			if (c == (char) 0x255a) return true;
			if (c == (char) 0x255d) return true;
			if (c == (char) 0x2560) return true;
			return false;
		}
		if (c < (char) 0x2580) {
			if (c == (char) 0x2563) return true;
			if (c == (char) 0x2566) return true;
			if (c == (char) 0x2569) return true;
			if (c == (char) 0x256c) return true;
			return false;
		}
		if (c < (char) 0x2591) {
			if (c == (char) 0x2580) return true;
			if (c == (char) 0x2584) return true;
			if (c == (char) 0x2588) return true;
			return false;
		}
		if (c <= (char) 0x2593) return true;
		if (c == (char) 0x25a0) return true;
		return false;
	}
	
	
	/**
	 * Checks if is a hex digit (0-9, A-F, a-f).
	 *
	 * @param c the c
	 * @return true, if hex digit
	 */
	public static final boolean isHexDigit(final char c) {
		if (c >= '0') {
			if (c <= '9') {
				return true;
			} else if (c >= 'A') {
				if (c <= 'F') {
					return true;
				} else if (c < 'a') {
					return false;
				} else if (c <= 'f') {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	
	/**
	 * Remove trailing and leading whitespace.
	 * @param x
	 * @return	Returns null if x is null.
	 */
	public static final String trimAll(final String x) {
		return trimTrailing(trimLeading(x));
	}
	
	
	/**
	 * Remove leading whitespace.
	 * @param x
	 * @return	Returns null if x is null.
	 */
	public static final String trimLeading(final String x) {
		// Without UNICODE_CHARACTER_CLASS, \s matches only ASCII whitespace (space, \t, \n, \x0B,
		// \f, \r). Unlike String.trim, other control chars such as '\0' are kept.
		return x == null ? null : x.replaceAll("^\\s+", "");
	}
	
	
	/**
	 * Remove trailing whitespace.
	 * @param x
	 * @return	Returns null if x is null.
	 */
	public static final String trimTrailing(final String x) {
		return x == null ? null : x.replaceAll("\\s+$", "");
	}
	
	
	/**
	 * Filter which replaces characters failing {@link #isPrintableChar(char)} with '\0'.
	 */
	public static final class CharacterFilter implements CharFilter {
		public static final Parcelable.Creator<CharacterFilter> CREATOR = new BaseParcelable.CreatorBase<CharacterFilter>() {

			@Override
			public final CharacterFilter createFromParcel(final Parcel in) {
				return new CharacterFilter();
			}

			@Override
			public final CharacterFilter[] newArray(final int size) {
				return new CharacterFilter[size];
			}
		};

		@Override
		public final CharSequence filter(
			final CharSequence source, 
			final int start, 
			final int end, 
			final Spanned dest, 
			final int dstart, 
			final int dend
		) {
			char c;
			StringBuilder buf = null; // buffer
			int offset = start;
			for (int pos = start; pos < end; pos++) {
				c = source.charAt(pos);
				// isPrintableChar accepts every char up to 127, control chars included. Only chars
				// above 127 that are outside the accepted table are replaced here.
				if (!isPrintableChar(c)) {
					c = 0;
				}
				// A NUL already present in the source also takes this branch. Such input gets
				// copied even though its content stays the same.
				if (c == 0) {
					// The buffer is created only on the first rejected char. Fully accepted input
					// never allocates and returns null, which InputFilter treats as "keep the
					// original text".
					if (buf == null) {
						buf = new StringBuilder(end - start);
					}
					if (pos > offset) {
						buf.append(source, offset, pos);
					}
					offset = pos + 1;
					buf.append(c);
				}
			}
			if (buf == null) {
				return null;
			}
			if (offset < end) {
				buf.append(source, offset, end);
			}
			if (source instanceof Spanned) {
				final SpannableString result = new SpannableString(buf.toString());
				// Spans from source[start, end) are copied to index 0 of the result, which is
				// valid only because the length is preserved.
				TextUtils.copySpansFrom((Spanned) source, start, end, null, result, 0);
				return result;
			} else {
				return buf.toString();
			}
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(final Parcel dest, final int flags) {
			// Nothing to write
		}
	}
	
	
	/**
	 * Writer that appends to a StringBuilder.
	 */
	public static final class StringBuilderWriter extends FluentWriter {
		private final StringBuilder sb;
		
		
		public StringBuilderWriter(final StringBuilder sb) {
			super(sb);
			this.sb = sb;
		}
		
		
		@Override
		public final FluentWriter appendInt(final int i) {
			sb.append(i);
			return this;
		}

		@Override
		public final FluentWriter appendChar(final char c) {
			sb.append(c);
			return this;
		}
		
		@Override
		public final FluentWriter appendCharSequence(final CharSequence c) {
			sb.append(c);
			return this;
		}
		
		
		@Override
		public final FluentWriter appendCharSequenceRange(final CharSequence csq, final int start, final int end) {
			sb.append(csq, start, end);
			return this;
		}
		
		
		@Override
		public final void write(final String str) {
			sb.append(str);
		}

		@Override
		public final void write(final String str, final int off, final int len) {
			if (len > 0) {
				// StringBuilder.append(CharSequence, start, end) takes an end index, hence off +
				// len. len <= 0 appends nothing.
				sb.append(str, off, off + len);
			}
		}

		@Override
		public final void write(final char[] cbuf, final int off, final int len) {
			// The char[] overload takes an offset and a count, unlike the String overload above.
			sb.append(cbuf, off, len);
		}

		@Override
		public final void close() {
			// Nothing to close
		}

		@Override
		public final void flush() {
			// No need to flush
		}
		
		@Override
		public Writer append(char c) {
			appendChar(c);
			return this;
		}
		
		
		@Override
		public Writer append(final CharSequence c) {
			appendCharSequence(c);
			return this;
		}
		
		
		@Override
		public Writer append(CharSequence csq, int start, int end) {
			appendCharSequenceRange(csq, start, end);
			return this;
		}
		
	}
	
	
	/**
	 * A character stream that handles translation from bytes to characters.
	 * Sequential read access.
	 */
	public static final class CharReader implements Closeable {

		private final BufferedReader r;
		
		private final char[] buf = new char[1];
		
		
		/**
		 * Configures a buffered Reader by charset and buffer size.
		 *
		 * @param stream the stream
		 * @param enc the enc
		 * @param size the buffer size
		 */
		public CharReader(
			final InputStream stream, 
			final Charset enc, 
			final int size
		) {
			// BufferedReader rejects a size <= 0 with IllegalArgumentException.
			r = new BufferedReader(new InputStreamReader(stream, enc), size);
		}
		
	
		/**
		 * Gets the last read char.
		 *
		 * @return the char
		 */
		public final char getChar() {
			// Holds '\0' before the first readNext, and keeps the last char read after end of
			// stream.
			return buf[0];
		}
		
		
		/**
		 * Reads the next character, available by {@link #getChar()}.
		 *
		 * @return false on end of stream, true otherwise.
		 * @throws IOException Signals that an I/O exception has occurred. 
		 * @see BufferedReader#read(char[], int, int)
		 */
		public final boolean readNext() throws IOException {
			int n;
			while ((n = r.read(buf, 0, 1)) == 0);
			if (n < 0) {
				return false;
			}
			return true;
		}
		
		
		/**
		 * Close the stream and release any system resources associated with it.
		 *
		 * @throws IOException Signals that an I/O exception has occurred.
		 */
		@Override
		public final void close() throws IOException {
			r.close();
		}
	}
}
