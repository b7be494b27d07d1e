/*
 * Maps an int code to an actuator mode by scanning the constants for a matching ordinal.
 */
package app.device.type;

// Actuator output mode; arNone is the fallback for unknown codes.
public enum ActuatorMode {
    arNone, arBreaker, arMaker, arImpulse;

    private int code() {
        return ordinal();
    }

    public static ActuatorMode fromCode(int code) {
        ActuatorMode[] values = values();
        ActuatorMode actuatorMode = values[0];
        boolean found = false;
        for (int index = 0; !found && index < values.length; index++) {
            actuatorMode = values[index];
            if (code == actuatorMode.code()) {
                found = true;
            }
        }
        // Codes outside 0..3, such as -1 or 4, match nothing and yield values[0], arNone;
        // fromCode(2) gives arMaker.
        return found ? actuatorMode : values[0];
    }
}
