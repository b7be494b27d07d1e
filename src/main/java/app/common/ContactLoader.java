package app.common;

import android.content.Context;

import app.resources.StringIds;
import app.util.FileUtil;
import app.util.NodeBase;
import app.util.XmlPullReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a contact list from a raw plist resource: an array of dicts, one per person (or, for an
 * imprint, per company), with the string keys name, subtitle, phone, mobile, fax, mail, web,
 * address and text. Each dict gives a head row, one row per known key in the order of the dict,
 * and, unless filtered, an extra row of the added kind.
 */
public final class ContactLoader implements XmlPullReader.PullReaderCallback {

	/**
	 * The kind of a row.
	 */
	public enum ContactType {
		ctPerson, ctCompany, ctPhone, ctMail, ctWeb, ctText, ctAddContact
	}

	/**
	 * A kind of row the loader leaves out or adds to each person.
	 */
	public enum ContactFilter {
		cctNothing(null), cctAddContact(ContactType.ctAddContact);

		private final ContactType type;

		ContactFilter(ContactType type) {
			this.type = type;
		}
	}

	/**
	 * One row: a head row holds the name and subtitle, the others a label and their value. An
	 * add-contact row holds the person's name as value, with the first phone and mail.
	 */
	public static final class Contact {

		private final ContactType type;
		private final String title;
		private final String value;
		private final String phone;
		private final String mail;

		Contact(ContactType type, String title, String value, String phone, String mail) {
			this.type = type;
			this.title = title;
			this.value = value;
			this.phone = phone;
			this.mail = mail;
		}

		public final ContactType getType() {
			return type;
		}

		public final String getTitle() {
			return title;
		}

		public final String getValue() {
			return value;
		}

		public final String getPhone() {
			return phone;
		}

		public final String getMail() {
			return mail;
		}
	}

	public static final class ContactResult {

		private final List<Contact> contacts;

		ContactResult(List<Contact> contacts) {
			this.contacts = contacts;
		}

		public final List<Contact> getContacts() {
			return contacts;
		}
	}

	private final Context context;
	private final int plistId;
	private final ContactFilter hidden;
	private final ContactFilter added;
	private final boolean imprint;
	private final List<Contact> contacts = new ArrayList<Contact>();

	/**
	 * @param hidden rows of this kind are left out
	 * @param added a row of this kind closes each person (not an imprint's company)
	 * @param imprint the dicts are companies of an imprint, not persons
	 */
	public ContactLoader(Context context, int plistId, ContactFilter hidden, ContactFilter added, boolean imprint) {
		this.context = context;
		this.plistId = plistId;
		this.hidden = hidden;
		this.added = added;
		this.imprint = imprint;
	}

	/**
	 * @return null when no plist is named or it cannot be read
	 */
	public final ContactResult load() {
		if (plistId == 0) {
			return null;
		}
		final XmlPullReader.PullReaderBuilder builder = new XmlPullReader.PullReaderBuilder();
		builder.setStream(FileUtil.openRawResource(context, plistId));
		return builder.parse(this) ? new ContactResult(contacts) : null;
	}

	@Override
	public final boolean parse(XmlPullReader reader, int depth) {
		if (reader.isElementAt(depth)) {
			if (reader.isElementNamed("array")) {
				reader.parseElement(this);
				return true;
			} else if (reader.isElementNamed("dict")) {
				reader.parseElement(new Entry());
				return true;
			}
		}
		return false;
	}

	private void add(Contact contact) {
		if (contact.getType() != hidden.type) {
			contacts.add(contact);
		}
	}

	/**
	 * Reads one dict; its rows are added when the dict ends.
	 */
	private final class Entry implements XmlPullReader.PullReaderCallback, NodeBase {

		private final List<Contact> rows = new ArrayList<Contact>();
		private String key = null;
		private String name = null;
		private String subtitle = null;
		private String phone = null;
		private String mail = null;

		@Override
		public final boolean parse(XmlPullReader reader, int depth) {
			if (reader.isTextAt(depth)) {
				if (reader.isElementNamed("key")) {
					key = reader.getText().toString();
					return true;
				} else if (reader.isElementNamed("string")) {
					return take(key, reader.getText().toString());
				}
			}
			return false;
		}

		private boolean take(String key, String value) {
			if ("name".equals(key)) {
				name = value;
			} else if ("subtitle".equals(key)) {
				subtitle = value;
			} else if ("phone".equals(key) || "mobile".equals(key)) {
				if (phone == null) {
					phone = value;
				}
				rows.add(new Contact(ContactType.ctPhone, context.getString("phone".equals(key) ? StringIds.tel : StringIds.mobil), value, null, null));
			} else if ("mail".equals(key)) {
				if (mail == null) {
					mail = value;
				}
				rows.add(new Contact(ContactType.ctMail, context.getString(StringIds.mail), value, null, null));
			} else if ("web".equals(key)) {
				rows.add(new Contact(ContactType.ctWeb, context.getString(StringIds.internet), value, null, null));
			} else if ("fax".equals(key)) {
				rows.add(new Contact(ContactType.ctText, context.getString(StringIds.fax), value, null, null));
			} else if ("address".equals(key)) {
				rows.add(new Contact(ContactType.ctText, context.getString(StringIds.adresse), value, null, null));
			} else if ("text".equals(key)) {
				rows.add(new Contact(ContactType.ctText, null, value, null, null));
			} else {
				return false;
			}
			return true;
		}

		@Override
		public final void finish() {
			add(new Contact(imprint ? ContactType.ctCompany : ContactType.ctPerson, name, subtitle, phone, mail));
			for (Contact row : rows) {
				add(row);
			}
			if (!imprint && added.type != null) {
				add(new Contact(added.type, context.getString(StringIds.contents_contact), name, phone, mail));
			}
		}
	}
}
