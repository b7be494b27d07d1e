package app.hygiene.flush;

import app.device.base.Group;
import app.device.dkv.DurationFormat;
import app.device.type.DeviceKind;
import app.device.type.DeviceVariant;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.text.ListUtil;

import org.w3c.dom.Node;

import java.util.List;

/**
 * Group built from XML. When it has no status items, it keeps one fallback item.
 */
public final class DeviceEntry extends Group<ContactInfo, DurationFormat.StatusItem, DeviceEntry> {
    private DurationFormat.StatusItem cachedInfo = null;

    /**
     * create a device entry from the given XML-source
     *
     * @param node             - the XML-node
     * @param descriptor       - the parent descriptor set for this device
     * @param descriptorParent - the device descriptor for this group
     */
    DeviceEntry(Node node, ContactEntry descriptor, UserRole descriptorParent) {
        super(node, descriptor, descriptorParent);
    }

    /**
     * Returns the first status item. Without one, it creates a single empty item from the session
     * and caches it, so repeated calls return the same object.
     */
    @Override
    public final DurationFormat.StatusItem createDevice() {
        // get the first/ only device info, if there is one ..
        DurationFormat.StatusItem info = ListUtil.getOrNull(this.devices, 0);

        // if there is no info ..
        if (info == null) {
            // then try to get a cached info
            info = this.cachedInfo;

            // if there is none ..
            if (info == null) {
                // then create an empty one
                this.cachedInfo = info = DurationFormat.StatusItem.create(null, this.session);
            }
        }

        // and return the (cached) info
        return info;
    }

    @Override
    protected final DeviceEntry onGroupChanged() {
        return this;
    }

    public final List<DurationFormat.StatusItem> getInfoList() {
        return this.devices;
    }

    public final DeviceKind getStyle() {
        return createDevice().getSourceKind();
    }

    final int getSignalLevel() {
        // Double kinds give 2, triple kinds give 3, all others 1.
        return (this.kind.isDouble() ? 2 : (this.kind.isTriple() ? 3 : 1));
    }

    public final ContactEntry getDescriptor() {
        return this.session;
    }

    public final UserRole getParentDescriptor() {
        return this.dataSource;
    }

    final boolean isBodenSensorAufputz() {
        return (this.getKind() == DeviceVariant.dkvBodensensorAufputz);
    }

    /**
     * The kinds here are a subset of isSafeTechOrWireless; a new SafeTech kind may belong in both
     * switches.
     */
    public final boolean isSafeTech() {
        switch (this.kind) {
            case dkvSafeTech:
            case dkvFunkbodensensor:
                return true;

            default:
                return false;
        }
    }

    public final boolean isSafeTechOrWireless() {
        switch (this.kind) {
            case dkvSafeTech:
            case dkvLimex:
            case dkvLex:
            case dkvFunkbodensensor:
                return true;

            default:
                return false;
        }
    }
}
