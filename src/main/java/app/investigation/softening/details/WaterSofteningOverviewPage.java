/*
 * Entry page of the water-softening sheet. It loads the report with
 * WaterInspectionReport.getInstance(getContext()), binds the editor's name field to the report
 * title, and routes each row to its detail page. The PDF button saves the title, stores the
 * report, and opens the download dialog with the report itself as the generator. The title is
 * copied into the report on pause, before the PDF is made, and back out again after the bin clears
 * it.
 */
package app.investigation.softening.details;

import android.view.View;

import app.drawable.DrawableIds;
import app.isi.sheet.pdf.IsiSheetPdfGenerator;
import app.product.dimensions.WaterInspectionReport;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.text.storage.StorageType;
import app.ui.subpages.SubpageBase;
import app.util.report.ReportSource;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.pdf.ui.CsPdfReportDownloadDlg;
import de.zentedor.tools.ui.CsEditText;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * Overview page of the water-softening inspection sheet: the editor's name, the rows to the
 * sheet's parts and photos, and the PDF button; the bin in the header clears the sheet.
 */
public final class WaterSofteningOverviewPage extends SubpageBase implements View.OnClickListener
{
    private CsEditText editorView = null;
    private View contactPersonRow = null;
    private View objectDetailsRow = null;
    private View houseConnectionRow = null;
    private View extractionPointsRow = null;
    private View addPhotosRow = null;
    private View pdfButton = null;

    private WaterInspectionReport data = null;

    public WaterSofteningOverviewPage(UiSubpageActivity activity)
    {
        super(activity);
    }

    /**
     * The bin: empties the sheet (its photos stay, they are deleted on the photo page).
     */
    @Override
    public final boolean isEnabled2()
    {
        // The report is cleared only when one is loaded, but the method still returns false in
        // either case.
        if (data != null)
        {
            data.clear();
        }
        // This reloads the title from the cleared report, so the name field shows the cleared
        // value instead of the old text.
        loadEditorText();
        return false;
    }

    @Override
    protected final void onLoad()
    {
        data = WaterInspectionReport.getInstance(getContext());
    }

    @Override
    protected final int getTextResId()
    {
        return 0;
    }

    @Override
    protected final boolean needsRefresh()
    {
        return false;
    }

    @Override
    protected final void onSetup()
    {
        editorView = findView(Ids.edtIsiDeterminationBowEditor);
        contactPersonRow = findView(Ids.srvIsiDeterminationBowContactPerson);
        objectDetailsRow = findView(Ids.srvWatSoInvShObjectDetails);
        houseConnectionRow = findView(Ids.srvWatSoInvShHouseConnection);
        extractionPointsRow = findView(Ids.srvWatSoInvShExtractionPoints);
        addPhotosRow = findView(Ids.srvIsiDeterminationBowAddPhotos);
        pdfButton = findView(Ids.btnIsiDeterminationBowPdf);

        // One listener serves all six rows and the button; onClick tells them apart by identity.
        CsViewUtils.setOnClickListener(this, contactPersonRow, objectDetailsRow, houseConnectionRow, extractionPointsRow, addPhotosRow, pdfButton);

        loadEditorText();
    }

    private final void saveEditorText()
    {
        // The checks cover both the time before onLoad and the time before onSetup, so both
        // helpers can be called at any point.
        if ((data != null) && (editorView != null))
        {
            data.setTitle(editorView.getTextValue());
        }
    }

    private final void loadEditorText()
    {
        if ((data != null) && (editorView != null))
        {
            editorView.setText(data.getTitle());
        }
    }

    @Override
    public final void onPause()
    {
        // The title is saved before the base class pauses, so text typed into the name field is
        // not lost on leaving the page.
        saveEditorText();
        super.onPause();
    }

    @Override
    public final void onClick(View view)
    {
        if (view == contactPersonRow)
        {
            UiSubpageActivity.startWaterSofteningContactPerson(getHost());
        }
        else if (view == objectDetailsRow)
        {
            UiSubpageActivity.startWaterSofteningObjectDetails(getHost());
        }
        else if (view == houseConnectionRow)
        {
            UiSubpageActivity.startWaterSofteningHouseConnection(getHost());
        }
        else if (view == extractionPointsRow)
        {
            UiSubpageActivity.startWaterSofteningExtractionPoint(getHost());
        }
        else if (view == addPhotosRow)
        {
            // The photo page shows the building sheet's photos only while that sheet is enabled.
            IsiSheetPdfGenerator.getDefaultInstance().setEnabled(false);
            UiSubpageActivity.startAddPhotoSheet(getHost());
        }
        else if ((view == pdfButton) && (data != null))
        {
            // The name field is copied into the report before saveDevelop stores it, so the stored
            // report and the PDF carry the current title.
            saveEditorText();
            data.saveDevelop(getContext());

            final CsPdfReportDownloadDlg.Params params = new CsPdfReportDownloadDlg.Params();
            params.setReportSource(ReportSource.atSyrConnect);
            params.setAppName(Strings.stringOrEmpty(getContext(), StringIds.app_name));
            // The template name is set before the report is handed over as the generator, and the
            // output file is given the same name.
            data.setTemplateName("report.pdf");
            params.getFileLocation().setLocation(StorageType.stExternalSd_AppFolder, "water_softening", "report.pdf");
            params.setGenerator(data);
            // 3596 is the request code under which the download dialog is started for the host.
            CsPdfReportDownloadDlg.show(getHost(), params, 3596);
        }
    }

    @Override
    protected final int getLayoutResId()
    {
        return Layouts.lay_wat_so_inv_sh_ov;
    }

    @Override
    public final int getExtraRes()
    {
        return DrawableIds.bin;
    }
}
