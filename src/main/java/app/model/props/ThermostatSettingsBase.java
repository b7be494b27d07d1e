/*
 * Alarm item base holding thermostat readings and limits that arrive either as JSON tokens or as
 * XML key/value replies. checkMatch handles JSON keys such as WTD, BAT or MIT. matches handles the
 * same names with a get prefix from XML, and both defer to the parent first. Seven values are
 * IntSettings that appear in both outgoing paths: writeChanges adds bare keys like MIT to a label
 * list, and visit adds setMIT-style commands to an XML request. WTD, BAT, CEL, HMD, APT and WFC
 * are only read here, not sent.
 */
package app.model.props;

import app.text.Strings;
import app.util.JsonReader;
import c.a.b.a.h.b.settings.IntSetting;
import app.device.dkv.DurationFormat.AlarmItem;
import app.device.dkv.DurationFormat;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import org.w3c.dom.Node;

public abstract class ThermostatSettingsBase
<GeneralData extends DurationFormat.GeneralData>
        extends AlarmItem<GeneralData> {
    
    // WTD
    protected boolean wtdEnabled = false;
    
    // BAT
    protected int battery = 0;
    
    // CEL
    protected int celsiusReading = 0;
    
    /**
     * MIT
     */
    protected final IntSetting minInTemp = new IntSetting(this, 0);
    
    /**
     * MXT
     */
    protected final IntSetting maxInTemp = new IntSetting(this, 0);
    
    // HMD
    protected int humidity = 0;
    
    /**
     * MIH
     */
    protected final IntSetting minInHumidity = new IntSetting(this, 0);
    
    /**
     * MXH
     */
    protected final IntSetting maxInHumidity = new IntSetting(this, 0);
    
    /**
     * WMP
     */
    protected final IntSetting wifiMaxPower = new IntSetting(this, 0);
    
    /**
     * ALD
     */
    protected final IntSetting autoLockDuration = new IntSetting(this, 0);
    
    /**
     * RCP
     */
    protected final IntSetting recoveryCapacity = new IntSetting(this, 0);
    
    // APT
    protected int apt = 0;
    
    /**
     * WFC
     */
    protected String wifiFirmwareCode = "";
    
    protected ThermostatSettingsBase(GeneralData data) {
        super(data);
    }
    
    @Override
    protected void writeChanges(FrozenStringList urls) {
        // Parent labels come first; each setting then adds its bare key, e.g. MIT, in the same
        // order visit uses.
        super.writeChanges(urls);
        
        this.minInTemp.addCmd(urls, "MIT");
        this.maxInTemp.addCmd(urls, "MXT");
        this.minInHumidity.addCmd(urls, "MIH");
        this.maxInHumidity.addCmd(urls, "MXH");
        this.wifiMaxPower.addCmd(urls, "WMP");
        this.autoLockDuration.addCmd(urls, "ALD");
        this.recoveryCapacity.addCmd(urls, "RCP");
    }
    
    @Override
    public void visit(XmlRequestBuilder xml, Node parent) {
        super.visit(xml, parent);
        
        // Here the keys carry a set prefix, e.g. setMIT, for the XML request.
        this.minInTemp.addCmd(xml, parent, "setMIT");
        this.maxInTemp.addCmd(xml, parent, "setMXT");
        this.minInHumidity.addCmd(xml, parent, "setMIH");
        this.maxInHumidity.addCmd(xml, parent, "setMXH");
        this.wifiMaxPower.addCmd(xml, parent, "setWMP");
        this.autoLockDuration.addCmd(xml, parent, "setALD");
        this.recoveryCapacity.addCmd(xml, parent, "setRCP");
    }
    
    @Override
    protected boolean checkMatch(JsonReader key, int token) {
        // The parent handles keys first; if it takes a key, none of the fields below change.
        if (super.checkMatch(key, token)) {
            return true;
        } else if (key.textEquals("WTD")) {
            // Plain fields are assigned directly from the reader's current result and then reach
            // the shared return true.
            this.wtdEnabled = key.getResult().asBoolean();
        } else if (key.textEquals("BAT")) {
            this.battery = key.getResult().asInt();
        } else if (key.textEquals("CEL")) {
            this.celsiusReading = key.getResult().asInt();
        } else {
            // IntSetting keys only pick the target. HMD, APT and WFC are plain fields mixed into
            // this chain, so they assign and return early instead of reaching loadFromNode.
            IntSetting setting;
            if (key.textEquals("MIT")) {
                setting = this.minInTemp;
            } else if (key.textEquals("MXT")) {
                setting = this.maxInTemp;
            } else if (key.textEquals("HMD")) {
                this.humidity = key.getResult().asInt();
                return true;
            } else if (key.textEquals("MIH")) {
                setting = this.minInHumidity;
            } else if (key.textEquals("MXH")) {
                setting = this.maxInHumidity;
            } else if (key.textEquals("WMP")) {
                setting = this.wifiMaxPower;
            } else if (key.textEquals("ALD")) {
                setting = this.autoLockDuration;
            } else if (key.textEquals("RCP")) {
                setting = this.recoveryCapacity;
            } else if (key.textEquals("APT")) {
                this.apt = key.getResult().asInt();
                return true;
            } else if (key.textEquals("WFC")) {
                // WFC keeps the result's text form rather than a number.
                this.wifiFirmwareCode = key.getResult().toString();
                return true;
            } else {
                return false;
            }
            
            // The setting reads from the reader itself, not from a string as in matches.
            setting.loadFromNode(key);
        }
        
        return true;
    }
    
    @Override
    protected boolean matches(Node node, String key, String value) {
        // The XML path mirrors checkMatch key for key, with a get prefix and case-insensitive
        // comparison.
        if (super.matches(node, key, value)) {
            return true;
        } else if (Strings.equalsIgnoreCase(key, "getWTD")) {
            // Values are converted from the reply text with the Strings helpers; WTD is a flag,
            // while BAT and CEL are integers.
            this.wtdEnabled = Strings.toBooleanOrFalse(value);
        } else if (Strings.equalsIgnoreCase(key, "getBAT")) {
            this.battery = Strings.toIntOrZero(value);
        } else if (Strings.equalsIgnoreCase(key, "getCEL")) {
            this.celsiusReading = Strings.toIntOrZero(value);
        } else {
            // Same split as in checkMatch: settings fall through to one setFromString call, while
            // plain fields return early.
            IntSetting setting;
            if (Strings.equalsIgnoreCase(key, "getMIT")) {
                setting = this.minInTemp;
            } else if (Strings.equalsIgnoreCase(key, "getMXT")) {
                setting = this.maxInTemp;
            } else if (Strings.equalsIgnoreCase(key, "getHMD")) {
                this.humidity = Strings.toIntOrZero(value);
                return true;
            } else if (Strings.equalsIgnoreCase(key, "getMIH")) {
                setting = this.minInHumidity;
            } else if (Strings.equalsIgnoreCase(key, "getMXH")) {
                setting = this.maxInHumidity;
            } else if (Strings.equalsIgnoreCase(key, "getWMP")) {
                setting = this.wifiMaxPower;
            } else if (Strings.equalsIgnoreCase(key, "getALD")) {
                setting = this.autoLockDuration;
            } else if (Strings.equalsIgnoreCase(key, "getRCP")) {
                setting = this.recoveryCapacity;
            } else if (Strings.equalsIgnoreCase(key, "getAPT")) {
                this.apt = Strings.toIntOrZero(value);
                return true;
            } else if (Strings.equalsIgnoreCase(key, "getWFC")) {
                this.wifiFirmwareCode = Strings.nullToEmpty(value);
                return true;
            } else {
                return false;
            }
            
            // Example: key "getMXH" selects maxInHumidity and the raw text goes to its
            // setFromString.
            setting.setFromString(value);
        }
        
        return true;
    }
}
