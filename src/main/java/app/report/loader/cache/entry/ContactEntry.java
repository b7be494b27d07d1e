/*
 * Models one contact point with its name, type, address, phone numbers, service text and time-zone
 * data, and moves it through three forms. The local cache uses XML attributes through saveXml,
 * loadXml and parse; the server uses a separate attribute schema read by loadFromNode with
 * isConnectNode true; and Android parcels carry it between components. Static helpers write, read
 * and filter lists of entries, and filterByText keeps only entries that matchesText accepts. Any
 * field added must be handled in every one of these paths, in matching order for the parcel pair.
 */
package app.report.loader.cache.entry;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.response.SystemInfo;
import app.api.response.XmlRecord;
import app.report.loader.SyrXmlUtils;
import app.report.loader.cache.type.PointType;
import app.text.Strings;
import app.text.TimeUtils;
import app.util.AppLog;
import app.util.ParcelHelper;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.parcel.ParcelableItem;

import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class ContactEntry extends XmlRecord implements ParcelableItem
{
  /**
   * Rebuilds entries from a parcel: create supplies the new empty ContactEntry for ItemCreator,
   * and newArray sizes typed arrays.
   */
  public final static Parcelable.Creator<ContactEntry> CREATOR = new ParcelableItem.ItemCreator<ContactEntry>()
  {
    @Override
    protected final ContactEntry create()
    {
      return new ContactEntry();
    }// createItem

    @Override
    public final ContactEntry[] newArray(int size)
    {
      return new ContactEntry[size];
    }// newArray
  };

  private String id;
  private String name;
  private PointType type;
  private String comment;
  private String address;
  private String zip;
  private String district;
  private String region;
  private String phone;
  private String fax;
  private String cellPhone;
  private String sms;
  private String url;
  private String serviceInfo;
  private String timeZone;
  /**
   * Stored as a Date: saveXml formats it with SystemInfo.formatTime, and it is read back with
   * SystemInfo.parseTime or TimeUtils.parseDate.
   */
  private Date timeZoneOffset;

  @Override
  public final int describeContents()
  {
    return 0;
  }

  public final static void writeContact(Parcel dest, ContactEntry contact)
  {
    ParcelHelper.writeParcelable(dest, contact);
  }

  public static final void writeContactList(Parcel dest, List<ContactEntry> list)
  {
    ParcelHelper.writeList(dest, list);
  }

  /**
   * Fills the caller's list from the parcel using CREATOR, pairing with writeContactList.
   */
  public static final void readContactList(Parcel source, List<ContactEntry> list)
  {
    ParcelHelper.readList(source, list, CREATOR);
  }

  public static final ContactEntry readContact(Parcel source)
  {
    return ParcelHelper.readParcelable(source, ContactEntry.class);
  }

  public static final void filterByText(List<ContactEntry> data, String filter)
  {
    // A null list, or a filter that Strings.isNotEmpty rejects, leaves the list unchanged.
    if (data == null || !Strings.isNotEmpty(filter))
      return;

    // Filters in place: the index advances only on a match, because remove shifts later entries
    // down. Example: for [A, B, C] where only B fails, r goes from 0 to 1, B is removed, and C,
    // now at index 1, is tested next.
    for (int r = 0; r < data.size();)
      if (data.get(r).matchesText(filter))
        r++;

      else
        data.remove(r);

  }// filterByText

  public ContactEntry()
  {
    super();

    id = null;
    name = null;
    type = PointType.ptUnknown;
    comment = null;
    address = null;
    zip = null;
    district = null;
    region = null;
    phone = null;
    fax = null;
    cellPhone = null;
    sms = null;
    url = null;
    serviceInfo = null;
    timeZone = null;
    // A new entry starts with the current time, while clear sets the offset to null, so a fresh
    // entry and a cleared entry differ here.
    timeZoneOffset = TimeUtils.now(false);
  }// standard constructor

  public final String getId()
  {
    return id;
  }// getId

  /**
   * These attribute names must match the cache branch of loadFromNode and parse, or cached
   * contacts load empty.
   */
  @Override
  public final void saveXml(Document doc, Node node)
  {
    XmlUtils.setAttribute(doc, node, "id", id);
    XmlUtils.setAttribute(doc, node, "n", name);
    XmlUtils.setInt(doc, node, "typ", PointType.toCode(type), true);
    XmlUtils.setAttribute(doc, node, "com", comment);
    XmlUtils.setAttribute(doc, node, "adr", address);
    XmlUtils.setAttribute(doc, node, "zip", zip);
    XmlUtils.setAttribute(doc, node, "rsd", district);
    XmlUtils.setAttribute(doc, node, "reg", region);
    XmlUtils.setAttribute(doc, node, "pho", phone);
    XmlUtils.setAttribute(doc, node, "fax", fax);
    XmlUtils.setAttribute(doc, node, "cph", cellPhone);
    XmlUtils.setAttribute(doc, node, "sms", sms);
    XmlUtils.setAttribute(doc, node, "url", url);
    XmlUtils.setAttribute(doc, node, "spi", serviceInfo);
    XmlUtils.setAttribute(doc, node, "tz", timeZone);
    XmlUtils.setAttribute(doc, node, "tzo", SystemInfo.formatTime(timeZoneOffset));
  }// saveXml

  @Override
  protected final void loadXml(Node node)
  {
    // Cache data always uses the names that saveXml writes, hence the false flag.
    loadFromNode(node, false);
  }// loadXml

  /**
   * isConnectNode selects the server schema; false reads the names that saveXml writes.
   */
  public final void loadFromNode(Node node, boolean isConnectNode)
  {
    final Date date;

    // The cache branch reads "id", "n", "typ" and "reg"; the server branch reads "pg", "pn", "pt"
    // and "rg" for the same fields, and all remaining names agree.
    if (isConnectNode == false)
    {
      id = XmlUtils.getAttribute(node, "id");
      name = XmlUtils.getAttribute(node, "n");
      type = PointType.fromCode(XmlUtils.getInt(node, "typ", 0));
      comment = XmlUtils.getAttribute(node, "com");
      address = XmlUtils.getAttribute(node, "adr");
      zip = XmlUtils.getAttribute(node, "zip");
      district = XmlUtils.getAttribute(node, "rsd");
      region = XmlUtils.getAttribute(node, "reg");
      phone = XmlUtils.getAttribute(node, "pho");
      fax = XmlUtils.getAttribute(node, "fax");
      cellPhone = XmlUtils.getAttribute(node, "cph");
      sms = XmlUtils.getAttribute(node, "sms");
      url = XmlUtils.getAttribute(node, "url");
      serviceInfo = XmlUtils.getAttribute(node, "spi");
      timeZone = XmlUtils.getAttribute(node, "tz");

      date = SystemInfo.parseTime(XmlUtils.getAttribute(node, "tzo"));
    }// if
    else
    // read from a connect node
    {
      // Missing server attributes become empty strings here, whereas the cache branch keeps
      // whatever XmlUtils.getAttribute returns for them.
      id = SyrXmlUtils.readStringOrDefault(node, "pg", "");
      name = SyrXmlUtils.readStringOrDefault(node, "pn", "");
      type = PointType.fromCode(SyrXmlUtils.readInt(node, "pt", 0));
      comment = SyrXmlUtils.readStringOrDefault(node, "com", "");
      address = SyrXmlUtils.readStringOrDefault(node, "adr", "");
      zip = SyrXmlUtils.readStringOrDefault(node, "zip", "");
      district = SyrXmlUtils.readStringOrDefault(node, "rsd", "");
      region = SyrXmlUtils.readStringOrDefault(node, "rg", "");
      phone = SyrXmlUtils.readStringOrDefault(node, "pho", "");
      fax = SyrXmlUtils.readStringOrDefault(node, "fax", "");
      cellPhone = SyrXmlUtils.readStringOrDefault(node, "cph", "");
      sms = SyrXmlUtils.readStringOrDefault(node, "sms", "");
      url = SyrXmlUtils.readStringOrDefault(node, "url", "");
      serviceInfo = SyrXmlUtils.readStringOrDefault(node, "spi", "");
      timeZone = SyrXmlUtils.readStringOrDefault(node, "tz", "");

      // Server time is parsed with TimeUtils.parseDate, while the cache branch uses
      // SystemInfo.parseTime to match SystemInfo.formatTime in saveXml.
      date = TimeUtils.parseDate(SyrXmlUtils.readStringOrDefault(node, "tzo", ""));
    }// else

    // Both branches must assign date, since this final local is stored once here for either
    // schema.
    timeZoneOffset = date;

  }// loadFromNode

  @Override
  public final boolean parse(XmlPullReader pr, int ev)
  {
    // Consumes one attribute event per call. It returns true when the name is one of the sixteen
    // names saveXml writes, and false for non-attribute events or unknown names.
    if (!pr.isAttributeAt(ev))
      return false;

    if (pr.isAttributeNamed("id"))
      id = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("n"))
      name = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("typ"))
      type = PointType.fromCode(pr.getAttributeValue().asInt());
    else if (pr.isAttributeNamed("com"))
      comment = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("adr"))
      address = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("zip"))
      zip = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("rsd"))
      district = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("reg"))
      region = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("pho"))
      phone = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("fax"))
      fax = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("cph"))
      cellPhone = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("sms"))
      sms = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("url"))
      url = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("spi"))
      serviceInfo = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("tz"))
      timeZone = pr.getAttributeValue().toString();
    else if (pr.isAttributeNamed("tzo"))
      timeZoneOffset = SystemInfo.parseTime(pr.getAttributeValue().toString());

    else
      return false;

    return true;
  }// parse

  public final boolean matchesText(String text)
  {
    // An empty filter matches every entry.
    if (!Strings.isNotEmpty(text))
      return true;

    // Only these ten fields are searched; id, type, region, url, time zone and offset are never
    // matched.
    final String[] texts = new String[]{
        name,
        comment,
        address,
        zip,
        district,
        phone,
        fax,
        cellPhone,
        sms,
        serviceInfo
    };// texts

    // Both sides are lower-cased, so "Main" matches an address containing "MAIN ST". The loop
    // stops at the first field that contains the text.
    text = Strings.toLowerCaseNullSafe(text);

    boolean hasHit = false;

    for (int i = 0; hasHit == false && i < texts.length; i++)
      hasHit = Strings.contains(Strings.toLowerCaseNullSafe(texts[i]), text);

    if (hasHit)
      AppLog.logInfo(this, "found Text: " + text + "; Project: " + name);

    return hasHit;
  }// matchesText

  @Override
  public final void clear()
  {
    id = null;
    name = null;
    type = PointType.ptUnknown;
    comment = null;
    address = null;
    zip = null;
    district = null;
    region = null;
    phone = null;
    fax = null;
    cellPhone = null;
    sms = null;
    url = null;
    serviceInfo = null;
    timeZone = null;
    timeZoneOffset = null;
  }// clear

  public final ContactEntry setSms(String sms)
  {
    this.sms = sms;
    return this;
  }

  public final PointType getType()
  {
    return type;
  }

  public final String getName()
  {
    return name;
  }

  public final ContactEntry setName(String name)
  {
    this.name = name;
    return this;
  }

  public final Date getTimeZoneOffset()
  {
    return timeZoneOffset;
  }

  @Override
  public final void readFromParcel(Parcel src)
  {
    // Must read the fields in exactly the order writeToParcel writes them, with the offset last;
    // any mismatch shifts every later field.
    id = ParcelHelper.readString(src);
    name = ParcelHelper.readString(src);
    type = ParcelHelper.readEnum(src, type);
    comment = ParcelHelper.readString(src);
    address = ParcelHelper.readString(src);
    zip = ParcelHelper.readString(src);
    district = ParcelHelper.readString(src);
    region = ParcelHelper.readString(src);
    phone = ParcelHelper.readString(src);
    fax = ParcelHelper.readString(src);
    cellPhone = ParcelHelper.readString(src);
    sms = ParcelHelper.readString(src);
    url = ParcelHelper.readString(src);
    serviceInfo = ParcelHelper.readString(src);
    timeZone = ParcelHelper.readString(src);

    timeZoneOffset = ParcelHelper.readDate(src);

  }// readFromParcel

  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    // The order here defines the parcel layout that readFromParcel reads back.
    ParcelHelper.writeString(dest, id);
    ParcelHelper.writeString(dest, name);
    ParcelHelper.writeEnum(dest, type);
    ParcelHelper.writeString(dest, comment);
    ParcelHelper.writeString(dest, address);
    ParcelHelper.writeString(dest, zip);
    ParcelHelper.writeString(dest, district);
    ParcelHelper.writeString(dest, region);
    ParcelHelper.writeString(dest, phone);
    ParcelHelper.writeString(dest, fax);
    ParcelHelper.writeString(dest, cellPhone);
    ParcelHelper.writeString(dest, sms);
    ParcelHelper.writeString(dest, url);
    ParcelHelper.writeString(dest, serviceInfo);
    ParcelHelper.writeString(dest, timeZone);

    ParcelHelper.writeDate(dest, timeZoneOffset);
  }// writeToParcel

}// class ContactEntry
