package app.briterex.model;

import app.util.XmlUtils;

import org.w3c.dom.Node;

/**
 * An address of a bonus member (element "adr": str, zip, cty, act).
 */
public final class Address {

	/** Whether the programme accepts the address (its company) yet. */
	public enum Status {
		pending,
		active;

		public boolean isActive() {
			return this == active;
		}
	}

	final String street;
	final String zip;
	final String city;
	private final Status status;

	Address(Node node) {
		street = XmlUtils.getAttribute(node, "str");
		zip = XmlUtils.getAttribute(node, "zip");
		city = XmlUtils.getAttribute(node, "cty");
		status = XmlUtils.getBoolean(node, "act", false) ? Status.active : Status.pending;
	}

	public Status getStatus() {
		return status;
	}
}
