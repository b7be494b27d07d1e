/*
 * Base holding the name, online status, control state and refresh text shared by containers and
 * groups, read from the fields of an XML node or copied from another item.
 */
package app.device.base;

import android.content.Context;

import app.device.type.OnlineStatus;
import app.device.type.ProcessState;
import app.report.loader.SyrXmlUtils;
import app.text.Strings;

import org.w3c.dom.Node;

abstract class Item {

	protected String name;
	protected OnlineStatus status = OnlineStatus.osUnknown;
	private String nextRefresh;
	private ProcessState controlType;

	Item() {
		super();
		resetFields();
	}

	/**
	 * Used at construction and before each parse, so a missing field never keeps a value from an
	 * earlier node.
	 */
	private final void resetFields() {
		name = "";
		nextRefresh = "";
		status = OnlineStatus.osUnknown;
		controlType = ProcessState.btUnknown;
	}

	final ProcessState getControlType() {
		return controlType;
	}

	/**
	 * Builds the coloured status text from the online status alone.
	 */
	protected String buildLabel(final Context context) {
		return StatusItem.buildStatusText(context, status);
	}

	protected void copyFrom(final Item source) {
		name = source.name;
		nextRefresh = source.nextRefresh;
		status = source.status;
		controlType = source.controlType;
	}

	/**
	 * Absent fields fall back to empty text or to code 0 before the enum lookups.
	 */
	protected void parseFields(final Node node) {
		resetFields();
		// Load all properties
		name = Strings.nullToEmpty(SyrXmlUtils.readStringOrDefault(node, "dclg", ""));
		status = OnlineStatus.fromCode(SyrXmlUtils.readInt(node, "sta", 0));
		controlType = ProcessState.fromCode(SyrXmlUtils.readInt(node, "clb", 0));
		nextRefresh = Strings.nullToEmpty(SyrXmlUtils.readStringOrDefault(node, "nrdt", ""));
	}

	public String getName() {
		return name;
	}
}
