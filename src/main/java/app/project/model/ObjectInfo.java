package app.project.model;

import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.suite.common.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Address fields of the object, stored as string attributes that default to "".
 */
public abstract class ObjectInfo implements XmlSerializable, XmlPullReader.PullReaderHandler {
    protected String name = "";
    protected String street = "";
    protected String postalCode = "";
    protected String city = "";

    @Override
    public void writeXml(Document document, Node node) {
        // The key "c" holds name; renaming it would leave existing files unread.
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
    public boolean readXml(XmlPullReader reader, int pass) {
        if (reader.isStart(pass)) {
            boolean result = true;
            if (reader.isName("c")) {
                name = reader.getText().toString();
            } else if (reader.isName("s")) {
                street = reader.getText().toString();
            } else if (reader.isName("z")) {
                postalCode = reader.getText().toString();
            } else if (reader.isName("t")) {
                city = reader.getText().toString();
            } else {
                result = false;
            }
            return result;
        }
        return false;
    }
}
