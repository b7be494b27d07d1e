package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.suite.common.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Customer contact fields stored as string attributes; each one is "" after construction or
 * clear().
 */
public abstract class CustomerDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {
    protected String name = "";
    protected String surname = "";
    protected String street = "";
    protected String postalCode = "";
    protected String city = "";
    protected String phone = "";

    @Override
    public void writeXml(Document document, Node node) {
        // Keys must match readXml; "sn" holds the surname here.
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
    public boolean readXml(XmlPullReader reader, int pass) {
        // Only start events are handled, and unknown names return false.
        if (reader.isStart(pass)) {
            boolean result = true;
            if (reader.isName("n")) {
                name = reader.getText().toString();
            } else if (reader.isName("sn")) {
                surname = reader.getText().toString();
            } else if (reader.isName("s")) {
                street = reader.getText().toString();
            } else if (reader.isName("z")) {
                postalCode = reader.getText().toString();
            } else if (reader.isName("t")) {
                city = reader.getText().toString();
            } else if (reader.isName("p")) {
                phone = reader.getText().toString();
            } else {
                result = false;
            }
            return result;
        }
        return false;
    }
}
