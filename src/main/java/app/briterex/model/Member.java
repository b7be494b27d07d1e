package app.briterex.model;

import android.content.Context;
import android.os.Parcel;

import app.report.loader.cache.entry.UserRole;
import app.resources.StringIds;
import app.text.Strings;
import app.util.ParcelHelper;
import app.util.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * A member of the bonus programme, as the account's "qru" element tells it: id, name (fna, sna),
 * form of address (frm m|f), company (com), points (pts), role (rol) and addresses (adr).
 */
public final class Member {

	public static final class Name {
		private final String first;
		private final String last;

		Name(String first, String last) {
			this.first = first;
			this.last = last;
		}

		public String getFirst() {
			return first;
		}

		public String getLast() {
			return last;
		}
	}

	private final String id;
	private final Name name;
	private final String form;
	private final String company;
	private final int points;
	private final UserRole role = new UserRole();
	private final List<Address> addresses = new ArrayList<>();

	private Member(Node node) {
		id = XmlUtils.getAttribute(node, "id");
		name = new Name(XmlUtils.getAttribute(node, "fna"), XmlUtils.getAttribute(node, "sna"));
		form = XmlUtils.getAttribute(node, "frm");
		company = XmlUtils.getAttribute(node, "com");
		points = XmlUtils.getInt(node, "pts", 0);
		role.setRole(XmlUtils.getAttribute(node, "rol"));
		for (Node child : XmlUtils.getAllChildren(node, "adr"))
			addresses.add(new Address(child));
	}

	/**
	 * @return the member of the node, null when the node names none (no id)
	 */
	public static Member read(Node node) {
		return Strings.isNotEmpty(XmlUtils.getAttribute(node, "id")) ? new Member(node) : null;
	}

	private Member(Parcel in) {
		id = ParcelHelper.readString(in);
		name = new Name(ParcelHelper.readString(in), ParcelHelper.readString(in));
		form = ParcelHelper.readString(in);
		company = ParcelHelper.readString(in);
		points = ParcelHelper.readInt(in);
		role.setRole(ParcelHelper.readString(in));
		for (int count = ParcelHelper.readInt(in); count > 0; count--)
			addresses.add(new Address(in));
	}

	/**
	 * @return the member that {@link #writeTo(Parcel)} wrote
	 */
	public static Member read(Parcel in) {
		return new Member(in);
	}

	public void writeTo(Parcel dest) {
		ParcelHelper.writeString(dest, id);
		ParcelHelper.writeString(dest, name.first);
		ParcelHelper.writeString(dest, name.last);
		ParcelHelper.writeString(dest, form);
		ParcelHelper.writeString(dest, company);
		ParcelHelper.writeInt(dest, points);
		ParcelHelper.writeString(dest, role.getRole());
		ParcelHelper.writeInt(dest, addresses.size());
		for (Address address : addresses)
			address.writeTo(dest);
	}

	public String getId() {
		return id;
	}

	public Name getName() {
		return name;
	}

	public Address firstAddress() {
		return addresses.isEmpty() ? null : addresses.get(0);
	}

	public boolean isAdministrator(Context context) {
		return role.isAdministrator(context);
	}

	public String getPointsText() {
		return String.valueOf(points);
	}

	/**
	 * @return form of address and name, company, street, zip and city; on one line (comma
	 * separated) or on several
	 */
	public String formatAddress(Context context, boolean singleLine) {
		final String salutation = "f".equals(form) ? Strings.stringOrEmpty(context, StringIds.config_briterex_string_registration_address_form_female)
			: "m".equals(form) ? Strings.stringOrEmpty(context, StringIds.config_briterex_string_registration_address_form_male) : null;
		final Address address = firstAddress();
		return Strings.joinWith(singleLine ? ", " : "\n", Strings.joinWith(" ", salutation, name.first, name.last), company,
			address == null ? null : address.street, address == null ? null : Strings.joinWith(" ", address.zip, address.city));
	}
}
