package app.device.type;

/**
 * Device classification.
 */
public enum DeviceType
{
    /**
     * Normal device.
     */
    dtNormal,

    /**
     * Master device.
     */
    dtMaster

}
