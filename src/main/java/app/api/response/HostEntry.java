/*
 * Holds a label, a value and an integer type, carried in the XML attributes "hl", "v" and "typ",
 * or in a Parcel in that same order. showIfDifferent shows a message with the label and value on
 * separate lines when either of them is empty, and reports whether it did so.
 */
package app.api.response;

import de.zentedor.tools.ui.CsViewUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.text.Strings;
import app.util.ParcelHelper;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.parcel.ParcelableItem;


import org.w3c.dom.Document;
import org.w3c.dom.Node;

final class HostEntry extends XmlRecord implements ParcelableItem
{
	private String label = null;
	private String value = null;
	/**
	 * The type code is written as an int attribute; loadXml and clear() both fall back to 0.
	 */
	private int type = 0;

	public HostEntry()
	{
		super();
	}

	public static final HostEntry readParcel( Parcel source )
	{
		return ParcelHelper.readParcelable( source, HostEntry.class );
	}

	public static final void writeParcel( Parcel dest, HostEntry value )
	{
		ParcelHelper.writeParcelable( dest, value );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Returns false without showing anything only when both label and value are non-empty.
	 * Otherwise it joins them with CRLF, shows the result through CsViewUtils.showMessage and
	 * returns true.
	 */
	private boolean showDifference( Activity act )
	{
		if( Strings.isNotEmpty( this.label ) && Strings.isNotEmpty( this.value ) )
		{
			return false;
		}
		CsViewUtils.showMessage( act, Strings.joinWith( "\r\n", new String[]{ this.label, this.value } ), 0 );
		return true;
	}

	final boolean showIfDifferent( Context ctx )
	{
		// A Context that is not an Activity is passed on as null, so in that case showMessage
		// receives no Activity.
		return showDifference( (ctx instanceof Activity) ? (Activity)ctx : null );
	}

	@Override
	final public void saveXml( Document doc, Node parent )
	{
		XmlUtils.setAttribute( doc, parent, "hl", this.label );
		XmlUtils.setAttribute( doc, parent, "v", this.value );
		XmlUtils.setInt( doc, parent, "typ", this.type );
	}

	@Override
	protected final void loadXml( Node node )
	{
		this.label = XmlUtils.getAttribute( node, "hl" );
		this.value = XmlUtils.getAttribute( node, "v" );
		// When "typ" is missing or unreadable, the type becomes 0.
		this.type = XmlUtils.getIntOrDefault( node, "typ", 0 );
	}

	/**
	 * Returns true only for an attribute at depth named "hl", "v" or "typ"; "typ" text is
	 * converted with asInt. Anything else returns false.
	 */
	@Override
	public boolean parse( XmlPullReader parser, int depth )
	{
		if( parser.isAttributeAt( depth ) )
		{
			if( parser.isAttributeNamed( "hl" ) )
			{
				this.label = parser.getAttributeValue().toString();
			}
			else if( parser.isAttributeNamed( "v" ) )
			{
				this.value = parser.getAttributeValue().toString();
			}
			else if( parser.isAttributeNamed( "typ" ) )
			{
				this.type = parser.getAttributeValue().asInt();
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
		this.label = null;
		this.value = null;
		this.type = 0;
	}

	/**
	 * The order label, value, type must match writeToParcel.
	 */
	@Override
	public void readFromParcel( Parcel source )
	{
		this.label = ParcelHelper.readString( source );
		this.value = ParcelHelper.readString( source );
		this.type = ParcelHelper.readInt( source );
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		ParcelHelper.writeString( dest, this.label );
		ParcelHelper.writeString( dest, this.value );
		ParcelHelper.writeInt( dest, this.type );
	}

	public static final Parcelable.Creator<HostEntry>
		CREATOR = new ItemCreator<HostEntry>()
		{
			@Override
			protected HostEntry create()
			{
				return new HostEntry();
			}

			@Override
			public HostEntry[] newArray( int size )
			{
				return new HostEntry[size];
			}
		};
}
