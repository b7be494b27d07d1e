/*
 * Captures facts about the running app and device (app name, version, creation time, local time
 * offset, language, country, OS version, device model and OS name) and moves them through XML
 * attributes, a pull parser or a Parcel. The constructor that takes a Context fills every field
 * from the device at construction time. The package-private no-argument constructor leaves every
 * field null so the object can be loaded. Static helpers define two date text formats, a full
 * timestamp and a time of day, both in TimeUtils' default zone with Locale.ENGLISH; ContactInfo
 * also uses the time-of-day pair.
 */
package app.api.response;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.text.Strings;
import app.text.TimeUtils;
import app.util.AndroidUtil;
import com.app.core.util.Country;
import com.app.core.util.Language;
import app.util.ParcelHelper;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.parcel.ParcelableItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class SystemInfo
	extends
	    XmlRecord
	implements
	    ParcelableItem
{
	private String appName = null;
	private String versionName = null;
	private Date timestamp = null;
	private Date timeZoneOffset = null;
	private String language = null;
	private String country = null;
	private String osVersion = null;
	private String deviceName = null;
	private String osName = null;

	SystemInfo()
	{
		super();
	}

	/**
	 * appName is a string resource id; 0, or a resource that resolves to empty text, gives
	 * "Unknown". Debug builds get ".debug" appended, so a resolved "Notes" becomes "Notes.debug"
	 * and a missing name becomes "Unknown.debug".
	 */
	SystemInfo( Context ctx, int appName )
	{
		super();
		String name = appName != 0 ? Strings.stringOrEmpty( ctx, appName ) : null;
		if( !Strings.isNotEmpty( name ) )
		{
			name = "Unknown";
		}
		this.appName = name + ( AndroidUtil.debugBuild ? ".debug" : "" );
		this.versionName = AndroidUtil.getAppVersionTag( ctx );
		this.timestamp = new Date();
		// Comes from the same call that ContactInfo uses for its initial offset.
		this.timeZoneOffset = TimeUtils.now( false );

		// Language.current() and Country.current() supply the text stored here, not enum values.
		this.language = Language.current();
		this.country = Country.current();

		this.osVersion = AndroidUtil.getAndroidVersion();
		this.deviceName = AndroidUtil.getDeviceModel();
		this.osName = "Android";
	}

	public static final SystemInfo readParcel( Parcel source )
	{
		return ParcelHelper.readParcelable( source, SystemInfo.class );
	}

	public static final void writeParcel( Parcel dest, SystemInfo value )
	{
		ParcelHelper.writeParcelable( dest, value );
	}

	/**
	 * Formats with the yyyy-MM-dd HH:mm:ss pattern; TimeUtils.format is given null as its
	 * fallback.
	 */
	private static final String formatTimestamp( Date date )
	{
		return TimeUtils.format( createDateFormat(), date, null );
	}

	/**
	 * Creates a new formatter on each call, so no SimpleDateFormat instance is shared between
	 * callers. Setting the zone to TimeUtils.defaultTimeZone() makes formatting and parsing agree.
	 */
	public static final SimpleDateFormat createDateFormat()
	{
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH );
		sdf.setTimeZone( TimeUtils.defaultTimeZone() );
		return sdf;
	}

	/**
	 * Keeps only hours, minutes and seconds, so a Date sent through formatTime and then parseTime
	 * keeps its time of day but not its day.
	 */
	private static final SimpleDateFormat createTimeFormat()
	{
		SimpleDateFormat sdf = new SimpleDateFormat( "HH:mm:ss", Locale.ENGLISH );
		sdf.setTimeZone( TimeUtils.defaultTimeZone() );
		return sdf;
	}

	/**
	 * Reads HH:mm:ss text; used for "tzo" both here and in ContactInfo.
	 */
	public static final Date parseTime( String date )
	{
		return TimeUtils.parse( createTimeFormat(), date );
	}

	private static final Date parseTimestamp( String date )
	{
		return TimeUtils.parse( createDateFormat(), date );
	}

	public static final String formatTime( Date date )
	{
		return TimeUtils.format( createTimeFormat(), date, null );
	}

	/**
	 * "v" holds the app name and "version" the version. Names and formats must match loadXml and
	 * parse.
	 */
	@Override
	public final void saveXml( Document doc, Node parent )
	{
		XmlUtils.setAttribute( doc, parent, "v", this.appName );
		XmlUtils.setAttribute( doc, parent, "version", this.versionName );
		XmlUtils.setAttribute( doc, parent, "ts", formatTimestamp( this.timestamp ) );
		XmlUtils.setAttribute( doc, parent, "tzo", formatTime( this.timeZoneOffset ) );
		XmlUtils.setAttribute( doc, parent, "lng", this.language );
		XmlUtils.setAttribute( doc, parent, "reg", this.country );
		XmlUtils.setAttribute( doc, parent, "osv", this.osVersion );
		XmlUtils.setAttribute( doc, parent, "dn", this.deviceName );
		XmlUtils.setAttribute( doc, parent, "os", this.osName );
	}

	@Override
	protected final void loadXml( Node node )
	{
		// Every field is overwritten; "ts" is read with the full pattern and "tzo" with the
		// time-only one.
		this.appName = XmlUtils.getAttribute( node, "v" );
		this.versionName = XmlUtils.getAttribute( node, "version" );
		this.timestamp = parseTimestamp( XmlUtils.getAttribute( node, "ts" ) );
		this.timeZoneOffset = parseTime( XmlUtils.getAttribute( node, "tzo" ) );
		this.language = XmlUtils.getAttribute( node, "lng" );
		this.country = XmlUtils.getAttribute( node, "reg" );
		this.osVersion = XmlUtils.getAttribute( node, "osv" );
		this.deviceName = XmlUtils.getAttribute( node, "dn" );
		this.osName = XmlUtils.getAttribute( node, "os" );
	}

	/**
	 * Handles a single attribute per call, returning true only when the attribute at depth has one
	 * of the nine names saveXml writes.
	 */
	@Override
	public boolean parse( XmlPullReader parser, int depth )
	{
		if( parser.isAttributeAt( depth ) )
		{
			if( parser.isAttributeNamed( "v" ) )
			{
				this.appName = parser.getAttributeValue().toString();
			}
			else if( parser.isAttributeNamed( "version" ) )
			{
				this.versionName = parser.getAttributeValue().toString();
			}
			else if( parser.isAttributeNamed( "ts" ) )
			{
				this.timestamp = parseTimestamp( parser.getAttributeValue().toString() );
			}
			else if( parser.isAttributeNamed( "tzo" ) )
			{
				this.timeZoneOffset = parseTime( parser.getAttributeValue().toString() );
			}
			else if( parser.isAttributeNamed( "lng" ) )
			{
				this.language = parser.getAttributeValue().toString();
			}
			else if( parser.isAttributeNamed( "reg" ) )
			{
				this.country = parser.getAttributeValue().toString();
			}
			else if( parser.isAttributeNamed( "osv" ) )
			{
				this.osVersion = parser.getAttributeValue().toString();
			}
			else if( parser.isAttributeNamed( "dn" ) )
			{
				this.deviceName = parser.getAttributeValue().toString();
			}
			else if( parser.isAttributeNamed( "os" ) )
			{
				this.osName = parser.getAttributeValue().toString();
			}
			else
			{
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public void clear()
	{
		this.appName = null;
		this.versionName = null;
		this.timestamp = null;
		this.timeZoneOffset = null;
		this.language = null;
		this.country = null;
		this.osVersion = null;
		this.deviceName = null;
		this.osName = null;
	}

	@Override
	public void readFromParcel( Parcel source )
	{
		// Must follow writeToParcel's order exactly: two strings, two dates, then five strings.
		this.appName = ParcelHelper.readString( source );
		this.versionName = ParcelHelper.readString( source );
		this.timestamp = ParcelHelper.readDate( source );
		this.timeZoneOffset = ParcelHelper.readDate( source );
		this.language = ParcelHelper.readString( source );
		this.country = ParcelHelper.readString( source );
		this.osVersion = ParcelHelper.readString( source );
		this.deviceName = ParcelHelper.readString( source );
		this.osName = ParcelHelper.readString( source );
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		ParcelHelper.writeString( dest, this.appName );
		ParcelHelper.writeString( dest, this.versionName );
		ParcelHelper.writeDate( dest, this.timestamp );
		ParcelHelper.writeDate( dest, this.timeZoneOffset );
		ParcelHelper.writeString( dest, this.language );
		ParcelHelper.writeString( dest, this.country );
		ParcelHelper.writeString( dest, this.osVersion );
		ParcelHelper.writeString( dest, this.deviceName );
		ParcelHelper.writeString( dest, this.osName );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * create() supplies the empty instance from the package-private constructor; newArray builds
	 * the typed array.
	 */
	public static final Parcelable.Creator<SystemInfo>
		CREATOR = new ItemCreator<SystemInfo>()
		{
			@Override
			protected SystemInfo create()
			{
				return new SystemInfo();
			}

			@Override
			public SystemInfo[] newArray( int size )
			{
				return new SystemInfo[size];
			}
		};
}
