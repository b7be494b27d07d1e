package app.util;

/**
 * Reads the events of the document's root element, with an argument handed through the reader.
 *
 * @param <R> the reader
 * @param <E> the argument
 */
public interface SourceBase<R, E>
{
	/**
	 * @return true when the event was taken
	 * @see CallbackBase#parse(Object, int)
	 */
	boolean readApiElement(R reader, int depth, E arg);
}
