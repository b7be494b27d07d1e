/*
 * Exposes fields that its VolumeProfile base parses from an XML document, under accessor names of
 * its own. Each getter returns exactly the inherited field named in its body, for example
 * getTemperature reads volume and getCount reads coolModeCode. Text getters resolve a unit's label
 * against a Context.
 */
package app.hygiene.flush;

import android.content.Context;
import android.graphics.Bitmap;

import app.device.base.VolumeProfile;
import app.util.BitmapUtil;
import connect.unit.VolumeType;

import org.w3c.dom.Document;

public final class Device extends VolumeProfile {

    public Device(Document document) {
        super(document);
    }

    public final double getTemperature() {
        return this.volume;
    }

    public final String getTitleText(Context context) {
        return this.volumeUnit.getLabel(context);
    }

    public final int getCount() {
        return this.coolModeCode;
    }

    public final String getHintText(Context context) {
        return this.coolModeUnit.getLabel(context);
    }

    public final int getStatusCode() {
        return this.pumpDayCode;
    }

    public final String getDetailText(Context context) {
        return this.pumpDayUnit.getLabel(context);
    }

    public final int getLevel() {
        return this.pumpModeCode;
    }

    public final String getSummaryText(Context context) {
        return this.pumpModeUnit.getLabel(context);
    }

    /**
     * Returns an int, not a boolean: 1 when the volume unit is vtM3, and 0 for any other unit,
     * including null.
     */
    public final int isFlagged() {
        return (this.volumeUnit == VolumeType.vtM3 ? 1 : 0);
    }

    public final double getHumidity() {
        return this.deviceValue;
    }

    public final String getName() {
        return this.coolMode;
    }

    /**
     * Decodes the inherited version field into a new bitmap on every call; the result is not
     * cached.
     */
    public final Bitmap getImage() {
        return BitmapUtil.decode(this.version, true);
    }

    public final String getSerial() {
        return this.pumpDay;
    }

    public final String getModel() {
        return this.pumpMode;
    }
}
