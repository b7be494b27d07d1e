package app.util;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds a parser and the index of the attribute to read from it; -1 reads the parser's text.
 */
public final class ParserHolder<P extends XmlPullParser>
{
	private final P parser;
	private int index = -1;

	public ParserHolder(P parser)
	{
		this.parser = parser;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final String getValue()
	{
		return (index >= 0) ? parser.getAttributeValue(index) : parser.getText();
	}
}
