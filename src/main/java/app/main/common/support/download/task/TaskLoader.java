package app.main.common.support.download.task;

import app.connect.common.io.request.post.xml.XmlPost;
import app.download.RequestCall;
import app.download.params.RequestParams;
import app.main.common.support.download.parse.parser.ParserMap;
import app.text.Strings;
import app.text.callback.Callback;
import app.util.AppConfig;
import app.util.XmlPullReader;
import app.util.thread.ResultCallback;
import app.util.thread.ResultProvider;

import java.util.Map;

/**
 * A thread that posts the documents of its ParserMap to its url and reads the XML reply into its
 * value. The listener is told at the end unless the thread was interrupted; the result is the
 * value, or null when the request or the reading failed.
 */
public final class TaskLoader<Value extends XmlPullReader.PullReaderCallback> extends Thread implements ResultCallback<Callback<Object>>, ResultProvider<Value>
{
	private final AppConfig config;
	private final Value value;
	private final RequestCall call;
	private ParserMap parsers = new ParserMap();
	private Callback<Object> listener = null;
	private volatile Value result = null;

	public TaskLoader(AppConfig config, Value value)
	{
		super();
		this.config = config;
		this.value = value;
		this.call = new RequestCall(config.getContext());
	}

	public final void setUrl(String url)
	{
		call.setUrl(url);
	}

	public final void setParsers(ParserMap parsers)
	{
		this.parsers = parsers;
	}

	@Override
	public final void setListener(Callback<Object> listener)
	{
		this.listener = listener;
	}

	@Override
	public final Value getResult()
	{
		return result;
	}

	@Override
	public final void interrupt()
	{
		call.interrupt();
		super.interrupt();
	}

	@Override
	public final void run()
	{
		final RequestParams params = new RequestParams();
		for (Map.Entry<String, XmlPost.DocumentPost> entry : parsers.entrySet())
		{
			params.put(entry.getKey(), entry.getValue().toXml(config.getContext()));
		}
		call.setParams(params);
		final String reply = call.execute();
		if (reply != null && new XmlPullReader.PullReaderBuilder().setStream(Strings.toUtf8Stream(reply)).parse(value))
		{
			result = value;
		}
		final Callback<Object> l = listener;
		if (!isInterrupted() && l != null)
		{
			l.onResult(this);
		}
	}
}
