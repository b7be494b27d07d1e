package app.api.response;

import app.util.crypto.AesEncryptor;

/**
 * Shared settings of the API requests.
 */
final class ApiDefaults
{
	/**
	 * Encrypts a request's document: AES-256, CBC, PKCS7 padding with the request's IV, Base64
	 * out.
	 */
	static final AesEncryptor DEFAULT_LOGGER = createCipher();

	private ApiDefaults()
	{
	}

	private static AesEncryptor createCipher()
	{
		final AesEncryptor cipher = new AesEncryptor();
		cipher.setCipherMode( AesEncryptor.CipherMode.cmCBC );
		cipher.setKeySize( AesEncryptor.KeySize.ks256 );
		cipher.setPadding( AesEncryptor.Padding.pmPKCS7 );
		cipher.setIvEnabled( true );
		cipher.setBase64Output( true );
		return cipher;
	}
}
