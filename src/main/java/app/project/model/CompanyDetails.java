/*
 * Holds a company's name, short name, address and contact strings, and maps each to one short
 * attribute key on an XML node. writeXml writes all nine fields, parse restores one attribute per
 * call, and clear returns every field to the empty string it starts with. As a result, a cleared
 * object writes the same attributes as a new one.
 */
package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class CompanyDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {
    /**
     * Every field starts as the empty string, so writeXml has a value for each key on a freshly
     * created object.
     */
    protected String name = "";
    protected String shortName = "";
    protected String street = "";
    protected String postalCode = "";
    protected String city = "";
    protected String phone = "";
    protected String country = "";
    protected String fax = "";
    protected String email = "";

    @Override
    public void writeXml(Document document, Node node) {
        // Write order does not matter because parse matches by name. Keys are local to this
        // node, so "c" means country here but name in ObjectInfo.
        XmlUtils.setAttribute(document, node, "c", country);
        XmlUtils.setAttribute(document, node, "n", name);
        XmlUtils.setAttribute(document, node, "sn", shortName);
        XmlUtils.setAttribute(document, node, "s", street);
        XmlUtils.setAttribute(document, node, "z", postalCode);
        XmlUtils.setAttribute(document, node, "t", city);
        XmlUtils.setAttribute(document, node, "p", phone);
        XmlUtils.setAttribute(document, node, "f", fax);
        XmlUtils.setAttribute(document, node, "e", email);
    }

    @Override
    public void clear() {
        country = "";
        name = "";
        shortName = "";
        street = "";
        postalCode = "";
        city = "";
        phone = "";
        fax = "";
        email = "";
    }

    @Override
    public boolean parse(XmlPullReader reader, int pass) {
        // Handles only passes where the reader sits on an attribute; any other pass, such as a
        // child element, returns false.
        if (reader.isAttributeAt(pass)) {
            boolean result = true;
            // Each branch reads the attribute under the key writeXml used for that field. An
            // unknown key leaves every field unchanged and returns false.
            if (reader.isAttributeNamed("c")) {
                country = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("n")) {
                name = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("sn")) {
                shortName = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("s")) {
                street = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("z")) {
                postalCode = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("t")) {
                city = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("p")) {
                phone = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("f")) {
                fax = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("e")) {
                email = reader.getAttributeValue().toString();
            } else {
                result = false;
            }
            return result;
        }
        return false;
    }
}
