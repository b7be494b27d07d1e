/*
 * Holds one process-wide SettingsResponse of InfoBox messages and exposes its device variant and
 * serial number as status. init replaces the shared instance with one parsed from the given
 * document. Calling getInstance before any init builds an instance from a null document, and that
 * instance stays in use until init runs.
 */
package app.hygiene.flush;

import android.content.Context;

import app.device.base.SettingsResponse;
import app.device.type.DeviceVariant;
import app.text.Strings;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class StatusCatalog extends SettingsResponse<InfoBox> {
    private static StatusCatalog instance = null;

    private StatusCatalog(Context context, Document document) {
        super(context, document);
    }

    @Override
    protected final InfoBox parseMessage(Node node) {
        return new InfoBox(node);
    }

    public static final StatusCatalog getInstance(Context context) {
        if (instance == null) {
            instance = new StatusCatalog(context, null);
        }

        return instance;
    }

    public static final void init(Context context, Document document) {
        instance = new StatusCatalog(context, document);
    }

    public final DeviceVariant getStatus() {
        return this.kind;
    }

    public final String getStatusText() {
        return Strings.nullToEmpty(this.serialNumber);
    }

    public final boolean needsAttention() {
        return this.kind.isSlave();
    }

    public final boolean hasStatusText() {
        // True only when a serial number is present and the variant is not dkvUnknown.
        // getStatusText, by contrast, does not look at the variant.
        return (Strings.isNotEmpty(this.serialNumber) && (this.kind != DeviceVariant.dkvUnknown));
    }
}
