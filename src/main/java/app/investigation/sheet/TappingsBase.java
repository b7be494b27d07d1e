package app.investigation.sheet;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base for tapping counts per appliance. Each count is an int attribute that defaults to 0.
 */
public abstract class TappingsBase implements XmlSerializable, XmlPullReader.PullReaderHandler {

	protected int shower;
	protected int bath;
	protected int washer;
	protected int dishwasher;
	protected int washingMachine;
	protected int cooker;
	protected int utility;
	protected int oven;
	
	
	public TappingsBase()
	{
		shower = 0;
		bath = 0;
		washer = 0;
		dishwasher = 0;
		washingMachine = 0;
		cooker = 0;
		utility = 0;
		oven = 0;
	}
	

	// XML Serialization
	
	@Override
	public final void writeXml(Document xmlDoc, Node xmlNode) {
		
		// These single-letter names apply only within this element. Each must match its branch in
		// readXml.
		XmlUtils.setInt(xmlDoc, xmlNode, "s", shower);
		XmlUtils.setInt(xmlDoc, xmlNode, "b", bath);
		XmlUtils.setInt(xmlDoc, xmlNode, "w", washer);
		XmlUtils.setInt(xmlDoc, xmlNode, "d", dishwasher);
		XmlUtils.setInt(xmlDoc, xmlNode, "wm", washingMachine);
    	XmlUtils.setInt(xmlDoc, xmlNode, "c", cooker);
		XmlUtils.setInt(xmlDoc, xmlNode, "u", utility);
		XmlUtils.setInt(xmlDoc, xmlNode, "o", oven);
	}

	@Override
	public final boolean readXml(XmlPullReader reader, int level) {
		
		// Handles one attribute per call. It returns false for unknown names or non-attributes.
		// Any count missing from the XML keeps its current value.
		if (reader.isAttribute(level)) {
			
			if (reader.attributeNameIs("s")) {
				shower = reader.value().asInt();
			}
			else if (reader.attributeNameIs("b")) {
				bath = reader.value().asInt();
			}
			else if (reader.attributeNameIs("w")) {
				washer = reader.value().asInt();
			}
			else if (reader.attributeNameIs("d")) {
				dishwasher = reader.value().asInt();
			}
			else if (reader.attributeNameIs("wm")) {
				washingMachine = reader.value().asInt();
			}
			else if (reader.attributeNameIs("c")) {
				cooker = reader.value().asInt();
			}
			else if (reader.attributeNameIs("u")) {
				utility = reader.value().asInt();
			}
			else if (reader.attributeNameIs("o")) {
				oven = reader.value().asInt();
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
		
		// Resets all counts to 0, the same as the constructor.
		shower = 0;
		bath = 0;
		washer = 0;
		dishwasher = 0;
		washingMachine = 0;
    	cooker = 0;
		utility = 0;
    	oven = 0;
	}
}
