/*
 * Keeps four enum selections plus a spacing value and an insulation amount for one sheet section,
 * and moves them between the object and XML attributes. writeXml emits all six attributes on each
 * call, parse consumes them one event at a time in any order, and clear puts the object back into
 * the constructor's state.
 */
package app.investigation.sheet;

import app.inventory.special.DiameterType;
import app.inventory.special.MeasureSystem;
import app.inventory.special.PaymentMethod;
import app.inventory.special.WallFinish;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Material details stored as XML attributes. Enums are stored by code through getCode and
 * fromIndex.
 */
public class MaterialDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {

	protected DiameterType diameterType;
	protected MeasureSystem measureSystem;
	protected WallFinish wallFinish;
	protected PaymentMethod paymentMethod;
	/**
	 * spacing and insulationAmount get no value in the constructor, so they start at the Java
	 * defaults 0.0 and 0, the same values clear assigns.
	 */
	protected double spacing;
	protected int insulationAmount;

	public MaterialDetails()
	{
		diameterType = DiameterType.bhcUndefined;
		measureSystem = MeasureSystem.bmsUndefined;
		wallFinish = WallFinish.iwfUndefined;
		paymentMethod = PaymentMethod.ipmUndefined;
	}

	
	// XML Serialization
	
	@Override
	public final void writeXml(Document xmlDoc, Node xmlNode) {

		// Each attribute name here must match the one checked in parse.
		XmlUtils.setInt(xmlDoc, xmlNode, "hc", diameterType.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "ms", measureSystem.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "wf", wallFinish.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "pm", paymentMethod.getCode());
		XmlUtils.setDouble(xmlDoc, xmlNode, "sp", spacing);
		XmlUtils.setInt(xmlDoc, xmlNode, "ia", insulationAmount);
	}

	@Override
	public final boolean parse(XmlPullReader reader, int level) {
		
		// Each call handles one attribute: a recognised name overwrites just its field and returns
		// true. A file lacking, say, "sp" keeps whatever spacing the object already held.
		if (reader.isAttributeAt(level)) {

			if (reader.isAttributeNamed("hc")) {
				diameterType = DiameterType.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("ms")) {
				measureSystem = MeasureSystem.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("wf")) {
				wallFinish = WallFinish.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("pm")) {
				paymentMethod = PaymentMethod.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("sp")) {
				// Spacing is the only double here, so it goes through setDouble and asDouble
				// rather than the int pair the other fields use.
				spacing = reader.getAttributeValue().asDouble();
			}
			else if (reader.isAttributeNamed("ia")) {
				insulationAmount = reader.getAttributeValue().asInt();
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
		
		diameterType = DiameterType.bhcUndefined;
		measureSystem = MeasureSystem.bmsUndefined;
		wallFinish = WallFinish.iwfUndefined;
		paymentMethod = PaymentMethod.ipmUndefined;
		spacing = 0.0;
		insulationAmount = 0;
	}
}
