package app.model.props;

import c.a.b.a.h.device.XmlCallback;
import app.device.dkv.SafetechBaseScreen;
import c.a.b.a.h.b.settings.DisabledBooleanSetting;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;

import org.w3c.dom.Node;

/**
 * Provides some basic computation for the Safetech devices that are able to pair
 * with the infrastructure.
 *
 * @param <GeneralData> type of the data that is displayed
 * @param <Pairing> type of the pairing data
 * @param <SelfLearningPhase> type of the self-learning phase that is used for the profiles
 */
public abstract class SafetechPairableScreen<GeneralData extends DateItem, Pairing extends BaseProperties, SelfLearningPhase extends DatedSlotItem>
        extends SafetechBaseScreen<GeneralData, SelfLearningPhase>
        implements XmlCallback {

        protected final Pairing pairing;

        private DisabledBooleanSetting pairingHelper = null;

        protected SafetechPairableScreen(GeneralData data, Pairing pairing, SelfLearningPhase phase) {
                super(data, phase);
                this.pairing = pairing;
                // The pairing data is attached to this screen after it is stored.
                this.pairing.setObserver(this);
        }

        @Override
        public final void visit(XmlRequestBuilder builder, Node parent) {
                // assign the submembers
                super.visit(builder, parent);

                // Base fields are written first, then pairing fields. The setUPG command is added
                // only once the helper has been created.
                pairing.visit(builder, parent);
                if (pairingHelper != null) {
                        pairingHelper.addCmd(builder, parent, "setUPG", true);
                }
        }

        @Override
        public final boolean matches(Node node, String tag, String text) {
                // This short-circuits: a node the base accepts is never offered to the pairing
                // data.
                return super.matches(node, tag, text) || pairing.matches(node, tag, text);
        }

        protected final DisabledBooleanSetting getPairingHelper() {
                // The helper is created lazily without locking, so calls are expected from one
                // thread.
                if (pairingHelper == null) {
                        pairingHelper = new DisabledBooleanSetting(this);
                }

                return pairingHelper;
        }
}
