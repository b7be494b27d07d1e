/*
 * Holds a CountType and a string value, stored as a numeric "typ" code and a "v" attribute, and
 * read back from either a DOM node or a pull reader. New and cleared entries hold cntUnknown and
 * null.
 */
package app.report.loader.cache.entry;

import app.api.response.XmlRecord;
import app.report.loader.cache.type.CountType;
import app.util.XmlPullReader;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A typed value record. The names "typ" and "v" must agree across saveXml, loadXml and parse.
 */
public final class CountEntry extends XmlRecord
{
  private CountType type;
  private String value;

  public CountEntry()
  {
    super();
    this.type = CountType.cntUnknown;
    this.value = null;
  }// constructor

  public final CountEntry setType(CountType type)
  {
    // Unlike setValue, the argument is not stored as given but as returned by CountType.normalize.
    this.type = CountType.normalize(type);
    return this;
  }

  public final CountEntry setValue(String value)
  {
    this.value = value;
    return this;
  }

  @Override
  public final void saveXml(Document doc, Node node)
  {
    XmlUtils.setInt(doc, node, "typ", CountType.toCode(type));
    XmlUtils.setAttribute(doc, node, "v", value);
  }// saveXml

  @Override
  protected final void loadXml(Node node)
  {
    // A missing "typ" is read as code 0.
    type = CountType.fromCode(XmlUtils.getInt(node, "typ", 0));
    value = XmlUtils.getAttribute(node, "v");
  }// loadXml

  @Override
  public final boolean parse(XmlPullReader pr, int ev)
  {
    // Returns true only for an attribute event named "typ" or "v"; anything else returns false
    // with no field changed.
    if (!pr.isAttributeAt(ev))
      return false;

    if (pr.isAttributeNamed("typ"))
      type = CountType.fromCode(pr.getAttributeValue().asInt());
    else if (pr.isAttributeNamed("v"))
      value = pr.getAttributeValue().toString();

    else
      return false;

    return true;
  }// parse

  @Override
  public final void clear()
  {
    type = CountType.cntUnknown;
    value = null;
  }// clear

}// class CountEntry
