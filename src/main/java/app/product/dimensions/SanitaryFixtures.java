/*
 * Counts the sanitary fixtures of a building and stores each count in a numeric field inherited
 * from ExtractionPointSettings. The field names don't match the fixture names, so the mapping
 * lives only in these accessors. Every count setter clamps negative input to zero and returns the
 * value it stored. The filling-pool flag is a plain boolean and is stored unchanged.
 */
package app.product.dimensions;

import app.project.model.ExtractionPointSettings;

public class SanitaryFixtures extends ExtractionPointSettings {
    public int getBathtubs() {
        return this.baseHeight;
    }

    /**
     * Bathtubs are kept in baseHeight. Worked example: setBathtubs(-2) stores and returns 0, while
     * setBathtubs(3) stores and returns 3.
     */
    public int setBathtubs(int newValue) {
        this.baseHeight = Math.max(newValue, 0);
        return this.baseHeight;
    }

    /**
     * The flag goes into the inherited fixed field, and the report prints it as a yes or no text.
     */
    public void setFillingPool(boolean newValue) {
        this.fixed = newValue;
    }

    public int getCisterns() {
        return this.count;
    }

    /**
     * Cisterns are kept in count, dishwashers in depth, showers in spacing, urinals in usable,
     * washbasins in wallBase and washing machines in wallMargin, each with the same clamp at zero.
     */
    public int setCisterns(int newValue) {
        this.count = Math.max(newValue, 0);
        return this.count;
    }

    public int getDishwashers() {
        return this.depth;
    }

    public int setDishwashers(int newValue) {
        this.depth = Math.max(newValue, 0);
        return this.depth;
    }

    public boolean hasFillingPool() {
        return this.fixed;
    }

    public int setShowers(int newValue) {
        this.spacing = Math.max(newValue, 0);
        return this.spacing;
    }

    public int getShowers() {
        return this.spacing;
    }

    public int setUrinals(int newValue) {
        this.usable = Math.max(newValue, 0);
        return this.usable;
    }

    public int getUrinals() {
        return this.usable;
    }

    public int setWashbasins(int newValue) {
        this.wallBase = Math.max(newValue, 0);
        return this.wallBase;
    }

    public int getWashbasins() {
        return this.wallBase;
    }

    public int setWashingMachines(int newValue) {
        this.wallMargin = Math.max(newValue, 0);
        return this.wallMargin;
    }

    public int getWashingMachines() {
        return this.wallMargin;
    }
}
