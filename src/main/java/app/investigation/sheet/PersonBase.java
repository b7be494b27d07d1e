/*
 * Abstract base for a contact record of nine strings that round-trips through XML attributes. The
 * constructor and clear both set every field to an empty string, writeXml writes all nine under
 * short attribute names, and parse reads them back one attribute at a time. Because all three
 * XmlSerializable methods are final, subclasses inherit this exact format.
 */
package app.investigation.sheet;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class PersonBase implements XmlSerializable, XmlPullReader.PullReaderHandler {

	protected String city;
	protected String firstName;
	protected String lastName;
	protected String street;
	protected String zip;
	protected String town;
	protected String phone;
	protected String fax;
	protected String email;

	// Constructor
	
	public PersonBase()
	{
		// Fields start as empty strings rather than null, the same state clear restores.
		city = "";
		firstName = "";
		lastName = "";
		street = "";
		zip = "";
		town = "";
		phone = "";
		fax = "";
		email = "";
	}

	// XML Serialization
	
	@Override
	public final void writeXml(Document xmlDoc, Node xmlNode) {

		XmlUtils.setAttribute(xmlDoc, xmlNode, "c", city);
		XmlUtils.setAttribute(xmlDoc, xmlNode, "fn", firstName);
		XmlUtils.setAttribute(xmlDoc, xmlNode, "ln", lastName);
		XmlUtils.setAttribute(xmlDoc, xmlNode, "s", street);
		XmlUtils.setAttribute(xmlDoc, xmlNode, "z", zip);
		XmlUtils.setAttribute(xmlDoc, xmlNode, "t", town);
		XmlUtils.setAttribute(xmlDoc, xmlNode, "p", phone);
		XmlUtils.setAttribute(xmlDoc, xmlNode,"f", fax);
		XmlUtils.setAttribute(xmlDoc, xmlNode,"e", email);
	}
	
	@Override
	public final boolean parse(XmlPullReader reader, int level) {

		// The names are scoped to this element, so "c" for city does not collide with the "c"
		// element name SheetSectionBase uses for the client. An unrecognised name returns false
		// with no field changed.
		if (reader.isAttributeAt(level)) {
			
			if (reader.isAttributeNamed("c")) {
				city = reader.getAttributeValue().toString();
			}
			else if (reader.isAttributeNamed("fn")) {
				firstName = reader.getAttributeValue().toString();
			}
			else if (reader.isAttributeNamed("ln")) {
				lastName = reader.getAttributeValue().toString();
			}
			else if (reader.isAttributeNamed("s")) {
				street = reader.getAttributeValue().toString();
			}
			else if (reader.isAttributeNamed("z")) {
				zip = reader.getAttributeValue().toString();
			}
			else if (reader.isAttributeNamed("t")) {
				town = reader.getAttributeValue().toString();
			}
			else if (reader.isAttributeNamed("p")) {
				phone = reader.getAttributeValue().toString();
			}
			else if (reader.isAttributeNamed("f")) {
				fax = reader.getAttributeValue().toString();
			}
			else if (reader.isAttributeNamed("e")) {
				email = reader.getAttributeValue().toString();
			}
			else {
				return false;
			}
			return true;
		}
		return false;
	}
	
	
	@Override
	public final void clear() {
		
		city = "";
		firstName = "";
		lastName = "";
		street = "";
		zip = "";
		town = "";
		phone = "";
		fax = "";
		email = "";
	}
}
