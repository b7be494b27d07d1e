package app.core.tools.text.callback;

/**
 * Told when a page action is asked for: the page to open (A) and its title (B).
 */
public interface PageActionCallback<A, B> {

	void onAction(A page, B title);
}
