/*
 * Checks `CodeNumbers.decodeCodeNumber` on `ChecksumCodec` text of a kind code followed by a
 * serial number. Valid text decodes to kind 35 and serial "202100042". Changing one character, or
 * encoding non-numeric text, makes the decode return null.
 */
package app.device.dkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * A device's code number: ChecksumCodec text of its kind code and serial number.
 */
public class CodeNumbersTest {

	@Test
	public void decodesKindAndSerial() {
		// "35202100042" splits into the kind 35 and the serial "202100042".
		final CodeNumbers.DeviceKindVersion dkv = CodeNumbers.decodeCodeNumber(ChecksumCodec.encodeWithBuffer("35202100042", true, 20));
		assertEquals(35, dkv.getKindVersion());
		assertEquals("202100042", dkv.getSerialNumber());
	}

	@Test
	public void refusesAWrongCode() {
		final String code = ChecksumCodec.encodeWithBuffer("35202100042", false, 20);
		final char c = code.charAt(3);
		// Character 3 is swapped for '7', or for '8' if it already was '7', so the text always
		// differs from the valid code.
		assertNull(CodeNumbers.decodeCodeNumber(code.substring(0, 3) + (c == '7' ? '8' : '7') + code.substring(4)));
		assertNull(CodeNumbers.decodeCodeNumber(ChecksumCodec.encodeWithBuffer("SAFE42", false, 20)));
	}
}
