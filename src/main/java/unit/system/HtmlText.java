/*
 * A LiteralText whose transform replaces every newline with <br/>, with a CREATOR so it can be
 * rebuilt from a Parcel.
 */
package unit.system;

import android.os.Parcelable;

import app.text.Strings;
import app.ui.text.LiteralText;
import app.util.parcel.ParcelableItem;

public final class HtmlText extends LiteralText
{
	public final static Parcelable.Creator<HtmlText> CREATOR = new ParcelableItem.ItemCreator<HtmlText>()
	{
		@Override
		protected final HtmlText create()
		{
			return new HtmlText();
		}

		@Override
		public final HtmlText[] newArray( int size )
		{
			return new HtmlText[size];
		}
	};

	/**
	 * The returned string is built from the argument: "a\nb" becomes "a<br/>b", and empty text is
	 * returned unchanged.
	 */
	@Override
	protected final String transform( String text )
	{
		super.transform( text );
		if ( Strings.isNotEmpty( text ) )
			text = Strings.replaceStrict( text, "\n", "<br/>" );
		return text;
	}
}
