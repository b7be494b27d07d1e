/*
 * XML list record under "prs" and "pre" holding ContactEntry children, which newChild creates
 * empty. As a ParcelField, it parcels the child list through ContactEntry's list helpers;
 * readFromParcel fills the list returned by getChildren() rather than assigning a new one.
 */
package c.a.b.a.info.xml.model.store;

import android.os.Parcel;

import app.api.response.XmlListRecord;
import app.report.loader.cache.entry.ContactEntry;
import app.util.parcel.ParcelField;

public final class ProjectRecord extends XmlListRecord<ContactEntry> implements ParcelField
{

  public ProjectRecord()
  {
    super( "prs", "pre" );
  }// constructor

  @Override
  protected final ContactEntry newChild()
  {
    return new ContactEntry();
  }

  @Override
  public final void writeToParcel( final Parcel dest )
  {
    ContactEntry.writeContactList( dest, getChildren() );
  }// writeToParcel

  @Override
  public final void readFromParcel( final Parcel dest )
  {
    ContactEntry.readContactList( dest, getChildren() );
  }// readFromParcel

}// class ProjectRecord
