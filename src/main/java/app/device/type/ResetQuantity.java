/*
 * Reset fill quantities in litres, grouped into a normal span and an EWC span whose ordinal order
 * ReagentType relies on to build pickers. The one-argument constructor marks a quantity
 * selectable; rstUnknown, 6 L normal and 30 L normal are not selectable. getCode returns the
 * ordinal, so codes shift if constants are inserted or reordered.
 */
package app.device.type;

import app.util.enums.EnumCodable;

public enum ResetQuantity implements EnumCodable {


    /**
     * Placeholder constant indicating an unspecified reset quantity.
     */
    rstUnknown(0, false),

     /*
     :: NORMAL FŰLLUNGEN
     */

    rstNormal4Liters(4),
    rstNormal6Liters(6, false),

    rstNormal7Liters(7),
    rstNormal14Liters(14),
    rstNormal30Liters(30, false),


     /*
     :: EWC FŰLLUNGEN
     */
    rstEwc5Liters(5),
    rstEwc10Liters(10),
    rstEwc14Liters(14),

    rstEwc18Liters(18),
    rstEwc20Liters(20),
    rstEwc23Liters(23),

    rstEwc30Liters(30),
    rstEwc40Liters(40),

    rstEwc50Liters(50),
    rstEwc60Liters(60),
    rstEwc70Liters(70),

    rstEwc80Liters(80),

    rstEwc120Liters(120),
    rstEwc140Liters(140),
    rstEwc180Liters(180),

    rstEwc250Liters(250),

    rstEwc400Liters(400),

    rstEwc600Liters(600)

    ;

    private final int liters;
    private final boolean selectable;

    ResetQuantity(int liters)
    {
        this(liters, true);
    }

    ResetQuantity(int aLiters, boolean aVisible)
    {
        liters = aLiters;
        selectable = aVisible;
    }


    public static final ResetQuantity fromCode(int code)
    {
        return EnumLookup.byCode(values(), code);
    }


    @Override
    public final int getCode()
    {
        // Examples of the ordinal code: 0 for rstUnknown, 1 for rstNormal4Liters and 6 for
        // rstEwc5Liters.
        return ordinal();
    }

    /**
     * Quantity expressed in liters.
     */
    public final int getLiters()
    {
        return liters;
    }

    /**
     * Indicates whether this quantity should appear in user-facing picker options.
     */
    public final boolean isSelectable()
    {
        return selectable;
    }

}
