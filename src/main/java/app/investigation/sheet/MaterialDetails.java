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
 * Material details stored as XML attributes. Enums are stored by index through getIndex and
 * fromIndex.
 */
public class MaterialDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {

	protected DiameterType diameterType;
	protected MeasureSystem measureSystem;
	protected WallFinish wallFinish;
	protected PaymentMethod paymentMethod;
	protected double spacing;
	protected int insulationAmount;

	/**
	 * spacing and insulationAmount are left at Java's default of 0, which matches what clear()
	 * sets.
	 */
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

		// Each attribute name here must match the one checked in readXml.
		XmlUtils.setInt(xmlDoc, xmlNode, "hc", diameterType.getIndex());
		XmlUtils.setInt(xmlDoc, xmlNode, "ms", measureSystem.getIndex());
		XmlUtils.setInt(xmlDoc, xmlNode, "wf", wallFinish.getIndex());
		XmlUtils.setInt(xmlDoc, xmlNode, "pm", paymentMethod.getIndex());
		XmlUtils.setDouble(xmlDoc, xmlNode, "sp", spacing);
		XmlUtils.setInt(xmlDoc, xmlNode, "ia", insulationAmount);
	}

	@Override
	public final boolean readXml(XmlPullReader reader, int level) {
		
		// Each call handles one attribute. It returns false for an unknown name or a non-attribute
		// node, and leaves the fields unchanged.
		if (reader.isAttribute(level)) {

			if (reader.attributeNameIs("hc")) {
				diameterType = DiameterType.fromIndex(reader.value().asInt());
			}
			else if (reader.attributeNameIs("ms")) {
				measureSystem = MeasureSystem.fromIndex(reader.value().asInt());
			}
			else if (reader.attributeNameIs("wf")) {
				wallFinish = WallFinish.fromIndex(reader.value().asInt());
			}
			else if (reader.attributeNameIs("pm")) {
				paymentMethod = PaymentMethod.fromIndex(reader.value().asInt());
			}
			else if (reader.attributeNameIs("sp")) {
				spacing = reader.value().asDouble();
			}
			else if (reader.attributeNameIs("ia")) {
				insulationAmount = reader.value().asInt();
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
		
		// Restores the constructor's state, including the zeroed numeric fields.
		diameterType = DiameterType.bhcUndefined;
		measureSystem = MeasureSystem.bmsUndefined;
		wallFinish = WallFinish.iwfUndefined;
		paymentMethod = PaymentMethod.ipmUndefined;
		spacing = 0.0;
		insulationAmount = 0;
	}
}
