/*
 * Fetches filling-volume statistics: the body comes from StatisticsLoader.buildRequestXml for
 * system type stHva and is posted as "xml", and the reply is wrapped in an ImageSettings kept for
 * getResponse.
 */
package app.report.loader;

import android.content.Context;
import android.graphics.Point;

import app.device.type.SystemType;
import app.api.XmlLoader;
import app.download.ResultListener;
import app.download.params.RequestParams;
import app.hygiene.flush.ImageSettings;

import org.w3c.dom.Document;

public final class FillingVolumeRequest extends XmlLoader<Object>
{	
	private ImageSettings response;
	private final app.api.LoaderListener callback;
	
	FillingVolumeRequest(Context context, String deviceGroupName,
		String projectGroupName, Point dimensions, ResultListener<Object> listener, 
		app.api.LoaderListener callback)
	{
		super(context);
		setListener(listener);
		setUrl(SyrXmlUtils.getFillingVolumeUrl(context));
		RequestParams params=new RequestParams();
		String value=StatisticsLoader.buildRequestXml(context, 
			SystemType.stHva, deviceGroupName, projectGroupName, dimensions);
		params.put("xml", value);
		setParams(params);
		this.callback=callback;
	}

	
	private final synchronized void setResponse(ImageSettings response)
	{
		this.response=response;
	}
	
	@Override
	protected final void onDocumentLoaded(Document document)
	{
		// The wrapper is built even for a null document, so any reply leaves a response in place.
		setResponse(new ImageSettings(document));
		
		app.api.LoaderListener callback=this.callback;
		if (callback!=null) callback.onResult(this, document!=null);
	}
	
	
	public final ImageSettings getResponse()
	{
		// Before any reply, an ImageSettings built from null is created and kept, so callers never
		// get null.
		if (response==null) response=new ImageSettings(null);
		return response;
	}
}
