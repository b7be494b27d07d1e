/*
 * Contract giving a ValveState configuration and a boolean result from applyEnabled, which takes a
 * resetUi flag.
 */
package c.a.b.a.h.device;

import app.device.type.ValveState;

public interface Configurable {

    ValveState getConfig();

    boolean applyEnabled(boolean resetUi);
}
