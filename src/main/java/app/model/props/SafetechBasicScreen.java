package app.model.props;

import c.a.b.a.h.device.XmlCallback;
import app.device.dkv.BaseDeviceData;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;

import org.w3c.dom.Node;

/**
 * Generic definition of a group that can be displayed in a screen within a screen
 * handler.
 *
 * @param <GeneralData> type of the general data of the device
 */
public abstract class SafetechBasicScreen<GeneralData extends DateItem>
	extends BaseDeviceData<GeneralData> implements XmlCallback {

	protected SafetechBasicScreen(GeneralData data) {
		super(data);
	}

	/**
	 * Both overrides only delegate to the base. They are final so subclasses cannot change either.
	 */
	@Override
	public final void visit(XmlRequestBuilder builder, Node node) {
		super.visit(builder, node);
	}

	@Override
	public final boolean matches(Node node, String key, String value) {
		boolean result;
		result = super.matches(node, key, value);
		return result;
	}
}
