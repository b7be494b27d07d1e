/*
 * A boolean setting that starts false and renders as an empty string, so an emitted command
 * carries no value; it counts as changed only after a switch to true.
 */
package c.a.b.a.h.b.settings;

import c.a.b.a.h.device.Listener;

public final class DisabledBooleanSetting extends BooleanSetting {

    public DisabledBooleanSetting(Listener listener) {
        super(listener, false);
    }

    @Override
    final String valueAsString() {
        return "";
    }

    // Only a change to true is sent.
    @Override
    final boolean isChanged() {
        return (super.isChanged() && getValue());
    }
}
