package de.zentedor.tools.ui.alignments;

/**
 * Takes one value, e.g. a config action takes its ActionContext.
 */
public interface Acceptor<T> {

    void accept(T value);
}
