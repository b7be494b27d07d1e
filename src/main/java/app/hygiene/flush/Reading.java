/*
 * Exposes fields of a WashProfile parsed from an XML document through accessors of its own. Each
 * getter returns one inherited field, for example getScore returns scaleSetting and getCode
 * returns warmPumpKind.
 */
package app.hygiene.flush;

import android.graphics.Bitmap;

import app.device.base.WashProfile;
import app.util.BitmapUtil;

import org.w3c.dom.Document;

public final class Reading extends WashProfile {

    public Reading(Document document) {
        super(document);
    }

    public final double getScore() {
        return this.scaleSetting;
    }

    public final String getLabel() {
        return this.deviceValue;
    }

    public final String getDescription() {
        return this.coolMode;
    }

    public final double getWeight() {
        return this.coolModeCode;
    }

    /**
     * Decodes the inherited version field into a new bitmap on every call, without caching it.
     */
    public final Bitmap getImage() {
        return BitmapUtil.decode(this.version, true);
    }

    public final String getUnit() {
        return this.pumpMode;
    }

    public final double getRating() {
        return this.pumpModeCode;
    }

    public final String getCode() {
        return this.warmPumpKind;
    }

    public final double getDistance() {
        return this.warmPumpCode;
    }
}
