/*
 * Per-unit table of water hardness limits used by WaterHardnessType. Each constant pairs a
 * hardness unit with two setter-name strings, a value range and an offset range. The clamp methods
 * turn a picker index into a value by adding the range minimum. The toIndex methods go the other
 * way by subtracting it, returning -1 outside the range. The create methods build matching picker
 * sequences with the unit's label as suffix.
 */
package app.device.type;

import app.text.HexUtils;
import app.text.wheel.items.SequenceFactory;
import app.ui.picker.RangeItem;

enum HardnessSettings {

    /**
     * whviUnknown has null setter names and zero ranges, so getValueSetter and getMinutesSetter
     * return null for it.
     */
    whviUnknown(WaterHardnessUnit.whUnknown, null, 0, 0, null, 0, 0),

    whviD(WaterHardnessUnit.whDh, "setDHR", 1, 50, "setDHM", 0, 12),
    whviGb(WaterHardnessUnit.whE, "setEHR", 1, 65, "setEHM", 0, 16),
    whviF(WaterHardnessUnit.whFh, "setFHR", 1, 100, "setFHM", 0, 20),
    whviUs(WaterHardnessUnit.whPpm, "setUSR", 1, 100, "setUSM", 0, 20)

    ;


    private final WaterHardnessUnit unit;
    private final String valueSetter;
    private final int minValue;
    private final int maxValue;
    private final String minutesSetter;
    private final int minOffset;
    private final int maxOffset;

    HardnessSettings(WaterHardnessUnit aUnit, String aValueSetter, int aMinValue, int aMaxValue, String aValueMinuteSetter,
        int aMinOffset, int aMaxOffset)
    {
        unit = aUnit;

        valueSetter = aValueSetter;
        minutesSetter = aValueMinuteSetter;

        minValue = aMinValue;
        maxValue = aMaxValue;

        minOffset = aMinOffset;
        maxOffset = aMaxOffset;
    }


    protected final String getValueSetter()
    {
        return valueSetter;
    }

    protected final String getMinutesSetter()
    {
        return minutesSetter;
    }

    protected final int clampOffset(int aIndex)
    {
        // Example for whviD: index 5 gives 5 + 0 = 5. A result that HexUtils.inRange rejects
        // against 0..12 falls back to minOffset rather than failing.
        int result = aIndex + minOffset;
        if (!HexUtils.inRange(result, minOffset, maxOffset))
        {
            result = minOffset;
        }

        return result;
    }

    protected final int toOffsetIndex(int aIndex)
    {
        int result;
        if (HexUtils.inRange(aIndex, minOffset, maxOffset))
        {
            result = aIndex - minOffset;
        }
        else
        {
            result = -1;
        }

        return result;
    }

    protected final int clampValue(int aIndex)
    {
        // Example for whviGb: index 9 becomes 9 + 1 = 10. A result outside the value range becomes
        // minValue, here 1.
        int result = aIndex + minValue;
        if (!HexUtils.inRange(result, minValue, maxValue))
        {
            result = minValue;
        }

        return result;
    }

    protected final int toIndex(int aIndex)
    {
        int result;
        if (HexUtils.inRange(aIndex, minValue, maxValue))
        {
            result = aIndex - minValue;
        }
        else
        {
            result = -1;
        }

        return result;
    }

    protected final WaterHardnessUnit getUnit()
    {
        return unit;
    }


    public final RangeItem createOffsetSequence()
    {
        // The third argument is 1 + max - min, which is 13 for whviD's offsets 0 to 12, one per
        // whole number in the range.
        RangeItem result = SequenceFactory.createRange(minOffset, 1, (1 + maxOffset - minOffset), true);
        result.getSuffix().setResource(unit.getLabelRes());
        return result;
    }

    public final RangeItem createValueSequence()
    {
        RangeItem result = SequenceFactory.createRange(minValue, 1, (1 + maxValue - minValue), true);
        result.getSuffix().setResource(unit.getLabelRes());
        return result;
    }


}
