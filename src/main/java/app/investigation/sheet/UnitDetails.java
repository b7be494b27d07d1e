/*
 * Abstract base for a building unit entry holding a use kind, an amount, a weight coefficient and
 * a value kind, saved as XML attributes. Enums travel as integer codes through getCode and
 * fromIndex, the coefficient travels as a double, and clear restores the constructor's undefined
 * and zero values.
 */
package app.investigation.sheet;

import app.inventory.special.BuildingUse;
import app.inventory.special.ValueKind;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class UnitDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {

    protected BuildingUse unit;
    protected int unitAmount;
    protected double weightCoefficient;
    protected ValueKind valueType;

    public UnitDetails()
    {
        unit = BuildingUse.buUndefined;
        unitAmount = 0;
        weightCoefficient = 0.0;
        valueType = ValueKind.bvUndefined;
    }


    // XML Serialization

    @Override
    public final void writeXml(Document xmlDoc, Node xmlNode) {

        // Attribute names must match those checked in parse, or the value is lost on reload.
        XmlUtils.setInt(xmlDoc, xmlNode, "u", unit.getCode());
        XmlUtils.setInt(xmlDoc, xmlNode, "ua", unitAmount);
        // The coefficient is written with setDouble and read back with asDouble, the only non-int
        // value in this element.
        XmlUtils.setDouble(xmlDoc, xmlNode, "wc", weightCoefficient);
        XmlUtils.setInt(xmlDoc, xmlNode, "v", valueType.getCode());
    }

    @Override
    public final boolean parse(XmlPullReader reader, int level) {

        // Each attribute event updates one field. For example, "ua" with value 3 sets unitAmount
        // to 3 and returns true, while an unknown name or a non-attribute event returns false with
        // nothing changed.
        if (reader.isAttributeAt(level)) {

            if (reader.isAttributeNamed("u")) {
                unit = BuildingUse.fromIndex(reader.getAttributeValue().asInt());
            }
            else if (reader.isAttributeNamed("ua")) {
                unitAmount = reader.getAttributeValue().asInt();
            }
            else if (reader.isAttributeNamed("wc")) {
                weightCoefficient = reader.getAttributeValue().asDouble();
            }
            else if (reader.isAttributeNamed("v")) {
                valueType = ValueKind.fromIndex(reader.getAttributeValue().asInt());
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

        unit = BuildingUse.buUndefined;
        unitAmount = 0;
        weightCoefficient = 0.0;
        valueType = ValueKind.bvUndefined;
    }
}
