package de.zentedor.tools.ui.common;

/**
 * A linear list that draws dividers between the rows of its DividerAdapter.
 */
public interface LinearHost {
}
