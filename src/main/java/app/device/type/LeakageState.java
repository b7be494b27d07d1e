/*
 * Leakage protection mode mapped to a display string. getLabel picks a string id per constant;
 * ltDeactivated and any unlisted constant take the default branch. The id is then loaded through
 * Strings.stringResource with the caller's context.
 */
package app.device.type;

import android.content.Context;
import app.resources.StringIds;
import app.text.Strings;

/**
 * Leakage protection status.
 */
public enum LeakageState {

    /** Leakage protection deactivated. */
    ltDeactivated,

    /** Absence leakage protection active. */
    ltAway,

    /** Presence leakage protection active. */
    ltPresent,

    ;

    public final String getLabel(Context aContext)
    {
        int stringId;
        switch (this)
        {
            case ltPresent:
                stringId = StringIds.anwesenheitsleckageaktiv;
                break;
            case ltAway:
                stringId = StringIds.abwesenheitsleckageaktiv;
                break;
            default:
                stringId = StringIds.tempdeactivefor;
                break;
        }

        return Strings.stringResource(aContext, stringId);
    }

}
