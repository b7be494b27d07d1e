/*
 * Sensor kinds with codes 1 and 2, each holding a unit resource id and a label resource id.
 * formatValue renders a reading with zero decimal places followed by the unit text.
 */
package c.a.b.a.h.device;

import android.content.Context;

import app.resources.StringIds;
import app.text.Strings;
import app.util.enums.EnumCodable;

public enum SensorType implements EnumCodable {

    /**
     * Both constants pass the same id as unit and label.
     */
    stTemperature(1, StringIds.cs_unit_grad_celsius, StringIds.cs_unit_grad_celsius),
    stHumidity(2, StringIds.cs_unit_procent, StringIds.cs_unit_procent);

    public static final SensorType DEFAULT = SensorType.stTemperature;

    private final int id;
    private final int unitResId;
    private final int labelResId;

    SensorType(int id, int unitResId, int labelResId) {
        this.id = id;
        this.unitResId = unitResId;
        this.labelResId = labelResId;
    }

    @Override
    public final int getCode() {
        return id;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    /**
     * Example: a humidity reading is rendered as the decimal formatted with 0 places, a space, and
     * then the percent unit string from resources.
     */
    public final String formatValue(Context ctx, double value) {
        return Strings.formatDecimal(value, 0) + " " + Strings.stringOrEmpty(ctx, unitResId);
    }
}
