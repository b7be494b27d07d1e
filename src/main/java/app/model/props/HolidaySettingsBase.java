/*
 * Device status holding a holiday start and end date as six separate IntSetting parts: day, month
 * and year for each. After the parent class has had its chance, matches routes the XML replies
 * getHSD, getHSM, getHSY, getHED, getHEM and getHEY to the matching part. visit writes the
 * matching set command for each part into outgoing requests. visit, matches and usesAdm are all
 * final, so subclasses cannot change this mapping.
 */
package app.model.props;

import app.text.Strings;
import app.device.base.DeviceState;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.b.settings.IntSetting;
import app.device.dkv.AbstractDeviceStatus;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import org.w3c.dom.Node;

/**
 * Start and end date of the holiday mode.
 */
public abstract class HolidaySettingsBase extends AbstractDeviceStatus {
    
    // Start date
    
    /**
     * Day
     */
    protected final IntSetting holidayStartDay = new IntSetting(this, 1);
    
    /**
     * Month
     */
    protected final IntSetting holidayStartMonth = new IntSetting(this, 1);
    
    /**
     * Year
     */
    protected final IntSetting holidayStartYear = new IntSetting(this, 0);
    
    
    // End date
    
    /**
     * Day
     */
    protected final IntSetting holidayEndDay = new IntSetting(this, 1);
    
    /**
     * Month
     */
    protected final IntSetting holidayEndMonth = new IntSetting(this, 1);
    
    /**
     * Year
     */
    protected final IntSetting holidayEndYear = new IntSetting(this, 0);
    
    protected HolidaySettingsBase(DeviceState<?, ?> state, Listener listener) {
        super(state, listener);
    }
    
    @Override
    public final void visit(XmlRequestBuilder xml, Node parent) {
        super.visit(xml, parent);
        
        // The parts are written start first, then end, each in day, month, year order.
        this.holidayStartDay.addCmd(xml, parent, "setHSD");
        this.holidayStartMonth.addCmd(xml, parent, "setHSM");
        this.holidayStartYear.addCmd(xml, parent, "setHSY");
        this.holidayEndDay.addCmd(xml, parent, "setHED");
        this.holidayEndMonth.addCmd(xml, parent, "setHEM");
        this.holidayEndYear.addCmd(xml, parent, "setHEY");
    }
    
    @Override
    public final boolean matches(Node node, String key, String value) {
        if (super.matches(node, key, value)) {
            return true;
        }
        
        // The branch chain only picks the target setting; one shared setFromString at the end
        // parses the value for all six cases.
        IntSetting modified;
        if (Strings.equalsIgnoreCase(key, "getHSD")) {
            modified = this.holidayStartDay;
        } else if (Strings.equalsIgnoreCase(key, "getHSM")) {
            modified = this.holidayStartMonth;
        } else if (Strings.equalsIgnoreCase(key, "getHSY")) {
            modified = this.holidayStartYear;
        } else if (Strings.equalsIgnoreCase(key, "getHED")) {
            modified = this.holidayEndDay;
        } else if (Strings.equalsIgnoreCase(key, "getHEM")) {
            modified = this.holidayEndMonth;
        } else if (Strings.equalsIgnoreCase(key, "getHEY")) {
            modified = this.holidayEndYear;
        } else {
            // Unknown keys return false without touching any setting, letting the caller try other
            // handlers.
            return false;
        }
        
        // Example: key "gethem" matches case-insensitively, selects holidayEndMonth and passes the
        // value text to its setFromString.
        modified.setFromString(value);
        return true;
    }
    
    @Override
    public final boolean usesAdm() {
        return true;
    }
}
