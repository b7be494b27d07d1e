/*
 * Holds a boolean device setting as two values. The default records the last value loaded from
 * JSON, text or a parcel; the current value is what setValue changes and what revert restores.
 * isChanged compares the two, and the base class uses that result to decide whether a command is
 * emitted. valueAsString renders the current value as "1" or "0" for that command.
 */
package c.a.b.a.h.b.settings;

import android.os.Parcel;

import c.a.b.a.h.device.Listener;
import app.text.Strings;
import app.util.JsonReader;
import app.util.ParcelHelper;

public class BooleanSetting extends Setting<BooleanSetting> {

    private boolean defaultValue;
    private boolean currentValue;

    public BooleanSetting(Listener listener, boolean value) {
        super(listener);

        this.defaultValue = value;
        this.currentValue = value;
    }

    @Override
    String valueAsString() {
        return currentValue ? "1" : "0";
    }

    @Override
    boolean isChanged() {
        return (currentValue != defaultValue);
    }

    @Override
    final void revert() {
        currentValue = defaultValue;
    }

    public final boolean getValue() {
        return currentValue;
    }

    public final void loadFromNode(JsonReader node) {
        // Loading overwrites both fields, so a freshly loaded value counts as unchanged and is
        // only sent again if markForSync forces it.
        currentValue = defaultValue = node.getResult().asBoolean();
    }

    public final void setFromString(String value) {
        currentValue = defaultValue = Strings.toBooleanOrFalse(value);
    }

    public final boolean setValueFrom(BooleanSetting setting) {
        return setValue(setting.getValue());
    }

    /**
     * Returns true only when the value differed. Example: current false, setValue(true) stores
     * true, notifies and returns true; a second setValue(true) returns false without notifying.
     */
    public final boolean setValue(boolean value) {
        if (currentValue == value) {
            return false;
        } else {
            currentValue = value;
            notifyListener();
            return true;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest) {
        // Current is written before default, and readFromParcel must read in that same order.
        ParcelHelper.writeBoolean(dest, currentValue);
        ParcelHelper.writeBoolean(dest, defaultValue);
    }

    @Override
    public final void readFromParcel(Parcel source) {
        currentValue = ParcelHelper.readBoolean(source);
        defaultValue = ParcelHelper.readBoolean(source);
    }
}
