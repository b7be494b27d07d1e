/*
 * Holds one circuit's program parameters: five integer codes and two double values. The
 * constructor reads each of them once from the given sh node, under a key the caller supplies,
 * passing 0 or 0.0 as the fallback argument. All fields are final, so subclasses see fixed values
 * once construction ends.
 */
package app.device.base;

import app.report.loader.SyrXmlUtils;

import org.w3c.dom.Node;

// Per-circuit program params in ProgramSettingsBase (4 of these).
public abstract class ProgramParams {
    protected final double endValue;
    protected final int fallbackCode;
    protected final double startValue;
    protected final int startCode;
    protected final int targetCode;
    protected final int mainCode;
    protected final int counterCode;

    /**
     * Keys arrive in the order start, target, start value, end value, counter, main, fallback. The
     * reads run in a different order, and each is independent of the others.
     */
    protected ProgramParams(Node sh, String startKey, String targetKey, String startValueKey, String endValueKey, String counterKey, String mainKey, String fallbackKey) {
        this.fallbackCode = SyrXmlUtils.readInt(sh, fallbackKey, 0);
        this.startCode = SyrXmlUtils.readInt(sh, startKey, 0);
        this.targetCode = SyrXmlUtils.readInt(sh, targetKey, 0);
        this.mainCode = SyrXmlUtils.readInt(sh, mainKey, 0);
        this.counterCode = SyrXmlUtils.readInt(sh, counterKey, 0);
        this.startValue = SyrXmlUtils.readDouble(sh, startValueKey, 0.0d);
        this.endValue = SyrXmlUtils.readDouble(sh, endValueKey, 0.0d);
    }
}
