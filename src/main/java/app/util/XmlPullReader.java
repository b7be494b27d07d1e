/*
 * Wraps an XmlPullParser in the shared reader base so it can be driven through the pull-reader
 * handler, listener, source and value interfaces. The builder supplies the parser, using its
 * stored parser if one is set or else a new pull parser over the stream given to setStream. Each
 * reader gets a PullReaderState whose ParserHolder wraps that same parser, and setIndex on the
 * state is passed straight to the holder.
 */
package app.util;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * XML reader using a pull-parser
 */
public final class XmlPullReader extends ReaderBase<XmlPullReader, XmlPullParser, XmlPullReader.PullReaderState>
{

	private XmlPullReader(XmlPullParser parser, int id)
	{
		// The state gets the same parser instance as the reader, so index changes made through the
		// state apply to the parser this reader uses.
		super(parser, id, new PullReaderState(parser));
	}

	public interface PullReaderNode extends PullReaderHandler, NodeBase
	{

	}

	public interface PullReaderHandler extends PullReaderCallback, HandlerBase
	{

	}

	public interface PullReaderValue<E> extends PullReaderSource<E>, ValueBase<E>
	{

	}

	public interface PullReaderSource<E> extends SourceBase<XmlPullReader, E>
	{

	}

	public interface PullReaderListener<E extends PullReaderCallback> extends ListenerBase<XmlPullReader, E>
	{

	}

	public interface PullReaderCallback extends CallbackBase<XmlPullReader>
	{

	}


	public static final class PullReaderBuilder extends
		BuilderBase<PullReaderBuilder, XmlPullParser, XmlPullReader>
	{
		private XmlPullParser parser = null;
		private InputStream stream = null;

		public PullReaderBuilder()
		{
			super();
		}

		public final PullReaderBuilder setStream(InputStream streamValue)
		{
			stream = streamValue;
			return this;
		}

		@Override
		protected final XmlPullReader createReader(XmlPullParser value, int id)
		{
			return new XmlPullReader(value, id);
		}

		@Override
		protected final void reset()
		{
			parser = null;
			// The stream is closed but the field still refers to it, so setStream must supply a
			// new stream before this builder can produce another working parser.
			IoUtils.closeQuietly(stream);
		}

		@Override
		protected final XmlPullParser getParser()
		{
			// When no parser is stored, XmlUtils.newPullParser builds one; it returns null if the
			// stream is null or setInput throws.
			if(parser != null)
			{
				return parser;
			}
			else
			{
				// on null, creates a new parser
				return XmlUtils.newPullParser(stream);
			}
		}
	}

	public static final class PullReaderState extends
		StateBase<ParserHolder<XmlPullParser>> implements IndexSetter
	{
		PullReaderState(XmlPullParser parser)
		{
			super(new ParserHolder<>(parser));
		}

		@Override
		public final void setIndex(int index)
		{
			// Passes the index to the holder, not to a field on this state.
			getHolder().setIndex(index);
		}
	}
}
