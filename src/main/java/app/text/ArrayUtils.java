/*
 * Gives null-tolerant, bounds-checked access to Object, String, byte, float and int arrays,
 * together with 32-bit int reading and writing in either byte order, copying, parsing of number
 * lists and small search helpers. Each get... method first runs the matching isValid...Index
 * check. A null array or an out-of-range index then yields a default (null, zero or a caller
 * value) instead of an exception. readInt builds on getByte and ByteUtils.unsignedShiftLeft, so
 * bytes past the end count as zero, and writeIntAt hands off to ByteUtils.writeIntInArray. Some
 * helpers, such as readIntDirect, copyBytes, copyAll and fill, skip these checks and leave bounds
 * errors to the runtime.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;

import app.util.AndroidUtil;
import app.util.AppLog;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static app.text.ByteUtils.unsignedShiftLeft;

/**
 * <p>{@link Object}, {@code byte[]} und {@code int[]} Array Konvertierung und Funktionen.</p>
 *
 *
 */
public final class ArrayUtils
{
	// ----------------------------------------------------------------------

	public
	static final<E> E getElement(final E[] array, final int idx)
	{
		// Returns null both for a missing slot and for a stored null, so callers cannot tell the
		// two apart. Use isValidIndex when the difference matters.
		return getElementOr(array,idx,null);
		}

	// ---

	public
	static final<E> E getElementOr(final E[] array, final int idx, final E dfltValue)
	{
		// A null array, a negative index or idx equal to the length all give dfltValue rather than
		// an exception.
		return isValidIndex(array,idx) ? array[idx] : dfltValue;
		}

	// ---

	public
	static final String getString(final String[] array, final int idx)
	{
		return getStringOr(array,idx,null);
		}

	// ---

	public
	static final String getStringOr(final String[] array, final int idx, final String dfltValue)
	{
		return isValidIndex(array,idx) ? array[idx] : dfltValue;
		}

	// ---

	public
	static final boolean isValidIndex(final Object[] array, final int idx)
	{
		// Shared guard for the Object getters. For an array of length 3, indices 0 to 2 pass,
		// while -1 and 3 fail.
		return (array != null) && (idx >= 0) && (idx < array.length);
		}

	// ---

	public
	static final boolean isEmptyArray(final Object[] array)
	{
		return (array == null) || (array.length == 0);
		}

	// ---

	public
	static final int arrayLength(final Object[] array)
	{
		return (array != null) ? array.length : 0;
		}

	// ----------------------------------------------------------------------

	public
	static final int byteLength(final byte[] bytes)
	{
		return (bytes != null) ? bytes.length : 0;
		}

	// ---

	public
	static final byte getByte(final byte[] bytes, final int pos)
	{
		// Out-of-range positions return zero. readInt relies on this so that a short tail of bytes
		// reads as zero bytes.
		return isValidByteIndex(bytes,pos) ? bytes[pos] : ((byte)0);
		}

	// ---

	public
	static final boolean isValidByteIndex(final byte[] bytes, final int pos)
	{
		return (bytes != null) && (pos >= 0) && (pos < bytes.length);
		}

	// ---

	public
	static final void fill(final byte[] bytes, final byte val)
	{
		// Passes bytes.length directly, so a null array throws NullPointerException here instead
		// of being ignored.
		fillRange(bytes,0,bytes.length,val);
		}

	// ---

	public
	static final void fillRange(final byte[] bytes, final int from, int to, final byte val)
	{
		// A negative start shortens the range by the same amount. With length 4, from -2 and to 5:
		// the shift gives f 0 and to 3, clamping keeps 3, and bytes 0 to 2 are filled.
		int f = from;
		if (f < 0)
		{
			to += f;
			f = 0;
			}

		to = Math.min(to,bytes.length);
		// An end at or below zero fills nothing. A start beyond the clamped end is still passed
		// on, and Arrays.fill then throws IllegalArgumentException.
		if (to > 0)
		{
			Arrays.fill(bytes,f,to,val);
			}
		}

	// ---

	public
	static final void copyBytes(
		final byte[] src, final int sp,
		final byte[] dst, final int dp,
		final int count
		)
	{
		// No checks are made here. System.arraycopy throws for null arrays or for ranges past
		// either end. When src and dst are the same array, overlapping ranges copy as if through a
		// temporary buffer.
		System.arraycopy(src,sp,dst,dp,count);
		}

	// ---

	public
	static final void copyAll(final byte[] src, final byte[] des)
	{
		// des must be at least as long as src. If des is longer, its tail bytes keep their old
		// values.
		System.arraycopy(src,0,des,0,src.length);
		}

	// ---

	public
	static final int readIntLE(final byte[] bytes, final int pos)
	{
		// Little-endian. For bytes {0x01, 0x02} at pos 0 the result is 0x0201, because the two
		// missing bytes read as zero.
		return readInt(bytes,pos,false);
		}

	// ---

	// reverse: the byte at pos is the most significant one, else the least significant one
	@SuppressWarnings("SameParameterValue")
	public
	static final int readInt(final byte[] bytes, final int pos, final boolean reverse)
	{
		final int res;
		final int top;
		if (reverse)
		{
			// For {0x12, 0x34, 0x56, 0x78} this branch yields 0x12345678, while the other branch
			// yields 0x78563412 from the same bytes.
			res = unsignedShiftLeft(getByte(bytes,pos+3),0) |
				unsignedShiftLeft(getByte(bytes,pos+2),8) |
				unsignedShiftLeft(getByte(bytes,pos+1),16)
				;
			top = pos;
			}

		else
		{
			res = unsignedShiftLeft(getByte(bytes,pos+0),0) |
				unsignedShiftLeft(getByte(bytes,pos+1),8) |
				unsignedShiftLeft(getByte(bytes,pos+2),16)
				;
			top = pos+3;
			}

		// The top byte is added apart from the others so that both branches share one final
		// expression. A top byte of 0x80 or more makes the result negative.
		return res |
			unsignedShiftLeft(getByte(bytes,top),24)
			;
		}

	// ---

	public
	static final int readIntDirect(final byte[] bytes, final int pos)
	{
		// Unchecked little-endian read. It needs pos >= 0 and pos+3 < length, otherwise
		// ArrayIndexOutOfBoundsException is thrown. The inline mask on the first byte matches
		// unsignedShiftLeft by 0.
		return
			(((int)bytes[pos]) & 255) |
			unsignedShiftLeft(bytes[pos+1],8) |
			unsignedShiftLeft(bytes[pos+2],16) |
			unsignedShiftLeft(bytes[pos+3],24)
			;
		}

	// ----------------------------------------------------------------------

	public
	static final int floatLength(final float[] floats)
	{
		return (floats != null) ? floats.length : 0;
		}

	// ---

	public
	static final float getFloatOr(final float[] array, final int idx, final float dfltVal)
	{
		return isValidFloatIndex(array,idx) ? array[idx] : dfltVal;
		}

	// ---

	public
	static final boolean isValidFloatIndex(final float[] array, final int idx)
	{
		return (array != null) && (idx >= 0) && (idx < array.length);
		}

	// ----------------------------------------------------------------------

	public
	static final int intLength(final int[] ints)
	{
		return (ints != null) ? ints.length : 0;
		}

	// ---

	public
	static final int getIntOrZero(final int[] array, final int idx)
	{
		return getIntOr(array,idx,0);
		}

	// ---

	public
	static final int getIntOr(final int[] array, final int idx, final int dfltVal)
	{
		return isValidIntIndex(array,idx) ? array[idx] : dfltVal;
		}

	// ---

	@SuppressWarnings("UnusedDeclaration")
	public
	static final boolean isValidIntIndex(final int[] array, final int idx)
	{
		return (array != null) && (idx >= 0) && (idx < array.length);
		}

	// ---

	public
	static final boolean isEmptyInts(final int[] array)
	{
		return (array == null) || (array.length == 0);
		}

	// ---

	public
	static final void writeIntAt(final byte[] dst, final int pos, final int value)
	{
		// Writes little-endian. Through writeIntInArrayOrder, it writes only as many of the four
		// bytes as fit before the end of dst.
		ByteUtils.writeIntInArray(dst,pos,value);
		}

	// ---

	public
	static final boolean contains(final int value, final int[] values)
	{
		// Stops at the first equal value. A null or empty array gives false.
		boolean yn = false;
		if (values != null)
		{
			for (final int val : values)
			{
				yn = (val == value);
				if (yn)
					break;
				}
			}

		return yn;
		}

	// ---

	public
	static final int indexOfInt(final int[] array, final int value)
	{
		// Returns the first index holding value, or -1 for no match or a null array. For {4, 7, 7}
		// and 7 the result is 1.
		boolean yn = false;
		int idx = 0;
		if (array != null)
		{
			while ((!yn) && (idx < array.length))
			{
				yn = (array[ idx ] == value);
				if (!yn)
					{ idx++; }
				}
			}

		return yn ? idx : -1;
		}

	// ---

	@SuppressWarnings("SameParameterValue")
	public
	static final int[] loadIntArray(final Context context, final int res)
	{
		// Returns null when res is 0, when no Resources object is obtained, or when the id is not
		// found. A missing id is only logged at debug level.
		int[] result = null;
		if (res != 0)
		{
			final Resources r = AndroidUtil.getResources(context);
			if (r != null)
				try
				{
					result = r.getIntArray(res);
					}

				catch (final Resources.NotFoundException ex)
				{
					AppLog.logDebug(ArrayUtils.class,ex,true);
					}
			}

		return result;
		}

	// ---

	public
	static final int[] copyIntsFrom(final int[] a, final int from)
	{
		// The cast holds because copyFrom builds its result with the component type of a. The
		// range rules are those of copyFrom.
		return (int[])copyFrom((Object)a,from);
		}

	// ----------------------------------------------------------------------

	@SuppressWarnings("SameParameterValue")
	public
	static final void parseFloatList(final String sep, final String text, final List<Float> result)
	{
		// Adds one entry per piece between separators, so "1,2,,3" with "," adds four entries. A
		// trailing separator adds one more entry for the empty tail.
		if (Strings.isNotEmpty(text))
		{
			String s;
			int p = 0;
			while (p >= 0)
			{
				final int epp = text.indexOf(sep,p);
				// The next piece starts one character past the match, so sep is treated as one
				// character long. Setting p to -2 ends the loop after the last piece.
				if (epp >= 0)
					{ s = text.substring(p,epp); p = epp+1; }
				else
					{ s = text.substring(p); p = -2; }

				result.add(Strings.toFloatOrZero(s));
				}
			}
		}

	// ---

	public
	static final int[] parseIntArray(final String[] src)
	{
		// A null input gives an empty array, not null. Each string is converted through
		// Strings.toIntOrZero.
		final int[] res;
		if (src != null)
		{
			res = new int[src.length];
			for (int i = 0; i < res.length; i++)
				{ res[i] = Strings.toIntOrZero(src[i]); }
			}

		else
			{ res = new int[ 0 ]; }

		return res;
		}

	// ----------------------------------------------------------------------

	public
	static final Object copyFrom(final Object source, final int from)
	{
		// The result has length-from elements, so from must lie between 0 and length. Length 5 and
		// from 2 copy three elements starting at index 2. from equal to length gives an empty
		// array and skips the copy. A larger from makes Array.newInstance throw
		// NegativeArraySizeException.
		final int length = Array.getLength(source);
		final int resLn = length-from;
		final Object result = Array.newInstance(source.getClass().getComponentType(),resLn);
		final int copyCount = Math.min(length,resLn);
		if (copyCount > 0)
		{
			System.arraycopy(source,from,result,0,copyCount);
			}

		return result;
		}

	// ---

	@SuppressWarnings("SameParameterValue")
	public
	static final byte[] copyPadded(final byte[] source, final int pos, final int count)
	{
		// Returns null for a null source or for a negative pos or count. Otherwise it returns a
		// new array of exactly count bytes.
		byte[] res = null;
		if ((source != null) && (pos >= 0) && (count >= 0))
		{
			if (count == 0)
				{ res = new byte[0]; }
			else
			{
				res = new byte[count];
				// Copies what the source still holds from pos and zero-fills the rest. Length 5,
				// pos 3 and count 4 copy two bytes and set res[2] and res[3] to 0. A pos past the
				// end makes r negative, and System.arraycopy throws.
				int r = Math.min(count,source.length-pos);
				System.arraycopy(source,pos,res,0,r);
				while (r < count)
				{
					res[r] = 0; r++;
					}
				}
			}

		return res;
		}

	// ---

	public
	static final <T> List<T> toList(final T[] arr)
	{
		// Unlike toStringArray, a null input gives null here rather than an empty result.
		final List<T> result;
		if (arr != null)
		{
			result = new ArrayList<>();
			for (final T t : arr)
				{ result.add(t); }
			}

		else
			{ result = null; }

		return result;
		}

	// ---

	public
	static final <E> E[ ] asArray(final E... elements)
	{
		// Returns the varargs array itself, so a caller that passes an existing array gets that
		// very array back.
		return elements;
		}

	// ---

	public
	static final String[ ] toStringArray(final CharSequence[] values)
	{
		// Every element must be non-null, since toString is called on each one. A null input gives
		// an empty array.
		final String[ ] result;
		if (values != null)
		{
			result = new String[values.length];
			for (int i = 0; i < values.length; i++)
				{ result[i] = values[i].toString(); }
			}

		else
			{ result = new String[0]; }

		return result;
		}

	// ---

	public
	static final<E> int indexOf(E[] source, final E element)
	{
		// Compares with ==, so it finds the same object, not an equal one. Two distinct but equal
		// strings do not match.
		boolean yn = false;
		int idx = 0;
		if (source != null)
		{
			while ((!yn) && (idx < source.length))
			{
				yn = (source[idx] == element);
				if (!yn)
					{ idx++; }
				}
			}

		return yn ? idx : -1;
		}



		// ---

	/**
	 * Reverses the order of the elements in place; a null array is left alone.
	 */
	public
	static final void reverse(final Object[] array)
	{
		if (array != null)
		{
			// Swaps from both ends toward the middle. With an odd length the middle element stays
			// in place, and lengths 0 and 1 leave the array unchanged.
			for (int i = 0, j = array.length - 1; i < j; i++, j--)
			{
				final Object tmp = array[i];
				array[i] = array[j];
				array[j] = tmp;
				}
			}
		}



	}
