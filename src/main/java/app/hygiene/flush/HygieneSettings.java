/*
 * Keeps one process-wide settings object that wraps a DeviceContainer of DeviceStatusInfo models
 * and gives the UI a single facade over the primary device. Getters read from primaryDevice.
 * Setters compare the new value with the current one, write to the primary device or to every
 * entry in activeDevices, and call markLoaded to mark a change. Picker builders turn stored values
 * into DisplayValue wheels, and each matching set...Index method maps the chosen wheel position
 * back by adding a fixed offset. loadInstance fills the singleton from normal documents and an
 * attached master object from master documents. Model changes come back through onChanged, and a
 * Bluetooth connection is opened lazily by connectBluetooth and closed by switchConnection.
 */
package app.hygiene.flush;

import android.annotation.SuppressLint;
import android.content.Context;

import app.qr.pages.flush.FlushMode;
import app.ble.serial.GattSerialConnection;
import app.ble.serial.protocol.CommandListener;
import app.ble.serial.protocol.ConnectionListener;
import app.ble.serial.protocol.DeviceListListener;
import measure.parcel.UnitAltFloatParcel;
import measure.parcel.UnitFloatParcel;
import measure.parcel.UnitIntFlagParcel;
import unit.system.UnitChangeListener;
import unit.system.UnitSystem;
import app.device.base.DeviceContainer;
import app.device.base.DeviceState;
import app.device.type.ConnectionType;
import app.device.type.DeviceKind;
import app.device.type.DeviceType;
import app.device.type.DeviceVariant;
import app.device.type.FillingType;
import app.device.type.LeakageState;
import app.device.type.OnlineStatus;
import app.device.type.ReagentType;
import app.device.type.ValveState;
import app.device.type.WaterHardnessUnit;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.resources.ArrayRes;
import app.resources.ColorResources;
import app.resources.StringIds;
import app.ui.subpages.SubpageBase;
import app.device.dkv.DurationFormat;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.ValueHolder;
import unit.system.DataListener;
import de.zentedor.tools.ui.CsViewUtils;
import app.bluetooth.BleConnection;
import app.bluetooth.scan.ItemListener;
import app.util.AppLog;
import app.text.ArrayUtils;
import app.text.HexUtils;
import app.text.EnumSets;
import app.text.Strings;
import app.text.TimeUtils;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.ArraySequenceFactory;
import app.text.wheel.items.FloatSequenceFactory;
import app.text.wheel.items.SequenceFactory;
import app.text.wheel.items.ValueList;
import app.ui.picker.RangeItem;
import app.view.selection.SelectionList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.w3c.dom.Document;

/**
 * Acts as the change sink for its own device models (Listener.onChanged) and passes data events on
 * to a single UnitChangeListener (DataListener.onData).
 */
public final class HygieneSettings extends DeviceContainer<DeviceStatusInfo> implements DataListener, Listener {

    /**
     * Log tag used only for the debug line written when the singleton is created.
     */
    private static final String TAG = "d";

    // Selectable intervals in seconds
    private static final int[] INTERVALS = {900, 1800, 3600, 7200, 14400, 28800};

    /**
     * Shared singleton: created by getInstance or loadInstance, cleared by resetInstance, and read
     * without creating it by peekInstance.
     */
    private static HygieneSettings instance = null;

    /**
     * Set at the end of loadDevices from the container status and copied by copyFrom; isConnected
     * returns it for every kind except WiFlow.
     */
    private boolean online;

    /**
     * Created on the first connectBluetooth call and then reused; switchConnection closes it and
     * sets it back to null. It may be null when passed to describeBluetooth.
     */
    private BleConnection bluetoothClient = null;

    /**
     * Alias of the primary device group, taken after each load; it stays empty before the first
     * load and when the alias is null.
     */
    private String displayText = "";

    /**
     * Second settings object that loadInstance fills from dtMaster documents; a dtNormal load sets
     * it back to null. startFlush writes a water count into it when it is present.
     */
    private HygieneSettings master = null;

    /**
     * The only receiver of onData; each setListener call replaces the previous one.
     */
    private UnitChangeListener listener = null;

    /**
     * Builds an outer object; passing false makes the main constructor also build the nested copy
     * for the base container.
     */
    private HygieneSettings(ContactEntry contactEntry, UserRole userRole) {
        this(false, contactEntry, userRole);
    }

    // The outer instance creates a nested copy of itself for the base container
    private HygieneSettings(boolean autoDelete, ContactEntry contactEntry, UserRole userRole) {
        // The nested copy is built with autoDelete true and so passes null to super, which stops
        // the recursion after one level. For example, new HygieneSettings(contact, role) creates
        // exactly two objects, and both share the same ContactEntry and UserRole.
        super(autoDelete ? null : new HygieneSettings(true, contactEntry, userRole), contactEntry, userRole);
        // Puts displayText and online into the same cleared state that loadDevices and inheritFrom
        // use.
        resetState();
    }

    /**
     * Turns a zero-based wheel position into a one-based volume, for example position 0 becomes 1
     * and position 24 becomes 25. buildVolumeValue subtracts the same one.
     */
    private static int plusOne(int value) {
        return value + 1;
    }

    /**
     * Connection types the primary device supports; supportsBluetooth and connectBluetooth check
     * dctBluetooth against this set.
     */
    private EnumSet<ConnectionType> getConnectionSet() {
        return primaryDevice.getConnectionSet();
    }

    /**
     * The seconds argument is used as the selected index without change, so callers pass the
     * device's stored flush-time index, not a count of seconds.
     */
    private static DisplayValue buildSecondsValue(int seconds) {
        DisplayValue value = new DisplayValue();
        RangeItem range = SequenceFactory.createRange(10, 10, 99, true);
        range.getSuffix().setResource(StringIds.sec);
        value.addItem(range);
        value.setSelectedIndex(seconds);
        return value;
    }

    private int getAwayLevelMl() {
        return primaryDevice.getAwayLevelMl();
    }

    /**
     * Positions follow the order of INTERVALS, which is also the order of the entries across the
     * blocks built by buildIntervalValue. A flat picker position therefore maps straight back, for
     * example index 2 gives 3600.
     */
    public static int getInterval(int index) {
        return ArrayUtils.getIntOrZero(INTERVALS, index);
    }

    private int getAtHomeCount() {
        return primaryDevice.getAtHomeCount();
    }

    /**
     * Shared mapping from a raw code to a LeakageState; setLeakageCode uses it before applying the
     * state.
     */
    public static LeakageState leakageStateFromCode(int code) {
        return DeviceStatusInfo.ltStatusFromCode(code);
    }

    private int getAwayCount() {
        return primaryDevice.getAwayCount();
    }

    /**
     * Writes the count to every active device, not only the primary one, and calls markLoaded even
     * if every device already held that count.
     */
    private void applyWaterCount(int count) {
        for (DeviceStatusInfo device : activeDevices) {
            device.setWaterCount(count);
        }
        markLoaded();
    }

    /**
     * Builds a new wheel on every call; nothing is cached.
     */
    public static DisplayValue getIntervalValue() {
        return buildIntervalValue();
    }

    /**
     * Only the primary device is changed, and a change is marked only when its setter reports one.
     */
    private boolean applyTimeLevel(int level) {
        boolean changed = primaryDevice.setTimeLevel(level);
        notifyIf(changed);
        return changed;
    }

    /**
     * Reads the cold-circuit stagnation days; setStagnationDaysOldIndex writes the same value
     * through setStagnationDaysCold.
     */
    private int getStagnationDaysOld() {
        return primaryDevice.getStagnationDaysCold();
    }

    /**
     * Stores the threshold through setDisplayIndex and uses that call's result as the change flag.
     */
    private boolean applyWarningThreshold(int threshold) {
        boolean changed = primaryDevice.setDisplayIndex(threshold);
        notifyIf(changed);
        return changed;
    }

    /**
     * Reads the warm-circuit stagnation days, which setStagnationDaysNewIndex writes through
     * setStagnationDaysWarm.
     */
    private int getStagnationDaysNew() {
        return primaryDevice.getStagnationDaysWarm();
    }

    /**
     * The boolean from isCartridgeValue decides both the return value and whether a change is
     * marked.
     */
    private boolean applyAlarmThreshold(int threshold) {
        boolean changed = primaryDevice.isCartridgeValue(threshold);
        notifyIf(changed);
        return changed;
    }

    /**
     * Raw value that setMaxTemperatureIndex compares against and createMaxTemperatureValue turns
     * into a wheel index.
     */
    private int getMaxTemperature() {
        return primaryDevice.getMaxTemperatureRaw();
    }

    private int getMinTemperature() {
        return primaryDevice.getMinTemperatureRaw();
    }

    private LeakageState getLeakageStatus() {
        return primaryDevice.getLeakageStatus();
    }

    /**
     * Returns the current singleton without creating one, so the result is null before getInstance
     * or a dtNormal loadInstance, and after resetInstance.
     */
    public static HygieneSettings peekInstance() {
        return instance;
    }

    // Groups the intervals into a minutes block and an hours block
    public static DisplayValue buildIntervalValue() {
        // Trace with the current INTERVALS: 900 and 1800 give a minutes block of 15 and 30. At
        // 3600 that block is closed with a minutes suffix and an hours block collects 1, 2, 4 and
        // 8, which is closed after the loop with an hour suffix.
        DisplayValue value = new DisplayValue();
        List<Integer> group = null;
        boolean inHours = false;
        for (int seconds : INTERVALS) {
            // Values under one hour go to the minutes block as whole minutes, seconds / 60.
            if (seconds < 3600) {
                // When values drop back below an hour after hour values, the open hours block is
                // closed with its hour suffix before a new minutes block starts.
                if (inHours) {
                    RangeItem range = ArraySequenceFactory.fromList(group);
                    range.getSuffix().setResource(StringIds.hour);
                    value.addItem(range);
                    group = new ArrayList<>();
                    inHours = false;
                }
                if (group == null) {
                    group = new ArrayList<>();
                }
                group.add(Integer.valueOf(seconds / 60));
            } else {
                // The first value of an hour or more after minute values closes the minutes block.
                // If the array starts at an hour or more, group is still null, nothing is closed,
                // and the hours block simply starts.
                if (!inHours && group != null) {
                    RangeItem range = ArraySequenceFactory.fromList(group);
                    range.getSuffix().setResource(StringIds.minutes);
                    value.addItem(range);
                    group = new ArrayList<>();
                    inHours = true;
                }
                if (group == null) {
                    group = new ArrayList<>();
                }
                // Integer division truncates, so a value that is not a whole hour, such as 5400,
                // would show as 1.
                group.add(Integer.valueOf(seconds / 3600));
            }
        }
        // Closes the last open block; its suffix follows inHours. An empty INTERVALS array leaves
        // group null and the wheel with no items.
        if (group != null) {
            RangeItem range = ArraySequenceFactory.fromList(group);
            range.getSuffix().setResource(inHours ? StringIds.hour : StringIds.minutes);
            value.addItem(range);
        }
        return value;
    }

    /**
     * Primary device group from the DeviceManager for this context; it supplies the variant, the
     * alias, the signal factor and the icon.
     */
    private static DeviceEntry getGroup(Context context) {
        return DeviceManager.getInstance(context).getPrimaryGroup();
    }

    /**
     * Multiplied by the group's signal level in getScaledSignalLevel.
     */
    private int getSignalLevel() {
        return primaryDevice.getAtHomeLevelMl();
    }

    /**
     * The first call creates the singleton with a new ContactEntry and UserRole and loads it with
     * no document. Later calls return the same object and ignore the context.
     */
    public static HygieneSettings getInstance(Context context) {
        if (instance == null) {
            AppLog.logDebug(TAG, "createInstance");
            instance = new HygieneSettings(new ContactEntry(), new UserRole());
            instance.loadDevices(context, (Document) null);
        }
        return instance;
    }

    private ValveState getOperatingState() {
        return primaryDevice.getOperatingState();
    }

    /**
     * Group variant that hasColdWater, hasWarmWater and buildStatusReport check the device kind
     * against.
     */
    public static DeviceVariant getVariant(Context context) {
        return getGroup(context).getKind();
    }

    private boolean isAbsenceActive() {
        return primaryDevice.isAbsenceActive();
    }

    /**
     * Used by deactivateFilling so that a change is marked only when the filling type really
     * changes.
     */
    private boolean isFillingDeactivated() {
        return primaryDevice.getWaterTreatment() == FillingType.ftDeactivated;
    }

    /**
     * Drops the singleton and the master it holds; the next getInstance builds and loads a new
     * one.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Adds the range start to the wheel index and clamps. With a hygienemodul the range is 14 to
     * 25: index 0 gives 14, which getMaxTemperatureText shows as Off, and index 1 gives 15,
     * matching the first value after the Off entry. Otherwise index 0 gives 2, and any index above
     * 38 is clamped to 40.
     */
    private static int maxTemperatureFromIndex(boolean hygienemodul, int index) {
        int min = hygienemodul ? 14 : 2;
        int max = hygienemodul ? 25 : 40;
        return HexUtils.clamp(index + min, min, max);
    }

    private static DisplayValue buildPressureValue(Context context, float pressure) {
        DisplayValue value = new DisplayValue();
        UnitSystem units = UnitSystem.fromContext(context);
        // 51 entries starting at 0.5 in steps of 0.1, so the wheel spans 0.5 to 5.5.
        int count = Math.round(50.0f) + 1;
        // Inverse of setPressureIndex, for example a pressure of 2.0 gives round(15.0) = 15.
        // Rounding absorbs small float errors in the stored value.
        int index = Math.round((pressure - 0.5f) / 0.1f);
        RangeItem range;
        // When the unit system converts pressure, a converting range is used; it takes the same
        // start, step and count, so the index mapping does not change.
        if (units.usesPressure()) {
            range = UnitFloatParcel.of(units, 0.5f, 0.1f, count, 1, true);
        } else {
            range = FloatSequenceFactory.createRange(0.5f, 0.1f, count, 1, true);
        }
        range.getSuffix().setResource(units.getFractionDigits());
        value.addItem(range);
        value.setSelectedIndex(index);
        return value;
    }

    private static DisplayValue createMaxTemperatureValue(Context context, boolean hygienemodul, int temperature) {
        int min;
        int max;
        int offItems;
        DisplayValue value = new DisplayValue();
        UnitSystem units = UnitSystem.fromContext(context);
        // The hygienemodul wheel starts with an Off entry and then runs from 15 to 25. The other
        // kinds have no Off entry and run from 2 to 40.
        if (hygienemodul) {
            value.addItem(ValueList.fromArray(Strings.stringOrEmpty(context, StringIds.Off)));
            min = 15;
            max = 25;
            offItems = 1;
        } else {
            min = 2;
            max = 40;
            offItems = 0;
        }
        // 11 values for the hygienemodul range and 39 for the other range.
        int count = (max - min) + 1;
        // Subtracting min minus offItems shifts every value one place to the right when an Off
        // entry exists. For example, a hygienemodul at 15 gives index 1 and at 14 gives index 0
        // (Off); another kind at 2 gives index 0. Values below the range are held at index 0.
        int index = Math.max(temperature - (min - offItems), 0);
        // With temperature conversion the range shows converted numbers, but it keeps the same
        // count, so the index stays valid.
        RangeItem range = units.usesTemperature() ? UnitIntFlagParcel.of(units, min, 1, count, true, false) : SequenceFactory.createRange(min, 1, count, true);
        range.getSuffix().setResource(units.getTempDigits());
        value.addItem(range);
        value.setSelectedIndex(index);
        return value;
    }

    /**
     * shiftDate with inverse false replaces a null date with the current time, so this returns the
     * device-side now.
     */
    private static Date getDeviceNow(ContactEntry contactEntry) {
        Date date = shiftDate(contactEntry, new Date(), false);
        return date == null ? new Date() : date;
    }

    // Moves a date between local time and the device's time
    private static Date shiftDate(ContactEntry contactEntry, Date date, boolean inverse) {
        if (inverse && date == null) {
            return null;
        }
        // Device offset for this contact entry; forward conversion adds it and subtracts the local
        // offset from TimeUtils.
        long deviceDateMillis = DeviceStatusInfo.getDeviceDateMillis(contactEntry);
        if (date == null) {
            date = new Date();
        }
        // For example, a device offset of 7200000 ms and a local offset of 3600000 ms move a local
        // time forward by one hour. The inverse branch moves it back by the same amount, so the
        // two directions cancel out.
        if (!inverse) {
            return new Date((date.getTime() + deviceDateMillis) - TimeUtils.getOffsetMillis(true));
        }
        return new Date((date.getTime() - deviceDateMillis) + TimeUtils.getOffsetMillis(true));
    }

    /**
     * Same arithmetic and null rules as shiftDate, offered publicly for callers that hold a
     * ContactEntry but no instance.
     */
    public static Date convertDate(Date date, boolean inverse, ContactEntry contactEntry) {
        if (inverse && date == null) {
            return null;
        }
        long deviceDateMillis = DeviceStatusInfo.getDeviceDateMillis(contactEntry);
        if (date == null) {
            date = new Date();
        }
        if (!inverse) {
            return new Date((date.getTime() + deviceDateMillis) - TimeUtils.getOffsetMillis(true));
        }
        return new Date((date.getTime() - deviceDateMillis) + TimeUtils.getOffsetMillis(true));
    }

    /**
     * Applies the range to every active device and always marks a change; setLeakageState uses it
     * when switching to present or away.
     */
    private void applyLevelRange(int low, int high) {
        for (DeviceStatusInfo device : activeDevices) {
            device.setLevelRange(low, high);
        }
        markLoaded();
    }

    /**
     * Builds day wheel segments from first to last. The counting starts at 0 when withOff is set,
     * and 0 becomes an Off entry, 1 uses the singular day suffix, and 2 onward use the plural
     * suffix. For example, (0, 30, true) gives Off, 1 day and 2 to 30 days, which is 31 positions
     * with index equal to days. (1, 7, false) gives 1 day and 2 to 7 days, with index equal to
     * days minus 1.
     */
    private static void addDayItems(Context context, DisplayValue value, int first, int last, boolean withOff) {
        int start = !withOff ? 1 : 0;
        int current = first;
        // Values below the start are only produced when first is negative or, without Off, zero.
        // They become one plural range, for example first -2 with Off gives -2 and -1.
        if (current < start) {
            RangeItem range = SequenceFactory.createRange(current, 1, start - current, true);
            range.getSuffix().setResource(StringIds.DaysTxt);
            value.addItem(range);
            current = start;
        }
        if (current == 0) {
            value.addItem(ValueList.fromArray(Strings.stringOrEmpty(context, StringIds.Off)));
            current++;
        }
        // The singular entry is added only when the range reaches 1 and the counter is there now.
        if (last >= current && current == 1) {
            RangeItem range = SequenceFactory.createRange(current, 1, 1, true);
            range.getSuffix().setResource(StringIds.DayTxt);
            current = 2;
            value.addItem(range);
        }
        // Remaining plural range up to last; nothing is added when last is below 2.
        if (last >= current && current > 1) {
            RangeItem range = SequenceFactory.createRange(current, 1, (last - current) + 1, true);
            range.getSuffix().setResource(StringIds.DaysTxt);
            value.addItem(range);
        }
    }

    /**
     * A dtNormal load creates or reuses the singleton, replaces its session and data source, and
     * discards any master. Any other type needs an existing singleton, a non-null document and
     * exactly dtMaster; otherwise the call returns without loading. A master load therefore only
     * attaches after a normal load, and the next normal load removes it again.
     */
    public static void loadInstance(Context context, Document document, DeviceType deviceType, ContactEntry contactEntry, UserRole userRole) {
        HygieneSettings settings;
        if (deviceType == DeviceType.dtNormal) {
            if (instance == null) {
                AppLog.logDebug(TAG, "createInstance");
                instance = new HygieneSettings(contactEntry, userRole);
            }
            settings = instance;
            settings.session = contactEntry;
            settings.dataSource = userRole;
            settings.master = null;
        } else {
            if (instance == null || document == null || deviceType != DeviceType.dtMaster) {
                return;
            }
            if (instance.master == null) {
                // The master object is created once and then reused; later dtMaster loads only
                // replace its session and data source before reloading.
                instance.master = new HygieneSettings(contactEntry, userRole);
            }
            settings = instance.master;
            settings.session = contactEntry;
            settings.dataSource = userRole;
        }
        settings.loadDevices(context, document);
    }

    /**
     * The base class copies the device state first, then the two UI fields are taken from the
     * other settings object.
     */
    private void copyFrom(HygieneSettings other, ConnectionType type) {
        super.inheritFrom(other, type);
        displayText = other.displayText;
        online = other.online;
    }

    /**
     * The new state goes to every active device; setLeakageState calls this last, after the level,
     * count and date updates.
     */
    private void applyLeakageState(LeakageState state) {
        for (DeviceStatusInfo device : activeDevices) {
            device.setLeakageStatus(state);
        }
        markLoaded();
    }

    private void applyValveState(ValveState valveState) {
        for (DeviceStatusInfo device : activeDevices) {
            device.setOperatingState(valveState);
        }
        markLoaded();
    }

    private void applyAbsenceDates(Date start, Date end) {
        for (DeviceStatusInfo device : activeDevices) {
            device.setAbsenceDates(start, end);
        }
        markLoaded();
    }

    /**
     * Array size: cold and warm give 3, only one circuit gives 2, and neither gives 1. The order
     * is auto, then manual warm, then manual cold.
     */
    private FlushMode[] collectFlushModes(Context context, AtomicReference<FlushMode> selected) {
        boolean cold = hasColdWater(context);
        boolean warm = hasWarmWater(context);
        FlushMode[] modes = new FlushMode[cold ? (warm ? 2 : 1) + 1 : warm ? 2 : 1];
        modes[0] = FlushMode.fmAuto;
        int index = 1;
        if (warm) {
            modes[1] = FlushMode.fmManualWarm;
            index = 2;
        }
        if (cold) {
            modes[index] = FlushMode.fmManualCold;
        }
        // The preselection prefers manual warm when flush data is enabled, then manual cold when
        // the ground sensor is active, and falls back to auto. Each mode chosen here is one that
        // was put into the array.
        if (selected != null) {
            selected.set(warm && primaryDevice.isFlushDataEnabled() ? FlushMode.fmManualWarm : cold && primaryDevice.isGroundSensorActive() ? FlushMode.fmManualCold : FlushMode.fmAuto);
        }
        return modes;
    }

    /**
     * Same mapping as maxTemperatureFromIndex, over 54 to 65 for a hygienemodul and 50 to 70
     * otherwise. Hygienemodul index 0 gives 54, which getMinTemperatureText shows as Off, and
     * index 1 gives 55.
     */
    private static int minTemperatureFromIndex(boolean hygienemodul, int index) {
        int min = hygienemodul ? 54 : 50;
        int max = hygienemodul ? 65 : 70;
        return HexUtils.clamp(index + min, min, max);
    }

    private static DisplayValue createMinTemperatureValue(Context context, boolean hygienemodul, int temperature) {
        int min;
        int max;
        int offItems;
        DisplayValue value = new DisplayValue();
        UnitSystem units = UnitSystem.fromContext(context);
        // The hygienemodul wheel is Off followed by 55 to 65; other kinds run from 50 to 70 with
        // no Off entry.
        if (hygienemodul) {
            value.addItem(ValueList.fromArray(Strings.stringOrEmpty(context, StringIds.Off)));
            min = 55;
            max = 65;
            offItems = 1;
        } else {
            min = 50;
            max = 70;
            offItems = 0;
        }
        int count = (max - min) + 1;
        // For example, a hygienemodul at 60 gives 60 - 54 = 6, and another kind at 50 gives 0.
        int index = Math.max(temperature - (min - offItems), 0);
        RangeItem range = units.usesTemperature() ? UnitIntFlagParcel.of(units, min, 1, count, true, false) : SequenceFactory.createRange(min, 1, count, true);
        range.getSuffix().setResource(units.getTempDigits());
        value.addItem(range);
        value.setSelectedIndex(index);
        return value;
    }

    /**
     * Adds a fixed 86400000 ms (24 hours) to the device-side now, not a calendar day.
     */
    public static Date getDeviceTomorrow(ContactEntry contactEntry) {
        Date date = getDeviceNow(contactEntry);
        return new Date(date.getTime() + 86400000L);
    }

    /**
     * Wheel of Off and 0 to 30 days, where the selected index equals the day count and 0 selects
     * Off.
     */
    private static DisplayValue buildDaysValue(Context context, int days) {
        DisplayValue value = new DisplayValue();
        addDayItems(context, value, 0, 30, true);
        value.setSelectedIndex(days - 0);
        return value;
    }

    /**
     * 100 entries from 1 in steps of 1, with index equal to volume minus 1, for example 25 gives
     * 24. A unit-converting range is used when the unit system converts litres.
     */
    private static DisplayValue buildVolumeValue(Context context, int volume) {
        DisplayValue value = new DisplayValue();
        int index = volume - 1;
        UnitSystem units = UnitSystem.fromContext(context);
        RangeItem range = units.convertsLitre() ? UnitAltFloatParcel.of(units, 1.0f, 1.0f, 100, 1, true) : SequenceFactory.createRange(1, 1, 100, false);
        range.getSuffix().setResource(units.getDecimals());
        value.addItem(range);
        value.setSelectedIndex(index);
        return value;
    }

    /**
     * Uses this object's own session, so a master converts with the master's contact entry.
     */
    private Date convertDeviceDate(Date date, boolean inverse) {
        return shiftDate(session, date, inverse);
    }

    /**
     * Wheel of 1 to 7 days with index equal to days minus 1; setStagnationDays...Index adds the
     * one back.
     */
    private static DisplayValue buildWeekDaysValue(Context context, int days) {
        DisplayValue value = new DisplayValue();
        addDayItems(context, value, 1, 7, false);
        value.setSelectedIndex(days - 1);
        return value;
    }

    /**
     * Returns its argument unchanged so callers can pass the setter result straight through.
     */
    private boolean notifyIf(boolean changed) {
        if (changed) {
            markLoaded();
        }
        return changed;
    }

    /**
     * The bar comes from the primary device, and getLimitForLevel turns the stored limit into its
     * position; setLimitIndex maps a position back with getLimitAbove.
     */
    private DisplayValue createLimitValue(int limit) {
        DisplayValue value = new DisplayValue();
        value.addItem(primaryDevice.buildTemperatureBar());
        value.setSelectedIndex(primaryDevice.getLimitForLevel(limit));
        return value;
    }

    /**
     * Companion of createLimitValue for the second limit; getLimitBelow gives the position and
     * setSecondLimitIndex maps back with getLimitSafe.
     */
    private DisplayValue createSecondLimitValue(int limit) {
        DisplayValue value = new DisplayValue();
        value.addItem(primaryDevice.buildSecondTemperatureBar());
        value.setSelectedIndex(primaryDevice.getLimitBelow(limit));
        return value;
    }

    public static int intervalAt(int index) {
        return getInterval(index);
    }

    private void resetState() {
        displayText = "";
        online = false;
    }

    public final int getTurbineHours() {
        return primaryDevice.getWaterHardnessUnit();
    }

    /**
     * Product of the device's at-home level and the group's signal factor, for example 3 and 2
     * give 6.
     */
    public final int getScaledSignalLevel(Context context) {
        return getSignalLevel() * getGroup(context).getSignalLevel();
    }

    public final int getFlushVolumeWarm() {
        return primaryDevice.getStopFlushingVolumeWarm();
    }

    public final String getFlushSummary(Context context) {
        return primaryDevice.formatFlushCount(context);
    }

    public final int getFlushVolumeCold() {
        return primaryDevice.getStopFlushingVolumeCold();
    }

    public final String getStagnationSummary(Context context) {
        return primaryDevice.formatStagnationDays(context);
    }

    public final int getFlushTimeWarm() {
        return primaryDevice.getFlushTimeBaseWarm();
    }

    /**
     * Builds a complete HTML page on each call: a title followed by four colored sections (green,
     * blue, yellow, red), each with a title and text from localized strings placed into the markup
     * as they are.
     */
    public final String getWiflowInstructionsHtml(Context context) {
        return "<!DOCTYPE html><html lang=\"de\"><head><meta charset=\"utf-8\" /><meta name=\"viewport\" content=\"width=device-width, user-scalable=false;\" /><meta name=\"pragma\" content=\"no-cache\" /><meta http-equiv=\"cache-control\" content=\"no-cache\" /><title>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionTitle)
                + "</title><style> *{ font-family:Sans-serif; }</style></head><body><section style=\"text-align: center\"><section><p><strong>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionTitle)
                + "</strong></p></section></br><section><p><strong><font color=\"green\">&#8718;</font>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionGreenTitle)
                + "<font color=\"green\">&#8718;</font></br></strong>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionGreenText)
                + "</p></section></br><section><p><strong><font color=\"blue\">&#8718;</font>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionBlueTitle)
                + "<font color=\"blue\">&#8718;</font></br></strong>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionBlueText)
                + "</p></section></br><section><p><strong><font color=\"yellow\">&#8718;</font>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionYellowTitle)
                + "<font color=\"yellow\">&#8718;</font></br></strong>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionYellowText)
                + "</p></section></br><section><p><strong><font color=\"red\">&#8718;</font>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionRedTitle)
                + "<font color=\"red\">&#8718;</font></br></strong>"
                + Strings.stringOrEmpty(context, StringIds.WiflowInstructionRedText) + "</p></section></section></body></html>";
    }

    /**
     * Passes the stored index, not seconds, to buildSecondsValue; setFlushTimeBaseWarm compares
     * against the same index.
     */
    public final DisplayValue buildFlushTimeWarmValue() {
        return buildSecondsValue(primaryDevice.getFlushTimeWarmIndex());
    }

    public final String getTemperatureSummary(Context context) {
        return primaryDevice.formatCountWarm(context);
    }

    public final DisplayValue buildFlushTimeColdValue() {
        return buildSecondsValue(primaryDevice.getFlushTimeColdIndex());
    }

    public final DisplayValue buildYBar(Context context) {
        return primaryDevice.buildYBar(context);
    }

    public final int getFlushTimeCold() {
        return primaryDevice.getFlushTimeCold();
    }

    public final DisplayValue buildCapacityBar(Context context) {
        return primaryDevice.buildCapacityBar(context);
    }

    public final DeviceKind getHygieneType() {
        return primaryDevice.getDeviceType();
    }

    public final DisplayValue buildWaterHardnessBarWithUnits(Context context) {
        return primaryDevice.buildWaterHardnessBarWithUnits(context);
    }

    public final DisplayValue buildIntervalBar(Context context) {
        return primaryDevice.buildFilterBar(context);
    }

    public final String getVersionText() {
        return primaryDevice.getLeakageText();
    }

    public final HygieneSettings getMaster() {
        return master;
    }

    public final DurationFormat.AlarmItem<? extends DurationFormat.WrappedItem> getHandler() {
        return primaryDevice.getProtocolHandler();
    }

    /**
     * True when the device kind allows the group's variant; it adds manual cold to the flush modes
     * and the cold label to the title.
     */
    public final boolean hasColdWater(Context context) {
        return getHygieneType().allowsWith(getVariant(context));
    }

    public final ReagentType getReagentType() {
        return primaryDevice.getCartridgeMaterialType();
    }

    /**
     * True when the device kind is compatible with the group's variant; it adds manual warm to the
     * flush modes and the warm label to the title.
     */
    public final boolean hasWarmWater(Context context) {
        return getHygieneType().isCompatibleWith(getVariant(context));
    }

    public final int getPeriodDays() {
        return primaryDevice.getFilterValue();
    }

    /**
     * A new stream is opened on each call from a device the group creates; the caller owns the
     * stream.
     */
    public final InputStream openIconStream(Context context) {
        return DeviceVariant.openResourceStream(context, getGroup(context).createDevice().computeCount());
    }

    public final int getIntervalMinutes() {
        return primaryDevice.getIntervalMinutes();
    }

    public final UserRole getDataSource() {
        return dataSource;
    }

    public final int getCartridgeCapacity() {
        return primaryDevice.getCartridgeCapacity();
    }

    public final int getCartridgeCapacityLevel() {
        return primaryDevice.getCartridgeCapacityLevel();
    }

    public final WaterHardnessUnit getWaterHardnessRegion() {
        return primaryDevice.getWaterHardnessRegion();
    }

    public final String getDisplayName() {
        return primaryDevice.getDeviceStatusText();
    }

    public final boolean hasSupportForFlush() {
        return primaryDevice.hasSupportForFlush();
    }

    /**
     * Reports only what the device supports; whether Bluetooth is the active connection is checked
     * by isConnectionActive.
     */
    public final boolean supportsBluetooth() {
        return getConnectionSet().contains(ConnectionType.dctBluetooth);
    }

    public final boolean isBluetoothConnected() {
        return primaryDevice.isBluetoothConnected();
    }

    public final boolean isBluetoothConnectedWiFlow() {
        return primaryDevice.isBluetoothConnectedWiFlow();
    }

    public final boolean isSafeTFamily() {
        return primaryDevice.isSafeTFamily();
    }

    /**
     * True only for dkSafeT, dkSafeTSlave and dkSafeTMaster; the hygienemodul and floor-sensor
     * kinds return false.
     */
    public final boolean isSafeT() {
        switch (primaryDevice.getDeviceType()) {
            case dkSafeT:
            case dkSafeTSlave:
            case dkSafeTMaster:
                return true;
            default:
                return false;
        }
    }

    public final boolean hasFlushSupport() {
        return primaryDevice.hasFlushSupport();
    }

    /**
     * Same three kinds as isSafeT, so the result matches it for every device kind.
     */
    public final boolean isSafeTType() {
        switch (primaryDevice.getDeviceType()) {
            case dkSafeT:
            case dkSafeTSlave:
            case dkSafeTMaster:
                return true;
            default:
                return false;
        }
    }

    public final AlertMessage buildDeviceStatus(Context context, boolean first, boolean second) {
        return primaryDevice.buildDeviceStatus(context, first, second);
    }

    @Override
    protected final DeviceStatusInfo createDevice(ContactEntry contactEntry, boolean flag) {
        // The new model reports its changes to this container before the base class uses it.
        DeviceStatusInfo model = new DeviceStatusInfo(contactEntry, this, flag);
        // Since the listener is this container, every change a model reports reaches onChanged and
        // so marks a change.
        model.setChangeListener(this);
        return model;
    }

    /**
     * Adds one section per active device, with an empty InfoRow between sections, and takes the
     * title from the first section that supplies one. With no active devices the list is empty and
     * has no title.
     */
    public final InfoRow.InfoRowList buildStatusReport(Context context, UserRole meterReadingType) {
        InfoRow.InfoRowList report = new InfoRow.InfoRowList();
        boolean floorSensor = getGroup(context).isBodenSensorAufputz();
        DeviceVariant variant = getVariant(context);
        for (int i = 0; i < activeDevices.size(); i++) {
            if (i > 0) {
                report.add(new InfoRow("", "", 0));
            }
            InfoRow.InfoRowList deviceReport = activeDevices.get(i).buildStatusReport(context, floorSensor, variant, meterReadingType);
            if (report.getTitle() == null) {
                report.setTitle(deviceReport.getTitle());
            }
            report.addAll(deviceReport);
        }
        return report;
    }

    public final DisplayValue buildCartridgeBar(Context context, ReagentType reagentType) {
        return primaryDevice.buildCartridgeBar(context, reagentType);
    }

    /**
     * With convert set the stored device date is shifted to local time; a null stored date stays
     * null, since the forward shift replaces null with the current time.
     */
    public final Date getLastDate(boolean convert) {
        Date date = primaryDevice.getLastDate();
        return convert ? convertDeviceDate(date, false) : date;
    }

    @Override
    protected final void loadDevices(Context context, Document document) {
        // Clears the display text and online flag before loading, so values from an earlier load
        // do not survive. The online flag is read only after super.loadDevices has refreshed
        // status.
        resetState();
        super.loadDevices(context, document);
        // Counts as online unless the refreshed status is offline, offline-forever or unknown.
        online = !status.matchesAny(OnlineStatus.osOffline, OnlineStatus.osOffline4Ever, OnlineStatus.osUnknown);
        // Taken from the primary group after the load, so the label matches the data just read.
        displayText = Strings.nullToEmpty(getGroup(context).getAlias());
    }

    public final void forwardBluetoothCommand(CommandListener commandListener) {
        primaryDevice.forwardBluetoothCommand(commandListener);
    }

    public final void forwardBluetoothPacket(DeviceListListener deviceListListener) {
        primaryDevice.forwardBluetoothPacket(deviceListListener);
    }

    /**
     * Only one listener is kept; passing null stops forwarding from onData.
     */
    public final void setListener(UnitChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected final void inheritFrom(DeviceContainer<DeviceStatusInfo> other, ConnectionType type) {
        if (other instanceof HygieneSettings) {
            copyFrom((HygieneSettings) other, type);
        } else {
            super.inheritFrom(other, type);
            resetState();
        }
    }

    @Override
    public final void onData(DeviceState state) {
        // The field is read once into a local, so the null check and the call see the same
        // listener. The state argument is not used.
        UnitChangeListener current = this.listener;
        if (current != null) {
            current.onChange(this);
        }
    }

    /**
     * Does nothing unless the device supports Bluetooth. The first call asks the primary device
     * for a connection and, if one is returned, attaches the client as listener and starts it.
     * Later calls only reattach the client to the existing connection and do not restart it. The
     * client must be a subpage that also handles connection and item events.
     */
    public final <E extends SubpageBase & ConnectionListener & ItemListener<BleConnection>> void connectBluetooth(E client) {
        if (getConnectionSet().contains(ConnectionType.dctBluetooth)) {
            BleConnection current = bluetoothClient;
            if (current == null) {
                bluetoothClient = primaryDevice.getBluetoothStatus(client);
                if (bluetoothClient != null) {
                    bluetoothClient.setListener(client);
                    bluetoothClient.start();
                }
            } else {
                // Only GATT serial connections also take the client as their not-found listener.
                if (current instanceof GattSerialConnection) {
                    ((GattSerialConnection) current).setNotFoundListener(client);
                }
                bluetoothClient.setListener(client);
            }
        }
    }

    public final void setBluetoothValue(String key, String value) {
        primaryDevice.setBluetoothValue(key, value);
    }

    public final boolean setAlarmThreshold(int threshold) {
        return applyAlarmThreshold(threshold);
    }

    /**
     * The result of isLevelWithinLimits decides both the return value and whether a change is
     * marked.
     */
    public final boolean setLevel(Context context, int level) {
        if (primaryDevice.isLevelWithinLimits(context, level)) {
            markLoaded();
            return true;
        }
        return false;
    }

    /**
     * Returns false without writing anything when both the state and the water count are
     * unchanged. Present resets the level range to 0 up to the base level when a base is set,
     * clears the count and clears active absence dates. Away copies the base level into the
     * multiplier and sets the range to base and base, or 1 and 0 when the base is 0, then clears
     * the count. Every other state stores the given value as the count. The state itself is
     * applied last, and each step marks a change.
     */
    public final boolean setLeakageState(LeakageState state, int value) {
        if (state == getLeakageStatus() && value == primaryDevice.getWaterCount()) {
            return false;
        }
        switch (state) {
            case ltPresent:
                if (primaryDevice.getBaseLevel() != 0) {
                    applyLevelRange(0, primaryDevice.getBaseLevel());
                }
                applyWaterCount(0);
                if (isAbsenceActive()) {
                    applyAbsenceDates((Date) null, (Date) null);
                }
                break;
            case ltAway:
                primaryDevice.setMultiplier(primaryDevice.getBaseLevel());
                // For example, a base level of 5 gives a range of 5 and 5, and a base of 0 gives 1
                // and 0.
                applyLevelRange(primaryDevice.getBaseLevel() == 0 ? 1 : primaryDevice.getBaseLevel(), primaryDevice.getBaseLevel());
                applyWaterCount(0);
                break;
            default:
                applyWaterCount(value);
                break;
        }
        applyLeakageState(state);
        return true;
    }

    public final boolean setReagentLimit(ReagentType reagentType, int limit) {
        if (primaryDevice.checkLimitForLevel(reagentType, limit)) {
            markLoaded();
            return true;
        }
        return false;
    }

    /**
     * With convert set, a local date is shifted back into device time before comparing.
     * Objects.equals treats two nulls as equal, so a null is stored only when the current value
     * differs.
     */
    public final boolean setLastDate(Date date, boolean convert) {
        if (convert) {
            date = convertDeviceDate(date, true);
        }
        if (!Objects.equals(primaryDevice.getLastDate(), date)) {
            primaryDevice.setLastDate(date);
            markLoaded();
            return true;
        }
        return false;
    }

    /**
     * While the hygiene module is active, the cold request applies only to kinds with a cold
     * circuit (Kalt, WarmKalt, KaltWarm) and the warm request only to kinds with a warm circuit
     * (Warm, WarmKalt, KaltWarm). A change is marked even when neither applied. Otherwise the
     * valve is opened on every active device, and a present master gets a water count 60 above
     * this object's raw value, for example 30 gives 90. Both paths return true.
     */
    public final boolean startFlush(boolean cold, boolean warm) {
        if (isHygieneActive()) {
            DeviceKind kind = getHygieneType();
            boolean hasCold = EnumSets.contains(kind,
                    new DeviceKind[]{DeviceKind.dkHygienemodulKalt, DeviceKind.dkHygienemodulWarmKalt,
                    DeviceKind.dkHygienemodulKaltWarm});
            boolean hasWarm = EnumSets.contains(kind,
                    new DeviceKind[]{DeviceKind.dkHygienemodulWarm, DeviceKind.dkHygienemodulWarmKalt,
                    DeviceKind.dkHygienemodulKaltWarm});
            if (hasCold && cold) {
                primaryDevice.setGroundSensorOn(true);
            }
            if (hasWarm && warm) {
                primaryDevice.setFlushActive(true);
            }
            markLoaded();
            return true;
        }
        applyValveState(ValveState.vbOpened);
        HygieneSettings current = this.master;
        if (current != null) {
            current.applyWaterCount(getRawValue() + 60);
        }
        return true;
    }

    /**
     * A null selectedIndex skips the preselection; otherwise the chosen mode's position is written
     * into it. The chosen mode is always one that collectFlushModes put into the array.
     */
    public final FlushMode[] getFlushModes(Context context, AtomicInteger selectedIndex) {
        AtomicReference<FlushMode> selected;
        if (selectedIndex != null) {
            selected = new AtomicReference<>();
        } else {
            selected = null;
        }
        FlushMode[] modes = collectFlushModes(context, selected);
        if (selected != null) {
            selectedIndex.set(ArrayUtils.indexOf(modes, selected.get()));
        }
        return modes;
    }

    /**
     * The labels are deactivated or deactivate (chosen by the current state), present and away.
     * The selection maps present to 1, away to 2 and every other state, including deactivated, to
     * 0.
     */
    public final String[] getLeakageOptions(Context context, SelectionList selection) {
        boolean deactivated = primaryDevice.getLeakageStatus() == LeakageState.ltDeactivated;
        if (selection != null) {
            Integer index;
            switch (primaryDevice.getLeakageStatus()) {
                case ltPresent:
                    index = 1;
                    break;
                case ltAway:
                    index = 2;
                    break;
                default:
                    index = 0;
                    break;
            }
            selection.setIndex(index);
        }
        return new String[]{Strings.stringOrEmpty(context, deactivated ? StringIds.deaktiviert : StringIds.deaktivieren),
                Strings.stringOrEmpty(context, StringIds.anwesend), Strings.stringOrEmpty(context, StringIds.abwesend)};
    }

    public final boolean isOldHygienemodul() {
        switch (primaryDevice.getDeviceType()) {
            case dkSafeTHygienemodulOld:
                return true;
            default:
                return false;
        }
    }

    /**
     * With convert set, the stored device date is shifted to local time.
     */
    public final Date getFirstAbsenceDate(boolean convert) {
        Date date = primaryDevice.getFirstAbsenceDate();
        return convert ? convertDeviceDate(date, false) : date;
    }

    public final void removeBluetoothCommand(CommandListener commandListener) {
        primaryDevice.removeBluetoothCommand(commandListener);
    }

    /**
     * Any change a device model reports marks the container as changed; the value is ignored.
     */
    @Override
    public final void onChanged(Object value) {
        notifyIf(true);
    }

    public final boolean setNextPeriod(int period) {
        boolean changed = primaryDevice.setNextPeriod(period);
        notifyIf(changed);
        return changed;
    }

    public final boolean setSecondLevel(Context context, int level) {
        if (primaryDevice.isLevelWithin(context, level)) {
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean isConnectionActive(ConnectionType type) {
        return primaryDevice.isConnectionActive(type);
    }

    /**
     * With convert set, the local date is shifted into device time first; the device's
     * updateAbsenceStart decides whether anything changed.
     */
    public final boolean setFirstAbsenceDate(Date date, boolean convert) {
        Date converted = convert ? convertDeviceDate(date, true) : date;
        boolean changed = primaryDevice.updateAbsenceStart(converted);
        notifyIf(changed);
        return changed;
    }

    public final boolean isSafeTModel() {
        switch (primaryDevice.getDeviceType()) {
            case dkSafeT:
            case dkSafeTSlave:
            case dkSafeTMaster:
                return true;
            default:
                return false;
        }
    }

    /**
     * Passes the current connection, which is null before connectBluetooth or after
     * switchConnection closed it.
     */
    public final String describeBluetooth(Context context) {
        return primaryDevice.describeBluetooth(context, bluetoothClient);
    }

    public final Date getLastAbsenceDate(boolean convert) {
        Date date = primaryDevice.getLastAbsenceDate();
        return convert ? convertDeviceDate(date, false) : date;
    }

    // 0 selects the initial filling, 1 the refilling
    public final void setFillingMode(int mode) {
        // getFillingMode reports 1 for every type except initial filling, including deactivated,
        // so setFillingMode(1) on a deactivated device does nothing. Values other than 0 and 1
        // change nothing.
        if (getFillingMode() != mode) {
            boolean changed = true;
            if (mode == 0) {
                primaryDevice.setFillingType(FillingType.ftInitialFilling);
            } else if (mode == 1) {
                primaryDevice.setFillingType(FillingType.ftRefilling);
            } else {
                changed = false;
            }
            if (changed) {
                markLoaded();
            }
        }
    }

    public final void switchConnection(ConnectionType type) {
        // The connection is set first so that isConnectionActive reflects the new choice.
        primaryDevice.setConnection(type);
        // Closes the scanner only when Bluetooth was requested but did not become active
        // afterwards. The field is cleared so the next connectBluetooth creates a new scanner.
        if (!isConnectionActive(type) && type == ConnectionType.dctBluetooth) {
            BleConnection current = bluetoothClient;
            // Only an open connection is closed, but the field is cleared in both cases.
            if (current != null && !current.isClosed()) {
                bluetoothClient.close();
            }
            bluetoothClient = null;
        }
    }

    /**
     * Mirror of setFirstAbsenceDate for the end date, through updateAbsenceEnd.
     */
    public final boolean setLastAbsenceDate(Date date, boolean convert) {
        Date converted = convert ? convertDeviceDate(date, true) : date;
        boolean changed = primaryDevice.updateAbsenceEnd(converted);
        notifyIf(changed);
        return changed;
    }

    public final boolean isSafeTVariant() {
        switch (primaryDevice.getDeviceType()) {
            case dkSafeT:
            case dkSafeTSlave:
            case dkSafeTMaster:
                return true;
            default:
                return false;
        }
    }

    public final String getLeakageSummary(Context context) {
        return primaryDevice.formatAbsenceStart(context);
    }

    /**
     * Marks a change only when setOperatingMode reports one.
     */
    public final void setAbsenceEnabled(boolean enabled) {
        notifyIf(primaryDevice.setOperatingMode(enabled));
    }

    /**
     * Maps the wheel position to a limit with getLimitAbove and stores it through isLimitWithin
     * only when it differs from getLimit. That call's result is not used, and the change is marked
     * whenever the values differ.
     */
    public final boolean setLimitIndex(int index) {
        int current = getLimit();
        int limit = primaryDevice.getLimitAbove(index);
        if (current != limit) {
            primaryDevice.isLimitWithin(limit);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean hasLeakageWarning() {
        return primaryDevice.isOperatingOpen();
    }

    /**
     * HVA and floor-sensor kinds have no valve label and get an empty string; every other kind
     * gets the label of its operating state.
     */
    public final String getValveLabel(Context context) {
        DeviceKind kind = getHygieneType();
        switch (kind) {
            case dkHva:
            case dkSafeTBodensensor:
                return "";
            default:
                return getOperatingState().getLabel(context);
        }
    }

    /**
     * Same flow as setLimitIndex for the second limit, using getLimitSafe to map and isLimitOfZone
     * to store.
     */
    public final boolean setSecondLimitIndex(int index) {
        int current = getSecondLimit();
        int limit = primaryDevice.getLimitSafe(index);
        if (current != limit) {
            primaryDevice.isLimitOfZone(limit);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean isHva() {
        DeviceKind kind = getHygieneType();
        switch (kind) {
            case dkHva:
                return true;
            default:
                return false;
        }
    }

    public final DisplayValue getPressureValue(Context context) {
        return buildPressureValue(context, getPressure());
    }

    /**
     * Inverse of buildPressureValue, for example index 15 gives about 2.0. The floats are compared
     * exactly, so a stored value that does not match the computed float counts as a change.
     */
    public final boolean setPressureIndex(int index) {
        float current = getPressure();
        float pressure = index * 0.1f + 0.5f;
        if (current != pressure) {
            primaryDevice.setSetPressure(pressure);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean isHygieneDevice() {
        DeviceKind kind = getHygieneType();
        // Matches on enum ordinal values, so adding or reordering DeviceKind constants changes
        // which kinds return true.
        switch (kind.ordinal()) {
            case 4:
            case 9:
            case 10:
            case 11:
            case 12:
                return true;
            default:
                return false;
        }
    }

    public final String formatRefillCount(Context context) {
        return primaryDevice.formatRefillCount(context);
    }

    /**
     * Reads the container status; clearPendingState clears the alarm only while this is true.
     */
    public final boolean hasPendingState() {
        return status.isAlert();
    }

    public final boolean setAtHomeCount(int index) {
        int current = getAtHomeCount();
        // The wheel position is the day count itself, because buildDaysValue puts Off at index 0.
        int count = index + 0;
        if (current != count) {
            primaryDevice.setAtHomeCount(count);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean isWiFlow() {
        DeviceKind kind = getHygieneType();
        switch (kind) {
            case dkWiFlow:
                return true;
            default:
                return false;
        }
    }

    public final DisplayValue buildAtHomeCountValue(Context context) {
        return buildDaysValue(context, getAtHomeCount());
    }

    public final void clearPendingState() {
        if (hasPendingState()) {
            primaryDevice.clearAlarm();
            markLoaded();
        }
    }

    public final boolean setAwayCount(int index) {
        int current = getAwayCount();
        int count = index + 0;
        if (current != count) {
            primaryDevice.setAwayCount(count);
            markLoaded();
            return true;
        }
        return false;
    }

    // A WiFlow counts as connected only over an active Bluetooth connection
    public final boolean isConnected() {
        // Any other kind uses online from the last load, not the live connection.
        if (getHygieneType() == DeviceKind.dkWiFlow) {
            ConnectionType type = getConnectionType();
            ConnectionType bluetooth = ConnectionType.dctBluetooth;
            return type == bluetooth && isConnectionActive(bluetooth);
        }
        return online;
    }

    public final DisplayValue buildAwayCountValue(Context context) {
        return buildDaysValue(context, getAwayCount());
    }

    /**
     * Adds one back to the zero-based position from buildVolumeValue before comparing and storing.
     */
    public final boolean setFlushVolumeWarmIndex(int index) {
        int current = getFlushVolumeWarm();
        int volume = plusOne(index);
        if (current != volume) {
            primaryDevice.setStopFlushingVolumeWarm(volume);
            markLoaded();
            return true;
        }
        return false;
    }

    public boolean hasCartridge() {
        return primaryDevice.getCartridgeCapacity() > 0;
    }

    public final String getValveSummary(Context context) {
        return primaryDevice.formatAbsenceEnd(context);
    }

    /**
     * Only calls logBluetoothValues on the primary device; the change state is not touched.
     */
    public final void requestUpdate() {
        primaryDevice.logBluetoothValues();
    }

    public final boolean setFlushVolumeColdIndex(int index) {
        int current = getFlushVolumeCold();
        int volume = plusOne(index);
        if (current != volume) {
            primaryDevice.setStopFlushingVolumeCold(volume);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean hasLeakageAlarm() {
        return primaryDevice.hasMultipleLevels();
    }

    public final ConnectionType getConnectionType() {
        return primaryDevice.getConnection();
    }

    public final DisplayValue buildFlushVolumeWarmValue(Context context) {
        return buildVolumeValue(context, getFlushVolumeWarm());
    }

    /**
     * Only the primary device is compared, but every active device is written.
     */
    public final boolean setWaterCount(int count) {
        if (count != primaryDevice.getWaterCount()) {
            applyWaterCount(count);
            return true;
        }
        return false;
    }

    public final boolean hasPressureWarning() {
        return primaryDevice.hasCartridgeMaterial();
    }

    public final DisplayValue buildFlushVolumeColdValue(Context context) {
        return buildVolumeValue(context, getFlushVolumeCold());
    }

    /**
     * The argument is compared with the stored index from getFlushTimeWarmIndex and written
     * through setStopFlushTimeWarm, so it is a wheel index from buildFlushTimeWarmValue.
     */
    public final boolean setFlushTimeBaseWarm(int seconds) {
        if (primaryDevice.getFlushTimeWarmIndex() != seconds) {
            primaryDevice.setStopFlushTimeWarm(seconds);
            markLoaded();
            return true;
        }
        return false;
    }

    public final ConnectionType[] getAvailableConnectionTypes() {
        return primaryDevice.getSupportedConnections();
    }

    public final boolean hasWaterSoftnessConverter() {
        return primaryDevice.hasWaterSoftnessConverter();
    }

    /**
     * Position of the current connection among the supported ones, as ArrayUtils.indexOf reports
     * it.
     */
    public final int getConnectionTypeIndex() {
        return ArrayUtils.indexOf(getAvailableConnectionTypes(), getConnectionType());
    }

    @SuppressLint("Range")
    public final ValueHolder getFlushSelection(Context context) {
        // While the hygiene module is active, the holder carries the string resource ids of the
        // available flush modes and the preselected position.
        boolean active = isHygieneActive();
        int selected = 0;
        if (active) {
            AtomicInteger selectedIndex = new AtomicInteger(0);
            FlushMode[] modes = getFlushModes(context, selectedIndex);
            int[] ids = new int[modes.length];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = modes[i].getResId();
            }
            return new ValueHolder(ids, selectedIndex.get());
        }
        // Outside hygiene mode a non-zero water count selects the deactivated array with position
        // 0. Otherwise position 2 means the valve is open and 1 means any other valve state.
        boolean deactivated = primaryDevice.getWaterCount() != 0;
        if (!deactivated) {
            if (primaryDevice.getOperatingState() == ValveState.vbOpened) {
                selected = 2;
            } else {
                selected = 1;
            }
        }
        int arrayId = deactivated ? ArrayRes.sc_arr_connect_hygiene_flushing_states_deactivated
                : ArrayRes.sc_arr_connect_hygiene_flushing_states_activated;
        return new ValueHolder(arrayId, selected);
    }

    public final boolean setFlushTimeBaseCold(int seconds) {
        if (primaryDevice.getFlushTimeColdIndex() != seconds) {
            primaryDevice.setStopFlushTimeCold(seconds);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean isHygienemodul() {
        return getHygieneType().isHygienemodul();
    }

    /**
     * Colored labels are built only for the circuits that exist, and a missing circuit passes null
     * to joinWith.
     */
    public final String getHygienemodulTitle(Context context) {
        String title = Strings.stringOrEmpty(context, StringIds.hygienemodul);
        boolean cold = hasColdWater(context);
        String warmText = null;
        String coldText;
        if (cold) {
            coldText = "<font color=" + CsViewUtils.colorToHex(context, ColorResources.clr_text_blue) + ">" + Strings.stringOrEmpty(context, StringIds.kalt)
                    + "</font>";
        } else {
            coldText = null;
        }
        if (hasWarmWater(context)) {
            warmText = "<font color=" + CsViewUtils.colorToHex(context, ColorResources.clr_text_red) + ">" + Strings.stringOrEmpty(context, StringIds.warm)
                    + "</font>";
        }
        // A hygienemodul lists warm before cold; other kinds list cold before warm.
        return Strings.joinWith(" ", new String[]{title, isHygienemodul() ? Strings.joinWith(" + ", new String[]{warmText, coldText}) : Strings.joinWith(" + ", new String[]{coldText, warmText})});
    }

    public final Date getDeviceDate() {
        return getDeviceNow(session);
    }

    public final boolean setStagnationDaysOldIndex(int index) {
        int current = getStagnationDaysOld();
        // Wheel position plus one, matching buildWeekDaysValue, for example position 0 stores 1
        // day.
        int days = index + 1;
        if (current != days) {
            primaryDevice.setStagnationDaysCold(days);
            markLoaded();
            return true;
        }
        return false;
    }

    /**
     * Chooses the path for startFlush, getFlushSelection and resetWaterCount.
     */
    public final boolean isHygieneActive() {
        return primaryDevice.isHygieneModuleCold();
    }

    public final DisplayValue buildFlowBar() {
        return primaryDevice.buildBarZero();
    }

    public final String getPressureSummary(Context context) {
        return primaryDevice.formatFilterLevel(context);
    }

    public final boolean setStagnationDaysNewIndex(int index) {
        int current = getStagnationDaysNew();
        int days = index + 1;
        if (current != days) {
            primaryDevice.setStagnationDaysWarm(days);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean hasSaltWarning() {
        return primaryDevice.isAbsenceConfirmed();
    }

    public final DisplayValue buildPeriodDaysValue() {
        DisplayValue value = new DisplayValue();
        int index = getPeriodDays() - 3;
        // Five entries from 3 in steps of 1, so 3 to 7 days; a period of 5 selects index 2, and
        // setPeriodDaysIndex adds 3 back.
        RangeItem range = SequenceFactory.createRange(3, 1, 5, true);
        range.getSuffix().setResource(StringIds.day);
        value.addItem(range);
        value.setSelectedIndex(index);
        return value;
    }

    public final DisplayValue buildStagnationDaysOldValue(Context context) {
        return buildWeekDaysValue(context, getStagnationDaysOld());
    }

    /**
     * The clamped value is written through setStagnationHours and compared against
     * getMaxTemperatureRaw.
     */
    public final boolean setMaxTemperatureIndex(int index) {
        int current = getMaxTemperature();
        int temperature = maxTemperatureFromIndex(getHygieneType().isHygienemodul(), index);
        if (current != temperature) {
            primaryDevice.setStagnationHours(temperature);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean hasMaintenanceDue() {
        return primaryDevice.isSafeTProtected();
    }

    public final DisplayValue buildVolumeBar() {
        return primaryDevice.buildTimeBarForSeconds();
    }

    public final DisplayValue buildStagnationDaysNewValue(Context context) {
        return buildWeekDaysValue(context, getStagnationDaysNew());
    }

    /**
     * The clamped value is written through setTurbineHours and compared against
     * getMinTemperatureRaw.
     */
    public final boolean setMinTemperatureIndex(int index) {
        int current = getMinTemperature();
        int temperature = minTemperatureFromIndex(getHygieneType().isHygienemodul(), index);
        if (current != temperature) {
            primaryDevice.setTurbineHours(temperature);
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean hasBatteryWarning() {
        return primaryDevice.hasFlushLogic();
    }

    public String getDisplayText() {
        return displayText;
    }

    public final String getHardnessSummary(Context context) {
        return primaryDevice.getFormattedLastDate(context);
    }

    /**
     * Passes 0 as the value, so any state other than present or away sets the water count to 0.
     */
    public final boolean setLeakageCode(int code) {
        return setLeakageState(leakageStateFromCode(code), 0);
    }

    public final boolean hasUpdate() {
        return primaryDevice.isHygieneOld();
    }

    public final int getRawValue() {
        return primaryDevice.getStagnationMinutes();
    }

    public final String getMaxTemperatureText(Context context) {
        // Values below the first real wheel entry (15 for a hygienemodul, 2 otherwise) show as
        // Off; otherwise the text is max, the converted value and the unit.
        int temperature = getMaxTemperature();
        if (temperature < (getHygieneType().isHygienemodul() ? 15 : 2)) {
            return Strings.stringOrEmpty(context, StringIds.Off);
        }
        return Strings.stringOrEmpty(context, StringIds.max) + " " + UnitSystem.fromContext(context).convertInt(temperature, false) + " "
                + Strings.stringOrEmpty(context, UnitSystem.fromContext(context).getTempDigits());
    }

    public final boolean setTimeLevel(int level) {
        return applyTimeLevel(level);
    }

    public final boolean hasError() {
        return primaryDevice.isDeliveryHva();
    }

    // Selected index: 0 deactivated, 1 refilling, -1 otherwise
    public final ValueHolder getFillingSelection() {
        FillingType type = primaryDevice.getWaterTreatment();
        FillingType deactivatedType = FillingType.ftDeactivated;
        // Initial filling and any other type that is neither deactivated nor refilling give -1,
        // which selects no entry.
        int selected = 1;
        boolean deactivated = type == deactivatedType;
        if (deactivated) {
            selected = 0;
        } else if (type != FillingType.ftRefilling) {
            selected = -1;
        }
        return new ValueHolder(deactivated ? ArrayRes.sc_arr_connect_hva_filling_states_deactivated
                : ArrayRes.sc_arr_connect_hva_filling_states_activated, selected);
    }

    public final DisplayValue getMaxTemperatureValue(Context context) {
        return createMaxTemperatureValue(context, getHygieneType().isHygienemodul(), getMaxTemperature());
    }

    public final boolean setWarningThreshold(int threshold) {
        return applyWarningThreshold(threshold);
    }

    /**
     * Runs switchConnection again with the current type, so a Bluetooth choice that is no longer
     * active releases its connection.
     */
    public final void reapplyConnectionType() {
        switchConnection(getConnectionType());
    }

    public final int getFillingMode() {
        FillingType type = primaryDevice.getWaterTreatment();
        // Only initial filling maps to 0; every other type, including deactivated, maps to 1.
        switch (type) {
            case ftInitialFilling:
                return 0;
            default:
                return 1;
        }
    }

    public final DisplayValue getMinTemperatureValue(Context context) {
        return createMinTemperatureValue(context, getHygieneType().isHygienemodul(), getMinTemperature());
    }

    public final boolean setPeriodDaysIndex(int index) {
        int current = getPeriodDays();
        // Wheel position plus 3, stored through setCapacityMax and compared against getPeriodDays.
        int days = index + 3;
        if (current != days) {
            primaryDevice.setCapacityMax(days);
            markLoaded();
            return true;
        }
        return false;
    }

    /**
     * Returns false when the device is already refilling.
     */
    public final boolean startRefilling() {
        FillingType refilling = FillingType.ftRefilling;
        if (primaryDevice.getWaterTreatment() != refilling) {
            primaryDevice.setFillingType(refilling);
            markLoaded();
            return true;
        }
        return false;
    }

    public final DisplayValue getLimitValue() {
        return createLimitValue(getLimit());
    }

    public final String getMinTemperatureText(Context context) {
        int temperature = getMinTemperature();
        // Below 55 for a hygienemodul, or 50 otherwise, the text is Off, so the hygienemodul value
        // 54 from index 0 shows as Off.
        if (temperature < (getHygieneType().isHygienemodul() ? 55 : 50)) {
            return Strings.stringOrEmpty(context, StringIds.Off);
        }
        return Strings.stringOrEmpty(context, StringIds.min) + " " + UnitSystem.fromContext(context).convertInt(temperature, false) + " "
                + Strings.stringOrEmpty(context, UnitSystem.fromContext(context).getTempDigits());
    }

    public final boolean setWaterHardnessUnit(int value) {
        // The result of isWaterLimitReached decides both the return value and whether a change is
        // marked.
        if (primaryDevice.isWaterLimitReached(value)) {
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean deactivateFilling() {
        if (!isFillingDeactivated()) {
            primaryDevice.setFillingType(FillingType.ftDeactivated);
            markLoaded();
            return true;
        }
        return false;
    }

    public final int getLimit() {
        return primaryDevice.getRawHardness();
    }

    public final String getStatusText(Context context) {
        // Joins the short date-time and buildLabel with an HTML line break.
        return Strings.joinWith("<br/>", new String[]{primaryDevice.formatDateTimeShort(context), buildLabel(context)});
    }

    /**
     * Marks a change only when the device setter reports one.
     */
    public final boolean setMaxLevel(int value) {
        if (primaryDevice.setMaxLevel(value)) {
            markLoaded();
            return true;
        }
        return false;
    }

    public final boolean resetWaterCount() {
        // Refused while the hygiene module is active; otherwise the count is set to 0 and the
        // result is true even if it was already 0.
        if (isHygieneActive()) {
            return false;
        }
        setWaterCount(0);
        return true;
    }

    public final DisplayValue getSecondLimitValue() {
        return createSecondLimitValue(getSecondLimit());
    }

    /**
     * The group's signal factor is passed through so the bar uses the same scaling as
     * getScaledSignalLevel.
     */
    public final DisplayValue buildScaledBar(Context context) {
        return primaryDevice.buildFlushBarWithLevel(context, getGroup(context).getSignalLevel());
    }

    public final void confirmMaintenance() {
        primaryDevice.resetBluetoothTimer();
    }

    public final int getSecondLimit() {
        return primaryDevice.getWaterSoftness();
    }

    public final DisplayValue buildSecondScaledBar(Context context) {
        return primaryDevice.buildFlushBarOf(context, getGroup(context).getSignalLevel());
    }

    /**
     * Returns hasPendingDeliveries from the primary device and does not mark a change.
     */
    public final boolean startSelfTest() {
        return primaryDevice.hasPendingDeliveries();
    }

    public final float getPressure() {
        return primaryDevice.getSetPressure();
    }

    /**
     * Away level multiplied by the group's signal factor, scaled like getScaledSignalLevel.
     */
    public final int getAwayLevel(Context context) {
        return getAwayLevelMl() * getGroup(context).getSignalLevel();
    }
}
