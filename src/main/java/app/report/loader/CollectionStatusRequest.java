/*
 * Reads or writes the status of a device collection. With hygiene settings loaded, their document
 * is posted to the "set" URL; otherwise a query naming the collection is posted to the "get" URL.
 * A normal request also queues a request for the master device in a static list shared by every
 * instance. Each reply goes to HygieneSettings.loadInstance before the next queued request starts,
 * and the callback fires only once the queue is empty.
 */
package app.report.loader;

import android.content.Context;

import app.device.type.DeviceType;
import app.device.type.DeviceVariant;
import app.api.XmlLoader;
import app.download.RequestCall;
import app.api.LoaderListener;
import app.download.ResultListener;
import app.download.params.RequestParams;
import app.hygiene.flush.DeviceEntry;
import app.hygiene.flush.DeviceManager;
import app.hygiene.flush.HygieneSettings;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.entry.UserRole;
import app.util.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

final class CollectionStatusRequest extends XmlLoader<Object>
{
	private final UserRole settings;
	private final ContactEntry source;
	private final DeviceType mode;
	private final LoaderListener callback;
	/**
	 * Static, so building a new normal request replaces any earlier queue; only dtNormal
	 * construction resets it.
	 */
	private static List<CollectionStatusRequest> pendingRequests;
	
	CollectionStatusRequest(Context context, ResultListener<Object> listener, 
		LoaderListener callback, DeviceEntry data)
	{
		this(context, listener, callback, DeviceType.dtNormal, data);
	}
	
	private CollectionStatusRequest(Context context, ResultListener<Object> listener, 
		LoaderListener callback, DeviceType mode, DeviceEntry data)
	{
		super(context);
		this.source=data.getDescriptor();
		this.settings=data.getParentDescriptor();
		
		setListener(listener);
		setUrl(resolveUrl(context, data));
		RequestParams params=new RequestParams();
		String xml=buildStatusXml(context, data);
		params.put("xml", xml);
		setParams(params);
		
		// The nested master request is built with dtMaster, so it skips this block and leaves the
		// list alone while being created.
		if (mode==DeviceType.dtNormal)
		{
			pendingRequests=new ArrayList<CollectionStatusRequest>();
			DeviceEntry master=DeviceManager.getInstance(context).findByType(DeviceVariant.dkvMaster);
			if (master!=null) pendingRequests.add(new CollectionStatusRequest(context, listener, callback, 
				DeviceType.dtMaster, master));
		}
		this.mode=mode;
		this.callback=callback;
	}
	
	private static final String resolveUrl(Context context, DeviceEntry data)
	{
		boolean hasCustomData=HygieneSettings.getInstance(context).isLoaded();
		DeviceVariant dkvType=data.getKind();
		String url;
		// Loaded settings mean there is data to upload, so the "set" URL is chosen; for a Limex
		// collector both URLs point at the Limex service.
		if (hasCustomData)
		{
			url=SyrXmlUtils.setCollectionStatusUrl(context, dkvType);
		}
		else
		{
			url=SyrXmlUtils.getCollectionStatusUrl(context, dkvType);
		}
		return url;
	}
	
	private static final String buildStatusXml(final Context context, final DeviceEntry data)
	{
		Document document;
		boolean hasCustomData=HygieneSettings.getInstance(context).isLoaded();
		if (hasCustomData)
		{
			document=HygieneSettings.getInstance(context).toDocument(context);
			
			final HygieneSettings master=HygieneSettings.getInstance(context).getMaster();
			if (master!=null&&master.isLoaded())
			{
				// the master's settings are sent separately in the background
				Thread updater=new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						RequestCall request=new RequestCall(context);
						// The URL is picked from the kind of the passed entry, and the text
						// returned by execute() is not read.
						String url=SyrXmlUtils.setCollectionStatusUrl(context, data.getKind());
						request.setUrl(url);
						RequestParams params=new RequestParams();
						String xml=XmlUtils.nodeToString(master.toDocument(context), false);
						params.put("xml", xml);
						request.setParams(params);
						request.execute();
					}
				});
				// The thread is started without waiting; the main document below is serialised and
				// returned at once.
				updater.start();
			}
		}
		else
		{
			SyrXmlUtils.XmlRequestBuilder builder=SyrXmlUtils.XmlRequestBuilder.fromContext(context);
			Node root=builder.createDocument();
			
			UserRole settings=data.getParentDescriptor();
			// Without loaded settings the body names the user, then "col" / "dcl" with the entry's
			// name in "dclg".
			builder.writeUser(root, settings);
			
			Node node=builder.appendElement(root, "col");
			node=builder.appendElement(node, "dcl");
			builder.setAttribute(node, "dclg", data.getName());
			document=builder.getDocument();
		}
		
		
		String temp=XmlUtils.nodeToString(document, false);
		return temp;
	}
	
	@Override
	protected final void onDocumentLoaded(Document document)
	{
		HygieneSettings.loadInstance(getContext(), document, mode, source, settings);
		if (pendingRequests!=null&&pendingRequests.size()>0)
		{
			// A non-normal request with a null reply restarts itself while work is queued;
			// otherwise the first queued request is removed and started.
			if (mode!=DeviceType.dtNormal&&document==null)
				start();//restart if MASTER not loaded
			else
			{
				CollectionStatusRequest worker=pendingRequests.get(0);
				pendingRequests.remove(0);
				worker.start();
			}
		}
		else
		{
			// Reached when nothing is queued, e.g. after the master request, so the callback
			// reports the last request's result.
			if (callback!=null) callback.onResult(this, document!=null);
		}
	}
}
