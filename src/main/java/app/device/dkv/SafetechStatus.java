/*
 * Valve-config status that adds four rows (valve, leakage volume, profile name, water hardness),
 * but only when lastFailed is true; otherwise it adds nothing.
 */
package app.device.dkv;

import android.content.Context;

import app.model.props.SafetechValveConfig;
import app.qr.pages.flush.HardnessStatus;
import app.qr.pages.flush.TextStatus;
import app.qr.pages.flush.StatusBase;
import app.device.type.DeviceKind;
import app.report.loader.cache.entry.ContactEntry;
import app.resources.StringIds;

import java.util.List;

import org.w3c.dom.Node;

public final class SafetechStatus extends SafetechValveConfig
{
	SafetechStatus(final Node node, final ContactEntry base, final DeviceKind kind, final int index)
	{
		super(node, base, kind, index);
	}
	
	@Override
	protected final void addStatusItems(final Context context, final List<StatusBase> items, boolean lastFailed)
	{
		if (lastFailed)
		{
			// A missing valve passes null as the text rather than skipping the row, so the row
			// count stays at four.
			items.add(TextStatus.fromText(
					StringIds.device_safetech_status_valve,
					context,
					valve == null ? null : valve.getLabel(context)));
			
			// The volume is formatted as an int by LeakProfile; a null apValue stays null.
			items.add(TextStatus.fromText(
					StringIds.device_safetech_status_volumeleakage,
					context,
					apValue != null ? LeakProfile.formatVolume(context, apValue.intValue()) : null));
			
			items.add(TextStatus.fromText(
					StringIds.device_safetech_status_profile,
					context,
					apName));
			
			// The hardness value is handed to HardnessStatus as is.
			items.add(HardnessStatus.fromHardness(
					waterHardness,
					context));
		}
	}
}
