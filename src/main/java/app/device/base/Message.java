/*
 * Reads a message node's value, headline and type field. A missing value stays null, while a
 * missing headline becomes empty text.
 */
package app.device.base;

import app.report.loader.SyrXmlUtils;

import org.w3c.dom.Node;

public abstract class Message {

	// The loaded data
	protected final String value;
	protected final String headline;

	protected Message(final Node node) {
		super();
		// Parse the message
		value = SyrXmlUtils.readStringOrDefault(node, "v", null);
		headline = SyrXmlUtils.readStringOrDefault(node, "hl", "");
		SyrXmlUtils.readInt(node, "mtid", 0);
	}
}
