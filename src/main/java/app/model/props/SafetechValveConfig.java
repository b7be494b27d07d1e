package app.model.props;

import app.device.dkv.DurationFormat.StatusItem;
import app.device.type.DeviceKind;
import app.device.type.ValveState;
import app.device.type.WaterHardnessClass;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.entry.ContactEntry;

import org.w3c.dom.Node;

/**
 * Basic class for the properties that are reported by the Safetech devices. This
 * holds data that are specific for the current type of valve.
 *
 * @see StatusItem
 */
public abstract class SafetechValveConfig extends StatusItem {

	/**
	 * Valve type that is controlled by the device.
	 *
	 * @see ValveState
	 */
	protected final ValveState valve;

	/**
	 * Values of the {@code apv} and {@code apn} elements.
	 */
	protected final Integer apValue;
	protected final String apName;

	/**
	 * Water hardness as reported by the device.
	 */
	protected final WaterHardnessClass waterHardness;

	protected SafetechValveConfig(Node parent, ContactEntry contact, DeviceKind type, int code) {
		super(parent, contact, type, code);

		// All values are read once from the parent node here and are fixed afterwards.
		valve = readEnum(parent, "vlv");
		apValue = SyrXmlUtils.readInteger(parent, "apv");
		// The default is null, so apName is null when the device sends no apn element.
		apName = SyrXmlUtils.readStringOrDefault(parent, "apn", null);
		// Only the hardness class is kept; the raw wh number is not stored.
		waterHardness = WaterHardnessClass.fromHardness(SyrXmlUtils.readFloat(parent, "wh"));
	}
}
