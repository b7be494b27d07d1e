/*
 * Adds a lazily created boolean setting to the XML request: visit emits a "setUPG" command for it
 * only after getHumidityOffset has created it, while matches just passes through and is sealed as
 * final.
 */
package app.model.props;

import org.w3c.dom.Node;

import app.device.dkv.SafeFloorItem;
import c.a.b.a.h.device.XmlCallback;
import c.a.b.a.h.b.settings.DisabledBooleanSetting;
import app.report.loader.SyrXmlUtils;

public abstract class WifiBaseModel<GeneralData extends DateItem> extends SafeFloorItem<GeneralData> implements XmlCallback {

	private DisabledBooleanSetting listener = null;

	protected WifiBaseModel(GeneralData generalData) {
		super(generalData);
	}

	@Override
	public final void visit(SyrXmlUtils.XmlRequestBuilder requestBuilder, Node parent) {
		super.visit(requestBuilder, parent);
		if (this.listener != null) {
			this.listener.addCmd(requestBuilder, parent, "setUPG", true);
		}
	}

	@Override
	public final boolean matches(Node node, String tag, String data) {
		return super.matches(node, tag, data);
	}

	/**
	 * Created on the first call and reused afterwards.
	 */
	protected final DisabledBooleanSetting getHumidityOffset() {
		if (this.listener == null) {
			this.listener = new DisabledBooleanSetting(this);
		}
		return this.listener;
	}
}
