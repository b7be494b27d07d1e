/*
 * System variants as plain constants, with stUnknown placed last rather than first.
 */
package app.device.type;

public enum SystemType {

    stHva,
    stLimex,
    stNormal,
    stSafeFloor,

    stUnknown
    ;

}
