/*
 * Holds one member address, read from an XML node's attributes or back from a Parcel. The Parcel
 * constructor reads street, zip, city and status in the order writeTo writes them, so the two must
 * change together.
 */
package app.briterex.model;

import android.os.Parcel;

import app.util.ParcelHelper;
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
		// A missing or false "act" attribute gives pending; only a true value gives active.
		status = XmlUtils.getBoolean(node, "act", false) ? Status.active : Status.pending;
	}

	Address(Parcel in) {
		street = ParcelHelper.readString(in);
		zip = ParcelHelper.readString(in);
		city = ParcelHelper.readString(in);
		// Pending is the fallback readEnum is given here.
		status = ParcelHelper.readEnum(in, Status.pending);
	}

	void writeTo(Parcel dest) {
		ParcelHelper.writeString(dest, street);
		ParcelHelper.writeString(dest, zip);
		ParcelHelper.writeString(dest, city);
		ParcelHelper.writeEnum(dest, status);
	}

	public Status getStatus() {
		return status;
	}
}
