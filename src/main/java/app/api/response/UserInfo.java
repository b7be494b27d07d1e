/*
 * Holds one user's identifiers, name, version, email, role, an integer type and an optional
 * contact profile. It moves them between XML attributes, a "prf" child element and a Parcel.
 * Streaming parse and DOM loadXml read the same attribute names and saveXml writes them back,
 * while readFromParcel and writeToParcel must keep one shared field order. Setters return the
 * instance so calls can be chained.
 */
package app.api.response;

import android.os.Parcel;

import app.util.ParcelHelper;
import app.util.XmlObject;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.parcel.ParcelField;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * User record. It is filled from a DOM node by loadXml or from a pull reader by parse, and
 * written as attributes plus an optional "prf" child.
 */
public class UserInfo extends XmlRecord implements ParcelField, XmlPullReader.PullReaderHandler
{
	private final static String	XML_ATTRIBUTE_ID		= "id";		//$NON-NLS-1$
	private final static String	XML_ATTRIBUTE_EXT_ID	= "eid";	//$NON-NLS-1$
	private final static String	XML_ATTRIBUTE_NAME		= "n";		//$NON-NLS-1$
	private final static String	XML_ATTRIBUTE_EMAIL		= "eml";	//$NON-NLS-1$
	private final static String	XML_ATTRIBUTE_ROLE		= "rol";	//$NON-NLS-1$
	private final static String	XML_ATTRIBUTE_TYPE		= "t";		//$NON-NLS-1$
	private final static String	XML_ATTRIBUTE_VERSION	= "v";		//$NON-NLS-1$

	private final static String	XML_NODE_PROFILE		= "prf";	//$NON-NLS-1$

	private String				id						= null;
	private String				eid						= null;
	private String				name					= null;
	private String				version					= null;
	private String				email					= null;
	private String				role					= null;
	private ContactInfo			profile					= null;
	/**
	 * Zero when loadXml finds no "t" attribute, and after clear.
	 */
	private int					type					= 0;

	@Override
	public boolean parse(XmlPullReader reader, int nodeDepth)
	{
		// Attributes are matched by name, and any other name returns false. Fields whose attribute
		// does not appear in the stream keep the value they already had, unlike loadXml, which
		// overwrites every field.
		if (reader.isAttributeAt(nodeDepth))
		{
			if (reader.isAttributeNamed(XML_ATTRIBUTE_ID))
				this.id = reader.getAttributeValue().toString();
			else if (reader.isAttributeNamed(XML_ATTRIBUTE_EXT_ID))
				this.eid = reader.getAttributeValue().toString();
			else if (reader.isAttributeNamed(XML_ATTRIBUTE_NAME))
				this.name = reader.getAttributeValue().toString();
			else if (reader.isAttributeNamed(XML_ATTRIBUTE_VERSION))
				this.version = reader.getAttributeValue().toString();
			else if (reader.isAttributeNamed(XML_ATTRIBUTE_EMAIL))
				this.email = reader.getAttributeValue().toString();
			else if (reader.isAttributeNamed(XML_ATTRIBUTE_ROLE))
				this.role = reader.getAttributeValue().toString();
			else if (reader.isAttributeNamed(XML_ATTRIBUTE_TYPE))
				this.type = reader.getAttributeValue().asInt();
			else
				return false;

			return true;
		}
		else if (reader.isElementAt(nodeDepth))
		{
			// Only a "prf" child is recognised; it always replaces the profile with a new
			// ContactInfo before the reader fills it.
			if (reader.isElementNamed(XML_NODE_PROFILE))
			{
				this.profile = new ContactInfo();
				reader.parseElement(this.profile);
			}
			else
				return false;

			return true;
		}
		return false;
	}

	@Override
	protected void loadXml(Node node)
	{
		// Every field is overwritten from this node, including the profile, which becomes null
		// when there is no "prf" child, so a reload keeps nothing from an earlier load.
		Node profileNode = XmlUtils.getFirstChild(node, XML_NODE_PROFILE);
		if (profileNode != null)
		{
			this.profile = new ContactInfo();
			this.profile.loadXml(profileNode);
		}
		else
			this.profile = null;

		this.id = XmlUtils.getAttribute(node, XML_ATTRIBUTE_ID);
		this.eid = XmlUtils.getAttribute(node, XML_ATTRIBUTE_EXT_ID);
		this.name = XmlUtils.getAttribute(node, XML_ATTRIBUTE_NAME);
		this.version = XmlUtils.getAttribute(node, XML_ATTRIBUTE_VERSION);
		this.email = XmlUtils.getAttribute(node, XML_ATTRIBUTE_EMAIL);
		this.role = XmlUtils.getAttribute(node, XML_ATTRIBUTE_ROLE);
		// A missing "t" attribute gives type 0.
		this.type = XmlUtils.getIntOrDefault(node, XML_ATTRIBUTE_TYPE, 0);
	}

	@Override
	public void saveXml(Document doc, Node node)
	{
		// The profile child is written before the attributes are set. Name and version are passed
		// an extra true flag that the other string attributes do not get.
		XmlObject.writeObject(doc, node, XML_NODE_PROFILE, this.profile);

		XmlUtils.setAttribute(doc, node, XML_ATTRIBUTE_ID, this.id);
		XmlUtils.setAttribute(doc, node, XML_ATTRIBUTE_EXT_ID, this.eid);
		XmlUtils.setAttribute(doc, node, XML_ATTRIBUTE_NAME, this.name, true);
		XmlUtils.setAttribute(doc, node, XML_ATTRIBUTE_VERSION, this.version, true);
		XmlUtils.setAttribute(doc, node, XML_ATTRIBUTE_EMAIL, this.email);
		XmlUtils.setAttribute(doc, node, XML_ATTRIBUTE_ROLE, this.role);
		XmlUtils.setInt(doc, node, XML_ATTRIBUTE_TYPE, this.type);
	}

	public final UserInfo setType(int type)
	{
		this.type = type;
		return this;
	}

	public final UserInfo setEid(String eid)
	{
		this.eid = eid;
		return this;
	}

	public final String getId()
	{
		return this.id;
	}

	public final UserInfo setName(String name)
	{
		this.name = name;
		return this;
	}

	public final UserInfo setVersion(String version)
	{
		this.version = version;
		return this;
	}

	public final UserInfo setEmail(String email)
	{
		this.email = email;
		return this;
	}

	public final UserInfo setRole(String role)
	{
		this.role = role;
		return this;
	}

	/**
	 * Creates an empty profile on first access so this never returns null; after that call,
	 * saveXml and writeToParcel see a non-null profile.
	 */
	public final ContactInfo getProfile()
	{
		if (this.profile == null)
			this.profile = new ContactInfo();
		return this.profile;
	}

	public final String getName()
	{
		return this.name;
	}

	public final String getRole()
	{
		return this.role;
	}

	@Override
	public void readFromParcel(Parcel in)
	{
		// Reads in exactly the order writeToParcel writes: six strings, then the profile, then the
		// type. Changing one side without the other misaligns every later field.
		this.id = ParcelHelper.readString(in);
		this.eid = ParcelHelper.readString(in);
		this.name = ParcelHelper.readString(in);
		this.version = ParcelHelper.readString(in);
		this.email = ParcelHelper.readString(in);
		this.role = ParcelHelper.readString(in);
		this.profile = ContactInfo.readParcel(in);
		this.type = ParcelHelper.readInt(in);
	}

	@Override
	public void writeToParcel(Parcel out)
	{
		ParcelHelper.writeString(out, this.id);
		ParcelHelper.writeString(out, this.eid);
		ParcelHelper.writeString(out, this.name);
		ParcelHelper.writeString(out, this.version);
		ParcelHelper.writeString(out, this.email);
		ParcelHelper.writeString(out, this.role);
		ContactInfo.writeParcel(out, this.profile);
		ParcelHelper.writeInt(out, this.type);
	}

	@Override
	public void clear()
	{
		// Returns every field to its initial value; UserApiResponse.onReset calls this so the same
		// instance can be reused.
		this.id = null;
		this.eid = null;
		this.name = null;
		this.version = null;
		this.email = null;
		this.role = null;
		this.profile = null;
		this.type = 0;
	}
}
