/*
 * Holds a heating type and an insulation class and carries them through XML as integer attributes.
 * writeXml stores each enum's code, parse matches attribute events by name and maps the integer
 * back with fromIndex, and clear restores the undefined values the constructor sets.
 */
package app.investigation.sheet;

import app.inventory.special.HeatingType;
import app.inventory.special.InsulationClass;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class HeatingDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {

	protected HeatingType heatingType;
	protected InsulationClass insulationClass;
	
	
	public HeatingDetails()
	{
		heatingType = HeatingType.ihUndefined;
		insulationClass = InsulationClass.icUndefined;
	}

	
	// XML Serialization
	
	@Override
	public final void writeXml(Document xmlDoc, Node xmlNode) {
		
		// "ih" and "ic" must match the names read back in parse.
		XmlUtils.setInt(xmlDoc, xmlNode, "ih", heatingType.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "ic", insulationClass.getCode());
	}

	@Override
	public final boolean parse(XmlPullReader reader, int level) {

		// Only attribute events at this element's level are handled. Any other event, or an
		// unknown attribute name, returns false and leaves both fields unchanged.
		if (reader.isAttributeAt(level)) {

			if (reader.isAttributeNamed("ih")) {
				heatingType = HeatingType.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("ic")) {
				insulationClass = InsulationClass.fromIndex(reader.getAttributeValue().asInt());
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
		
		heatingType = HeatingType.ihUndefined;
		insulationClass = InsulationClass.icUndefined;
	}
}
