/*
 * Device profile base that reads the "apn" value from the same XML node DeviceProfileBase reads.
 * The value is read once, in the constructor, into a final field.
 */
package app.model.props;

import app.device.type.DeviceKind;
import app.device.dkv.DeviceProfileBase;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.entry.ContactEntry;
import org.w3c.dom.Node;

public abstract class ApnSettingsBase extends DeviceProfileBase {
    
    protected final String apnName;
    
    protected ApnSettingsBase(
            Node node,
            ContactEntry owner,
            DeviceKind deviceType,
            int baseVersion) {
        
        super(node, owner, deviceType, baseVersion);
        
        this.apnName = SyrXmlUtils.readString(node, "apn");
    }
}
