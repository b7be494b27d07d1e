/*
 * Holds an area read from an "a" node: its id, alias, parent link, contact fields and a lazily
 * built label. HomeParser cross-links zones and groups. Group.attachArea adds a group to this
 * zone's list when the area ids match. attachGroup makes the group whose name equals the parent
 * link this zone's current group, which Group.getOwner reports for the groups in the list.
 */
package app.device.base;

import android.content.Context;

import app.report.loader.SyrXmlUtils;
import app.text.Strings;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public abstract class Zone<G extends Group<Z, ?, G>, Z extends Zone<G, Z>> {

	// The loaded data
	protected final String areaId;
	protected final String alias;
	protected final String parentLink;
	protected final String comment;
	protected final String firstName;
	protected final String lastName;
	protected final String phone;
	protected final String fax;
	protected final String cellPhone;
	protected final String sms;
	protected final String email;
	protected final String url;
	protected final String addressInfo;

	// Internal data
	protected G currentGroup = null;
	/**
	 * Null until loadLabel builds it; after that it is reused.
	 */
	private String label = null;
	private final List<G> groups = new ArrayList<>();

	protected Zone(final Node node) {
		areaId = SyrXmlUtils.readStringOrDefault(node, "ag", "");
		alias = SyrXmlUtils.readStringOrDefault(node, "ali", "");
		SyrXmlUtils.readStringOrDefault(node, "atid", "");
		parentLink = SyrXmlUtils.readStringOrDefault(node, "pclg", "");
		comment = SyrXmlUtils.readStringOrDefault(node, "com", "");
		firstName = SyrXmlUtils.readStringOrDefault(node, "fna", "");
		lastName = SyrXmlUtils.readStringOrDefault(node, "sna", "");
		phone = SyrXmlUtils.readStringOrDefault(node, "pho", "");
		fax = SyrXmlUtils.readStringOrDefault(node, "fax", "");
		cellPhone = SyrXmlUtils.readStringOrDefault(node, "cph", "");
		sms = SyrXmlUtils.readStringOrDefault(node, "sms", "");
		email = SyrXmlUtils.readStringOrDefault(node, "eml", "");
		url = SyrXmlUtils.readStringOrDefault(node, "url", "");
		addressInfo = SyrXmlUtils.readStringOrDefault(node, "aif", "");
	}

	protected abstract String buildLabel(final Context context);

	/**
	 * Null groups are ignored, and duplicates are kept.
	 */
	protected final void addGroup(final G group) {
		if (group != null) {
			groups.add(group);
		}
	}

	protected final boolean attachGroup(final Context context, final G group) {
		// Matching uses the parent link against the group name, not the area id. A later matching
		// group replaces currentGroup.
		final boolean doit = ((group != null) && (Strings.equalsNullSafe(parentLink, group.getName())));
		if (doit) {
			currentGroup = group;
			// The subclass is notified before the group records this zone as its secondary area.
			onAttached();
			group.attachSecondaryArea(context, (Z) this);
		}
		return doit;
	}

	public final String getAlias() {
		return alias;
	}

	public final String getAliasText() {
		return Strings.nullToEmpty(getAlias());
	}

	/**
	 * Called from both Group.attachArea and Group.attachSecondaryArea. A non-null label is never
	 * rebuilt, but a null result from buildLabel means the next call tries again.
	 */
	protected final void loadLabel(final Context context) {
		if (label == null) {
			label = buildLabel(context);
		}
	}

	public final String getLabel() {
		return label;
	}

	/**
	 * Returns the live list, so callers see groups added later.
	 */
	protected final List<G> getGroups() {
		return groups;
	}

	public final String getAreaId() {
		return areaId;
	}

	public final String getAreaIdText() {
		return Strings.nullToEmpty(getAreaId());
	}

	protected G getCurrentGroup() {
		return currentGroup;
	}

	protected abstract Z onAttached();

}
