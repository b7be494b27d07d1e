/*
 * Holds the Limex settings model. Three getters read the current raw hardness, output hardness and
 * salt amount, three picker builders turn each value into a DisplayValue, and three setters take
 * the chosen picker index back. Each picker and its setter share an offset: a range that starts at
 * 1 gets index + 1, and the output hardness range, which starts at 0, gets the index itself.
 * addRows lays out the status rows, and the two handler methods open the settings screen and the
 * statistics page.
 */
package app.device.dkv;

import android.content.Context;

import app.device.base.DeviceState;
import app.device.settings.LimexSettingsScreen;
import app.device.settings.StatisticLimexPage;
import app.hygiene.flush.DeviceStatusInfo.StatusSection;
import app.hygiene.flush.InfoRow.InfoRowList;
import app.resources.StringIds;
import app.text.HexUtils;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.SequenceFactory;
import app.ui.picker.RangeItem;
import c.a.b.a.h.device.ActionHandler;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.ResultHandler;

/**
 * The Limex: raw water hardness (1 to 50), output hardness (0 to 20), regeneration time and the
 * salt amount in kg (1 to 99), each set from a picker index.
 */
public final class DeviceDetailsProfile extends AbstractDeviceStatus implements ActionHandler, ResultHandler {

	public DeviceDetailsProfile(final DeviceState<?, ?> state, final Listener listener) {
		super(state, listener);
	}

	/**
	 * The selected position is the value minus the range start, so for 1 to 50 a value of 12
	 * selects index 11. A unitRes of 0 leaves the range without a suffix.
	 */
	private final DisplayValue createPicker(final int from, final int to, final int unitRes, final int value) {
		final RangeItem range = SequenceFactory.createStepRange(from, to, 1, true);
		if (unitRes != 0)
			range.getSuffix().setResource(unitRes);
		final DisplayValue result = new DisplayValue();
		result.addItem(range);
		result.setSelectedIndex(HexUtils.clamp(value, from, to) - from);
		return result;
	}

	public final int hardnessLevel() {
		return iwhField.getValue();
	}

	public final int capacityLevel() {
		return owhField.getValue();
	}

	public final int saltAmount() {
		return saltReservoir.getKilograms();
	}

	/**
	 * Raw water hardness picker.
	 */
	public final DisplayValue capacitySetting() {
		return createPicker(1, 50, wifiHeatingUnit.getLabelRes(), iwhField.getValue());
	}

	/**
	 * This undoes the offset of the raw hardness picker, which starts at 1: index 11 stores 12.
	 * The boolean is whatever iwhField.setValue returns.
	 */
	public final boolean isCapacityValid(final int index) {
		return iwhField.setValue(index + 1);
	}

	/**
	 * Output hardness picker.
	 */
	public final DisplayValue kgSetting() {
		return createPicker(0, 20, wifiHeatingUnit.getLabelRes(), owhField.getValue());
	}

	/**
	 * The output hardness range starts at 0, so the index is stored unchanged.
	 */
	public final boolean isKgValid(final int index) {
		return owhField.setValue(index);
	}

	/**
	 * Salt amount picker.
	 */
	public final DisplayValue hardnessSetting() {
		return createPicker(1, 99, StringIds.kg, saltReservoir.getKilograms());
	}

	/**
	 * The salt picker starts at 1, so index 0 stores 1 kg.
	 */
	public final boolean hasSaltValue(final int index) {
		return saltReservoir.setValue(index + 1);
	}

	/**
	 * Rows come in three sections (general, water treatment, device), and each section header is
	 * added before its rows. The online status row takes its level from data.getTypeId.
	 */
	@Override
	protected final void addRows(final Context context, final InfoRowList rows) {
		StatusSection.stGeneral.addSection(context, rows);
		rows.addPairRow(context, StringIds.devicesettings_common_status_descriptor_onlinestatus, data.getTitleId()).setLevel(data.getTypeId());
		StatusSection.stWaterTreatment.addSection(context, rows);
		rows.addTextRow(context, StringIds.rohwasserhaerte, rawHardnessText(context));
		rows.addTextRow(context, StringIds.ausgangshaerte, softHardnessText(context));
		rows.addTextRow(context, StringIds.regenerationsuhrzeit, getRegenerationTimeText(context));
		rows.addTextRow(context, StringIds.salzmenge, saltReservoir.formatKilograms(context));
		rows.addTextRow(context, StringIds.salzvorrat, saltReservoir.formatWeeks(context));
		StatusSection.stDevice.addSection(context, rows);
		rows.addTextRow(context, StringIds.device_common_status_serialnumber, data.getSerialNumber());
		rows.addTextRow(context, StringIds.device_common_status_firmware, data.getName());
	}

	@Override
	public final void handle(final Context context, final AbstractDevice device, final boolean userAction) {
		LimexSettingsScreen.start(context, device);
	}

	@Override
	public final void handleResult(final Context context, final WifiDevice device) {
		StatisticLimexPage.show(context, device);
	}
}
