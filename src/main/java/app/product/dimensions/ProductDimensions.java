/*
 * Turns the stored product measurements into picker models and display text, and turns picker
 * choices back into stored values. Each build method wraps one inherited field in a DisplayValue
 * whose list comes from FloatSequenceFactory or SequenceFactory and whose selected index is
 * derived from the field. The matching setter takes the chosen index and converts it back, so a
 * builder and its setter must agree on where the range starts and how it steps. Text getters
 * return an empty string for a zero field, so unset values stay blank.
 */
package app.product.dimensions;

import android.content.Context;

import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.FloatSequenceFactory;
import app.text.wheel.items.SequenceFactory;
import app.ui.picker.RangeItem;
import app.device.type.WaterHardnessUnit;
import app.inventory.special.PaymentMethod;
import app.project.model.ProductSpecification;
import app.inventory.special.OutputType;
import app.resources.StringIds;

public final class ProductDimensions extends ProductSpecification {
    private final static DisplayValue buildDimensionParam(float current, int count) {
        // An unset dimension (0) is shown without a selection
        int selected = current == 0 ? -1 : Math.round((current - 1f) * 10f);
        float seqStart = 1f;
        float seqStep = 0.1f;
        DisplayValue param = new DisplayValue();
        // The list starts at 1.0 and steps by 0.1 for count entries, so the last entry is 1 +
        // (count - 1) / 10; with count 90 that is 9.9, and with 491 it is 50.0.
        RangeItem ri = FloatSequenceFactory.createRange(seqStart, seqStep, count, 1, true);
        ri.getSuffix().setResource(StringIds.cs_unit_m);
        param.setValues(ri);
        param.setSelectedIndex(selected);
        return param;
    }

    private final static DisplayValue buildSpacingParam(int current, int max) {
        int seqStart = 0;
        int seqStep = 1;
        DisplayValue param = new DisplayValue();
        // Holds max + 1 entries from 0 in steps of 1, so index and value coincide and the stored
        // int is used directly as the selected index; with max 50 the choices are 0 to 50.
        RangeItem ri = SequenceFactory.createRange(seqStart, seqStep, max + 1, true);
        // Each entry gets the label of WaterHardnessUnit.whDh, the same label that describeDepth
        // and describeWidth append.
        ri.getSuffix().setResource(WaterHardnessUnit.whDh.getLabelRes());
        ri.unspaced();
        param.setValues(ri);
        param.setSelectedIndex(current);
        return param;
    }

    private final static DisplayValue buildCountParam(int current, int max) {
        int seqStart = 0;
        int seqStep = 1;
        DisplayValue param = new DisplayValue();
        // Builds the same 0 to max list as buildSpacingParam but without a suffix, so the stored
        // count again doubles as the selected index.
        param.setValues(SequenceFactory.createRange(seqStart, seqStep, max + 1, true));
        param.setSelectedIndex(current);
        return param;
    }

    // Picker index 0 is 1.0, each further index adds 0.1
    private final static float toDimension(int selected) {
        return 1f + (((float) selected) / 10f);
    }

    public final DisplayValue buildHeightSettings() {
        // Height offers 90 steps, 1.0 to 9.9, while length and width below offer 491, 1.0 to 50.0.
        return buildDimensionParam(height, 90);
    }

    public final DisplayValue buildWidthParam() {
        return buildDimensionParam(boxLength, 491);
    }

    public final DisplayValue buildBoxWidthParam() {
        return buildDimensionParam(boxWidth, 491);
    }

    public final DisplayValue buildDepthParam() {
        return buildSpacingParam(depthHeight, 50);
    }

    public final DisplayValue buildBottleParam() {
        return buildCountParam(bottleCount, 100);
    }

    public final String describeDepth(Context context) {
        return Strings.formatInt(depthHeight) + " " + WaterHardnessUnit.whDh.getLabel(context);
    }

    public final String getBottleCountText() {
        // Zero is treated as unset and shown as an empty string rather than "0".
        return bottleCount == 0 ? "" : Strings.formatInt(bottleCount);
    }

    public final String getRowCountText() {
        return rowCount == 0 ? "" : Strings.formatInt(rowCount);
    }

    public final OutputType getOutputType() {
        return outputType;
    }

    public final PaymentMethod getPlacement() {
        return placement;
    }

    public final double getSpacing() {
        return spacing;
    }

    public final double getWallClearance() {
        return wallClearance;
    }

    public final String getUsableAreaText() {
        return usableArea == 0 ? "" : Strings.formatInt(usableArea);
    }

    public final boolean isNonBlocking() {
        return nonBlocking;
    }

    public final DisplayValue buildHeightRangeParam() { return buildCountParam(heightRange, 100); }

    public final DisplayValue buildRowParam() { return buildCountParam(rowCount, 100); }

    public final String getHeightRangeText() { return heightRange == 0 ? "" : Strings.formatInt(heightRange); }

    public final void setPlacement(PaymentMethod value) {
        placement = value;
    }

    public final void setOutputType(OutputType value) {
        outputType = value;
    }

    public final void setNonBlocking(boolean value) {
        nonBlocking = value;
    }

    public final void setRowCount(int value) { rowCount = value; }

    /**
     * Takes a picker index, not a measurement: index 0 stores 1.0 and index 15 stores 2.5, so no
     * index stores the unset value 0.
     */
    public final void setHeight(int value) {
        height = toDimension(value);
    }

    public final void setBoxLength(int value) {
        boxLength = toDimension(value);
    }

    public final void setBoxWidth(int value) {
        boxWidth = toDimension(value);
    }

    public final double setWallClearance(double value) {
        // Negative input is clamped, so -3.5 stores 0.0. The stored value is returned so the
        // caller sees what was kept.
        wallClearance = Math.max(value, 0.0);
        return wallClearance;
    }

    public final double setSpacing(double value) {
        spacing = Math.max(value, 0.0);
        return spacing;
    }

    public final void setDepthHeight(int value) {
        depthHeight = value;
    }

    public final void setBottleCount(int value) {
        bottleCount = value;
    }

    public final void setHeightRange(int value) { heightRange = value; }

    public final void setUsableArea(int value) {
        usableArea = value;
    }

    public final DisplayValue buildUsableParam() {
        return buildCountParam(usableArea, 100);
    }

    public final DisplayValue buildWallHeightParam() {
        return buildSpacingParam(wallHeight, 100);
    }

    public final String describeWidth(Context context) {
        // Reports wallHeight, the value behind buildWallHeightParam, followed by the same unit
        // label.
        return Strings.formatInt(wallHeight) + " " + WaterHardnessUnit.whDh.getLabel(context);
    }

    public final String describeSize(Context context) {
        // Returns blank only when all three are 0. If just one is set, the others still print as
        // zero, in the order length x width x height, followed by the cs_unit_m string.
        if (boxLength == 0 && boxWidth == 0 && height == 0) {
            return "";
        }
        return Strings.formatFloat(boxLength, 1, true) + " x " +
                Strings.formatFloat(boxWidth, 1, true) + " x " +
                Strings.formatFloat(height, 1, true) + " " +
                Strings.stringOrEmpty(context, StringIds.cs_unit_m);
    }

    public final void setWallHeight(int wallHeight) {
        this.wallHeight = wallHeight;
    }
}
