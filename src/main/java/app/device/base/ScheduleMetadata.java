/*
 * Reads a schedule header found at root, "col", "dcl", "sh" and keeps its version string and five
 * integer counters. Each counter is 0 when its field is absent. Other fields along that path go
 * through the same read helpers, but only the header version and counters end up in fields.
 */
package app.device.base;

import app.report.loader.SyrXmlUtils;
import app.util.AppLog;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class ScheduleMetadata {

	private final static String TAG = "l";

	// The loaded data
	protected final String version;
	protected final int lastFirmware;
	protected final int firmwareCurrent;
	protected final int firmwarePrevious;
	protected final int faultCountCurrent;
	protected final int faultCount;

	protected ScheduleMetadata(final Document document) {
		AppLog.logDebug(TAG, document);
		final Node rootNode = XmlUtils.getRootNode(document);
		final Node collectionNode = XmlUtils.getFirstChild(rootNode, "col");
		final Node deviceListNode = XmlUtils.getFirstChild(collectionNode, "dcl");
		SyrXmlUtils.readStringOrDefault(deviceListNode, "dclg", "");
		SyrXmlUtils.readDate(deviceListNode, "utc");
		final Node scheduleHeaderNode = XmlUtils.getFirstChild(deviceListNode, "sh");
		SyrXmlUtils.readDate(scheduleHeaderNode, "sdt");
		SyrXmlUtils.readDate(scheduleHeaderNode, "edt");
		// The version is read without a default, unlike the counters below, which each fall back
		// to 0.
		version = SyrXmlUtils.readString(scheduleHeaderNode, "v");
		lastFirmware = SyrXmlUtils.readInt(scheduleHeaderNode, "lfv", 0);
		firmwareCurrent = SyrXmlUtils.readInt(scheduleHeaderNode, "fvcy", 0);
		firmwarePrevious = SyrXmlUtils.readInt(scheduleHeaderNode, "fvpy", 0);
		faultCountCurrent = SyrXmlUtils.readInt(scheduleHeaderNode, "fccy", 0);
		faultCount = SyrXmlUtils.readInt(scheduleHeaderNode, "fc", 0);
		SyrXmlUtils.readDecodedString(scheduleHeaderNode, "dvv", "", false);
	}

}
