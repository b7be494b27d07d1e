package de.zentedor.tools.ui.common;

/**
 * An adapter whose first and last rows are headers and footers.
 */
public interface HeaderFooterItem {

    int getHeaderCount();

    int getFooterCount();
}
