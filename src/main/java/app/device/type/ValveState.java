/*
 * Valve position decoded from device status codes and written back through an integer setting.
 * fromCode maps 10 to closed, 20 to opened, and 11, 21 or 30 to in motion; any other code is
 * unknown. ValveStateAdapter stores the code of the opposite state, and fromOpen turns a boolean
 * into opened or closed for it.
 */
package app.device.type;

import android.content.Context;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.b.settings.IntEnumSetting;
import app.resources.StringIds;
import app.text.Strings;

public enum ValveState {

    vbUnknown,
    vbClosed,
    vbOpened,
    vbInMotion

    ;

    /**
     * Maps a status code reported by the valve.
     */
    public static final ValveState fromCode(int aCode)
    {
        ValveState result;
        switch (aCode)
        {
            case 10:
                result = vbClosed;
                break;

            case 20:
                result = vbOpened;
                break;

            case 11:
            case 21:
            case 30:
                result = vbInMotion;
                break;

            default:
                result = vbUnknown;
        }
        return result;
    }

    /**
     * Integer configuration setting for the valve state, stored with inverted logic, with an additional
     * true/false setter.
     */
    public static final class ValveStateAdapter extends IntEnumSetting<ValveState>
    {

        public ValveStateAdapter(Listener aListener)
        {
            super(aListener, ValveState.vbUnknown);
        }

        @Override
        protected final int toInt(ValveState aState)
        {
            return aState.getOppositeCode();
        }

        @Override
        protected final ValveState fromInt(int aCode)
        {
            return fromCode(aCode);
        }

        /**
         * Turns the flag into vbOpened or vbClosed and passes it to setValue, returning setValue's
         * result.
         */
        public final boolean setOpenState(boolean aOpen)
        {
            return setValue(fromOpen(aOpen));
        }

    }

    public static final ValveState fromOpen(boolean aOpen)
    {
        return aOpen ? vbOpened : vbClosed;
    }

    /**
     * Gives 1 for closed, 2 for opened and 0 otherwise. It is only reached through
     * getOppositeCode, which passes vbClosed or vbOpened, so 0 never results there.
     */
    private final int getStateCode()
    {
        int result;
        switch (this)
        {
            case vbClosed:
                result = 1;
                break;

            case vbOpened:
                result = 2;
                break;

            default:
                result = 0;
        }

        return result;
    }

    /**
     * Inverts the state before encoding: vbOpened gives 1, and vbClosed, vbInMotion or vbUnknown
     * give 2.
     */
    public final int getOppositeCode()
    {
        ValveState thisState = vbOpened == this ? vbClosed : vbOpened;
        return thisState.getStateCode();
    }


    public final String getLabel(Context aContext)
    {
        return Strings.stringResource(aContext, getLabelRes());
    }

    /**
     * True for closed, in motion and unknown alike.
     */
    public final boolean isNotOpened()
    {
        return (this != vbOpened);
    }

    public final boolean isInMotion()
    {
        return (this == vbInMotion);
    }

    /**
     * Every state except vbOpened, including vbInMotion and vbUnknown, shows the closed label.
     */
    public final int getLabelRes()
    {
        int stringId;
        switch (this)
        {
            case vbOpened:
                stringId = StringIds.device_safetech_status_valve_opened;
                break;

            default:
                stringId = StringIds.device_safetech_status_valve_closed;

        }

        return stringId;
    }


}
