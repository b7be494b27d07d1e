/*
 * Reads a wash profile from the root/col/dcl/sh path into final fields. These are a version, three
 * named modes (warm pump, pump, cool) each paired with a numeric code, a scale setting and a
 * device value. The document is logged under tag "o" first. Unlike VolumeProfile, the mode codes
 * here are read as doubles.
 */
package app.device.base;

import app.report.loader.SyrXmlUtils;
import app.util.AppLog;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

// Base for settings read from the col/dcl/sh section.
public abstract class WashProfile {
    private static final String TAG = "o";
    protected final String coolMode;
    protected final double coolModeCode;
    protected final String deviceValue;
    protected final String pumpMode;
    protected final double pumpModeCode;
    protected final double scaleSetting;
    protected final String version;
    protected final String warmPumpKind;
    protected final double warmPumpCode;

    protected WashProfile(Document document) {
        AppLog.logDebug(TAG, document);
        Node root = XmlUtils.getRootNode(document);
        Node col = XmlUtils.getFirstChild(root, "col");
        Node dcl = XmlUtils.getFirstChild(col, "dcl");
        SyrXmlUtils.readStringOrDefault(dcl, "dclg", "");
        SyrXmlUtils.readDate(dcl, "utc");
        Node sh = XmlUtils.getFirstChild(dcl, "sh");
        SyrXmlUtils.readDate(sh, "sdt");
        SyrXmlUtils.readDate(sh, "edt");
        this.version = SyrXmlUtils.readString(sh, "v");
        // pwk, pmo and cmo pass null as the fallback argument, so their fields should be treated
        // as possibly null.
        this.warmPumpKind = SyrXmlUtils.readStringOrDefault(sh, "pwk", null);
        this.warmPumpCode = SyrXmlUtils.readDouble(sh, "pwc", 0.0d);
        this.pumpMode = SyrXmlUtils.readStringOrDefault(sh, "pmo", null);
        this.pumpModeCode = SyrXmlUtils.readDouble(sh, "pmc", 0.0d);
        this.coolMode = SyrXmlUtils.readStringOrDefault(sh, "cmo", null);
        this.coolModeCode = SyrXmlUtils.readDouble(sh, "cmc", 0.0d);
        this.scaleSetting = SyrXmlUtils.readDouble(sh, "scs", 0.0d);
        // dvv is kept as a string with "" as the fallback argument, while VolumeProfile reads the
        // same key as a double.
        this.deviceValue = SyrXmlUtils.readStringOrDefault(sh, "dvv", "");
    }
}
