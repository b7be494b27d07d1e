/*
 * Holds the house-connection data the report prints: the pipe diameter, meter size, pipe material,
 * water pressure and three yes/no flags. All of it sits in fields inherited from
 * HouseConnectionSettings.
 */
package app.product.dimensions;

import app.inventory.special.DiameterType;
import app.inventory.special.MeasureSystem;
import app.inventory.special.PaymentMethod;
import app.project.model.HouseConnectionSettings;

/**
 * Flags are Booleans that the report unboxes; none of them is null unless set so.
 * setWaterPressure clamps at zero, so -1 is stored and returned as 0.
 */
public class HouseConnection extends HouseConnectionSettings {
    public int setWaterPressure(int newValue) {
        this.waterPressure = Math.max(newValue, 0);
        return this.waterPressure;
    }

    public Boolean hasFilter() {
        return this.filter;
    }

    /**
     * The report calls toString() on the diameter and the meter size, so both must be set before a
     * document is built.
     */
    public void setDiameter(DiameterType diameter) {
        this.diameter = diameter;
    }

    public void setMeterSize(MeasureSystem meterSize) {
        this.meterSize = meterSize;
    }

    /**
     * The material is typed as PaymentMethod, and the report prints it through getLabel(context).
     */
    public void setPipeMaterial(PaymentMethod pipeMaterial) {
        this.pipeMaterial = pipeMaterial;
    }

    public void setFilter(Boolean filter) {
        this.filter = filter;
    }

    public DiameterType getDiameter() {
        return this.diameter;
    }

    public void setPressureRegulator(Boolean pressureRegulator) {
        this.pressureRegulator = pressureRegulator;
    }

    public MeasureSystem getMeterSize() {
        return this.meterSize;
    }

    /**
     * Writes the waterSupply field that hasWaterSupply() returns, and the report's water-supply
     * section branches on that field.
     */
    public void setHasWaterSupply(Boolean newValue) {
        this.waterSupply = newValue;
    }

    public PaymentMethod getPipeMaterial() {
        return this.pipeMaterial;
    }

    public Boolean hasPressureRegulator() {
        return this.pressureRegulator;
    }

    public int getWaterPressure() {
        return this.waterPressure;
    }

    public Boolean hasWaterSupply() {
        return this.waterSupply;
    }
}
