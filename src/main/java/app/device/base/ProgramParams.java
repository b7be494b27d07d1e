package app.device.base;

import app.report.loader.XmlFieldReader;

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
     * Parameters follow createSection's order, so a subclass can pass them through unchanged.
     */
    protected ProgramParams(Node sh, String startKey, String targetKey, String startValueKey, String endValueKey, String counterKey, String mainKey, String fallbackKey) {
        // An absent field takes the default passed here: 0 for the codes, 0.0 for the two values.
        this.fallbackCode = XmlFieldReader.readInt(sh, fallbackKey, 0);
        this.startCode = XmlFieldReader.readInt(sh, startKey, 0);
        this.targetCode = XmlFieldReader.readInt(sh, targetKey, 0);
        this.mainCode = XmlFieldReader.readInt(sh, mainKey, 0);
        this.counterCode = XmlFieldReader.readInt(sh, counterKey, 0);
        this.startValue = XmlFieldReader.readDouble(sh, startValueKey, 0.0d);
        this.endValue = XmlFieldReader.readDouble(sh, endValueKey, 0.0d);
    }
}
