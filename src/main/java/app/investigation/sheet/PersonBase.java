package app.investigation.sheet;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base for a person's contact data. Each field is a string attribute.
 */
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
		// All fields start as empty strings rather than null, so a fresh object writes empty
		// attributes.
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

		// Attribute names apply only within this person's element, so "c" here does not clash with
		// other uses of "c" elsewhere in the sheet.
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
	public final boolean readXml(XmlPullReader reader, int level) {

		// Handles one attribute per call. It returns false for unknown names or non-attributes.
		// Any field that is missing from the XML keeps its current value.
		if (reader.isAttribute(level)) {
			
			if (reader.attributeNameIs("c")) {
				city = reader.value().toString();
			}
			else if (reader.attributeNameIs("fn")) {
				firstName = reader.value().toString();
			}
			else if (reader.attributeNameIs("ln")) {
				lastName = reader.value().toString();
			}
			else if (reader.attributeNameIs("s")) {
				street = reader.value().toString();
			}
			else if (reader.attributeNameIs("z")) {
				zip = reader.value().toString();
			}
			else if (reader.attributeNameIs("t")) {
				town = reader.value().toString();
			}
			else if (reader.attributeNameIs("p")) {
				phone = reader.value().toString();
			}
			else if (reader.attributeNameIs("f")) {
				fax = reader.value().toString();
			}
			else if (reader.attributeNameIs("e")) {
				email = reader.value().toString();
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
		
		// Resets to the same empty strings the constructor sets.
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
