/*
 * Shows a device's connection status row followed by a list of status rows, reusing child views
 * across rebinds instead of recreating them. updateItems keeps one list view per StatusItem inside
 * a container, and each list view's bindItems keeps one child per StatusBase in itemViews:
 * existing children are shown, surplus ones hidden and missing ones appended. A HardnessStatus
 * needs a WaterHardnessCategoryView and every other status a UiScDevicesOvItemDescriptionItemView,
 * so a reused child of the wrong type is detached and replaced at the same position. Children go
 * into getViewGroup() when it exists and into this view otherwise, and addChildView and
 * detachChild both make that same choice.
 */
package de.zentedor.syr.connect.sc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.type.OnlineStatus;
import app.device.type.WaterHardnessClass;
import app.device.dkv.DurationFormat;
import app.qr.pages.flush.HardnessStatus;
import app.qr.pages.flush.StatusBase;
import app.qr.pages.flush.TextStatus;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.util.AndroidUtil;
import app.util.AppLog;

import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;
import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class UiScDevicesOvItemDescriptionListView extends CsLayoutView {
    private ImageView iconView = null;
    private TextView valueView = null;
    /**
     * Children created by bindItems, in display order; index k holds the view for the k-th status
     * item, and entries past the current item count stay attached but hidden for later reuse.
     * Views from createCategoryView and addItemView are not recorded here.
     */
    private final List<View> itemViews = new ArrayList();

    public UiScDevicesOvItemDescriptionListView(Context context) {
        super(context);
        bindConnectionState();
    }

    public UiScDevicesOvItemDescriptionListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        bindConnectionState();
    }

    public UiScDevicesOvItemDescriptionListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        bindConnectionState();
    }

    public UiScDevicesOvItemDescriptionListView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        bindConnectionState();
    }

    /**
     * Creates a row with the given context and inserts it at index i of the list's container,
     * where -1 appends.
     */
    private static final UiScDevicesOvItemDescriptionItemView createItemView(Context context, UiScDevicesOvItemDescriptionListView uiScDevicesOvItemDescriptionListView, int i) {
        UiScDevicesOvItemDescriptionItemView uiScDevicesOvItemDescriptionItemView = new UiScDevicesOvItemDescriptionItemView(context);
        addChildView(uiScDevicesOvItemDescriptionItemView, uiScDevicesOvItemDescriptionListView, i);
        return uiScDevicesOvItemDescriptionItemView;
    }

    private final WaterHardnessCategoryView createInfoItem(UiInfoableButtonView.InfoClickListener infoClickListener, int i) {
        WaterHardnessCategoryView waterHardnessCategoryView = new WaterHardnessCategoryView(getContext());
        waterHardnessCategoryView.setOnInfoClickListener(infoClickListener);
        addChildView(waterHardnessCategoryView, this, i);
        return waterHardnessCategoryView;
    }

    private static final void addChildView(View view, UiScDevicesOvItemDescriptionListView uiScDevicesOvItemDescriptionListView, int i) {
        // The fallback to this view must match detachChild's, otherwise an index taken from one
        // group would be applied to another.
        ViewGroup viewGroup = uiScDevicesOvItemDescriptionListView.getViewGroup();
        if (viewGroup == null) {
            viewGroup = uiScDevicesOvItemDescriptionListView;
        }
        // Index -1 appends at the end; the layout params give the child match-parent width and
        // wrap-content height.
        viewGroup.addView(view, i, new ViewGroup.LayoutParams(-1, -2));
    }

    /**
     * Makes list2 hold at least one list view per status item: with 3 items and 5 views, views 0
     * to 2 are shown and 3 to 4 hidden; with 3 items and 1 view, view 0 is shown and two new views
     * are appended to viewGroup and to list2. Views are never removed, so list2 only grows. A null
     * viewGroup skips everything; otherwise list and list2 must be non-null.
     */
    public static final void updateItems(ViewGroup viewGroup, List<DurationFormat.StatusItem> list, List<UiScDevicesOvItemDescriptionListView> list2, UiInfoableButtonView.InfoClickListener infoClickListener) {
        if (viewGroup != null) {
            int size = list.size();
            int size2 = list2.size();
            if (size2 >= size) {
                for (int i = 0; i < size; i++) {
                    CsViewUtils.setVisible(list2.get(i), true);
                }
                for (int i = size; i < size2; i++) {
                    CsViewUtils.setVisible(list2.get(i), false);
                }
            } else {
                for (int i2 = 0; i2 < size2; i2++) {
                    CsViewUtils.setVisible(list2.get(i2), true);
                }
                Context context = viewGroup.getContext();
                for (int i3 = size2; i3 < size; i3++) {
                    UiScDevicesOvItemDescriptionListView uiScDevicesOvItemDescriptionListView = new UiScDevicesOvItemDescriptionListView(context);
                    // The width -1 and height -2 give the new view match-parent width and
                    // wrap-content height.
                    viewGroup.addView(uiScDevicesOvItemDescriptionListView, -1, -2);
                    list2.add(uiScDevicesOvItemDescriptionListView);
                }
            }
            // Binding runs after the size adjustment, so every index below size exists in list2.
            for (int i4 = 0; i4 < size; i4++) {
                list2.get(i4).bindItems(list.get(i4), infoClickListener);
            }
        }
    }

    /**
     * Applies the status item's connection icon and label, then reconciles itemViews with the
     * item's StatusBase list the same way updateItems does for list views.
     */
    private final void bindItems(DurationFormat.StatusItem statusItem, UiInfoableButtonView.InfoClickListener infoClickListener) {
        UiScDevicesOvItemDescriptionItemView uiScDevicesOvItemDescriptionItemView;
        OnlineStatus status = statusItem.getStatus();
        CsViewUtils.setImageRes(this.iconView, status.getIconRes());
        CsViewUtils.setTextRes(this.valueView, status.getLabelRes());
        List<StatusBase> items = statusItem.getItems(getContext());
        int size = items.size();
        int size2 = this.itemViews.size();
        if (size2 >= size) {
            for (int i = 0; i < size; i++) {
                CsViewUtils.setVisible(this.itemViews.get(i), true);
            }
            for (int i = size; i < size2; i++) {
                CsViewUtils.setVisible(this.itemViews.get(i), false);
            }
        } else {
            for (int i2 = 0; i2 < size2; i2++) {
                CsViewUtils.setVisible(this.itemViews.get(i2), true);
            }
            for (int i3 = size2; i3 < size; i3++) {
                // New children are created with the type their item needs, so the type check in
                // the next loop passes for them.
                if (items.get(i3) instanceof HardnessStatus) {
                    this.itemViews.add(createInfoItem(infoClickListener, -1));
                } else {
                    this.itemViews.add(createItemView(getContext(), this, -1));
                }
            }
        }
        // Reused children may have been made for another item type in an earlier bind; e.g. items
        // [text, hardness] followed by [hardness, text] replaces both children.
        for (int i4 = 0; i4 < size; i4++) {
            View view = this.itemViews.get(i4);
            StatusBase statusBase = items.get(i4);
            if (statusBase instanceof HardnessStatus) {
                WaterHardnessCategoryView categoryView = view instanceof WaterHardnessCategoryView ? (WaterHardnessCategoryView) view : null;
                if (categoryView == null) {
                    // detachChild returns the old child's index so the replacement takes its
                    // position; if the old child is not found, -1 comes back and the replacement
                    // is appended instead.
                    categoryView = createInfoItem(infoClickListener, detachChild(view));
                    if (AppLog.enabled) {
                        AppLog.logInfo(this, "item \"" + AndroidUtil.getClassName(view) + "\" is not a valid view in this case. replace view with \"" + AndroidUtil.getClassName(categoryView) + "\"");
                    }
                    this.itemViews.set(i4, categoryView);
                }
                categoryView.setCategory(((HardnessStatus) statusBase).getHardness());
            } else {
                if (view instanceof UiScDevicesOvItemDescriptionItemView) {
                    uiScDevicesOvItemDescriptionItemView = (UiScDevicesOvItemDescriptionItemView) view;
                } else {
                    uiScDevicesOvItemDescriptionItemView = createItemView(getContext(), this, detachChild(view));
                    if (AppLog.enabled) {
                        AppLog.logInfo(this, "item \"" + AndroidUtil.getClassName(view) + "\" is not a valid view in this case. replace view with \"" + AndroidUtil.getClassName(uiScDevicesOvItemDescriptionItemView) + "\"");
                    }
                    this.itemViews.set(i4, uiScDevicesOvItemDescriptionItemView);
                }
                // Items that are not a TextStatus clear the row through setItem(null).
                uiScDevicesOvItemDescriptionItemView.setItem(statusBase instanceof TextStatus ? (TextStatus) statusBase : null);
            }
        }
    }

    /**
     * Removes view from the same container addChildView uses and returns the index it had, or -1
     * without removing anything when it is not a child there.
     */
    private final int detachChild(View view) {
        ViewGroup viewGroup = getViewGroup();
        if (viewGroup == null) {
            viewGroup = this;
        }
        int indexOfChild = viewGroup.indexOfChild(view);
        if (indexOfChild >= 0) {
            viewGroup.removeViewAt(indexOfChild);
        }
        return indexOfChild;
    }

    /**
     * Looks up the included connection row once per constructor; its description always reads the
     * connection label, and its icon and value views are the ones bindItems and setOnlineStatus
     * update. When the row is missing both fields stay null.
     */
    private final void bindConnectionState() {
        View connectionView = findView(Ids.incViewDevicesOvItemDescriptionListConnectionState);
        if (connectionView == null) {
            this.iconView = null;
            this.valueView = null;
            return;
        }
        TextView textView2 = (TextView) connectionView.findViewById(Ids.tvRowDevicesOvItemDescriptionItemWithIconDescription);
        this.iconView = (ImageView) connectionView.findViewById(Ids.ivRowDevicesOvItemDescriptionItemWithIconIcon);
        this.valueView = (TextView) connectionView.findViewById(Ids.tvRowDevicesOvItemDescriptionItemWithIconValue);
        CsViewUtils.setTextRes(textView2, StringIds.device_common_status_connection);
    }

    /**
     * Appends a hardness category view that bindItems does not track, so later binds neither reuse
     * nor hide it.
     */
    public final View createCategoryView(WaterHardnessClass waterHardnessClass, UiInfoableButtonView.InfoClickListener infoClickListener) {
        WaterHardnessCategoryView createInfoItem = createInfoItem(infoClickListener, -1);
        createInfoItem.setCategory(waterHardnessClass);
        return createInfoItem;
    }

    /**
     * Appends a row that is likewise kept out of itemViews.
     */
    public final UiScDevicesOvItemDescriptionItemView addItemView() {
        return createItemView(getContext(), this, -1);
    }

    @Override // de.zentedor.tools.ui.CsLayoutView
    protected final int getLayoutId() {
        return Layouts.view_v2019_sc_devices_ov_item_description_list;
    }

    public final void setOnlineStatus(DurationFormat.GeneralData generalData) {
        // The type id is used as the image resource and the title id as the label resource,
        // overwriting what bindItems set on the same two views.
        CsViewUtils.setImageRes(this.iconView, generalData.getTypeId());
        CsViewUtils.setTextRes(this.valueView, generalData.getTitleId());
    }
}
