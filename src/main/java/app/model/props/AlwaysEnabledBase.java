/*
 * Base for LexStatusBase statuses whose usesAdm answer is fixed to true; the method is final, so
 * no subclass can change it.
 */
package app.model.props;

import app.device.base.DeviceState;
import c.a.b.a.h.device.Listener;
import app.device.dkv.LexStatusBase;

public abstract class AlwaysEnabledBase extends LexStatusBase {
    
    protected AlwaysEnabledBase(DeviceState<?, ?> state, Listener listener) {
        super(state, listener);
    }
    
    @Override
    public final boolean usesAdm() {
        return true;
    }
}
