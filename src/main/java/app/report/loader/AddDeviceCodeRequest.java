/*
 * Looks up a code number on the server. The constructor builds a small XML body and stores it as
 * the "xml" parameter for the code-info URL. When the loader delivers the parsed reply,
 * onDocumentLoaded passes it to StatusCatalog and then tells the callback whether a document
 * arrived.
 */
package app.report.loader;

import android.content.Context;

import app.api.XmlLoader;
import app.download.ResultListener;
import app.download.params.RequestParams;
import app.crypto.XmlBuilder;
import app.hygiene.flush.StatusCatalog;
import app.text.Strings;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class AddDeviceCodeRequest extends XmlLoader<Object>
{	
	private final app.api.LoaderListener callback;
	
	AddDeviceCodeRequest(Context context, ResultListener<Object> listener, 
		app.api.LoaderListener callback, String deviceNumber)
	{
		super(context);
		setListener(listener);
		setUrl(SyrXmlUtils.getCodeInfoUrl(context));
		RequestParams params=new RequestParams();
		String value=buildCodeXml(context, deviceNumber);
		params.put("xml", value);
		setParams(params);
		this.callback=callback;
	}

	
	
	private static final String buildCodeXml(Context context, String value)
	{
		// the letter O is read as the digit zero in code numbers
		value=Strings.replaceNullSafe(Strings.toUpperCaseNullSafe(value), "O", "0");
		
		XmlBuilder builder=SyrXmlUtils.XmlRequestBuilder.fromContext(context);
		// The body is one "cn" element whose "v" holds the normalised number and whose "t" is
		// fixed at 1; for input "ab1o" the value sent is "AB10".
		Node node=builder.appendElement(builder.createDocument(), "cn");
		builder.setAttribute(node, "v", value);
		builder.setInt(node, "t", 1);
		Document result=builder.getDocument();
		
		value=XmlUtils.nodeToString(result, false);
		return value;
	}
	
	@Override
	protected final void onDocumentLoaded(Document document)
	{
		StatusCatalog.init(getContext(), document);
		
		app.api.LoaderListener callback=this.callback;
		// StatusCatalog.init runs first, even for a null reply, so the callback sees the catalog
		// already updated; success means only that a document arrived.
		if (this.callback!=null) callback.onResult(this, document!=null);
	}
}
