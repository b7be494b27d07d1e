package app.isi.sheet.pdf;

import app.investigation.sheet.PersonBase;
import app.text.Strings;

/**
 * A contact person of the sheet over PersonBase's fields: title is the company ("c"), code and
 * note are first and last name, owner the street, remark and status zip and town, summary, author
 * and region phone, fax and e-mail. Every setter turns null into an empty string.
 */
public final class LabelModel extends PersonBase
{
	public final String getTitle()
	{
		return this.city;
	}

	public final void setTitle( String name )
	{
		// Other setters follow the same pattern: null becomes "" and any other string is kept,
		// including one that is already empty.
		this.city = Strings.nullToEmpty( name );
	}

	public final String getSummary()
	{
		return this.phone;
	}

	public final void setSummary( String summary )
	{
		this.phone = Strings.nullToEmpty( summary );
	}

	public final String getAuthor()
	{
		return this.fax;
	}

	public final void setAuthor( String author )
	{
		this.fax = Strings.nullToEmpty( author );
	}

	public final String getCode()
	{
		return this.firstName;
	}

	public final void setCode( String code )
	{
		this.firstName = Strings.nullToEmpty( code );
	}

	public final String getNote()
	{
		return this.lastName;
	}

	public final void setNote( String note )
	{
		this.lastName = Strings.nullToEmpty( note );
	}

	public final String getRegion()
	{
		return this.email;
	}

	public final void setRegion( String region )
	{
		this.email = Strings.nullToEmpty( region );
	}

	public final String getRemark()
	{
		return this.zip;
	}

	public final void setRemark( String remark )
	{
		this.zip = Strings.nullToEmpty( remark );
	}

	public final String getOwner()
	{
		return this.street;
	}

	public final void setOwner( String owner )
	{
		this.street = Strings.nullToEmpty( owner );
	}

	public final String getStatus()
	{
		return this.town;
	}

	public final void setStatus( String status )
	{
		this.town = Strings.nullToEmpty( status );
	}
}
