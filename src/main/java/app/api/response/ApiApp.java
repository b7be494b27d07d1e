/*
 * Holds one integer id for the "app" element and moves it between XML, the pull reader, Android
 * resources and a Parcel. XML load, pull parse, resource apply and unparcelling each set the same
 * field, and clear returns it to 0.
 */
package app.api.response;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.AndroidUtil;
import app.util.ParcelHelper;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.parcel.ParcelableItem;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The "app" element of a request: the id of the app the server acts for, 0 when none is set.
 */
final class ApiApp extends XmlRecord implements ParcelableItem
{
	private int id = 0;

	ApiApp()
	{
		super();
	}

	/**
	 * Delegates to ParcelHelper, which builds the instance from the Parcel with this class.
	 */
	static final ApiApp readParcel( Parcel source )
	{
		return ParcelHelper.readParcelable( source, ApiApp.class );
	}

	static final void writeParcel( Parcel dest, ApiApp value )
	{
		ParcelHelper.writeParcelable( dest, value );
	}

	/**
	 * Takes the id from the integer resource; a missing resource leaves it unchanged.
	 */
	final void apply( Context ctx, int resId )
	{
		this.id = AndroidUtil.getIntegerOr( ctx, resId, this.id );
	}

	@Override
	public final void saveXml( Document doc, Node parent )
	{
		XmlUtils.setInt( doc, parent, "id", this.id );
	}

	@Override
	protected final void loadXml( Node node )
	{
		// A node without an "id" attribute gives 0, as clear does.
		this.id = XmlUtils.getIntOrDefault( node, "id", 0 );
	}

	@Override
	public boolean parse( XmlPullReader parser, int depth )
	{
		// Only an attribute named "id" at the given depth is taken; returning true tells the
		// caller it was consumed, anything else returns false and leaves the id as it was.
		if( parser.isAttributeAt( depth ) && parser.isAttributeNamed( "id" ) )
		{
			this.id = parser.getAttributeValue().asInt();
			return true;
		}
		return false;
	}

	@Override
	public void clear()
	{
		this.id = 0;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void readFromParcel( Parcel source )
	{
		// Reads exactly one int, matching what writeToParcel writes, so the two must change
		// together.
		this.id = ParcelHelper.readInt( source );
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		ParcelHelper.writeInt( dest, this.id );
	}

	/**
	 * create hands out an empty instance; newArray sizes the arrays Parcel needs for typed lists.
	 */
	public static final Parcelable.Creator<ApiApp>
		CREATOR = new ItemCreator<ApiApp>()
		{
			@Override
			protected ApiApp create()
			{
				return new ApiApp();
			}

			@Override
			public ApiApp[] newArray( int size )
			{
				return new ApiApp[size];
			}
		};
}
