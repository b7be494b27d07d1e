/*
 * Reads and writes the contact fields inherited from PersonBase through final accessor pairs, with
 * no check beyond the null handling described on the class. A getter returns whatever its field
 * holds, so a field never written through this class keeps the value PersonBase gave it, and the
 * empty-string rule covers only values written here.
 */
package app.isi.sheet.pdf;

import app.investigation.sheet.PersonBase;
import app.text.Strings;

/**
 * A contact person of the sheet over PersonBase's fields; the company is kept in city ("c").
 * Every setter turns null into an empty string.
 */
public final class LabelModel extends PersonBase
{
	/**
	 * Company and town are separate fields: company is kept in city and town in town, so setTown
	 * never changes what getCompany returns.
	 */
	public final String getCompany()
	{
		return this.city;
	}

	public final void setCompany( String company )
	{
		this.city = Strings.nullToEmpty( company );
	}

	public final String getPhone()
	{
		return this.phone;
	}

	public final void setPhone( String phone )
	{
		this.phone = Strings.nullToEmpty( phone );
	}

	public final String getFax()
	{
		return this.fax;
	}

	public final void setFax( String fax )
	{
		this.fax = Strings.nullToEmpty( fax );
	}

	public final String getFirstName()
	{
		return this.firstName;
	}

	public final void setFirstName( String firstName )
	{
		this.firstName = Strings.nullToEmpty( firstName );
	}

	public final String getLastName()
	{
		return this.lastName;
	}

	public final void setLastName( String lastName )
	{
		this.lastName = Strings.nullToEmpty( lastName );
	}

	public final String getEmail()
	{
		return this.email;
	}

	public final void setEmail( String email )
	{
		this.email = Strings.nullToEmpty( email );
	}

	public final String getZip()
	{
		return this.zip;
	}

	public final void setZip( String zip )
	{
		this.zip = Strings.nullToEmpty( zip );
	}

	public final String getStreet()
	{
		return this.street;
	}

	public final void setStreet( String street )
	{
		this.street = Strings.nullToEmpty( street );
	}

	public final String getTown()
	{
		return this.town;
	}

	public final void setTown( String town )
	{
		this.town = Strings.nullToEmpty( town );
	}
}
