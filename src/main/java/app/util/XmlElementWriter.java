package app.util;

import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Writes objects as child elements.
 */
public final class XmlElementWriter
{
	private XmlElementWriter()
	{
	}

	/**
	 * Writes the value into a new child element of node with the given name; nothing is written
	 * for null.
	 */
	public static void writeElement(Document doc, Node node, String name, XmlSerializable value)
	{
		if(value != null)
		{
			value.writeXml(doc, XmlUtils.appendElement(doc, node, name));
		}
	}
}
