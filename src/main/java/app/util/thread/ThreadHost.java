package app.util.thread;

/**
 * Owns a BaseThread and is told when that thread is interrupted.
 */
public interface ThreadHost {

	void onThreadInterrupted(Thread thread);
}
