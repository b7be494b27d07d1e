/*
 * Status item for the dkHva kind, which StatusItem.create builds. It adds a single cartridge-type
 * row, whose text is null when no cct value is set, whether the device is online or not.
 */
package app.device.dkv;

import android.content.Context;

import java.util.List;

import org.w3c.dom.Node;

import app.report.loader.cache.entry.ContactEntry;
import app.model.props.ConfigurableItem;
import app.device.type.DeviceKind;
import app.resources.StringIds;
import app.qr.pages.flush.StatusBase;
import app.qr.pages.flush.TextStatus;

public final class KartuschenItem extends ConfigurableItem {

	@Override
	protected final void addStatusItems(final Context context, final List<StatusBase> items, final boolean online) {
		items.add(TextStatus.fromText(StringIds.kartuschentyp, context, cct == null ? null : cct.getLabel(context)));
	}

	KartuschenItem(final Node origin, final ContactEntry settings, final DeviceKind code, final int subtype) {
		super(origin, settings, code, subtype);
	}
}
