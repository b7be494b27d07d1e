/*
 * Device status base that fills a fixed set of configuration fields from XML replies and may add
 * one command to outgoing XML requests. matches first lets the parent class handle a key. Only
 * then does it map getCEL, getFLO, getWIP, getWGW, getMQT and getRG1 to getRG3 onto fields,
 * returning false for any other key so the caller can try elsewhere. visit writes setSIR only
 * after getSirHelper has created the helper.
 */
package app.model.props;

import app.text.Strings;
import app.device.base.DeviceState;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.RecordAction.ActionSetting;
import app.device.dkv.AbstractDeviceStatus;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import org.w3c.dom.Node;

public abstract class DeviceConfigBase extends AbstractDeviceStatus {
    
    // CEL
    protected int celsius = 0;
    // FLO
    protected int floor = 0;
    // WIP
    protected String wifiIp = "";
    // WGW
    protected String wifiGateway = "";
    
    // MQT
    protected boolean mqttEnabled = false;
    
    // RG1, RG2, RG3
    protected final boolean[] relayFlags = {false, false, false};
    
    protected DeviceConfigBase(
            DeviceState<?, ?> state,
            Listener listener) {
        
        super(state, listener);
    }
    
    @Override
    public void visit(XmlRequestBuilder xml, Node parent) {
        super.visit(xml, parent);
        
        if (sirHelper != null) {
            sirHelper.addCmd(xml, parent, "setSIR");
        }
    }
    
    @Override
    public boolean matches(Node node, String key, String txt) {
        // Parent keys win: a key the superclass accepts never reaches the checks below, so none of
        // these fields change for it.
        if (super.matches(node, key, txt)) {
            return true;
        } else if (Strings.equalsIgnoreCase(key, "getCEL")) {
            // Keys compare case-insensitively, so "GETCEL" also lands here; the reply text is
            // converted with the Strings helpers.
            celsius = Strings.toIntOrZero(txt);
        } else if (Strings.equalsIgnoreCase(key, "getFLO")) {
            floor = Strings.toIntOrZero(txt);
        } else if (Strings.equalsIgnoreCase(key, "getWIP")) {
            wifiIp = Strings.nullToEmpty(txt);
        } else if (Strings.equalsIgnoreCase(key, "getWGW")) {
            wifiGateway = Strings.nullToEmpty(txt);
        } else if (Strings.equalsIgnoreCase(key, "getMQT")) {
            mqttEnabled = Strings.toBooleanOrFalse(txt);
        } else if (Strings.equalsIgnoreCase(key, "getRG1")) {
            // RG1 to RG3 map onto relayFlags indexes 0 to 2; each matched key ends in the shared
            // return true below.
            relayFlags[0] = Strings.toBooleanOrFalse(txt);
        } else if (Strings.equalsIgnoreCase(key, "getRG2")) {
            relayFlags[1] = Strings.toBooleanOrFalse(txt);
        } else if (Strings.equalsIgnoreCase(key, "getRG3")) {
            relayFlags[2] = Strings.toBooleanOrFalse(txt);
        } else {
            return false;
        }
        
        return true;
    }
    
    private ActionSetting sirHelper = null;
    protected final ActionSetting getSirHelper() {
        // Created lazily on the first call; until then sirHelper stays null and visit emits no
        // setSIR command.
        if (this.sirHelper == null) {
            this.sirHelper = new ActionSetting(this);
        }
        
        return this.sirHelper;
    }
}
