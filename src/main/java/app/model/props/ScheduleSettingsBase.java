/*
 * Status item base that, after the parent constructor has run, reads three more values from the
 * same XML node. ss and owh are kept as Integers, and whu is converted through
 * WaterHardnessUnit.fromCode.
 */
package app.model.props;

import app.device.type.DeviceKind;
import app.device.type.WaterHardnessUnit;
import app.device.dkv.DurationFormat.StatusItem;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.entry.ContactEntry;
import org.w3c.dom.Node;

public abstract class ScheduleSettingsBase extends StatusItem {
    
    protected final Integer startSchedule;
    protected final Integer owhSetting;
    protected final WaterHardnessUnit whuUnit;
    
    protected ScheduleSettingsBase(
            Node node,
            ContactEntry owner,
            DeviceKind deviceType,
            int baseVersion) {
        
        super(node, owner, deviceType, baseVersion);
        
        // Each value is read once in the constructor; all three fields are final.
        this.startSchedule = SyrXmlUtils.readInteger(node, "ss");
        this.owhSetting = SyrXmlUtils.readInteger(node, "owh");
        this.whuUnit = WaterHardnessUnit.fromCode(SyrXmlUtils.readInteger(node, "whu"));
    }
}
