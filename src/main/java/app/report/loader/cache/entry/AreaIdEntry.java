/*
 * Holds one DrufiAvailability value and moves it between XML and memory through the "aid"
 * attribute. saveXml writes it as a numeric code, and loadXml or, from a pull reader, parse reads
 * it back. New and cleared entries hold daWithoutDrufi.
 */
package app.report.loader.cache.entry;

import app.api.response.XmlRecord;
import app.device.type.DrufiAvailability;
import app.util.XmlPullReader;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class AreaIdEntry extends XmlRecord
{
  private DrufiAvailability areaId;

  public AreaIdEntry()
  {
    super();

    areaId = DrufiAvailability.daWithoutDrufi;
  }// constructor

  public final AreaIdEntry setAreaId(DrufiAvailability areaId)
  {
    // The value passes through DrufiAvailability.orDefault before it is stored.
    this.areaId = DrufiAvailability.orDefault(areaId);
    return this;
  }

  @Override
  public final void saveXml(Document doc, Node node)
  {
    XmlUtils.setInt(doc, node, "aid", DrufiAvailability.codeOf(areaId), true);
  }// saveXml

  @Override
  protected final void loadXml(Node node)
  {
    // A missing "aid" attribute is read as code 0.
    areaId = DrufiAvailability.fromCode(XmlUtils.getIntOrDefault(node, "aid", 0));
  }// loadXml

  @Override
  public final boolean parse(XmlPullReader pr, int ev)
  {
    // Only an attribute event named "aid" is consumed and returns true; any other event returns
    // false and leaves the value unchanged.
    if (!pr.isAttributeAt(ev))
      return false;

    if (pr.isAttributeNamed("aid"))
      areaId = DrufiAvailability.fromCode(pr.getAttributeValue().asInt());
    else
      return false;

    return true;
  }// parse

  @Override
  public final void clear()
  {
    areaId = DrufiAvailability.daWithoutDrufi;
  }// clear

}// class AreaIdEntry
