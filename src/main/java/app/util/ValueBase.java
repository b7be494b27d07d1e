package app.util;

/**
 * A source that is told when the reader has read the whole document.
 *
 * @param <E> the argument handed through the reader
 */
public interface ValueBase<E>
{
	void onFinished(E arg);
}
