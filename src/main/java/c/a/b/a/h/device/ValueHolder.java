/*
 * Holds a fixed count plus either a main value or an int array. A separate, replaceable int array
 * is kept in an AtomicReference that is only created when first needed.
 */
package c.a.b.a.h.device;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueHolder {

    private final int mainValue;
    private final int[] intArray;
    private final int count;
    /**
     * Created on the first withValues call; until then getValues returns an empty array.
     */
    private AtomicReference<int[]> cachedValues = null;

    /**
     * The array form leaves mainValue at 0.
     */
    public ValueHolder(int[] intArray, int count) {
        this.mainValue = 0;
        this.intArray = intArray;
        this.count = count;
    }

    public ValueHolder(int mainValue, int count) {
        this.mainValue = mainValue;
        this.intArray = null;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Returns this for chaining. A later call replaces the earlier array, and the varargs array is
     * stored without copying.
     */
    public final ValueHolder withValues(int... values) {
        if (cachedValues == null) {
            cachedValues = new AtomicReference<>(values);
        } else {
            cachedValues.set(values);
        }
        return this;
    }

    public final int getMainValue() {
        return mainValue;
    }

    public final int[] getArray() {
        return intArray;
    }

    public final int[] getValues() {
        return (cachedValues == null) ? new int[0] : cachedValues.get();
    }
}
