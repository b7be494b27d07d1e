/*
 * Stores a set of integer measures and counts plus one flag, each written as a numeric or boolean
 * attribute of one XML node. writeXml writes every field, and parse reads one attribute per call
 * back with asInt or asBoolean. clear restores 0 and false, the same values a new instance has.
 */
package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class ExtractionPointSettings implements XmlSerializable, XmlPullReader.PullReaderHandler {
    /**
     * The fields rely on the Java defaults, 0 and false, which match what clear sets.
     */
    protected int spacing;
    protected int baseHeight;
    protected int wallBase;
    protected int depth;
    protected int wallMargin;
    protected int count;
    protected int usable;
    protected boolean fixed;

    @Override
    public void writeXml(Document document, Node node) {
        // Each key must match parse; "s" holds spacing as an int here, unlike the double spacing
        // in ProductSpecification.
        XmlUtils.setInt(document, node, "s", spacing);
        XmlUtils.setInt(document, node, "b", baseHeight);
        XmlUtils.setInt(document, node, "wb", wallBase);
        XmlUtils.setInt(document, node, "d", depth);
        XmlUtils.setInt(document, node, "wm", wallMargin);
        XmlUtils.setInt(document, node, "c", count);
        XmlUtils.setInt(document, node, "u", usable);
        XmlUtils.setBoolean(document, node, "f", fixed);
    }

    @Override
    public void clear() {
        spacing = 0;
        baseHeight = 0;
        wallBase = 0;
        depth = 0;
        wallMargin = 0;
        count = 0;
        usable = 0;
        fixed = false;
    }

    @Override
    public boolean parse(XmlPullReader reader, int pass) {
        // Only attribute passes are handled; every other pass returns false.
        if (reader.isAttributeAt(pass)) {
            boolean result = true;
            // Each key maps to exactly one field and read type: "c" is count here and "f" is the
            // fixed flag, unlike the string "c" and "f" keys in CompanyDetails. Unknown keys
            // return false and change nothing.
            if (reader.isAttributeNamed("s")) {
                spacing = reader.getAttributeValue().asInt();
            } else if (reader.isAttributeNamed("b")) {
                baseHeight = reader.getAttributeValue().asInt();
            } else if (reader.isAttributeNamed("wb")) {
                wallBase = reader.getAttributeValue().asInt();
            } else if (reader.isAttributeNamed("d")) {
                depth = reader.getAttributeValue().asInt();
            } else if (reader.isAttributeNamed("wm")) {
                wallMargin = reader.getAttributeValue().asInt();
            } else if (reader.isAttributeNamed("c")) {
                count = reader.getAttributeValue().asInt();
            } else if (reader.isAttributeNamed("u")) {
                usable = reader.getAttributeValue().asInt();
            } else if (reader.isAttributeNamed("f")) {
                fixed = reader.getAttributeValue().asBoolean();
            } else {
                result = false;
            }
            return result;
        }
        return false;
    }
}
