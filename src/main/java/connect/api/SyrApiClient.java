/*
 * Prepares requests for an account and project service and holds the three record types that its
 * responses can carry. Each request method sets requestUrl from a base URL that is cached once,
 * plus a fixed service path. The account methods also fill in the inherited user with a role and a
 * numeric type. readTopLevel fills the cno, prs and dcs fields from a response, writeBody writes
 * back those that are set, and resetBody clears all three. A request method must run before
 * getTitle, because requestUrl is null until one has built it.
 */
package connect.api;

import android.content.Context;

import app.api.response.UserApiResponse;
import app.api.response.UserInfo;
import app.report.loader.cache.entry.CountEntry;
import app.report.loader.cache.entry.UserRole;
import app.resources.IntegerRes;
import app.resources.StringIds;
import app.text.Strings;
import app.util.XmlPullReader;
import app.util.XmlObject;
import app.util.crypto.AesEncryptor;
import c.a.b.a.info.xml.model.store.DeviceContactRecord;
import c.a.b.a.info.xml.model.store.ProjectRecord;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class SyrApiClient extends UserApiResponse
{
	/**
	 * Static and lazily built, so every client shares one configuration.
	 */
	private static AesEncryptor.CryptoConfig cryptoConfig;
	private static String apiUrl;

	public static AesEncryptor.CryptoConfig getCryptoConfig()
	{
		if (cryptoConfig == null)
		{
			// Uses CBC mode, a 256-bit key and PKCS7 padding. The password and vector are resolved
			// later by getPassword and getVector with a Context.
			cryptoConfig = new AesEncryptor.CryptoConfig(AesEncryptor.CipherMode.cmCBC, AesEncryptor.KeySize.ks256,
				AesEncryptor.Padding.pmPKCS7, "REPLACE_WITH_BASE64_PASSWORD", "REPLACE_WITH_BASE64_VECTOR", StringIds.config_syr_string_connect_csapi_crypt_password,
				StringIds.config_syr_string_connect_csapi_crypt_vector);
		}
		return cryptoConfig;
	}

	private DeviceContactRecord dcsData = null;
	private ProjectRecord prsData = null;
	private CountEntry cnoData = null;
	private String requestUrl;

	public SyrApiClient(Context context)
	{
		// The second getCryptoConfig call returns the instance that the first call cached.
		super(context, "sc", "1.0", getCryptoConfig().getPassword(context), getCryptoConfig().getVector(context));
	}

	private void buildRequestUrl(Context context, String method)
	{
		if (apiUrl == null)
		{
			// stringOrEmpty turns a missing resource into "", which is cached, so the resource is
			// not read again.
			apiUrl = Strings.stringOrEmpty(context, StringIds.config_syr_string_connect_api_url);
		}
		// An empty base gives a null URL. Otherwise the path is appended directly: a base "B/"
		// plus "WebServices/Api/..." gives "B/WebServices/Api/...". A null method leaves just the
		// base.
		requestUrl = Strings.isNotEmpty(apiUrl) ? apiUrl + Strings.nullToEmpty(method) : null;
	}

	public void addCustomerAccount(Context context, String email)
	{
		final String customerRole = UserRole.getCustomerRole(context);
		// With no customer role configured nothing changes, not even requestUrl, which keeps any
		// earlier value.
		if (Strings.isNotEmpty(customerRole))
		{
			buildRequestUrl(context, "WebServices/Api/SyrApiService.svc/REST/AddAccount");
			applyToApp(context, IntegerRes.config_syr_integer_connect_add_account_app_id);
			UserInfo user = getUser();
			user.setRole(customerRole);
			user.setType(10);
			user.setEid(email);
		}
	}

	public void addCraftsmanAccount(Context context, boolean isMember)
	{
		String craftsmanRole = UserRole.getCraftsmanRole(context);
		if (Strings.isNotEmpty(craftsmanRole))
		{
			buildRequestUrl(context, "WebServices/Api/SyrApiService.svc/REST/AddAccount");
			applyToApp(context, IntegerRes.config_syr_integer_connect_add_account_app_id);
			if (isMember)
			{
				// Only the local copy changes, for example "Craftsman" becomes
				// "Craftsman,Qr-Member". The cached static role is untouched.
				craftsmanRole += ",Qr-Member";
			}
			UserInfo user = getUser();
			user.setRole(craftsmanRole);
			user.setType(6);
		}
	}

	public void addRoleAccount(Context context)
	{
		// This uses the customer role as well. It differs from addCustomerAccount only in type 5
		// and in not setting the eid.
		final String roleName = UserRole.getCustomerRole(context);
		if (Strings.isNotEmpty(roleName))
		{
			buildRequestUrl(context, "WebServices/Api/SyrApiService.svc/REST/AddAccount");
			applyToApp(context, IntegerRes.config_syr_integer_connect_add_account_app_id);
			UserInfo user = getUser();
			user.setRole(roleName);
			user.setType(5);
		}
	}

	@Override
	protected boolean readTopLevel(XmlPullReader reader)
	{
		// Each match replaces any earlier record of that kind. For prs and dcs, the result of
		// parseChildren decides whether the element counts as handled.
		if (reader.isElementNamed("cno"))
		{
			cnoData = new CountEntry();
			reader.parseElement(cnoData);
			return true;
		}
		if (reader.isElementNamed("prs"))
		{
			prsData = new ProjectRecord();
			return prsData.parseChildren(reader);
		}
		if (reader.isElementNamed("dcs"))
		{
			dcsData = new DeviceContactRecord();
			return dcsData.parseChildren(reader);
		}
		return false;
	}

	public void requestProjects(Context context)
	{
		buildRequestUrl(context, "WebServices/Api/SyrApiService.svc/REST/GetProjects");
	}

	@Override
	protected void writeBody(Document document, Node parent)
	{
		XmlObject.writeObject(document, parent, "cno", cnoData);
		// prs and dcs are written only when present, so a reset body writes neither.
		if (prsData != null)
		{
			prsData.saveXml(document, parent);
		}
		if (dcsData != null)
		{
			dcsData.saveXml(document, parent);
		}
	}

	public void editAccount(Context context)
	{
		buildRequestUrl(context, "WebServices/Api/SyrApiService.svc/REST/EditAccount");
		getUser().setType(12);
	}

	@Override
	protected void resetBody()
	{
		cnoData = null;
		prsData = null;
		dcsData = null;
	}

	@Override
	protected int getType()
	{
		return StringIds.config_syr_string_connect_csapi_name;
	}

	@Override
	protected String getTitle()
	{
		// Null until a request method has built a URL, or when the base URL is empty.
		return requestUrl;
	}

	public CountEntry getCnoData()
	{
		// The getters create empty records on demand. After one is called, writeBody includes that
		// record.
		if (cnoData == null)
		{
			cnoData = new CountEntry();
		}
		return cnoData;
	}

	public DeviceContactRecord getDcsData()
	{
		if (dcsData == null)
		{
			dcsData = new DeviceContactRecord();
		}
		return dcsData;
	}

	public ProjectRecord getPrsData()
	{
		if (prsData == null)
		{
			prsData = new ProjectRecord();
		}
		return prsData;
	}
}
