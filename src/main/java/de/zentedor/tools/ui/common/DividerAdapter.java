package de.zentedor.tools.ui.common;

/**
 * An adapter that wants to know the list that shows it with dividers; null when it is replaced.
 */
public interface DividerAdapter {

    void setHost(LinearHost host);
}
