/*
 * Shows and edits three contact persons of the shared IsiSheetPdfGenerator default instance, each
 * bound to one contact-person view. onLoad stores the instance, onSetup looks up the views and
 * fills them with loadFrom, and onPause writes the views back with saveTo. Both directions do
 * nothing when the instance was not stored, and they skip any view that was not found.
 */
package app.inventory.photo;

import app.isi.sheet.pdf.IsiSheetPdfGenerator;
import app.isi.sheet.pdf.LabelModel;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.subpages.SubpageBase;

import de.zentedor.syr.connect.investigation.sheet.ui.view.UiInvShContactPersonView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

/**
 * Subpage for the "contact persons" (Ansprechpartner) section of an investigation sheet.
 */
public final class ContactPersonPage extends SubpageBase {

    /**
     * customerView pairs with getPersonOne, objectView with getPersonTwo and installationView with
     * getPersonThree, in both loading and saving.
     */
    private UiInvShContactPersonView customerView;
    private UiInvShContactPersonView objectView;
    private UiInvShContactPersonView installationView;

    private IsiSheetPdfGenerator data = null;

    public ContactPersonPage(UiSubpageActivity activity) {
        super(activity);
    }

    @Override
    protected final int getTextResId() {
        return 0;
    }

    @Override
    protected final boolean needsRefresh() {
        return false;
    }

    @Override
    protected final void onLoad() {
        data = IsiSheetPdfGenerator.getDefaultInstance();
    }

    @Override
    public final boolean isEnabled2() {
        return false;
    }


    @Override
    protected final void onSetup() {
        customerView = (UiInvShContactPersonView) findView(Ids.bdcpvIsiDetBowContactPersonCustomer);
        objectView = (UiInvShContactPersonView) findView(Ids.bdcpvIsiDetBowContactPersonObject);
        installationView = (UiInvShContactPersonView) findView(Ids.bdcpvIsiDetBowContactPersonInstallation);

        // If onLoad has not stored data by this point, nothing is loaded into the views.
        refreshContactPersons();
    }

    /**
     * Copies what was typed in the views back into the model. This only happens from onPause, so
     * edits reach the model when the page pauses.
     */
    private final void applyContactPersons() {
        if (data != null) {
            applyContactPerson(customerView, data.getPersonOne());
            applyContactPerson(objectView, data.getPersonTwo());
            applyContactPerson(installationView, data.getPersonThree());
        }
    }

    private final void refreshContactPersons() {
        if (data != null) {
            refreshContactPerson(customerView, data.getPersonOne());
            refreshContactPerson(objectView, data.getPersonTwo());
            refreshContactPerson(installationView, data.getPersonThree());
        }
    }

    private static final void applyContactPerson(UiInvShContactPersonView view, LabelModel person) {
        // A missing view leaves person untouched; person itself is passed to saveTo without a null
        // check.
        if (null != view) { view.saveTo(person);}
    }

    private static final void refreshContactPerson(UiInvShContactPersonView view, LabelModel person) {
        if (null != view) { view.loadFrom(person); }
    }

    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_inv_sh_contact_person;
    }


    /**
     * Save before the base class pauses, so the model already holds the edits when super.onPause
     * runs.
     */
    @Override
    public final void onPause() {
        applyContactPersons();
        super.onPause();
    }
}
