/*
 * Hub page of the investigation sheet. Its rows open the contact-person, building-details,
 * tapping-element and add-photo subpages, an editor holds the creator text, and a button produces
 * the PDF report. The creator text moves between the editor and the model in loadEditorText and
 * saveEditorText, which run on setup and in isEnabled2, and on pause and before the PDF is made.
 * The generator is obtained with getInstance(getContext()) in logging mode and is the default
 * instance otherwise.
 */
package app.inventory.photo;

import android.view.View;

import app.isi.sheet.pdf.IsiSheetPdfGenerator;
import app.drawable.DrawableIds;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.storage.StorageType;
import app.ui.subpages.SubpageBase;
import app.util.AndroidUtil;
import app.util.FileUtil;
import app.util.report.ReportSource;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.pdf.ui.CsPdfReportDownloadDlg;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsEditText;
import de.zentedor.tools.ui.CsSimpleRowView;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * Overview page (Übersichtsseite) of the SYR investigation sheet.
 */
public final class OverviewPage extends SubpageBase implements View.OnClickListener {

    /**
     * Holds the model's creator text; it is copied in and out only through loadEditorText and
     * saveEditorText.
     */
    private CsEditText editorView = null;

    private CsSimpleRowView contactPersonRow = null;
    private CsSimpleRowView houseInfoRow = null;
    private CsSimpleRowView tappingInfoRow = null;
    private CsSimpleRowView addPhotosRow = null;

    private CsButton pdfButton = null;

    private IsiSheetPdfGenerator data = null;

    public OverviewPage(UiSubpageActivity activity) {
        super(activity);
    }

    @Override
    public final boolean isEnabled2() {
        // Clears the model, then reloads the editor from the cleared model, so the editor shows
        // whatever creator text clear leaves; the method still reports false.
        if (this.data != null) {
            this.data.clear();
        }

        loadEditorText();
        return false;
    }

    @Override
    protected final void onLoad() {
        // The subpages opened from here read getDefaultInstance, so in logging mode they see this
        // page's data only if both calls yield the same object.
        this.data = AndroidUtil.logEnabled ? IsiSheetPdfGenerator.getInstance(getContext()) : IsiSheetPdfGenerator.getDefaultInstance();
    }

    @Override
    protected final int getTextResId() {
        return 0;
    }

    @Override
    protected final boolean needsRefresh() {
        return false;
    }

    /**
     * Looks up the views and assigns the click listener.
     */
    @Override
    protected final void onSetup() {
        this.editorView = (CsEditText) findView(Ids.edtIsiDeterminationBowEditor);

        this.contactPersonRow = (CsSimpleRowView) findView(Ids.srvIsiDeterminationBowContactPerson);
        this.houseInfoRow = (CsSimpleRowView) findView(Ids.srvIsiDeterminationBowHouseInfo);
        this.tappingInfoRow = (CsSimpleRowView) findView(Ids.srvIsiDeterminationBowTappingInfo);
        this.addPhotosRow = (CsSimpleRowView) findView(Ids.srvIsiDeterminationBowAddPhotos);
        this.pdfButton = (CsButton) findView(Ids.btnIsiDeterminationBowPdf);

        // All five views share this page as click listener; onClick tells them apart by identity.
        CsViewUtils.setOnClickListener(this, this.contactPersonRow, this.houseInfoRow, this.tappingInfoRow, this.addPhotosRow, this.pdfButton);

        loadEditorText();


    }

    private final void saveEditorText() {
        if ((data != null) && (this.editorView != null)) { this.data.setCreator(this.editorView.getTextValue()); }
    }

    private final void loadEditorText() {
        if ((data != null) && (this.editorView != null)) { this.editorView.setText(this.data.getCreator()); }
    }


    @Override
    public final void onPause() {

        saveEditorText();

        super.onPause();
    }

    @Override
    public final void onClick(View clickedView) {
        if (clickedView != null) {

            if (clickedView == this.contactPersonRow) {
                UiSubpageActivity.startContactPerson(getHost());
            } else if (clickedView == this.houseInfoRow) {
                UiSubpageActivity.startBuildingDetails(getHost());
            } else if (clickedView == this.tappingInfoRow) {
                UiSubpageActivity.startTappingElement(getHost());
            } else if (clickedView == this.addPhotosRow) {

                // Enabling is applied to the default instance rather than to data before the
                // add-photo subpage starts.
                IsiSheetPdfGenerator.getDefaultInstance().setEnabled(true);
                UiSubpageActivity.startAddPhotoSheet(getHost());
            } else if (clickedView == this.pdfButton) {

                if (data != null) {
                    // The editor text is copied into the model first, so the generated report
                    // carries the latest creator text even if the page has not paused yet.
                    saveEditorText();

                    // The sheet is saved for debugging only in logging mode, matching the
                    // getInstance(getContext()) choice made in onLoad.
                    if (AndroidUtil.logEnabled) { data.saveDebug(getContext());  }

                    final CsPdfReportDownloadDlg.Params params = new CsPdfReportDownloadDlg.Params();

                    params.setReportSource(ReportSource.atSyrConnect);

                    params.setAppName("SYR");
                    // The title and the file name below are both report.pdf, so each run targets
                    // the same file in the investigation_sheets folder of the app folder on
                    // external storage.
                    data.setTitle("report.pdf");

                    params.getFileLocation().setLocation(StorageType.stExternalSd_AppFolder, "investigation_sheets", "report.pdf");


                    params.setGenerator(data);
                    // The target file is resolved and prepared before the dialog opens; the dialog
                    // is shown under request code 3596.
                    FileUtil.prepareFile(FileUtil.resolveFile(getContext(), params.getFileLocation(), false));

                    CsPdfReportDownloadDlg.show(getHost(), params, 3596);
                }
            }
        }
    }



    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_inv_sh_ov;
    }

    @Override
    public final int getExtraRes() {
        return DrawableIds.bin;
    }
}
