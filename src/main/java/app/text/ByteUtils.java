/*
 * Bit and byte helpers that mask signed bytes to 0..255, shift bytes, ints and longs, read int and
 * byte tables by an unsigned byte index, and write 32-bit ints into byte arrays in either byte
 * order. ArrayUtils relies on unsignedShiftLeft for its int readers. In turn,
 * ArrayUtils.getIntOrZero and ArrayUtils.getByte back the unsigned-index readers here. The array
 * writer clamps to the space left in the array and logs through AppLog when nothing fits.
 */
package app.text;

import app.util.AppLog;

/**
 * <p>Enthält Funktionen, welche auf Bit und Byte Ebene arbeiten.</p>
 *
 *
 */
public final class ByteUtils
{
	// ---

	public
	static final int unsignedValue(final byte b)
	{
		// Masks off sign extension, so (byte)-1 becomes 255 instead of -1.
		return ((int)b) & 255;
		}

	// ---

	public
	static final int unsignedShiftLeft(final byte b, final int pos)
	{
		// The mask is applied before the shift, so (byte)0x80 shifted by 24 gives 0x80000000 and
		// no sign bits spill into higher bits.
		return ((int)b & 255) << pos;
		}

	// ---

	public
	static final byte bitReverse(final byte b)
	{
		byte result = 0;
		for (byte i = 7; i >= 0; i--)
			{ result += (1 << i) ^ ((b & (byte)(1 << i))); }

		return result;
		}

	// ---

	public
	static final byte shiftLeftByte(final byte b, final int pos)
	{
		// The cast keeps only the low eight bits, so 0x41 shifted by 2 gives 0x04.
		return (byte)(b << pos);
		}

	// ---

	// clears the sign bits shifted in by the arithmetic shift
	@SuppressWarnings("SameParameterValue")
	public
	static final byte shiftRightByte(final byte b, final int pos)
	{
		byte result = (byte)(b >> pos);
		if (b < 0)
		{
			// Worked example for b = 0x80 and pos = 2. b >> 2 is 0xE0, offset is 6, and complement
			// sets bits 6 and 7 (0xC0). Subtracting complement leaves 0x20, the logical shift
			// result.
			byte offset = (byte)(8-pos);
			if (offset < 0)
				{ offset = 0; }

			byte complement = 0;
			for (byte i = 0; i < pos; i++)
				{ complement |= (1 << (i+offset)); }

			result -= complement;
			}

		return result;
		}

	// ---

	@SuppressWarnings("SameParameterValue")
	public
	static final int shiftRight(final int i, final int pos)
	{
		// >>> shifts in zeros, so -1 shifted by 28 gives 15.
		return i >>> pos;
		}

	// ---

	public
	static final int shiftLeft(final int i, final int pos)
	{
		return (i << pos);
		}

	// ----------------------------------------------------------------------

	// clears the sign bits shifted in by the arithmetic shift
	@SuppressWarnings("SameParameterValue")
	public
	static final long shiftRightLogicalLong(final long x, int n)
	{
		long result = x >> n;
		if (x < 0)
		{
			// The same method as shiftRightByte, on 64 bits. For x = -1 and n = 4, complement
			// holds bits 60 to 63, and the result is 0x0FFFFFFFFFFFFFFF, equal to x >>> 4.
			byte offset = (byte)(64-n);
			if (offset < 0)
				{ offset = 0; }

			long complement = 0;
			for (byte i = 0; i < n; i++)
				{ complement |= (1L << (i+offset)); }

			result -= complement;
			}

		return result;
		}

	// ---

	public
	static final long shiftLeftLong(final long x, final int n)
	{
		return x << n;
		}

	// ----------------------------------------------------------------------

	public
	static final int getIntAtUnsigned(final int[] b, final byte pos)
	{
		// pos is read as 0 to 255, so (byte)-1 selects index 255. An index past the end gives 0.
		return ArrayUtils.getIntOrZero(b,toUnsignedByte(pos));
		}

	// ---

	public
	static final byte getByteAtUnsigned(final byte[] b, final byte pos)
	{
		return ArrayUtils.getByte(b,toUnsignedByte(pos));
		}

	// ---

	public
	static final int toUnsignedByte(final byte b)
	{
		return b & 255;
		}

	// ---

	public
	static final void writeIntLE(final byte[] dst, final int dstPos, final int value)
	{
		// Little-endian with no checks, so 0x11223344 becomes the bytes 44 33 22 11. dstPos+3 must
		// lie inside dst.
		dst[dstPos+0] = (byte)value;
		dst[dstPos+1] = (byte)(value >>> 8);
		dst[dstPos+2] = (byte)(value >>> 0x10);
		dst[dstPos+3] = (byte)(value >>> 0x18);
		}

	// ---

	public
	static final void writeIntInArray(final byte[] dst, final int pos, final int v)
	{
		writeIntInArrayOrder(dst,pos,v,false);
	    }

	// ---

	public
	static final void writeIntInArrayOrder(final byte[] dst, int pos, final int v, final boolean reverse)
	{
		if (dst != null)
		{
			// l is one less than the number of bytes that fit. Length 6 and pos 4 give l = 1, so
			// only two bytes are written. pos must not be negative.
			int l = Math.min(4,dst.length-pos)-1;
			if (l >= 0)
			{
				int offset = 0;
				if (reverse)
					while (offset <= l)
					{
						// offset is raised before use, giving shifts of 24, 16, 8 and 0. This
						// branch writes the high byte first, so a clamped write keeps only the
						// high bytes.
						dst[ pos++ ] = (byte) (shiftRight(v, 32-((++offset) * 8)));
						}

				else
					while (offset <= l)
					{
						// Shifts of 0, 8, 16 and 24 write the low byte first, so a clamped write
						// keeps only the low bytes.
						dst[ pos++ ] = (byte) (shiftRight(v, ((offset++) * 8)));
						}
				}

			else if (AppLog.enabled)
				{ AppLog.logError(ByteUtils.class,"writeIntInArray: array is invalid: ln: "+dst.length+", pos: "+pos+", val: "+v+"rev: "+reverse); }
			}

		else if (AppLog.enabled)
			{ AppLog.logError(ByteUtils.class,"writeIntInArray: array is null:pos: "+pos+", val: "+v+"rev: "+reverse); }
		}

	}
