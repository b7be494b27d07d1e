/*
 * Shows a map of contact areas for a given index and runs an area's action when its marker is
 * tapped. start stores the index in the arguments, attach reads it back, loadData parses the area
 * list for it from the configuration, and bindViews hands that list to the map view together with
 * a marker color and this page as marker listener. Marker callbacks look up the entry by position
 * and let it act on this page.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;

import app.text.ListUtil;
import app.common.listeners.MarkerSelectListener;
import app.contact.list.ContactAreaList;
import app.contact.list.ContactAreaList.AreaEntry;
import app.resources.ColorResources;
import app.resources.Ids;
import app.resources.Layouts;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsMapView;

public final class MapPage extends ReflectionSubpage implements MarkerSelectListener {

//------------------------------------------- Konstanten -----------------------------------------
    private static final int extraKeyIndex = Ids.intent_extra_id_data_1;

//--------------------------------------------- Felder -------------------------------------------
    private int index = 0;
    private ContactAreaList mapData = null;

//------------------------------------------ Methoden --------------------------------------------
    //-------------------------------- Statische Methoden -----------------------------------------
    public static final void start(Context context, int index) {
        ArgumentBundle args = UiSubpageReflectionActivity.buildArgs(context);
        args.put(extraKeyIndex, index);
        UiSubpageReflectionActivity.startSubpage(context, MapPage.class, args);
    }

    @Override
    protected final void loadData() {
        // Whatever parse returns is kept as is; onMarkerSelected checks it for null before use.
        mapData = ContactAreaList.parse(getConfig(), index);
    }

    @Override
    protected final void bindViews() {
        CsMapView mapView = (CsMapView) findViewInContent(Ids.mvContactMap);
        // Without a map view in the layout the data is still parsed but nothing is shown.
        if (mapView != null) {
            mapView.setMarkerColor(ColorResources.clr_company)
                    .setMarkerListener(this)
                    .setData(mapData);
        }
    }

    @Override
    public final void onMarkerSelected(CsMapView source, int index) {
        // Negative indices and missing map data are ignored, and so is an index that
        // ListUtil.getOrNull resolves to null.
        if (index >= 0 && mapData != null) {
            AreaEntry item = ListUtil.getOrNull(mapData, index);
            if (item != null) {
                // The entry receives this page and decides what to do with it.
                item.accept(this);
            }
        }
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
        return Layouts.lay_contact_map;
    }
}
