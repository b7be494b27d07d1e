package app.util;

/**
 * Creates the handler for each item of a list.
 *
 * @see ReaderBase#readList(java.util.List, String, ListenerBase)
 */
public interface ListenerBase<R, E extends CallbackBase<R>>
{
	E createItem();
}
