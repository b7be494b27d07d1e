/*
 * Describes a house connection: pipe diameter, water pressure, meter size, pipe material and three
 * yes/no items, all kept as attributes of one XML node. writeXml, parse and clear each handle the
 * same seven fields. The three enum fields start at their Undefined constants and are reset to
 * them, so a new object and a cleared object write the same codes.
 */
package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;
import app.inventory.special.DiameterType;
import app.inventory.special.MeasureSystem;
import app.inventory.special.PaymentMethod;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * House connection data; enums are stored by numeric code and restored with fromIndex.
 */
public abstract class HouseConnectionSettings implements XmlSerializable, XmlPullReader.PullReaderHandler {
    /**
     * These three start as false, the same as after clear(); the report unboxes them.
     */
    protected Boolean pressureRegulator = false;
    protected Boolean filter = false;
    protected Boolean waterSupply = false;
    protected DiameterType diameter = DiameterType.bhcUndefined;
    /**
     * Pressure is a plain int, 0 both by default and after clear.
     */
    protected int waterPressure;
    protected MeasureSystem meterSize = MeasureSystem.bmsUndefined;
    protected PaymentMethod pipeMaterial = PaymentMethod.ipmUndefined;

    @Override
    public void writeXml(Document document, Node node) {
        // The key decides which enum's fromIndex restores a code, so each code must stay under the
        // key of its own enum type. "pm" is read with PaymentMethod here, as it is for placement
        // in ProductSpecification.
        XmlUtils.setInt(document, node, "hc", diameter.getCode());
        XmlUtils.setInt(document, node, "wp", waterPressure);
        XmlUtils.setInt(document, node, "ms", meterSize.getCode());
        XmlUtils.setInt(document, node, "pm", pipeMaterial.getCode());
        XmlUtils.setBoolean(document, node, "pr", pressureRegulator);
        XmlUtils.setBoolean(document, node, "f", filter);
        XmlUtils.setBoolean(document, node, "ws", waterSupply);
    }

    @Override
    public void clear() {
        diameter = DiameterType.bhcUndefined;
        waterPressure = 0;
        meterSize = MeasureSystem.bmsUndefined;
        pipeMaterial = PaymentMethod.ipmUndefined;
        pressureRegulator = false;
        filter = false;
        waterSupply = false;
    }

    @Override
    public boolean parse(XmlPullReader reader, int pass) {
        // Returns at once for any pass that is not an attribute. Below, an unknown key returns
        // false and leaves every field unchanged.
        if (!reader.isAttributeAt(pass)) {
            return false;
        }
        boolean result = true;
        if (reader.isAttributeNamed("hc")) {
            diameter = DiameterType.fromIndex(reader.getAttributeValue().asInt());
        } else if (reader.isAttributeNamed("wp")) {
            waterPressure = reader.getAttributeValue().asInt();
        } else if (reader.isAttributeNamed("ms")) {
            meterSize = MeasureSystem.fromIndex(reader.getAttributeValue().asInt());
        } else if (reader.isAttributeNamed("pm")) {
            pipeMaterial = PaymentMethod.fromIndex(reader.getAttributeValue().asInt());
        } else if (reader.isAttributeNamed("pr")) {
            pressureRegulator = reader.getAttributeValue().asBoolean();
        } else if (reader.isAttributeNamed("f")) {
            filter = reader.getAttributeValue().asBoolean();
        } else if (reader.isAttributeNamed("ws")) {
            waterSupply = reader.getAttributeValue().asBoolean();
        } else {
            result = false;
        }
        return result;
    }
}
