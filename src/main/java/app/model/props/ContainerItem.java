/*
 * Wraps a GeneralData object and forwards XML visiting, XML and JSON matching and settings output
 * to it. A change notification marks the container dirty. buildUpdate then turns the pending
 * settings into a CommandBundle once, because the dirty flag is cleared, so a repeat call with no
 * new change yields null. When the output list reports itself frozen, its commands are bracketed
 * by set/ADM/(2)f and clr/ADM. Subclasses override the protected hooks to change the get/ALL
 * query, clear markers or pending-update reporting.
 */
package app.model.props;

import java.util.List;

import org.w3c.dom.Node;

import app.device.dkv.DurationFormat;
import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.Subscribable;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import app.util.JsonReader;

public abstract class ContainerItem<GeneralData extends DurationFormat.GeneralData>
        extends PropertyBase implements Listener, Subscribable {
    protected final GeneralData data;
    /**
     * Set by onChanged and cleared by collectChanges; it starts false, so nothing is built before
     * the first change.
     */
    private boolean dirty = false;

    protected ContainerItem(GeneralData data) {
        this.data = data;
    }

    private static final FrozenStringList collectChanges(
            ContainerItem<? extends GroupedItem> self) {
        if (self.dirty) {
            // Cleared before writing so each change is reported once, even when the written list
            // turns out empty and null is returned.
            self.dirty = false;
            var cmds = new FrozenStringList();
            self.writeChanges(cmds);
            return cmds.isEmpty() ? null : cmds;
        }
        return null;
    }

    protected void writeChanges(FrozenStringList cmds) {
        data.applySettings(cmds);
    }

    protected boolean checkMatch(JsonReader parser, int depth) {
        return data.matches(parser, depth);
    }

    protected void visit(XmlRequestBuilder builder, Node props) {
        data.visit(builder, props);
    }

    protected boolean matches(Node props, String key, String value) {
        return data.matches(props, key, value);
    }

    protected void addGetAll(List<String> cmds) {
        cmds.add("get/ALL");
    }

    protected boolean addsClearMarkers() {
        return false;
    }

    protected boolean hasPendingUpdates() {
        return false;
    }

    public boolean usesAdm() {
        return false;
    }

    @Override
    public void onChanged(Object value) {
        dirty = true;
    }

    public static final CommandBundle buildUpdate(WifiNetworkEntry conn,
                                                  ContainerItem<? extends GroupedItem> entry) {
        var cmds = collectChanges(entry);
        if (cmds == null) return null;

        if (cmds.isFrozen()) {
            cmds.add(0, "set/ADM/(2)f");
            cmds.add("clr/ADM");
        }

        return new CommandBundle(conn, cmds);
    }

    static final void appendChanges(ContainerItem<? extends GroupedItem> entry,
                                    List<String> cmds) {
        int startIdx = cmds.size();
        entry.addGetAll(cmds);
        // Markers are added only when addGetAll actually appended something; startIdx puts
        // set/ADM/(2)f before the new commands, not at the start of the list.
        if (entry.addsClearMarkers() && cmds.size() > startIdx) {
            cmds.add(startIdx, "set/ADM/(2)f");
            cmds.add("clr/ADM");
        }
    }

    public static final boolean isUpdatePending(
            ContainerItem<? extends GroupedItem> entry) {
        return entry.hasPendingUpdates();
    }
}
