package app.product.dimensions;

import app.project.model.ExtractionPointSettings;

/**
 * Count setters clamp negative input to 0 and return the stored value, so setShowers(-2) stores 0
 * and returns 0. Getters therefore never return a negative count set through these setters.
 */
public class SanitaryFixtures extends ExtractionPointSettings {
    public int getBathtubs() {
        return this.bathtubs;
    }

    public int setBathtubs(int newValue) {
        this.bathtubs = Math.max(newValue, 0);
        return this.bathtubs;
    }

    public void setFillingPool(boolean newValue) {
        this.fillingPool = newValue;
    }

    public int getCisterns() {
        return this.cisterns;
    }

    public int setCisterns(int newValue) {
        this.cisterns = Math.max(newValue, 0);
        return this.cisterns;
    }

    public int getDishwashers() {
        return this.dishwashers;
    }

    public int setDishwashers(int newValue) {
        this.dishwashers = Math.max(newValue, 0);
        return this.dishwashers;
    }

    public boolean hasFillingPool() {
        return this.fillingPool;
    }

    public int setShowers(int newValue) {
        this.showers = Math.max(newValue, 0);
        return this.showers;
    }

    public int getShowers() {
        return this.showers;
    }

    public int setUrinals(int newValue) {
        this.urinals = Math.max(newValue, 0);
        return this.urinals;
    }

    public int getUrinals() {
        return this.urinals;
    }

    public int setWashbasins(int newValue) {
        this.washbasins = Math.max(newValue, 0);
        return this.washbasins;
    }

    public int getWashbasins() {
        return this.washbasins;
    }

    public int setWashingMachines(int newValue) {
        this.washingMachines = Math.max(newValue, 0);
        return this.washingMachines;
    }

    public int getWashingMachines() {
        return this.washingMachines;
    }
}
