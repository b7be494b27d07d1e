/*
 * Parses a program settings document down the root/col/dcl/sh path. From sh it builds four
 * per-circuit parameter objects through the subclass's createSection: cold, pump, cold water and
 * pump water. Each call passes seven keys that share a circuit prefix, in the parameter order that
 * createSection declares.
 */
package app.device.base;

import app.report.loader.SyrXmlUtils;
import app.util.AppLog;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

// Base for program settings read from the col/dcl/sh section; holds four Value sections.
public abstract class ProgramSettingsBase<Value extends ProgramParams> {
    private static final String TAG = "m";
    protected final Value coldCircuit;
    protected final Value pumpCircuit;
    protected final Value coldWaterCircuit;
    protected final Value pumpWaterCircuit;

    protected ProgramSettingsBase(Document programSettingsDoc) {
        AppLog.logDebug(TAG, programSettingsDoc);
        Node root = XmlUtils.getRootNode(programSettingsDoc);
        Node col = XmlUtils.getFirstChild(root, "col");
        Node dcl = XmlUtils.getFirstChild(col, "dcl");
        SyrXmlUtils.readStringOrDefault(dcl, "dclg", "");
        SyrXmlUtils.readDate(dcl, "utc");
        Node sh = XmlUtils.getFirstChild(dcl, "sh");
        SyrXmlUtils.readDate(sh, "sdt");
        SyrXmlUtils.readDate(sh, "edt");
        // createSection runs inside this base constructor, before any subclass field initialisers.
        // Overrides must therefore rely only on their arguments and not on the subclass's own
        // fields.
        coldCircuit = this.createSection(sh, "ccsc", "cctc", "clcv", "ccvo", "cccc", "ccmc", "ctcfc");
        pumpCircuit = this.createSection(sh, "pcsc", "pctc", "plcv", "pcvo", "pccc", "pcmc", "ptcfc");
        coldWaterCircuit = this.createSection(sh, "cwsc", "cwtc", "clwv", "cwvo", "cwcc", "cwmc", "ctwfc");
        pumpWaterCircuit = this.createSection(sh, "pwsc", "pwtc", "plwv", "pwvo", "pwcc", "pwmc", "ptwfc");
    }

    /**
     * Returns the section object for one circuit. Keys come in this parameter order; for the cold
     * circuit, startKey is "ccsc", endValueKey is "ccvo" and fallbackKey is "ctcfc".
     */
    protected abstract Value createSection(Node node, String startKey, String targetKey, String startValueKey, String endValueKey, String counterKey, String mainKey, String fallbackKey);
}
