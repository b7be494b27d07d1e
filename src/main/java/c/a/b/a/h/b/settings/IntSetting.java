/*
 * Integer device setting kept as a loaded default plus a current value. The base class compares
 * the two through isChanged to decide whether to emit a command carrying the decimal current
 * value. Loading from JSON or text resets both values so the fresh number counts as unchanged,
 * setValue notifies the listener only when the number differs, and revert restores the loaded
 * number.
 */
package c.a.b.a.h.b.settings;

import android.os.Parcel;

import c.a.b.a.h.device.Listener;
import app.text.Strings;
import app.util.JsonReader;
import app.util.ParcelHelper;

public final class IntSetting extends Setting<IntSetting> {

    private int defaultValue;
    private int currentValue;

    public IntSetting(Listener listener, int value) {
        super(listener);

        this.defaultValue = value;
        this.currentValue = value;
    }

    @Override
    final String valueAsString() {
        return "" + currentValue;
    }

    @Override
    final boolean isChanged() {
        return (currentValue != defaultValue);
    }

    @Override
    final void revert() {
        currentValue = defaultValue;
    }

    public final int getValue() {
        return currentValue;
    }

    public final void loadFromNode(JsonReader node) {
        // Both fields take the loaded number, so isChanged is false right after loading.
        currentValue = defaultValue = node.getResult().asInt();
    }

    public final void setFromString(String value) {
        currentValue = defaultValue = Strings.toIntOrZero(value);
    }

    public final boolean setValue(int value) {
        // Example: with current 5, setValue(5) returns false silently; setValue(7) stores 7,
        // notifies, and makes isChanged true against the default 5.
        if (currentValue == value) {
            return false;
        } else {
            currentValue = value;
            notifyListener();
            return true;
        }
    }

    /**
     * Copies the other setting's current value through setValue, so the same change test and
     * notification apply.
     */
    public final boolean setValueFrom(IntSetting setting) {
        return setValue(setting.getValue());
    }

    @Override
    public final void writeToParcel(Parcel dest) {
        ParcelHelper.writeInt(dest, currentValue);
        ParcelHelper.writeInt(dest, defaultValue);
    }

    @Override
    public final void readFromParcel(Parcel source) {
        currentValue = ParcelHelper.readInt(source);
        defaultValue = ParcelHelper.readInt(source);
    }
}
