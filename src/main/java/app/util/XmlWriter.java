package app.util;

import java.io.IOException;
import java.io.Writer;

/**
 * Writer base class that forwards its output to another {@link Writer}
 */
public abstract class XmlWriter extends FluentWriter
{

	/**
	 * the writer the output is forwarded to
	 */
	protected Writer writer;
	// Below 1 the wrapped writer is closed on close(), below 2 it is flushed on flush()
	private final int closeMode;

	protected XmlWriter(Writer writer, int autoCloseMode)
	{
		this(writer, writer, autoCloseMode);
	}

	protected XmlWriter(Object owner, Writer writer, int autoCloseMode)
	{
		super(owner);
		this.writer = writer;
		this.closeMode = autoCloseMode;
	}

	protected final int writeChars(char[] chars, int start, int end) throws IOException
	{
		int count = end - start;
		if(count > 0)
		{
			writer.write(chars, start, count);
		}
		end++;
		return end;
	}

	protected void onClose()
	{

	}

	@Override
	public final void close() throws IOException
	{
		flush();
		onClose();
		if(closeMode < 1)
		{
			writer.close();
		}
	}

	@Override
	public void flush() throws IOException
	{
		if(closeMode < 2)
		{
			writer.flush();
		}
	}
}
