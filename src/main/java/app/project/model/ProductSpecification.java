/*
 * Stores the product's type, placement, dimensions, clearances and counts, and maps each field to
 * one short attribute of an XML node. writeXml writes all fourteen fields, and parse reads one
 * attribute per call, converting it with asInt, asBoolean, asDouble, asFloat or an enum's
 * fromIndex. clear restores each field to its declared starting value. Because writeXml is final,
 * subclasses such as ProductDimensions can change how values are shown and set, but not how they
 * are stored.
 */
package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;
import app.inventory.special.PaymentMethod;
import app.inventory.special.OutputType;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class ProductSpecification implements XmlSerializable, XmlPullReader.PullReaderHandler {
    /**
     * The starting values equal what clear sets, so a new specification and a cleared one write
     * identical attributes.
     */
    protected OutputType outputType = OutputType.oUndefined;
    protected boolean nonBlocking = false;
    protected int usableArea = 0;
    protected int wallHeight = 0;
    protected PaymentMethod placement = PaymentMethod.ipmUndefined;
    /**
     * spacing and wallClearance are doubles, the three box measurements are floats and the rest
     * are ints; parse must read each key with the matching as method.
     */
    protected double spacing = 0;
    protected double wallClearance = 0;
    protected int depthHeight = 0;
    /**
     * A float 0 marks a dimension as unset, and ProductDimensions shows such a value without a
     * picker selection.
     */
    protected float boxLength = 0;
    protected float boxWidth = 0;
    protected float height = 0;
    protected int heightRange = 0;
    protected int bottleCount = 0;
    protected int rowCount = 0;

    @Override
    public final void writeXml(Document document, Node node) {
        // Enums are stored by numeric code and restored with fromIndex in parse.
        XmlUtils.setInt(document, node, "o", outputType.getCode());
        XmlUtils.setBoolean(document, node, "nb", nonBlocking);
        XmlUtils.setInt(document, node, "ua", usableArea);
        XmlUtils.setInt(document, node, "wh", wallHeight);
        // The placement, of type PaymentMethod, is stored by code under "pm".
        // HouseConnectionSettings uses the same key for its pipe material, but each is written on
        // its own node.
        XmlUtils.setInt(document, node, "pm", placement.getCode());
        XmlUtils.setDouble(document, node, "sp", spacing);
        XmlUtils.setDouble(document, node, "wc", wallClearance);
        XmlUtils.setInt(document, node, "dh", depthHeight);
        // Each key written here must have a matching branch in parse; "bh" holds height.
        XmlUtils.setFloat(document, node, "bl", boxLength);
        XmlUtils.setFloat(document, node, "bw", boxWidth);
        XmlUtils.setFloat(document, node, "bh", height);
        XmlUtils.setInt(document, node, "hr", heightRange);
        XmlUtils.setInt(document, node, "hb", bottleCount);
        XmlUtils.setInt(document, node, "ha", rowCount);
    }

    @Override
    public void clear() {
        outputType = OutputType.oUndefined;
        nonBlocking = false;
        usableArea = 0;
        wallHeight = 0;
        placement = PaymentMethod.ipmUndefined;
        spacing = 0;
        wallClearance = 0;
        depthHeight = 0;
        boxLength = 0;
        boxWidth = 0;
        height = 0;
        heightRange = 0;
        bottleCount = 0;
        rowCount = 0;
    }

    @Override
    public boolean parse(XmlPullReader reader, int pass) {
        // Non-attribute passes return false immediately. The chain below returns false for an
        // unknown key and then changes nothing.
        if (!reader.isAttributeAt(pass)) {
            return false;
        }
        boolean result = true;
        if (reader.isAttributeNamed("o")) {
            outputType = OutputType.fromIndex(reader.getAttributeValue().asInt());
        } else if (reader.isAttributeNamed("nb")) {
            nonBlocking = reader.getAttributeValue().asBoolean();
        } else if (reader.isAttributeNamed("ua")) {
            usableArea = reader.getAttributeValue().asInt();
        } else if (reader.isAttributeNamed("wh")) {
            wallHeight = reader.getAttributeValue().asInt();
        } else if (reader.isAttributeNamed("pm")) {
            placement = PaymentMethod.fromIndex(reader.getAttributeValue().asInt());
        } else if (reader.isAttributeNamed("sp")) {
            spacing = reader.getAttributeValue().asDouble();
        } else if (reader.isAttributeNamed("wc")) {
            wallClearance = reader.getAttributeValue().asDouble();
        } else if (reader.isAttributeNamed("dh")) {
            depthHeight = reader.getAttributeValue().asInt();
        } else if (reader.isAttributeNamed("bl")) {
            boxLength = reader.getAttributeValue().asFloat();
        } else if (reader.isAttributeNamed("bw")) {
            boxWidth = reader.getAttributeValue().asFloat();
        } else if (reader.isAttributeNamed("bh")) {
            height = reader.getAttributeValue().asFloat();
        } else if (reader.isAttributeNamed("hr")) {
            heightRange = reader.getAttributeValue().asInt();
        } else if (reader.isAttributeNamed("hb")) {
            bottleCount = reader.getAttributeValue().asInt();
        } else if (reader.isAttributeNamed("ha")) {
            rowCount = reader.getAttributeValue().asInt();
        } else {
            result = false;
        }
        return result;
    }
}
