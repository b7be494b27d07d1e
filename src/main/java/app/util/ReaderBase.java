package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Walks an XML document with a pull parser and hands each event to the handler on top of a stack,
 * together with the depth of the element that handler reads (the root handler reads the root
 * element, depth 1). For a handler at depth d:
 * <ul>
 * <li>an attribute of its element is isAttributeAt(d),</li>
 * <li>the start of a child element is isElementAt(d),</li>
 * <li>the text of a child element is isTextAt(d);</li>
 * </ul>
 * events deeper down come with a greater depth until a handler takes an element with
 * parseElement(). That handler then gets the element's events until its end tag.
 *
 * @param <R> the reader itself
 * @param <P> the parser
 * @param <S> the value of the current attribute
 */
public abstract class ReaderBase<R extends ReaderBase<R, P, S>, P extends XmlPullParser, S extends AttributeBase & IndexSetter>
{
	private static final int EVENT_NONE = 0;
	private static final int EVENT_ELEMENT = 1;
	private static final int EVENT_ATTRIBUTE = 2;
	private static final int EVENT_TEXT = 3;

	private static final class Frame<R>
	{
		final CallbackBase<R> handler;
		final int depth;

		Frame(CallbackBase<R> handler, int depth)
		{
			this.handler = handler;
			this.depth = depth;
		}
	}

	private final P parser;
	private final int id;
	private final S state;
	private final StateBase<ParserHolder<P>> text;

	// names of the open elements, the root first
	private final List<String> names = new ArrayList<>();
	private final List<Frame<R>> frames = new ArrayList<>();

	private int event = EVENT_NONE;
	private int level = 0;
	private String attributeName = null;
	private Exception failure = null;

	protected ReaderBase(P parser, int id, S state)
	{
		super();
		this.parser = parser;
		this.id = id;
		this.state = state;
		this.text = new StateBase<>(new ParserHolder<>(parser));
	}

	@SuppressWarnings("unchecked")
	private R self()
	{
		return (R)this;
	}

	/**
	 * Reads the whole document, the root element with the given handler.
	 *
	 * @return false when the document could not be read or a handler called {@link #fail}
	 */
	final boolean read(CallbackBase<R> handler)
	{
		frames.add(new Frame<>(handler, 1));
		try
		{
			int type = parser.getEventType();
			while((type != XmlPullParser.END_DOCUMENT) && (failure == null))
			{
				if(type == XmlPullParser.START_TAG)
				{
					onStartTag();
				}
				else if(type == XmlPullParser.END_TAG)
				{
					onEndTag();
				}
				else if((type == XmlPullParser.TEXT) && !parser.isWhitespace())
				{
					dispatch(EVENT_TEXT, parser.getDepth() - 1);
				}
				type = parser.next();
			}
		}
		catch(XmlPullParserException | IOException e)
		{
			fail(e);
		}

		if((failure != null) && AppLog.enabled)
		{
			AppLog.logWarn(this, "reader " + id + " failed: " + failure);
		}
		return failure == null;
	}

	private void onStartTag()
	{
		final int depth = parser.getDepth();
		names.add(parser.getName());
		dispatch(EVENT_ELEMENT, depth - 1);

		final int count = parser.getAttributeCount();
		for(int i = 0; (i < count) && (failure == null); i++)
		{
			attributeName = parser.getAttributeName(i);
			state.setIndex(i);
			dispatch(EVENT_ATTRIBUTE, depth);
		}
		attributeName = null;
	}

	private void onEndTag()
	{
		final int depth = parser.getDepth();
		// the handlers that read this element are done
		while(!frames.isEmpty() && (frames.get(frames.size() - 1).depth == depth))
		{
			final Frame<R> frame = frames.remove(frames.size() - 1);
			if(frame.handler instanceof NodeBase)
			{
				((NodeBase)frame.handler).finish();
			}
		}
		names.remove(names.size() - 1);
	}

	private void dispatch(int type, int eventLevel)
	{
		if(!frames.isEmpty())
		{
			event = type;
			level = eventLevel;
			final Frame<R> top = frames.get(frames.size() - 1);
			top.handler.parse(self(), top.depth);
			event = EVENT_NONE;
			state.reset();
		}
	}

	/**
	 * Stops reading; the reader then returns false.
	 */
	public final void fail(Exception e)
	{
		if(failure == null)
		{
			failure = e;
		}
	}

	public final boolean isAttributeAt(int depth)
	{
		return (event == EVENT_ATTRIBUTE) && (level == depth);
	}

	public final boolean isElementAt(int depth)
	{
		return (event == EVENT_ELEMENT) && (level == depth);
	}

	public final boolean isTextAt(int depth)
	{
		return (event == EVENT_TEXT) && (level == depth);
	}

	public final boolean isAttributeNamed(String name)
	{
		return name.equals(attributeName);
	}

	/**
	 * @return true when the current element (the one started, holding the attribute or holding
	 * the text) has this name
	 */
	public final boolean isElementNamed(String name)
	{
		return name.equals(getTagName());
	}

	/**
	 * @return true when the element holding the current one has this name
	 */
	public final boolean parentIs(String name)
	{
		return ancestorIs(name, 0);
	}

	/**
	 * @param index 0 for the parent of the current element, 1 for its grandparent ...
	 */
	public final boolean ancestorIs(String name, int index)
	{
		final int position = names.size() - 2 - index;
		return (position >= 0) && name.equals(names.get(position));
	}

	/**
	 * @return the name of the current element, null before the root
	 */
	public final String getTagName()
	{
		return names.isEmpty() ? null : names.get(names.size() - 1);
	}

	/**
	 * @return the name of the current attribute, null outside an attribute
	 */
	public final String getAttributeName()
	{
		return attributeName;
	}

	/**
	 * @return the value of the current attribute
	 */
	public final S getAttributeValue()
	{
		return state;
	}

	/**
	 * @return the current text
	 */
	public final StateBase<ParserHolder<P>> getText()
	{
		return text;
	}

	/**
	 * Hands the events of the current element, up to its end tag, to the handler.
	 */
	public final void parseElement(CallbackBase<R> handler)
	{
		frames.add(new Frame<>(handler, names.size()));
	}

	/**
	 * Reads each child of the current element named itemTag with a new item of the listener,
	 * added to the list before it is read.
	 */
	public final <E extends CallbackBase<R>> void readList(final List<? super E> list, final String itemTag, final ListenerBase<R, E> listener)
	{
		parseElement(new CallbackBase<R>()
		{
			@Override
			public boolean parse(R reader, int depth)
			{
				if(reader.isElementAt(depth) && reader.isElementNamed(itemTag))
				{
					final E item = listener.createItem();
					list.add(item);
					reader.parseElement(item);
					return true;
				}
				return false;
			}
		});
	}
}
