/*
 * Loads the device collections of one project. The body names the user and a "prs" / "pr" element
 * whose "pg" is the given key, and it is posted as "xml" to the project-device-collections URL.
 * The reply goes to DeviceManager.init with the editor role before the callback learns whether a
 * document arrived.
 */
package app.report.loader;

import android.content.Context;

import app.api.XmlLoader;
import app.api.LoaderListener;
import app.download.ResultListener;
import app.download.params.RequestParams;
import app.hygiene.flush.DeviceManager;
import app.report.loader.cache.entry.UserRole;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class ProjectDataRequest extends XmlLoader<Object>
{
	private final UserRole request;
	private final LoaderListener callback;
	
	ProjectDataRequest(Context context,	String key, UserRole editor, 
		ResultListener<Object> listener, LoaderListener callback)
	{
		super(context);
		request=editor;
		setListener(listener);
		setUrl(SyrXmlUtils.getProjectDeviceCollectionsUrl(context));
		RequestParams params=new RequestParams();
		
		String value=buildXml(context, key, editor);
		params.put("xml", value);
		setParams(params);
		this.callback=callback;
	}

		
	private static final String buildXml(Context context, String key, UserRole 
		settings)
	{
		SyrXmlUtils.XmlRequestBuilder builder=SyrXmlUtils.XmlRequestBuilder.fromContext(context);
		Node root=builder.createDocument();
		builder.writeUser(root, settings);
		Node node=builder.appendElement(root, "prs");
		node=builder.appendElement(node, "pr");
		// As in appendNameValue, the fourth argument allows an empty value, so an empty key is
		// still written.
		builder.setAttribute(node, "pg", key, true);
		String value=XmlUtils.nodeToString(builder.getDocument(), false);
		return value;
	}
	
	@Override
	protected final void onDocumentLoaded(Document document)
	{
		DeviceManager.init(getContext(), document, request);
		LoaderListener callback=this.callback;
		if (callback!=null) callback.onResult(this, document!=null);
	}
}
