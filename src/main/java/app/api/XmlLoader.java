package app.api;

import android.content.Context;

import app.download.BaseDownloadTask;
import app.util.XmlUtils;

import java.io.IOException;

import org.w3c.dom.Document;

/**
 * A request to a web service whose reply is an XML document, handed to onDocumentLoaded on the
 * task's thread.
 */
public abstract class XmlLoader<E> extends BaseDownloadTask<E>
{
	protected XmlLoader(Context context)
	{
		super(context, true);
	}

	/**
	 * @param document null when the request failed or the reply is no XML
	 */
	protected abstract void onDocumentLoaded(Document document);

	@Override
	protected final boolean accepts(String fileName)
	{
		return true;
	}

	@Override
	public final void run()
	{
		final String reply = download();
		Document document = null;
		if (reply != null)
		{
			document = XmlUtils.parseString(reply);
			if (document == null) reportError(new IOException("No XML"), reply);
		}
		finish();
		// An interrupted request tells no one.
		if (!isInterrupted()) onDocumentLoaded(document);
	}
}
