package app.util.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * An object that writes itself into an XML element.
 */
public interface XmlSerializable
{
	/**
	 * Writes this object's attributes and children into node.
	 */
	void writeXml(Document doc, Node node);
}
