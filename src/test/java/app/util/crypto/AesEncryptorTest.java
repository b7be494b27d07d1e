/*
 * Round-trips data through AesEncryptor set up for CBC with 256-bit keys, an IV and Base64 on both
 * sides. The first test encrypts and decrypts bytes directly with a CryptoConfig's key and IV. The
 * second shows that CryptoConfig.encrypt and decrypt apply the config's own padding. The third
 * checks that zero padding is removed again. The expected lengths follow from the padding rule and
 * from Base64's four characters for every started group of three bytes.
 */
package app.util.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.StringIds;

@RunWith(RobolectricTestRunner.class)
public class AesEncryptorTest {

	/**
	 * Builds a fresh encryptor for each test. encrypt returns Base64 text as bytes, and decrypt
	 * expects that text back. Only the padding differs between tests.
	 */
	private static AesEncryptor cipher(AesEncryptor.Padding padding) {
		AesEncryptor cipher = new AesEncryptor();
		cipher.setCipherMode(AesEncryptor.CipherMode.cmCBC);
		cipher.setKeySize(AesEncryptor.KeySize.ks256);
		cipher.setPadding(padding);
		cipher.setIvEnabled(true);
		cipher.setBase64Input(true);
		cipher.setBase64Output(true);
		return cipher;
	}

	/**
	 * The two ids come from StringIds and are resolved through the Context that is later passed to
	 * getKey, getIv, encrypt and decrypt. The mode, key size and PKCS7 padding are fixed here.
	 */
	private static AesEncryptor.CryptoConfig config(int passwordId, int vectorId) {
		return new AesEncryptor.CryptoConfig(AesEncryptor.CipherMode.cmCBC, AesEncryptor.KeySize.ks256,
				AesEncryptor.Padding.pmPKCS7, "", "", passwordId, vectorId);
	}

	@Test
	public void loginFileRoundTrip() {
		// the settings of LoginData's file encryption
		Context context = RuntimeEnvironment.getApplication();
		AesEncryptor cipher = cipher(AesEncryptor.Padding.pmPKCS7);
		AesEncryptor.CryptoConfig file = config(StringIds.cs_tools_string_csapi_login_file_crypt_password,
				StringIds.cs_tools_string_csapi_login_file_crypt_vector);
		byte[] plain = "<d><ld ln=\"anna\"/></d>".getBytes(StandardCharsets.UTF_8);

		// Key and IV are read once per call, so encryption and decryption must get the same pair
		// for the bytes to come back.
		byte[] encrypted = cipher.encrypt(plain, file.getKey(context), file.getIv(context));
		// 22 bytes become two blocks, written as 44 Base64 characters
		assertEquals(44, encrypted.length);
		// 32 bytes give ceil(32/3) = 11 Base64 groups, or 44 characters, so the output holds only
		// the cipher blocks and no IV.
		assertArrayEquals(plain, cipher.decrypt(encrypted, file.getKey(context), file.getIv(context)));
	}

	@Test
	public void requestValuesUseTheConfigsPadding() {
		// SyrXmlUtils' cipher pads with zeros, the API's config with PKCS7
		Context context = RuntimeEnvironment.getApplication();
		AesEncryptor cipher = cipher(AesEncryptor.Padding.pmZeros);
		AesEncryptor.CryptoConfig api = config(StringIds.config_syr_string_connect_csapi_crypt_password,
				StringIds.config_syr_string_connect_csapi_crypt_vector);

		// The cipher passed in is set to zero padding, yet the length below shows PKCS7 was used.
		// The config's padding therefore takes precedence over the cipher's own.
		String encrypted = api.encrypt(context, cipher, "0123456789abcdef");
		// PKCS7 adds a whole block to 16 bytes: 32 bytes, 44 characters (zero padding gives 24)
		assertEquals(44, encrypted.length());
		assertEquals("0123456789abcdef", api.decrypt(context, cipher, encrypted));
	}

	@Test
	public void zeroPaddingIsDroppedOnDecryption() {
		AesEncryptor cipher = cipher(AesEncryptor.Padding.pmZeros);
		byte[] key = new byte[32];
		byte[] iv = new byte[16];
		key[0] = 7;
		// The 3 plain bytes are zero-padded to one 16-byte block. That block is 5 full Base64
		// groups plus 1 leftover byte, which makes 6 groups.
		byte[] encrypted = cipher.encrypt("abc".getBytes(StandardCharsets.UTF_8), key, iv);
		// one block, 24 Base64 characters
		assertEquals(24, encrypted.length);
		// The trailing zero bytes of the block are removed, so exactly "abc" returns.
		assertEquals("abc", new String(cipher.decrypt(encrypted, key, iv), StandardCharsets.UTF_8));
	}
}
