/*
 * Callback that fills a description list view with a list of cell views in a given context, and
 * receives an InfoClickListener callback alongside them.
 */
package c.a.b.a.h.device;

import android.content.Context;
import android.view.View;

import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionListView;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;

import java.util.List;

public interface ItemBinder {

    void bind(Context context, UiScDevicesOvItemDescriptionListView listView, List<View> cellList, UiInfoableButtonView.InfoClickListener callback);
}
