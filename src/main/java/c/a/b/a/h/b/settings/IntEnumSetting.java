/*
 * Adapts EnumSetting to enums carried as integers: JSON ints and decimal text both go through
 * fromInt, and the command string is the decimal code from toInt, so subclasses only map between
 * constants and codes.
 */
package c.a.b.a.h.b.settings;

import c.a.b.a.h.device.Listener;
import app.text.Strings;
import app.util.JsonReader;

public abstract class IntEnumSetting<E extends Enum<E>> extends EnumSetting<E> {

    protected IntEnumSetting(Listener listener, E value) {
        super(listener, value);
    }

    protected abstract int toInt(E value);

    protected abstract E fromInt(int value);

    @Override
    protected final E readValueFromNode(JsonReader node) {
        return fromInt(node.getResult().asInt());
    }

    @Override
    protected final E parseValue(String value) {
        return fromInt(Strings.toIntOrZero(value));
    }

    @Override
    final String formatValue(E value) {
        // Concatenation renders the code in decimal, e.g. a code of -1 becomes "-1".
        return "" + toInt(value);
    }
}
