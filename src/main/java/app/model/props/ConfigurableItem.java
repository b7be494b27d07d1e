/*
 * Adds to the status item a reagent type read from the model node's cct attribute at construction.
 */
package app.model.props;

import static app.report.loader.SyrXmlUtils.readStringOrDefault;

import org.w3c.dom.Node;

import app.device.type.DeviceKind;
import app.device.type.ReagentType;
import app.device.dkv.DurationFormat.StatusItem;
import app.report.loader.cache.entry.ContactEntry;

public abstract class ConfigurableItem extends StatusItem {
    protected final ReagentType cct;

    protected ConfigurableItem(Node model,
                               ContactEntry node,
                               DeviceKind pk,
                               int typeCode) {
        super(model, node, pk, typeCode);
        // The superclass reads the node first; a missing cct attribute reaches ReagentType.parse
        // as null.
        cct = ReagentType.parse(readStringOrDefault(model, "cct", null));
    }
}
