/*
 * Alarm item base that adds a salt reservoir part and several device values read from and written
 * to XML. The constructor makes this object the reservoir's observer. visit writes the parent's
 * commands, then the reservoir's, then the five IntSetting set commands. matches tries the parent,
 * then the reservoir, then its own keys. PRS and WHU are plain fields refreshed from replies,
 * while IWH, OWH, RTM, RTH and RPD are IntSettings that can also be sent back.
 */
package app.model.props;

import app.text.Strings;
import app.device.type.WaterHardnessUnit;
import c.a.b.a.h.device.XmlCallback;
import c.a.b.a.h.b.settings.IntSetting;
import app.device.dkv.DurationFormat.AlarmItem;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import org.w3c.dom.Node;

public abstract class SaltedSettingsBase<
        GeneralData extends DateItem,
        SaltReservoir extends TripleSlotBase>
            extends AlarmItem<GeneralData>
            implements XmlCallback {
    
    // PRS
    protected int priority = 0;
    
    // WHU - water hardness unit
    protected WaterHardnessUnit wifiHeatingUnit = WaterHardnessUnit.whUnknown;
    
    // IWH
    protected final IntSetting iwhField = new IntSetting(this, 0);
    
    // OWH
    protected final IntSetting owhField = new IntSetting(this, 0);
    
    // RTM
    protected final IntSetting rtmField = new IntSetting(this, 0);
    
    // RTH
    protected final IntSetting rthField = new IntSetting(this, 0);
    
    // RPD
    protected final IntSetting rpdField = new IntSetting(this, 0);
    
    /**
     * Supplied by the subclass and kept for the object's lifetime; its keys are matched before any
     * key of this class.
     */
    protected final SaltReservoir saltReservoir;
    
    protected SaltedSettingsBase(GeneralData general, SaltReservoir saltReservoir) {
        super(general);
        
        this.saltReservoir = saltReservoir;
        this.saltReservoir.setObserver(this);
    }
    
    @Override
    public void visit(XmlRequestBuilder xml, Node parent) {
        super.visit(xml, parent);
        this.saltReservoir.visit(xml, parent);
        this.iwhField.addCmd(xml, parent, "setIWH");
        this.owhField.addCmd(xml, parent, "setOWH");
        this.rtmField.addCmd(xml, parent, "setRTM");
        this.rthField.addCmd(xml, parent, "setRTH");
        this.rpdField.addCmd(xml, parent, "setRPD");
    }
    
    @Override
    public boolean matches(Node node, String key, String value) {
        if (super.matches(node, key, value)) {
            return true;
        } else if (this.saltReservoir.matches(node, key, value)) {
            return true;
        } else if (Strings.equalsIgnoreCase(key, "getPRS")) {
            this.priority = Strings.toIntOrZero(value);
        } else if (Strings.equalsIgnoreCase(key, "getWHU")) {
            // The reply text is first converted with Strings.toIntOrZero, and
            // WaterHardnessUnit.fromCode maps that int.
            int code = Strings.toIntOrZero(value);
            this.wifiHeatingUnit = WaterHardnessUnit.fromCode(code);
        } else {
            // The remaining keys only choose an IntSetting; one setFromString call at the end
            // parses the value for all five.
            IntSetting modified;
            if (Strings.equalsIgnoreCase(key, "getIWH")) {
                modified = this.iwhField;
            } else if (Strings.equalsIgnoreCase(key, "getOWH")) {
                modified = this.owhField;
            } else if (Strings.equalsIgnoreCase(key, "getRTM")) {
                modified = this.rtmField;
            } else if (Strings.equalsIgnoreCase(key, "getRTH")) {
                modified = this.rthField;
            } else if (Strings.equalsIgnoreCase(key, "getRPD")) {
                modified = this.rpdField;
            } else {
                // Returning false lets the caller offer the key to other handlers.
                return false;
            }
            
            modified.setFromString(value);
        }
        
        return true;
    }
}
