/*
 * Holds two string settings that are sent back as setFSA and setFSR commands when a request is
 * built, and fills a shared string list from a getFSL reply. visit and matches are final, so every
 * subclass keeps this command mapping unchanged.
 */
package app.model.props;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.Subscribable;
import c.a.b.a.h.device.XmlCallback;
import c.a.b.a.h.b.settings.StringSetting;
import app.report.loader.SyrXmlUtils;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import app.text.Strings;

public abstract class BaseProperties implements XmlCallback, Listener,
                                                Subscribable {
    protected final StringSetting fsaProps = new StringSetting(this);
    protected final StringSetting fsrProps = new StringSetting(this);
    /**
     * Receives the pieces splitSerials produces from a getFSL value; the reference is final, so
     * subclasses always read this one list.
     */
    protected final List<String> entries = new ArrayList<String>();

    @Override
    public final void visit(XmlRequestBuilder builder, Node props) {
        fsaProps.addCmd(builder, props, "setFSA", true);
        fsrProps.addCmd(builder, props, "setFSR", true);
    }

    @Override
    public final boolean matches(Node props, String key, String value) {
        if (Strings.equalsIgnoreCase(key, "getFSL")) {
            SyrXmlUtils.splitSerials(value, entries);
            return true;
        }
        return false;
    }
}
