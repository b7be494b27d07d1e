package app.util;

import org.xmlpull.v1.XmlPullParser;

/**
 * Sets up a parser and reads it with a handler.
 *
 * @param <B> the builder itself
 * @param <P> the parser
 * @param <R> the reader
 */
public abstract class BuilderBase<B extends BuilderBase<B, P, R>, P extends XmlPullParser, R extends ReaderBase<R, P, ?>>
{
	private int readerCount = 0;

	protected BuilderBase()
	{
		super();
	}

	protected abstract R createReader(P value, int id);

	/**
	 * Drops the input after a parse.
	 */
	protected abstract void reset();

	/**
	 * @return the parser to read, null when there is no input
	 */
	protected abstract P getParser();

	/**
	 * Reads the input with the handler reading the root element.
	 *
	 * @return false when there was no input or it could not be read
	 */
	public final boolean parse(CallbackBase<R> handler)
	{
		final P parser = getParser();
		boolean result = false;
		if(parser != null)
		{
			readerCount++;
			result = createReader(parser, readerCount).read(handler);
		}
		reset();
		return result;
	}

	/**
	 * Reads the input with the source reading the root element, then tells the source that the
	 * document is finished.
	 */
	public final <E, V extends SourceBase<R, E> & ValueBase<E>> boolean parse(final V source, final E arg)
	{
		final boolean result = parse(new CallbackBase<R>()
		{
			@Override
			public boolean parse(R reader, int depth)
			{
				return source.readApiElement(reader, depth, arg);
			}
		});
		source.onFinished(arg);
		return result;
	}
}
