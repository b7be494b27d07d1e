package app.api;

/**
 * Told when a request, loader or task has ended: the sender and whether it succeeded.
 */
public interface LoaderListener {

	void onResult(Object sender, boolean success);
}
