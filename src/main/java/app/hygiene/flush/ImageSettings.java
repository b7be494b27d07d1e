/*
 * Reads values out of a ScheduleMetadata parsed from an XML document. Each getter returns one
 * inherited counter or firmware field, for example getWidthPx returns faultCountCurrent.
 */
package app.hygiene.flush;

import android.graphics.Bitmap;

import app.device.base.ScheduleMetadata;
import app.util.BitmapUtil;

import org.w3c.dom.Document;

public final class ImageSettings extends ScheduleMetadata {

    public ImageSettings(Document document) {
        super(document);
    }

    public final int getWidthPx() {
        return this.faultCountCurrent;
    }

    public final int getHeightPx() {
        return this.faultCount;
    }

    public final int getMarginX() {
        return this.firmwareCurrent;
    }

    public final int getMarginY() {
        return this.firmwarePrevious;
    }

    public final int getOffsetX() {
        return this.lastFirmware;
    }

    /**
     * Decodes the inherited version field into a new bitmap on every call.
     */
    public final Bitmap getImageBitmap() {
        return BitmapUtil.decode(this.version, true);
    }
}
