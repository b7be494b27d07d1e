package app.util;

/**
 * A handler that holds the values it has read.
 */
public interface HandlerBase
{
	/**
	 * Drops the values read so far.
	 */
	void clear();
}
