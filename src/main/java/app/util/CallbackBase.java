package app.util;

/**
 * Reads the events of one element. depth is the depth of that element (the document's root has
 * depth 1): its attributes come as isAttributeAt(depth), its child elements as
 * isElementAt(depth) and the texts of its children as isTextAt(depth).
 *
 * @param <R> the reader
 */
public interface CallbackBase<R>
{
	/**
	 * @return true when the event was taken
	 */
	boolean parse(R reader, int depth);
}
