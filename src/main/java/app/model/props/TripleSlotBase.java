/*
 * Tracks three slot sizes, three integer slot settings and one result value from reply keys
 * matched without regard to case, and writes the settings back as setSV commands.
 */
package app.model.props;

import org.w3c.dom.Node;

import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.Subscribable;
import c.a.b.a.h.device.XmlCallback;
import c.a.b.a.h.b.settings.IntSetting;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import app.text.Strings;

public abstract class TripleSlotBase
        implements XmlCallback, Listener, Subscribable {
    /**
     * The array length fixes the slot count; slotVars is sized from it, and both loops run over
     * it.
     */
    protected final int[] slotSizes = new int[3];
    protected final IntSetting[] slotVars = new IntSetting[slotSizes.length];
    protected int result = 0;

    protected TripleSlotBase() {
        for (int i = 0; i < slotVars.length; i++)
            slotVars[i] = new IntSetting(this, 0);
    }

    @Override
    public final void visit(XmlRequestBuilder builder, Node props) {
        for (int i = 0; i < slotVars.length; i++) {
            var cmd = slotVars[i];
            // Command indices are 1-based: slotVars[0] is sent with index 1 and slotVars[2] with
            // index 3.
            cmd.addCmd(builder, props, "setSV", i + 1);
        }
    }

    @Override
    public final boolean matches(Node props, String key, String value) {
        // Sizes and the result are plain ints parsed here, while SV values go through their
        // settings; any other key returns false.
        if (Strings.equalsIgnoreCase(key, "getSS1"))
            slotSizes[0] = Strings.toIntOrZero(value);
        else if (Strings.equalsIgnoreCase(key, "getSS2"))
            slotSizes[1] = Strings.toIntOrZero(value);
        else if (Strings.equalsIgnoreCase(key, "getSS3"))
            slotSizes[2] = Strings.toIntOrZero(value);
        else if (Strings.equalsIgnoreCase(key, "getSV1"))
            slotVars[0].setFromString(value);
        else if (Strings.equalsIgnoreCase(key, "getSV2"))
            slotVars[1].setFromString(value);
        else if (Strings.equalsIgnoreCase(key, "getSV3"))
            slotVars[2].setFromString(value);
        else if (Strings.equalsIgnoreCase(key, "getRES"))
            result = Strings.toIntOrZero(value);
        else
            return false;
        return true;
    }
}
