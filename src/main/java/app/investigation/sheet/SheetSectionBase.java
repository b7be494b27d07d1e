/*
 * Assembles one investigation sheet section from three person records, a tappings block and five
 * detail blocks, and subclasses choose the concrete types through the factory methods. writeXml
 * writes an editor attribute and then one child element per part, and parse routes each child
 * element back to the part that owns it through reader.parseElement. load feeds a file stream into
 * the pull reader with this object as handler. saveDebug builds a fresh XML document and writes it
 * to the cache file only when logging is enabled.
 */
package app.investigation.sheet;

import android.content.Context;
import android.net.Uri;

import app.text.storage.StorageType;
import app.util.AndroidUtil;
import app.util.DownloadSource;
import app.util.FileUtil;
import app.util.XmlElementWriter;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class SheetSectionBase<Person extends PersonBase, 
	                                   Tappings extends TappingsBase,
                                       Details extends UnitDetails,
	                                   IDetails extends MaterialDetails,
	                                   PDetails extends PhotoDetails,
	                                   InDetails extends HeatingDetails,
	                                   SDetails extends SpecialDetails>
                                   
	implements XmlSerializable, XmlPullReader.PullReaderHandler {
	
  protected String editor;
  protected boolean modified;
  protected final List<Uri> m_ImageUris;
  
  /**
   * Each part is final and created once in the constructor, so parsing fills these same instances
   * in place rather than replacing them.
   */
  protected final Person client;
  protected final Person owner;
  protected final Person inspector;
  protected final Tappings tappings;
  protected final Details buildingDetails;
  protected final IDetails interiorDetails;
  protected final PDetails photoDetails;
  protected final InDetails installationDetails;
  protected final SDetails specialDetails;

  protected SheetSectionBase()
  {
    modified = false;
    editor = "";
    m_ImageUris = new ArrayList<>();
    // These factory calls run during base construction, before any subclass field initializers, so
    // an implementation must not rely on subclass fields. createPerson is called three times, once
    // for each role.
    client = createPerson();
    owner = createPerson();
    inspector = createPerson();
    tappings = createTappings();
    buildingDetails = createBuildingDetails();
    interiorDetails = createInteriorDetails();
    photoDetails = createPhotoDetails();
    installationDetails = createInstallationDetails();
    specialDetails = createSpecialDetails();
  }
 
  
  //-------------------------------------------------------------------------------------------------------------------
  // concrete factory method
  //-------------------------------------------------------------------------------------------------------------------

  abstract protected Person createPerson();
  abstract protected Tappings createTappings();
  abstract protected Details createBuildingDetails();
  abstract protected IDetails createInteriorDetails();
  abstract protected PDetails createPhotoDetails();
  abstract protected InDetails createInstallationDetails();
  abstract protected SDetails createSpecialDetails();
  
  //-------------------------------------------------------------------------------------------------------------------
  //  load/save local file
  //-------------------------------------------------------------------------------------------------------------------
  
  private final static File fileFor(Context context, boolean release)
  {
    // The cache location is the same for both calls. Only the release flag passed to
    // FileUtil.resolveFile differs.
    DownloadSource source = new DownloadSource();
    source.setLocation(StorageType.stCache, "investigation_sheet", "develop.xml");
    return FileUtil.resolveFile(context, source, release);
  }
   
  
  private void load(File file)
  {
    // The builder reads from the opened file stream and reports events to this object as the
    // top-level handler.
    XmlPullReader.PullReaderBuilder builder = new XmlPullReader.PullReaderBuilder();
    builder.setStream(FileUtil.openStream(file));
    builder.parse(this);
  }
  
  
  protected final void load(Context context)
  {
    load(fileFor(context, true));
  }
  

  private void save(Context context, File file)
  {
    // Returns without writing when either argument is null, so a null result from
    // FileUtil.resolveFile means nothing is saved.
    if ((context == null) || (file == null))
      return;
    
    // A new document is built on each call and writeXml fills its root, so the document holds only
    // the current state.
    XmlUtils.XmlDocument xmlDoc = XmlUtils.createDocument();
    writeXml(xmlDoc.getDocument(), xmlDoc.getRoot());
    XmlUtils.saveToFile(xmlDoc.getDocument(), file);
  }


  public final void saveDebug(Context context)
  {
    if (AndroidUtil.logEnabled)
      save(context, fileFor(context, false));
  }
  
  
  //-------------------------------------------------------------------------------------------------------------------
  //  serialize to xml
  //-------------------------------------------------------------------------------------------------------------------
   
  @Override
  public final void writeXml(Document xmlDoc, Node xmlNode)
  {
    // Element names here must match the branches in parse, or that section is skipped on reload.
    XmlUtils.setAttribute(xmlDoc, xmlNode, "e", editor);
    // Each part is written as its own child element, so the short attribute names inside a part
    // only need to be unique within that part.
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "c", client);
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "o", owner);
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "i", inspector);
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "t", tappings);
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "bd", buildingDetails);
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "id", interiorDetails);
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "pd", photoDetails);
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "ind", installationDetails);
    XmlElementWriter.writeElement(xmlDoc, xmlNode, "sd", specialDetails);
  }

  @Override
  public final boolean parse(XmlPullReader reader, int level)
  {
    XmlPullReader.PullReaderHandler section;
    
    // At this level, attributes carry only the editor name, and any other attribute returns false.
    if (reader.isAttributeAt(level)) {
      if (reader.isAttributeNamed("e"))
        editor = reader.getAttributeValue().toString();
      else 
        return false;
      return true;
    }
    else if (reader.isElementAt(level)) {
      // The element name selects the part that receives the nested events. For example, an "ind"
      // element goes to installationDetails, while an unknown element returns false and its
      // contents are not parsed here.
      if      (reader.isElementNamed("c"))  section = client;
      else if (reader.isElementNamed("o"))  section = owner;
      else if (reader.isElementNamed("i"))  section = inspector;
      else if (reader.isElementNamed("t"))  section = tappings;
      else if (reader.isElementNamed("bd"))  section = buildingDetails;
      else if (reader.isElementNamed("id"))  section = interiorDetails;
      else if (reader.isElementNamed("pd"))  section = photoDetails;
      else if (reader.isElementNamed("ind"))  section = installationDetails;
      else if (reader.isElementNamed("sd"))  section = specialDetails;
      else
        return false;
    
      // Hands the whole child element to the chosen part, whose own parse then sees that element's
      // attributes.
      reader.parseElement(section);
      return true;
    }
    return false;
  }
   
  
  @Override
  public final void clear()
  {
    editor = "";
    // Each part resets through its own clear, so a new field in a part type must be reset there
    // rather than here.
    client.clear();
    owner.clear();
    inspector.clear();
    tappings.clear();
    buildingDetails.clear();
    interiorDetails.clear();
    photoDetails.clear();
    installationDetails.clear();
    specialDetails.clear();
  }

}
