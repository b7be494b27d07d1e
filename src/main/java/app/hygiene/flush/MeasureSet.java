/*
 * Wraps a ProgramSettingsBase parsed from an XML document, whose sections createSection builds as
 * Measurement objects. The four getters return the cold, pump, cold water and pump water circuits,
 * in that order.
 */
package app.hygiene.flush;

import app.device.base.ProgramSettingsBase;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class MeasureSet extends ProgramSettingsBase<Measurement> {

    public MeasureSet(Document document) {
        super(document);
    }

    public final Measurement getPrimary() {
        return this.coldCircuit;
    }

    @Override
    protected final Measurement createSection(Node node, String scCode, String wcCode, String fcCode, String fmCode, String fdCode, String vCode, String dCode) {
        // Passes all seven codes to the Measurement constructor unchanged.
        return new Measurement(node, scCode, wcCode, fcCode, fmCode, fdCode, vCode, dCode);
    }

    public final Measurement getSecondary() {
        return this.pumpCircuit;
    }

    public final Measurement getTertiary() {
        return this.coldWaterCircuit;
    }

    public final Measurement getQuaternary() {
        return this.pumpWaterCircuit;
    }
}
