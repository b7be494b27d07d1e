package app.device.dkv;

import android.content.Context;

import java.util.List;

import org.w3c.dom.Node;

import app.device.type.DeviceKind;
import app.device.type.WaterHardnessUnit;
import app.model.props.ScheduleSettingsBase;
import app.qr.pages.flush.StatusBase;
import app.qr.pages.flush.TextStatus;
import app.report.loader.cache.entry.ContactEntry;
import app.resources.StringIds;
import app.text.Strings;

/**
 * Status lines of a softener in the device list: its salt supply in weeks ("ss") and its soft
 * water hardness ("owh" in the "whu" unit). Missing values show the placeholder.
 */
public abstract class DeviceProfileBase extends ScheduleSettingsBase {

	protected DeviceProfileBase(final Node node, final ContactEntry owner, final DeviceKind deviceType, final int baseVersion) {
		super(node, owner, deviceType, baseVersion);
	}

	static final String formatHardness(final Context context, final Integer hardness, final WaterHardnessUnit unit) {
		if (hardness == null)
			return null;
		return (unit == null) ? Strings.formatInt(hardness.intValue()) : Strings.formatInt(hardness.intValue()) + " " + unit.getLabel(context);
	}

	/**
	 * Lines are added only for an online device.
	 */
	@Override
	protected void addStatusItems(final Context context, final List<StatusBase> items, final boolean online) {
		if (online) {
			items.add(TextStatus.fromText(StringIds.device_lex_status_saltstorage, context,
					startSchedule == null ? null : MaintenanceInterval.formatWeekCount(context, startSchedule.intValue())));
			items.add(TextStatus.fromText(StringIds.device_lex_status_waterhardness, context, formatHardness(context, owhSetting, whuUnit)));
		}
	}
}
