/*
 * Renders content items in a ListView, where each row is a headline, a QR-scan button or a product
 * element, and opens the matching target when a row is tapped. The constructor attaches the
 * adapter to the given ListView as both adapter and item click listener. getView reuses rows and
 * skips rebinding when a row's tag already records the requested position. onItemClick chooses
 * between a PDF download dialog, a video, a web page and a subpage, based on the item's flags and
 * data.
 */
package app.ui.adapters;

import de.zentedor.tools.ui.CsActivity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.view.selection.SelectionList;
import app.qr.pages.ContentItem;
import app.qr.pages.PageType;
import app.resources.Dimens;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.Strings;
import app.ui.subpages.QrScanSubpage;
import app.util.DownloadRequest;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsDownloadDlgActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.MarkerListAdapter;

import java.util.List;

public final class ProductListAdapter extends ArrayAdapter<ContentItem>
    implements AdapterView.OnItemClickListener {

    private final CsActivity activity;
    /**
     * Passed unchanged to MarkerListAdapter.bindRow for product rows; the short constructor uses
     * 0.
     */
    private final int flags;

    private static final int rowLayout = Layouts.row_products;
    /**
     * Read once from the layout params of the first inflated row, then passed to bindRow for every
     * product row.
     */
    private int measuredHeight = 0; // will be determined in getView()

    public ProductListAdapter(CsActivity activity, List<ContentItem> content, ListView listView) {
        this(activity, content, listView, 0);
    }

    public ProductListAdapter(CsActivity activity, List<ContentItem> content, ListView listView, int flags) {
        super(activity, rowLayout, content);
        this.activity = activity;
        this.flags = flags;

        // With a null ListView the adapter stays detached, and the caller must attach it and its
        // click listener.
        if (listView != null) {
            listView.setAdapter(this);
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(rowLayout, parent, false);
            // Only the first inflated row's height is read; later inflations do not change it.
            if (measuredHeight == 0) {
                measuredHeight = view.getLayoutParams().height;
            }
        }

        // the tag remembers the position the row was last bound to
        SelectionList v = (SelectionList) view.getTag(rowLayout);
        // Binding runs only if the view has no tag yet or was last bound to another position.
        // Example: a view recycled from position 2 and requested for position 7 holds index 2, so
        // it rebinds and the index becomes 7; asking again for position 7 with that view skips all
        // binding.
        if (v == null || v.getIndex() != position) {
            ContentItem item = getItem(position);

            TextView  tvHeadline = view.findViewById(Ids.tvRowProductsHeadline);
            RelativeLayout rlQr  = view.findViewById(Ids.rlRowProductsQrCode);
            Button btnQr    = (CsButton) view.findViewById(Ids.btnRowProductsQrCode);
            View incElem    = view.findViewById(Ids.incRowProductsElem);

            if (item != null) {
                PageType type = item.getType();
                CsViewUtils.setVisible(tvHeadline,  type == PageType.pstHeadline);
                CsViewUtils.setVisible(rlQr,        type == PageType.pstButtonQr);
                // The element include depends only on isLinked, not on the type, so it is set for
                // every row type.
                CsViewUtils.setVisible(incElem,     item.isLinked());

                switch (type) {
                    case pstButtonQr:
                        // A new listener is attached on every bind; a tap launches the QR scan
                        // subpage with the activity as context.
                        btnQr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (activity != null) {
                                    QrScanSubpage.launch((Context) activity);
                                }
                            }
                        } );
                        break;
                    case pstHeadline:
                        tvHeadline.setText(item.getTitle());
                        break;
                    default:
                        // one element of the product list
                        int rightMargin = CsViewUtils.getDimensionPx(getContext(),
                                Dimens.cs_dim_dyn_tablet_40dp);
                        // The same tablet dimension is passed as both of the last two margin
                        // arguments.
                        MarkerListAdapter.bindRow(this, incElem, item, position,
                                null, flags, measuredHeight, false, rightMargin, rightMargin);
                        break;
                }
            }
            // The tag is keyed by the row layout id, so one SelectionList is created per view and
            // after that only its index changes.
            if (v == null) {
                view.setTag(rowLayout, new SelectionList(position));
            } else {
                v.setIndex(position);
            }
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A linked item with a non-empty playable URL opens as PDF, video or web page, in that
        // order of checks. Otherwise a subpage item whose data is a SubpageId opens that page, and
        // anything else is ignored.
        if (getItem(position) != null) {
            ContentItem item = getItem(position);
            if (item != null) {
                String url = item.getPlayableUrl();
                if (item.isLinked() && Strings.isNotEmpty((CharSequence) url)) {
                    if (item.isPdf()) {
                        // show pdf dialog
                        CsDownloadDlgActivity.DialogArgs dlgArgs = new CsDownloadDlgActivity.DialogArgs();
                        dlgArgs.setOpenType(CsDownloadDlgActivity.OpenType.otPdf);
                        dlgArgs.setCancelable(false);
                        dlgArgs.setOpenExternal(false);
                        DownloadRequest urls = dlgArgs.getRequest();
                        urls.setUrl(url);
                        // The download target is built from the item's data source, folder and
                        // file name.
                        urls.getTarget().setLocation(item.getDataSource(), item.getFolder(), item.getFileName());
                        // request codes
                        CsDownloadDlgActivity.showDialog(activity, dlgArgs, 3597, 3596);
                    } else if (item.isMovie()) {
                        // show video
                        UiSubpageActivity.startVideo(activity, url);
                    } else {
                        // show web page
                        UiSubpageActivity.startWebUrl(activity, url);
                    }
                } else if (item.isSubPage() &&
                    item.getData() != null &&
                    item.getData() instanceof UiSubpageActivity.SubpageId) {
                    UiSubpageActivity.openPage(activity, (UiSubpageActivity.SubpageId) item.getData());
                }
            }
        }
    }
}
