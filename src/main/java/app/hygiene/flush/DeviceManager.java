package app.hygiene.flush;

import android.content.Context;

import app.device.base.HomeParser;
import app.device.dkv.DurationFormat;
import app.device.type.DeviceKind;
import app.device.type.DeviceVariant;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.text.Strings;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.util.List;

/**
 * Process-wide instance. init replaces it; getInstance creates an empty one without a document on
 * first use.
 */
public final class DeviceManager extends HomeParser<ContactInfo, DurationFormat.StatusItem, InfoBox, DeviceEntry> {
    private static DeviceManager instance = null;

    private DeviceEntry selectedDevice = null;

    private DeviceManager(Context context, Document document, UserRole descriptorParent) {
        super(context, document, descriptorParent);
    }

    /**
     * Counts devices whose style equals any allowed kind; each device counts at most once.
     * Example: styles dkSafeT, dkSafeTMaster, dkSafeT with allowed dkSafeT, dkSafeTMaster gives 3.
     */
    private final int countMatching(DeviceKind... allowed) {
        int count = 0;

        // for each device in the group ..
        for (DeviceEntry device : this.groups) {
            boolean found = false;

            // loop through all allowed types ..
            for (int i = 0; !found && (i < allowed.length); i++) {
                // if the type matches ..
                if (device.getStyle() == allowed[i]) {
                    // .. then increase the count and break
                    count += 1;
                    // Ends the inner loop, so an allowed kind listed twice does not count a device
                    // twice.
                    found = true;
                }
            }
        }

        // the given devices of the type are counted
        return count;
    }

    /**
     * The fallback has a null document and a fresh UserRole. References taken before a later init
     * keep pointing at the old instance.
     */
    public static final DeviceManager getInstance(Context context) {
        // if there is no instance ..
        if (instance == null) {
            // .. then create a new one
            instance = new DeviceManager(context, null, new UserRole());
        }

        return instance;
    }

    /**
     * Replaces the instance outright, so the previous selected device is dropped with it.
     */
    public static final void init(Context context, Document document, UserRole descriptorParent) {
        instance = new DeviceManager(context, document, descriptorParent);
    }

    @Override
    protected final DeviceEntry createGroup(Node node, ContactEntry descriptor, UserRole descriptorParent) {
        return new DeviceEntry(node, descriptor, descriptorParent);
    }

    @Override
    protected final InfoBox parseMessage(Node node) {
        return new InfoBox(node);
    }

    @Override
    protected final ContactInfo createArea(Node node) {
        return new ContactInfo(node);
    }

    @Override
    protected final DurationFormat.StatusItem createDevice(Node node) {
        return DurationFormat.StatusItem.create(node, this.preferences);
    }

    /**
     * A null type is searched as dkvUnknown. Null entries are skipped and the first match wins.
     */
    public final DeviceEntry findByType(DeviceVariant type) {
        if (type == null) {
            type = DeviceVariant.dkvUnknown;
        }

        // get the index of the device of the given type .. default to "not found" (= -1)
        int deviceIndex = -1;

        // The loop stops as soon as deviceIndex becomes non-negative.
        for (int i = 0; (deviceIndex < 0) && (i < this.groups.size()); i++) {
            DeviceEntry device = this.groups.get(i);

            if ((device != null) && (device.getKind() == type)) {
                // if found, store the index to break
                deviceIndex = i;
            }
        }

        // if the device was found, then return it
        return ((deviceIndex >= 0) ? this.groups.get(deviceIndex) : null);
    }

    /**
     * Returns the first device that has any status item whose name matches, checked in list order.
     */
    public final DeviceEntry findByName(String name) {
        // for all devices ..
        for (DeviceEntry device : this.groups) {
            for (DurationFormat.StatusItem info : device.getInfoList()) {
                if (Strings.equalsNullSafe(info.getName(), name)) {
                    // if the names matches nullsafe, then return the device
                    return device;
                }
            }
        }

        // if there were zero results, then return null
        return null;
    }

    /**
     * Types without a rule are always allowed.
     */
    public final boolean isTypeAllowed(DeviceVariant type) {
        if (type == null) {
            type = DeviceVariant.dkvUnknown;
        }

        boolean allowed = true;

        switch (type) {
            // normal devices may only be added, if there is no safeTMaster
            case dkvNormal:
                allowed = (this.countMatching(DeviceKind.dkSafeTMaster) == 0);
                break;

            // a master may only be added, if there is no old hygiene module and no floor sensor
            case dkvMaster:
                allowed = (this.countMatching(DeviceKind.dkSafeTHygienemodulOld, DeviceKind.dkSafeTBodensensor) == 0);
                break;

            // slaves may only be added, if there is exactly one device of the types dkSafeT or dkSafeTMaster
            case dkvSlaveAufputzKw:
            case dkvSlaveUnterputzKwWw:
            case dkvSlaveUnterputzWw:
                // Example: one dkSafeT plus one dkSafeTMaster counts 2, so no slave may be added.
                allowed = (this.countMatching(DeviceKind.dkSafeT, DeviceKind.dkSafeTMaster) == 1);
                break;

            // default to allowed
            default:
                break;
        }

        return allowed;
    }

    /**
     * Never returns null. A fallback entry with a null node is created and kept; after
     * setSelectedDevice(null) the next call builds a new one.
     */
    @Override
    public final DeviceEntry getPrimaryGroup() {
        // if no device is selected .. select an empty fallback one
        if (this.selectedDevice == null) {
            this.selectedDevice = new DeviceEntry(null, this.preferences, this.dataSource);
        }

        // and return the selected one
        return this.selectedDevice;
    }

    public final void setSelectedDevice(DeviceEntry device) {
        this.selectedDevice = device;
    }

    public final List<ContactInfo> getContacts() {
        return this.areas;
    }

    public final List<DeviceEntry> getDevices() {
        return this.groups;
    }

    public final ContactEntry getDeviceDescriptor() {
        return this.preferences;
    }

    public final UserRole getDescriptorSet() {
        return this.dataSource;
    }
}
