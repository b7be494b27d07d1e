package app.report.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.resources2.document.BorderType;
import app.resources2.document.FontStyle;

/**
 * A block of a report that can be styled and can hold tables, cells and images.
 */
public class PageLayout extends TextBlock {

	PageLayout() {
	}

	/**
	 * Adds a table; its boxes fill the columns row by row, each column as wide as its share of the
	 * weights.
	 */
	public final PageLayout addTable(float[] weights) {
		final PageLayout table = add(new PageLayout());
		table.columns = weights;
		return table;
	}

	/**
	 * Adds an empty box, to be filled with appendText.
	 */
	public final LayoutItem addCell() {
		return add(new LayoutItem());
	}

	/**
	 * Adds an image; a null bitmap leaves an empty box.
	 */
	public final LayoutItem addImage(Bitmap bitmap) {
		return add(LayoutItem.image(bitmap));
	}

	/**
	 * Adds the drawable resource as an image; resource id 0 (or no context) leaves an empty box.
	 */
	public final LayoutItem addImageResource(Context context, int resId) {
		Bitmap bitmap = null;
		if (context != null && resId != 0) {
			final Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			}
			else {
				final int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200;
				final int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 200;
				bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				drawable.setBounds(0, 0, w, h);
				drawable.draw(new Canvas(bitmap));
			}
		}
		return addImage(bitmap);
	}

	/**
	 * Pages this block is written on get a footer with the page number.
	 */
	public final void setShowFooter(boolean show) {
		showFooter = show;
	}

	public final void setFontSize(float size) {
		style.fontSize = size;
	}

	public final void setBold(boolean bold) {
		style.fontStyles = bold ? new FontStyle[] { FontStyle.fsBold } : new FontStyle[0];
	}

	/**
	 * Makes the text of this block plain again, whatever font styles the enclosing blocks set.
	 */
	public final void reset() {
		style.fontStyles = new FontStyle[0];
	}

	/**
	 * Border lines of the given width (in quarter points) on the given sides: of every cell of a
	 * table, of the whole block otherwise.
	 */
	public final void setBorder(int width, BorderType[] types) {
		borderWidth = width;
		borderTypes = types;
	}

	public final void setBorderTypes(BorderType[] types) {
		borderTypes = types;
	}

	/**
	 * Space between a box's border and its content, in points.
	 */
	public final void setCellPadding(int padding) {
		cellPadding = padding;
	}

	/**
	 * Empty space left and right of the block's content, in points.
	 */
	public final void setMargins(int start, int end) {
		marginStart = start;
		marginEnd = end;
	}

	/**
	 * Minimum height of the block itself, in points.
	 */
	public final void setRowHeight(int height) {
		rowHeight = height;
	}
}
