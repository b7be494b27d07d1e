/*
 * Turns a device's stored settings and readings into status rows, text and picker scales, and maps
 * picker positions back to stored values. Each scale builder fills a DisplayValue and preselects
 * the entry for the current setting, and its paired setter decodes a position with the same
 * layout, so both sides must change together. Temperatures are in tenths of a degree, with 700 and
 * -400 meaning the high and low alarm are off; humidity is in percent, with 100 and 0 meaning off;
 * durations are in seconds. The time setters clamp recoveryCapacity and wifiMaxPower against each
 * other.
 */
package app.device.dkv;

import android.content.Context;
import android.view.View;

import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionListView;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;

import app.device.settings.SafeFloorSettingsFragment;
import app.device.settings.SafeFloorStatisticPage;
import app.hygiene.flush.AlertMessage;
import app.hygiene.flush.DeviceStatusInfo;
import app.hygiene.flush.InfoRow.InfoRowList;
import app.model.props.ThermostatSettingsBase;
import app.report.loader.SyrXmlUtils;
import app.resources.StringIds;
import app.text.HexUtils;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.ValueList;
import app.text.wheel.items.SequenceFactory;
import app.ui.picker.RangeItem;
import app.ui.text.NumberText;
import app.ui.text.TextBuilder;
import unit.system.UnitSystem;
import measure.parcel.UnitFloatFlagParcel;
import device.alarm.AlarmCode;
import device.alarm.DeviceAlarm;
import c.a.b.a.h.device.ActionHandler;
import c.a.b.a.h.device.ItemBinder;
import c.a.b.a.h.device.NamedProvider;
import c.a.b.a.h.device.ResultHandler;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the naming, alert, launch and list-binding interfaces from inherited fields;
 * subclasses pass in the data object.
 */
public abstract class SafeFloorItem<GeneralData extends DurationFormat.GeneralData> extends ThermostatSettingsBase<GeneralData> implements NamedProvider<GeneralData>, ResultHandler, ActionHandler, ItemBinder {

    protected SafeFloorItem(GeneralData data) {
        super(data);
    }

    /**
     * Appends the alarm time entries in picker order: 1 h, 2-3 h, 6 h, 12 h, 1 d, 2-6 d, 1 w, 1 w
     * 1 d, 1 w 2-6 d, 2 w. This is the 19-position layout that setAlarmTime decodes. Every call
     * gets the same offsets counter so DurationFormat can add to it.
     */
    private static final void addLongDurationItems(int capacity, DisplayValue result, AtomicInteger offsets) {
        final int oneH = 3600;
        final int oneD = oneH * 24;
        final int oneW = oneD * 7;

        // Each call gets the capacity in the unit of its entries: fractional hours here, and days
        // or weeks below.
        DurationFormat.addFloatRange(result, 1, 1, 1, capacity / (float) oneH, StringIds.unit_time_hours_singular, offsets);
        DurationFormat.addFloatRange(result, 2, 3, 1, capacity / (float) oneH, StringIds.unit_time_hours_plural, offsets);
        DurationFormat.addFloatRange(result, 6, 12, 6, capacity / (float) oneH, StringIds.unit_time_hours_plural, offsets);

        DurationFormat.addFloatRange(result, 1, 1, 1, capacity / (float) oneD, StringIds.unit_time_days_singular, offsets);
        DurationFormat.addFloatRange(result, 2, 6, 1, capacity / (float) oneD, StringIds.unit_time_days_plural, offsets);

        DurationFormat.addFloatRange(result, 1, 1, 1, capacity / (float) oneW, StringIds.unit_time_weeks_singular, offsets);

        // The week-plus-days entries get a "1 week" prefix ahead of their day count.
        RangeItem item = DurationFormat.addFloatStepRange(result, 8, 1, 1, 1, capacity / (float) oneD, StringIds.unit_time_days_singular, offsets);
        if (item != null) {
            TextBuilder prefix = item.getPrefix();
            NumberText nt = new NumberText();
            nt.setValue(1);
            prefix.append(nt);
            prefix.appendSpace();
            prefix.appendResource(StringIds.unit_time_weeks_singular);
        }
        item = DurationFormat.addFloatStepRange(result, 9, 2, 6, 1, capacity / (float) oneD, StringIds.unit_time_days_plural, offsets);
        if (item != null) {
            TextBuilder prefix = item.getPrefix();
            NumberText nt = new NumberText();
            nt.setValue(1);
            prefix.append(nt);
            prefix.appendSpace();
            prefix.appendResource(StringIds.unit_time_weeks_singular);
        }
        DurationFormat.addFloatRange(result, 2, 2, 1, capacity / (float) oneW, StringIds.unit_time_weeks_plural, offsets);
    }

    /**
     * Converts the value through the context's UnitSystem, prints it with one decimal and appends
     * that system's temperature unit label after a space.
     */
    static final String formatTemperature(Context context, float value) {
        UnitSystem units = UnitSystem.fromContext(context);
        int unitId = units.getTempDigits();
        value = units.convertFloat(value, true);

        StringBuilder sb = new StringBuilder();

        sb.append(Strings.formatFloat(value, 1)).append(' ').append(Strings.stringOrEmpty(context, unitId));
        return sb.toString();
    }

    /**
     * Appends the shorter time entries 1 h, 2 h, 3/6/9/12 h, 16 h, 20 h and 1 d. These are the
     * nine positions setAlarmBatteryDelay decodes. Integer division cuts the capacity to whole
     * hours and days, so 5400 s counts as 1 h.
     */
    private static final void addShortDurationItems(int capacity, DisplayValue result, AtomicInteger offsets) {
        final int divider = 3600;

        DurationFormat.addRange(result, 1, 1, 1, capacity / divider, StringIds.unit_time_hours_singular, offsets);
        DurationFormat.addRange(result, 2, 2, 1, capacity / divider, StringIds.unit_time_hours_plural, offsets);
        DurationFormat.addRange(result, 3, 12, 3, capacity / divider, StringIds.unit_time_hours_plural, offsets);
        DurationFormat.addRange(result, 16, 20, 4, capacity / divider, StringIds.unit_time_hours_plural, offsets);

        DurationFormat.addRange(result, 1, 1, 1, capacity / divider / 24, StringIds.unit_time_days_singular, offsets);

    }

    static final int toYesNoResource(boolean value) {
        return value ?  StringIds.ja : StringIds.nein;
    }

    /**
     * Joins the formatted number, a space and the percent unit string.
     */
    static final String formatPercent(Context context, int value) {
        return Strings.formatInt(value) + ' ' + Strings.stringOrEmpty(context, StringIds.cs_unit_procent);
    }

    static final String formatPercentLabel(Context context, int value) {
        return Strings.formatInt(value) + ' ' + Strings.stringOrEmpty(context, StringIds.cs_unit_procent);
    }

    /**
     * Lowest choice for the upper humidity limit: five above the lower limit, with a negative
     * lower limit counted as 0. A lower limit of 30 gives 35.
     */
    private final int getHumidityOffset() {
        return Math.max(minInHumidity.getValue(), 0) + 5;
    }

    private final int getLeakState() {
        return toYesNoResource(wtdEnabled);
    }

    /**
     * Thresholds and readings are stored in tenths, so 255 becomes 25.5.
     */
    private final float getAlarmTemperature() {
        return maxInTemp.getValue() / 10f;
    }

    private final float getAlarmLowTemperature() {
        return minInTemp.getValue() / 10f;
    }

    private final float getTemperatureValue() {
        return celsiusReading / 10f;
    }

    /**
     * Lowest choice for the high threshold: -30 when the low alarm is off, otherwise one whole
     * degree above the low threshold. A low of 55 (5.5) gives 6.
     */
    private final int getTemperatureMin() {
        return isAlarmTemperatureLow() ? -30 : (int) (getAlarmLowTemperature()) + 1;
    }

    /**
     * 700 (70.0 degrees) or more means the high temperature alarm is off.
     */
    private final boolean isAlarmTemperatureHigh() {
        return maxInTemp.getValue() >= 700;
    }

    /**
     * -400 (-40.0 degrees) or less means the low temperature alarm is off.
     */
    private final boolean isAlarmTemperatureLow() {
        return minInTemp.getValue() <= -400;
    }

    private final String getHumidityText(Context context) {
        return formatPercentLabel(context, humidity);
    }

    private final String getBatteryText(Context context) {
        return formatPercent(context, battery);
    }

    private final String getTemperatureText(Context context) {
        return formatTemperature(context, getTemperatureValue());
    }

    @Override
    public final int getIndex() {
        return SyrXmlUtils.protocolName(false);
    }

    public final String getAlarmDelayText(Context context) {
        int capacity = recoveryCapacity.getValue();
        return DurationFormat.formatDuration(context, capacity);
    }

    /**
     * Builds 15 positions: 1 s, 5 s, 10-30 s, 1 min and 2-10 min. It selects the one matching
     * autoLockDuration; setAlarmDelay maps a position back to seconds.
     */
    public final DisplayValue getReason() {
        DisplayValue result = new DisplayValue();
        RangeItem item = SequenceFactory.createStepRange(1, 1, 1, true);
        item.getSuffix().setResource(StringIds.unit_time_seconds_singular);
        result.addItem(item);
        item = SequenceFactory.createStepRange(5, 5, 1, true);
        item.getSuffix().setResource(StringIds.unit_time_seconds_plural);
        result.addItem(item);
        item = SequenceFactory.createStepRange(10, 30, 10, true);
        item.getSuffix().setResource(StringIds.unit_time_seconds_plural);
        result.addItem(item);
        item = SequenceFactory.createStepRange(1, 1, 1, true);
        item.getSuffix().setResource(StringIds.unit_time_minutes_singular);
        result.addItem(item);
        item = SequenceFactory.createStepRange(2, 10, 1, true);
        item.getSuffix().setResource(StringIds.unit_time_minutes_plural);
        result.addItem(item);

        int time = this.autoLockDuration.getValue();

        int offset;

        // Up to 1 s selects 1 s, and up to 5 s selects 5 s, so 3 s shows as 5 s.
        if (time <= 1){
            offset = 0;
        }
        else{
            if (time <= 5){
                offset = 1;
            }
            else{
                if (time <= 30){
                    // Counts tens above 10, rounding up. 15 s gives 5, then (0 + 10) / 10 = 1, so
                    // position 3 (20 s) is selected; 6 to 10 s give position 2.
                    time = Math.max(time - 10, 0);
                    int r = time % 10;

                    time = ((time - r) + (r == 0 ? 0 : 10)) / 10;

                    offset = 2 + time;
                }
                else{
                    if (time <= 60){
                        offset = 5;
                    }
                    else{
                        // Minutes round to the nearest, 1 min is position 5 and the cap is 14 (10
                        // min). 150 s rounds to 3 min, which is position 7.
                        offset = Math.min(Math.round(time / 60f) - 1 + 5, 14);
                    }
                }
            }
        }

        result.setSelectedIndex(offset);
        return result;
    }

    @Override
    public final String getName() {
        return wifiFirmwareCode;
    }

    @Override
    public final void handle(Context context, AbstractDevice device, boolean isEnabled) {
        SafeFloorSettingsFragment.launch(context, device, isEnabled);
    }

    @Override
    public final void handleResult(Context context, WifiDevice device) {
        SafeFloorStatisticPage.show(context, device);
    }

    @Override
    protected final void addRows(Context context, InfoRowList list) {
        DeviceStatusInfo.StatusSection.stGeneral.addSection(context, list);
        list.addPairRow(context, StringIds.device_safefloor_status_leakdetected, getLeakState());
        list.addTextRow(context, StringIds.device_safefloor_status_temperature, getTemperatureText(context));
        list.addTextRow(context, StringIds.device_safefloor_status_alarm_temperature_min_short, getAlarmTemperatureMinText(context));
        list.addTextRow(context, StringIds.device_safefloor_status_alarm_temperature_max_short, getAlarmTemperatureMaxText(context));
        list.addTextRow(context, StringIds.device_safefloor_status_humidity, getHumidityText(context));
        list.addTextRow(context, StringIds.device_safefloor_status_alarm_humidity_min_short, getAlarmHumidityMinText(context));
        list.addTextRow(context, StringIds.device_safefloor_status_alarm_humidity_max_short, getAlarmHumidityMaxText(context));

        DeviceStatusInfo.StatusSection.stDevice.addSection(context, list);
        list.addPairRow(context, StringIds.device_common_status_connection, data.getTitleId()).setLevel(data.getTypeId());

        list.addTextRow(context, StringIds.device_safefloor_status_battery, getBatteryText(context));
        list.addTextRow(context, StringIds.device_common_status_serialnumber, data.getSerialNumber());
        list.addTextRow(context, StringIds.device_common_status_firmware, data.getName());
        list.addIntRow(context, StringIds.device_common_status_accesspointtimeout, apt, StringIds.unit_time_seconds_short);
    }

    @Override
    public final void bind(Context context, UiScDevicesOvItemDescriptionListView targetView, List<View> cache, UiInfoableButtonView.InfoClickListener infoListener) {
        targetView.addItemView().setTitleAndValueRes(StringIds.device_safefloor_status_leakdetected, getLeakState());
        targetView.addItemView().setTitleResAndValue(StringIds.device_safefloor_status_temperature, getTemperatureText(context));
        targetView.addItemView().setTitleResAndValue(StringIds.device_safefloor_status_humidity, getHumidityText(context));
        targetView.addItemView().setTitleResAndValue(StringIds.device_safefloor_status_battery, getBatteryText(context));
    }

    //========= CODES

    @Override
    public final AlertMessage createAlert(Context context, boolean isAlarm, String wifiActive, String statusText) {
        // The alarm code is the text after the first 'x', read as hex, so "0x1f" gives 31. With no
        // 'x', or nothing after it, the code is 0.
        int index = wifiActive.indexOf('x');
        String code = index < 0 ? null : wifiActive.substring(index + 1);

        return DeviceAlarm.create(AlarmCode.fromValue(Strings.isEmpty(code) ? 0 : HexUtils.parseHex(code)), isAlarm, statusText);
    }

    //=========== ALARM DELAY ============

    public final boolean setAlarmDelay(int index) {
        // Inverse of getReason's layout: 0 stores 1 s, 1 stores 5 s and 2-4 store 10-30 s. From 5
        // on, each step adds a minute, capped at 600 s, so position 7 stores 180 s.
        int value;

        if (index > 0) {
            if (index <= 1) {
                // 5s
                value = 5;
            } else {
                if (index <= 4) {
                    value = (index - 1) * 10;
                } else {
                    value = (index - 4) * 60;
                    value = Math.min(value, 600);
                }
            }
        } else {
            value = 1;
        }

        return autoLockDuration.setValue(value);
    }

    //=========== ALARM TIMES ============

    public final DisplayValue createAlarmTimeScale() {
        // Builds the alarm time scale and preselects recoveryCapacity, raised to at least
        // wifiMaxPower.
        DisplayValue result = new DisplayValue();

        // wifiMaxPower is passed as the capacity to addLongDurationItems and also sets the lowest
        // value that can be selected.
        int minCap = wifiMaxPower.getValue();

        AtomicInteger offset = new AtomicInteger(0);

        addLongDurationItems(minCap, result, offset);

        int maxCap = Math.max(recoveryCapacity.getValue(), minCap);
        int index;

        // If no standard entry was added, a single range built from the selected value takes their
        // place, so the picker is never empty.
        if (result.getCount() == 0){
            result.addItem(DurationFormat.buildRange(maxCap));
        }

        // Maps seconds to a full-scale position. Up to 1 h is 0; rounded hours 2-3 give 1-2, 4-6
        // give 3, 7-12 give 4 and 13-24 give 5 (1 d). 18000 s rounds to 5 h and selects 6 h.
        if (maxCap <= 3600){
            index = 0;
        }
        else{
            if (maxCap <= 86400){
                index = Math.round(maxCap / 3600f);
                if (index <= 3){
                    index--;
                }
                else{
                    if (index <= 6){
                        index = 3;
                    }
                    else{
                        if (index <= 12){
                            index = 4;
                        }
                        else{
                            index = 5;
                        }
                    }
                }
            }
            else{
                // Past a day, rounded days (at most 14) are added to 4. 172800 s (2 d) gives 6,
                // and anything past two weeks gives 18.
                index = 4 + Math.min(Math.round(maxCap / 86400f), 14);
            }
        }

        // Shifts the full-scale position down by the offsets counted while building, clamped at 0.
        result.setSelectedIndex(Math.max(index - offset.get(), 0));

        return result;
    }


    /**
     * Stores the alarm time for a picker position. The position is shifted up by the same offsets
     * that createAlarmTimeScale subtracts.
     */
    public final boolean setAlarmTime(int index) {
        int capacity = wifiMaxPower.getValue();
        AtomicInteger offset = new AtomicInteger(0);

        // Called with a null result only to obtain the offset count.
        addLongDurationItems(capacity, null, offset);

        index += offset.get();

        int time;

        // Full-scale positions: 0 is 1 h, 1-2 are 2-3 h, 3-4 are 6 h and 12 h, and 5-18 are 1-14
        // days. Position 3 stores 21600 s.
        if (index <= 0){
            // 1h
            time = 3600;
        }
        else{
            if (index <= 2){
                // 2h || 3h
                time = 3600 * (index + 1);
            }
            else{
                if (index <= 4) {
                    // 6h, 12h
                    time = 3600 * 6 * (index - 2);
                }
                else{
                    if (index <= 18) {
                        //1d, 2d, 3d, 4d, 5d, 6d, 7d, 8d, 9d, 10d, 11d, 12d, 13d, 14d
                        time = 86400 * Math.min((index - 4), 14);
                    }
                    else{
                        // Positions past 18 give 0, which the clamp below replaces with
                        // wifiMaxPower.
                        time = 0;
                    }
                }
            }
        }
        // Never stores less than wifiMaxPower, the lower bound used when the scale is built.
        time = Math.max(time, capacity);
        return recoveryCapacity.setValue(time);
    }

    /**
     * Formats autoLockDuration, the value set through setAlarmDelay, as a duration.
     */
    public final String getSerialNumberText(Context context) {
        int time = autoLockDuration.getValue();
        return DurationFormat.formatDuration(context, time);
    }

    /**
     * Builds the nine-entry shorter time scale, bounded by recoveryCapacity, and preselects
     * wifiMaxPower clamped to recoveryCapacity.
     */
    public final DisplayValue createMinTimeScale() {
        DisplayValue result = new DisplayValue();

        int maxCap = recoveryCapacity.getValue();
        AtomicInteger off = new AtomicInteger(0);

        addShortDurationItems(maxCap, result, off);
        int minCap = Math.min(wifiMaxPower.getValue(), maxCap);

        int index;

        if (result.getCount() == 0) {
            result.addItem(DurationFormat.buildRange(minCap));
        }

        // Rounds to whole hours, at least 1, and then picks the entry at or above that value. 5 h
        // selects 6 h (3), 14 h selects 16 h (6), and more than 20 h selects 1 d (8).
        int value = Math.max(Math.round(minCap / 3600f), 1);

        if (value <= 3){
            index = value - 1;
        }
        else{
            if (value <= 6){
                // 6h
                index = 3;
            }
            else{

                if (value <= 9){
                    // 9h
                    index = 4;
                }
                else{
                    if (value <= 12){
                        index = 5;
                    }
                    else{
                        if (value <= 16){
                            index = 6;
                        }
                        else{
                            if (value <= 20){
                                index = 7;
                            }
                            else{
                                index = 8;
                            }
                        }
                    }
                }
            }
        }

        // Caps the position at 8 minus the offset count, but not below 0.
        result.setSelectedIndex(Math.min(index, Math.max(8 - off.get(), 0)));
        return result;
    }

    /**
     * Stores the shorter time in wifiMaxPower for a picker position, never above recoveryCapacity.
     */
    public final boolean setAlarmBatteryDelay(int index) {
        int capacity = recoveryCapacity.getValue();
        AtomicInteger off = new AtomicInteger(0);

        addShortDurationItems(capacity, null, off);

        // With an offset count over 8, the stored value is recoveryCapacity itself.
        if (off.get() > 8){
            index = capacity;
        }
        else{
            // Positions: 0-1 are 1-2 h, 2-5 are 3-12 h in 3 h steps, 6-7 are 16 h and 20 h, and
            // higher is 24 h. Position 6 stores 43200 + 14400 = 57600 s.
            if (index <= 1){
                // 2h || 1h
                index = 3600 * (index + 1);
            }
            else{
                if (index <= 5){
                    // 3h, 6h, 9h, 12h
                    index = 3600 * 3 * (index - 1);
                }
                else{
                    if (index <= 7) {
                        //16h, 20h
                        index = 12 * 3600 + 3600 * 4 * (index - 5);
                    }
                    else{
                        index = 3600 * 24;
                    }
                }
            }
        }

        return wifiMaxPower.setValue(Math.min(index, capacity));
    }

    public final String getLeakText(Context context) {
        int time = wifiMaxPower.getValue();
        return DurationFormat.formatDuration(context, time);
    }

    //============= TEMPERATURE


    public final DisplayValue createTemperatureScale(Context context) {
        // Lists whole degrees from getTemperatureMin up to 50, then a disabled entry last;
        // setTemperatureMax decodes the position.
        DisplayValue result = new DisplayValue();
        int min = getTemperatureMin();
        int max = 50;
        int count = max - min + 1;

        // When the minimum is above 50, the range is skipped and only the disabled entry remains.
        if (count > 0) {
            UnitSystem units = UnitSystem.fromContext(context);
            RangeItem item = UnitFloatFlagParcel.of(units, min, 1f, count, 1, true, true);
            item.getSuffix().setResource(units.getTempDigits());

            result.addItem(item);
        }

        result.addItem(ValueList.fromIds(StringIds.device_safetech_status_leakprotect_disabled));
        // With the high alarm off, the disabled entry after the count degrees is selected.
        // Otherwise the index is whole degrees above min, so min -30 and a high of 25.0 select 55.
        int index = isAlarmTemperatureHigh() ? Math.max(count, 0) : Math.max((int) getAlarmTemperature() - min, 0);
        result.setSelectedIndex(index);
        return result;
    }

    /**
     * Position plus getTemperatureMin gives degrees. Anything above 50, including the final
     * disabled entry, stores 700 (off); otherwise the value is stored in tenths, so min -30 and
     * position 55 store 250.
     */
    public final boolean setTemperatureMax(int index) {
        int value = getTemperatureMin() + index;

        if (value > 50) {
            value = 700;
        }
        else{
            value *= 10;
        }

        return maxInTemp.setValue(value);
    }

    /**
     * Shows the disabled text when the high alarm is off; otherwise the threshold is converted and
     * formatted like formatTemperature.
     */
    public final String getAlarmTemperatureMaxText(Context context) {
        if (isAlarmTemperatureHigh()) {
            return Strings.stringOrEmpty(context, StringIds.device_safefloor_status_alarm_disabled);
        }

        UnitSystem units = UnitSystem.fromContext(context);
        int unitId = units.getTempDigits();
        float value = units.convertFloat(getAlarmTemperature(), true);

        StringBuilder sb = new StringBuilder();

        sb.append(Strings.formatFloat(value, 1)).append(' ').append(Strings.stringOrEmpty(context, unitId));
        return sb.toString();
    }


    /**
     * Position 0 matches the leading disabled entry of createAlarmTemperatureScale and stores
     * -400. Position n stores (n - 31) degrees in tenths, so position 1 stores -300.
     */
    public final boolean setTemperatureMin(int index) {
        int value;

        if (index <= 0) {
            value = -400;

        } else {
            value = index - 1;
            value -= 30;
            value *= 10;
            int maxValue = maxInTemp.getValue();

            // A low threshold at or above the high one drops to one degree below it, so high 200
            // and position 60 give 190. If that falls under -300, the low alarm is switched off.
            if (value >= maxValue) {
                value = maxValue - 10;
                if (value < -300) {
                    value = -400;
                }
            }
        }

        return minInTemp.setValue(value);
    }

    public final String getAlarmTemperatureMinText(Context context) {
        if (isAlarmTemperatureLow()) {
            return Strings.stringOrEmpty(context, StringIds.device_safefloor_status_alarm_disabled);
        }

        UnitSystem units = UnitSystem.fromContext(context);
        int unitId = units.getTempDigits();
        float value = units.convertFloat(getAlarmLowTemperature(), true);

        StringBuilder sb = new StringBuilder();

        sb.append(Strings.formatFloat(value, 1)).append(' ').append(Strings.stringOrEmpty(context, unitId));
        return sb.toString();
    }

    /**
     * Lists a leading disabled entry, then whole degrees from -30 up to 50, or up to one below the
     * high threshold when that alarm is on.
     */
    public final DisplayValue createAlarmTemperatureScale(Context context) {
        int min = -30;
        int max = 50;
        int offset = 0;
        DisplayValue result = new DisplayValue();

        result.addItem(ValueList.fromIds(StringIds.device_safetech_status_leakprotect_disabled));

        // (int) truncates toward zero, so a high of 20.5 ends the list at 19.
        max = isAlarmTemperatureHigh() ? max : (int)(getAlarmTemperature()) - 1;

        int count = max - min + 1;

        // A high threshold of -30.0 or lower leaves no range, only the disabled entry.
        if (count > 0) {

            UnitSystem units = UnitSystem.fromContext(context);
            RangeItem item = UnitFloatFlagParcel.of(units, min, 1f, count, 1, true, true);
            item.getSuffix().setResource(units.getTempDigits());

            result.addItem(item);
        }

        // The disabled entry is position 0, so a low of 5.0 selects 5 + 30 + 1 = 36, the 5 degree
        // entry.
        offset = isAlarmTemperatureLow() ? 0 : Math.max(((int) (getAlarmLowTemperature()) + 30), 0) + 1;

        result.setSelectedIndex(offset);
        return result;
    }

    //================== HUMIDITY

    public final DisplayValue createHumidityMaxScale() {
        // Lists a leading disabled entry, then 5 % steps from 5 to one below maxInHumidity, and
        // selects the lower limit. minInHumidity 30 selects 30 / 5 = 6, the 30 % entry, and 0
        // selects disabled; setHumidityMin decodes it.
        DisplayValue result = new DisplayValue();

        result.addItem(ValueList.fromIds(StringIds.device_safetech_status_leakprotect_disabled));
        int max = maxInHumidity.getValue() - 1;

        // With an upper limit of 5 % or less, only the disabled entry is offered.
        if (5 <= max) {
            RangeItem item = SequenceFactory.createStepRange(5, max, 5, true);
            item.getSuffix().setResource(StringIds.cs_unit_procent);
            result.addItem(item);
        }

        result.setSelectedIndex(minInHumidity.getValue() / 5);
        return result;
    }

    public final boolean setHumidityMax(int index) {
        // Adds position times 5 to getHumidityOffset, capped at 100 (off). With a lower limit of
        // 30 the range starts at 35, position 2 stores 45, and the trailing disabled position 13
        // reaches 100.
        int offset = getHumidityOffset();
        int value = index * 5;
        value += offset;

        if (value > 100){
            value = 100;
        }

        return maxInHumidity.setValue(value);
    }

    /**
     * 100 % or more means the upper humidity alarm is off.
     */
    public final String getAlarmHumidityMaxText(Context context) {
        int humidity = maxInHumidity.getValue();

        if (humidity >= 100) {
            return Strings.stringOrEmpty(context, StringIds.device_safefloor_status_alarm_disabled);
        }

        return Strings.formatInt(humidity) + ' ' + Strings.stringOrEmpty(context, StringIds.cs_unit_procent);
    }


    public final boolean setHumidityMin(int index) {
        // Five percent per position, so position 0 stores 0 (off). A value above the upper limit
        // drops to one below it, so position 20 with an upper limit of 60 stores 59.
        int value = index * 5;
        value += 0;
        int max = this.maxInHumidity.getValue();

        if (value >= 0) {
            if (value > max) {
                max--;
                value = Math.max(max, 0);
            }
        }
        else{
            value = 0;
        }

        return minInHumidity.setValue(value);
    }

    /**
     * 0 % or less means the lower humidity alarm is off.
     */
    public final String getAlarmHumidityMinText(Context context) {
        int humidity = minInHumidity.getValue();

        if (humidity <= 0) {
            return Strings.stringOrEmpty(context, StringIds.device_safefloor_status_alarm_disabled);
        }

        return Strings.formatInt(humidity) + ' ' + Strings.stringOrEmpty(context, StringIds.cs_unit_procent);
    }

    public final DisplayValue hasNoHva() {
        // Lists 5 % steps from getHumidityOffset to 99, then a disabled entry, and selects
        // maxInHumidity's step. Lower limit 30 and upper 50 select (50 - 35) / 5 = 3;
        // setHumidityMax decodes it.
        DisplayValue result = new DisplayValue();
        int offset = getHumidityOffset();

        // An offset above 99 leaves only the disabled entry.
        if (offset <= 99) {
            RangeItem item = SequenceFactory.createStepRange(offset, 99, 5, true);
            item.getSuffix().setResource(StringIds.cs_unit_procent);
            result.addItem(item);
        }

        result.addItem(ValueList.fromIds(StringIds.device_safetech_status_leakprotect_disabled));
        offset = Math.max(maxInHumidity.getValue() - offset, 0) / 5;
        result.setSelectedIndex(offset);
        return result;
    }
}
