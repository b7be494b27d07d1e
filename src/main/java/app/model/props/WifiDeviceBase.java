/*
 * Seals writeChanges and checkMatch as final; both only delegate to the superclass, so subclasses
 * keep its behaviour.
 */
package app.model.props;

import app.device.dkv.SafeFloorItem;
import app.util.JsonReader;

public abstract class WifiDeviceBase<GeneralData extends GroupedItem> extends SafeFloorItem<GeneralData> {

	protected WifiDeviceBase(GeneralData generalData) {
		super(generalData);
	}

	@Override
	public final void writeChanges(FrozenStringList writer) {
		super.writeChanges(writer);
	}

	@Override
	public final boolean checkMatch(JsonReader reader, int length) {
		return super.checkMatch(reader, length);
	}
}
