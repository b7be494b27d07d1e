/*
 * Reads a volume profile from the root/col/dcl/sh path of an XML document into final fields. These
 * are a version string, three named modes (pump day, pump, cool) each with an integer code, a
 * volume, a device value and four unit values. The document is logged under tag "p" before
 * parsing. Subclasses find every field set once the constructor returns.
 */
package app.device.base;

import app.report.loader.SyrXmlUtils;
import app.util.AppLog;
import app.util.XmlUtils;
import connect.unit.VolumeType;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

// Base for volume settings read from the col/dcl/sh section.
public abstract class VolumeProfile {
    private static final String TAG = "p";
    protected final String coolMode;
    protected final int coolModeCode;
    protected final VolumeType coolModeUnit;
    protected final double volume;
    protected final String pumpDay;
    protected final double deviceValue;
    protected final int pumpDayCode;
    protected final VolumeType pumpDayUnit;
    protected final String pumpMode;
    protected final int pumpModeCode;
    protected final VolumeType pumpModeUnit;
    protected final String version;
    protected final VolumeType volumeUnit;

    protected VolumeProfile(Document xml) {
        AppLog.logDebug(TAG, xml);
        Node root = XmlUtils.getRootNode(xml);
        Node col = XmlUtils.getFirstChild(root, "col");
        Node dcl = XmlUtils.getFirstChild(col, "dcl");
        SyrXmlUtils.readStringOrDefault(dcl, "dclg", "");
        SyrXmlUtils.readDate(dcl, "utc");
        Node sh = XmlUtils.getFirstChild(dcl, "sh");
        SyrXmlUtils.readDate(sh, "sdt");
        SyrXmlUtils.readDate(sh, "edt");
        // The version uses readString with no fallback argument, unlike every other value read
        // from sh here.
        this.version = SyrXmlUtils.readString(sh, "v");
        // The three mode names pass null rather than "" as the fallback argument, so code reading
        // these strings should be ready for null.
        this.pumpDay = SyrXmlUtils.readStringOrDefault(sh, "pdy", null);
        this.pumpDayCode = SyrXmlUtils.readInt(sh, "pdc", 0);
        this.pumpMode = SyrXmlUtils.readStringOrDefault(sh, "pmo", null);
        this.pumpModeCode = SyrXmlUtils.readInt(sh, "pmc", 0);
        this.coolMode = SyrXmlUtils.readStringOrDefault(sh, "cmo", null);
        this.coolModeCode = SyrXmlUtils.readInt(sh, "cmc", 0);
        this.volume = SyrXmlUtils.readDouble(sh, "vol", 0.0d);
        this.deviceValue = SyrXmlUtils.readDouble(sh, "dvv", 0.0d);
        // Each unit is read as an int with 0 as the fallback argument and then converted through
        // VolumeType.fromResId. The same conversion is used for the volume, pump mode, cool mode
        // and pump day units.
        this.volumeUnit = VolumeType.fromResId(SyrXmlUtils.readInt(sh, "volu", 0));
        this.pumpModeUnit = VolumeType.fromResId(SyrXmlUtils.readInt(sh, "pmcu", 0));
        this.coolModeUnit = VolumeType.fromResId(SyrXmlUtils.readInt(sh, "cmcu", 0));
        this.pumpDayUnit = VolumeType.fromResId(SyrXmlUtils.readInt(sh, "pdcu", 0));
    }
}
