/*
 * Extends GeneralData with a date read from the dt field after the parent finishes loading a node.
 * visit and matches only delegate to the parent but are final, so subclasses cannot change them.
 */
package app.model.props;

import static app.report.loader.SyrXmlUtils.readDate;

import java.util.Date;

import org.w3c.dom.Node;

import c.a.b.a.h.device.XmlCallback;
import app.device.dkv.DurationFormat.GeneralData;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;

public abstract class DateItem extends GeneralData implements XmlCallback {
    protected Date date = null;

    @Override
    public final void visit(XmlRequestBuilder builder, Node props) {
        super.visit(builder, props);
    }

    @Override
    protected final void onNodeLoaded(Node props) {
        super.onNodeLoaded(props);
        date = readDate(props, "dt");
    }

    @Override
    public final boolean matches(Node props, String key, String value) {
        return super.matches(props, key, value);
    }
}
