/*
 * Statistics ranges week, month and year with codes 1 to 3; the default is week.
 */
package c.a.b.a.h.device;

import app.util.enums.EnumCodable;

public enum StatisticsPeriod implements EnumCodable {

    srWeek(1),
    srMonth(2),
    srYear(3);

    public static final StatisticsPeriod DEFAULT = StatisticsPeriod.srWeek;

    private final int id;

    StatisticsPeriod(int id) {
        this.id = id;
    }

    @Override
    public final int getCode() {
        return id;
    }
}
