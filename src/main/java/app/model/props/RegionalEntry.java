/*
 * Status item that records its source contact entry and device kind, plus the sn, dfw and dclg
 * strings from its model node, and links into a tree of groups through one parent and a list of
 * children. computeCount asks the DeviceVariant derived from the parent's kind for a value. It
 * passes the serial name, the kind, the resetFields result, the contact entry's id, a resource
 * loaded once from the dfw key, and the subtype. Subclasses override resetFields and loadResource,
 * which both return null here.
 */
package app.model.props;

import static app.report.loader.SyrXmlUtils.readInteger;
import static app.report.loader.SyrXmlUtils.readStringOrDefault;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.w3c.dom.Node;

import app.device.base.Group;
import app.device.base.StatusItem;
import app.device.base.Zone;
import app.device.type.DeviceKind;
import app.device.type.DeviceVariant;
import app.device.type.DrufiAvailability;
import app.device.type.ValveState;
import app.report.loader.cache.entry.ContactEntry;
import app.text.ResourceRef;

public abstract class RegionalEntry<Area
        extends Zone<Collection, Area>,
        Collection extends Group<Area, Bll, Collection>,
        Bll extends RegionalEntry<Area, Collection, Bll>>
        extends StatusItem {
    protected final ContactEntry resolver;
    protected final DeviceKind sourceKind;
    protected final String serialName;
    protected final String dfwKey;
    private final String dclgKey;
    protected Collection parent = null;
    protected List<Collection> children = null;
    private AtomicReference<ResourceRef> cache = null;

    protected static final DeviceKind readKind(final Node model) {
        String raw = readStringOrDefault(model, "dk", null);
        return DeviceKind.fromName(raw);
    }

    protected static final ValveState readEnum(Node valves,
                                               String key) {
        Integer value = readInteger(valves, key);
        return value == null ? null : ValveState.fromCode(value.intValue());
    }

    public static final InputStream openResource(Context ctx, int varCode) {
        return DeviceVariant.openResourceStream(ctx, varCode);
    }

    protected RegionalEntry(Node model, ContactEntry node,
                            DeviceKind pk, int typeCode) {
        // The implicit superclass constructor runs first; the node is then parsed with the type
        // code before this class reads its own attributes, each defaulting to an empty string when
        // absent.
        super.parseNodeWithType(model, typeCode);
        resolver = node;
        sourceKind = pk;
        serialName = readStringOrDefault(model, "sn", "");
        dfwKey = readStringOrDefault(model, "dfw", "");
        dclgKey = readStringOrDefault(model, "dclg", "");
    }

    public final void addChild(Collection device) {
        if (device == null) return;
        // The list is created for the first non-null child, so children stays null until then; a
        // child already present by equals is not added again.
        if (children == null) {
            children = new ArrayList<Collection>();
        } else if (children.contains(device)) {
            return;
        }
        children.add(device);
    }

    public final void setParent(final Collection parent) {
        this.parent = parent;
    }

    protected DrufiAvailability resetFields() {
        return null;
    }

    public final String getDclgKey() {
        return dclgKey;
    }

    public final DeviceKind getSourceKind() {
        return sourceKind;
    }

    private final ResourceRef getCachedResource() {
        // The load runs once: the AtomicReference itself marks it as done, so even a null result
        // is kept and loadResource is not called again.
        if (cache == null)
            cache = new AtomicReference<>(loadResource(dfwKey));
        return cache.get();
    }

    protected ResourceRef loadResource(String dfwKey) {
        return null;
    }

    final DeviceVariant resolveGroup() {
        // With no parent, fromVariant receives null.
        return DeviceVariant.fromVariant(
                parent == null ? null : parent.getKind());
    }

    public final int computeCount() {
        return resolveGroup().imageFor(
                serialName, sourceKind, resetFields(),
                resolver.getId(), getCachedResource(), subType
        );
    }

    public final String getSerialName() {
        return serialName;
    }
}
