package app.util;

import java.util.BitSet;

/**
 * BitSet helpers for selections of list indexes.
 */
public final class BitSetUtil
{
	private BitSetUtil()
	{
	}

	/**
	 * True when a bit in from..to-1 is set.
	 */
	public static final boolean hasBitsInRange(final BitSet bits, final int from, final int to)
	{
		final int first = bits.nextSetBit(from);
		return first >= 0 && first < to;
	}

	/**
	 * True when a bit at from or above is set.
	 */
	public static final boolean hasBitsFrom(final BitSet bits, final int from)
	{
		return bits.nextSetBit(from) >= 0;
	}

	/**
	 * Sets the bit of each index.
	 */
	public static final void setBits(final BitSet bits, final int[] indexes)
	{
		for (int index : indexes)
			bits.set(index);
	}

	/**
	 * Makes dst hold the bits of src; a null src clears dst.
	 */
	public static final void copyBits(final BitSet dst, final BitSet src)
	{
		dst.clear();
		if (src != null)
			dst.or(src);
	}

	/**
	 * True when both hold the same bits; with nullIsEmpty a null other matches an empty bits.
	 */
	public static final boolean matchesBits(final BitSet bits, final BitSet other, final boolean nullIsEmpty)
	{
		return other == null ? nullIsEmpty && bits.isEmpty() : bits.equals(other);
	}

	/**
	 * The indexes of the set bits, rising.
	 */
	public static final int[] toIntArray(final BitSet bits)
	{
		return bits.stream().toArray();
	}
}
