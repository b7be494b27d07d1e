/*
 * Adds a device: the query from TrackingParams is encrypted and posted as "p" to the add-device
 * URL. The reply goes to DeviceManager.init with the editor role, then the callback hears whether
 * a document arrived.
 */
package app.report.loader;

import android.content.Context;

import app.api.XmlLoader;
import app.api.LoaderListener;
import app.download.ResultListener;
import app.download.params.RequestParams;
import app.hygiene.flush.DeviceManager;
import app.qr.pages.TrackingParams;
import app.report.loader.cache.entry.UserRole;

import org.w3c.dom.Document;

public final class DeviceCollectionRequest extends XmlLoader<Object>
{
	/**
	 * Holds the editor's UserRole, not the TrackingParams passed under the same name.
	 */
	private final UserRole request;
	private final LoaderListener callback;
	
	DeviceCollectionRequest(Context context, ResultListener<Object> listener, 
		LoaderListener callback, TrackingParams request, UserRole editor)
	{
		super(context);
		this.request=editor;
		setListener(listener);
		setUrl(SyrXmlUtils.getAddDeviceUrl(context));
		RequestParams params=new RequestParams();
		String value=buildDeviceXml(context, request);
		params.put("p", value);
		setParams(params);
		this.callback=callback;
	}
	
	
	
	
	private static final String buildDeviceXml(Context context, TrackingParams 
		request)
	{
		// buildQuery yields plain text, which is encrypted with the shared AES cipher before
		// sending.
		String value=request.buildQuery(context);
		value=SyrXmlUtils.encryptValue(context, value);
		return value;
	}
	

	
	
	@Override
	protected final void onDocumentLoaded(Document document)
	{
		DeviceManager.init(getContext(), document, request);
		app.api.LoaderListener callback=this.callback;
		if (callback!=null) callback.onResult(this, document!=null);
	}
}
