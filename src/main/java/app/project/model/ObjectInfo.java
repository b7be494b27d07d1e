/*
 * Holds the name and street address of the object as four string attributes of one XML node, read
 * back one attribute per parse call. clear restores the empty strings that every field starts
 * with.
 */
package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class ObjectInfo implements XmlSerializable, XmlPullReader.PullReaderHandler {
    protected String name = "";
    protected String street = "";
    protected String postalCode = "";
    protected String city = "";

    @Override
    public void writeXml(Document document, Node node) {
        // The name is stored under "c", not "n", and parse reads it from the same key, so both
        // must change together.
        XmlUtils.setAttribute(document, node, "c", name);
        XmlUtils.setAttribute(document, node, "s", street);
        XmlUtils.setAttribute(document, node, "t", city);
        XmlUtils.setAttribute(document, node, "z", postalCode);
    }

    @Override
    public void clear() {
        name = "";
        street = "";
        postalCode = "";
        city = "";
    }

    @Override
    public boolean parse(XmlPullReader reader, int pass) {
        // Non-attribute passes and unknown keys return false and leave the fields as they were.
        if (reader.isAttributeAt(pass)) {
            boolean result = true;
            if (reader.isAttributeNamed("c")) {
                name = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("s")) {
                street = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("z")) {
                postalCode = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("t")) {
                city = reader.getAttributeValue().toString();
            } else {
                result = false;
            }
            return result;
        }
        return false;
    }
}
