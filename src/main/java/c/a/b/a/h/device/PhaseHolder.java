/*
 * Exposes the current phase as a LeakProfile.ProfilePool.
 */
package c.a.b.a.h.device;

import app.device.dkv.LeakProfile;

public interface PhaseHolder {

    LeakProfile.ProfilePool getPhase();
}
