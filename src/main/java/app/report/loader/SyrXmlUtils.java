/*
 * Shared helpers for the Syr web services. URL builders join a configured base address with
 * service paths. An XmlRequestBuilder writes request bodies, and a lazily created AES cipher
 * serves encryptValue and decryptValue. Readers pull typed or decoded values out of reply
 * attributes. The cipher and a UTC date formatter are static fields created on first use and
 * reused afterwards.
 */
package app.report.loader;

import android.content.Context;

import app.util.crypto.AesEncryptor;
import app.crypto.XmlBuilder;
import app.device.type.DeviceVariant;
import connect.api.SyrApiClient;
import app.report.loader.cache.entry.UserRole;
import app.resources.StringIds;
import app.text.ArrayUtils;
import app.text.Strings;
import app.util.XmlUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class SyrXmlUtils
{
	public static final class PressureParamNames
	{
		/**
		 * Each name is the lower-cased form of its literal, e.g. "getPF" becomes "getpf".
		 */
		public static final String paramPf=Strings.toLowerCase("getPF");
		public static final String paramPm=Strings.toLowerCase("getPM");
		public static final String paramPa=Strings.toLowerCase("getPA");
		public static final String paramPr=Strings.toLowerCase("getPR");
		public static final String paramPv=Strings.toLowerCase("getPV");
		public static final String paramPn=Strings.toLowerCase("getPN");
		public static final String paramPb=Strings.toLowerCase("getPB");
		public static final String paramPt=Strings.toLowerCase("getPT");
		public static final String paramPw=Strings.toLowerCase("getPW");
	}
	
	public static final class XmlRequestBuilder extends XmlBuilder
	{
		/**
		 * Private, so instances come only from fromContext or fromDocument, each of which runs an
		 * init step before returning.
		 */
		private XmlRequestBuilder()
		{
			super("YOUR_CODE_ALPHABET", "YOUR_SECRET_KEY", "cs", "v");
		}
		
		public static final XmlRequestBuilder fromContext(Context context)
		{
			XmlRequestBuilder result=new XmlRequestBuilder();
			result.init(context, "sc", "si", "n");
			return result;
		}
		
		public static final XmlRequestBuilder fromDocument(Document document)
		{
			XmlRequestBuilder result=new XmlRequestBuilder();
			result.init(document);
			return result;
		}
		
		/**
		 * Only the id of the user is sent, as a "us" element carrying "ug".
		 */
		public final void writeUser(Node parent, UserRole settings)
		{
			writeUserGroup(parent, settings.getId());
		}
		
		public final void writeUserGroup(Node parent, String groupName)
		{
			setAttribute(appendElement(parent, "us"), "ug", groupName);
		}
		
		public final Node appendInt(Node parent, String paramName, int paramValue)
		{
			// Converts the int to decimal text, e.g. -7 is sent as "-7".
			return appendValue(parent, paramName, "" + paramValue);
		}
		
		public final Node appendValue(Node parent, String paramName, String paramValue)
		{
			// Empty values are not allowed here; appendNameValue with true keeps an empty value.
			return appendNameValue(parent, paramName, paramValue, false);
		}
		
		public final Node appendNameValue(Node parent, String paramName, 
			String paramValue, boolean allowEmptyValue)
		{
			// Each parameter becomes its own "c" element with the name in "n" and the value in
			// "v".
			Node node=appendElement(parent, "c");
			setAttribute(node, "n", paramName, 
				true, false);
			setAttribute(node, "v", paramValue, 
				allowEmptyValue);
			return node;
		}
	}
	
	/**
	 * Built on first use by getDateFormat and getCipher, then reused for every later call.
	 */
	private static SimpleDateFormat dateFormat;
	private static AesEncryptor cipher;
	
	public static final double readDouble(Node node, String attributeName, double defaultValue)
	{
		return XmlUtils.getDoubleOrDefault(node, attributeName, defaultValue);
	}
	
	public static final int parsePressure(String value)
	{
		// Null gives 0. The text is lower-cased, and spaces and "mbar" are removed before
		// conversion, e.g. "2 500 mBar" becomes "2500" and then 2500.
		if (value==null) return 0;
		value=Strings.toLowerCase(value);
		
		value=Strings.replaceStrict(value, " ", "");
		value=Strings.replaceStrict(value, "mbar", "");
		return Strings.toIntOrZero(value);
	}
	
	public static final int readInt(Node node, String attributeName, int defaultValue)
	{
		return XmlUtils.getIntOrDefault(node, attributeName, defaultValue);
	}
	
	public static final int protocolName(boolean mqttProtocol)
	{
		// Returns a string resource id, not the text, chosen by the transport flag.
		return mqttProtocol?StringIds.protocol_mqtt:StringIds.protocol_https;
	}
	
	private static final AesEncryptor getCipher()
	{
		// Configured once as AES with a 256-bit key in CBC mode, zero padding, an IV, and Base64
		// for input and output; every encrypt and decrypt call shares this instance.
		if (cipher==null)
		{
			AesEncryptor result=new AesEncryptor();
			result.setKeySize(AesEncryptor.KeySize.ks256);
			result.setCipherMode(AesEncryptor.CipherMode.cmCBC);
			result.setPadding(AesEncryptor.Padding.pmZeros);
			result.setIvEnabled(true);
			result.setBase64Input(true);
			result.setBase64Output(true);
			cipher=result;
		}
		return cipher;
	}
	
	static final String getProductsInfoUrl(Context context)
	{
		// Falls back to null when no value is configured.
		return Strings.stringResourceWithDefault(context, StringIds.config_syr_string_qr_url_products_info, null);
	}
	
	private static final String getApiBaseUrl(Context context)
	{
		String result=Strings.stringOrEmpty(context, 
			StringIds.config_syr_string_connect_api_url);
		// The trailing slash lets the URL builders below append service paths directly.
		result=Strings.ensureTrailingSlash(result);
		return result;
	}
	
	static final String getSetProjectDataUrl(Context context)
	{
		return getControlBaseUrl(context)+"SetProjectData";
	}
	
	private static final String getStatusBaseUrl(Context context, DeviceVariant 
		collectorType)
	{
		// Limex collectors use the Limex service; every other kind uses the control service.
		if (collectorType==DeviceVariant.dkvLimex)
			return getLimexBaseUrl(context);
		return getControlBaseUrl(context);
	}
	
	
	static final String getProjectDeviceCollectionsUrl(Context context)
	{
		return getControlBaseUrl(context)+"GetProjectDeviceCollections";
	}
	
	private static final String getControlBaseUrl(Context context)
	{
		return getApiBaseUrl(context)+"WebServices/SyrControlWebServiceTest2.asmx/";
	}
	

	private static final String getLimexBaseUrl(Context context)
	{
		return getApiBaseUrl(context)+"WebServices/SyrConnectLimexWebService.asmx/";
	}
	
	static final String getSaltConsumptionUrl(Context context)
	{
		return getLimexBaseUrl(context)+"GetSaltConsumption";
	}
	
	static final String getWaterConsumptionUrl(Context context)
	{
		return getControlBaseUrl(context)+"GetWaterConsumption";
	}
	
	static final String getCollectionStatusUrl(Context context, DeviceVariant 
		collectorType)
	{
		return getStatusBaseUrl(context, collectorType)+"GetDeviceCollectionStatus";
	}
	
	/**
	 * Same base as getCollectionStatusUrl; only the method name differs, so reads and writes for a
	 * collector kind go to the same service.
	 */
	static final String setCollectionStatusUrl(Context context, DeviceVariant 
		collectorType)
	{
		return getStatusBaseUrl(context, collectorType)+"SetDeviceCollectionStatus";
	}
	
	static final String getAddDeviceUrl(Context context)
	{
		return getControlBaseUrl(context)+"AddDeviceWithCodeNumber";
	}
	
	static final String getCodeInfoUrl(Context context)
	{
		return getControlBaseUrl(context)+"GetCodeInfo";
	}
	
	static final String getFlushingVolumeUrl(Context context)
	{
		return getControlBaseUrl(context)+"GetFlushingVolumeConsumption";
	}
	
	static final String getFillingVolumeUrl(Context context)
	{
		return getControlBaseUrl(context)+"GetFillingVolumeConsumption";
	}
	
	public static final String getSafeFloorStatisticsUrl(Context context)
	{
		return getControlBaseUrl(context)+"GetSafeFloorStatistics";
	}
	
	static final String encryptValue(Context context, String value)
	{
		// Delegates to SyrApiClient's crypto configuration with the shared cipher, so requests and
		// replies use the same settings.
		return SyrApiClient.getCryptoConfig().encrypt(context, getCipher(), value);
	}
	
	public static final String decryptValue(Context context, String value)
	{
		return SyrApiClient.getCryptoConfig().decrypt(context, getCipher(), value);
	}
	
	public static final String readEncryptedString(Context context, Node node, 
		String attributeName, String defaultValue)
	{
		String result=XmlUtils.getAttributeOrDefault(node, attributeName, defaultValue);
		// The attribute is URI-decoded before decryption; a missing attribute passes the default
		// through without decoding.
		if (result!=null) result=Strings.uriDecodeNullSafe(result);
		return decryptValue(context, result);
	}
	
	private static final SimpleDateFormat getDateFormat()
	{
		if (dateFormat==null)
		{
			// Parses day first with a 24-hour clock and reads the time as UTC, whatever the device
			// zone.
			SimpleDateFormat result=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", 
				Locale.ENGLISH);
			result.setTimeZone(TimeZone.getTimeZone("UTC"));
			dateFormat=result;
		}
		return dateFormat;
	}
	
	private static final Date parseDate(String value)
	{
		// Null or empty text gives null; text that does not match the format is logged with its
		// stack trace and also gives null.
		if (Strings.isEmpty(value)) return null;
		try
		{
			return getDateFormat().parse(value);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static final double parseVolume(String value)
	{
		if (value==null) return 0;
		// Only the first space-separated token is used, so "12.5 m3" gives 12.5; null gives 0.
		String[] parts=Strings.splitRegex(value, " ");
		value=ArrayUtils.getString(parts, 0);
		return Strings.toDoubleOrZero(value);
	}
	
	public static final String readString(Node node, String attributeName)
	{
		// Raw attribute value with no decoding; null when absent.
		return XmlUtils.getAttributeOrDefault(node, attributeName, null);
	}
	
	public static final String readStringOrDefault(Node node, String attributeName, String defaultValue)
	{
		// Same as readDecodedString with URI decoding switched on.
		return readDecodedString(node, attributeName, defaultValue, true);
	}
	
	public static final String readDecodedString(Node node, String attributeName, 
		String defaultValue, boolean checkNeedDecode)
	{
		String result=XmlUtils.getAttributeOrDefault(node, attributeName, defaultValue);
		// URI decoding runs only when requested and the value is non-null; afterwards every '+'
		// becomes a space, including one produced by decoding.
		if (result!=null&&checkNeedDecode) result=Strings.uriDecodeNullSafe(result);
		result=Strings.replaceNullSafe(result, "+", " ");
		return result;
	}
	
	public static final Date readDate(Node node, String attributeName)
	{
		String value=XmlUtils.getAttributeOrDefault(node, attributeName, null);
		return parseDate(value);
	}
	
	public static final void splitSerials(String dataValue, List<String> target)
	{
		if (Strings.isNotEmpty(dataValue))
		{
			// strip brackets, quotes and "SN:" prefixes, then split on commas
			String temp=Strings.replacePairs(dataValue, "]", "", "[", "", 
				"{", "", "}", "", "\"", "", "SN:", "");
			String[] sections=Strings.splitRegex(temp, ",");
			for (String s: sections)
			{
				// Empty pieces are skipped, and items are appended without clearing target; e.g.
				// ["SN:A1","SN:B2"] yields A1 and B2, while null or empty input adds nothing.
				if (Strings.isNotEmpty(s)) target.add(s);
			}
		}
	}
	
	public static final boolean readBoolean(Node node, String attributeName, boolean defaultValue)
	{
		return XmlUtils.getBoolean(node, attributeName, defaultValue);
	}
	
	public static final Float readFloat(Node node, String attributeName)
	{
		return XmlUtils.getFloatObject(node, attributeName);
	}
	
	public static final Integer readInteger(Node node, String attributeName)
	{
		return XmlUtils.getIntegerObject(node, attributeName);
	}
	
	public static final Boolean readBooleanObject(Node node, String attributeName)
	{
		return XmlUtils.getBooleanObject(node, attributeName);
	}
}
