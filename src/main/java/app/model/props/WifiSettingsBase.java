/*
 * Extends a status item built from an XML node with four readings, taken from the node under the
 * names "wtd", "tm", "hmd" and "bat". Boxed types let each field hold null, which the readers'
 * return types allow.
 */
package app.model.props;

import org.w3c.dom.Node;

import app.device.dkv.DurationFormat.StatusItem;
import app.device.type.DeviceKind;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.entry.ContactEntry;

public abstract class WifiSettingsBase extends StatusItem {

	protected final Float tmValue;
	protected final Integer humidity;
	protected final Integer battery;
	protected final Boolean wtdEnabled;

	protected WifiSettingsBase(Node node, ContactEntry cno, DeviceKind deviceKind, int index) {
		super(node, cno, deviceKind, index);
		this.wtdEnabled = SyrXmlUtils.readBooleanObject(node, "wtd");
		this.tmValue = SyrXmlUtils.readFloat(node, "tm");
		this.humidity = SyrXmlUtils.readInteger(node, "hmd");
		this.battery = SyrXmlUtils.readInteger(node, "bat");
	}
}
