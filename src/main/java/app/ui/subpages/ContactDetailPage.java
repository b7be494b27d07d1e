/*
 * Shows the contacts loaded for a given index in a list and lets the next action select the first
 * person contact. start writes the index and a flag into the arguments, attach reads them back,
 * loadData loads the contacts with them, and bindViews appends a null placeholder and wraps the
 * list in a ContactAdapter. hasValue and onNextClick both need the contacts and the adapter to be
 * present.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;
import android.widget.ListView;

import app.common.ContactLoader;
import app.common.ContactLoader.Contact;
import app.common.ContactLoader.ContactFilter;
import app.common.ContactLoader.ContactResult;
import app.common.ContactLoader.ContactType;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.adapters.ContactAdapter;

import java.util.List;

public final class ContactDetailPage extends ReflectionSubpage {

    /**
     * Keys shared by start and attach; both sides must use the same ids or the values are lost.
     */
    private static final int extraKeyIndex = Ids.intent_extra_id_data_1;
    private static final int extraKeyFlag = Ids.intent_extra_id_data_2;

    private int index = 0;
    private boolean flag = false;
    private List<Contact> contacts = null;

    private ContactAdapter adapter = null;

    /**
     * True when the list holds at least one contact of type ctPerson, skipping the null
     * placeholder; with no contacts or no adapter it is false.
     */
    private boolean waitAndReload() {
        if (contacts == null || adapter == null) {
            return false;
        }

        for (int i = 0; i < contacts.size(); i++) {
            Contact c = contacts.get(i);
            if (c != null && c.getType() == ContactType.ctPerson) {
                return true;
            }
        }
        return false;
    }

    public static final void start(Context source, int index, boolean flag) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(source);
        args.put(extraKeyIndex, index);
        args.put(extraKeyFlag, flag);
        UiSubpageReflectionActivity.startSubpage(source, ContactDetailPage.class, args);
    }

    @Override
    public final void loadData() {
        ContactResult cr = new ContactLoader(getActivity(), index, ContactFilter.cctNothing,
                ContactFilter.cctAddContact, flag).load();
        // A null result leaves contacts null, so bindViews creates no adapter and hasValue stays
        // false.
        if (cr != null) {
            contacts = cr.getContacts();
        }
    }

    @Override
    protected void bindViews() {
        ListView lvContactDetailContent = (ListView) findViewInContent(Ids.lvContactDetailContent);

        if (contacts != null) {
            // The placeholder is added only when the last slot is not already null, so binding
            // twice keeps a single one: [A, B] becomes [A, B, null], [A, null] stays, and an empty
            // list becomes [null].
            if (contacts.size() == 0 || contacts.get(contacts.size()-1) != null) {
                contacts.add(null);//Platzhalter am Ende der Liste
            }
            adapter = new ContactAdapter(getActivity(), lvContactDetailContent, contacts);
        }
    }

    @Override
    public final int getTitleResId() {
        return StringIds.speichern;
    }

    @Override
    public final boolean hasValue() {
        return waitAndReload();
    }

    @Override
    public final boolean onNextClick() {
       if (contacts == null || adapter == null) {
            return false;
        }

        // The first person contact is selected in the adapter; true is returned whether or not one
        // is found, false only without contacts or adapter.
        for (int i = 0; i < contacts.size(); i++) {
            Contact c = contacts.get(i);
            if (c != null && c.getType() == ContactType.ctPerson) {
                adapter.selectPosition(i);
                return true;
            }
        }
        return true;
    }

    @Override
    public final void attach(CsSubpageActivity<?> request) {
        super.attach(request);
        final ExtraBundle extra = request.getExtras();
        // Restores the values start stored under the same keys, for loadData to use.
        index = extra.getInt(extraKeyIndex);
        flag = extra.getBoolean(extraKeyFlag);
    }

    @Override
    public final int getLayoutResId() {
        return Layouts.lay_contactlist_detail;
    }
}
