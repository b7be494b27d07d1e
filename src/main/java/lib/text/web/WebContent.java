package lib.text.web;

import app.text.EnumSets;

/**
 * What a web page shows: the page at a URL, or HTML text given as it is. The id travels in intents.
 */
public enum WebContent
{
	webUrl,
	webHtml;

	public static final WebContent fromId(int id)
	{
		return EnumSets.fromOrdinal(values(), id);
	}

	public final int id()
	{
		return this.ordinal();
	}
}
