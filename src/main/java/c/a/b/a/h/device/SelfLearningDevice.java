/*
 * Combines a self-learning provider, typed with SelfLearningStatus and WrappedItem, with phase
 * access; it adds no methods.
 */
package c.a.b.a.h.device;

import app.device.dkv.DurationFormat;
import app.device.dkv.SelfLearningStatus;

public interface SelfLearningDevice extends SelfLearningProvider<SelfLearningStatus, DurationFormat.WrappedItem>, PhaseHolder {

    // Marker interface
}
