package app.model.props;

import app.device.dkv.SafetechBaseScreen;
import app.util.JsonReader;

/**
 * Safetech device screen that provides self-learning information without
 * pairing data.
 *
 * @param <GeneralData> type of the general data of the device
 */
public abstract class SafetechSimpleScreen<GeneralData extends GroupedItem, SelfLearningPhase extends FixedSlotBase> extends SafetechBaseScreen<GeneralData, SelfLearningPhase> {

        /**
         * No self-learning or pairing data is added here; data and phase go unchanged to the base.
         */
        protected SafetechSimpleScreen(GeneralData data, SelfLearningPhase self) {
                super(data, self);
        }

        /**
         * These overrides only make the methods final and delegate unchanged.
         */
        @Override
        public final void writeChanges(FrozenStringList src) {
                super.writeChanges(src);
        }

        @Override
        public final boolean checkMatch(JsonReader r, int state) {
                return super.checkMatch(r, state);
        }
}
