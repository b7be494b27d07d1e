/*
 * Adds four status lines for a device entry read from an XML node: leak, temperature, humidity and
 * battery, and only when connected. Values are formatted with the SafeFloorItem helpers, so they
 * read like the device's own rows. A null field yields a zero resource or null text for
 * TextStatus.
 */
package app.device.dkv;

import android.content.Context;

import app.device.type.DeviceKind;
import app.model.props.WifiSettingsBase;
import app.report.loader.cache.entry.ContactEntry;
import app.qr.pages.flush.StatusBase;
import app.qr.pages.flush.TextStatus;
import app.resources.StringIds;

import java.util.List;

import org.w3c.dom.Node;

public final class SafeFloorStatusList extends WifiSettingsBase {

    SafeFloorStatusList(Node node, ContactEntry contact, DeviceKind kind, int index) {
        super(node, contact, kind, index);
    }


    @Override
    protected final void addStatusItems(Context ctx, List<StatusBase> list, boolean connected) {
        // When disconnected, nothing is added and the list stays unchanged.
        if (connected) {
            // A null wtdEnabled passes resource 0 instead of a yes or no string.
            list.add(TextStatus.fromResource(StringIds.device_safefloor_status_leakdetected, ctx, wtdEnabled == null ? 0 : SafeFloorItem.toYesNoResource(wtdEnabled.booleanValue())));
            list.add(TextStatus.fromText(StringIds.device_safefloor_status_temperature, ctx, tmValue == null ? null : SafeFloorItem.formatTemperature(ctx, tmValue)));
            list.add(TextStatus.fromText(StringIds.device_safefloor_status_humidity, ctx, humidity == null ? null : SafeFloorItem.formatPercentLabel(ctx, humidity)));
            list.add(TextStatus.fromText(StringIds.device_safefloor_status_battery, ctx, battery == null ? null : SafeFloorItem.formatPercent(ctx, battery)));
        }
    }
}
