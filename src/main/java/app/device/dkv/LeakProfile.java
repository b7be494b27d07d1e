/*
 * Stores the settings of one numbered leak-protection profile and converts between stored values
 * and the positions of the picker wheels that edit them. Public setters that end in Limit, and
 * setTime, take a wheel index and convert it to a stored value. The options builders go the other
 * way, from a stored value to a selected index, and the text getters format the stored value for
 * display. ProfilePool treats the first 8 sorted items as the usable slots, finds or creates free
 * profiles and tracks the current one through prf and a cache. A change to a pool profile goes to
 * the pool, which passes the pool on to its own listener.
 */
package app.device.dkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import c.a.b.a.h.device.Listener;
import app.hygiene.flush.InfoRow;
import app.model.props.ParcelableItem;
import app.resources.StringIds;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.FloatSequenceFactory;
import app.text.wheel.items.ValueList;
import app.text.wheel.items.SequenceFactory;
import app.ui.picker.RangeItem;
import app.util.parcel.BaseParcelable;
import measure.parcel.UnitIntParcel;
import unit.system.UnitSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LeakProfile extends ParcelableItem {
    /**
     * Rebuilds a profile through the parcel constructor, which sets listener to null, so an
     * unparceled profile reports its changes to nobody.
     */
    public static final Parcelable.Creator<LeakProfile> CREATOR = new BaseParcelable.CreatorBase<LeakProfile>() {
        @Override
        public final LeakProfile createFromParcel(Parcel parcel) {
            return new LeakProfile(parcel);
        }

        @Override
        public final LeakProfile[] newArray(int i) {
            return new LeakProfile[i];
        }
    };
    /**
     * Gets this profile on every change; for profiles made by ProfilePool.createItem it is the
     * pool itself.
     */
    private final Listener listener;

    public static final class ProfilePool extends ParcelableItem.ItemCollection<LeakProfile> {
        private Listener listener = null;
        /**
         * Profile last returned by getCurrent; onPreferredReset clears it so the next call looks
         * the profile up again.
         */
        private LeakProfile cached = null;

        @Override
        protected final LeakProfile createItem(int i) {
            return new LeakProfile(i, this);
        }

        @Override
        public final void setObserver(Listener listener) {
            this.listener = listener;
        }

        /**
         * Returns null when all 8 slots are taken and active. When the free profile is numbered 1
         * or 2, setActive returns false and the profile stays inactive.
         */
        public final LeakProfile createNewProfile(Context context) {
            LeakProfile findFirstFree = findFirstFree();
            if (findFirstFree != null) {
                findFirstFree.setName(Strings.stringOrEmpty(context, StringIds.device_safetech_defaultvalue_newprofilename));
                findFirstFree.setActive(true);
            }
            return findFirstFree;
        }

        @Override
        protected final void onPreferredReset() {
            this.cached = null;
        }

        /**
         * Passes the pool rather than the changed profile to its listener; pool profiles call this
         * because createItem gives them the pool as their listener.
         */
        @Override
        public final void onChanged(Object obj) {
            if (this.listener != null) {
                this.listener.onChanged(this);
            }
        }

        /**
         * A negative preferred value means none is chosen: then the first stored item is used, or
         * profile 1 is created if the list is empty. Otherwise the preferred number is fetched or
         * created.
         */
        private final LeakProfile pickCurrent() {
            int f = prf.getValue();
            return f < 0 ? this.items.size() > 0 ? this.items.get(0) : getOrCreateItem(1) : getOrCreateItem(f);
        }

        // Lowest profile number not yet taken, assuming the items are sorted.
        private final int nextIndex() {
            int i = 1;
            Iterator it = this.items.iterator();
            while (true) {
                int i2 = i;
                if (!it.hasNext()) {
                    return i2;
                }
                // The counter advances only when an item has exactly the expected number, so
                // indices 1, 2, 4 give 3 and indices 2, 3 give 1.
                i = ((LeakProfile) it.next()).getIndex() == i2 ? i2 + 1 : i2;
            }
        }

        /**
         * Sorting first makes the first 8 list positions the slots that are checked. An inactive
         * profile there is reused before any new number is created.
         */
        private final LeakProfile findFirstFree() {
            sortIfNeeded();
            int size = this.items.size();
            int min = Math.min(size, 8);
            for (int i = 0; i < min; i++) {
                LeakProfile leakProfile = this.items.get(i);
                if (!leakProfile.isActive()) {
                    return leakProfile;
                }
            }
            // With, for example, 5 items that are all active, a new profile is created at the
            // lowest unused number; with 8 or more items it returns null.
            return size < 8 ? getOrCreateItem(nextIndex()) : null;
        }

        /**
         * Returns a new list of the active profiles in sorted order, so changing the list does not
         * change the pool.
         */
        public final List<LeakProfile> getEnabledProfiles() {
            sortIfNeeded();
            ArrayList arrayList = new ArrayList();
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                LeakProfile leakProfile = (LeakProfile) it.next();
                if (leakProfile.isActive()) {
                    arrayList.add(leakProfile);
                }
            }
            return arrayList;
        }

        public final LeakProfile getFirst() {
            return getOrCreateItem(1);
        }

        public final LeakProfile getCurrent() {
            LeakProfile pickCurrent;
            // Recomputes when nothing is cached, or when a preferred number is set and differs
            // from the cached profile. With a negative preferred value, the cached profile is
            // kept.
            if (this.cached == null || (prf.getValue() >= 0 && this.cached.getIndex() != prf.getValue())) {
                this.cached = pickCurrent();
                pickCurrent = this.cached;
            } else {
                pickCurrent = this.cached;
            }
            return pickCurrent;
        }

        public final boolean setCurrent(int i) {
            // Accepts only numbers 1 to 8, and only when prf.setValue returns true; clearing the
            // cache then makes the next getCurrent pick up the new profile.
            if (i > 8 || i <= 0 || !prf.setValue(i)) {
                return false;
            }
            onPreferredReset();
            return true;
        }

        /**
         * Runs the same test as findFirstFree but creates nothing: true when there are fewer than
         * 8 items or one of the first 8 is inactive.
         */
        public final boolean hasFreeSlot() {
            sortIfNeeded();
            if (this.items.size() < 8) {
                return true;
            }
            for (int i = 0; i < 8; i++) {
                if (!this.items.get(i).isActive()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onChanged(this);
        }
    }

    private LeakProfile(int i, Listener listener) {
        super(i);
        this.listener = listener;
    }

    private LeakProfile(Parcel parcel) {
        super(parcel);
        this.listener = null;
    }

    public final String getName() {
        return pn.getValue();
    }

    // Truncates to 31 characters and drops characters that are not printable.
    public final boolean setName(String str) {
        // Null becomes an empty string. Truncation happens before filtering, so the result can be
        // shorter than 31 characters.
        if (str == null) {
            str = "";
        } else if (str.length() > 31) {
            str = str.substring(0, 31);
        }
        // The builder is created only at the first rejected character, and i marks where the next
        // run to keep starts. For "abXc" with X rejected, "ab" is copied, X is skipped and the
        // tail "c" is appended after the loop; with no rejected character, str is stored
        // unchanged.
        StringBuilder sb = null;
        char[] charArray = str.toCharArray();
        int i = 0;
        for (int i2 = 0; i2 < charArray.length; i2++) {
            if (!Strings.isPrintableChar(charArray[i2])) {
                if (sb == null) {
                    sb = new StringBuilder();
                }
                if (i < i2) {
                    sb.append(charArray, i, i2 - i);
                }
                i = i2 + 1;
            }
        }
        if (sb != null && i < charArray.length) {
            sb.append(charArray, i, charArray.length - i);
        }
        return pn.setValue(sb != null ? sb.toString() : str);
    }

    private final boolean isActive() {
        return pa.getValue();
    }

    public final boolean setActive(boolean z) {
        // Only profiles numbered above 2 can be switched on or off; for 1 and 2 it returns false
        // and the flag is not touched.
        return isExtended() && pa.setValue(z);
    }

    public final boolean isHeatEnabled() {
        return pb.getValue();
    }

    public final boolean setHeatEnabled(boolean z) {
        return pb.setValue(z);
    }

    private final int getStateLabel() {
        return isMicroLeakEnabled() ? StringIds.On : StringIds.Off;
    }

    // Picker index to volume: steps of 10 up to 100, of 50 up to 1000, then of 100.
    private static final int volumeFromIndex(int i) {
        if (i <= 0) {
            return 0;
        }
        if (i <= 10) {
            return ((i - 1) * 10) + 10;
        }
        // Index 10 gives 100, 11 gives 150, 28 gives 1000, 29 gives 1100 and 108 gives 9000,
        // matching the three ranges in volumeOptions.
        if (i <= 28) {
            return ((i - 10) * 50) + 100;
        }
        return ((i - 28) * 100) + 1000;
    }

    /**
     * Flow wheel index to litres per hour in steps of 100: index 1 gives 100 and index 50 gives
     * 5000, matching flowOptions.
     */
    private static final int litresFromIndex(int i) {
        return i <= 0 ? 0 : i * 100;
    }

    // Picker index to minutes in half-hour steps.
    private static final int flowFromIndex(int i) {
        if (i <= 0) {
            return 0;
        }
        // Index 3 gives 90 minutes, which getLeakageTimeText shows as 1.5 hours and
        // durationOptions maps back to (90 - 1) / 30 + 1 = 3.
        return i * 30;
    }

    // Picker index to hours: up to 24 hours directly, after that whole days.
    private static final int timeFromIndex(int i) {
        // Index 24 gives 24 hours, the first day item; 25 gives (25 - 23) * 24 = 48; 51 gives 672,
        // matching the 23 hour items and 28 day items of timeOptions.
        return i <= 0 ? 0 : i <= 24 ? i : (i - 23) * 24;
    }

    public final int getIndex() {
        return this.code;
    }

    public final DisplayValue getFlowOptions() {
        return flowOptions(pf.getValue());
    }

    public final String getVolumeText(Context context) {
        return formatVolume(context, pv.getValue());
    }

    /**
     * Zero or a negative value gives the disabled text. Otherwise the value is converted by the
     * context's unit system and followed by the string resource that getDecimals returns.
     */
    public static final String formatVolume(Context context, int i) {
        UnitSystem fromContext = UnitSystem.fromContext(context);
        if (i <= 0) {
            return Strings.stringOrEmpty(context, StringIds.device_safetech_status_leakprotect_disabled);
        }
        return Strings.formatInt(fromContext.convertInt(i), true) + " " + Strings.stringOrEmpty(context, fromContext.getDecimals());
    }

    /**
     * Wheel layout: index 0 is disabled, 1 to 10 cover 10 to 100 in steps of 10, 11 to 28 cover
     * 150 to 1000 in steps of 50, and 29 to 108 cover 1100 to 9000 in steps of 100.
     */
    private static final DisplayValue volumeOptions(Context context, int i) {
        UnitSystem fromContext = UnitSystem.fromContext(context);
        DisplayValue displayValue = new DisplayValue();
        int unitRes = fromContext.getDecimals();
        displayValue.addItem(ValueList.fromIds(new int[]{StringIds.device_safetech_status_leakprotect_disabled}));
        RangeItem createRange = UnitIntParcel.ofRange(fromContext, 10, 100, 10, true);
        createRange.getSuffix().setResource(unitRes);
        displayValue.addItem(createRange);
        RangeItem createRange2 = UnitIntParcel.ofRange(fromContext, 150, 1000, 50, true);
        createRange2.getSuffix().setResource(unitRes);
        displayValue.addItem(createRange2);
        RangeItem createRange3 = UnitIntParcel.ofRange(fromContext, 1100, 9000, 100, true);
        createRange3.getSuffix().setResource(unitRes);
        displayValue.addItem(createRange3);
        // A stored value between steps selects the next higher item: 120 gives 19 / 50 + 11 = 11,
        // which is 150. Any value above 9000 selects the last index, 108.
        displayValue.setSelectedIndex(i <= 0 ? 0 : i <= 100 ? ((i - 1) / 10) + 1 : i <= 1000 ? ((i - 101) / 50) + 11 : i <= 9000 ? ((i - 1001) / 100) + 29 : 108);
        return displayValue;
    }

    private static final DisplayValue flowOptions(int i) {
        DisplayValue displayValue = new DisplayValue();
        displayValue.addItem(ValueList.fromIds(new int[]{StringIds.device_safetech_status_leakprotect_disabled}));
        RangeItem intRange = SequenceFactory.createStepRange(100, 5000, 100, true);
        intRange.getSuffix().setResource(StringIds.cs_unit_litre_per_hour);
        displayValue.addItem(intRange);
        // 5000 gives 4999 / 100 + 1 = 50 and 150 gives 2; values above 5000 select the last index,
        // 50.
        displayValue.setSelectedIndex(i <= 0 ? 0 : i <= 5000 ? ((i - 1) / 100) + 1 : 50);
        return displayValue;
    }

    private static final DisplayValue durationOptions(int i) {
        DisplayValue displayValue = new DisplayValue();
        displayValue.addItem(ValueList.fromIds(new int[]{StringIds.device_safetech_status_leakprotect_disabled}));
        RangeItem floatRange = FloatSequenceFactory.createRange(0.5f, 0.5f, 50, 1, true);
        floatRange.getSuffix().setResource(StringIds.unit_time_hours_plural);
        displayValue.addItem(floatRange);
        // The stored value is in minutes, with 30 per step: 1500 gives 50 and 31 gives 2; values
        // above 1500 select 50.
        displayValue.setSelectedIndex(i <= 0 ? 0 : i <= 1500 ? ((i - 1) / 30) + 1 : 50);
        return displayValue;
    }

    private static final DisplayValue timeOptions(int i) {
        DisplayValue displayValue = new DisplayValue();
        displayValue.addItem(ValueList.fromIds(new int[]{StringIds.device_safetech_status_profile_returntime_never}));
        RangeItem intRange = SequenceFactory.createStepRange(1, 23, 1, true);
        intRange.getSuffix().setResource(StringIds.unit_time_hours_short);
        displayValue.addItem(intRange);
        RangeItem intRange2 = SequenceFactory.createStepRange(1, 28, 1, true);
        intRange2.getSuffix().setResource(StringIds.unit_time_days_short);
        displayValue.addItem(intRange2);
        // Hours up to 24 map directly, so 24 selects the first day item. Above that, division
        // rounds down: 48 gives 25 and 30 gives 30 / 24 + 23 = 24.
        displayValue.setSelectedIndex(i <= 0 ? 0 : i <= 24 ? i : (i / 24) + 23);
        return displayValue;
    }

    public final DisplayValue getVolumeLabelOptions(Context context) {
        return volumeOptions(context, pv.getValue());
    }

    /**
     * The volume is stored as the converted value, not as the wheel index; setVolume, setFlow and
     * setLeakageTime instead store the raw value they are given.
     */
    public final boolean setVolumeLimit(int i) {
        return pv.setValue(volumeFromIndex(i));
    }

    public final boolean setFlowLimit(int i) {
        return pf.setValue(litresFromIndex(i));
    }

    public final boolean setMicroLeakEnabled(boolean z) {
        return pm.setValue(z);
    }

    public final String getFlowText(Context context) {
        int f = pf.getValue();
        return f <= 0 ? Strings.stringOrEmpty(context, StringIds.device_safetech_status_leakprotect_disabled) : Strings.formatInt(f, true) + " " + Strings.stringOrEmpty(context, StringIds.cs_unit_litre_per_hour);
    }

    public final DisplayValue getDurationOptions() {
        return durationOptions(pt.getValue());
    }

    public final String getLeakageTimeText(Context context) {
        int f = pt.getValue();
        return f <= 0 ? Strings.stringOrEmpty(context, StringIds.device_safetech_status_leakprotect_disabled) : Strings.formatFloat(((float) f) / 60.0f, 1, false, true) + " " + Strings.stringOrEmpty(context, StringIds.unit_time_hours_plural);
    }

    public final DisplayValue getTimeOptions() {
        return timeOptions(pr.getValue());
    }

    public final String getTimeText(Context context) {
        int f = pr.getValue();
        // 1 to 23 are shown as hours, 24 and above as whole days by integer division, so 36 shows
        // as 1 day.
        return f <= 0 ? Strings.stringOrEmpty(context, StringIds.device_safetech_status_profile_returntime_never) : f <= 23 ? Strings.formatInt(f, true) + " " + Strings.stringOrEmpty(context, StringIds.unit_time_hours_plural) : Strings.formatInt(f / 24, true) + " " + Strings.stringOrEmpty(context, StringIds.unit_time_days_short);
    }

    public final boolean isMidLevel() {
        return this.code > 1;
    }

    public final boolean isExtended() {
        return this.code > 2;
    }

    /**
     * Adds five rows in a fixed order; the micro-leak row shows the On or Off label.
     */
    final void addStatusItems(Context context, InfoRow.InfoRowList infoRowList) {
        infoRowList.addTextRow(context, StringIds.device_safetech_status_activeprofile, pn.getValue());
        infoRowList.addTextRow(context, StringIds.device_safetech_status_volumeleakage, getVolumeText(context));
        infoRowList.addTextRow(context, StringIds.device_safetech_status_timeleakage, getLeakageTimeText(context));
        infoRowList.addTextRow(context, StringIds.device_safetech_status_flowleakage, getFlowText(context));
        infoRowList.addPairRow(context, StringIds.device_safetech_status_microleakage, getStateLabel());
    }

    final boolean setFlow(int i) {
        return pf.setValue(i);
    }

    public final boolean setLeakageTimeLimit(int i) {
        return pt.setValue(flowFromIndex(i));
    }

    final boolean setLeakageTime(int i) {
        return pt.setValue(i);
    }

    final boolean setVolume(int i) {
        return pv.setValue(i);
    }

    public final boolean isMicroLeakEnabled() {
        return pm.getValue();
    }

    public final boolean setTime(int i) {
        return pr.setValue(timeFromIndex(i));
    }
}
