/*
 * Shared behaviour for a device whose status screen lists pressure, temperature, flow, water
 * hardness, salt storage, a regeneration interval of 1 to 4 days and network details. rpdField
 * holds the interval, and buildIntervalUnits and isRegenerationDay agree on index = days - 1.
 * addRows fills four sections in fixed order and lets subclasses add rows through addProfileItems.
 * handle opens the settings screen for the device.
 */
package app.device.dkv;

public abstract class LexStatusBase extends app.model.props.DeviceConfigBase implements c.a.b.a.h.device.ActionHandler {

    protected LexStatusBase(app.device.base.DeviceState<?, ?> state, c.a.b.a.h.device.Listener listener) {
        super(state, listener);
    }

    public final String describeRegeneration(android.content.Context ctx) {
        // The unit comes from DurationFormat.getDayUnit for the same count, so the word matches
        // the number.
        int days = rpdField.getValue();
        return app.text.Strings.formatInt(days) + " " + app.text.Strings.stringOrEmpty(ctx, DurationFormat.getDayUnit(days));
    }

    public final boolean isRegenerationDay(int i) {
        // i is a zero-based picker index, so index 0 stores 1 day; clamp with bounds 1 and 4
        // limits the stored value. Returns whatever setValue reports.
        return rpdField.setValue(app.text.HexUtils.clamp(i + 1, 1, 4));
    }

    public final app.text.wheel.DisplayValue buildIntervalUnits() {
        // Two picker items: a single value with the singular day suffix, and 2 to 4 with the
        // plural suffix.
        app.ui.picker.RangeItem ri = app.text.wheel.items.SequenceFactory.createStepRange(1, 1, 1, true);
        app.ui.picker.RangeItem p1 = app.text.wheel.items.SequenceFactory.createStepRange(2, 4, 1, true);
        ri.getSuffix().setResource(app.resources.StringIds.unit_time_days_singular);
        p1.getSuffix().setResource(app.resources.StringIds.unit_time_days_plural);
        app.text.wheel.DisplayValue dv = new app.text.wheel.DisplayValue();
        dv.addItem(ri);
        dv.addItem(p1);
        // Selects the stored day count minus one, the inverse of isRegenerationDay.
        dv.setSelectedIndex(app.text.HexUtils.clamp(rpdField.getValue(), 1, 4) - 1);
        return dv;
    }

    public final boolean anyFlagSet() {
        // False when relayFlags is empty or holds only false.
        for (boolean f : relayFlags) {
            if (f) return true;
        }
        return false;
    }

    public final boolean isStartNowRequested() {
        // Passes raStartNow to the helper's setValue and returns its result.
        return getSirHelper().setValue(c.a.b.a.h.device.RecordAction.raStartNow);
    }

    @Override
    protected final void addRows(android.content.Context ctx, app.hygiene.flush.InfoRow.InfoRowList rows) {
        // The unit system supplies the digit counts and the pressure, temperature and capacity
        // conversions; flow is shown unconverted in litres per minute.
        unit.system.UnitSystem us = unit.system.UnitSystem.fromContext(ctx);
        int pf = us.getFractionDigits();
        int tf = us.getTempDigits();
        int df = us.getDecimals();
        app.hygiene.flush.DeviceStatusInfo.StatusSection.stGeneral.addSection(ctx, rows);
        rows.addPairRow(ctx, app.resources.StringIds.devicesettings_common_status_descriptor_onlinestatus, data.getTitleId()).setLevel(data.getTypeId());
        rows.addDoubleRow(ctx, app.resources.StringIds.device_safetech_status_inputpressure, us.convertPressure(getInputPressure()), pf, 1);
        rows.addDoubleRow(ctx, app.resources.StringIds.device_safetech_status_watertemperature, us.convertFloat(getScaledValue(), false), tf, 1);
        rows.addDoubleRow(ctx, app.resources.StringIds.device_lex_status_currentflow, floor, app.resources.StringIds.cs_unit_litre_per_minute, 0);
        app.hygiene.flush.DeviceStatusInfo.StatusSection.stWaterTreatment.addSection(ctx, rows);
        rows.addTextRow(ctx, app.resources.StringIds.device_lex_status_rawwaterhardness, rawHardnessText(ctx));
        rows.addTextRow(ctx, app.resources.StringIds.device_lex_status_softwaterhardness, softHardnessText(ctx));
        rows.addTextRow(ctx, app.resources.StringIds.device_lex_status_saltstorage, saltReservoir.formatWeeks(ctx));
        rows.addTextRow(ctx, app.resources.StringIds.device_lex_status_softvolume, getSoftVolumeText(ctx));
        rows.addIntRow(ctx, app.resources.StringIds.device_lex_status_remainingcapacity, us.convertInt(saltReservoir.getResult()), df, true);
        rows.addTextRow(ctx, app.resources.StringIds.device_lex_status_regenerationtime, getRegenerationTimeText(ctx));
        int rd = rpdField.getValue();
        rows.addIntRow(ctx, app.resources.StringIds.device_lex_status_regenerationinterval, rd, DurationFormat.getDayUnit(rd));
        // Subclass rows come at the end of the water treatment section, before the device section.
        addProfileItems(ctx, rows);
        app.hygiene.flush.DeviceStatusInfo.StatusSection.stDevice.addSection(ctx, rows);
        rows.addTextRow(ctx, app.resources.StringIds.device_common_status_serialnumber, data.getSerialNumber());
        rows.addTextRow(ctx, app.resources.StringIds.device_common_status_firmware, data.getName());
        rows.addTextRow(ctx, app.resources.StringIds.device_lex_status_type, data.getSerialText(ctx));
        app.hygiene.flush.DeviceStatusInfo.StatusSection.stNetwork.addSection(ctx, rows);
        rows.addTextRow(ctx, app.resources.StringIds.device_common_status_ipaddress, wifiIp, true);
        rows.addTextRow(ctx, app.resources.StringIds.device_common_status_gateway, wifiGateway, true);
        rows.addPairRow(ctx, app.resources.StringIds.device_common_status_protocol, app.report.loader.SyrXmlUtils.protocolName(mqttEnabled));
    }

    protected abstract void addProfileItems(android.content.Context context, app.hygiene.flush.InfoRow.InfoRowList list);

    @Override
    public final void handle(android.content.Context ctx, AbstractDevice device, boolean z) {
        app.device.settings.LexSettingsFragment.launch(ctx, device);
    }

    private final float getScaledValue() {
        // celsius holds tenths of a degree, so 215 becomes 21.5.
        return ((float) celsius) / 10.0f;
    }
}
