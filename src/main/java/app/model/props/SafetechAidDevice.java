package app.model.props;

import app.device.dkv.DurationFormat.StatusItem;
import app.device.type.DeviceKind;
import app.device.type.DrufiAvailability;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.entry.ContactEntry;
import app.text.ResourceRef;

import org.w3c.dom.Node;

/**
 * Base class for the Safetech devices that report an {@code aid} value.
 *
 * @see StatusItem
 */
public abstract class SafetechAidDevice extends StatusItem {

	/**
	 * Article read from the {@code aid} element of the device.
	 */
	private final DrufiAvailability article;

	protected SafetechAidDevice(Node parent, ContactEntry contact, DeviceKind type, int code) {
		super(parent, contact, type, code);

		// A missing aid element is read as code 0.
		article = DrufiAvailability.fromCode(SyrXmlUtils.readInt(parent, "aid", 0));
	}

	/**
	 * Returns the resource reference for the given item with the
	 * {@code "Safe-T  V"} name.
	 */
	@Override
	protected final ResourceRef loadResource(String item) {
		return new ResourceRef(item, "Safe-T  V");
	}

	@Override
	protected final DrufiAvailability resetFields() {
		return article;
	}
}
