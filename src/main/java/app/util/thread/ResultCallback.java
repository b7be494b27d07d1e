package app.util.thread;

/**
 * A task that reports its end to one listener.
 */
public interface ResultCallback<L> {

	void setListener(L listener);
}
