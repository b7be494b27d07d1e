/*
 * Reads program parameters from a ProgramParams section under accessor names of its own. Each
 * getter returns one inherited code or value field.
 */
package app.hygiene.flush;

import app.device.base.ProgramParams;

import org.w3c.dom.Node;

public class Measurement extends ProgramParams {
    Measurement(Node node, String scCode, String wcCode, String fcCode, String fmCode, String fdCode, String vCode, String dCode) {
        super(node, scCode, wcCode, fcCode, fmCode, fdCode, vCode, dCode);
    }

    public final int getAmount() {
        return this.startCode;
    }

    /**
     * Example: startCode 3 and targetCode 4 give 7 when caleoDifference is false. When it is true,
     * only fallbackCode is returned and nothing is added to it.
     */
    public final int getAmount(boolean caleoDifference) {
        // use the sum of amount and other unless the caleo difference is requested
        return caleoDifference ? fallbackCode : this.getAmount() + this.getOther();
    }

    public final int getOther() {
        return this.targetCode;
    }

    public final int getLimit() {
        return this.counterCode;
    }

    public final double getRatio() {
        return this.startValue;
    }

    public final int getCount() {
        return this.mainCode;
    }

    public final double getWeight() {
        return this.endValue;
    }
}
