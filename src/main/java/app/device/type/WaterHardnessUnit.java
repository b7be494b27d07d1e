/*
 * Water hardness units, each wrapping a HardnessUnitLabel that supplies its label, label id and
 * conversions. The code is the ordinal minus one: whUnknown is -1, whDh is 0 and so on up to
 * whMvalPerL at 6. fromCode looks codes up through EnumLookup.byCode, and its boxed overload maps
 * null to null.
 */
package app.device.type;

import android.content.Context;
import app.units.water.HardnessUnitLabel;
import app.util.enums.EnumCodable;

public enum WaterHardnessUnit implements EnumCodable {
    whUnknown(HardnessUnitLabel.whUnconverted),
    whDh(HardnessUnitLabel.whDh),
    whFh(HardnessUnitLabel.whFh),
    whE(HardnessUnitLabel.whE),
    whMgCaCo3PerL(HardnessUnitLabel.whMgCaCo3PerL),
    whPpm(HardnessUnitLabel.whPpm),
    whMmolPerL(HardnessUnitLabel.whMmolPerL),
    whMvalPerL(HardnessUnitLabel.whMvalPerL),;

    public final static WaterHardnessUnit fromCode(int aCode)
    {
        return EnumLookup.byCode(values(), aCode);
    }

    public final static WaterHardnessUnit fromCode(Integer aCode)
    {
        return (aCode == null) ? null : fromCode(aCode.intValue());
    }



    @Override
    public final int getCode()
    {
        return (ordinal() - 1);
    }


    public final String getLabel(Context aContext)
    {
        return labelRes.getLabel(aContext);
    }

    public final int getLabelRes()
    {
        return labelRes.getLabelRes();
    }


    private final HardnessUnitLabel labelRes;

    WaterHardnessUnit(HardnessUnitLabel aLabel)
    {
        labelRes = aLabel;
    }

    /**
     * A null target passes a null label on to HardnessUnitLabel.convert, which alone decides the
     * result.
     */
    public final double convert(double aOriginal, WaterHardnessUnit aTarget)
    {
        HardnessUnitLabel target = null;
        if (aTarget != null)
        {
            target = aTarget.labelRes;
        }

        return labelRes.convert(aOriginal, target);
    }

}
