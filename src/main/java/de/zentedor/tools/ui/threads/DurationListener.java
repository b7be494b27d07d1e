package de.zentedor.tools.ui.threads;

/**
 * Told each time a timer thread's duration has run out.
 */
public interface DurationListener {

	void onDurationEnds(Thread timer);
}
