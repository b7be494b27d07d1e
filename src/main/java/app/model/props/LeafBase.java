/*
 * Keeps one integer setting that is sent as setSLP and loaded from a getSLP reply, either from a
 * JSON token or from an XML key and value pair. Only the XML path calls the onReadSlp hook, which
 * subclasses override to read more fields from the same node.
 */
package app.model.props;

import org.w3c.dom.Node;

import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.ModuleCallback;
import c.a.b.a.h.device.Subscribable;
import c.a.b.a.h.device.XmlCallback;
import c.a.b.a.h.b.settings.IntSetting;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import app.text.Strings;
import app.util.JsonReader;

public abstract class LeafBase implements Listener, Subscribable,
                                                  XmlCallback, ModuleCallback {
    protected final IntSetting slpProp = new IntSetting(this, 0);

    @Override
    public void visit(XmlRequestBuilder builder, Node props) {
        slpProp.addCmd(builder, props, "setSLP");
    }

    @Override
    public final boolean matches(JsonReader parser, int depth) {
        // Only a text token at this depth is checked, and the value is then loaded from the
        // parser's current position.
        if (parser.isTextAt(depth)) {
            if (parser.textEquals("getSLP")) {
                slpProp.loadFromNode(parser);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean matches(Node props, String key, String value) {
        if (Strings.equalsIgnoreCase(key, "getSLP")) {
            slpProp.setFromString(value);
            onReadSlp(props);
            return true;
        }
        return false;
    }

    protected void onReadSlp(Node props) { }

    public final void onBatchComplete(FrozenStringList cmd) { }
}
