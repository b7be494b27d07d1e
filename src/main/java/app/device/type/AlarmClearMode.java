/*
 * Alarm clear setting with exactly two constants.
 */
package app.device.type;

public enum AlarmClearMode {
    arNone, arClrAla
}
