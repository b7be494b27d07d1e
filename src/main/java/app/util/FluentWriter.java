package app.util;

import java.io.Writer;

/**
 * Writer whose append methods return the writer itself, so calls can be chained.
 */
public abstract class FluentWriter extends Writer
{
	protected FluentWriter(Object lock)
	{
		super(lock);
	}

	public abstract FluentWriter appendInt(int i);

	public abstract FluentWriter appendChar(char c);

	public abstract FluentWriter appendCharSequence(CharSequence c);

	public abstract FluentWriter appendCharSequenceRange(CharSequence csq, int start, int end);
}
