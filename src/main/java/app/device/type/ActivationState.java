/*
 * Two-state activation flag whose code is the constant's ordinal. fromCode scans the constants one
 * by one for a matching code and falls back to arInactive when none matches.
 */
package app.device.type;

public enum ActivationState {

    arInactive,
    arActive

    ;

    private final int getCode()
    {
        return ordinal();
    }

    public static final ActivationState fromCode(int aCode)
    {
        ActivationState[] list = values();
        boolean found = false;
        int pos = 0;
        while (!found && (pos < list.length))
        {
            if (aCode == list[pos].getCode())
            {
                found = true;
            }
            else
            {
                pos++;
            }
        }

        return found ? list[pos] : arInactive;
    }

}
