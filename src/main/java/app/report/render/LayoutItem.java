package app.report.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.resources2.document.FontStyle;
import app.resources2.document.ImageSizeMode;
import app.resources2.document.TextAlign;

import java.util.ArrayList;
import java.util.List;

/**
 * One box of a report: lines of text or an image. Style values left unset are taken from the
 * enclosing blocks, so a block's style is the default of everything added to it.
 */
public class LayoutItem {

	/**
	 * Style of a box. Sizes are in PDF points (1/72 inch).
	 */
	public static final class Style {

		float fontSize = 0f;
		FontStyle[] fontStyles = null;
		float height = 0f;
		float spacing = 0f;
		TextAlign align = null;

		/**
		 * Minimum height of the box.
		 */
		public final void setHeight(float height) {
			this.height = height;
		}

		public final void setFontStyles(FontStyle... styles) {
			this.fontStyles = styles;
		}

		/**
		 * Empty space above the box's content.
		 */
		public final void setSpacing(float spacing) {
			this.spacing = spacing;
		}
	}

	static final float DEFAULT_FONT_SIZE = 10f;
	static final float LINE_FACTOR = 1.15f;
	static final float TEXT_SIDE_SPACE = 1.5f;

	TextBlock parent;
	final Style style = new Style();
	private final List<String> lines = new ArrayList<>();
	private final List<Boolean> boldLines = new ArrayList<>();
	private boolean header = false;
	private int backgroundColor = 0;
	private boolean image = false;
	private Bitmap bitmap = null;
	private ImageSizeMode sizeMode = null;

	LayoutItem() {
	}

	static LayoutItem text(String text) {
		final LayoutItem item = new LayoutItem();
		item.appendText(text, false);
		return item;
	}

	static LayoutItem image(Bitmap bitmap) {
		final LayoutItem item = new LayoutItem();
		item.image = true;
		item.bitmap = bitmap;
		return item;
	}

	public final Style format() {
		return style;
	}

	public final void setAlign(TextAlign align) {
		style.align = align;
	}

	/**
	 * Adds a line of text; a null text counts as empty.
	 */
	public final void appendText(String text, boolean bold) {
		lines.add(text == null ? "" : text);
		boldLines.add(bold);
	}

	/**
	 * A header cell is written in bold.
	 */
	public final void setHeader(boolean header) {
		this.header = header;
	}

	/**
	 * Fills the box with this ARGB colour.
	 */
	public final void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	public final void setSizeMode(ImageSizeMode mode) {
		this.sizeMode = mode;
	}

	//-----------------------------------------------------------------------------------------------------------------
	//  style lookup along the enclosing blocks
	//-----------------------------------------------------------------------------------------------------------------

	final float fontSize() {
		for (LayoutItem item = this; item != null; item = item.parent) {
			if (item.style.fontSize > 0f)
				return item.style.fontSize;
		}
		return DEFAULT_FONT_SIZE;
	}

	final boolean isBold() {
		for (LayoutItem item = this; item != null; item = item.parent) {
			if (item.header)
				return true;
			if (item.style.fontStyles != null) {
				for (FontStyle fs : item.style.fontStyles) {
					if (fs == FontStyle.fsBold)
						return true;
				}
				return false;
			}
		}
		return false;
	}

	final float minHeight() {
		for (LayoutItem item = this; item != null; item = item.parent) {
			if (item.style.height > 0f)
				return item.style.height;
		}
		return 0f;
	}

	final TextAlign align() {
		for (LayoutItem item = this; item != null; item = item.parent) {
			if (item.style.align != null)
				return item.style.align;
		}
		return null;
	}

	/**
	 * Distance of the content from the box edges: the enclosing block's cell padding plus its
	 * border line; text keeps TEXT_SIDE_SPACE more to the left and right.
	 */
	final float inset() {
		return (parent != null) ? parent.cellPadding + parent.borderStroke() : 0f;
	}

	final Paint textPaint(boolean bold) {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff000000);
		paint.setTextSize(fontSize());
		paint.setTypeface((bold || isBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		return paint;
	}

	//-----------------------------------------------------------------------------------------------------------------
	//  measuring and drawing
	//-----------------------------------------------------------------------------------------------------------------

	/**
	 * Height of the box at the given width.
	 */
	float measure(float width) {
		final float inset = inset();
		float content;
		if (image) {
			if (bitmap == null || bitmap.getWidth() <= 0)
				content = 0f;
			else
				content = Math.min((width - 2 * inset) * bitmap.getHeight() / bitmap.getWidth(), ReportRenderer.CONTENT_HEIGHT - 2 * inset);
		}
		else {
			content = wrappedLines(width - 2 * (inset + TEXT_SIDE_SPACE)).size() * fontSize() * LINE_FACTOR;
		}
		return Math.max(style.spacing + content + 2 * inset, minHeight());
	}

	void draw(Canvas canvas, float x, float y, float w, float h) {
		if (backgroundColor != 0) {
			final Paint fill = new Paint();
			fill.setColor(backgroundColor);
			canvas.drawRect(x, y, x + w, y + h, fill);
		}
		final float inset = inset();
		final float left = x + inset;
		final float top = y + inset + style.spacing;
		final float width = w - 2 * inset;
		final float height = h - 2 * inset - style.spacing;
		if (image) {
			drawImage(canvas, left, top, width, height);
			return;
		}
		final float lineHeight = fontSize() * LINE_FACTOR;
		final float textWidth = width - 2 * TEXT_SIDE_SPACE;
		float baseline = top + fontSize();
		for (Line line : wrappedLines(textWidth)) {
			final Paint paint = textPaint(line.bold);
			float lx = left + TEXT_SIDE_SPACE;
			if (align() == TextAlign.taCenter)
				lx += (textWidth - paint.measureText(line.text)) / 2;
			canvas.drawText(line.text, lx, baseline, paint);
			baseline += lineHeight;
		}
	}

	private void drawImage(Canvas canvas, float left, float top, float width, float height) {
		if (bitmap == null || width <= 0 || height <= 0)
			return;
		final RectF dst;
		if (sizeMode == ImageSizeMode.psStretch) {
			dst = new RectF(left, top, left + width, top + height);
		}
		else {
			// keep the aspect ratio, centred in the box
			final float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
			final float bw = bitmap.getWidth() * scale;
			final float bh = bitmap.getHeight() * scale;
			final float bx = left + (width - bw) / 2;
			final float by = top + (height - bh) / 2;
			dst = new RectF(bx, by, bx + bw, by + bh);
		}
		canvas.drawBitmap(bitmap, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	private static final class Line {
		final String text;
		final boolean bold;

		Line(String text, boolean bold) {
			this.text = text;
			this.bold = bold;
		}
	}

	/**
	 * Breaks every line of text at spaces (or, for a word wider than the box, inside the word) so
	 * that it fits the width.
	 */
	private List<Line> wrappedLines(float width) {
		final List<Line> result = new ArrayList<>();
		for (int i = 0; i < lines.size(); ++i) {
			final boolean bold = boldLines.get(i);
			final Paint paint = textPaint(bold);
			String rest = lines.get(i);
			do {
				int n = (width > 0) ? paint.breakText(rest, true, width, null) : rest.length();
				if (n <= 0)
					n = Math.min(1, rest.length());
				if (n < rest.length()) {
					final int space = rest.lastIndexOf(' ', n);
					if (space > 0)
						n = space;
				}
				result.add(new Line(rest.substring(0, n), bold));
				rest = rest.substring(n).trim();
			} while (rest.length() > 0);
		}
		return result;
	}
}
