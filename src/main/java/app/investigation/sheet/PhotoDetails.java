/*
 * Stores a photo type and a photo id type as integer-coded XML attributes. Each enum's code is
 * written out and rebuilt with fromIndex when parse meets the matching attribute name.
 */
package app.investigation.sheet;

import app.inventory.special.PhotoIdType;
import app.inventory.special.PhotoType;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class PhotoDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {

	protected PhotoType photoType;
	protected PhotoIdType photoIdType;

	public PhotoDetails()
	{
		photoType = PhotoType.pshUndefined;
		photoIdType = PhotoIdType.pscUndefined;
	}

	
	// XML Serialization

	@Override
	public void writeXml(Document xmlDoc, Node xmlNode) {

		// Here writeXml and clear are not final, unlike parse, so a subclass may override the
		// writing and resetting side but not the reading side.
		XmlUtils.setInt(xmlDoc, xmlNode, "ph", photoType.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "pi", photoIdType.getCode());
	}

	@Override
	public final boolean parse(XmlPullReader reader, int level) {

		// Non-attribute events and unknown names return false, leaving both fields as they were.
		if (reader.isAttributeAt(level)) {

			if (reader.isAttributeNamed("ph")) {
				photoType = PhotoType.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("pi")) {
				photoIdType = PhotoIdType.fromIndex(reader.getAttributeValue().asInt());
			}
			else {
				return false;
			}
			return true;
		}
		return false;
	}	

	@Override
	public void clear() {
		
		photoType = PhotoType.pshUndefined;
		photoIdType = PhotoIdType.pscUndefined;
	}

}
