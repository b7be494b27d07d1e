/*
 * Adds the leak protection profile line to a softener's status lines in the device list.
 */
package app.device.dkv;

import android.content.Context;

import java.util.List;

import org.w3c.dom.Node;

import app.device.type.DeviceKind;
import app.model.props.ApnSettingsBase;
import app.qr.pages.flush.StatusBase;
import app.qr.pages.flush.TextStatus;
import app.report.loader.cache.entry.ContactEntry;
import app.resources.StringIds;

/**
 * Status lines of a softener with leak protection: the softener lines and its active leak profile
 * ("apn").
 */
public final class SafetechProfile extends ApnSettingsBase {

	SafetechProfile(final Node node, final ContactEntry owner, final DeviceKind deviceType, final int baseVersion) {
		super(node, owner, deviceType, baseVersion);
	}

	/**
	 * The inherited lines are added first, so the profile line comes after them. It is added only
	 * for an online device, with apnName as its text.
	 */
	@Override
	protected final void addStatusItems(final Context context, final List<StatusBase> items, final boolean online) {
		super.addStatusItems(context, items, online);
		if (online)
			items.add(TextStatus.fromText(StringIds.device_safetech_status_profile, context, apnName));
	}
}
