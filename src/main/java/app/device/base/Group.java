/*
 * Holds one device group read from a "dcl" node: its alias, kind and area id, a list of devices
 * kept in sort order, and links to a primary and a secondary area. HomeParser drives it.
 * attachArea links the area whose id matches, and addDevice accepts devices whose group key equals
 * this group's name. Zone.attachGroup sets the secondary area. The owner of a group is the current
 * group of its primary area, and HomeParser orders groups by owner.
 */
package app.device.base;

import android.content.Context;

import app.device.type.DeviceVariant;
import app.model.props.RegionalEntry;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.text.Strings;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public abstract class Group<Z extends Zone<G, Z>, D extends RegionalEntry<Z, G, D>, G extends Group<Z, D, G>>
		extends Item {

	// The loaded data
	protected final ContactEntry session;
	protected final UserRole dataSource;
	protected final String alias;
	protected final DeviceVariant kind;
	/**
	 * Compared with Zone.getAreaId in attachArea; it is empty when the "ag" field is absent.
	 */
	protected final String areaId;

	// Internal data
	protected final List<D> devices = new ArrayList<>();
	protected Z area = null;
	protected Z secondaryArea = null;
	private boolean expanded = false;

	public Group(final Node node, final ContactEntry session, final UserRole dataSource) {
		super();
		this.session = session;
		this.dataSource = dataSource;
		parseFields(node);
		alias = SyrXmlUtils.readStringOrDefault(node, "ali", "");
		kind = DeviceVariant.fromCode(SyrXmlUtils.readInt(node, "dkv", 0));
		SyrXmlUtils.readStringOrDefault(node, "pg", "");
		areaId = SyrXmlUtils.readStringOrDefault(node, "ag", "");
		SyrXmlUtils.readStringOrDefault(node, "aif", "");
	}

	/**
	 * Linear, case-insensitive search by device name. It returns the first match, or null when
	 * nothing matches or the list is empty.
	 */
	final D findDevice(final String key) {
		D result = null;
		int i = 0;
		while ((result == null) && (i < devices.size())) {
			if (Strings.equalsIgnoreCase(devices.get(i).getName(), key)) {
				result = devices.get(i);
			} else {
				++i;
			}
		}
		return result;
	}

	protected abstract D createDevice();

	protected final void setExpanded(final boolean value) {
		expanded = value;
	}

	/**
	 * On a match, the area's label is built, the subclass is notified, and this group joins the
	 * area's group list, which HomeParser later walks when ordering. A null area or a different id
	 * changes nothing and returns false.
	 */
	protected final boolean attachArea(final Context context, final Z area) {
		final boolean doit = ((area != null) && (Strings.equalsNullSafe(areaId, area.getAreaId())));
		if (doit) {
			this.area = area;
			area.loadLabel(context);
			onGroupChanged();
			area.addGroup((G) this);
		}
		return doit;
	}

	protected final boolean addDevice(final D device, final boolean addNew) {
		// A device is accepted only if its group key equals this group's name, compared
		// null-safely.
		final boolean doit = ((device != null) && (Strings.equalsNullSafe(device.getDclgKey(), name)));
		if (doit) {
			// Find the position
			int pos = 0;
			boolean stop = false;
			// The device goes before the first one with a strictly greater sort order, so equal
			// orders keep arrival order: orders 1, 3, 3, 5 receive a new 3 at index 3.
			while ((!stop) && (pos < devices.size())) {
				if (devices.get(pos).getSortOrder() > device.getSortOrder()) {
					stop = true;
				} else {
					++pos;
				}
			}
			// Add the item
			devices.add(pos, device);
			onGroupChanged();
			device.setParent((G) this);
		}
		return doit;
	}

	/**
	 * No id check happens here, because the calling zone has already matched its parent link to
	 * this group's name.
	 */
	protected final void attachSecondaryArea(final Context context, final Z area) {
		if (area != null) {
			secondaryArea = area;
			secondaryArea.loadLabel(context);
		}
	}

	public final String getAlias() {
		return alias;
	}

	public final Z getArea() {
		return area;
	}

	public final String getAreaLabel() {
		final String result;
		if (area != null) {
			result = area.getLabel();
		} else {
			result = null;
		}
		return result;
	}

	public final String getSecondaryAreaLabel() {
		final String result;
		if (secondaryArea != null) {
			result = secondaryArea.getLabel();
		} else {
			result = null;
		}
		return result;
	}

	public final DeviceVariant getKind() {
		return kind;
	}

	/**
	 * Null when no primary area is attached or that area has no current group.
	 */
	public final G getOwner() {
		final G result;
		if (area != null) {
			result = area.getCurrentGroup();
		} else {
			result = null;
		}
		return result;
	}

	protected abstract G onGroupChanged();

	public final boolean isExpanded() {
		return expanded;
	}

}
