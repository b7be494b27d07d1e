package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stream helpers that report failures to the log instead of throwing.
 */
public final class IoUtils
{
	private IoUtils()
	{
	}

	/**
	 * Closes c unless it is null; a failure to close is logged.
	 */
	public static final void closeQuietly(final Closeable c)
	{
		if (c == null)
			return;
		try
		{
			c.close();
		}
		catch (IOException e)
		{
			AppLog.logDebug(IoUtils.class, e);
		}
	}

	/**
	 * Writes content to out, nothing for null content.
	 *
	 * @return false when writing failed
	 */
	public static final boolean writeBytes(final OutputStream out, final byte[] content)
	{
		if (content == null)
			return true;
		try
		{
			out.write(content);
			return true;
		}
		catch (IOException e)
		{
			AppLog.logDebug(IoUtils.class, e);
			return false;
		}
	}
}
