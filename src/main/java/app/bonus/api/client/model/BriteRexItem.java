package app.bonus.api.client.model;

import app.util.XmlObject;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A code the bonus API made: its id and its image (a PNG, Base64).
 */
public final class BriteRexItem extends XmlObject {

	private final String id;
	private final String code;

	private BriteRexItem(String id, String code) {
		this.id = id;
		this.code = code;
	}

	/**
	 * @return the item of the node's attributes "id" and "c", null without a code
	 */
	public static BriteRexItem read(Node node) {
		final String code = XmlUtils.getAttribute(node, "c");
		return code == null ? null : new BriteRexItem(XmlUtils.getAttribute(node, "id"), code);
	}

	public String getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	@Override
	public void saveXml(Document doc, Node parent) {
		XmlUtils.setAttribute(doc, parent, "id", id);
		XmlUtils.setAttribute(doc, parent, "c", code);
	}
}
