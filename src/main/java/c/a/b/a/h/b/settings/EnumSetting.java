/*
 * Generic enum-valued setting that keeps a default and a current constant and leaves conversion to
 * subclasses. readValueFromNode and parseValue turn JSON or text into a constant, and formatValue
 * turns the current constant into the command string. Loading resets the default so nothing counts
 * as changed, setValue notifies the listener only on a real change, and revert restores the loaded
 * constant.
 */
package c.a.b.a.h.b.settings;

import android.os.Parcel;

import c.a.b.a.h.device.Listener;
import app.util.JsonReader;
import app.util.ParcelHelper;

public abstract class EnumSetting<E extends Enum<E>> extends Setting<EnumSetting<E>> {

    private E defaultValue;
    private E currentValue;

    EnumSetting(Listener listener, E value) {
        super(listener);

        this.defaultValue = value;
        this.currentValue = value;
    }

    abstract String formatValue(E value);

    protected abstract E readValueFromNode(JsonReader node);

    @Override
    final String valueAsString() {
        return formatValue(currentValue);
    }

    protected abstract E parseValue(String value);

    public final void setFromString(String value) {
        currentValue = defaultValue = parseValue(value);
    }

    public final void loadFromNode(JsonReader node) {
        currentValue = defaultValue = readValueFromNode(node);
    }

    public final boolean setValue(E value) {
        // Identity comparison is enough here because each enum constant is a single instance.
        if (currentValue == value) {
            return false;
        } else {
            currentValue = value;
            notifyListener();
            return true;
        }
    }

    @Override
    final boolean isChanged() {
        return (currentValue != defaultValue);
    }

    @Override
    final void revert() {
        currentValue = defaultValue;
    }

    public final E getValue() {
        return currentValue;
    }

    @Override
    public final void writeToParcel(Parcel dest) {
        ParcelHelper.writeEnum(dest, currentValue);
        ParcelHelper.writeEnum(dest, defaultValue);
    }

    @Override
    public final void readFromParcel(Parcel source) {
        // Each read passes the field's present value to readEnum, and fields are read in the order
        // writeToParcel wrote them: current, then default.
        currentValue = ParcelHelper.readEnum(source, currentValue);
        defaultValue = ParcelHelper.readEnum(source, defaultValue);
    }
}
