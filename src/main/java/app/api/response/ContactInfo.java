/*
 * Holds a contact record (company, names, postal and phone data, URL, time-zone offset, language
 * and country) and moves it along three paths: a DOM node through saveXml and loadXml, a pull
 * parser that hands parse one attribute at a time, and an Android Parcel through writeToParcel and
 * readFromParcel. The short attribute names in saveXml, loadXml and parse form one scheme, so
 * renaming an attribute means changing all three methods. The Parcel path depends on writeToParcel
 * and readFromParcel handling the fields in the same fixed order. The time-zone offset is stored
 * as text in SystemInfo's time-of-day format.
 */
package app.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.TimeUtils;
import com.app.core.util.Country;
import com.app.core.util.Language;
import app.util.ParcelHelper;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.parcel.ParcelableItem;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Contact details read from XML, the pull reader or a Parcel. Attribute names are shared by
 * saveXml, loadXml and parse.
 */
public final class ContactInfo
	extends
		XmlRecord
	implements
		ParcelableItem
{
	private String company = null;
	/**
	 * Written with XmlUtils.setBoolean as "fm"; loadXml passes false as the default, matching the
	 * start value and clear().
	 */
	private boolean mailingFlag = false;
	private String firstName = null;
	private String surname = null;
	private String address = null;
	private String zipCode = null;
	private String state = null;
	private String phone = null;
	private String fax = null;
	private String cellPhone = null;
	private String url = null;
	/**
	 * Starts as the phone's zone offset from TimeUtils.now(false). clear() sets it to null.
	 */
	private Date timeZoneOffset = TimeUtils.now( false );
	/**
	 * Holds the text from setLanguage or from "lng", not a Language value; after setLanguage it is
	 * never null.
	 */
	private String language = null;
	/**
	 * Holds the text from setCountry or from "reg"; after setCountry it is never null.
	 */
	private String country = null;

	/**
	 * Only clear(), readFromParcel and writeToParcel touch these two fields; in the Parcel each is
	 * preceded by a presence flag, so a null value survives the trip.
	 */
	private Language languageEnum = null;
	private Country countryEnum = null;

	/**
	 * Package-private, so code outside this package gets instances only through CREATOR or through
	 * other classes in the package.
	 */
	ContactInfo()
	{
		super();
	}

	/**
	 * Hands the class to ParcelHelper so it can rebuild a ContactInfo; it must be paired with
	 * writeParcel on the writing side.
	 */
	public static final ContactInfo readParcel( Parcel source )
	{
		return ParcelHelper.readParcelable( source, ContactInfo.class );
	}

	public static final void writeParcel( Parcel dest, ContactInfo value )
	{
		ParcelHelper.writeParcelable( dest, value );
	}

	@Override
	public int describeContents()
	{
		// 0 declares that the flattened form holds no file descriptors, as the Parcelable contract
		// defines.
		return 0;
	}

	final public String getCompany()
	{
		return this.company;
	}

	final public ContactInfo setCompany( String company )
	{
		this.company = company;
		return this;
	}

	final public String getFirstName()
	{
		return this.firstName;
	}

	final public ContactInfo setFirstName( String firstName )
	{
		this.firstName = firstName;
		return this;
	}

	final public String getSurname()
	{
		return this.surname;
	}

	final public ContactInfo setSurname( String surname )
	{
		this.surname = surname;
		return this;
	}

	final public String getAddress()
	{
		return this.address;
	}

	final public ContactInfo setAddress( String address )
	{
		this.address = address;
		return this;
	}

	final public String getZipCode()
	{
		return this.zipCode;
	}

	final public ContactInfo setZipCode( String zipCode )
	{
		this.zipCode = zipCode;
		return this;
	}

	final public String getState()
	{
		return this.state;
	}

	final public ContactInfo setState( String state )
	{
		this.state = state;
		return this;
	}

	final public ContactInfo setPhone( String phone )
	{
		this.phone = phone;
		return this;
	}

	final public ContactInfo setFax( String fax )
	{
		this.fax = fax;
		return this;
	}

	final public ContactInfo setCellPhone( String cellPhone )
	{
		this.cellPhone = cellPhone;
		return this;
	}

	final public boolean isMailingFlag()
	{
		return this.mailingFlag;
	}

	final public ContactInfo setMailingFlag( boolean mailingFlag )
	{
		this.mailingFlag = mailingFlag;
		return this;
	}

	/**
	 * A null argument is replaced by Country.ctyInsignificant before conversion, so country ends
	 * up holding that value's toString() rather than null.
	 */
	final public ContactInfo setCountry( Country value )
	{
		if( value == null )
		{
			value = Country.ctyInsignificant;
		}
		this.country = value.toString();
		return this;
	}

	/**
	 * As in setCountry, null becomes Language.lngInsignificant, so language is never left null by
	 * this call.
	 */
	final public ContactInfo setLanguage( Language value )
	{
		if( value == null )
		{
			value = Language.lngInsignificant;
		}
		this.language = value.toString();
		return this;
	}

	/**
	 * Each field becomes one attribute on node. timeZoneOffset goes through SystemInfo.formatTime,
	 * which keeps only HH:mm:ss, so a Date at 09:30:00 is written as "09:30:00" and its day is
	 * lost.
	 */
	@Override
	public final void saveXml( Document doc, Node node )
	{
		XmlUtils.setAttribute( doc, node, "com", this.company );
		XmlUtils.setBoolean( doc, node, "fm", this.mailingFlag );
		XmlUtils.setAttribute( doc, node, "fna", this.firstName );
		XmlUtils.setAttribute( doc, node, "sna", this.surname );
		XmlUtils.setAttribute( doc, node, "adr", this.address );
		XmlUtils.setAttribute( doc, node, "zip", this.zipCode );
		XmlUtils.setAttribute( doc, node, "rsd", this.state );
		XmlUtils.setAttribute( doc, node, "pho", this.phone );
		XmlUtils.setAttribute( doc, node, "fax", this.fax );
		XmlUtils.setAttribute( doc, node, "cph", this.cellPhone );
		XmlUtils.setAttribute( doc, node, "url", this.url );
		XmlUtils.setAttribute( doc, node, "tzo", SystemInfo.formatTime( this.timeZoneOffset ) );
		XmlUtils.setAttribute( doc, node, "lng", this.language );
		XmlUtils.setAttribute( doc, node, "reg", this.country );
	}

	/**
	 * Overwrites every field that saveXml writes; languageEnum and countryEnum keep whatever they
	 * held before.
	 */
	@Override
	protected final void loadXml( Node node )
	{
		this.company = XmlUtils.getAttribute( node, "com" );
		this.mailingFlag = XmlUtils.getBoolean( node, "fm" , false );
		this.firstName = XmlUtils.getAttribute( node, "fna" );
		this.surname = XmlUtils.getAttribute( node, "sna" );
		this.address = XmlUtils.getAttribute( node, "adr" );
		this.zipCode = XmlUtils.getAttribute( node, "zip" );
		this.state = XmlUtils.getAttribute( node, "rsd" );
		this.phone = XmlUtils.getAttribute( node, "pho" );
		this.fax = XmlUtils.getAttribute( node, "fax" );
		this.cellPhone = XmlUtils.getAttribute( node, "cph" );
		this.url = XmlUtils.getAttribute( node, "url" );
		// parseTime reads the HH:mm:ss text back, so only the time of day written by saveXml is
		// restored.
		this.timeZoneOffset = SystemInfo.parseTime( XmlUtils.getAttribute( node, "tzo" ) );
		this.language = XmlUtils.getAttribute( node, "lng" );
		this.country = XmlUtils.getAttribute( node, "reg" );
	}

	/**
	 * Handles a single attribute per call. It returns true when the attribute at depth carries one
	 * of the names saveXml uses and its value has been stored. It returns false for any other
	 * name, or when the parser is not on an attribute at that depth, so the caller can handle it
	 * elsewhere.
	 */
	@Override
	public boolean parse( XmlPullReader parser, int depth )
	{
		if( parser.isAttributeAt( depth ) )
		{
			if( parser.isAttributeNamed( "com" ) )
			{
				this.company = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "fm" ) )
			{
				this.mailingFlag = parser.getAttributeValue().asBoolean();
			}
			else
			if( parser.isAttributeNamed( "fna" ) )
			{
				this.firstName = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "sna" ) )
			{
				this.surname = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "adr" ) )
			{
				this.address = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "zip" ) )
			{
				this.zipCode = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "rsd" ) )
			{
				this.state = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "pho" ) )
			{
				this.phone = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "fax" ) )
			{
				this.fax = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "cph" ) )
			{
				this.cellPhone = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "url" ) )
			{
				this.url = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "tzo" ) )
			{
				this.timeZoneOffset = SystemInfo.parseTime( parser.getAttributeValue().toString() );
			}
			else
			if( parser.isAttributeNamed( "lng" ) )
			{
				this.language = parser.getAttributeValue().toString();
			}
			else
			if( parser.isAttributeNamed( "reg" ) )
			{
				this.country = parser.getAttributeValue().toString();
			}
			else
			{
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * A new instance starts with the current offset, but clear() leaves timeZoneOffset null;
	 * clear() also drops the two enum fields, which loadXml never sets.
	 */
	@Override
	public void clear()
	{
		this.company = null;
		this.mailingFlag = false;
		this.firstName = null;
		this.surname = null;
		this.address = null;
		this.zipCode = null;
		this.state = null;
		this.phone = null;
		this.fax = null;
		this.cellPhone = null;
		this.url = null;
		this.timeZoneOffset = null;
		this.language = null;
		this.country = null;
		this.languageEnum = null;
		this.countryEnum = null;
	}

	/**
	 * Must read in exactly the order writeToParcel writes. A field inserted, removed or swapped on
	 * only one side shifts every later read, including the two enum presence flags at the end.
	 */
	@Override
	public void readFromParcel( Parcel source )
	{
		this.company = ParcelHelper.readString( source );
		this.mailingFlag = ParcelHelper.readBoolean( source );
		this.firstName = ParcelHelper.readString( source );
		this.surname = ParcelHelper.readString( source );
		this.address = ParcelHelper.readString( source );
		this.zipCode = ParcelHelper.readString( source );
		this.state = ParcelHelper.readString( source );
		this.phone = ParcelHelper.readString( source );
		this.fax = ParcelHelper.readString( source );
		this.cellPhone = ParcelHelper.readString( source );
		this.url = ParcelHelper.readString( source );
		this.timeZoneOffset = ParcelHelper.readDate( source );
		this.language = ParcelHelper.readString( source );
		this.country = ParcelHelper.readString( source );
		// Each enum comes after a boolean that says whether it was written; a false flag leaves
		// the field untouched.
		if( ParcelHelper.readBoolean( source ) )
		{
			this.languageEnum = ParcelHelper.readEnum( source, Language.values() );
		}
		if( ParcelHelper.readBoolean( source ) )
		{
			this.countryEnum = ParcelHelper.readEnum( source, Country.values() );
		}
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		ParcelHelper.writeString( dest, this.company );
		ParcelHelper.writeBoolean( dest, this.mailingFlag );
		ParcelHelper.writeString( dest, this.firstName );
		ParcelHelper.writeString( dest, this.surname );
		ParcelHelper.writeString( dest, this.address );
		ParcelHelper.writeString( dest, this.zipCode );
		ParcelHelper.writeString( dest, this.state );
		ParcelHelper.writeString( dest, this.phone );
		ParcelHelper.writeString( dest, this.fax );
		ParcelHelper.writeString( dest, this.cellPhone );
		ParcelHelper.writeString( dest, this.url );
		ParcelHelper.writeDate( dest, this.timeZoneOffset );
		ParcelHelper.writeString( dest, this.language );
		ParcelHelper.writeString( dest, this.country );
		// For a null enum only false is written; otherwise true is written followed by the enum,
		// and readFromParcel reads the same pattern back.
		if( this.languageEnum == null )
		{
			ParcelHelper.writeBoolean( dest, false );
		}
		else
		{
			ParcelHelper.writeBoolean( dest, true );
			ParcelHelper.writeEnum( dest, this.languageEnum );
		}
		if( this.countryEnum == null )
		{
			ParcelHelper.writeBoolean( dest, false );
		}
		else
		{
			ParcelHelper.writeBoolean( dest, true );
			ParcelHelper.writeEnum( dest, this.countryEnum );
		}
	}

	/**
	 * create() supplies a blank instance through the package-private constructor; newArray builds
	 * the typed array that Android requests.
	 */
	public static final Parcelable.Creator<ContactInfo>
		CREATOR = new ItemCreator<ContactInfo>()
		{
			@Override
			protected ContactInfo create()
			{
				return new ContactInfo();
			}

			@Override
			public ContactInfo[] newArray( int size )
			{
				return new ContactInfo[size];
			}
		};
}
