/*
 * Sends project, account or device-collection data to the set-project-data URL and waits for the
 * reply. One builder writes the user plus only those sections whose group is non-empty. The result
 * is encrypted and posted as "p", and the reply text is parsed into an InfoBoxCatalog whose
 * message is returned.
 */
package app.report.loader;

import android.content.Context;

import app.download.RequestCall;
import app.download.params.RequestParams;
import app.hygiene.flush.InfoBox;
import app.hygiene.flush.InfoBoxCatalog;
import app.report.loader.cache.entry.UserRole;
import app.text.Strings;
import app.util.AppLog;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class SyrRequests
{
	private static final String buildRequestXml(Context context, 
			UserRole settings, String newProjectGroup, String newProjectName,
			String accountGroup, String accountName, String dclGroup, 
			String dclName)
	{
		SyrXmlUtils.XmlRequestBuilder builder=SyrXmlUtils.XmlRequestBuilder.fromContext(context);
		
		Node root=builder.createDocument();
		
		builder.writeUser(root, settings);
		
		// Each section is optional: with a null or empty group the element is left out, so the
		// public methods pass null for unused sections.
		if (Strings.isNotEmpty(newProjectGroup))
		{
			Node child=builder.appendElement(root, "prs");
			child=builder.appendElement(child, "pr");
			builder.setAttribute(child, "pg", 
				newProjectGroup);
			builder.setAttribute(child, "pn", 
				truncate256(newProjectName));
		}
		
		if (Strings.isNotEmpty(accountGroup))
		{
			Node child=builder.appendElement(root, "ars");
			child=builder.appendElement(child, "a");
			builder.setAttribute(child, "ag", 
				accountGroup);
			builder.setAttribute(child, "ali", 
				truncate256(accountName));
		}
		
		if (Strings.isNotEmpty(dclGroup))
		{
			Node child=builder.appendElement(root, "col");
			child=builder.appendElement(child, "dcl");
			builder.setAttribute(child, "dclg", dclGroup);
			builder.setAttribute(child, "ali", 
				truncate256(dclName));
		}
		
		Document result=builder.getDocument();
		if (AppLog.enabled) AppLog.logDebug(SyrRequests.class, result);
		
		String temp=XmlUtils.nodeToString(result, false);
		// The serialised XML is encrypted with the shared AES cipher, so the parameter carries
		// ciphertext rather than markup.
		return SyrXmlUtils.encryptValue(context, temp);
	}
	
	private static final String truncate256(String value)
	{
		// Null stays null, a 300-character name becomes its first 256 characters, and shorter
		// names are returned unchanged.
		return value==null?null:value.length()>256?value.substring(0, 256):value;
	}
	
	public static final InfoBox buildFilterRequest(Context context, UserRole settings, 
		String accountGroup, String accountName)
	{
		// Despite the name, this also sends the request; only the account section is filled.
		return sendRequest(context, settings, null, null, 
				accountGroup, accountName, null, null);
	}
	
	public static final InfoBox sendFilterRequest(Context context, UserRole settings, 
		String dclGroup, String dclName)
	{
		return sendRequest(context, settings, null, null, 
				null, null, dclGroup, dclName);
	}
	
	public static final InfoBox sendProjectRequest(Context context, UserRole settings, 
		String newProjectGroup, String newProjectName)
	{
		return sendRequest(context, settings, newProjectGroup, newProjectName, 
				null, null, null, null);
	}
	
	private static final InfoBox sendRequest(Context context, UserRole settings,
		String newProjectGroup, String newProjectName,
		String accountGroup, String accountName, String dclGroup, String dclName)
	{
		RequestCall request=new RequestCall(context);
		RequestParams params=new RequestParams();
		
		String temp=buildRequestXml(context, settings, newProjectGroup, newProjectName,
				accountGroup, accountName, dclGroup, dclName);
		params.put("p", temp);
		request.setUrl(SyrXmlUtils.getSetProjectDataUrl(context));
		request.setParams(params);
		
		// execute() hands back the reply text, so the call waits for the server before parsing.
		String data=request.execute();
		InfoBoxCatalog dataFetcher=new InfoBoxCatalog(context, XmlUtils.parseString(data), true);
		return dataFetcher.getMessage();
	}
}
