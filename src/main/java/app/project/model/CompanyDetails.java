package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.suite.common.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Company contact fields stored as string attributes. Each field is an empty string, never null,
 * after construction or clear().
 */
public abstract class CompanyDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {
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
        // Write order does not matter because readXml matches by name. Keys are local to this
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
    public boolean readXml(XmlPullReader reader, int pass) {
        // Returns false for non-start events and for unknown attribute names.
        if (reader.isStart(pass)) {
            boolean result = true;
            if (reader.isName("c")) {
                country = reader.getText().toString();
            } else if (reader.isName("n")) {
                name = reader.getText().toString();
            } else if (reader.isName("sn")) {
                shortName = reader.getText().toString();
            } else if (reader.isName("s")) {
                street = reader.getText().toString();
            } else if (reader.isName("z")) {
                postalCode = reader.getText().toString();
            } else if (reader.isName("t")) {
                city = reader.getText().toString();
            } else if (reader.isName("p")) {
                phone = reader.getText().toString();
            } else if (reader.isName("f")) {
                fax = reader.getText().toString();
            } else if (reader.isName("e")) {
                email = reader.getText().toString();
            } else {
                result = false;
            }
            return result;
        }
        return false;
    }
}
