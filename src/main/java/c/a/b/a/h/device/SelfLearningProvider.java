/*
 * Item provider that also returns a self-learning phase. The type parameter named
 * SelfLearningPhase is bounded by ValueItem and shadows the enum of the same name.
 */
package c.a.b.a.h.device;

import app.device.dkv.DurationFormat;
import app.device.dkv.ValueItem;

public interface SelfLearningProvider<SelfLearningPhase extends ValueItem, General extends DurationFormat.GeneralData> extends ItemProvider<General> {

    SelfLearningPhase getSelfLearningPhase();
}
