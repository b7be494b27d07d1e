/*
 * XML list record under "dvs" and "dvi" whose children are AreaIdEntry values, each created empty
 * by newChild.
 */
package c.a.b.a.info.xml.model.store;

import app.api.response.XmlListRecord;
import app.report.loader.cache.entry.AreaIdEntry;

public final class DeviceVersionRecord extends XmlListRecord<AreaIdEntry>
{
  public DeviceVersionRecord()
  {
    super( "dvs", "dvi" );
  }// constructor

  @Override
  protected final AreaIdEntry newChild()
  {
    return new AreaIdEntry();
  }

}// class DeviceVersionRecord
