/*
 * Water hardness selection types, each a code plus the HardnessSettings of its unit. The four Fix
 * types (codes 0 to 3) and the four pickable types (4 to 7) share one settings constant per unit.
 * Each static helper first passes the given type through lookup, which hands it to
 * EnumSets.orFirst. The helpers then delegate to the settings for picker sequences, index
 * conversion and setter names. readValue and writeValue route to the D, F, Gb or Us slot of a
 * RegionFormat, treating each Fix type and its pickable twin alike.
 */
package app.device.type;

import app.device.base.RegionFormat;
import app.ui.picker.RangeItem;
import app.text.EnumSets;
import app.util.enums.EnumCodable;

public enum WaterHardnessType implements EnumCodable {

    whtUnkown(-1, HardnessSettings.whviUnknown),

    // Fixed values order:
    whtDFix(0, HardnessSettings.whviD),
    whtGbFix(1, HardnessSettings.whviGb),
    whtFFix(2, HardnessSettings.whviF),
    whtUsFix(3, HardnessSettings.whviUs),

    // Pickable values order:
    whtD(4, HardnessSettings.whviD),
    whtGb(5, HardnessSettings.whviGb),
    whtF(6, HardnessSettings.whviF),
    whtUs(7, HardnessSettings.whviUs)

    ;

    public final static RangeItem createFixSequence(WaterHardnessType aType)
    {
        // Fix sequences use the offset range, e.g. 0 to 12 for whtDFix; createSequence below uses
        // the value range instead, 1 to 50 for whtD.
        return lookup(aType).hardnessValues.createOffsetSequence();
    }

    public final static RangeItem createSequence(WaterHardnessType aType)
    {
        return lookup(aType).hardnessValues.createValueSequence();
    }


    public final static WaterHardnessUnit getUnit(WaterHardnessType aType)
    {
        return EnumSets.orFirst(values(), aType).hardnessValues.getUnit();
    }


    public final static int toFixedValue(WaterHardnessType aType, int aIndex)
    {
        // Converts a stored offset back to a picker index by subtracting minOffset; offsets that
        // HexUtils.inRange rejects give -1.
        return lookup(aType).hardnessValues.toOffsetIndex(aIndex);
    }

    public final static int toNonFixedValue(WaterHardnessType aType, int aIndex)
    {
        // Picker index to offset: the index plus minOffset, falling back to minOffset when the sum
        // is out of range.
        return lookup(aType).hardnessValues.clampOffset(aIndex);
    }

    public final static int toIndex(WaterHardnessType aType, int aIndex)
    {
        // Value to picker index: for whtUs, 21 gives 21 - 1 = 20, and a value rejected by
        // HexUtils.inRange gives -1.
        return lookup(aType).hardnessValues.toIndex(aIndex);
    }

    public final static int toFixedIndex(WaterHardnessType aType, int aIndex)
    {
        // Picker index to value: for whtGb, index 0 gives 0 + 1 = 1.
        return lookup(aType).hardnessValues.clampValue(aIndex);
    }

    public final static String getName(WaterHardnessType aType)
    {
        // Returns the value setter name, e.g. "setDHR" for whtD and whtDFix; getKeyName returns
        // "setDHM" for the same types.
        return lookup(aType).hardnessValues.getValueSetter();
    }

    public final static String getKeyName(WaterHardnessType aType)
    {
        return lookup(aType).hardnessValues.getMinutesSetter();
    }


    public final static int readValue(WaterHardnessType aType, RegionFormat aFormat)
    {
        WaterHardnessType type  = lookup(aType);

        // With a null format the result stays 0, and a type with no case, such as whtUnkown, also
        // leaves 0.
        int result = 0;
        if (aFormat != null)
        {
            switch (type)
            {

                case whtD:
                case whtDFix:
                    result = aFormat.getDValue();
                    break;

                case whtF:
                case whtFFix:
                    result = aFormat.getFValue();
                    break;

                case whtGb:
                case whtGbFix:
                    result = aFormat.getGbValue();
                    break;

                case whtUs:
                case whtUsFix:
                    result = aFormat.getUsValue();
                    break;
            }
        }


        return result;
    }



    public final static boolean writeValue(WaterHardnessType aType, RegionFormat aFormat, int aIndex)
    {
        WaterHardnessType type  = lookup(aType);

        // False when the format is null or the type matches no slot, and the format is then
        // untouched. Otherwise aIndex is written as given, without clamping.
        boolean result;
        if (aFormat != null)
        {
            result = true;
            switch (type)
            {
                case whtD:
                case whtDFix:
                    aFormat.setDValue(aIndex);
                    break;

                case whtF:
                case whtFFix:
                    aFormat.setFValue(aIndex);
                    break;

                case whtGb:
                case whtGbFix:
                    aFormat.setGbValue(aIndex);
                    break;

                case whtUs:
                case whtUsFix:
                    aFormat.setUsValue(aIndex);
                    break;

                default: result = false;
            }
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Every public helper except fromCode routes its argument through here before use.
     */
    private final static WaterHardnessType lookup(WaterHardnessType aValue)
    {
        return EnumSets.orFirst(values(), aValue);
    }


    private final HardnessSettings hardnessValues;
    private final int code;

    WaterHardnessType(int aCode, HardnessSettings aUnit)
    {
        code = aCode;
        hardnessValues = aUnit;
    }


    public final static WaterHardnessType fromCode(int code)
    {
        return EnumLookup.byCode(values(), code);
    }


    @Override
    public final int getCode()
    {
        return code;
    }




}
