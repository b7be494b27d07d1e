/*
 * Holds a customer's name, surname, street address and phone, and stores them as short attributes
 * of one XML node. writeXml, parse and clear cover the same six fields, so adding a field means
 * adding it to all three.
 */
package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class CustomerDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {
    /**
     * Every field starts as the empty string, which is also what clear restores.
     */
    protected String name = "";
    protected String surname = "";
    protected String street = "";
    protected String postalCode = "";
    protected String city = "";
    protected String phone = "";

    @Override
    public void writeXml(Document document, Node node) {
        // Keys must match parse; "sn" holds the surname here.
        XmlUtils.setAttribute(document, node, "n", name);
        XmlUtils.setAttribute(document, node, "sn", surname);
        XmlUtils.setAttribute(document, node, "p", phone);
        XmlUtils.setAttribute(document, node, "s", street);
        XmlUtils.setAttribute(document, node, "t", city);
        XmlUtils.setAttribute(document, node, "z", postalCode);
    }

    @Override
    public void clear() {
        name = "";
        surname = "";
        street = "";
        postalCode = "";
        city = "";
        phone = "";
    }

    @Override
    public boolean parse(XmlPullReader reader, int pass) {
        // Non-attribute passes return false. An attribute is matched by key, and an unknown key
        // returns false without changing any field.
        if (reader.isAttributeAt(pass)) {
            boolean result = true;
            // The keys "n", "s", "z", "t" and "p" mean the same kinds of data as in
            // CompanyDetails, but each class writes its own node, so keys only need to be unique
            // within this class.
            if (reader.isAttributeNamed("n")) {
                name = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("sn")) {
                surname = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("s")) {
                street = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("z")) {
                postalCode = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("t")) {
                city = reader.getAttributeValue().toString();
            } else if (reader.isAttributeNamed("p")) {
                phone = reader.getAttributeValue().toString();
            } else {
                result = false;
            }
            return result;
        }
        return false;
    }
}
