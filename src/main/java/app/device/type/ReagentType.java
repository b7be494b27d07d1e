/*
 * Reagent types with a numeric code, a label string id and a selectable flag, plus the
 * reset-quantity picker for each. Codes arrive either as a position in the configured enabled list
 * (fromSetting) or as an explicit code parsed from text (fromString, parse). getQuantityByIndex
 * and buildProgram walk the same contiguous span of ResetQuantity constants: the EWC span for
 * rtEwc and the normal span for every other type. Both count only selectable quantities, so a
 * picker index from one matches the list built by the other.
 */
package app.device.type;

import android.content.Context;
import app.resources.ArrayRes;
import app.resources.IntegerRes;
import app.resources.StringIds;
import app.text.ArrayUtils;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.ArraySequenceFactory;
import app.ui.picker.RangeItem;
import unit.system.UnitSystem;
import app.util.enums.EnumCodable;

public enum ReagentType implements EnumCodable {

    rtUnknown(-1, StringIds.cs_symbol_hypen, false, 0),

    rtHwe(0, StringIds.hwe, false, IntegerRes.constant_syr_integer_reagenttype_hwe),
    rtHve(1, StringIds.hve, true, IntegerRes.constant_syr_integer_reagenttype_hve),
    rtHvePlus(2, StringIds.hvePlus, true, IntegerRes.constant_syr_integer_reagenttype_hve_plus),
    rtEwc(3, StringIds.Resin, false, IntegerRes.constant_syr_integer_reagenttype_ewc)

    ;

    /**
     * aCode is a position in getEnabledTypes, not a reagent code, and ArrayUtils.getElementOr is
     * given rtUnknown as the fallback.
     */
    public static final ReagentType fromSetting(Context aContext, int aCode)
    {
        return ArrayUtils.getElementOr(getEnabledTypes(aContext), aCode, rtUnknown);
    }


    public static final ReagentType fromString(String aCode)
    {
        // rtUnknown's code, -1, is passed as the default to Strings.toInt, and the resulting
        // number is then looked up like any other code.
        return fromCode(Strings.toInt(aCode, rtUnknown.code));
    }

    private static final ReagentType fromCode(int aCode)
    {
        return EnumLookup.byCode(values(), aCode);
    }

    /**
     * Unlike fromString, text that Strings.toIntegerObject turns into null yields null instead of
     * a constant.
     */
    public static final ReagentType parse(String aValue)
    {
        ReagentType result;
        Integer code = Strings.toIntegerObject(aValue);
        if (code == null)
        {
            result = null;
        }
        else
        {
            result = fromCode(code);
        }
        return result;
    }


    public static final ReagentType[] getEnabledTypes(Context aContext)
    {
        int[] ids = ArrayUtils.loadIntArray(aContext, ArrayRes.config_syr_integerarray_connect_device_wiflow_enabled_reagent_types);
        ReagentType[] result;
        // A missing or empty configured array falls back to the four known types. Otherwise each
        // configured code is mapped in turn, so the result's length and order follow the resource.
        if ((ids == null) || (ids.length == 0))
        {
            result = new ReagentType[] { rtHwe, rtHve, rtHvePlus, rtEwc };
        }
        else
        {
            result = new ReagentType[ids.length];
            ReagentType[] all = values();
            for (int i = 0; i < result.length; i++)
            {
                result[i] = EnumLookup.byCode(all, ids[i]);
            }
        }

        return result;
    }




    private final boolean selectable;
    private final int code;
    private final int labelRes;

    ReagentType(int aCode, int aLabelRes, boolean aSelectable, int aTypeId)
    {
        code = aCode;
        labelRes = aLabelRes;
        selectable = aSelectable;

    }

    @Override
    public final int getCode()
    {
        return code;
    }


    /**
     * pos counts selectable quantities only. Normal example: 4 L is index 0, 6 L is skipped, 7 L
     * is 1 and 14 L is 2. So pos 2 returns rstNormal14Liters, and pos 3 or higher returns
     * rstUnknown.
     */
    public final ResetQuantity getQuantityByIndex(int pos)
    {
        int firstOrdinal, lastOrdinal;
        ResetQuantity[] quanties = ResetQuantity.values();
        ResetQuantity firstQuantity, lastQuantity;
        switch (this)
        {
            case rtEwc:
                firstQuantity = ResetQuantity.rstEwc5Liters;
                lastQuantity = ResetQuantity.rstEwc600Liters;
                break;
            default:
                firstQuantity = ResetQuantity.rstNormal4Liters;
                lastQuantity = ResetQuantity.rstNormal30Liters;
        }

        firstOrdinal = firstQuantity.ordinal();
        lastOrdinal = lastQuantity.ordinal();

        int idx = -1;
        ResetQuantity result = ResetQuantity.rstUnknown;
        for (int i = firstOrdinal; i <= lastOrdinal; i++)
        {
            ResetQuantity q = quanties[i];
            if (q.isSelectable())
            {
                idx++;
            }

            if (idx == pos)
            {
                // Setting i to lastOrdinal lets the loop's i++ end it, so the first match is kept.
                i = lastOrdinal;
                result = q;
            }
        }

        return result;
    }

    public final DisplayValue buildProgram(Context aContext, ResetQuantity aQuantity)
    {
        ResetQuantity[] quanties = ResetQuantity.values();
        int firstOrdinal, lastOrdinal;

        ResetQuantity firstQuantity, lastQuantity;
        switch (this)
        {
            case rtEwc:
                firstQuantity = ResetQuantity.rstEwc5Liters;
                lastQuantity = ResetQuantity.rstEwc600Liters;
                break;
            default:
                firstQuantity = ResetQuantity.rstNormal4Liters;
                lastQuantity = ResetQuantity.rstNormal30Liters;
        }

        firstOrdinal = firstQuantity.ordinal();
        lastOrdinal = lastQuantity.ordinal();

        int total = 0;
        int selectionIndex = -1;
        for (int i = firstOrdinal; i <= lastOrdinal; i++)
        {
            ResetQuantity q = quanties[i];

            // selectionIndex is read before q is counted, so it equals the number of selectable
            // quantities ahead of aQuantity. For rstNormal14Liters that is 2 (4 L and 7 L). A
            // quantity outside the span leaves it at -1.
            if (aQuantity == q)
            {
                selectionIndex = total;
            }

            if (q.isSelectable())
            {
                total++;
            }

        }

        // The second pass fills one entry per selectable quantity in the same order, so data
        // positions line up with selectionIndex and getQuantityByIndex.
        int[] data = new int[total];
        int pos = 0;
        UnitSystem units = UnitSystem.fromContext(aContext);
        boolean convertLitres = units.convertsLitre();
        for (int i = firstOrdinal; i <= lastOrdinal; i++)
        {
            ResetQuantity q = quanties[i];

            if (q.isSelectable())
            {
                int liters = q.getLiters();

                int value = liters;
                // Only when the unit system converts litres does each value pass through
                // units.convertInt; otherwise the litre figure is used as is.
                if (convertLitres)
                {
                    value = units.convertInt(liters);
                }

                data[pos] = value;
                pos++;
            }
        }

        RangeItem range = ArraySequenceFactory.fromArray(data);
        range.getSuffix().setResource(units.getDecimals());

        DisplayValue result = new DisplayValue();
        result.setValues(range);
        result.setSelectedIndex(selectionIndex);
        return result;
    }

    public final boolean isSelectable()
    {
        return selectable;
    }

    public final String getLabel(Context aContext)
    {
        return Strings.stringOrEmpty(aContext, labelRes);
    }


}
