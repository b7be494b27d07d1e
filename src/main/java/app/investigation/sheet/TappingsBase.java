/*
 * Abstract base holding eight integer counts, one for each kind of tapping point such as shower,
 * bath or oven, serialized as integer XML attributes. writeXml writes all eight counts, parse
 * assigns one count per recognised attribute event, and clear zeroes them as the constructor does.
 * All three methods are final, so subclasses inherit this exact format.
 */
package app.investigation.sheet;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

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
		// parse.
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
	public final boolean parse(XmlPullReader reader, int level) {
		
		// Each branch assigns exactly one count: an attribute "wm" with value 2 sets
		// washingMachine to 2 and returns true, while "w" goes to washer instead. An unknown name
		// or a non-attribute event returns false with no count changed.
		if (reader.isAttributeAt(level)) {
			
			if (reader.isAttributeNamed("s")) {
				shower = reader.getAttributeValue().asInt();
			}
			else if (reader.isAttributeNamed("b")) {
				bath = reader.getAttributeValue().asInt();
			}
			else if (reader.isAttributeNamed("w")) {
				washer = reader.getAttributeValue().asInt();
			}
			else if (reader.isAttributeNamed("d")) {
				dishwasher = reader.getAttributeValue().asInt();
			}
			else if (reader.isAttributeNamed("wm")) {
				washingMachine = reader.getAttributeValue().asInt();
			}
			else if (reader.isAttributeNamed("c")) {
				cooker = reader.getAttributeValue().asInt();
			}
			else if (reader.isAttributeNamed("u")) {
				utility = reader.getAttributeValue().asInt();
			}
			else if (reader.isAttributeNamed("o")) {
				oven = reader.getAttributeValue().asInt();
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
		
		// Resets to the same zeros the constructor assigns, so a cleared object writes every
		// attribute as 0.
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
