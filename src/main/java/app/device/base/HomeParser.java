/*
 * Builds the ordered group list from a home response document. The constructor reads the
 * preferences entry, creates groups from "col"/"dcl" nodes and areas from "ars"/"a" nodes, and
 * cross-links every group with every area. Each "d" device goes to the first group that accepts
 * it, and a new group is created for any device no group takes. Then the "pdvs" hierarchy links
 * are applied. Groups are ordered so that owner-less ones come first, owned ones follow their
 * owner and leftovers are appended. Finally the last group of each run sharing an owner is
 * expanded. The subclass factories are called before the subclass constructor body runs.
 */
package app.device.base;

import android.content.Context;

import app.model.props.RegionalEntry;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.text.Strings;
import app.util.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class HomeParser<Z extends Zone<G, Z>, D extends RegionalEntry<Z, G, D>, M extends Message, G extends Group<Z, D, G>>
		extends Response<M> {

	// Loaded data
	protected final ContactEntry preferences;

	// Internal data
	protected final List<G> groups = new ArrayList<>();
	protected final List<Z> areas = new ArrayList<>();
	protected final UserRole dataSource;

	protected HomeParser(final Context context, final Document document, final UserRole dataSource) {
		super(context, document, false);
		final int levelCount;
		this.dataSource = dataSource;
		final Node rootNode = XmlUtils.getRootNode(document);
		// Preferences
		final Node preferencesNode = XmlUtils.getFirstChild(rootNode, "prs");
		final Node preferenceNode = XmlUtils.getFirstChild(preferencesNode, "pr");
		preferences = new ContactEntry();
		// These preferences go to every group created below, including groups built for unplaced
		// devices.
		preferences.loadFromNode(preferenceNode, true);
		// Groups
		final List<G> tempGroups = new ArrayList<>();
		final Node groupListNode = XmlUtils.getFirstChild(rootNode, "col");
		for (final Node groupNode : XmlUtils.getAllChildren(groupListNode, "dcl")) {
			final G group = createGroup(groupNode, preferences, dataSource);
			if (group != null) {
				// A factory may return null to skip a node.
				tempGroups.add(group);
			}
		}
		// Areas
		final Node areaListNode = XmlUtils.getFirstChild(rootNode, "ars");
		for (final Node browsingAreaNode : XmlUtils.getAllChildren(areaListNode, "a")) {
			final Z area = createArea(browsingAreaNode);
			if (area != null) {
				areas.add(area);
			}
		}
		// Cross check
		for (final G group : tempGroups) {
			for (final Z area : areas) {
				group.attachArea(context, area);
				area.attachGroup(context, group);
			}
		}
		// Devices
		final Node deviceListNode = XmlUtils.getFirstChild(rootNode, "dvs");
		for (final Node deviceNode : XmlUtils.getAllChildren(deviceListNode, "d")) {
			boolean added = false;
			final D device = createDevice(deviceNode);
			// Try to add the device to an existing group
			int pos = 0;
			// Groups are tried in list order, and the first that accepts the device keeps it.
			while (!added && (pos < tempGroups.size())) {
				if (tempGroups.get(pos).addDevice(device, false)) {
					added = true;
				} else {
					++pos;
				}
			}
			// The device has not been added, create a new group
			if (!added) {
				// The null node means the new group gets no fields from the document.
				final G group = createGroup(null, preferences, dataSource);
				if (group != null) {
					tempGroups.add(group);
					group.addDevice(device, true);
				}
			}
		}
		// Hierarchy
		final Node parentDeviceListNode = XmlUtils.getFirstChild(rootNode, "pdvs");
		for (final Node parentDeviceInfoNode : XmlUtils.getAllChildren(parentDeviceListNode, "pdvi")) {
			final String deviceGroupName = XmlUtils.getAttribute(parentDeviceInfoNode, "dg");
			final String parentSerialName = XmlUtils.getAttribute(parentDeviceInfoNode, "pdsn");
			for (final G group1 : tempGroups) {
				final D child = group1.findDevice(deviceGroupName);
				if (child != null) {
					for (final G group2 : tempGroups) {
						final D parent = group2.createDevice();
						// A pair is linked only when the serial name of a device made by group2's
						// factory equals the "pdsn" attribute.
						if (Strings.equalsNullSafe(parentSerialName, parent.getSerialName())) {
							child.addChild(group2);
							parent.addChild(group1);
						}
					}
				}
			}
		}
		// Ordering => Groups without owner first
		G group;
		int pos = 0;
		// Owner-less groups move to the result in their original order. The index advances only
		// when a group stays, because a removal shifts the next group into the current slot.
		while (pos < tempGroups.size()) {
			group = tempGroups.get(pos);
			if (group.getOwner() == null) {
				groups.add(group);
				tempGroups.remove(pos);
			} else {
				++pos;
			}
		}
		// Ordering the areas
		for (final Z area : areas) {
			for (final G g : area.getGroups()) {
				if (tempGroups.contains(g)) {
					// Find the position
					pos = groups.indexOf(g.getOwner());
					if (pos < 0) {
						pos = groups.size();
					} else {
						pos++;
					}
					while ((pos < groups.size()) && (groups.get(pos).getOwner() == g.getOwner())) {
						pos++;
					}
					groups.add(pos, g);
					tempGroups.remove(g);
				}
			}
		}
		// Add the orphans
		while (tempGroups.size() > 0) {
			groups.add(tempGroups.get(0));
			tempGroups.remove(0);
		}
		// Expand the root groups
		levelCount = groups.size();
		// A single group is always expanded, and an empty list expands nothing.
		if (levelCount == 1) {
			groups.get(0).setExpanded(true);
		} else {
			for (int i = 0; i < levelCount; i++) {
				// Expands the last group of each run of neighbours with the same owner, so owners
				// null, null, A, A expand indices 1 and 3. Testing for the last index first keeps
				// get(i + 1) inside the list.
				if ((i == (levelCount - 1)) || (groups.get(i).getOwner() != groups.get(i + 1).getOwner())) {
					groups.get(i).setExpanded(true);
				}
			}
		}
	}

	protected abstract G createGroup(final Node groupNode, final ContactEntry preferences, final UserRole dataSource);

	protected abstract Z createArea(final Node browsingAreaNode);

	public abstract G getPrimaryGroup();

	protected abstract D createDevice(final Node deviceNode);
}
