/*
 * Filling mode with explicit integer codes: ftUnknown carries -1 and the others 0 to 2. fromCode
 * maps a code back through EnumLookup.byCode, and resolve hands all constants and the given value
 * to EnumSets.orFirst.
 */
package app.device.type;

import app.text.EnumSets;
import app.util.enums.EnumCodable;

/**
 * Filling mode.
 */
public enum FillingType implements EnumCodable {

    ftUnknown(-1),

    /**
     * Filling is off.
     */
    ftDeactivated(0),

    /**
     * Filling for the first time.
     */
    ftInitialFilling(1),

    /**
     * Any refilling cycle.
     */
    ftRefilling(2);


    private final int code;

    FillingType(int aCode)
    {
        code = aCode;
    }

    public static final FillingType fromCode(int aCode)
    {
        return EnumLookup.byCode(values(), aCode);
    }

    public static final FillingType resolve(FillingType aType)
    {
        return EnumSets.orFirst(values(), aType);
    }

    @Override
    public final int getCode()
    {
        return code;
    }

}
