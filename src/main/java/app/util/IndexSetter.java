package app.util;

/**
 * Selects the attribute of the current element that a reader's value refers to.
 */
public interface IndexSetter
{
	void setIndex(int index);
}
