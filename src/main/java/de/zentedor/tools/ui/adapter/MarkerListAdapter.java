/*
 * Fills a simple list row from RowData: background, padding, title and subline text and style, an
 * arrow icon and an optional image. The RowStyle supplied by each row gives the defaults. An
 * optional ItemImageProvider can override colours and the arrow icon, and can take over image
 * loading. The static bindRow lets other ArrayAdapters reuse this binding and also sets the row
 * height. bindView is the path this adapter uses for its own rows.
 */
package de.zentedor.tools.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.drawable.DrawableIds;
import app.resources.Layouts;
import app.resources.Ids;
import app.util.FileUtil;
import app.util.IoUtils;
import c.a.core.util.RowData;
import c.a.core.util.RowStyle;
import app.text.Strings;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.listener.ItemClickListener;

import java.io.Closeable;
import java.io.InputStream;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MarkerListAdapter<Marker> extends RowListAdapter<RowData<Marker>> implements AdapterView.OnItemClickListener {

	/**
	 * Row layout whose view ids bindMarkerContent looks up; every bound view must come from it.
	 */
	private static final int rowLayout = Layouts.cs_lay_row_simple;

	/**
	 * When true, the image view is hidden with setVisible instead of setVisibleOrGone, like a
	 * style that keeps the image visible.
	 */
	private final boolean useMarkerImage;
	/**
	 * Zero means take the size from the row's RowStyle at bind time.
	 */
	private final int imageWidth;
	private final int imageHeight;

	private final ItemImageProvider<Marker> styler;

	public MarkerListAdapter(Context activity, List<? extends RowData<Marker>> markers,
			ListView markerList, ItemClickListener<Marker> itemController) {
		// No styler, choose mode 0 and marker-image spacing on; the styler constructor below turns
		// that spacing off.
		this(activity, markers, markerList, itemController, null, 0, true, 0, 0);
	}

	public MarkerListAdapter(Context activity, List<? extends RowData<Marker>> markers,
			ListView markerList, ItemClickListener<Marker> itemController, ItemImageProvider<Marker> itemStyler) {
		this(activity, markers, markerList, itemController, itemStyler, 0, false, 0, 0);
	}

	public MarkerListAdapter(Context activity,
			List<? extends RowData<Marker>> markers, ListView list, ItemClickListener<Marker> itemController,
			ItemImageProvider<Marker> itemStyler, int itemChooseMode, boolean useMarkerImage, int imgWidth, int imgHeight) {
		super(activity, rowLayout, (List<RowData<Marker>>) markers, list, itemController, itemChooseMode);
		this.styler = itemStyler;
		this.useMarkerImage = useMarkerImage;
		this.imageWidth = imgWidth;
		this.imageHeight = imgHeight;
	}

	public static final <Marker> void bindRow(ArrayAdapter<?> adapter, View lay_row, RowData<Marker> rowData,
			int position, ItemImageProvider<Marker> styler,
			int emptyHeight, int markerHeight, boolean useMarkerImage, int imgWidth, int imgHeight) {
		// A null row is hidden and given emptyHeight; a negative markerHeight leaves a real row's
		// height as it is.
		CsViewUtils.setVisible(lay_row, rowData != null);
		ViewGroup.LayoutParams params = lay_row.getLayoutParams();
		if (rowData == null) {
			if (params.height != emptyHeight) params.height = emptyHeight;
			lay_row.setLayoutParams(params);
		} else {
			if (markerHeight >= 0) {
				if (params.height != markerHeight) params.height = markerHeight;
				lay_row.setLayoutParams(params);
			}
			bindMarkerContent(adapter, lay_row, rowData, position, styler, useMarkerImage, imgWidth, imgHeight);
		}
	}

	private static final <Marker> void bindMarkerContent(ArrayAdapter<?> adapter, View view,
			RowData<Marker> rowData, int position, ItemImageProvider<Marker> styler,
			boolean useMarkerImage, int imgWidth, int imgHeight) {
		ImageView ivPic = (ImageView) view.findViewById(Ids.cs_ivRowSimplePic);
		TextView tvTitle = (TextView) view.findViewById(Ids.cs_tvRowSimpleTitle);
		TextView tvSubline = (TextView) view.findViewById(Ids.cs_tvRowSimpleSubline);
		ImageView arrow = (ImageView) view.findViewById(Ids.cs_ivRowSimpleArrow);

		RowStyle style = rowData.getStyle(view.getContext());

		// A styler returning 0 falls back to the style colour on the next line.
		int rowBackgroundColor = styler != null ? styler.getBackgroundColor(adapter, rowData, position) : style.getBackgroundColor();
		if (rowBackgroundColor == 0) rowBackgroundColor = style.getBackgroundColor();
		view.setBackgroundColor(rowBackgroundColor);
		view.setPadding(style.getPaddingLeft(), style.getPaddingTop(), style.getPaddingRight(), style.getPaddingBottom());
		int titleColor = styler != null ? styler.getTextColor(adapter, rowData, position) : style.getTitleColor();
		tvTitle.setTextColor(titleColor);
		// With a styler, the title and subline both use its single text colour; without one, each
		// uses its own style colour.
		int sublineColor = styler != null ? styler.getTextColor(adapter, rowData, position) : style.getSublineColor();
		tvSubline.setTextColor(sublineColor);

		String title = rowData.getTitle();
		String subline = rowData.getSubline();
		boolean isArrowDrawableVisible = rowData.hasArrow();
		// An icon id of 0 shows no arrow even when the row asks for one.
		int arrowResId = styler != null ? styler.getIconResId(adapter, (Marker) rowData, position) : DrawableIds.cs_row_grey;

		tvTitle.setText(title);
		tvSubline.setText(subline);
		applyTextStyle(tvTitle, style.isTitleBold(), style.isTitleItalic());
		applyTextStyle(tvSubline, style.isSublineBold(), style.isSublineItalic());
		CsViewUtils.setVisible(tvTitle, Strings.isNotEmpty((CharSequence) title));
		CsViewUtils.setVisible(tvSubline, Strings.isNotEmpty((CharSequence) subline));

		if (arrowResId != 0) arrow.setImageResource(arrowResId);
		CsViewUtils.setVisible(arrow, isArrowDrawableVisible && arrowResId != 0);

		int imageResourceId = rowData.getImageRes();
		// A stream is requested only when the row has no resource id, so a resource image always
		// takes precedence.
		InputStream imageStream = imageResourceId == 0 ? rowData.getImageStream(adapter.getContext()) : null;

		ViewGroup.LayoutParams lp = ivPic.getLayoutParams();
		if (imgWidth == 0) imgWidth = style.getImageWidth();
		if (imgHeight == 0) imgHeight = style.getImageHeight();
		// Example: imgWidth 0, style 48x48, current params 0x0 gives a 48x48 resize; if both sizes
		// are 0 or less the params stay unchanged.
		if ((lp.width != imgWidth || lp.height != imgHeight) && (imgWidth > 0 || imgHeight > 0)) {
			lp.width = imgWidth;
			lp.height = imgHeight;
			ivPic.setLayoutParams(lp);
		}

		if (useMarkerImage || style.keepsImageVisible()) {
			CsViewUtils.setVisible(ivPic, imageResourceId != 0 || imageStream != null);
		} else {
			CsViewUtils.setVisibleOrGone(ivPic, imageResourceId != 0 || imageStream != null);
		}

		if (imageStream != null) {
			// A styler that returns true has drawn the image itself; otherwise the stream is
			// decoded here, with rounded corners and a border if the style asks for them.
			if (styler == null || !styler.loadImageFromStream(adapter, ivPic, imageStream, (Marker) rowData, position)) {
				if (style.isRounded()) {
					CsViewUtils.setImage(ivPic, imageStream, style.getCornerRadius(), style.getBorderWidth(), style.getBorderColor());
				} else {
					CsViewUtils.setImage(ivPic, imageStream, false);
				}
			}
			// Closed after the image is set, whether the styler or the fallback used it.
			IoUtils.closeQuietly(imageStream);
		} else if (imageResourceId != 0) {
			boolean async = rowData.isAsync();
			if (styler == null || !styler.loadImageResource(adapter, ivPic, imageResourceId, async, (Marker) rowData, position)) {
				boolean rounded = style.isRounded();
				// Async rows: rounded images are loaded by resource id; plain ones are read from
				// the raw resource stream, which is then closed.
				if (async) {
					if (rounded) {
						CsViewUtils.setImage(adapter.getContext(), ivPic, imageResourceId, style.getCornerRadius(), style.getBorderWidth(), style.getBorderColor());
					} else {
						InputStream stream = FileUtil.openRawResource(view.getContext(), imageResourceId);
						CsViewUtils.setImage(ivPic, stream, false);
						IoUtils.closeQuietly((Closeable) stream);
					}
				} else {
					boolean done = false;
					// Rounding needs a bitmap, so any drawable other than a BitmapDrawable falls
					// back to a plain setImageResource below.
					if (rounded) {
						Drawable drawable = CsViewUtils.loadDrawable(view.getContext(), imageResourceId);
						if (drawable != null && drawable instanceof BitmapDrawable) {
							CsViewUtils.setImage(ivPic, ((BitmapDrawable) drawable).getBitmap(), style.getCornerRadius(), style.getBorderWidth(), style.getBorderColor());
							done = true;
						}
					}
					if (!done) {
						ivPic.setImageResource(imageResourceId);
					}
				}
			}
		}
	}

	private static final void applyTextStyle(TextView textView, boolean bold, boolean italic) {
		if (textView != null) {
			// Example: bold and italic give BOLD_ITALIC, neither gives NORMAL; the null typeface
			// keeps the default family.
			textView.setTypeface(null, bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL);
		}
	}

	@Override
	protected void bindView(View view, RowData<Marker> rowData, int position) {
		// Uses the sizes and image setting stored at construction; unlike bindRow it never changes
		// the row height.
		bindMarkerContent(this, view, rowData, position, styler, useMarkerImage, imageWidth, imageHeight);
	}

}
