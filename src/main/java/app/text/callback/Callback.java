package app.text.callback;

/**
 * Receives the result of a task; many callers pass the task itself as result.
 */
public interface Callback<T> {

	void onResult(T result);
}
