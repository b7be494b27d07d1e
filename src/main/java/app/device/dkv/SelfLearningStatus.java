/*
 * Formats and interprets a self-learning run: a day count from getValue, optional start and end
 * dates, a volume in slotValue, a duration in seconds in slotType, a flow in slotFlag and a total
 * day span in month. selectPhase derives the phase from these values, and isPhaseMatch copies them
 * into a LeakProfile.
 */
package app.device.dkv;

public final class SelfLearningStatus extends app.model.props.DatedSlotItem {

    public final String describeDuration(android.content.Context ctx) {
        int days = getValue();
        return formatDays(ctx, days);
    }

    public final String describeTimeRange(android.content.Context ctx) {
        java.util.Date s = startDate;
        java.util.Date e = endDate;
        if (s == null || e == null) {
            return app.text.Strings.stringOrEmpty(ctx, app.resources.StringIds.devicesettings_safetech_selflearning_label_notimerange);
        }
        String a = app.text.TimeUtils.formatDate(s, app.text.date.DateFormatStyle.dfShort);
        String b = app.text.TimeUtils.formatDate(e, app.text.date.DateFormatStyle.dfShort);
        // Pattern.quote is needed because replaceFirst takes a regex; the first "%%@" receives the
        // start date and the second the end date.
        return app.text.Strings.stringOrEmpty(ctx, app.resources.StringIds.devicesettings_safetech_selflearning_label_timerange).replaceFirst(java.util.regex.Pattern.quote("%%@"), a).replaceFirst(java.util.regex.Pattern.quote("%%@"), b);
    }

    public final String describeMinutes(android.content.Context ctx, boolean min) {
        // Seconds are rounded to minutes, so 89 s gives 1 and 90 s gives 2. With min set, the
        // shown value is at least 1.
        int minutes = getMinutesFromSeconds();
        int value = min ? Math.max(1, minutes) : minutes;
        return app.text.Strings.formatInt(value) + " " + app.text.Strings.stringOrEmpty(ctx, app.resources.StringIds.minutes);
    }

    public final String describeLitres(android.content.Context ctx, boolean min) {
        int value = min ? Math.max(1, slotFlag) : slotFlag;
        return app.text.Strings.formatInt(value) + " " + app.text.Strings.stringOrEmpty(ctx, app.resources.StringIds.cs_unit_litre_per_hour);
    }

    public final String describeHourlyFlow(android.content.Context ctx, boolean min) {
        unit.system.UnitSystem us = unit.system.UnitSystem.fromContext(ctx);
        float base = min ? (float) Math.max(1, slotValue) : (float) slotValue;
        float converted = us.convertFloatVolume(1.0f * base);
        return app.text.Strings.formatFloat(converted, 1, true) + " " + app.text.Strings.stringOrEmpty(ctx, us.getDecimals());
    }

    public final String describeFlow(android.content.Context ctx) {
        return formatDays(ctx, month);
    }

    public final java.util.List<com.github.mikephil.charting.data.PieEntry> buildTimeSteps() {
        java.util.List<com.github.mikephil.charting.data.PieEntry> list = new java.util.ArrayList<>();
        // The remaining days come first, never below 0, then the days done; month 28 with 10 days
        // gives 18 and 10.
        int total = month;
        int days = getValue();
        list.add(new com.github.mikephil.charting.data.PieEntry(Math.max(0, total - days)));
        list.add(new com.github.mikephil.charting.data.PieEntry(days));
        return list;
    }

    public final boolean isEnabledAt(int i) {
        return slpProp.setValue(i);
    }

    public final c.a.b.a.h.device.SelfLearningPhase selectPhase() {
        // Any counted day means phase two. With no days, all three learned values at 0 mean phase
        // one, and any non-zero value means phase three.
        int d = getValue();
        if (d > 0) {
            return c.a.b.a.h.device.SelfLearningPhase.slpPhaseTwo;
        }
        if (slotValue == 0 && slotType == 0 && slotFlag == 0) {
            return c.a.b.a.h.device.SelfLearningPhase.slpPhaseOne;
        }
        return c.a.b.a.h.device.SelfLearningPhase.slpPhaseThree;
    }

    public final boolean isPhaseMatch(LeakProfile leakProfile) {
        // Every setter runs, each with a value of at least 1. The result is true whenever isActive
        // reports true; otherwise it is whether any setter reported true.
        boolean update = leakProfile.setActive(true);
        if (leakProfile.setVolume(Math.max(1, slotValue))) {
            update = true;
        }
        if (leakProfile.setLeakageTime(Math.max(1, getMinutesFromSeconds()))) {
            update = true;
        }
        if (leakProfile.setFlow(Math.max(1, slotFlag))) {
            update = true;
        }
        return !isActive() ? update : true;
    }

    private final int getMinutesFromSeconds() {
        return Math.round(((float) slotType) / 60.0f);
    }

    private final boolean isActive() {
        return getSlotProp().setValue(true);
    }

    public static final java.lang.String formatDays(android.content.Context ctx, int d) {
        // Only exactly 1 takes the singular; 0 reads as plural.
        String unit = app.text.Strings.stringOrEmpty(ctx, d != 1 ? app.resources.StringIds.unit_time_days_plural : app.resources.StringIds.unit_time_days_singular);
        return app.text.Strings.formatInt(d) + " " + unit;
    }

    /**
     * Index 0 is 1 day and indices 1 to 27 are 2 to 28 days, so value - 1 selects the stored
     * count.
     */
    public static final app.text.wheel.DisplayValue buildDayUnits(int value) {
        app.text.wheel.DisplayValue dv = new app.text.wheel.DisplayValue();
        app.ui.picker.RangeItem p0 = app.text.wheel.items.SequenceFactory.createStepRange(1, 1, 1, true);
        p0.getSuffix().setResource(app.resources.StringIds.unit_time_days_singular);
        dv.addItem(p0);
        app.ui.picker.RangeItem p1 = app.text.wheel.items.SequenceFactory.createStepRange(2, 28, 1, true);
        p1.getSuffix().setResource(app.resources.StringIds.unit_time_days_plural);
        dv.addItem(p1);
        dv.setSelectedIndex(value - 1);
        return dv;
    }

    // Picker index to day count.
    public static final int daysFromIndex(int index) {
        // Index 27 gives 28 days, the top of buildDayUnits' range.
        return index + 1;
    }
}
