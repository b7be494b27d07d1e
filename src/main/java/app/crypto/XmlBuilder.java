package app.crypto;

import android.content.Context;

import app.text.Strings;
import app.util.AndroidUtil;
import app.util.XmlUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Builds a request document. A new document is a root element holding an info element that
 * names the request with a random code drawn from the code alphabet, carries the app's version
 * and a checksum: the hex SHA-256 of the code followed by the secret key. Attribute values are
 * URL encoded unless a caller says otherwise; dates are written as "dd.MM.yyyy HH:mm:ss" in UTC.
 */
public class XmlBuilder
{
	private static final int CODE_LENGTH = 16;

	private final String codeAlphabet;
	private final String secretKey;
	private final String checksumAttribute;
	private final String versionAttribute;

	private Context context = null;
	private String rootName = null;
	private String infoName = null;
	private String codeAttribute = null;

	private Document document = null;
	private Node root = null;
	private SimpleDateFormat dateFormat = null;

	protected XmlBuilder(String codeAlphabet, String secretKey, String checksumAttribute, String versionAttribute)
	{
		this.codeAlphabet = codeAlphabet;
		this.secretKey = secretKey;
		this.checksumAttribute = checksumAttribute;
		this.versionAttribute = versionAttribute;
	}

	/**
	 * Starts a new document with these names.
	 */
	protected final void init(Context context, String rootName, String infoName, String codeAttribute)
	{
		this.context = context;
		this.rootName = rootName;
		this.infoName = infoName;
		this.codeAttribute = codeAttribute;
		createDocument();
	}

	/**
	 * Works on an existing document.
	 */
	protected final void init(Document document)
	{
		this.document = document;
		this.root = XmlUtils.getRootNode(document);
	}

	/**
	 * Starts a new document, dropping the current one.
	 *
	 * @return its root element
	 */
	public final Node createDocument()
	{
		final XmlUtils.XmlDocument xml = XmlUtils.createDocumentWithRoot(rootName);
		document = xml.getDocument();
		root = xml.getRoot();

		final String code = newCode();
		final Node info = appendElement(root, infoName);
		setAttribute(info, codeAttribute, code);
		setAttribute(info, versionAttribute, AndroidUtil.getAppVersionTag(context));
		setAttribute(info, checksumAttribute, checksum(code));
		return root;
	}

	private String newCode()
	{
		final SecureRandom random = new SecureRandom();
		final StringBuilder result = new StringBuilder(CODE_LENGTH);
		for(int i = 0; i < CODE_LENGTH; i++)
		{
			result.append(codeAlphabet.charAt(random.nextInt(codeAlphabet.length())));
		}
		return result.toString();
	}

	private String checksum(String code)
	{
		try
		{
			final byte[] hash = MessageDigest.getInstance("SHA-256").digest((code + secretKey).getBytes(StandardCharsets.UTF_8));
			final StringBuilder result = new StringBuilder(hash.length * 2);
			for(byte b : hash)
			{
				result.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
			}
			return result.toString();
		}
		catch(NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public final Document getDocument()
	{
		return document;
	}

	public final Node getRoot()
	{
		return root;
	}

	public final Node appendElement(Node parent, String name)
	{
		return XmlUtils.appendElement(document, parent, name);
	}

	/**
	 * Sets the URL encoded value; nothing is written for an empty value.
	 */
	public final void setAttribute(Node node, String name, String value)
	{
		setAttribute(node, name, value, false);
	}

	/**
	 * Sets the URL encoded value.
	 *
	 * @param allowEmpty true to write an empty value too
	 */
	public final void setAttribute(Node node, String name, String value, boolean allowEmpty)
	{
		setAttribute(node, name, value, allowEmpty, true);
	}

	/**
	 * @param allowEmpty true to write an empty value too
	 * @param encode     true to URL encode the value
	 */
	public final void setAttribute(Node node, String name, String value, boolean allowEmpty, boolean encode)
	{
		XmlUtils.setAttribute(document, node, name, encode ? Strings.urlEncodeUtf8(value) : value, allowEmpty);
	}

	/**
	 * Nothing is written for 0.
	 */
	public final void setInt(Node node, String name, int value)
	{
		setInt(node, name, value, false);
	}

	public final void setInt(Node node, String name, int value, boolean writeIfZero)
	{
		XmlUtils.setInt(document, node, name, value, writeIfZero);
	}

	/**
	 * Nothing is written for null.
	 */
	public final void setDate(Node node, String name, Date value)
	{
		setDate(node, name, value, false);
	}

	/**
	 * @param writeIfNull true to write an empty value for null
	 */
	public final void setDate(Node node, String name, Date value, boolean writeIfNull)
	{
		if(dateFormat == null)
		{
			dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ENGLISH);
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
		setAttribute(node, name, (value != null) ? dateFormat.format(value) : null, writeIfNull);
	}
}
