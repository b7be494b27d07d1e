/*
 * Recording command with codes -1 for no action, 0 to start now and 1 to stop. ActionSetting is an
 * integer-encoded setting that starts at raNoAction and maps values through these codes.
 */
package c.a.b.a.h.device;

import c.a.b.a.h.b.settings.IntEnumSetting;
import app.util.enums.EnumCodable;

public enum RecordAction implements EnumCodable {

    raNoAction(-1),
    raStartNow(0),
    raStop(1);

    /**
     * Private, so within the shown code only ActionSetting's fromInt uses it; lookup is by
     * getCode.
     */
    private static RecordAction fromValue(int value) {
        return EnumCodable.EnumLookup.byCode(values(), value);
    }

    private final int value;

    RecordAction(int value) {
        this.value = value;
    }

    @Override
    public final int getCode() {
        return value;
    }

    public static final class ActionSetting extends IntEnumSetting<RecordAction> {

        public ActionSetting(Listener listener) {
            super(listener, RecordAction.raNoAction);
        }

        @Override
        protected int toInt(RecordAction value) {
            // Example: raStop is sent as "1" through IntEnumSetting.formatValue.
            return value.getCode();
        }

        @Override
        protected RecordAction fromInt(int value) {
            return RecordAction.fromValue(value);
        }
    }
}
