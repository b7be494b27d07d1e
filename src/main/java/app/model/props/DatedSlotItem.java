/*
 * Value item that also records three integer slot values from getSLV, getSLT and getSLF replies,
 * plus a month and start and end dates read when the SLP value arrives, and an optional boolean
 * setting sent as clrSLD.
 */
package app.model.props;

import static app.report.loader.SyrXmlUtils.readDate;
import static app.report.loader.SyrXmlUtils.readInt;

import java.util.Date;

import org.w3c.dom.Node;

import app.device.dkv.ValueItem;
import c.a.b.a.h.b.settings.BooleanSetting;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import app.text.Strings;

public abstract class DatedSlotItem extends ValueItem {
    protected int slotValue = 0;
    protected int slotType = 0;
    protected int slotFlag = 0;
    /**
     * Created lazily by getSlotProp; while it is null, visit emits no clrSLD command.
     */
    private BooleanSetting clearProp = null;
    protected int month = 0;
    protected Date startDate = null;
    protected Date endDate = null;

    @Override
    public final void visit(XmlRequestBuilder builder, Node props) {
        super.visit(builder, props);
        if (clearProp != null)
            clearProp.addCmd(builder, props, "clrSLD", true);
    }

    @Override
    protected final void onReadSlp(Node props) {
        super.onReadSlp(props);
        // The current month is passed as the fallback, so an absent m attribute leaves it
        // unchanged.
        month = readInt(props, "m", month);
        startDate = readDate(props, "sd");
        endDate = readDate(props, "ed");
    }

    @Override
    public final boolean matches(Node props, String key, String value) {
        // The parent's keys are tried first; only unmatched keys reach the slot checks below,
        // which ignore case.
        if (super.matches(props, key, value)) return true;

        if (Strings.equalsIgnoreCase(key, "getSLV"))
            slotValue = Strings.toIntOrZero(value);
        else if (Strings.equalsIgnoreCase(key, "getSLT"))
            slotType = Strings.toIntOrZero(value);
        else if (Strings.equalsIgnoreCase(key, "getSLF"))
            slotFlag = Strings.toIntOrZero(value);
        else return false;
        return true;
    }

    protected final BooleanSetting getSlotProp() {
        if (clearProp == null)
            clearProp = new BooleanSetting(this, false);
        return clearProp;
    }
}
