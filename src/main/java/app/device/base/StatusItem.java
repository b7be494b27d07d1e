/*
 * Base for status entries holding a name, online status, sub type and sort order, read from a
 * node's "dg", "sta", "sbt" and "so" fields. It also builds the HTML status text that Item uses.
 */
package app.device.base;

import android.content.Context;

import app.device.type.OnlineStatus;
import app.report.loader.SyrXmlUtils;
import app.resources.StringIds;
import app.text.Strings;

import org.w3c.dom.Node;

public abstract class StatusItem {

	// The loaded data
	protected String name;
	protected OnlineStatus status = OnlineStatus.osUnknown;
	protected int subType = 0;
	// Internal data
	private int sortOrder;

	protected StatusItem() {
		super();
		resetFields();
	}

	/**
	 * A non-empty label becomes a font tag in the status colour wrapping a filled-circle symbol,
	 * followed by a space and the label. An empty or null label gives empty text.
	 */
	static final String buildStatusText(final Context context, final OnlineStatus status) {
		String result = status.getLabel(context);
		if (!Strings.isEmpty(result)) {
			result = "<font color=" + status.getColorHex() + ">"
					+ Strings.escapedStringResource(context, StringIds.cs_symbol_circle_filled) + "</font> " + result;
		}
		return Strings.nullToEmpty(result);
	}

	protected final static int parseSubType(final Node node) {
		return SyrXmlUtils.readInt(node, "sbt", 0);
	}

	private final void resetFields() {
		name = "";
		status = OnlineStatus.osUnknown;
		sortOrder = 0;
		subType = 0;
	}

	protected void reset() {
		resetFields();
	}

	protected void copyFrom(final StatusItem source) {
		name = source.name;
		status = source.status;
		sortOrder = source.sortOrder;
		subType = source.subType;
	}

	protected final void parseNode(final Node node) {
		// The sub type comes from the node's own "sbt" field; subclasses can call
		// parseNodeWithType directly to pass a different one.
		parseNodeWithType(node, parseSubType(node));
	}

	protected void parseNodeWithType(final Node node, final int subType) {
		// Resetting first means a field missing from this node takes its default rather than the
		// previous value.
		resetFields();
		this.subType = subType;
		// Load all properties
		name = Strings.nullToEmpty(SyrXmlUtils.readStringOrDefault(node, "dg", ""));
		status = OnlineStatus.fromCode(SyrXmlUtils.readInt(node, "sta", 0));
		sortOrder = SyrXmlUtils.readInt(node, "so", 0);
	}

	public final int getSortOrder() {
		return sortOrder;
	}

	public final String getName() {
		return name;
	}

	public OnlineStatus getStatus() {
		return status;
	}

}
