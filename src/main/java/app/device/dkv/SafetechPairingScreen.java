/*
 * Screen model for a Safe-tech device during pairing: it wraps the device state, creates fresh
 * pairing and self-learning objects and registers the given listener as observer.
 */
package app.device.dkv;

import c.a.b.a.h.device.Device;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.SelfLearningDevice;
import app.device.dkv.DurationFormat.WrappedItem;
import app.model.props.SafetechPairableScreen;
import app.device.base.DeviceState;
import app.resources.StringIds;

/**
 * Screen model that is used while a Safetech device is being paired.
 */
public final class SafetechPairingScreen extends SafetechPairableScreen<WrappedItem, DeviceSelection, SelfLearningStatus>
        implements Device, SelfLearningDevice {

        public SafetechPairingScreen(DeviceState<?, ?> state, Listener listener) {
                super(new WrappedItem(state), new DeviceSelection(), new SelfLearningStatus());
                setObserver(listener);
        }

        @Override
        public final int getId() {
                return StringIds.devicesettings_safetech_pairing_text_guide;
        }

        @Override
        public final DeviceSelection getState() {
                return pairing;
        }

        /**
         * getPairingHelper creates the helper on first use, and once it exists the parent's
         * request visit adds the setUPG command.
         */
        public final boolean startUpgrade() {
                return getPairingHelper().setValue(true);
        }
}
