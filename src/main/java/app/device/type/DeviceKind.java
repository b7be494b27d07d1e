/*
 * Gives each device kind a fixed numeric code and a label resource, and resolves a kind from a
 * numeric string. It also answers compatibility questions against DeviceVariant. The
 * hygiene-module kinds (codes 60 to 63) restrict which variants they pair with, and only dkSafeT
 * can call for the filter product image.
 */
package app.device.type;

import android.content.Context;

import app.hygiene.flush.DeviceStatusInfo;
import app.resources.StringIds;
import app.text.ResourceRef;
import app.text.Strings;
import app.util.enums.EnumCodable;

// Device kind with its numeric code and label string resource.
public enum DeviceKind implements EnumCodable {
    dkUnknown(0, StringIds.cs_symbol_not_available),
    dkSafeT(1, StringIds.dk1),
    dkSafeTMaster(2, StringIds.dk2),
    dkSafeTSlave(3, StringIds.dk3),
    dkSafeTHygienemodulOld(4, StringIds.dk4),
    dkSafeTBodensensor(5, StringIds.dk5),
    dkHva(20, StringIds.dk20),
    dkHwaInliner(25, StringIds.dkv25_26),
    dkLimex(40, StringIds.dk40),
    dkHygienemodulKalt(60, StringIds.dk60),
    dkHygienemodulWarm(61, StringIds.dk61),
    dkHygienemodulWarmKalt(62, StringIds.dk62),
    dkHygienemodulKaltWarm(63, StringIds.dk63),
    dkLex(80, StringIds.dk80),
    dkWiFlow(100, StringIds.dk100),
    dkBodensensor(120, StringIds.devicesettings_safetech_pairing_select_safefloor),
    dkSafeTech(140, StringIds.dk140);

    private final int code;
    private final int labelId;

    private DeviceKind(int code, int labelId) {
        this.code = code;
        this.labelId = labelId;
    }

    /**
     * Lookup goes by the stored code, not the ordinal: dkHva is code 20 although it is the seventh
     * constant.
     */
    private static final DeviceKind fromCode(int code) {
        return EnumCodable.EnumLookup.byCode(values(), code);
    }
    public static final DeviceKind fromName(String name) {
        // The text is converted with Strings.toInt, passing dkUnknown's code 0 as the fallback
        // argument, and then looked up by code. A name holding the code 80 therefore resolves to
        // dkLex.
        return fromCode(Strings.toInt(name, dkUnknown.code));
    }

    private final boolean isSafeT() {
        return this == dkSafeT;
    }
    @Override
    public final int getCode() {
        return this.code;
    }
    // Limex labels carry the model number for model codes 1..4.
    public final String label(Context context, int modelCode) {
        // Model codes map to the numbers 1→10, 2→20, 3→30 and 4→60. For example, modelCode 4
        // yields the dkv20_16 text followed by " 60". Any other model code, or any kind other than
        // dkLimex, returns the kind's own label.
        if (this == dkLimex) {
            int modelNumber;
            switch (modelCode) {
                case 1:
                    modelNumber = 10;
                    break;
                case 2:
                    modelNumber = 20;
                    break;
                case 3:
                    modelNumber = 30;
                    break;
                case 4:
                    modelNumber = 60;
                    break;
                default:
                    modelNumber = 0;
                    break;
            }
            if (modelNumber > 0) {
                return Strings.stringResource(context, StringIds.dkv20_16) + " " + modelNumber;
            }
            Strings.stringResource(context, this.labelId);
        }
        return Strings.stringResource(context, this.labelId);
    }
    /**
     * Non-hygiene kinds allow any variant without touching it. Hygiene kinds need a cold variant,
     * so dkHygienemodulWarm with dkvHygienemodulWarm gives false; for these kinds a null variant
     * throws when isCold is called.
     */
    public final boolean allowsWith(DeviceVariant variant) {
        return !isHygienemodul() || variant.isCold();
    }
    /**
     * Returns true only for dkSafeT, and only when the resource reference contains
     * DeviceStatusInfo.PUBLIC_RANGE. DeviceVariant uses this to choose the filter product image
     * for dkvNormal.
     */
    public final boolean requiresFilter(ResourceRef resourceRef) {
        return isSafeT() && resourceRef.containsRange(DeviceStatusInfo.PUBLIC_RANGE);
    }

    /**
     * True only for the four kinds coded 60 to 63.
     */
    public final boolean isHygienemodul() {
        boolean result;
        switch (this) {
            case dkHygienemodulKalt:
            case dkHygienemodulWarm:
            case dkHygienemodulWarmKalt:
            case dkHygienemodulKaltWarm:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
    /**
     * Hygiene kinds need a warm variant: Warm, WarmKalt or KaltWarm. Other kinds accept every
     * variant except dkvHygienemodulKwOld. For those other kinds, a null variant makes the switch
     * throw NullPointerException.
     */
    public final boolean isCompatibleWith(DeviceVariant variant) {
        if (isHygienemodul()) {
            return variant.isWarm();
        }
        switch (variant) {
            case dkvHygienemodulKwOld:
                return false;
            default:
                return true;
        }
    }
}
