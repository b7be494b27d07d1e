package app.util.enums;

/**
 * An enum constant that carries its own int code, the value stored and sent for it.
 */
public interface EnumCodable {

	int getCode();

	/**
	 * Finds constants by code.
	 */
	final class EnumLookup {

		private EnumLookup() {
		}

		/**
		 * @return the first of values with the code, null when none has it
		 */
		public static final <E extends EnumCodable> E byCode(final E[] values, final int code) {
			for (E value : values) {
				if (value.getCode() == code)
					return value;
			}
			return null;
		}
	}
}
