/*
 * Builds an investigation-sheet PDF report from model objects held in fields inherited from
 * SheetSectionBase, and hands a finished file to a share action on the UI thread. One static
 * instance is shared by getInstance and getDefaultInstance, so the setters and the inherited
 * models keep their state between builds. Callers set the title, creator and data first, then call
 * buildDocument. It fills one report page with the sections in a fixed order and then appends one
 * page per readable image URI. sharePdf is separate and only shares the file passed to it.
 */
package app.isi.sheet.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.investigation.sheet.SheetSectionBase;
import app.investigation.sheet.TitleData;
import app.report.render.LayoutItem;
import app.report.render.PageLayout;
import app.report.render.ReportRenderer;
import app.report.render.TextBlock;
import app.resources.StringIds;
import app.resources2.context.RenderContext;
import app.resources2.document.BorderType;
import app.resources2.document.FontStyle;
import app.resources2.document.ImageSizeMode;
import app.resources2.document.ReportDocument;
import app.text.FileShareHelper;
import app.text.Strings;
import app.util.AndroidUtil;
import app.util.AppConfig;

import de.zentedor.tools.ui.CsViewUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Erzeugt eine PDF-Datei mit dem PDF-Report
 */
public final class IsiSheetPdfGenerator extends SheetSectionBase<LabelModel, SpacingModel, ModelData, ComponentModel, FrameModel, HandleModel, AssemblyModel> implements ReportDocument {

    /**
     * Stays null until setTitle runs, and is read only when buildDocument calls
     * ReportRenderer.create, so a title set after a build has no effect on that report.
     */
    private String title = null;

    /**
     * Shared by both factory methods: whichever creates it first fixes the object that every later
     * call returns.
     */
    private static IsiSheetPdfGenerator instance;

    /**
     * Konstruktor
     */
    private IsiSheetPdfGenerator() {
    }

    /**
     * With AndroidUtil.logEnabled false this behaves like getDefaultInstance and never calls load.
     * With it true, load runs only when this call creates the instance, so an instance created
     * earlier by getDefaultInstance is returned unloaded.
     */
    public static IsiSheetPdfGenerator getInstance(Context context) {
        if (!AndroidUtil.logEnabled) {
            return getDefaultInstance();
        }
        if (instance == null) {
            instance = new IsiSheetPdfGenerator();
            instance.load(context);
        }
        return instance;
    }

    /**
     * Creates the shared instance without load, leaving the inherited models as the base class
     * sets them up.
     */
    public static IsiSheetPdfGenerator getDefaultInstance() {
        if (instance == null) {
            instance = new IsiSheetPdfGenerator();
        }
        return instance;
    }

    /**
     * Like the six create methods below it, returns a new model built with no arguments, of the
     * type bound to the matching generic slot of SheetSectionBase.
     */
    @Override
    protected ComponentModel createInteriorDetails() {
        return new ComponentModel();
    }

    @Override
    protected final LabelModel createPerson() {
        return new LabelModel();
    }

    @Override
    protected FrameModel createPhotoDetails() {
        return new FrameModel();
    }

    @Override
    protected AssemblyModel createSpecialDetails() {
        return new AssemblyModel();
    }

    @Override
    protected HandleModel createInstallationDetails() {
        return new HandleModel();
    }

    @Override
    protected final SpacingModel createTappings() {
        return new SpacingModel();
    }

    @Override
    protected ModelData createBuildingDetails() {
        return new ModelData();
    }

    /**
     * Lays out the whole report in one pass: title table, creator and date, contacts, five titled
     * detail sections, tapping counts, footer texts, then the image pages. Each helper appends to
     * the same first page, so the call order here is the order on paper.
     */
    @Override
    public final ReportRenderer buildDocument(RenderContext context, Context context1, String fileName) {

        // Create TitleData Values
        AppConfig config = (context1 != null ? new AppConfig(context1) : null);
        // When context1 is null, both config and outputData are null, and addInvestigationSection
        // then passes 0 as the logo resource id.
        TitleData outputData = (config != null ? app.page.config.AppConfig.getInvestigationSheetsConfig(config) : null);

        // neuen PDF-Report erstellen
        ReportRenderer report = ReportRenderer.create(context1, title);
        // Every page of the report, including the image pages added later, is added to this one
        // block.
        TextBlock block = report.getLayout();
        // This first page receives all text sections, and image pages can only follow it because
        // they are added after the loop starts.
        PageLayout config1 = block.addPage();

        config1.setShowFooter(true);

        // unsere Standard-Schriftgröße
        config1.setFontSize(7);
        //Titel
        addInvestigationSection(context1, config1, outputData);
        // An empty text item serves as a blank spacer line between blocks, and the same pattern
        // repeats after each major block.
        config1.addText("");

        // Ersteller
        addCreatorAndDate(context1, config1);
        config1.addText("");

        // Person-Übersicht
        addContactPersons(context1, config1);
        config1.addText("");

        // Section Gebäudeangaben
        addSectionTitle(context1, config1, StringIds.syr_string_isi_det_bow_building_details_building_details);
        addBuildingDetails(context1, config1);

        // Section Installation
        addSectionTitle(context1, config1, StringIds.syr_string_isi_det_bow_building_details_installation_details);
        addInstallationDetails(context1, config1);

        // Section Stromversorgung
        addSectionTitle(context1, config1, StringIds.syr_string_isi_det_bow_building_details_powersupply_details);
        addPowerSupplyDetails(context1, config1);

        // Section Internet
        addSectionTitle(context1, config1, StringIds.syr_string_isi_det_bow_building_details_internet_details);
        addInternetDetails(context1, config1);

        // Section Besondere Merkmale
        addSectionTitle(context1, config1, StringIds.syr_string_isi_det_bow_building_details_specialfeature_details);
        addSpecialFeatures(context1, config1);
        config1.addText("");

        // Zapfstellen
        config1.addTextResource(context1, StringIds.syr_string_isi_determination_bow_tapping_info).format().setFontStyles(FontStyle.fsBold);
        // The bold tapping heading above is added directly to the page, outside the table that
        // this call creates.
        addTappingElements(context1, config1);

        // Footer
        config1.addText("").format().setHeight(75f);
        // The empty item with height 75 just above pushes these two footer texts down the page,
        // and each is given a height of 29.
        config1.addTextResource(context1, StringIds.syr_string_isi_inv_sh_pdf_bottom_text).format().setHeight(29f);
        config1.addTextResource(context1, StringIds.syr_string_isi_inv_sh_pdf_right_text).format().setHeight(29f);
        // Images
        for (int i = 0; i <= getImageUris().size()-1; ++i) {
            // Reset to null for each URI; it is only used after a successful read, because the
            // catch block skips to the next index.
            Bitmap imageBitmap = null;

            try {
                // Each readable URI becomes its own page after the report page. An empty list adds
                // no pages, and the loop bound is the same as i < size.
                imageBitmap = MediaStore.Images.Media.getBitmap(context1.getContentResolver(), getImageUris().get(i));
            } catch (IOException e) {
                // On an IOException no page is added for that URI.
                e.printStackTrace();
                continue;
            }

            // Each image page also shows the footer, like the report page.
            PageLayout page = block.addPage();
            page.setShowFooter(true);
            // psStretch sizes the bitmap to the page's image area rather than keeping its own
            // pixel size.
            page.addImage(imageBitmap).setSizeMode(ImageSizeMode.psStretch);
        }
        // The renderer is returned unsaved, and writing it to fileName is left to the caller.
        return report;
    }

    /**
     * Posts the share to the UI thread of the activity found from context1; context1 and pdfFile
     * are final so the anonymous Runnable can capture them.
     */
    @Override
    public final void sharePdf(RenderContext context, final Context context1, String fileName, final File pdfFile) {
        CsViewUtils.runOnUiThread(CsViewUtils.getActivity(context1), new Runnable() {
            @Override
            public final void run() {
                FileShareHelper.shareFile(context1, pdfFile);
            }
        });
    }

    /**
     * Reads and writes the inherited modified flag, so enabled and modified are the same state.
     */
    public boolean isEnabled() {
        return modified;
    }

    public void setEnabled(boolean enabled) {
        this.modified = enabled;
    }

    /**
     * The value goes through Strings.nullToEmpty before it is stored in editor, which getCreator
     * returns and addCreatorAndDate prints.
     */
    public final void setCreator(String creator) {
        this.editor = Strings.nullToEmpty(creator);
    }

    /**
     * Adds two cells, the label from a string resource and the value with the shared value
     * background color. In the two-column tables below, each call fills exactly one row, label
     * left and value right.
     */
    private void addLabelValue(PageLayout page, Context context, int labelStringId, String value) {
        page.addTextResource(context, labelStringId);
        page.addText(value).setBackgroundColor(-986896);
    }

    /**
     * Adds four cells: a header label followed by three values in client, owner, inspector order.
     * This matches the four columns of the contact table.
     */
    private void addContactRow(PageLayout valueItems, Context context, int stringResId, String personOne, String personTwo, String personThree) {
        valueItems.addTextResource(context, stringResId).setHeader(true);
        valueItems.addText(personOne).setBackgroundColor(-986896);
        valueItems.addText(personTwo).setBackgroundColor(-986896);
        valueItems.addText(personThree).setBackgroundColor(-986896);
    }

    private void addInvestigationSection(Context context, PageLayout page, TitleData titleData) {

        // The widths 8 and 1 give the title about 8/9 of the row and the logo about 1/9.
        final PageLayout header = page.addTable(new float[]{8f, 1f});
        header.addTextResource(context, StringIds.syr_string_isi_investigation_sheet);
        header.format().setHeight(125);
        header.format().setFontStyles(FontStyle.fsBold);
        header.addImageResource(context, titleData != null ? titleData.getPdfLogo() : 0);
    }

    private void addCreatorAndDate(Context context, PageLayout page) {

        // Creator , Date
        final PageLayout layoutItems = page.addTable(new float[] { 3f, 1f, 3f, 1f, 1f, 1f});
        // Six columns with widths 3,1,3,1,1,1 (sum 10) hold: blank, creator label, creator value,
        // blank, date label, date value. The date cell gets 1/10 of the width.
        layoutItems.reset();
        layoutItems.setBorder(2, new BorderType[] { BorderType.btNone });
        layoutItems.setCellPadding(0);
        layoutItems.addText("");
        layoutItems.addTextResource(context, StringIds.syr_string_isi_inv_sh_creator).format().setFontStyles(FontStyle.fsBold);
        layoutItems.addText(getCreator()).setBackgroundColor(-986896);//Creator of PDF
        layoutItems.addText("");
        layoutItems.addTextResource(context, StringIds.syr_string_isi_inv_sh_date).format().setFontStyles(FontStyle.fsBold);//Date
        Calendar calendar = Calendar.getInstance();
        // Prints today's date from Calendar.getInstance as two-digit day, month and year separated
        // by dots, using the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");
        layoutItems.addText(sdf.format(calendar.getTime())).setBackgroundColor(-986896);
    }

    /**
     * Builds a grid of four equal columns. The first column holds row headers, and the next three
     * hold client, owner and inspector in that order for every row: name, address, telephone, fax
     * and email.
     */
    private void addContactPersons(Context context, PageLayout page) {

        // Customer, object and installation contact in three columns
        final PageLayout layoutItems = page.addTable(new float[] { 2f, 2f, 2f, 2f});
        layoutItems.reset();
        layoutItems.setBorder(2, new BorderType[] { BorderType.btAll });
        layoutItems.setCellPadding(0);
        // Empty top-left header cell, so the three column headings line up over the person
        // columns.
        layoutItems.addCell().setHeader(true);
        layoutItems.addTextResource(context, StringIds.syr_string_isi_det_bow_contact_person_customer);
        layoutItems.addTextResource(context, StringIds.syr_string_isi_det_bow_contact_person_object);
        layoutItems.addTextResource(context, StringIds.syr_string_isi_det_bow_contact_person_installation);
        layoutItems.addTextResource(context, StringIds.syr_string_isi_determination_bow_contact_person).setHeader(true);
        // client, owner and inspector are read directly and must be non-null.
        addPersonName(layoutItems, client);
        addPersonName(layoutItems, owner);
        addPersonName(layoutItems, inspector);
        layoutItems.addTextResource(context, StringIds.syr_string_isi_inv_sh_address).setHeader(true);
        addPersonAddress(layoutItems, client);
        addPersonAddress(layoutItems, owner);
        addPersonAddress(layoutItems, inspector);
        addContactRow(layoutItems, context, StringIds.syr_string_isi_det_bow_contact_person_telephone, client.getPhone(), owner.getPhone(), inspector.getPhone());
        addContactRow(layoutItems, context, StringIds.syr_string_isi_det_bow_contact_person_fax, client.getFax(), owner.getFax(), inspector.getFax());
        addContactRow(layoutItems, context, StringIds.syr_string_isi_det_bow_contact_person_email, client.getEmail(), owner.getEmail(), inspector.getEmail());
    }

    /**
     * Fills one cell: the street, then zip and town joined with a space.
     */
    private static void addPersonAddress(PageLayout layoutItems, LabelModel listData) {

        // Strings.joinWith combines zip and town with a space, and the street goes first in the
        // same cell.
        final String zipAndTown = Strings.joinWith(" ", listData.getZip(), listData.getTown());
        final LayoutItem addressColumn = layoutItems.addCell();
        addressColumn.appendText(listData.getStreet(), false);
        addressColumn.appendText(zipAndTown, false);
        addressColumn.setBackgroundColor(-986896);
    }

    /**
     * Fills one cell: first and last name joined with a space, then the company.
     */
    private static void addPersonName(PageLayout page, LabelModel listData) {

        final String name = Strings.joinWith(" ", listData.getFirstName(), listData.getLastName());
        final LayoutItem nameColumn = page.addCell();
        nameColumn.appendText(name, false);
        nameColumn.appendText(listData.getCompany(), false);
        nameColumn.setBackgroundColor(-986896);
    }

    private void addSectionTitle(Context context, PageLayout page, int stringResId) {
        // A one-column table, so the bold title spans the full width above the section table that
        // follows it.
        final PageLayout header = page.addTable(new float[]{2f});
        header.reset();
        header.setBorder(2, new BorderType[]{BorderType.btAll});
        header.setCellPadding(0);
        header.format().setFontStyles(FontStyle.fsBold);
        header.addTextResource(context, stringResId);
    }

    private void addBuildingDetails(Context context, PageLayout page) {

        // Two equal columns, so each addLabelValue call fills one row. This section uses cell
        // padding 1, while the power, internet and special sections use 0.
        final PageLayout layoutItems = page.addTable(new float[]{2f, 2f});
        layoutItems.reset();
        layoutItems.setBorder(2, new BorderType[]{BorderType.btAll});
        layoutItems.setCellPadding(1);

        // The values come from buildingDetails. getKind and getCategory must return non-null for
        // getLabel to be called.
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_usage, buildingDetails.getKind().getLabel(context));
        // The quantity goes through Strings.formatInt, and the weight goes through
        // Strings.formatDecimal with 3 as its second argument.
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_user, Strings.formatInt(buildingDetails.getQuantity()));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_water_consumption, Strings.formatDecimal(buildingDetails.getWeight(), 3));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_vacancy, buildingDetails.getCategory().getLabel(context));
    }

    private void addInstallationDetails(Context context, PageLayout page) {

        final PageLayout layoutItems = page.addTable(new float[]{2f, 2f});
        layoutItems.reset();
        layoutItems.setBorder(2, new BorderType[]{BorderType.btAll});
        layoutItems.setCellPadding(1);

        // Shape and material are printed with toString, while finish and texture use
        // getLabel(context). All four getters must return non-null values here.
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_house_connection, interiorDetails.getShape().toString());
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_meter_size, interiorDetails.getMaterial().toString());
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_water_filters, interiorDetails.getFinish().getLabel(context));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_pipe_plant_material, interiorDetails.getTexture().getLabel(context));
        // The length is formatted with Strings.formatDecimal with argument 2, and the count below
        // with Strings.formatLong.
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_supply_pressure, Strings.formatDecimal(interiorDetails.getLength(), 2));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_installation_date, Strings.formatLong(interiorDetails.getCount()));
    }

    private void addPowerSupplyDetails(Context context, PageLayout page) {

        final PageLayout layoutItems = page.addTable(new float[]{2f, 2f});
        layoutItems.reset();
        layoutItems.setBorder(2, new BorderType[]{BorderType.btAll});
        layoutItems.setCellPadding(0);

        // Uses the same in-house and in-connection labels as the internet section, with values
        // from photoDetails.
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_in_house, getPropertyE().getSheet().getLabel(context));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_in_connection, getPropertyE().getFrame().getLabel(context));
    }

    private void addInternetDetails(Context context, PageLayout page) {

        // getTappingData returns installationDetails, so this section reads the HandleModel and
        // not the tappings counts.
        final PageLayout layoutItems = page.addTable(new float[]{2f, 2f});
        layoutItems.reset();
        layoutItems.setBorder(2, new BorderType[]{BorderType.btAll});
        layoutItems.setCellPadding(0);

        // Same labels as the power supply section, with values from installationDetails.
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_in_house, getTappingData().getLever().getLabel(context));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_in_connection, getTappingData().getGrip().getLabel(context));
    }

    private void addSpecialFeatures(Context context, PageLayout page) {

        final PageLayout layoutItems = page.addTable(new float[]{2f, 2f});
        layoutItems.reset();
        layoutItems.setBorder(2, new BorderType[]{BorderType.btAll});
        layoutItems.setCellPadding(0);

        // Each row reads one property of specialDetails, which must be non-null along with each
        // returned value.
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_extinguishing_line, getPropertyF().getHead().getLabel(context));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_extinguishing_line_seperate, getPropertyF().getBase().getLabel(context));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_swimming_baths, getPropertyF().getCap().getLabel(context));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_water_treatment, getPropertyF().getHub().getLabel(context));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_watering_gardens, getPropertyF().getAxle().getLabel(context));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_building_details_safety_systems, getPropertyF().getRim().getLabel(context));

    }

    private void addTappingElements(Context context, PageLayout page) {

        // The header row (type, amount) is followed by eight label/count rows, all from tappings.
        final PageLayout layoutItems = page.addTable(new float[]{2f, 2f});
        // Unlike the section tables above, reset is not called before border and padding are set
        // on this table.
        layoutItems.setBorder(2, new BorderType[]{BorderType.btAll});
        layoutItems.setCellPadding(1);

        // The two header cells have no background color, while every value cell below gets the
        // shared value background.
        layoutItems.addTextResource(context, StringIds.syr_string_isi_inv_sh_type);
        layoutItems.addTextResource(context, StringIds.syr_string_isi_inv_sh_amount);
        // Rows follow a fixed order of labels paired with SpacingModel getters: left, top, bottom,
        // right, gapX, gapY, padding, margin. Each value is formatted with Strings.formatInt.
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_tapping_element_shower, Strings.formatInt(getPropertyG().getLeft()));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_tapping_element_bathtub, Strings.formatInt(getPropertyG().getTop()));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_tapping_element_washbasin, Strings.formatInt(getPropertyG().getBottom()));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_tapping_element_dishwasher, Strings.formatInt(getPropertyG().getRight()));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_tapping_element_washmashine, Strings.formatInt(getPropertyG().getGapX()));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_tapping_element_cistern, Strings.formatInt(getPropertyG().getGapY()));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_tapping_element_urinal, Strings.formatInt(getPropertyG().getPadding()));
        addLabelValue(layoutItems, context, StringIds.syr_string_isi_det_bow_tapping_element_others, Strings.formatInt(getPropertyG().getMargin()));
    }

    /**
     * Returns buildingDetails, the model that addBuildingDetails prints.
     */
    public final ModelData getGeneratorHeader() {
        return buildingDetails;
    }

    public final String getCreator() {
        return editor;
    }

    /**
     * Returns interiorDetails, the model that addInstallationDetails prints under the installation
     * section title.
     */
    public final ComponentModel getBuildingData() {
        return interiorDetails;
    }

    public final HandleModel getTappingData() {
        return installationDetails;
    }

    /**
     * getPersonOne, getPersonTwo and getPersonThree return client, owner and inspector, the column
     * order of the contact table.
     */
    public final LabelModel getPersonOne() {
        return client;
    }

    public final LabelModel getPersonThree() {
        return inspector;
    }

    public final LabelModel getPersonTwo() {
        return owner;
    }

    /**
     * Returns the field itself, not a copy, so entries added through this list appear as extra
     * image pages on the next build.
     */
    public final List<Uri>  getImageUris() {
        return m_ImageUris;
    }

    /**
     * Returns photoDetails, which supplies the power supply section values.
     */
    public final FrameModel getPropertyE() {
        return photoDetails;
    }

    /**
     * Returns specialDetails, which supplies the six special-feature rows.
     */
    public final AssemblyModel getPropertyF() {
        return specialDetails;
    }

    /**
     * Returns tappings, which supplies the eight count rows of the tapping table.
     */
    public final SpacingModel getPropertyG() {
        return tappings;
    }

    /**
     * Must be called before buildDocument for the title to reach ReportRenderer.create.
     */
    public final void setTitle(String initializer) {
        title = initializer;
    }
}
