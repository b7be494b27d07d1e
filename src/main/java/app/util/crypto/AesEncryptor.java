package app.util.crypto;

import android.content.Context;
import android.util.Base64;

import app.text.Strings;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of bytes and texts. Encrypted data can be Base64 encoded on the way out and
 * decoded on the way in. With the IV enabled the given IV is used, else an IV of zero bytes.
 */
public final class AesEncryptor
{
	private static final int BLOCK_SIZE = 16;

	public enum CipherMode
	{
		cmCBC
	}

	public enum KeySize
	{
		ks256(32);

		private final int bytes;

		KeySize(int bytes)
		{
			this.bytes = bytes;
		}
	}

	public enum Padding
	{
		/**
		 * Filled up with zero bytes; trailing zero bytes are dropped on decryption.
		 */
		pmZeros,
		pmPKCS7
	}

	private CipherMode cipherMode = CipherMode.cmCBC;
	private KeySize keySize = KeySize.ks256;
	private Padding padding = Padding.pmPKCS7;
	private boolean ivEnabled = false;
	private boolean base64Input = false;
	private boolean base64Output = false;

	public AesEncryptor()
	{
		super();
	}

	public final void setCipherMode(CipherMode value)
	{
		cipherMode = value;
	}

	public final void setKeySize(KeySize value)
	{
		keySize = value;
	}

	public final void setPadding(Padding value)
	{
		padding = value;
	}

	public final void setIvEnabled(boolean value)
	{
		ivEnabled = value;
	}

	/**
	 * @param value true when the data to decrypt is Base64 text
	 */
	public final void setBase64Input(boolean value)
	{
		base64Input = value;
	}

	/**
	 * @param value true when encrypted data is returned as Base64 text
	 */
	public final void setBase64Output(boolean value)
	{
		base64Output = value;
	}

	/**
	 * Encrypts with this encryptor's mode, key size and padding.
	 *
	 * @return null for null data or when it cannot be encrypted
	 */
	public final byte[] encrypt(byte[] data, byte[] key, byte[] iv)
	{
		return encrypt(data, key, iv, cipherMode, keySize, padding);
	}

	/**
	 * Decrypts with this encryptor's mode, key size and padding.
	 *
	 * @return null for null data or when it cannot be decrypted
	 */
	public final byte[] decrypt(byte[] data, byte[] key, byte[] iv)
	{
		return decrypt(data, key, iv, cipherMode, keySize, padding);
	}

	private byte[] encrypt(byte[] data, byte[] key, byte[] iv, CipherMode mode, KeySize size, Padding pad)
	{
		if(data == null)
		{
			return null;
		}
		try
		{
			byte[] input = data;
			if(pad == Padding.pmZeros)
			{
				final int length = ((data.length + BLOCK_SIZE - 1) / BLOCK_SIZE) * BLOCK_SIZE;
				input = Arrays.copyOf(data, length);
			}
			final byte[] result = newCipher(Cipher.ENCRYPT_MODE, key, iv, mode, size, pad).doFinal(input);
			return base64Output ? Base64.encode(result, Base64.NO_WRAP) : result;
		}
		catch(GeneralSecurityException | IllegalArgumentException e)
		{
			return null;
		}
	}

	private byte[] decrypt(byte[] data, byte[] key, byte[] iv, CipherMode mode, KeySize size, Padding pad)
	{
		if(data == null)
		{
			return null;
		}
		try
		{
			final byte[] input = base64Input ? Base64.decode(data, Base64.NO_WRAP) : data;
			final byte[] result = newCipher(Cipher.DECRYPT_MODE, key, iv, mode, size, pad).doFinal(input);
			if(pad == Padding.pmZeros)
			{
				int length = result.length;
				while((length > 0) && (result[length - 1] == 0))
				{
					length--;
				}
				return Arrays.copyOf(result, length);
			}
			return result;
		}
		catch(GeneralSecurityException | IllegalArgumentException e)
		{
			return null;
		}
	}

	private Cipher newCipher(int opMode, byte[] key, byte[] iv, CipherMode mode, KeySize size, Padding pad) throws GeneralSecurityException
	{
		// cmCBC is the only mode
		final Cipher cipher = Cipher.getInstance((pad == Padding.pmPKCS7) ? "AES/CBC/PKCS5Padding" : "AES/CBC/NoPadding");
		cipher.init(opMode, new SecretKeySpec(key, 0, size.bytes, "AES"), new IvParameterSpec(ivEnabled ? iv : new byte[BLOCK_SIZE]));
		return cipher;
	}

	/**
	 * Key and IV of one use, given as Base64 string resources with built-in values for empty
	 * resources, and the mode, key size and padding they are used with.
	 */
	public static final class CryptoConfig
	{
		private final CipherMode cipherMode;
		private final KeySize keySize;
		private final Padding padding;
		private final String defaultPassword;
		private final String defaultVector;
		private final int passwordResId;
		private final int vectorResId;

		public CryptoConfig(CipherMode cipherMode, KeySize keySize, Padding padding, String defaultPassword, String defaultVector, int passwordResId, int vectorResId)
		{
			this.cipherMode = cipherMode;
			this.keySize = keySize;
			this.padding = padding;
			this.defaultPassword = defaultPassword;
			this.defaultVector = defaultVector;
			this.passwordResId = passwordResId;
			this.vectorResId = vectorResId;
		}

		private static String resourceOr(Context context, int resId, String defaultValue)
		{
			final String value = Strings.stringOrEmpty(context, resId);
			return Strings.isNotEmpty(value) ? value : defaultValue;
		}

		/**
		 * @return the Base64 key
		 */
		public final String getPassword(Context context)
		{
			return resourceOr(context, passwordResId, defaultPassword);
		}

		/**
		 * @return the Base64 IV
		 */
		public final String getVector(Context context)
		{
			return resourceOr(context, vectorResId, defaultVector);
		}

		public final byte[] getKey(Context context)
		{
			return Base64.decode(getPassword(context), Base64.NO_WRAP);
		}

		public final byte[] getIv(Context context)
		{
			return Base64.decode(getVector(context), Base64.NO_WRAP);
		}

		/**
		 * Encrypts the text's UTF-8 bytes with this config's key, IV, mode, key size and padding
		 * and the cipher's IV and Base64 settings.
		 *
		 * @return null for a null text or when it cannot be encrypted
		 */
		public final String encrypt(Context context, AesEncryptor cipher, String value)
		{
			if(value == null)
			{
				return null;
			}
			final byte[] result = cipher.encrypt(value.getBytes(StandardCharsets.UTF_8), getKey(context), getIv(context), cipherMode, keySize, padding);
			return (result != null) ? new String(result, StandardCharsets.ISO_8859_1) : null;
		}

		/**
		 * Reverses {@link #encrypt}.
		 *
		 * @return null for a null text or when it cannot be decrypted
		 */
		public final String decrypt(Context context, AesEncryptor cipher, String value)
		{
			if(value == null)
			{
				return null;
			}
			final byte[] result = cipher.decrypt(value.getBytes(StandardCharsets.ISO_8859_1), getKey(context), getIv(context), cipherMode, keySize, padding);
			return (result != null) ? new String(result, StandardCharsets.UTF_8) : null;
		}
	}
}
