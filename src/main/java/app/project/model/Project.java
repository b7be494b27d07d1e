/*
 * Ties six section objects and a notes string into one project that can be saved to and loaded
 * from an XML file. The constructor fills each final section field by calling an abstract create
 * method, so a subclass chooses the concrete section types. writeXml stores the notes as an
 * attribute and each section as a named child, and parse routes each child back to the section
 * that wrote it. clear resets the notes and every section, and saveDevelop and loadDevelop move
 * that XML to and from one develop.xml file in cache storage.
 */
package app.project.model;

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

public abstract class Project<PCustomer extends CustomerDetails, PObject extends ObjectInfo, PCompany extends CompanyDetails,
        ExtractionPoints extends ExtractionPointSettings, ObjectDetails extends ProductSpecification, HouseConnectionDetails extends HouseConnectionSettings>
        implements XmlSerializable, XmlPullReader.PullReaderHandler {
    /**
     * The folder name used with StorageType.stCache to place the develop file.
     */
    protected final static String USER_FOLDER = "water_softening";
    private final static String DEV_FILE = "develop.xml";
    protected final List<Uri> imageUris = new ArrayList<>();
    protected final PCustomer customer;
    protected final PCompany company;
    protected final PObject object;
    protected final ExtractionPoints extractionPoints;
    protected final ObjectDetails objectDetails;
    protected final HouseConnectionDetails houseConnection;
    protected String notes = "";

    /**
     * The create methods run from this constructor, before the subclass constructor body and its
     * field initializers, so an override must not depend on subclass fields. Each section field is
     * final and is set exactly once here.
     */
    protected Project() {
        customer = createCustomer();
        company = createCompany();
        object = createObject();
        extractionPoints = createExtractionPoints();
        objectDetails = createObjectDetails();
        houseConnection = createHouseConnection();
    }

    protected abstract PCompany createCompany();

    protected abstract ExtractionPoints createExtractionPoints();

    protected abstract HouseConnectionDetails createHouseConnection();

    protected abstract PCustomer createCustomer();

    protected abstract PObject createObject();

    protected abstract ObjectDetails createObjectDetails();

    /**
     * Builds the cache location of develop.xml and lets FileUtil.resolveFile turn it into a File.
     * The legacy flag is passed through: true when loading and false when saving.
     */
    private final static File getDevelopFile(Context context, boolean legacy) {
        DownloadSource downloadSource = new DownloadSource();
        downloadSource.setLocation(StorageType.stCache, USER_FOLDER, DEV_FILE);
        return FileUtil.resolveFile(context, downloadSource, legacy);
    }

    private final void writeCache(Context context, File file) {
        // A null context or file makes the save do nothing.
        if (context == null || file == null) {
            return;
        }
        XmlUtils.XmlDocument xmlDocument = XmlUtils.createDocument();
        // The whole project is serialized into the new document's root before the document is
        // written to the file.
        writeXml(xmlDocument.getDocument(), xmlDocument.getRoot());
        XmlUtils.saveToFile(xmlDocument.getDocument(), file);
    }

    private final void loadFile(File fileToLoad) {
        XmlPullReader.PullReaderBuilder builder = new XmlPullReader.PullReaderBuilder();
        // Passing this makes Project.parse the handler for the root, which then hands each known
        // child element to its section.
        builder.setStream(FileUtil.openStream(fileToLoad));
        builder.parse(this);
    }

    @Override
    public final boolean parse(XmlPullReader reader, int pass) {
        // The attribute "e" holds the notes, while the child "e" holds the extraction points. They
        // are told apart only by isAttributeAt versus isElementAt, so these two checks must stay
        // separate.
        if (reader.isAttributeAt(pass)) {
            // Only the notes attribute is accepted at project level; any other attribute returns
            // false.
            if (reader.isAttributeNamed("e")) {
                notes = reader.getAttributeValue().toString();
            } else {
                return false;
            }
        } else if (reader.isElementAt(pass)) {
            XmlPullReader.PullReaderHandler serializable;
            if (reader.isElementNamed("cu")) {
                serializable = customer;
            } else if (reader.isElementNamed("co")) {
                serializable = company;
            } else if (reader.isElementNamed("o")) {
                serializable = object;
            } else if (reader.isElementNamed("e")) {
                serializable = extractionPoints;
            } else if (reader.isElementNamed("od")) {
                serializable = objectDetails;
            } else if (reader.isElementNamed("hcd")) {
                serializable = houseConnection;
            } else {
                // Unknown children return false, as does any pass that is neither an attribute nor
                // an element.
                return false;
            }
            // Hands the matched element to the chosen section, whose own parse then reads that
            // element's attributes.
            reader.parseElement(serializable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void writeXml(Document document, Node node) {
        // Child names must match the ones accepted in parse.
        XmlUtils.setAttribute(document, node, "e", notes);
        XmlElementWriter.writeElement(document, node, "cu", customer);
        XmlElementWriter.writeElement(document, node, "co", company);
        XmlElementWriter.writeElement(document, node, "o", object);
        XmlElementWriter.writeElement(document, node, "e", extractionPoints);
        XmlElementWriter.writeElement(document, node, "od", objectDetails);
        XmlElementWriter.writeElement(document, node, "hcd", houseConnection);
    }

    protected final void loadDevelop(Context context) {
        File devFile = getDevelopFile(context, true);
        loadFile(devFile);
    }

    public final void saveDevelop(Context context) {
        // Writes only while AndroidUtil.logEnabled is set; otherwise the call does nothing.
        if (AndroidUtil.logEnabled) {
            File devFile = getDevelopFile(context, false);
            writeCache(context, devFile);
        }
    }

    @Override
    public final void clear() {
        notes = "";
        // Delegates to each section's own clear, so the sections keep their own reset rules;
        // imageUris is not touched here.
        customer.clear();
        object.clear();
        company.clear();
        extractionPoints.clear();
        objectDetails.clear();
        houseConnection.clear();
    }
}
