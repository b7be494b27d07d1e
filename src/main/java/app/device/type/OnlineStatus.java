package app.device.type;

import android.content.Context;
import app.drawable.DrawableIds;
import app.resources.StringIds;
import app.text.EnumSets;
import app.text.Strings;

/**
 * Online status of a device, with its label and status icon.
 */
public enum OnlineStatus
{
    /**
     * Fall-back status, shown as offline.
     */
    osUnknown(StringIds.offline, DrawableIds.drw_v2019_login_circle_10x10_clr_yellow),

    /**
     * Permanently offline.
     */
    osOffline4Ever(StringIds.offline2, DrawableIds.drw_v2019_login_circle_10x10_clr_grey),

    /**
     * Device is considered online.
     */
    osOnline(StringIds.online, DrawableIds.drw_v2019_login_circle_10x10_clr_green),

    /**
     * Device is offline (yellow indicator).
     */
    osOffline(StringIds.offline, DrawableIds.drw_v2019_login_circle_10x10_clr_yellow),

    /**
     * Device reports a warning/alarm condition (red indicator).
     */
    osWarning(StringIds.alarm, DrawableIds.drw_v2019_login_circle_10x10_clr_red),

    /**
     * Device reports a hint/notice condition (red indicator).
     */
    osHint(StringIds.hinweis, DrawableIds.drw_v2019_login_circle_10x10_clr_red),

    /**
     * Device connection is in standby (green indicator).
     */
    osStandby(StringIds.device_common_status_connection_standby, DrawableIds.drw_v2019_login_circle_10x10_clr_green);

    /**
     * Default status.
     */
    public static final OnlineStatus defaultStatus = osUnknown;

    /**
     * osUnknown and osOffline share the same label and yellow icon, so both look the same on
     * screen; only the constant tells them apart.
     */
    private final int labelRes;
    private final int iconRes;

    OnlineStatus(int aLabelRes,  int aIconRes)
    {
        labelRes = aLabelRes;
        iconRes = aIconRes;
    }

    /**
     * Translate a status code into an {@link OnlineStatus}.
     *
     * @param aStatus status code
     * @return matching status
     */
    public static final OnlineStatus fromCode(int aStatus)
    {
        // The code is used as a position in declaration order (0 is osUnknown, 2 is osOnline), so
        // reordering or inserting constants changes how incoming codes map.
        return EnumSets.fromOrdinal(values(), aStatus);
    }

    /**
     * Resolve the user-facing label for this status.
     *
     * @param aContext context used to load the string resource
     * @return localized label
     */
    public final String getLabel(Context aContext)
    {
        return Strings.stringOrEmpty(aContext, labelRes);
    }

    /**
     * @return drawable resource id of the icon/dot for this status
     */
    public final int getIconRes()
    {
        return iconRes;
    }

    /**
     * @return string resource id of the label
     */
    public final int getLabelRes()
    {
        return labelRes;
    }

    /**
     * Indicates whether this status should be treated as an alert (warning/hint).
     */
    public final boolean isAlert()
    {
        boolean result;
        // Only osWarning and osHint count as alerts; they are also the only constants with the red
        // icon.
        switch (this)
        {
            case osWarning:
            case osHint:
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Checks this status against a set of accepted statuses.
     *
     * @param aStates statuses to test against
     * @return {@code true} when the current status is contained in the list
     */
    public final boolean matchesAny(OnlineStatus... aStates)
    {
        return EnumSets.contains(this, aStates);
    }

    /**
     * Maps the status to a hex color literal.
     */
    public final String getColorHex()
    {
        String result;
        // Each colour matches the status icon: osOnline and osStandby green, osOffline4Ever grey;
        // osOffline, osUnknown and any constant not listed fall through to yellow.
        switch (this)
        {
            case osOnline:
            case osStandby:
                result = "#00FF00";
                break;
            case osWarning:
            case osHint:
                result = "#FF0000";
                break;
            case osOffline4Ever:
                result = "#CCCCCC";
                break;
            case osOffline:
            default:
                result = "#FFFF00";
        }
        return result;
    }

}
