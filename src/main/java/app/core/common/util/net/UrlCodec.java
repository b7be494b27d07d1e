package app.core.common.util.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding of values.
 */
public final class UrlCodec
{
	private UrlCodec()
	{
	}

	/**
	 * How a space is encoded.
	 */
	public enum SpaceMode
	{
		/**
		 * A space becomes "%20" (not "+"), as a URL path needs.
		 */
		SPACE_AS_P20;

		/**
		 * UTF-8 URL encoding of the value.
		 */
		public final String encode(String value) throws UnsupportedEncodingException
		{
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		}
	}
}
