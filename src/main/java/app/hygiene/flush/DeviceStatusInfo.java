/*
 * Keeps the live state of one device and turns the raw protocol fields held by the DeviceState
 * base into display text, picker bars and a sectioned status report. Cartridge data for the
 * Bluetooth-linked part lives in a part manager. Its capacity is derived from reagent type,
 * cartridge size and the raw-minus-soft hardness difference, and is rewritten whenever hardness,
 * unit or cartridge changes. load resets the derived fields, lets the base parse the XML node,
 * then derives the version range and the status label; copyFromState and resetFor keep those
 * fields in step. Many setters return whether a value changed, and several store an offset so the
 * matching bar builder can reuse the stored value as a zero-based picker index.
 */
package app.hygiene.flush;

import android.content.Context;

import app.ble.serial.GattSerialConnection;
import app.ble.serial.protocol.CommandListener;
import app.ble.serial.protocol.ConnectionListener;
import app.ble.serial.protocol.DeviceListListener;
import app.bluetooth.BleConnection;
import app.device.base.DeviceState;
import app.device.dkv.DurationFormat.AlarmItem;
import app.device.dkv.DurationFormat.WrappedItem;
import app.device.dkv.SensorDeviceData;
import app.device.dkv.DurationFormat.StatusItem;
import app.device.type.AlarmClearMode;
import app.device.type.ConnectionType;
import app.device.type.DeviceKind;
import app.device.type.DeviceVariant;
import app.device.type.FillingType;
import app.device.type.LeakageState;
import app.device.type.OnlineStatus;
import app.device.type.ReagentType;
import app.device.type.ResetQuantity;
import app.device.type.ValveState;
import app.device.type.WaterHardnessType;
import app.device.type.WaterHardnessUnit;
import app.device.type.WifiState;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.resources.ArrayRes;
import app.resources.ColorResources;
import app.resources.StringIds;
import app.text.ArrayUtils;
import app.text.EnumSets;
import app.text.HexUtils;
import app.text.ListUtil;
import app.text.ResourceRef;
import app.text.Strings;
import app.text.TimeUtils;
import app.text.date.DateFormatStyle;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.ArraySequenceFactory;
import app.ui.picker.IntRangeItem;
import app.text.wheel.items.SequenceFactory;
import app.text.wheel.items.ValueList;
import app.text.wheel.items.FloatSequenceFactory;
import app.ui.picker.RangeItem;
import app.ui.subpages.SubpageBase;
import app.hygiene.flush.InfoRow.InfoRowList;
import c.a.b.a.h.device.Listener;
import app.util.AppLog;
import measure.parcel.UnitIntParcel;
import unit.system.DataListener;
import unit.system.UnitSystem;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;

import org.w3c.dom.Node;

public final class DeviceStatusInfo extends DeviceState<StatusItem, DeviceManager> {
   private static final String TAG = "f";
   /**
    * Picker table shared by getIntervalMinutes and buildTimeBarForSeconds. s2fValue is an index
    * into this array, not a time itself: index 0 yields 10 and index 11 yields 90.
    */
   private static final int[] TIME_STEPS_MINUTES = new int[]{10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 90, 120, 180, 240};
   /**
    * Compared against versionInfo with containsRange. FIRST_RANGE picks the level returned by
    * getSafeTLevel, and SECOND_RANGE picks the slave branch in getStagnationSeconds.
    */
   private static final ResourceRef FIRST_RANGE = new ResourceRef(1, 29);
   private static final ResourceRef SECOND_RANGE = new ResourceRef(1, 39);
   public static final ResourceRef PUBLIC_RANGE = new ResourceRef(3);
   /**
    * Two start/end/step triples, 0..100 by 10 and 200..10000 by 100. buildFilterBar maps a stored
    * warning volume to a picker index with this table, and isCartridgeValue maps an index back to
    * a volume through lookupRangeValue.
    */
   private static final int[] RANGE_TABLE = new int[]{0, 100, 10, 200, 10000, 100};
   /**
    * Label produced by getStatusLabel at the end of load and returned unchanged by getLeakageText.
    * resetState clears it, so it is null until a load has finished.
    */
   private String statusText;
   /**
    * Final instance that is changed in place. load fills it from the item name, copyStateFrom
    * copies into it, and getVersionRange exposes it for the range checks.
    */
   private final ResourceRef versionInfo = new ResourceRef();
   /**
    * Last list produced by buildStatusReport. load drops it, while copyStateFrom shares the other
    * instance's reference instead of building a new list.
    */
   private InfoRowList statusBuilder = null;

   /**
    * resetState runs after the base constructor, so the three derived fields start empty even if
    * the base has already read data.
    */
   DeviceStatusInfo(ContactEntry entry, Listener source, boolean initial) {
      super(entry, source, initial);
      this.resetState();
   }

   /**
    * Protocol code mapping: 1 means present and 2 means away. Every other code, including 0 and
    * negatives, falls to deactivated.
    */
   static final LeakageState ltStatusFromCode(int code) {
      if(code == 1) {
         return LeakageState.ltPresent;
      }
      if(code == 2) {
         return LeakageState.ltAway;
      }
      return LeakageState.ltDeactivated;
   }

   private final int getRemainingUnits() {
      return bltValue;
   }

   private final String getConverterFirmwareVersion() {
      return firmwareVersion;
   }

   private final int getRefillCount() {
      return fcValue;
   }

   private final int getFlushCountCold() {
      return tcfValue;
   }

   private final int getFlushCountWarm() {
      return twfValue;
   }

   private final long getColdFlowVolumeMs() {
      // Reads the first volumeValues entry and gets 0 when the list has none. Callers divide the
      // result by 1000 before convertVolume. getWarmFlowVolume reads the second entry the same
      // way.
      return ListUtil.getOrDefault(volumeValues, 0, Long.valueOf(0L)).longValue();
   }

   private final long getColdFlowVolume() {
      return this.getColdFlowVolumeMs();
   }

   private final long getWarmFlowVolume() {
      return ListUtil.getOrDefault(volumeValues, 1, Long.valueOf(0L)).longValue();
   }

   private final int getDisplayIndex() {
      return s2fValue;
   }

   private final double getConductivity() {
      double value = lwgValue;
      return value * 10.0D;
   }

   private final int getStopFlushingCount() {
      return rcpValue2;
   }

   private final double getRemainingCapacityPercent() {
      double value = rcpValue1;
      return value / 100.0D;
   }

   private final long getActualVolumeLiters() {
      // Rounds the first alarmValues entry divided by 1000 half-up: 2500 gives 3 and 2499 gives 2.
      // A missing entry gives 0.
      double value = ListUtil.getOrDefault(alarmValues, 0, Integer.valueOf(0)).intValue();
      return Math.round(value / 1000.0D);
   }

   private final int getMaxLevel() {
      return leValue;
   }

   private final int getSafeTLevel() {
      // Returns only 1 or 2. getFlushDurationPerLevel turns this into (3 - level) * 50, so 100 for
      // level 1 and 50 for level 2.
      return this.getVersionRange().containsRange(FIRST_RANGE)?1:2;
   }

   private final int getNoTurbineSignalSec() {
      return npsValue;
   }

   private final Date getMqtt1883Date() {
      return plain1883Date;
   }

   private final Date getMqtt8883Date() {
      return tls8883Date;
   }

   private final double getPressureBar() {
      double value = barValue;
      return value / 1000.0D;
   }

   private final String getSerialNo() {
      return this.getProtocolHandler().getItem().getSerialNumber();
   }

   private final int getFlushDurationPerLevel() {
      return (3 - this.getSafeTLevel()) * 50;
   }

   /**
    * A positive maxValue wins: SafeT, master and slave get it minus one, and other kinds get it
    * unchanged. Otherwise a per-kind fallback is used: the default is level * 15, so level 2 gives
    * 30, and a slave inside SECOND_RANGE gives level * 3.
    */
   private final int getStagnationSeconds() {
      int factor = this.maxValue;
      if(factor > 0) {
         switch(this.deviceType) {
         case dkSafeT:
         case dkSafeTMaster:
         case dkSafeTSlave:
            factor--;
            return factor;
         default:
            return factor;
         }
      }
      int level = this.getSafeTLevel();
      switch(this.getDeviceType()) {
      case dkSafeTMaster:
         return 197;
      case dkSafeTSlave:
         if(this.getVersionRange().containsRange(SECOND_RANGE)) {
            return level * 3;
         }
         return 198;
      default:
         return level * 15;
      }
   }

   private final double getMaxTemperature() {
      return cclValue;
   }

   private final double getMinTemperature() {
      return wclValue;
   }

   private final int getFlushTimeoutFactor() {
      return this.firstThreshold;
   }

   private final ResetQuantity getCartridgeSize() {
      // Without a part manager this reports rstUnknown instead of reading the default part.
      PartManager<BluetoothState> manager = this.partManager;
      if(manager == null) {
         return ResetQuantity.rstUnknown;
      }
      return manager.defaultPart().getCartridgeLiters();
   }

   // Cartridge capacity for the given hardness difference, converted to the target unit
   private static final double computeWaterVolume(ReagentType type, ResetQuantity quantity, WaterHardnessUnit targetUnit, int inputValue, int outputValue) {
      // A difference of zero or less returns 0 before any lookup, so the final division never
      // divides by zero.
      int diff = inputValue - outputValue;
      double result = 0.0D;
      if(diff <= 0) {
         return 0.0D;
      }
      WaterHardnessUnit baseUnit;
      // The three Hwe/Hve types use a per-litre factor in the whDh base unit. Ewc uses a fixed
      // table in whE. Any other type keeps result 0.0 in whDh.
      switch(type) {
      case rtHwe:
      case rtHve:
      case rtHvePlus: {
         baseUnit = WaterHardnessUnit.whDh;
         double perLiter;
         switch(type) {
         case rtHwe:
            perLiter = 3500.0D;
            break;
         case rtHve:
            perLiter = 1250.0D;
            break;
         case rtHvePlus:
            perLiter = 928.0D;
            break;
         default:
            perLiter = 0.0D;
            break;
         }

         // Only the listed normal sizes multiply the factor. Any other quantity, an Ewc size for
         // example, leaves result at 0.0.
         switch(quantity) {
         case rstNormal4Liters:
            result = perLiter * 4.0D;
            break;
         case rstNormal6Liters:
            result = perLiter * 6.0D;
            break;
         case rstNormal7Liters:
            result = perLiter * 7.0D;
            break;
         case rstNormal14Liters:
            result = perLiter * 14.0D;
            break;
         case rstNormal30Liters:
            result = perLiter * 30.0D;
            break;
         default:
            break;
         }
         break;
      }
      case rtEwc:
         baseUnit = WaterHardnessUnit.whE;
         // Ewc capacities are absolute per cartridge size rather than per-litre factors. Sizes not
         // listed keep result at 0.0.
         switch(quantity) {
         case rstEwc5Liters:
            result = 13300.0D;
            break;
         case rstEwc10Liters:
            result = 29900.0D;
            break;
         case rstEwc14Liters:
            result = 45600.0D;
            break;
         case rstEwc18Liters:
            result = 58600.0D;
            break;
         case rstEwc20Liters:
            result = 65100.0D;
            break;
         case rstEwc23Liters:
            result = 74900.0D;
            break;
         case rstEwc30Liters:
            result = 97700.0D;
            break;
         case rstEwc40Liters:
            result = 133000.0D;
            break;
         case rstEwc50Liters:
            result = 166250.0D;
            break;
         case rstEwc60Liters:
            result = 199500.0D;
            break;
         case rstEwc70Liters:
            result = 232750.0D;
            break;
         case rstEwc80Liters:
            result = 266000.0D;
            break;
         case rstEwc120Liters:
            result = 399000.0D;
            break;
         case rstEwc140Liters:
            result = 465500.0D;
            break;
         case rstEwc180Liters:
            result = 598500.0D;
            break;
         case rstEwc250Liters:
            result = 831250.0D;
            break;
         case rstEwc400Liters:
            result = 1330000.0D;
            break;
         case rstEwc600Liters:
            result = 1995000.0D;
            break;
         default:
            break;
         }
         break;
      default:
         baseUnit = WaterHardnessUnit.whDh;
         break;
      }

      // The result is capacity in the base unit, converted to targetUnit, then divided by the
      // hardness difference. For example, rtHwe with rstNormal4Liters gives 3500 * 4 = 14000; with
      // inputValue 20 and outputValue 10 that amount is converted and divided by 10.
      return baseUnit.convert(result, targetUnit) / (double)diff;
   }

   // Each range is described by three entries: start, end and step
   private static final int lookupRangeValue(int[] config, int value) {
      int count = config == null?0:config.length;
      boolean found = false;
      int result = 0;

      for(int i = 0; !found && i < count; i += 3) {
         IntRangeItem range = SequenceFactory.createStepRange(config[i], config[i + 1], config[i + 2], false);
         if(range.isInRange(value)) {
            found = true;
            result = range.valueAt(value);
         } else {
            value -= range.getCount();
         }
      }

      return result;
   }

   /**
    * Single-column bar of hour values whose selection is set to the given index.
    */
   private static final DisplayValue buildIntervalBar(int start, int end, int step, int index) {
      DisplayValue bar = new DisplayValue();
      bar.setSelectedIndex(index);
      bar.addItem(buildTimeBar(start, end, step));
      return bar;
   }

   private static final DisplayValue buildContextIntervalBar(Context context, int start, int end, int step, int index) {
      DisplayValue bar = new DisplayValue();
      bar.setSelectedIndex(index);
      bar.addItem(buildTimeBarWithContext(context, start, end, step));
      return bar;
   }

   /**
    * Maps a hardness value to its position in the concatenated configured ranges; offset
    * accumulates the item count of earlier triples. The selection stays -1 when no range holds the
    * value. Every range is labelled with the unit's label resource.
    */
   private static final DisplayValue buildWaterHardnessBar(Context context, WaterHardnessUnit unit, int value) {
      DisplayValue bar = new DisplayValue();
      int labelRes = unit.getLabelRes();
      int[] config = ArrayUtils.loadIntArray(context, ArrayRes.config_syr_integerarray_connect_device_wiflow_waterhardness_ranges);
      int count = config == null?0:config.length;
      int result = -1;
      int offset = 0;

      for(int i = 0; i < count; i += 3) {
         int start = config[i];
         int end = config[i + 1];
         int step = config[i + 2];
         // A zero step becomes 1, which keeps the index division below and the step range from
         // dividing by zero.
         if(step == 0) {
            step = 1;
         }

         int stepSize = step < 0?step * -1:step;
         if(start <= end) {
            // Ascending example: value 12, start 10, step 2, offset 5 gives (12 - 10) / 2 + 5 = 6.
            // The loop has no break, so when ranges overlap a later match overwrites an earlier
            // one.
            if(HexUtils.inRange(value, start, end)) {
               result = (value - start) / stepSize + offset;
            }
         } else if(HexUtils.inRange(value, end, start)) {
            result = (end - value) / stepSize + offset;
         }

         RangeItem range = SequenceFactory.createStepRange(start, end, step, true);
         range.getSuffix().setResource(labelRes);
         bar.addItem(range);
         offset += range.getCount();
      }

      bar.setSelectedIndex(result);
      return bar;
   }

   /**
    * Same value-to-index walk as buildWaterHardnessBar. The ranges are labelled with the unit
    * system's volume label, and an optional leading Off entry can be added.
    */
   private static final DisplayValue buildFlushBar(Context context, int[] config, int value, boolean addOffOption) {
      DisplayValue bar = new DisplayValue();
      UnitSystem system = UnitSystem.fromContext(context);
      int unitRes = system.getDecimals();
      int count = config == null?0:config.length;
      int result = -1;
      int offset = 0;

      for(int i = 0; i < count; i += 3) {
         int start = config[i];
         int end = config[i + 1];
         int step = config[i + 2];
         if(step == 0) {
            step = 1;
         }

         int stepSize = step < 0?step * -1:step;
         if(start <= end) {
            if(HexUtils.inRange(value, start, end)) {
               result = (value - start) / stepSize + offset;
            }
         } else if(HexUtils.inRange(value, end, start)) {
            result = (end - value) / stepSize + offset;
         }

         // The index for this triple has already been computed from the unshifted start. With
         // RANGE_TABLE, value 0 gets index 0, which is the Off entry, and value 30 gets index 3,
         // which is the third item of the range that now begins at 10. Both the start shift and
         // the offset increment keep these indices aligned.
         if(addOffOption && start == 0) {
            start += step;
            bar.addItem(ValueList.fromArray(Strings.stringOrEmpty(context, StringIds.Off)));
            ++offset;
         }

         RangeItem range;
         // When the unit system converts litres, the range comes from UnitIntParcel so the picker
         // shows converted units. Otherwise a plain integer step range is used.
         if(system.convertsLitre()) {
            range = UnitIntParcel.ofRange(system, start, end, step, true);
         } else {
            range = SequenceFactory.createStepRange(start, end, step, true);
         }

         range.getSuffix().setResource(unitRes);
         bar.addItem(range);
         offset += range.getCount();
      }

      bar.setSelectedIndex(result);
      return bar;
   }

   private static final RangeItem buildTimeBar(int start, int end, int step) {
      // Start and end are divided by 60 so the float range reads in hours, labelled with the hour
      // string.
      RangeItem range = FloatSequenceFactory.createRange((float)start / 60.0F, (float)end / 60.0F, step, 1, true);
      range.getSuffix().setResource(StringIds.hour);
      return range;
   }

   // start, then step and count (the callers' index is (value - start) / step)
   private static final RangeItem buildTimeBarWithContext(Context context, int start, int end, int step) {
      // Same litre-conversion choice as buildFlushBar, with the unit system's label as suffix.
      UnitSystem system = UnitSystem.fromContext(context);
      RangeItem range;
      if(system.convertsLitre()) {
         range = UnitIntParcel.of(system, start, end, step, true);
      } else {
         range = SequenceFactory.createRange(start, end, step, true);
      }

      range.getSuffix().setResource(system.getDecimals());
      return range;
   }

   private static final String formatDate(Context context, Date date, ContactEntry extra) {
      // Short date and time without the zone suffix. formatDateShort differs only by omitting the
      // time.
      return formatDateFull(context, date, false, true, extra);
   }

   private static final String formatDateFull(Context context, Date date, boolean prefix, boolean capital, ContactEntry extra) {
      return formatDateTimeDetail(context, date, prefix, capital, false, extra);
   }

   // Shifts the date by the device's clock offset; optionally appends the local time zone and the phone time
   private static final String formatDateTimeDetail(Context context, Date date, boolean prefix, boolean capital, boolean hide, ContactEntry extra) {
      // A null date gives an empty string. An entry without a device offset falls back to the raw
      // date as a short date.
      if(date != null) {
         Date local = getDeviceDate(extra);
         if(local != null) {
            Date nowAdjusted = TimeUtils.now(true);
            long nowTime = nowAdjusted != null?nowAdjusted.getTime():0L;
            // Shifts the stored date by the device offset minus the current time. If now is
            // unavailable, nowTime is 0 and only the offset is added.
            Date remote = new Date(local.getTime() + date.getTime() - nowTime);
            DateFormatStyle style;
            String b;
            // hide picks medium style and otherwise short style. capital adds the time of day,
            // otherwise only the date is formatted.
            if(hide) {
               style = DateFormatStyle.dfMedium;
               if(!capital) {
                  b = TimeUtils.formatDate(remote, style);
               } else {
                  b = TimeUtils.formatDateTime(remote, style, style);
               }
            } else {
               style = DateFormatStyle.dfShort;
               if(!capital) {
                  b = TimeUtils.formatDate(remote, style);
               } else {
                  b = TimeUtils.formatDateTime(remote, style, style);
               }
            }

            // The offset date's millis are read as a signed zone offset. 5,400,000 ms gives 90
            // minutes, hour 1 and minute remainder 30, shown as "GMT+01:30". With -5,400,000, hour
            // is -1 by truncation and the remainder -30 is made absolute, giving "GMT-01:30". The
            // result joins both lines with an HTML line break.
            if(prefix && nowAdjusted != null && !TimeUtils.datesEqual(nowAdjusted, local)) {
               String a = TimeUtils.formatDate(date, DateFormatStyle.dfShort) + " (" + Strings.stringOrEmpty(context, StringIds.currentTime) + ")";
               long minutes = local.getTime() / 1000L / 60L;
               long hour = minutes / 60L;
               String hourS = "" + Math.abs(hour);
               hourS = Strings.repeatChar('0', 2 - hourS.length()) + hourS;
               String minuteS = "" + Math.abs(minutes - 60L * hour);
               minuteS = Strings.repeatChar('0', 2 - minuteS.length()) + minuteS;
               String gmt = Strings.stringOrEmpty(context, StringIds.localTime) + " / GMT" + (hour < 0L?"-":"+") + hourS + ":" + minuteS;
               return b + " (" + gmt + ") <br/>" + a;
            }
            return b;
         }
         return TimeUtils.formatDate(date, DateFormatStyle.dfShort);
      }
      return "";
   }

   private static final String pickText(Context context, boolean flag, int a, int b) {
      return Strings.stringOrEmpty(context, !flag?b:a);
   }

   private static final Date getDeviceDate(ContactEntry extra) {
      return extra.getTimeZoneOffset();
   }

   /**
    * Copies the derived fields after the base state. statusBuilder ends up as the same list object
    * in both instances.
    */
   private final void copyStateFrom(DeviceStatusInfo other, ConnectionType connectionType) {
      super.copyFromState(other, connectionType);
      this.statusText = other.statusText;
      this.versionInfo.copyFrom(other.versionInfo);
      this.statusBuilder = other.statusBuilder;
   }

   /**
    * A selectable cartridge type forces soft hardness to 0 before capacity is recomputed. Using |=
    * instead of || makes every setter run, so all five values are written even after an earlier
    * one reports a change. The result is true if any setter reported one.
    */
   private static final boolean isWithinLimits(BluetoothState state, int hardnessIn, int hardnessOut, WaterHardnessUnit unit) {
      ReagentType type = state.getCartridgeType();
      if(type.isSelectable()) {
         hardnessOut = 0;
      }

      double capacity = computeWaterVolume(type, state.getCartridgeLiters(), unit, hardnessIn, hardnessOut);
      int max = state.getVolCartridgeMax();
      // keep the remaining share of the cartridge when its capacity changes
      double remaining = max > 0?(double)state.getVolCartridge() / (double)max * capacity:0.0D;
      boolean flag = state.setVolCartridge((int)Math.round(remaining));
      flag |= state.setVolCartridgeMax((int)Math.round(capacity));
      flag |= state.setWaterHardnessIn(hardnessIn);
      flag |= state.setWaterHardnessOut(hardnessOut);
      flag |= state.setWaterHardnessUnit(unit);
      return flag;
   }

   /**
    * Applies a newly chosen cartridge. The current volume resets to 0, and both the remaining and
    * the maximum volume are set to the full computed capacity. Returns false without touching
    * anything when there is no part manager.
    */
   private final boolean checkLimit(ReagentType cartridge, ResetQuantity qty) {
      if(this.partManager != null) {
         BluetoothState myState = this.partManager.defaultPart();
         boolean flag;
         int out;
         if(cartridge.isSelectable()) {
            flag = myState.setWaterHardnessOut(0);
            out = 0;
         } else {
            out = myState.getWaterHardnessOut();
            flag = false;
         }

         int res = (int)Math.round(computeWaterVolume(cartridge, qty, myState.getWaterHardnessUnit(), myState.getWaterHardnessIn(), out));
         flag |= myState.setVolCurrent(0);
         flag |= myState.setVolCartridge(res);
         flag |= myState.setVolCartridgeMax(res);
         flag |= myState.setCartridgeType(cartridge);
         flag |= myState.setCartridgeLiters(qty);
         return flag;
      }
      return false;
   }

   private final ReagentType getCartridgeType() {
      PartManager<BluetoothState> manager = this.partManager;
      if(manager == null) {
         return ReagentType.rtUnknown;
      }
      return manager.defaultPart().getCartridgeType();
   }

   /**
    * Millis of the device offset date, or 0 when the entry has none.
    */
   static final long getDeviceDateMillis(ContactEntry extra) {
      Date deviceDate = getDeviceDate(extra);
      return deviceDate != null?deviceDate.getTime():0L;
   }

   private static final String formatDateShort(Context context, Date date, ContactEntry extra) {
      return formatDateFull(context, date, false, false, extra);
   }

   private final int getFilterLevel() {
      PartManager<BluetoothState> manager = this.partManager;
      if(manager != null) {
         return manager.defaultPart().getVolWarning();
      }
      return 0;
   }

   private final boolean isGroundSensorOn() {
      return mfcEnabled;
   }

   private final boolean isFlushActive() {
      // True only while ulValue is positive and the remaining-time counter tmpValue is not; this
      // selects which field setNextPeriod writes.
      return ulValue > 0 && tmpValue <= 0;
   }

   /**
    * Anything above 1 uses the plural label and exactly 1 the singular; 0 and negatives show Off.
    * formatDaysOrDay below differs by printing 0 and negatives with the plural label.
    */
   private static final String formatDays(Context context, int days) {
      if(days > 1) {
         return days + " " + Strings.stringOrEmpty(context, StringIds.DaysTxt);
      }
      if(days > 0) {
         return days + " " + Strings.stringOrEmpty(context, StringIds.DayTxt);
      }
      return Strings.stringOrEmpty(context, StringIds.Off);
   }

   private final String getNetworkPort(boolean isOnline) {
      // The online flag picks alarmIndex and otherwise alarmText. Empty, "FF" and "00" in any case
      // all count as no value and give null, which makes buildDeviceStatus return null.
      String port = isOnline?this.alarmIndex:this.alarmText;
      return Strings.isEmpty(port) || Strings.equalsIgnoreCase(port, "FF") || Strings.equalsIgnoreCase(port, "00")?null:port;
   }

   private final boolean hasAbsenceCalendar() {
      return ulStartDate != null || ulEndDate != null;
   }

   private static final String formatDaysOrDay(Context context, int days) {
      return days + " " + Strings.stringOrEmpty(context, days == 1?StringIds.DayTxt:StringIds.DaysTxt);
   }

   private final boolean isOfflineHint(boolean isOnline) {
      return isOnline?alarmHidden:this.status == OnlineStatus.osHint;
   }

   private final boolean isConductivityShown() {
      // For dkHva this test and hasWaterSoftnessConverter are exact opposites, so the status
      // report shows either conductivity or soft-water hardness, never both.
      return this.deviceType == DeviceKind.dkHva && EnumSets.contains(this.getCartridgeMaterialType(), new ReagentType[]{ReagentType.rtHve, ReagentType.rtHvePlus});
   }

   private final DisplayValue buildHardnessBar(Context context, int value) {
      return buildWaterHardnessBar(context, this.getWaterHardnessRegion(), value);
   }

   private final boolean isMqtt1883Open() {
      return plain1883Enabled;
   }

   private static final int lookupHardnessLevel(Context context, int entry) {
      return lookupRangeValue(ArrayUtils.loadIntArray(context, ArrayRes.config_syr_integerarray_connect_device_wiflow_waterhardness_ranges), entry);
   }

   private final boolean isMqtt8883Open() {
      return tls8883Enabled;
   }

   /**
    * tmpValue is a second count. 3725 gives seconds 5, minutes (3720 % 3600) / 60 = 2 and hours
    * (3725 - 5 - 120) / 3600 = 1, so "1 hour, 2 min, 5 sec". Minutes show whenever hours are
    * non-zero, even at 0. Zero or less returns null.
    */
   private final String getRemainingTimeText(Context context) {
      int total = tmpValue;
      if(total <= 0) {
         return null;
      }
      int seconds = total % 60;
      int minutes = HexUtils.divide((total - seconds) % 3600, 60);
      int hours = HexUtils.divide(tmpValue - seconds - minutes * 60, 3600);
      String value = seconds + " " + Strings.stringOrEmpty(context, StringIds.sec);
      if(minutes > 0 || hours > 0) {
         value = minutes + " " + Strings.stringOrEmpty(context, StringIds.min) + ", " + value;
      }

      return hours > 0?hours + " " + Strings.stringOrEmpty(context, StringIds.hour) + ", " + value:value;
   }

   /**
    * Null for dkHva and the floor sensor, and a fixed label for the hygiene module kinds. Every
    * other kind gets the lifecycle label; when it is deactivated, that label gets the remaining
    * time appended, or is replaced by the deactivated-protection text when no time is left.
    */
   private final String getStatusLabel(Context context) {
      switch(this.getDeviceType()) {
      case dkHva:
      case dkSafeTBodensensor:
         return null;
      case dkSafeTHygienemodulOld:
      case dkHygienemodulKalt:
      case dkHygienemodulKaltWarm:
      case dkHygienemodulWarm:
      case dkHygienemodulWarmKalt:
         return Strings.stringOrEmpty(context, StringIds.stagnationsschutz);
      default: {
         String label = this.lifecycleState.getLabel(context);
         if(this.lifecycleState == LeakageState.ltDeactivated) {
            String remaining = this.getRemainingTimeText(context);
            if(remaining == null) {
               label = Strings.stringOrEmpty(context, StringIds.leckageschutzdeaktiviert);
            } else {
               label = label + " " + remaining;
            }
         }
         return label;
      }
      }
   }

   /**
    * Clears only the fields this class adds. Called by the constructor, by load before parsing,
    * and by resetFor and copyFromState.
    */
   private final void resetState() {
      this.statusText = null;
      this.versionInfo.setValue(0);
      this.statusBuilder = null;
   }

   private final float getTemperature() {
      return this.getRawTemperature();
   }

   private final float getRawTemperature() {
      return ListUtil.getOrDefault(cellValues, 0, Float.valueOf(0.0F)).floatValue();
   }

   private final double getBatteryVoltage() {
      return batteryLevel;
   }

   /**
    * ulValue wins when positive, then ulMode, then 1. getBaseLevel returns that multiplier and
    * getAwayLevelMl returns ten times it.
    */
   private final int applyMultiplier(int value) {
      int mValue = ulValue;
      int multiplier = mValue > 0?mValue:(ulMode > 0?ulMode:1);
      return value * multiplier;
   }

   private final String getConverterBootloaderVersion() {
      return buildNumber;
   }

   final float getSetPressure() {
      // setSetPressure stores the inverse: 4.5 becomes round(4.5 / 0.1) = 45, and reading back
      // gives 45 * 0.1.
      return sdbValue * 0.1F;
   }

   final int getWaterHardnessUnit() {
      // Returns a string resource id for the unit label, not a unit value.
      return WaterHardnessType.getUnit(waterHardnessUnit).getLabelRes();
   }

   final int getAtHomeCount() {
      return ccfValue;
   }

   final int getAwayCount() {
      return cwfValue;
   }

   final int getStopFlushingVolumeCold() {
      return scfValue;
   }

   final int getStopFlushingVolumeWarm() {
      return swfValue;
   }

   final int getFlushTimeCold() {
      // cssValue holds the picker index plus one, as written by setStopFlushTimeCold. The time is
      // that value times 10 seconds, so index 2 stores 3 and reads as 30. The warm pair uses
      // wssValue the same way.
      return cssValue * 10;
   }

   final int getFlushTimeColdIndex() {
      return cssValue - 1;
   }

   final int getFlushTimeBaseWarm() {
      return wssValue * 10;
   }

   final int getFlushTimeWarmIndex() {
      return wssValue - 1;
   }

   final int getStagnationDaysCold() {
      return cslValue;
   }

   final int getStagnationDaysWarm() {
      return wslValue;
   }

   final int getMaxTemperatureRaw() {
      return cclValue;
   }

   final int getMinTemperatureRaw() {
      return wclValue;
   }

   final String getLeakageText() {
      return statusText;
   }

   final LeakageState getLeakageStatus() {
      return lifecycleState;
   }

   final ReagentType getCartridgeMaterialType() {
      // WiFlow reads the type from the Bluetooth part, or rtUnknown without a part manager; other
      // kinds use the parsed field.
      if(this.deviceType == DeviceKind.dkWiFlow) {
         return this.getCartridgeType();
      }
      return this.cartridgeType;
   }

   final int getFilterValue() {
      return ffdValue;
   }

   final int getAtHomeLevelMl() {
      // leValue times the per-level duration. With leValue 4 at level 1 this is 4 * 100 = 400; the
      // report shows "deactivated" when the result is not positive.
      return this.getMaxLevel() * this.getFlushDurationPerLevel();
   }

   final int getStagnationMinutes() {
      // firstThreshold times 30. The report divides by 60, so a threshold of 3 gives 90 and shows
      // as 1.5 hours.
      return this.getFlushTimeoutFactor() * 30;
   }

   final Date getLastAbsenceDate() {
      // Each absence date falls back to the other one when it is null, so a single set date serves
      // as both ends.
      Date end = this.ulEndDate;
      return end == null?ulStartDate:end;
   }

   final Date getFirstAbsenceDate() {
      Date start = this.ulStartDate;
      return start == null?ulEndDate:start;
   }

   final ValveState getOperatingState() {
      return vlvState;
   }

   final int getCartridgeCapacity() {
      // Reads the raw hardness from the default part, and 0 without a part manager.
      // buildCapacityBar feeds it to the hardness picker.
      PartManager<BluetoothState> manager = this.partManager;
      if(manager != null) {
         return manager.defaultPart().getWaterHardnessIn();
      }
      return 0;
   }

   final int getCartridgeCapacityLevel() {
      PartManager<BluetoothState> manager = this.partManager;
      if(manager != null) {
         return manager.defaultPart().getWaterHardnessOut();
      }
      return 0;
   }

   final WaterHardnessUnit getWaterHardnessRegion() {
      PartManager<BluetoothState> manager = this.partManager;
      if(manager != null) {
         return manager.defaultPart().getWaterHardnessUnit();
      }
      return WaterHardnessUnit.whUnknown;
   }

   final int getLimitForLevel(int level) {
      return WaterHardnessType.toFixedValue(waterHardnessUnit, level);
   }

   /**
    * Builds an alert only when a port text survives getNetworkPort. The alert date is detailed and
    * zone-adjusted, and appendDate selects the medium style.
    */
   public final AlertMessage buildDeviceStatus(Context context, boolean isOnline, boolean appendDate) {
      String port = this.getNetworkPort(isOnline);
      if(Strings.isNotEmpty(port)) {
         boolean hint = this.isOfflineHint(isOnline);
         AlarmItem<? extends WrappedItem> status = this.getProtocolHandler();
         Date date = this.getDateByFlag(isOnline);
         return status.createAlert(context, hint, port, date != null?formatDateTimeDetail(context, date, false, true, appendDate, this.settings):null);
      }
      return null;
   }

   @Override
   protected DeviceManager createDeviceList(Context context) {
      return DeviceManager.getInstance(context);
   }

   /**
    * Builds the report rows into a fresh list and also keeps it in statusBuilder. A null variant
    * is treated as dkvUnknown. role must be non-null, because the administrator check runs on
    * every path that gets past the non-sensor return.
    */
   final InfoRowList buildStatusReport(Context context, boolean simple, DeviceVariant variant, UserRole role) {
      DeviceVariant effectiveVariant;
      if(variant != null) {
         effectiveVariant = variant;
      } else {
         effectiveVariant = DeviceVariant.dkvUnknown;
      }

      InfoRowList store = new InfoRowList();
      this.statusBuilder = store;
      AlarmItem<? extends WrappedItem> status = this.getProtocolHandler();
      // Items that are not SensorDeviceData only get the generic alarm rows, and then only when a
      // context is given.
      if(!(status instanceof SensorDeviceData)) {
         if(context != null) {
            AlarmItem.fillAlarmRows(context, status, store);
         }
         return store;
      }

      ConnectionType connection = this.currentConnection;
      AlertMessage warn = this.buildDeviceStatus(context, true, true);
      // The alert row is added only when the online alarm date is not within 2 by
      // TimeUtils.isWithin.
      if(warn != null && context != null && !TimeUtils.isWithin(this.getDateByFlag(true), 2)) {
         store.addAlertRow(context, warn);
      }

      if(this.hasMultipleLevels()) {
         store.addTextRow(context, connection.connectedVia(), null);
      }

      UnitSystem system = UnitSystem.fromContext(context);
      int place1 = system.getDecimals();
      int place2 = system.getPrecision();
      int place3 = system.getFractionDigits();
      int place4 = system.getTempDigits();
      WrappedItem data = this.getProtocolHandler().getItem();
      if(!simple) {
         Date devDate = data.getLastUpdate();
         if(devDate != null) {
            store.addRow(Strings.replaceNullSafe(Strings.stringOrEmpty(context, StringIds.statusdate), "%%@", formatDateTimeDetail(context, devDate, false, true, true, this.settings)), null).markFlagged();
         }
      }

      if(AppLog.enabled) {
         store.addPairRow(context, StringIds.device_common_status_connection, this.status.getLabelRes()).setLevel(this.status.getIconRes());
      }

      // A permanently offline status wins over every device kind and shows only identity rows.
      if(this.status == OnlineStatus.osOffline4Ever) {
         store.addRow(Strings.stringOrEmpty(context, StringIds.DeviceInformations), null).markOpened();
         store.addTextRow(context, StringIds.SerialNo, data.getSerialNumber());
         store.addTextRow(context, StringIds.type, this.getLabel(context));
      } else if(this.deviceType == DeviceKind.dkHva) {
         store.addRow(Strings.stringOrEmpty(context, StringIds.CustomerAndConsumptionInformation), null).markOpened();
         store.addTextRow(context, StringIds.absperrung, pickText(context, this.vlvState.isNotOpened(), StringIds.geschlossen, StringIds.geoeffnet));
         String percent = InfoRowList.formatDouble(context, this.getRemainingCapacityPercent(), 0, StringIds.cs_unit_procent, 2, false);
         String volume = InfoRowList.formatDouble(context, (double)system.convertInt(this.getStopFlushingCount()), 0, place1, 0, false);
         store.addTextRow(context, StringIds.restkapazitaet, Strings.joinWith(" / ", new String[]{percent, volume}));
         store.addIntRow(context, StringIds.anzahlfuellungen, this.getRefillCount());
         store.addRow(Strings.stringOrEmpty(context, StringIds.DeviceInformations), null).markOpened();
         store.addTextRow(context, StringIds.firmware, data.getName());
         store.addTextRow(context, StringIds.SerialNo, data.getSerialNumber());
         store.addTextRow(context, StringIds.kartuschentyp, this.getCartridgeMaterialType().getLabel(context));
         store.addTextRow(context, StringIds.syrconnect, this.status.getLabel(context));
         store.addIntRow(context, StringIds.rohwasserhaerte, this.getRawHardness(), this.getWaterHardnessUnit());
         if(this.isConductivityShown()) {
            store.addDoubleRow(context, StringIds.leitfaehigkeit, this.getConductivity(), StringIds.cs_unit_microsiemens, 0);
         }

         if(this.hasWaterSoftnessConverter()) {
            store.addIntRow(context, StringIds.weichwasserhaerte, this.getWaterSoftness(), this.getWaterHardnessUnit());
         }

         store.addDoubleRow(context, StringIds.solldruck, system.convertFloat(this.getSetPressure()), place3, 1);
         store.addDoubleRow(context, StringIds.SystemPressure, system.convertPressure(this.getPressureBar()), place3, 1);
         store.addDoubleRow(context, StringIds.batteriespannung, this.getBatteryVoltage(), StringIds.volt_short, 2);
      } else if(this.deviceType == DeviceKind.dkSafeTBodensensor) {
         store.addRow(Strings.stringOrEmpty(context, StringIds.CustomerAndConsumptionInformation), null).markOpened();
         store.addTextRow(context, StringIds.Groundsensor, Strings.stringOrEmpty(context, this.isGroundSensorOn()?StringIds.On:StringIds.Off));
         store.addDoubleRow(context, StringIds.batteriespannung, this.getBatteryVoltage(), StringIds.volt_short, 2);
         store.addRow(Strings.stringOrEmpty(context, StringIds.DeviceInformations), null).markOpened();
         store.addTextRow(context, StringIds.firmware, data.getName());
         store.addTextRow(context, StringIds.SerialNo, data.getSerialNumber());
         store.addTextRow(context, StringIds.CodeNumber, this.customerNumber);
         store.addTextRow(context, StringIds.syrconnect, this.status.getLabel(context));
      } else if(EnumSets.contains(this.deviceType, new DeviceKind[]{DeviceKind.dkHygienemodulKalt, DeviceKind.dkHygienemodulWarm, DeviceKind.dkHygienemodulWarmKalt, DeviceKind.dkHygienemodulKaltWarm})) {
         boolean isCold = effectiveVariant.isCold();
         boolean isWarm = effectiveVariant.isWarm();
         store.addRow(Strings.stringOrEmpty(context, StringIds.CustomerAndConsumptionInformation), null).markOpened();
         if(isWarm) {
            int red = ColorResources.clr_text_red;
            store.addTextRow(context, StringIds.stagnation, InfoRowList.formatDouble(context, (double)this.getStagnationDaysWarm(), 0, StringIds.day, 0, false), red);
            store.addTextRow(context, StringIds.CyclicFlush, this.formatCountWarm(context), red);
            store.addTextRow(context, StringIds.StopFlushingTime, InfoRowList.formatDouble(context, (double)this.getFlushTimeBaseWarm(), 0, StringIds.sec, 0, false), red);
            store.addTextRow(context, StringIds.StopFlushingVolume, InfoRowList.formatDouble(context, (double)system.convertInt(this.getStopFlushingVolumeWarm()), 0, place1, 0, false), red);
            store.addIntRow(context, StringIds.anzahlSpuelungen, this.getFlushCountWarm(), 0, red, false);
         }

         if(isCold) {
            int blue = ColorResources.clr_text_blue;
            store.addTextRow(context, StringIds.stagnation, InfoRowList.formatDouble(context, (double)this.getStagnationDaysCold(), 0, StringIds.day, 0, false), blue);
            store.addTextRow(context, StringIds.CyclicFlush, this.formatRefillCount(context), blue);
            store.addTextRow(context, StringIds.StopFlushingTime, InfoRowList.formatDouble(context, (double)this.getFlushTimeCold(), 0, StringIds.sec, 0, false), blue);
            store.addTextRow(context, StringIds.StopFlushingVolume, InfoRowList.formatDouble(context, (double)system.convertInt(this.getStopFlushingVolumeCold()), 0, place1, 0, false), blue);
            store.addIntRow(context, StringIds.anzahlSpuelungen, this.getFlushCountCold(), 0, blue, false);
         }

         store.addDoubleRow(context, StringIds.batteriespannung, this.getBatteryVoltage(), StringIds.volt_short, 2);
         store.addRow(Strings.stringOrEmpty(context, StringIds.DeviceInformations), null).markOpened();
         store.addTextRow(context, StringIds.firmware, data.getName());
         store.addTextRow(context, StringIds.SerialNo, data.getSerialNumber());
         store.addTextRow(context, StringIds.CodeNumber, this.customerNumber);
         store.addTextRow(context, StringIds.type, this.deviceType.label(context, this.subType));
         store.addTextRow(context, StringIds.syrconnect, this.status.getLabel(context));
      } else if(this.deviceType == DeviceKind.dkWiFlow) {
         // Without a part manager this branch adds no rows at all.
         if(this.partManager != null) {
            store.addRow(Strings.stringOrEmpty(context, StringIds.CustomerAndConsumptionInformation), null).markOpened();
            BluetoothState state = this.partManager.getPart(connection);
            store.addIntRow(context, StringIds.VolumeSinceLastCartridgeChange, system.convertInt(state.getVolCurrent()), place1);
            store.addIntRow(context, StringIds.TotalVolume, system.convertInt(state.getVolTotal()), place1);
            store.addIntRow(context, StringIds.AvailableCartridgeCapacity, system.convertInt(state.getVolCartridge()), place1);
            store.addIntRow(context, StringIds.CartridgeCapacityMax, system.convertInt(state.getVolCartridgeMax()), place1);
            int warning = state.getVolWarning();
            if(warning <= 0) {
               store.addTextRow(context, StringIds.CartridgeCapacityWarningValue, Strings.stringOrEmpty(context, StringIds.Off));
            } else {
               store.addIntRow(context, StringIds.CartridgeCapacityWarningValue, warning, place1);
            }

            ReagentType type = state.getCartridgeType();
            String liters = Strings.formatInt(system.convertInt(state.getCartridgeLiters().getLiters())) + " " + Strings.stringOrEmpty(context, system.getDecimals());
            String label = Strings.joinWith(" ", new String[]{type.getLabel(context), liters});
            store.addTextRow(context, StringIds.kartuschentyp, label);
            WaterHardnessUnit unit = state.getWaterHardnessUnit();
            label = Strings.formatInt(state.getWaterHardnessIn()) + " " + unit.getLabel(context);
            store.addTextRow(context, StringIds.RawWaterHardness, label);
            // Soft-water hardness is listed only for rtHwe.
            if(type == ReagentType.rtHwe) {
               label = Strings.formatInt(state.getWaterHardnessOut()) + " " + unit.getLabel(context);
               store.addTextRow(context, StringIds.SoftWaterHardness, label);
            }

            store.addRow(Strings.stringOrEmpty(context, StringIds.DeviceInformations), null).markOpened();
            String version = state.getVersion();
            if(version != null) {
               store.addTextRow(context, StringIds.firmware, Strings.stringOrEmpty(context, StringIds.dkv100_27) + " V" + version);
            }

            store.addTextRow(context, StringIds.SerialNo, data.getSerialNumber());
            store.addTextRow(context, StringIds.type, Strings.stringOrEmpty(context, StringIds.dkv100_27));
            // Over Bluetooth the portal status is replaced by the part's WiFi state.
            if(connection != ConnectionType.dctBluetooth) {
               store.addTextRow(context, StringIds.syrconnect, this.status.getLabel(context));
            } else {
               int wifiRes = state.getWlanStatus() == WifiState.wsConnected?StringIds.Connected:StringIds.NotConnected;
               store.addTextRow(context, StringIds.Wifi, Strings.stringOrEmpty(context, wifiRes));
            }
         }
      } else {
         // Remaining kinds. simple skips the whole detail block and the type row, but battery and
         // identity rows are always added.
         store.addRow(Strings.stringOrEmpty(context, StringIds.CustomerAndConsumptionInformation), null).markOpened();
         if(!simple) {
            store.addTextRow(context, StringIds.absperrung, pickText(context, this.vlvState.isNotOpened(), StringIds.geschlossen, StringIds.geoeffnet));
            DeviceKind kind = this.deviceType;
            if(kind == DeviceKind.dkSafeT || kind == DeviceKind.dkSafeTMaster || kind == DeviceKind.dkSafeTSlave) {
               store.addTextRow(context, StringIds.leckage, this.getLeakageText());
               int atHome = this.getAtHomeLevelMl();
               if(atHome > 0) {
                  store.addIntRow(context, StringIds.AtHomeLevel, system.convertInt(atHome), place1);
               } else {
                  store.addPairRow(context, StringIds.AtHomeLevel, StringIds.deaktiviert);
               }

               int away = this.getAwayLevelMl();
               if(away > 0) {
                  store.addIntRow(context, StringIds.AwayLevel, system.convertInt(away), place1);
               } else {
                  store.addPairRow(context, StringIds.AwayLevel, StringIds.deaktiviert);
               }

               String calendarTitle;
               String calendarValue;
               // With any absence date set, a heading and two indented start and end rows are
               // added. Otherwise one row shows a dash.
               if(this.hasAbsenceCalendar()) {
                  store.addRow(Strings.stringOrEmpty(context, StringIds.abwesenheitskalender), null);
                  store.addRow("    " + Strings.stringOrEmpty(context, StringIds.startzeit), this.formatAbsenceStart(context));
                  calendarTitle = "    " + Strings.stringOrEmpty(context, StringIds.endzeit);
                  calendarValue = this.formatAbsenceEnd(context);
               } else {
                  calendarTitle = Strings.stringOrEmpty(context, StringIds.abwesenheitskalender);
                  calendarValue = Strings.stringOrEmpty(context, StringIds.cs_symbol_hypen);
               }

               store.addRow(calendarTitle, calendarValue);
               String remaining = this.getRemainingTimeText(context);
               store.addRow(Strings.stringOrEmpty(context, StringIds.tempdeactivefor), remaining == null?Strings.stringOrEmpty(context, StringIds.cs_symbol_hypen):remaining);
               double minutes = this.getStagnationMinutes();
               String leakageTime = Strings.formatDecimal(minutes / 60.0D, 1) + " " + Strings.stringOrEmpty(context, StringIds.hour);
               store.addRow(Strings.stringOrEmpty(context, StringIds.zeitleckage), leakageTime);
               double coldVolume = this.getColdFlowVolumeMs();
               store.addDoubleRow(context, StringIds.kumulierteswasser, system.convertVolume(coldVolume / 1000.0D), place2, 1);
               store.addLongRow(context, StringIds.ActualVolume, system.convertLong(this.getActualVolumeLiters()), place1);
               store.addDoubleRow(context, StringIds.temperatur, system.convertTemperature(this.getTemperature(), false), place4, 1);
               if(kind == DeviceKind.dkSafeTSlave) {
                  store.addDoubleRow(context, StringIds.drucksensor, system.convertPressure(this.getPressureBar()), place3, 1);
               } else {
                  store.addDoubleRow(context, StringIds.drucksensor, system.convertPressure(this.getPressureBar()), place3, 1, true);
               }
            } else if(kind == DeviceKind.dkSafeTHygienemodulOld) {
               double coldVolume = this.getColdFlowVolume();
               store.addDoubleRow(context, StringIds.tatsaechlicherDurchflussKalt, system.convertVolume(coldVolume / 1000.0D), place2, 1);
               if(effectiveVariant != DeviceVariant.dkvHygienemodulKwOld) {
                  double warmVolume = this.getWarmFlowVolume();
                  store.addDoubleRow(context, StringIds.tatsaechlicherDurchflussWarm, system.convertVolume(warmVolume / 1000.0D), place2, 1);
               }

               store.addDoubleRow(context, StringIds.maxTemperatur, system.convertTemperature(this.getMaxTemperature(), false), StringIds.max, place4, 1);
               if(effectiveVariant != DeviceVariant.dkvHygienemodulKwOld) {
                  store.addDoubleRow(context, StringIds.minTemperatur, system.convertTemperature(this.getMinTemperature(), false), StringIds.min, place4, 1);
               }

               store.addIntRow(context, StringIds.anzahlSpuelungenKalt, this.getFlushCountCold());
               if(effectiveVariant != DeviceVariant.dkvHygienemodulKwOld) {
                  store.addIntRow(context, StringIds.anzahlSpuelungenWarm, this.getFlushCountWarm());
               }

               store.addIntRow(context, StringIds.keinTurbinensignalSeit, this.getNoTurbineSignalSec(), StringIds.sec);
            }
         }

         store.addDoubleRow(context, StringIds.batteriespannung, this.getBatteryVoltage(), StringIds.volt_short, 2);
         store.addRow(Strings.stringOrEmpty(context, StringIds.DeviceInformations), null).markOpened();
         store.addTextRow(context, StringIds.firmware, data.getName());
         store.addTextRow(context, StringIds.SerialNo, data.getSerialNumber());
         store.addTextRow(context, StringIds.CodeNumber, this.customerNumber);
         if(!simple) {
            store.addTextRow(context, StringIds.SafeTPlusType, this.deviceType.label(context, this.subType));
         }

         store.addTextRow(context, StringIds.syrconnect, this.status.getLabel(context));
      }

      // The extra technical rows are for administrators only and never for WiFlow. Empty MAC and
      // converter texts are skipped.
      if(role.isAdministrator(context) && this.deviceType != DeviceKind.dkWiFlow) {
         store.addRow(Strings.stringOrEmpty(context, StringIds.AdditionalInformations), null).markOpened();
         if(Strings.isNotEmpty(this.macAddress)) {
            store.addTextRow(context, StringIds.mac_address, this.macAddress);
         }

         String label = this.getConverterFirmwareVersion();
         if(Strings.isNotEmpty(label)) {
            store.addTextRow(context, StringIds.converter_firmware_version, label);
         }

         label = this.getConverterBootloaderVersion();
         if(Strings.isNotEmpty(label)) {
            store.addTextRow(context, StringIds.converter_bootloader_version, label);
         }

         store.addIntRow(context, StringIds.bootloader_timeout, this.getRemainingUnits(), StringIds.sec);
         store.addTextRow(context, StringIds.mqtt_port_1883_opened, Strings.stringOrEmpty(context, this.isMqtt1883Open()?StringIds.ja:StringIds.nein));
         Date stamp = this.getMqtt1883Date();
         if(stamp != null) {
            store.addTextRow(context, StringIds.mqtt_port_1883, formatDateTimeDetail(context, stamp, false, true, true, this.settings));
         }

         store.addTextRow(context, StringIds.mqtt_port_8883_opened, Strings.stringOrEmpty(context, this.isMqtt8883Open()?StringIds.ja:StringIds.nein));
         stamp = this.getMqtt8883Date();
         if(stamp != null) {
            store.addTextRow(context, StringIds.mqtt_port_8883, formatDateTimeDetail(context, stamp, false, true, true, this.settings));
         }
      }

      return store;
   }

   final DisplayValue buildFlushBarOf(Context context, int count) {
      // A one-value bar at count * 10 whose selection is the current multiplier minus one, the
      // index that setNextPeriod stores plus one.
      int value = count * 10;
      return buildContextIntervalBar(context, value, value, 10, this.getBaseLevel() - 1);
   }

   final DisplayValue buildCartridgeBar(Context context, ReagentType type) {
      return type.buildProgram(context, this.getCartridgeSize());
   }

   final <E extends SubpageBase & ConnectionListener> BleConnection getBluetoothStatus(E page) {
      // A serial connection is created only when Bluetooth is in the connection set and a part
      // manager exists; otherwise null.
      if(this.inactiveConnections.contains(ConnectionType.dctBluetooth) && this.partManager != null) {
         return GattSerialConnection.create(page.getHost(), this.getSerialNo(), this.partManager.getPart(ConnectionType.dctBluetooth), (ConnectionListener)page);
      }
      return null;
   }

   final String describeBluetooth(Context context, BleConnection connection) {
      // Null when Bluetooth is not in the connection set. A WiFi line is built only while
      // Bluetooth is both active and the current connection; only WiFlow can report WiFi as
      // connected, and its SSID is added in parentheses when present.
      ConnectionType type = ConnectionType.dctBluetooth;
      String wlanName = null;
      if(!this.inactiveConnections.contains(type)) {
         return null;
      }
      boolean connectedBle = this.isConnectionActive(type);
      int stateRes = connectedBle?StringIds.Connected:(connection != null && connection.isSearching()?StringIds.BluetoothSearching:StringIds.NotConnected);
      String btDesc = Strings.stringOrEmpty(context, StringIds.Bluetooth) + ": " + Strings.stringOrEmpty(context, stateRes);
      if(connectedBle && this.getConnection() == type) {
         boolean connectedWifi;
         switch(this.getDeviceType()) {
         case dkWiFlow: {
            PartManager<BluetoothState> manager = this.partManager;
            BluetoothState state;
            if(manager == null) {
               state = null;
            } else {
               state = manager.getPart(type);
            }
            connectedWifi = state != null && state.getWlanStatus() == WifiState.wsConnected;
            if(state == null) {
               break;
            }
            wlanName = state.getWlanSsid();
            break;
         }
         default:
            connectedWifi = false;
            break;
         }

         String ssidText = Strings.isEmpty(wlanName)?"":" (" + wlanName + ")";
         int wifiRes = connectedWifi?StringIds.Connected:StringIds.NotConnected;
         wlanName = Strings.stringOrEmpty(context, StringIds.Wifi) + ": " + Strings.stringOrEmpty(context, wifiRes) + ssidText;
      }

      return Strings.joinWith("\r\n", new String[]{btDesc, wlanName});
   }

   public final Date getDateByFlag(boolean isOnline) {
      // Online selects alarmCreated and offline alarmDate; the same flag drives getNetworkPort and
      // isOfflineHint.
      return isOnline?this.alarmCreated:this.alarmDate;
   }

   final void setSetPressure(float pressure) {
      this.sdbValue = Math.round(HexUtils.divide(pressure, 0.1F));
   }

   final void setLevelRange(int min, int max) {
      this.ulValue = min;
      this.ulMode = max;
   }

   /**
    * resetState must run before the base load so stale labels never survive. The version range and
    * status label are derived only after the base has filled the fields they read, and the cached
    * report is dropped because it no longer matches.
    */
   @Override
   protected final void load(Context context, Node rootNode) {
      this.resetState();
      super.load(context, rootNode);
      this.versionInfo.setValue(this.getProtocolHandler().getItem().getName(), "Safe-T  V");
      this.statusText = this.getStatusLabel(context);
      this.statusBuilder = null;
   }

   final void forwardBluetoothCommand(CommandListener listener) {
      // Registers the listener on the Bluetooth part only when Bluetooth is in the connection set;
      // removeBluetoothCommand undoes it under the same check.
      if(this.partManager != null) {
         ConnectionType type = ConnectionType.dctBluetooth;
         if(this.getConnectionSet().contains(type)) {
            this.partManager.getPart(type).addListener(listener);
         }
      }
   }

   final void forwardBluetoothPacket(DeviceListListener listener) {
      // The WLAN list handler is attached only when the part manager reports ready.
      ConnectionType type = ConnectionType.dctBluetooth;
      if(this.getConnectionSet().contains(type)) {
         PartManager<BluetoothState> manager = this.partManager;
         if(manager != null && manager.isReady()) {
            this.partManager.getPart(type).setWlanListHandler(listener);
         }
      }
   }

   final void setChangeListener(DataListener listener) {
      this.changeListener = listener;
   }

   /**
    * Same-class sources copy the derived fields as well. Any other DeviceState only copies the
    * base and leaves the derived fields empty.
    */
   @Override
   protected final void copyFromState(DeviceState<StatusItem, DeviceManager> status, ConnectionType type) {
      if(status instanceof DeviceStatusInfo) {
         this.copyStateFrom((DeviceStatusInfo)status, type);
      } else {
         super.copyFrom(status);
         this.resetState();
      }
   }

   @Override
   protected final void resetFor(ConnectionType source) {
      super.resetFor(source);
      this.resetState();
   }

   final void setFillingType(FillingType filling) {
      this.fuelType = FillingType.resolve(filling);
   }

   final void setLeakageStatus(LeakageState status) {
      this.lifecycleState = status;
   }

   final void setOperatingState(ValveState status) {
      this.vlvState = status;
   }

   final void setBluetoothValue(String ssid, String password) {
      // Sends WLAN credentials only while Bluetooth is the current connection and the part manager
      // is ready; otherwise nothing is sent.
      ConnectionType type = ConnectionType.dctBluetooth;
      if(this.getConnection() == type) {
         PartManager<BluetoothState> manager = this.partManager;
         if(manager != null && manager.isReady()) {
            this.partManager.getPart(type).sendWlanConfig(ssid, password);
         }
      }
   }

   final void setLastDate(Date date) {
      this.s2fFftDate = date;
   }

   final void setAbsenceDates(Date start, Date end) {
      this.ulStartDate = start;
      this.ulEndDate = end;
   }

   final boolean checkLimitForLevel(ReagentType value, int index) {
      // Turns a picker index into a cartridge size for the reagent type, then applies it through
      // checkLimit.
      return this.checkLimit(value, value.getQuantityByIndex(index));
   }

   final String getDeviceStatusText() {
      PartManager<BluetoothState> manager = this.partManager;
      if(manager != null) {
         return manager.defaultPart().getWlanSsid();
      }
      return null;
   }

   final int getLimitAbove(int variance) {
      return WaterHardnessType.toNonFixedValue(waterHardnessUnit, variance);
   }

   final DisplayValue buildFlushBarWithLevel(Context context, int value) {
      // The interval bar runs between the two level-scaled bounds with the stagnation value as its
      // step. Master and slave use offset 1, matching the extra one setMaxLevel adds, so leValue -
      // offset - 1 gives back the picked index.
      int sec = this.getStagnationSeconds();
      int perLevel = this.getFlushDurationPerLevel();
      int offset = EnumSets.contains(this.deviceType, new DeviceKind[]{DeviceKind.dkSafeTMaster, DeviceKind.dkSafeTSlave})?1:0;
      return buildContextIntervalBar(context, (offset + 1) * perLevel * value, perLevel * value, sec, this.leValue - offset - 1);
   }

   final void removeBluetoothCommand(CommandListener listener) {
      if(this.partManager != null) {
         ConnectionType type = ConnectionType.dctBluetooth;
         if(this.getConnectionSet().contains(type)) {
            this.partManager.getPart(type).removeListener(listener);
         }
      }
   }

   final boolean isConnectionActive(ConnectionType type) {
      return this.activeConnections.contains(type);
   }

   // Sets the absence end; an earlier date than the current start swaps both
   final boolean updateAbsenceEnd(Date newEnd) {
      // The reference comparison rejects only the same Date object, so an equal but distinct
      // object is accepted. Non-null dates must lie after the current clock time.
      if(newEnd != this.ulEndDate && (newEnd == null || newEnd.getTime() > Calendar.getInstance().getTime().getTime())) {
         boolean update = true;
         Date start = this.ulStartDate;
         if(start != null && newEnd != null) {
            // Example: start at day 10 with a new end at day 5 makes start day 5 and end day 10. A
            // new end equal to start clears start instead. Both cases still return true.
            if(start.getTime() > newEnd.getTime()) {
               this.ulEndDate = this.ulStartDate;
               this.ulStartDate = newEnd;
               update = false;
            } else if(this.ulStartDate.getTime() == newEnd.getTime()) {
               this.ulStartDate = null;
               update = false;
            }
         }

         if(update) {
            this.ulEndDate = newEnd;
         }

         return true;
      }
      return false;
   }

   final boolean setOperatingMode(boolean open) {
      // Writes and returns true only when the mapped valve state differs from the stored one.
      ValveState newState = ValveState.fromOpen(open);
      if(this.vlvState != newState) {
         this.vlvState = newState;
         return true;
      }
      return false;
   }

   final boolean hasMultipleLevels() {
      // More than one supported connection makes the report name the connection in use.
      return this.getSupportedConnections().length > 1;
   }

   final int getLimitBelow(int variance) {
      return WaterHardnessType.toIndex(waterHardnessUnit, variance);
   }

   final String getFormattedLastDate(Context context) {
      return formatDateShort(context, this.s2fFftDate, this.settings);
   }

   final void setConnection(ConnectionType connection) {
      this.currentConnection = connection;
   }

   final void setGroundSensorOn(boolean active) {
      this.mfcEnabled = active;
   }

   /**
    * The picker index is turned into a raw hardness through the configured ranges, and capacity is
    * recomputed with the stored soft hardness and unit. isLevelWithin does the same for soft
    * hardness.
    */
   final boolean isLevelWithinLimits(Context context, int level) {
      if(this.partManager == null) {
         return false;
      }
      int water = lookupHardnessLevel(context, level);
      BluetoothState state = this.partManager.defaultPart();
      return isWithinLimits(state, water, state.getWaterHardnessOut(), state.getWaterHardnessUnit());
   }

   // Sets the absence start; a later date than the current end swaps both
   final boolean updateAbsenceStart(Date newStart) {
      // Mirror of updateAbsenceEnd. A new start later than the stored end swaps the two, and a
      // start equal to the end clears the end.
      if(newStart != this.ulStartDate && (newStart == null || newStart.getTime() > Calendar.getInstance().getTime().getTime())) {
         boolean update = true;
         Date end = this.ulEndDate;
         if(end != null && newStart != null) {
            if(end.getTime() < newStart.getTime()) {
               this.ulStartDate = this.ulEndDate;
               this.ulEndDate = newStart;
               update = false;
            } else if(this.ulEndDate.getTime() == newStart.getTime()) {
               this.ulEndDate = null;
               update = false;
            }
         }

         if(update) {
            this.ulStartDate = newStart;
         }

         return true;
      }
      return false;
   }

   final boolean hasSupportForFlush() {
      switch(this.deviceType) {
      case dkWiFlow:
      case dkSafeTBodensensor:
      case dkSafeTHygienemodulOld:
      case dkUnknown:
         return false;
      default:
         return true;
      }
   }

   final int getLimitSafe(int variance) {
      return WaterHardnessType.toFixedIndex(waterHardnessUnit, variance);
   }

   final String formatRefillCount(Context context) {
      return formatDays(context, this.getAtHomeCount());
   }

   final void setFlushActive(boolean flushData) {
      this.mfwEnabled = flushData;
   }

   final boolean isLevelWithin(Context context, int level) {
      if(this.partManager == null) {
         return false;
      }
      int limit = lookupHardnessLevel(context, level);
      BluetoothState state = this.partManager.defaultPart();
      return isWithinLimits(state, state.getWaterHardnessIn(), limit, state.getWaterHardnessUnit());
   }

   final boolean isBluetoothConnectedWiFlow() {
      if(!this.isBluetoothConnected()) {
         return false;
      }
      ConnectionType type = ConnectionType.dctBluetooth;
      switch(this.getDeviceType()) {
      case dkWiFlow: {
         PartManager<BluetoothState> manager = this.partManager;
         BluetoothState state;
         if(manager == null) {
            state = null;
         } else {
            state = manager.getPart(type);
         }
         return state != null && state.getWlanStatus() == WifiState.wsConnected;
      }
      default:
         return false;
      }
   }

   final String formatCountWarm(Context context) {
      return formatDays(context, this.getAwayCount());
   }

   final void setWaterCount(int count) {
      this.tmpValue = count;
   }

   final boolean isBluetoothConnected() {
      ConnectionType type = ConnectionType.dctBluetooth;
      return this.inactiveConnections.contains(type) && this.isConnectionActive(type);
   }

   final String formatFlushCount(Context context) {
      return formatDaysOrDay(context, this.getStagnationDaysCold());
   }

   final boolean setDisplayIndex(int index) {
      if(this.s2fValue != index) {
         this.s2fValue = index;
         return true;
      }
      return false;
   }

   final boolean isSafeTFamily() {
      switch(this.deviceType) {
      case dkSafeT:
      case dkSafeTMaster:
      case dkSafeTSlave:
         return true;
      default:
         return false;
      }
   }

   final String formatStagnationDays(Context context) {
      return formatDaysOrDay(context, this.getStagnationDaysWarm());
   }

   final boolean setNextPeriod(int value) {
      // Stores the picker index plus one in ulValue while a flush is active, and in ulMode
      // otherwise, which are the two fields applyMultiplier reads in that order.
      int next = value + 1;
      if(this.isFlushActive()) {
         if(this.ulValue != next) {
            this.ulValue = next;
            return true;
         }
         return false;
      }
      if(this.ulMode != next) {
         this.ulMode = next;
         return true;
      }
      return false;
   }

   final boolean hasFlushSupport() {
      switch(this.deviceType) {
      case dkWiFlow:
      case dkHva:
      case dkSafeTHygienemodulOld:
      case dkHygienemodulKalt:
      case dkHygienemodulKaltWarm:
      case dkHygienemodulWarm:
      case dkHygienemodulWarmKalt:
      case dkSafeT:
      case dkSafeTMaster:
      case dkSafeTSlave:
         return true;
      default:
         return false;
      }
   }

   public final String formatLastAbsenceDate(Context context) {
      return formatDateTimeDetail(context, this.getProtocolHandler().getItem().getLastUpdate(), false, true, false, this.settings);
   }

   final void setMultiplier(int value) {
      this.ulMode = value;
   }

   final boolean isAbsenceConfirmed() {
      // True when the end lies after the item's last update, without looking at the start.
      // isAbsenceActive also requires the start to lie before that update.
      Date lastUpdate = this.getProtocolHandler().getItem().getLastUpdate();
      Date end = this.ulEndDate;
      return end != null && lastUpdate != null && end.getTime() > lastUpdate.getTime();
   }

   final String formatDateTimeShort(Context context) {
      return formatDateFull(context, this.getProtocolHandler().getItem().getLastUpdate(), true, true, this.settings);
   }

   final void clearAlarm() {
      this.alarmReset = AlarmClearMode.arClrAla;
   }

   final boolean isLimitOfZone(int value) {
      return WaterHardnessType.writeValue(waterHardnessUnit, mixMeasurement, value);
   }

   final boolean isAbsenceActive() {
      Date lastUpdate = this.getProtocolHandler().getItem().getLastUpdate();
      Date end = this.ulEndDate;
      boolean active = false;
      if(end != null && lastUpdate != null && end.getTime() > lastUpdate.getTime()) {
         Date start = this.ulStartDate;
         if(start != null && start.getTime() < lastUpdate.getTime()) {
            active = true;
         }
      }
      return active;
   }

   final String formatAbsenceEnd(Context context) {
      return formatDate(context, this.ulEndDate, this.settings);
   }

   final void logBluetoothValues() {
      // Refreshes the Bluetooth part only for WiFlow while Bluetooth is in the set and active.
      if(AppLog.enabled) {
         AppLog.logDebug(TAG, "getBluetoothAllValues()");
      }

      ConnectionType type = ConnectionType.dctBluetooth;
      if(this.inactiveConnections.contains(type) && this.isConnectionActive(type)) {
         switch(this.getDeviceType()) {
         case dkWiFlow: {
            PartManager<BluetoothState> manager = this.partManager;
            BluetoothState state;
            if(manager == null) {
               state = null;
            } else {
               state = manager.getPart(type);
            }
            if(state != null) {
               state.refresh();
            }
            break;
         }
         default:
            break;
         }
      }
   }

   final boolean isLimitWithin(int value) {
      return WaterHardnessType.writeValue(waterHardnessUnit, rawMeasurement, value);
   }

   final boolean isDeliveryHva() {
      switch(this.deviceType) {
      case dkHva:
         return true;
      default:
         return false;
      }
   }

   final ConnectionType getConnection() {
      return this.currentConnection;
   }

   final String formatAbsenceStart(Context context) {
      return formatDate(context, this.ulStartDate, this.settings);
   }

   final void setAtHomeCount(int count) {
      this.ccfValue = count;
   }

   final boolean hasWaterSoftnessConverter() {
      return this.deviceType == DeviceKind.dkHva && !EnumSets.contains(this.getCartridgeMaterialType(), new ReagentType[]{ReagentType.rtHve, ReagentType.rtHvePlus});
   }

   final String formatFilterLevel(Context context) {
      // Zero or less shows Off. Other values are converted to the user's unit and given its label.
      int filterLevel = this.getFilterLevel();
      if(filterLevel <= 0) {
         return Strings.stringOrEmpty(context, StringIds.Off);
      }
      UnitSystem system = UnitSystem.fromContext(context);
      return Strings.formatInt(system.convertInt(filterLevel), true) + " " + Strings.stringOrEmpty(context, system.getDecimals());
   }

   final void setAwayCount(int count) {
      this.cwfValue = count;
   }

   final ConnectionType[] getSupportedConnections() {
      return this.connectionOrder;
   }

   final boolean isGroundSensorActive() {
      return mfcEnabled;
   }

   final DisplayValue buildFilterBar(Context context) {
      return buildFlushBar(context, RANGE_TABLE, this.getFilterLevel(), true);
   }

   final EnumSet<ConnectionType> getConnectionSet() {
      return this.inactiveConnections;
   }

   final void setStopFlushingVolumeCold(int volume) {
      this.scfValue = volume;
   }

   final boolean isHygieneModuleCold() {
      switch(this.deviceType) {
      case dkHygienemodulKalt:
      case dkHygienemodulKaltWarm:
      case dkHygienemodulWarm:
      case dkHygienemodulWarmKalt:
         return true;
      default:
         return false;
      }
   }

   final int getWaterCount() {
      return this.tmpValue;
   }

   final DisplayValue buildCapacityBar(Context context) {
      return this.buildHardnessBar(context, this.getCartridgeCapacity());
   }

   final void setStopFlushingVolumeWarm(int volume) {
      this.swfValue = volume;
   }

   final boolean isFlushDataEnabled() {
      return this.mfwEnabled;
   }

   final DisplayValue buildTimeBarForSeconds() {
      // Unlike getIntervalMinutes, the same table is labelled in seconds here; the selection is
      // the stored s2fValue.
      DisplayValue bar = new DisplayValue();
      RangeItem range = ArraySequenceFactory.fromArray(TIME_STEPS_MINUTES);
      range.getSuffix().setResource(StringIds.sec);
      bar.addItem(range);
      bar.setSelectedIndex(this.getDisplayIndex());
      return bar;
   }

   final DisplayValue buildYBar(Context context) {
      return this.buildHardnessBar(context, this.getCartridgeCapacityLevel());
   }

   final void setStopFlushTimeCold(int value) {
      // Stores index plus one so getFlushTimeColdIndex can recover the index by subtracting one.
      this.cssValue = value + 1;
   }

   final boolean isHygieneOld() {
      switch(this.deviceType) {
      case dkSafeTHygienemodulOld:
         return true;
      default:
         return false;
      }
   }

   final DisplayValue buildBarZero() {
      return buildIntervalBar(0, 30, 51, this.getFlushTimeoutFactor());
   }

   final DisplayValue buildWaterHardnessBarWithUnits(Context context) {
      // Two fixed labels, whDh and whE. whE selects index 1 and any other unit index 0, matching
      // the 1-to-whE mapping in isWaterLimitReached.
      DisplayValue bar = new DisplayValue();
      String[] labels = new String[2];
      labels[0] = WaterHardnessUnit.whDh.getLabel(context);
      labels[1] = WaterHardnessUnit.whE.getLabel(context);
      int index = 1;
      bar.addItem(ValueList.fromArray(labels));
      switch(this.getWaterHardnessRegion()) {
      case whE:
         break;
      default:
         index = 0;
         break;
      }
      bar.setSelectedIndex(index);
      return bar;
   }

   final void setStopFlushTimeWarm(int value) {
      this.wssValue = value + 1;
   }

   final boolean hasPendingDeliveries() {
      return this.volValue > 0;
   }

   protected final ResourceRef getVersionRange() {
      return this.versionInfo;
   }

   final void setStagnationDaysCold(int days) {
      this.cslValue = days;
   }

   final boolean isSafeTProtected() {
      switch(this.deviceType) {
      case dkSafeT:
      case dkSafeTMaster:
      case dkSafeTSlave:
         return true;
      default:
         return false;
      }
   }

   final Date getLastDate() {
      return this.s2fFftDate;
   }

   final void setStagnationDaysWarm(int days) {
      this.wslValue = days;
   }

   final boolean hasFlushLogic() {
      switch(this.deviceType) {
      case dkHva:
      case dkSafeTHygienemodulOld:
      case dkHygienemodulKalt:
      case dkHygienemodulKaltWarm:
      case dkHygienemodulWarm:
      case dkHygienemodulWarmKalt:
      case dkSafeT:
      case dkSafeTMaster:
      case dkSafeTSlave:
         return true;
      default:
         return false;
      }
   }

   final int getIntervalMinutes() {
      return ArrayUtils.getIntOrZero(TIME_STEPS_MINUTES, this.s2fValue);
   }

   final void setStagnationHours(int hours) {
      this.cclValue = hours;
   }

   final boolean hasCartridgeMaterial() {
      return !this.getCartridgeType().isSelectable();
   }

   final int getAwayLevelMl() {
      return this.applyMultiplier(10);
   }

   final void setTurbineHours(int hours) {
      this.wclValue = hours;
   }

   final void resetBluetoothTimer() {
      ConnectionType type = ConnectionType.dctBluetooth;
      if(this.getConnection() == type) {
         PartManager<BluetoothState> manager = this.partManager;
         if(manager != null && manager.isReady()) {
            this.partManager.getPart(type).requestWlanList();
         }
      }
   }

   final int getBaseLevel() {
      return this.applyMultiplier(1);
   }

   final void setCapacityMax(int max) {
      this.ffdValue = max;
   }

   final boolean isOperatingOpen() {
      return this.vlvState.isNotOpened();
   }

   final FillingType getWaterTreatment() {
      return this.fuelType;
   }

   final boolean setMaxLevel(int maxLevel) {
      // Master and slave store the level plus two and others plus one; buildFlushBarWithLevel
      // subtracts the same amounts.
      int value = maxLevel + (EnumSets.contains(this.deviceType, new DeviceKind[]{DeviceKind.dkSafeTMaster, DeviceKind.dkSafeTSlave})?1:0) + 1;
      if(this.leValue != value) {
         this.leValue = value;
         return true;
      }
      return false;
   }

   final int getWaterSoftness() {
      if(this.hasWaterSoftnessConverter()) {
         return WaterHardnessType.readValue(waterHardnessUnit, mixMeasurement);
      }
      return 0;
   }

   final boolean setTimeLevel(int value) {
      // The value is stored narrowed to a byte, so inputs outside -128..127 wrap, with 200 stored
      // as -56.
      if(this.firstThreshold != value) {
         this.firstThreshold = (byte)value;
         return true;
      }
      return false;
   }

   final RangeItem buildTemperatureBar() {
      return WaterHardnessType.createFixSequence(waterHardnessUnit);
   }

   final boolean isCartridgeValue(int needed) {
      // Maps a filter picker index through RANGE_TABLE to a warning volume on the default part;
      // returns false without a part manager.
      if(this.partManager == null) {
         return false;
      }
      int optimal = lookupRangeValue(RANGE_TABLE, needed);
      return this.partManager.defaultPart().setVolWarning(optimal);
   }

   final int getRawHardness() {
      return WaterHardnessType.readValue(waterHardnessUnit, rawMeasurement);
   }

   final boolean isWaterLimitReached(int unit) {
      // 1 selects whE and any other number whDh. Capacity is then recomputed in that unit with the
      // stored hardness values.
      if(this.partManager == null) {
         return false;
      }
      WaterHardnessUnit hardnessUnit = unit != 1?WaterHardnessUnit.whDh:WaterHardnessUnit.whE;
      BluetoothState state = this.partManager.defaultPart();
      return isWithinLimits(state, state.getWaterHardnessIn(), state.getWaterHardnessOut(), hardnessUnit);
   }

   final RangeItem buildSecondTemperatureBar() {
      return WaterHardnessType.createSequence(waterHardnessUnit);
   }

   /**
    * Each constant adds its own title row, marked opened, so callers can group report rows under
    * it.
    */
   public enum StatusSection {
      stGeneral(StringIds.devicesettings_common_status_section_general),
      stLeakage(StringIds.devicesettings_common_status_section_leakage),
      stWaterTreatment(StringIds.devicesettings_common_status_section_watertreatment),
      stDevice(StringIds.devicesettings_common_status_section_device),
      stNetwork(StringIds.devicesettings_common_status_section_network);

      private final int titleResId;

      StatusSection(int titleResId) {
         this.titleResId = titleResId;
      }

      public final void addSection(Context context, InfoRowList target) {
         target.addTitleRow(context, this.titleResId).markOpened();
      }
   }
}
