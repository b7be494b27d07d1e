/*
 * Passes a DOM node, contact record, device kind and index straight to DeviceProfileBase.
 */
package app.device.dkv;

import org.w3c.dom.Node;

public final class DomItem extends DeviceProfileBase {
    DomItem(Node item, app.report.loader.cache.entry.ContactEntry record, app.device.type.DeviceKind kind, int index) {
        super(item, record, kind, index);
    }
}
