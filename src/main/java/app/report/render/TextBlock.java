/*
 * Holds a block's child boxes and lays them out either stacked or, once column weights are set, as
 * a table filled row by row. measure and draw walk the children the same way, and Paginator relies
 * on that: it reserves the height from measure and later calls draw or drawRow with it. Table
 * cells each get their column's share of the inner width. A table borders each cell, a stacked
 * block only its whole box.
 */
package app.report.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.resources2.document.BorderType;
import app.text.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of a report holding further boxes: one below the other, or, once it has column weights,
 * row by row in a table. The report's own layout is the outermost block.
 */
public class TextBlock extends LayoutItem {

	/**
	 * Order is layout order. In a table, child i sits in row i / columns.length and column i %
	 * columns.length.
	 */
	final List<LayoutItem> children = new ArrayList<>();
	/**
	 * Column weights; null or empty means the block is stacked, not a table.
	 */
	float[] columns = null;
	boolean startsPage = false;
	boolean showFooter = false;
	/**
	 * Given in quarter points, so the default 1 draws a 0.25 pt line.
	 */
	int borderWidth = 1;
	BorderType[] borderTypes = null;
	float cellPadding = 2f;
	float marginStart = 0f;
	float marginEnd = 0f;
	float rowHeight = 0f;

	TextBlock() {
	}

	/**
	 * Sets the child's parent and returns the child with its own type, so callers can go on
	 * styling it.
	 */
	final <T extends LayoutItem> T add(T item) {
		item.parent = this;
		children.add(item);
		return item;
	}

	/**
	 * Adds a block that starts on a new page.
	 */
	public final PageLayout addPage() {
		final PageLayout page = add(new PageLayout());
		page.startsPage = true;
		return page;
	}

	/**
	 * Adds a block whose boxes stand one below the other.
	 */
	public final PageLayout addRow() {
		return add(new PageLayout());
	}

	public final LayoutItem addText(String text) {
		return add(LayoutItem.text(text));
	}

	public final LayoutItem addTextResource(Context context, int resId) {
		return addText(Strings.stringOrEmpty(context, resId));
	}

	//-----------------------------------------------------------------------------------------------------------------
	//  measuring and drawing
	//-----------------------------------------------------------------------------------------------------------------

	final boolean isTable() {
		return columns != null && columns.length > 0;
	}

	/**
	 * Border widths are given in quarter points.
	 */
	final float borderStroke() {
		// A width of 4 gives a 1 pt stroke. The result is 0 when no side would be drawn.
		return hasBorders() ? borderWidth * 0.25f : 0f;
	}

	final boolean hasBorders() {
		if (borderTypes == null)
			return false;
		for (BorderType type : borderTypes) {
			if (type != BorderType.btNone)
				return true;
		}
		return false;
	}

	final float innerWidth(float width) {
		return width - marginStart - marginEnd;
	}

	/**
	 * Only valid for tables. Weights {1, 3} over an inner width of 200 give 50 and 150.
	 */
	final float[] columnWidths(float width) {
		float sum = 0f;
		for (float c : columns)
			sum += c;
		final float[] result = new float[columns.length];
		for (int i = 0; i < columns.length; ++i)
			result[i] = innerWidth(width) * columns[i] / sum;
		return result;
	}

	final int rowCount() {
		// Rounds up: 5 children in 2 columns make 3 rows, the last row with one cell.
		return (children.size() + columns.length - 1) / columns.length;
	}

	/**
	 * The tallest cell sets the row height; slots past the last child count as 0.
	 */
	final float measureRow(int row, float[] widths) {
		float height = 0f;
		for (int col = 0; col < columns.length; ++col) {
			final int index = row * columns.length + col;
			if (index < children.size())
				height = Math.max(height, children.get(index).measure(widths[col]));
		}
		return height;
	}

	@Override
	float measure(float width) {
		float height = 0f;
		if (isTable()) {
			final float[] widths = columnWidths(width);
			for (int row = 0; row < rowCount(); ++row)
				height += measureRow(row, widths);
		}
		else {
			for (LayoutItem child : children)
				height += child.measure(innerWidth(width));
		}
		// rowHeight lets a block reserve height even when it has few or no children.
		return Math.max(height, Math.max(rowHeight, minHeight()));
	}

	@Override
	void draw(Canvas canvas, float x, float y, float w, float h) {
		// Tables ignore h, recompute each row's height and border each cell. Stacked blocks border
		// the whole box of height h.
		if (isTable()) {
			final float[] widths = columnWidths(w);
			float top = y;
			for (int row = 0; row < rowCount(); ++row) {
				final float rowHeight = measureRow(row, widths);
				drawRow(canvas, row, x, top, widths, rowHeight);
				top += rowHeight;
			}
		}
		else {
			float top = y;
			for (LayoutItem child : children) {
				final float ch = child.measure(innerWidth(w));
				child.draw(canvas, x + marginStart, top, innerWidth(w), ch);
				top += ch;
			}
			drawBorders(canvas, x, y, w, h);
		}
	}

	final void drawRow(Canvas canvas, int row, float x, float y, float[] widths, float height) {
		float left = x + marginStart;
		for (int col = 0; col < columns.length; ++col) {
			final int index = row * columns.length + col;
			if (index < children.size()) {
				// Each cell gets the full row height, so borders in a row line up even when
				// contents differ in height.
				children.get(index).draw(canvas, left, y, widths[col], height);
				drawBorders(canvas, left, y, widths[col], height);
			}
			// Empty slots in a short last row still advance left, which keeps the columns aligned.
			left += widths[col];
		}
	}

	/**
	 * Draws this block's border lines around the given box: around every cell of a table, around
	 * the whole block otherwise.
	 */
	final void drawBorders(Canvas canvas, float x, float y, float w, float h) {
		if (!hasBorders())
			return;
		final float stroke = borderStroke();
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff000000);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		// The stroke is centred on its path, so shifting by half keeps the line inside the box.
		final float half = stroke / 2;
		// Only btAll, btBottom and btLeft draw anything; any other type is passed over.
		for (BorderType type : borderTypes) {
			if (type == BorderType.btAll)
				canvas.drawRect(x + half, y + half, x + w - half, y + h - half, paint);
			else if (type == BorderType.btBottom)
				canvas.drawLine(x, y + h - half, x + w, y + h - half, paint);
			else if (type == BorderType.btLeft)
				canvas.drawLine(x + half, y, x + half, y + h, paint);
		}
	}
}
