/*
 * GeneralData subtype bound to a DeviceVariant given at construction; its JSON matching and
 * settings output delegate to GeneralData and are final, so subclasses cannot override them.
 */
package app.model.props;

import app.device.type.DeviceVariant;
import c.a.b.a.h.device.ModuleCallback;
import app.device.dkv.DurationFormat.GeneralData;
import app.util.JsonReader;

public abstract class GroupedItem extends GeneralData implements ModuleCallback {
    protected final DeviceVariant group;

    protected GroupedItem(DeviceVariant group) {
        this.group = group;
    }

    @Override
    public final boolean matches(JsonReader parser, int depth) {
        return super.matches(parser, depth);
    }

    @Override
    public final void applySettings(FrozenStringList out) {
        super.applySettings(out);
    }
}
