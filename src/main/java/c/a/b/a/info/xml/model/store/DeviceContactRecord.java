/*
 * XML list record under "dcs" and "dco" whose children are DeviceVersionRecord lists; newChild
 * supplies each child empty.
 */
package c.a.b.a.info.xml.model.store;

import app.api.response.XmlListRecord;

public final class DeviceContactRecord extends XmlListRecord<DeviceVersionRecord>
{

  public DeviceContactRecord()
  {
    super( "dcs", "dco" );
  }// constructor

  @Override
  protected final DeviceVersionRecord newChild()
  {
    return new DeviceVersionRecord();
  }

}// class DeviceContactRecord
