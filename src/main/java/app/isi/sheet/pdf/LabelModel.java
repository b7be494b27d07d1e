package app.isi.sheet.pdf;

import app.investigation.sheet.LabelBase;
import app.text.Strings;

/**
 * Every setter turns null into an empty string, so a getter returns null only for a field no
 * setter has touched.
 */
public final class LabelModel extends LabelBase
{
	public final String getTitle()
	{
		return this.title;
	}

	public final void setTitle( String name )
	{
		// Other setters follow the same pattern: null becomes "" and any other string is kept,
		// including one that is already empty.
		this.title = Strings.nullToEmpty( name );
	}

	public final String getSummary()
	{
		return this.summary;
	}

	public final void setSummary( String summary )
	{
		this.summary = Strings.nullToEmpty( summary );
	}

	public final String getAuthor()
	{
		return this.author;
	}

	public final void setAuthor( String author )
	{
		this.author = Strings.nullToEmpty( author );
	}

	public final String getCode()
	{
		return this.code;
	}

	public final void setCode( String code )
	{
		this.code = Strings.nullToEmpty( code );
	}

	public final String getNote()
	{
		return this.note;
	}

	public final void setNote( String note )
	{
		this.note = Strings.nullToEmpty( note );
	}

	public final String getRegion()
	{
		return this.region;
	}

	public final void setRegion( String region )
	{
		this.region = Strings.nullToEmpty( region );
	}

	public final String getRemark()
	{
		return this.remark;
	}

	public final void setRemark( String remark )
	{
		this.remark = Strings.nullToEmpty( remark );
	}

	public final String getOwner()
	{
		return this.owner;
	}

	public final void setOwner( String owner )
	{
		this.owner = Strings.nullToEmpty( owner );
	}

	public final String getStatus()
	{
		return this.status;
	}

	public final void setStatus( String status )
	{
		this.status = Strings.nullToEmpty( status );
	}
}
