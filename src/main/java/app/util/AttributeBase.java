package app.util;

/**
 * Value of the attribute a reader is on. The reader resets it after each event.
 */
public abstract class AttributeBase
{
	protected abstract void reset();
}
