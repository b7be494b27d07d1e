package app.common.listeners;

/**
 * Told when a source (a view, a page) has a result.
 */
public interface ResultListener<S, R> {

	void onResult(S source, R result);
}
