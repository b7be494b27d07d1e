/*
 * Holds one water inspection project as a single shared instance and renders it as a report
 * document. The Project base class is typed with the customer, object, company, fixtures, details
 * and connection classes, and the factory overrides supply those classes. buildDocument lays out
 * its sections from top to bottom in one fixed order: title, editor, contact table, object and
 * installation details, water supply, house connection and fixtures, date and signature, and a
 * closing text. It then appends each selected image as its own row. sharePdf hands a finished file
 * to the share helper on the UI thread.
 */
package app.product.dimensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.investigation.sheet.TitleData;
import app.project.model.Project;
import app.report.render.PageLayout;
import app.report.render.ReportRenderer;
import app.report.render.TextBlock;
import app.resources.StringIds;
import app.resources2.context.RenderContext;
import app.resources2.document.BorderType;
import app.resources2.document.FontStyle;
import app.resources2.document.ImageSizeMode;
import app.resources2.document.ReportDocument;
import app.resources2.document.TextAlign;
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

public class WaterInspectionReport extends Project<CustomerInfo, ObjectInfo, CompanyInfo, SanitaryFixtures, ProductDimensions, HouseConnection> implements ReportDocument {
    /**
     * Border width used by most tables and by addBottomBorder.
     */
    private static int cellSpacing = 2;
    /**
     * Used as the height of the title row in addTitleBlock, not as a column width.
     */
    private static int column1Width = 100;
    /**
     * Used as the height of the editor row in addEditorSection.
     */
    private static int column2Width = 75;
    /**
     * Used as the height of each label row made by addBorderedLabel.
     */
    private static int column3Width = 50;
    /**
     * Used as the format height of the centered information block in addFooterInfo.
     */
    private static int infoTextSize = 40;
    /**
     * Row height passed to setRowHeight for the information block.
     */
    private static int infoRowHeight = 7;
    /**
     * Not initialized, so this start margin is 0 for the water-supply notice row.
     */
    private static int noticeMarginStart;
    /**
     * End margin for the water-supply notice row.
     */
    private static int noticeMarginEnd = 30;
    /**
     * Width of the bottom border under the water-supply table.
     */
    private static int supplyBorderWidth = 5;
    /**
     * Shared by getDefaultInstance and getInstance and created lazily on the first call to either
     * of them.
     */
    private static WaterInspectionReport instance;
    /**
     * Stays null until setTemplateName is called, and buildDocument passes it to
     * ReportRenderer.create.
     */
    private String templateName = null;

    private WaterInspectionReport() {
    }

    /**
     * Creates the instance without calling loadDevelop.
     */
    public static WaterInspectionReport getDefaultInstance() {
        if (instance == null) {
            instance = new WaterInspectionReport();
        }
        return instance;
    }

    /**
     * Call order matters: if getDefaultInstance already created the instance, this method returns
     * it as it is and loadDevelop never runs. When AndroidUtil.logEnabled is false, no instance
     * ever runs loadDevelop.
     */
    public static WaterInspectionReport getInstance(Context context) {
        if (!AndroidUtil.logEnabled) {
            return getDefaultInstance();
        }
        // The instance is stored before loadDevelop runs, so any call made during loading gets
        // this same object.
        if (instance == null) {
            WaterInspectionReport inspectionForm = new WaterInspectionReport();
            instance = inspectionForm;
            inspectionForm.loadDevelop(context);
        }
        return instance;
    }

    /**
     * The report title is kept in the inherited notes field, and the editor section prints it.
     */
    public String getTitle() {
        return this.notes;
    }

    /**
     * Stores the value through Strings.nullToEmpty rather than storing newValue unchanged.
     */
    public void setTitle(String newValue) {
        this.notes = Strings.nullToEmpty(newValue);
    }

    public SanitaryFixtures getFixtures() {
        return this.extractionPoints;
    }

    public HouseConnection getConnection() {
        return this.houseConnection;
    }

    public ProductDimensions getDetails() {
        return this.objectDetails;
    }

    public CompanyInfo getCompany() {
        return this.company;
    }

    public CustomerInfo getCustomer() {
        return this.customer;
    }

    public ObjectInfo getObject() {
        return this.object;
    }

    public void setTemplateName(String newValue) {
        this.templateName = newValue;
    }

    /**
     * buildDocument walks this list by index, so its order is the order of the image rows.
     */
    public List<Uri> getImageUris() {
        return this.imageUris;
    }

    @Override // app.resources2.document.ReportDocument
    public ReportRenderer buildDocument(RenderContext ctx, Context context, String templateName) {
        // Without a Context there is no config and no sheet config, and addTitleBlock then shows
        // no logo.
        AppConfig config = context == null ? null : new AppConfig(context);
        TitleData sheetConfig = config == null ? null : app.page.config.AppConfig.getInvestigationSheetsConfig(config);
        // The renderer takes the template from the field set by setTemplateName, not from the
        // templateName argument.
        ReportRenderer renderer = ReportRenderer.create(context, this.templateName);
        TextBlock layout = renderer.getLayout();
        // Every section below is added to mainGrid in this order, which is the order they appear
        // in. The bold 14-point setting is applied here on the grid itself.
        PageLayout mainGrid = layout.addRow();
        mainGrid.setBold(true);
        mainGrid.setFontSize(14.0f);
        addTitleBlock(context, mainGrid, sheetConfig);
        mainGrid.addText("");
        addEditorSection(context, mainGrid);
        mainGrid.addText("");
        addHeaderRow(context, mainGrid);
        mainGrid.addText("");
        addObjectPage(context, mainGrid);
        // An empty row with a 5-wide bottom border that separates the object details from the
        // water-supply section.
        PageLayout footer = mainGrid.addRow();
        footer.setBorder(5, new BorderType[]{BorderType.btBottom});
        footer.addText("");
        addWaterSupplySection(context, mainGrid);
        // This blank line goes to the outer layout, not to mainGrid like the sections around it.
        layout.addText("");
        addConnectionPage(context, mainGrid);
        addFinalPage(context, mainGrid);
        mainGrid.addTextResource(context, StringIds.syr_string_wat_so_inv_sh_pdf_bottom_text).setAlign(TextAlign.taCenter);
        int i = 0;
        // Runs from 0 to size() - 1, so an empty list skips the loop: 0 <= -1 is false. Null
        // entries are passed over without adding a row.
        while (i <= getImageUris().size() - 1) {
            if (getImageUris().get(i) != null) {
                Bitmap bmp = null;
                try {
                    // On IOException the trace is printed and no row is added.
                    bmp = MediaStore.Images.Media.getBitmap(context.getContentResolver(), getImageUris().get(i));
                    // Each image gets its own row on the outer layout and is stretched to fill it.
                    PageLayout page3 = layout.addRow();
                    page3.setBold(true);
                    page3.addImage(bmp).setSizeMode(ImageSizeMode.psStretch);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            i++;
        }
        return renderer;
    }

    private void addHeaderRow(Context context, PageLayout mainGrid) {
        // A two-column table with equal widths and a full border, which addContactSection then
        // fills.
        PageLayout topRow1 = mainGrid.addTable(new float[]{1.0f, 1.0f});
        topRow1.reset();
        topRow1.setBorder(cellSpacing, new BorderType[]{BorderType.btAll});
        addContactSection(context, topRow1);
    }

    /**
     * Title cell and the sheet logo in an 8:1 split. There is no logo when sheetConfig is null.
     */
    private void addTitleBlock(Context context, PageLayout mainGrid, TitleData sheetConfig) {
        PageLayout row1 = mainGrid.addTable(new float[]{8.0f, 1.0f});
        row1.addTextResource(context, StringIds.ErmittlungsbogenWasser);
        // Sets the title row height to column1Width, which is 100.
        row1.format().setHeight(column1Width);
        row1.format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
        // Passes resource id 0 when there is no sheet config, so no logo image is chosen.
        row1.addImageResource(context, sheetConfig != null ? sheetConfig.getPdfLogo() : 0);
    }

    private void addBottomBorder(PageLayout row) {
        row.setBorder(cellSpacing, new BorderType[]{BorderType.btBottom});
    }

    /**
     * Adds a bold label, then a nested row with a bottom border that holds value + unit. The unit
     * is appended with no separator, so callers pass units that start with their own space, such
     * as " bar", or pass "".
     */
    private void addLabelValuePair(PageLayout row, Context context, int area, String value, String unit) {
        row.addTextResource(context, area).format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
        PageLayout innerLayout = row.addRow();
        addBottomBorder(innerLayout);
        // String concatenation turns a null value into the text "null".
        innerLayout.addText(value + unit);
    }

    /**
     * Each call adds its own 1:1 table with a bottom border. The bold flag makes both the label
     * and the value bold, not just the label.
     */
    private void addLabelValueOptional(PageLayout row7, Context context, int area, String value, boolean bold) {
        PageLayout row8 = row7.addTable(new float[]{1.0f, 1.0f});
        addBottomBorder(row8);
        if (!bold) {
            row8.addTextResource(context, area);
            row8.addText(value);
            return;
        }
        row8.addTextResource(context, area).format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
        row8.addText(value).format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
    }

    /**
     * Adds a bold row of height column3Width with exactly one border side, given by bordertype.
     */
    private void addBorderedLabel(PageLayout row, BorderType bordertype, Context context, int area) {
        PageLayout topRow1 = row.addRow();
        topRow1.setBorderTypes(new BorderType[]{bordertype});
        topRow1.format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
        topRow1.format().setHeight(column3Width);
        topRow1.addTextResource(context, area);
    }

    private void addContactSection(Context context, PageLayout mainGrid) {
        // The entries alternate: customer and then object values sit at the odd positions, and
        // company values at the even ones. Moving a line changes which pairs line up. Null name
        // parts print as "null" because the values are joined with " ".
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_customer, getCustomer().getFirstName() + " " + getCustomer().getLastName(), true);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_company, getCompany().getName(), true);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_street, getCustomer().getStreet(), false);
        // getZipCode and getHouseNumber read CompanyInfo's shortName and country fields. This line
        // shows those two values joined by one space, under the empty-label resource.
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_wat_so_inv_sh_pdf_empty, getCompany().getZipCode() + " " + getCompany().getHouseNumber(), false);
        addLabelValueOptional(mainGrid, context, StringIds.plzOrt, getCustomer().getPostalCode() + " " + getCustomer().getCity(), false);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_street, getCompany().getStreet(), false);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_telephone, getCustomer().getPhone(), false);
        addLabelValueOptional(mainGrid, context, StringIds.plzOrt, getCompany().getPostalCode() + " " + getCompany().getCity(), false);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_object, getObject().getName(), true);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_telephone, getCompany().getPhone(), false);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_street, getObject().getStreet(), false);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_fax, getCompany().getFax(), false);
        addLabelValueOptional(mainGrid, context, StringIds.plzOrt, getObject().getPostalCode() + " " + getObject().getCity(), false);
        addLabelValueOptional(mainGrid, context, StringIds.syr_string_isi_det_bow_contact_person_email, getCompany().getEmail(), false);
    }

    private void addEditorSection(Context context, PageLayout mainGrid) {
        // A 9:11:20 table without borders, with row height column2Width, which is 75.
        PageLayout row1 = mainGrid.addTable(new float[]{9.0f, 11.0f, 20.0f});
        row1.reset();
        row1.setBorder(cellSpacing, new BorderType[]{BorderType.btNone});
        row1.format().setHeight(column2Width);
        row1.addTextResource(context, StringIds.syr_string_isi_determination_bow_editor).format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
        PageLayout row2 = row1.addRow();
        addBottomBorder(row2);
        // Prints the notes field returned by getTitle().
        row2.addText(getTitle());
    }

    private void addConnectionSection(Context context, PageLayout mainGrid) {
        addBorderedLabel(mainGrid, BorderType.btNone, context, StringIds.syr_string_wat_so_inv_sh_pdf_house_connection);
        addBorderedLabel(mainGrid, BorderType.btLeft, context, StringIds.syr_string_wat_so_inv_sh_pdf_extraction_point);
    }

    /**
     * hasWaterSupply() returns a Boolean and booleanValue() unboxes it.
     */
    private void addWaterSupplySection(Context context, PageLayout mainGrid) {
        // A 7:1:1:1 table whose bottom border is supplyBorderWidth wide. The bold heading goes in
        // row2 and the answer goes in row3.
        PageLayout row1 = mainGrid.addTable(new float[]{7.0f, 1.0f, 1.0f, 1.0f});
        row1.reset();
        row1.setBorder(supplyBorderWidth, new BorderType[]{BorderType.btBottom});
        TextBlock row2 = row1.addRow();
        row2.addTextResource(context, StringIds.syr_string_wat_so_inv_sh_house_connection_details_water_supply).format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
        PageLayout row3 = row1.addRow();
        // Start margin 0 and end margin 30, because noticeMarginStart was never assigned.
        row3.setMargins(noticeMarginStart, noticeMarginEnd);
        // hasWaterSupply() must not be null here. If true, row2 gets an extra info text with
        // spacing 30 and row3 gets the yes notice. If false, row3 gets only the "no" text.
        if (getConnection().hasWaterSupply().booleanValue()) {
            row2.addTextResource(context, StringIds.sry_string_wat_so_inv_sh_pdf_water_supply_info).format().setSpacing(30.0f);
            row3.addTextResource(context, StringIds.syr_string_wat_so_inv_sh_pdf_yes_notice);
            return;
        }
        row3.addTextResource(context, StringIds.syr_string_wat_so_inv_sh_pdf_no);
    }

    private void addFixturesSection(Context context, PageLayout mainGrid) {
        // A 5:4 table with a left border, with one label and value pair per fixture count and then
        // the filling-pool answer.
        PageLayout row3 = mainGrid.addTable(new float[]{5.0f, 4.0f});
        row3.reset();
        row3.setBorderTypes(new BorderType[]{BorderType.btLeft});
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_shower, Strings.formatInt(getFixtures().getShowers()), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_bathtub, Strings.formatInt(getFixtures().getBathtubs()), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_washbasin, Strings.formatInt(getFixtures().getWashbasins()), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_dishwasher, Strings.formatInt(getFixtures().getDishwashers()), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_washmashine, Strings.formatInt(getFixtures().getWashingMachines()), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_cistern, Strings.formatInt(getFixtures().getCisterns()), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_urinal, Strings.formatInt(getFixtures().getUrinals()), "");
        boolean pool = getFixtures().hasFillingPool();
        // The pool flag chooses between the yes and no string resources, with null passed as the
        // default.
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_fillingpool, Strings.stringResourceWithDefault(context, pool ? StringIds.syr_string_wat_so_inv_sh_pdf_yes : StringIds.syr_string_wat_so_inv_sh_pdf_no, null), "");
    }

    private void addHouseConnectionSection(Context context, PageLayout mainGrid) {
        PageLayout row3 = mainGrid.addTable(new float[]{5.0f, 4.0f});
        row3.reset();
        // Diameter, meter size and pipe material must be set, because a method is called on each
        // of them. Pressure is shown as an integer followed by " bar".
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_house_connection_dn, getConnection().getDiameter().toString(), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_water_pressure, Strings.formatInt(getConnection().getWaterPressure()), " bar");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_meter_size, getConnection().getMeterSize().toString(), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_pipe_material, getConnection().getPipeMaterial().getLabel(context), "");
        // Assigning the Boolean flags to boolean unboxes them, so hasPressureRegulator() and
        // hasFilter() must not return null.
        boolean pressureRegulator = getConnection().hasPressureRegulator();
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_pressure_regulator, Strings.stringResourceWithDefault(context, pressureRegulator ? StringIds.syr_string_wat_so_inv_sh_pdf_yes : StringIds.syr_string_wat_so_inv_sh_pdf_no, null), "");
        boolean filter = getConnection().hasFilter();
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_filter_available, Strings.stringResourceWithDefault(context, filter ? StringIds.syr_string_wat_so_inv_sh_pdf_yes : StringIds.syr_string_wat_so_inv_sh_pdf_no, null), "");
    }

    /**
     * The extra line depends on getOutputType().getCode(): 2 adds apartments, 3 adds beds and 5
     * adds rooms. Any other code adds no extra line.
     */
    private void addObjectDetails(Context context, PageLayout mainGrid) {
        PageLayout row3 = mainGrid.addTable(new float[]{5.0f, 4.0f});
        row3.setBorder(cellSpacing, new BorderType[]{BorderType.btNone});
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_object_type, getDetails().getOutputType().getLabel(context), "");
        // getOutputType() is called again for each comparison, up to three times.
        if (getDetails().getOutputType().getCode() == 2) {
            addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_object_details_apartments, getDetails().getRowCountText(), "");
        } else if (getDetails().getOutputType().getCode() == 3) {
            addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_object_details_beds, getDetails().getBottleCountText(), "");
        } else if (getDetails().getOutputType().getCode() == 5) {
            addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_object_details_rooms, getDetails().getHeightRangeText(), "");
        }
        // The new-building answer comes from isNonBlocking() and is printed as yes or no.
        boolean newBuilding = getDetails().isNonBlocking();
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_object_details_new_building, Strings.stringResourceWithDefault(context, newBuilding ? StringIds.syr_string_wat_so_inv_sh_pdf_yes : StringIds.syr_string_wat_so_inv_sh_pdf_no, null), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_object_details_user_amount, getDetails().getUsableAreaText(), "");
    }

    private void addInstallationDetails(Context context, PageLayout mainGrid) {
        PageLayout row3 = mainGrid.addTable(new float[]{5.0f, 4.0f});
        row3.setBorder(cellSpacing, new BorderType[]{BorderType.btLeft});
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_object_details_water_hardness, getDetails().describeWidth(context), "");
        addLabelValuePair(row3, context, StringIds.syr_string_isi_det_bow_building_details_pipe_plant_material, getDetails().getPlacement().getLabel(context), "");
        // Supply pressure comes from getSpacing() with 2 decimals plus " bar". Consumption comes
        // from getWallClearance() with 3 decimals followed by the measure resource text.
        addLabelValuePair(row3, context, StringIds.syr_string_isi_det_bow_building_details_supply_pressure, Strings.formatDecimal(getDetails().getSpacing(), 2), " bar");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_pdf_consumption, Strings.formatDecimal(getDetails().getWallClearance(), 3), "" + Strings.stringResourceWithDefault(context, StringIds.syr_string_wat_so_inv_sh_pdf_measure, null));
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_object_details_desired_hardness, getDetails().describeDepth(context), "");
        addLabelValuePair(row3, context, StringIds.syr_string_wat_so_inv_sh_object_details_installation_room_size, getDetails().describeSize(context), "");
    }

    private void addDateSignature(Context context, PageLayout mainGrid) {
        // A 1:2 table. The six empty texts come before the date and signature lines and give them
        // spacing from the content above.
        PageLayout row1 = mainGrid.addTable(new float[]{1.0f, 2.0f});
        row1.setBorder(cellSpacing, new BorderType[]{BorderType.btNone});
        row1.addText("");
        row1.addText("");
        row1.addText("");
        row1.addText("");
        row1.addText("");
        row1.addText("");
        // Date line with a bottom border, then an empty signature line with a bottom border. The
        // date and signature captions are added after both, so they follow the lines.
        PageLayout row2 = row1.addRow();
        addBottomBorder(row2);
        Calendar calendar = Calendar.getInstance();
        // Stamps the time when the document is built, not a stored date: two-digit day, month and
        // year, then 24-hour hours and minutes.
        row2.addText(new SimpleDateFormat("dd.MM.yy HH:mm").format(calendar.getTime()));
        PageLayout row3 = row1.addRow();
        addBottomBorder(row3);
        row3.addText("");
        row1.addTextResource(context, StringIds.syr_string_isi_inv_sh_date);
        row1.addTextResource(context, StringIds.syr_string_wat_so_inv_sh_pdf_signature);
    }

    private void addFooterInfo(Context context, PageLayout mainGrid) {
        // A borderless row with two empty texts, followed by a fully bordered box that holds the
        // centered information lines.
        PageLayout row1 = mainGrid.addRow();
        row1.setBorderTypes(new BorderType[]{BorderType.btNone});
        row1.addText("");
        row1.addText("");
        PageLayout row2 = row1.addRow();
        row2.setBorderTypes(new BorderType[]{BorderType.btAll});
        PageLayout row3 = row2.addRow();
        row3.setBorderTypes(new BorderType[]{BorderType.btNone});
        // Format height infoTextSize (40) and row height infoRowHeight (7) apply to all three bold
        // information lines.
        row3.format().setHeight(infoTextSize);
        row3.setRowHeight(infoRowHeight);
        row3.setAlign(TextAlign.taCenter);
        row3.addTextResource(context, StringIds.syr_string_wat_so_inv_sh_pdf_information1).format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
        row3.addTextResource(context, StringIds.syr_string_wat_so_inv_sh_pdf_information2).format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
        row3.addTextResource(context, StringIds.syr_string_wat_so_inv_sh_pdf_information3).format().setFontStyles(new FontStyle[]{FontStyle.fsBold});
    }

    private void addFinalPage(Context context, PageLayout mainGrid) {
        // The date and signature go inside a fully bordered row of this 1:1 table. The information
        // block is added to the table itself, outside that bordered row.
        PageLayout layout = mainGrid.addTable(new float[]{1.0f, 1.0f});
        layout.reset();
        layout.setBorder(cellSpacing, new BorderType[]{BorderType.btNone});
        PageLayout row1 = layout.addRow();
        row1.setBorder(cellSpacing, new BorderType[]{BorderType.btAll});
        addDateSignature(context, row1);
        addFooterInfo(context, layout);
    }

    private void addObjectPage(Context context, PageLayout mainGrid) {
        // Object details and installation details are added to one borderless 1:1 table.
        PageLayout layout = mainGrid.addTable(new float[]{1.0f, 1.0f});
        layout.reset();
        layout.setBorder(cellSpacing, new BorderType[]{BorderType.btNone});
        addObjectDetails(context, layout);
        addInstallationDetails(context, layout);
    }

    private void addConnectionPage(Context context, PageLayout mainGrid) {
        // Adds the two section labels first (house connection without a border, extraction point
        // with a left border), then the connection pairs, then the fixture counts.
        PageLayout layout = mainGrid.addTable(new float[]{1.0f, 1.0f});
        layout.reset();
        layout.setBorder(cellSpacing, new BorderType[]{BorderType.btNone});
        addConnectionSection(context, layout);
        addHouseConnectionSection(context, layout);
        addFixturesSection(context, layout);
    }

    /**
     * The create methods give the Project base class the concrete classes named in its type
     * parameters.
     */
    @Override // app.project.model.Project
    protected SanitaryFixtures createExtractionPoints() {
        return new SanitaryFixtures();
    }

    @Override // app.project.model.Project
    protected ProductDimensions createObjectDetails() {
        return new ProductDimensions();
    }

    @Override // app.project.model.Project
    protected HouseConnection createHouseConnection() {
        return new HouseConnection();
    }

    @Override // app.project.model.Project
    protected CompanyInfo createCompany() {
        return new CompanyInfo();
    }

    @Override // app.project.model.Project
    protected CustomerInfo createCustomer() {
        return new CustomerInfo();
    }

    @Override // app.project.model.Project
    protected ObjectInfo createObject() {
        return new ObjectInfo();
    }

    /**
     * The file is shared from the UI thread of the Activity found from context. context and file
     * are final because the Runnable captures them.
     */
    @Override // app.resources2.document.ReportDocument
    public void sharePdf(RenderContext ctx, final Context context, String fileName, final File file) {
        CsViewUtils.runOnUiThread(CsViewUtils.getActivity(context), new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                FileShareHelper.shareFile(context, file);
            }
        });
    }
}
