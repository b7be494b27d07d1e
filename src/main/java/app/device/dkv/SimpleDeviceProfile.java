package app.device.dkv;

import android.content.Context;

import java.util.List;

import org.w3c.dom.Node;

import app.device.type.DeviceKind;
import app.model.props.ScheduleSettingsBase;
import app.qr.pages.flush.StatusBase;
import app.qr.pages.flush.TextStatus;
import app.report.loader.cache.entry.ContactEntry;
import app.resources.StringIds;

/**
 * Status lines of a Limex in the device list: salt supply in weeks ("ss") and output hardness
 * ("owh" in the "whu" unit), for an online device only.
 */
public final class SimpleDeviceProfile extends ScheduleSettingsBase {

	SimpleDeviceProfile(final Node node, final ContactEntry owner, final DeviceKind deviceType, final int baseVersion) {
		super(node, owner, deviceType, baseVersion);
	}

	@Override
	protected final void addStatusItems(final Context context, final List<StatusBase> items, final boolean online) {
		if (online) {
			items.add(TextStatus.fromText(StringIds.salzvorrat, context,
					startSchedule == null ? null : MaintenanceInterval.formatWeekCount(context, startSchedule.intValue())));
			items.add(TextStatus.fromText(StringIds.ausgangshaerte, context, DeviceProfileBase.formatHardness(context, owhSetting, whuUnit)));
		}
	}
}
