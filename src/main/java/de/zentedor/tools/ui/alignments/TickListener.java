package de.zentedor.tools.ui.alignments;

/**
 * Told on every tick of an interval thread.
 */
public interface TickListener {

    void onTick(Thread thread);
}
