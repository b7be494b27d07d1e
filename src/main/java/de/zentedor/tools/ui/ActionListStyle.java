package de.zentedor.tools.ui;

/**
 * Look of a CsActionList (attribute csStyleType): the backgrounds and text colour of its buttons.
 */
public enum ActionListStyle {
    style1,
    style2;

    /**
     * By ordinal; an unknown index gives style1.
     */
    public static final ActionListStyle fromIndex(int index) {
        final ActionListStyle[] styles = values();
        return ((index >= 0) && (index < styles.length)) ? styles[index] : style1;
    }
}
