package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Images sent as text.
 */
public final class BitmapUtil
{
	private BitmapUtil()
	{
	}

	/**
	 * Decodes an image given as Base64 text (base64 set) or as raw bytes in ISO-8859-1 text.
	 *
	 * @return null for null or data that is no image
	 */
	public static final Bitmap decode(final String data, final boolean base64)
	{
		if (data == null)
			return null;
		try
		{
			final byte[] bytes = base64 ? Base64.decode(data, Base64.DEFAULT) : data.getBytes(StandardCharsets.ISO_8859_1);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}
		catch (IllegalArgumentException e)
		{
			AppLog.logDebug(BitmapUtil.class, e);
			return null;
		}
	}
}
