/*
 * Shows a list of contact entries for a given index and runs an entry's action when its row is
 * clicked. start stores the index in the arguments, attach reads it back, loadData parses the
 * entry list for it from the configuration, and bindViews connects the list view to a
 * MarkerListAdapter whose click listener calls the entry's data with this page.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import app.contact.list.ContactEntryList;
import app.resources.Ids;
import app.resources.Layouts;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import app.text.ListItem;
import app.util.AppConfig.ActionContext;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.adapter.RowListAdapter;
import de.zentedor.tools.ui.adapter.MarkerListAdapter;
import de.zentedor.tools.ui.listener.ItemClickListener;
import de.zentedor.tools.ui.alignments.Acceptor;

public final class SimpleListPage extends ReflectionSubpage {

//------------------------------------------- Konstanten -----------------------------------------
    private static final int extraKeyIndex = Ids.intent_extra_id_data_1;

//--------------------------------------------- Felder -------------------------------------------
    private int index = 0;
    private ContactEntryList listData = null;
//------------------------------------------ Methoden --------------------------------------------
    //-------------------------------- Statische Methoden -----------------------------------------
    public static final void start(Context context, int index) {
        final ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);
        args.put(extraKeyIndex, index);
        UiSubpageReflectionActivity.startSubpage(context, SimpleListPage.class, args);
    }

    @Override
    protected final void loadData() {
        // The parsed list is passed to the adapter unchanged in bindViews.
        listData = ContactEntryList.parse(getConfig(), index);
    }

    @Override
    protected final void bindViews() {
        ListView listView = (ListView) findViewInContent(Ids.lvSimple);
        // The adapter is created but not kept in a field, so the page holds no reference to it
        // after bindViews.
        new MarkerListAdapter<ListItem>(
                getActivity(), listData, listView,
                new ItemClickListener<ListItem>() {
                    @Override
                    public void onItemClick(RowListAdapter<ListItem> host, View item,
                                            int position, ListItem entry) {
                        // Each row's data is cast to an Acceptor of ActionContext and receives
                        // this page as the context; rows without data do nothing on click.
                        final Acceptor<ActionContext> result = (Acceptor<ActionContext>) entry.getData();
                        if (result != null) {
                            result.accept(SimpleListPage.this);
                        }
                    }
                });
    }

    @Override
    public final void attach(CsSubpageActivity<?> request) {
        super.attach(request);
        final ExtraBundle extra = request.getExtras();
        // Reads back the index start stored, for loadData.
        index = extra.getInt(extraKeyIndex);
    }
    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_simple_listview;
    }
}
