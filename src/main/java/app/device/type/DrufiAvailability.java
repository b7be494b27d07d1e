/*
 * Maps Drufi fitting states to int codes equal to their ordinals, so declaration order fixes each
 * stored code: daUnknown is 0 and daWithFilterTemporary is 3.
 */
package app.device.type;

import app.text.EnumSets;

// Drufi fitting of a device; a null value counts as daUnknown.
public enum DrufiAvailability {
    daUnknown, daWithoutDrufi, daWithDrufi, daWithFilterTemporary;

    /**
     * A null argument returns 0, daUnknown's code.
     */
    public static final int codeOf(DrufiAvailability drufiAvailability) {
        if (drufiAvailability == null) {
            drufiAvailability = daUnknown;
        }
        return drufiAvailability.code();
    }

    public static final DrufiAvailability fromCode(int code) {
        return EnumSets.fromOrdinal(values(), code);
    }

    public static final DrufiAvailability orDefault(DrufiAvailability drufiAvailability) {
        return EnumSets.orFirst(values(), drufiAvailability);
    }

    public final int code() {
        return ordinal();
    }
}
