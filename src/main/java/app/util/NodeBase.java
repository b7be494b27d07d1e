package app.util;

/**
 * A handler that is told when the element it reads has ended.
 */
public interface NodeBase
{
	void finish();
}
