/*
 * Buckets a hardness value into low (up to 8), mid (above 8 up to 14) or high (above 14).
 * whcUnkown is never returned, and the boxed overload returns null for null.
 */
package app.device.type;

public enum WaterHardnessClass {

    whcUnkown,
    whcLow,
    whcMid,
    whcHigh

    ;

    public final static WaterHardnessClass fromHardness(float aHardnessInDE)
    {
        WaterHardnessClass result;
        if (8 >= aHardnessInDE)
        {
            result = whcLow;
        }
        else if (14 >= aHardnessInDE)
        {
            result = whcMid;
        }
        else
        {
            result = whcHigh;
        }

        return result;
    }

    public final static WaterHardnessClass fromHardness(Float aHardnessInDE)
    {
        return (aHardnessInDE == null) ? null : fromHardness(aHardnessInDE.floatValue());
    }

}
