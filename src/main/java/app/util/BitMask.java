/*
 * Int bit mask tests: hasAllFlags needs every given bit set, so flags 0 always passes, while
 * hasFlag needs at least one.
 */
package app.util;

/**
 * Utils for working with bit masks.
 */
public final class BitMask {

    public static final boolean hasAllFlags(final int bitMask, final int flags) {

        return (bitMask & flags) == flags;
    }

    public static final boolean hasFlag(final int bitMask, final int flag) {

        return (bitMask & flag) != 0;
    }
}
