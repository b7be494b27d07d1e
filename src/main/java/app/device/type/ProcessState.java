/*
 * Process state whose int code is its ordinal, from btUnknown 0 to btValveInMotion 5.
 */
package app.device.type;

import app.text.EnumSets;

public enum ProcessState {
    btUnknown, btDone, btLoading, btBlocked, btFlushingActive, btValveInMotion;

    public static final ProcessState fromCode(int code) {
        return EnumSets.fromOrdinal(values(), code);
    }
}
