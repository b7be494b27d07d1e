package app.device.dkv;

import app.text.Strings;

/**
 * The code number printed on a device: ChecksumCodec text of the device kind code (two digits)
 * followed by the serial number.
 */
final class CodeNumbers {

	private CodeNumbers() {
	}

	static final class DeviceKindVersion {
		private final int kindVersion;
		private final String serialNumber;

		private DeviceKindVersion(final int kindVersion, final String serialNumber) {
			this.kindVersion = kindVersion;
			this.serialNumber = serialNumber;
		}

		final int getKindVersion() {
			return kindVersion;
		}

		final String getSerialNumber() {
			return serialNumber;
		}

		@Override
		public final String toString() {
			return "DKV: " + kindVersion + ", SN: " + serialNumber;
		}
	}

	/**
	 * Null when the code fails its checksum or holds no kind code and serial number.
	 */
	static final DeviceKindVersion decodeCodeNumber(final String code) {
		final String text = ChecksumCodec.decodeSafely(code);
		if (text == null || text.length() < 3 || !Character.isDigit(text.charAt(0)) || !Character.isDigit(text.charAt(1)))
			return null;
		return new DeviceKindVersion(Strings.toIntOrZero(text.substring(0, 2)), text.substring(2));
	}
}
