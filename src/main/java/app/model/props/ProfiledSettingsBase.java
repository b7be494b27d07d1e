/*
 * Status base that combines a profile collection, a dated self-learning phase and a valve state
 * adapter into one XML-driven object. The constructor registers this object as observer of both
 * parts. visit writes the parent's commands, then the commands of both parts, then setAB. matches
 * tries the parent, then the parts, then getVLV, in that order.
 */
package app.model.props;

import app.text.Strings;
import app.device.base.DeviceState;
import app.device.type.ValveState.ValveStateAdapter;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.Matchers;
import app.device.dkv.LexStatusBase;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import org.w3c.dom.Node;

public abstract class ProfiledSettingsBase<
        Profiles extends ParcelableItem.ItemCollection,
        SelfLearningPhase extends DatedSlotItem>
            extends LexStatusBase {
    
    protected final Profiles profiles;
    protected final SelfLearningPhase learningPhase;
    
    protected ValveStateAdapter vlvHelper = new ValveStateAdapter(this);
    
    protected ProfiledSettingsBase(
            Profiles profiles,
            SelfLearningPhase learningPhase,
            DeviceState<?, ?> state,
            Listener listener) {
        
        super(state, listener);
        
        this.profiles = profiles;
        this.learningPhase = learningPhase;
        
        this.profiles.setObserver(this);
        this.learningPhase.setObserver(this);
    }
    
    @Override
    public final void visit(XmlRequestBuilder xml, Node parent) {
        super.visit(xml, parent);
        
        this.profiles.visit(xml, parent);
        this.learningPhase.visit(xml, parent);
        
        this.vlvHelper.addCmd(xml, parent, "setAB");
    }
    
    @Override
    public final boolean matches(Node node, String key, String value) {
        // First match wins: a key the superclass accepts is never offered to profiles or
        // learningPhase.
        if (super.matches(node, key, value)) {
            return true;
        } else if (Matchers.matchesXml(node, key, value, this.profiles, this.learningPhase)) {
            return true;
        } else if (Strings.equalsIgnoreCase(key, "getVLV")) {
            // getVLV is checked last, so if matchesXml claims that key for a part, this branch is
            // never reached.
            vlvHelper.setFromString(value);
            return true;
        } else {
            return false;
        }
    }
}
