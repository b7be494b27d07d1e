package app.util.thread;

/**
 * Told when a timer thread stops.
 */
public interface StopListener {

	void onStop(Thread thread);
}
