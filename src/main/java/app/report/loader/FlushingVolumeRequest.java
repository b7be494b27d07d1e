/*
 * Fetches flushing-volume consumption for one device collection over a two-month range in UTC. The
 * XML body names the user group, the collection and an "sh" element with start and end dates,
 * language, region and size. The reply is kept as a MeasureSet.
 */
package app.report.loader;

import android.content.Context;

import app.api.XmlLoader;
import app.download.ResultListener;
import app.download.params.RequestParams;
import app.hygiene.flush.MeasureSet;
import app.util.AppLog;
import com.app.core.util.Language;
import com.app.core.util.Country;
import app.util.XmlUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class FlushingVolumeRequest extends XmlLoader<Object>
{	
	private MeasureSet response;
	private final app.api.LoaderListener callback;
	
	FlushingVolumeRequest(Context context, String projectGroupName,
		String deviceGroupName, ResultListener<Object> listener, 
		app.api.LoaderListener callback)
	{
		super(context);
		setListener(listener);
		setUrl(SyrXmlUtils.getFlushingVolumeUrl(context));
		RequestParams params=new RequestParams();
		String value=buildXml(context, projectGroupName, deviceGroupName);
		params.put("xml", value);
		setParams(params);
		this.callback=callback;
	}

		
	private static final String buildXml(Context context, String projectGroupName,
		String deviceGroupName)
	{

		SyrXmlUtils.XmlRequestBuilder builder=SyrXmlUtils.XmlRequestBuilder.fromContext(context);
		Node root=builder.createDocument();
		
		builder.writeUserGroup(root, projectGroupName);
		
		Node child=builder.appendElement(root, "col");
		child=builder.appendElement(child, "dcl");
		builder.setAttribute(child, "dclg", deviceGroupName);
		
		child=builder.appendElement(child, "sh");
		
		Calendar calendar=new GregorianCalendar(Locale.ENGLISH);
		calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// Moving to day 1 before adding a month keeps the step exact; from any day in month M this
		// gives the 1st of M+1, where starting from the 31st could clamp to a shorter month's end.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, 1);
		
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		// One day back from the 1st of M+1 is the last day of M at 23:59:59.999, the inclusive
		// end.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		
		Date endDate=calendar.getTime();
		
		
		// Continuing from the end date: the 1st of M, then back a month, so the start is the 1st
		// of M−1 at midnight and the range covers the previous and current months.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, -1);
		
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		Date startDate=calendar.getTime();
		
		builder.setDate(child, "sdt", startDate);
		builder.setDate(child, "edt", endDate);
		
		builder.setAttribute(child, "lg", 
			Language.current().toString());
		builder.setAttribute(child, "rg", 
			Country.current().toString());
		
		// Width and height are fixed at 1, and "v" is written empty because the last argument
		// allows an empty value.
		builder.setInt(child, "wdt", 1);
		builder.setInt(child, "hgt", 1);
		builder.setAttribute(child, "v", "", true);

		Document result=builder.getDocument();
		if (AppLog.enabled) AppLog.logDebug(FlushingVolumeRequest.class, result);
		
		String value=XmlUtils.nodeToString(result, false);
		return value;
	
	}
	
	private final synchronized void setResponse(MeasureSet response)
	{
		this.response=response;
	}
	
	@Override
	protected final void onDocumentLoaded(Document document)
	{
		setResponse(new MeasureSet(document));
		
		app.api.LoaderListener callback=this.callback;
		if (callback!=null) callback.onResult(this, document!=null);
	}
	
	
	public final MeasureSet getResponse()
	{
		// Lazily substitutes a MeasureSet built from null before any reply, so the result is never
		// null.
		if (response==null) response=new MeasureSet(null);
		return response;
	}
}
