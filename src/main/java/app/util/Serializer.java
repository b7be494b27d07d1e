package app.util;

import org.w3c.dom.Node;

/**
 * Turns an XmlObject into the text of an XML document, and such a text back into its root node.
 */
public final class Serializer {

	private Serializer() {
	}

	public static String serialize(XmlObject value) {
		final XmlUtils.XmlDocument xml = XmlUtils.createDocumentWithRoot("o");
		value.saveXml(xml.getDocument(), xml.getRoot());
		return XmlUtils.nodeToString(xml.getDocument(), false);
	}

	/**
	 * @return the root node, null for a null or broken text
	 */
	public static Node deserialize(String text) {
		return text == null ? null : XmlUtils.getRootNode(XmlUtils.parseString(text));
	}
}
