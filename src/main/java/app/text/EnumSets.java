package app.text;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Helpers for enums whose ordinal serves as code, and for sets of constants.
 */
public final class EnumSets {

	private EnumSets() {
	}


	/**
	 * The ordinal of value; 0 for null.
	 */
	public static final int toOrdinal(final Enum<?> value) {
		return value == null ? 0 : value.ordinal();
	}


	/**
	 * The constant at ordinal; the first constant when ordinal is out of range.
	 */
	public static final <E extends Enum<E>> E fromOrdinal(final E[] values, final int ordinal) {
		return ordinal >= 0 && ordinal < values.length ? values[ordinal] : values[0];
	}


	/**
	 * value, or the first constant for null.
	 */
	public static final <E extends Enum<E>> E orFirst(final E[] values, final E value) {
		return value != null ? value : values[0];
	}


	/**
	 * True when set holds value.
	 */
	@SafeVarargs
	public static final <E extends Enum<E>> boolean contains(final E value, final E... set) {
		for (E item : set) {
			if (item == value)
				return true;
		}
		return false;
	}


	/**
	 * A modifiable EnumSet of the array's constants, empty for an empty array.
	 */
	public static final <E extends Enum<E>> EnumSet<E> fromArray(final E[] values) {
		@SuppressWarnings("unchecked")
		final EnumSet<E> result = EnumSet.noneOf((Class<E>) values.getClass().getComponentType());
		result.addAll(Arrays.asList(values));
		return result;
	}


	/**
	 * Throws when values are not in declaration order (strictly rising ordinals).
	 */
	public static final void validate(final Enum<?>[] values) {
		for (int i = 1; i < values.length; i++) {
			if (values[i].ordinal() <= values[i - 1].ordinal())
				throw new IllegalStateException("Not in declaration order: " + values[i]);
		}
	}
}
