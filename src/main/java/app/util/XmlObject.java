package app.util;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * An object that saves itself into an XML element.
 */
public abstract class XmlObject
{
	protected XmlObject()
	{
		super();
	}

	/**
	 * Writes this object's attributes and children into parent.
	 */
	public abstract void saveXml(Document doc, Node parent);

	/**
	 * Saves the value into a new child element of parent with the given name; nothing is written
	 * for null.
	 */
	public static void writeObject(Document doc, Node parent, String name, XmlObject value)
	{
		if(value != null)
		{
			value.saveXml(doc, XmlUtils.appendElement(doc, parent, name));
		}
	}

	/**
	 * Writes a tagName element under parent holding one itemTag element for each item.
	 */
	public static void saveList(Document doc, Node parent, List<? extends XmlObject> items, String tagName, String itemTag)
	{
		final Node listNode = XmlUtils.appendElement(doc, parent, tagName);
		for(XmlObject item : items)
		{
			writeObject(doc, listNode, itemTag, item);
		}
	}
}
