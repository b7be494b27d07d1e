/*
 * Lays out a tree of blocks and boxes on A4 pages and draws them onto a Canvas or into a PDF file.
 * Every public call reruns paginate. Its Paginator walks the tree from the root block, measures
 * each box and records Placements, each with a y relative to the content area of its Page.
 * drawPage then shifts those placements down by MARGIN and adds the footer. Pages are never
 * cached, so the page count, single pages and the PDF all reflect the tree as it stands at that
 * call.
 */
package app.report.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import app.resources2.context.RenderContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A report laid out in blocks (getLayout) and written as an A4 PDF with android.graphics.pdf.
 * The blocks flow from page to page: a block that does not fit on the rest of a page is split
 * between its boxes, a table between its rows; a box or table row that does not fit goes to the
 * next page.
 */
public final class ReportRenderer {

	/**
	 * Sizes are in PDF points. CONTENT_WIDTH is 595 - 56 = 539 and CONTENT_HEIGHT is 842 - 56 - 14
	 * = 772, leaving room for the footer line below the content.
	 */
	static final int PAGE_WIDTH = 595;
	static final int PAGE_HEIGHT = 842;
	static final float MARGIN = 28f;
	static final float FOOTER_HEIGHT = 14f;
	static final float CONTENT_WIDTH = PAGE_WIDTH - 2 * MARGIN;
	static final float CONTENT_HEIGHT = PAGE_HEIGHT - 2 * MARGIN - FOOTER_HEIGHT;

	private final String title;
	private final TextBlock layout = new TextBlock();

	private ReportRenderer(String title) {
		this.title = title;
	}

	/**
	 * A new, empty report; its title goes into the page footers.
	 */
	public static ReportRenderer create(Context context, String title) {
		return new ReportRenderer(title);
	}

	public final TextBlock getLayout() {
		return layout;
	}

	public final int getPageCount() {
		// Paginates the whole tree again just to count. An empty layout still gives 1, because
		// paginate opens a first page.
		return paginate().size();
	}

	/**
	 * Draws one page (0-based) onto a canvas of PAGE_WIDTH x PAGE_HEIGHT points.
	 */
	public final void drawPage(RenderContext ctx, int index, Canvas canvas) {
		// index must lie in 0..getPageCount()-1, or pages.get throws IndexOutOfBoundsException.
		final List<Page> pages = paginate();
		drawPage(ctx, pages, index, canvas);
	}

	/**
	 * Writes the report as a PDF file.
	 */
	public final void write(RenderContext ctx, File file) throws IOException {
		final List<Page> pages = paginate();
		final PdfDocument document = new PdfDocument();
		try {
			for (int i = 0; i < pages.size(); ++i) {
				final PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, i + 1).create());
				drawPage(ctx, pages, i, page.getCanvas());
				document.finishPage(page);
			}
			// If writeTo throws, the stream is still closed, and the outer finally closes the
			// document.
			final OutputStream out = new FileOutputStream(file);
			try {
				document.writeTo(out);
			}
			finally {
				out.close();
			}
		}
		finally {
			document.close();
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	//  pages
	//-----------------------------------------------------------------------------------------------------------------

	/**
	 * A box drawn whole, or one row of a table.
	 */
	private static final class Placement {
		/**
		 * Set for a whole box. For a table row it stays null and table, row and widths are set
		 * instead, with w left unused.
		 */
		LayoutItem item;
		TextBlock table;
		int row;
		float[] widths;
		float x;
		float y;
		float w;
		float h;
	}

	private static final class Page {
		final List<Placement> placements = new ArrayList<>();
		boolean footer = false;
	}

	private final class Paginator {
		final List<Page> pages = new ArrayList<>();
		Page page;
		/**
		 * Height already used on the current page, measured from the content top; newPage resets
		 * it to 0.
		 */
		float y;

		void newPage() {
			page = new Page();
			pages.add(page);
			y = 0f;
		}

		/**
		 * Children are placed at the block's start margin with its inner width, so margins of
		 * nested blocks add up.
		 */
		void flow(TextBlock block, float x, float w) {
			for (LayoutItem child : block.children)
				place(child, x + block.marginStart, block.innerWidth(w));
		}

		void place(LayoutItem item, float x, float w) {
			final TextBlock block = (item instanceof TextBlock) ? (TextBlock) item : null;
			// A page-starting block opens a new page only if something is already on the current
			// one, so no blank page appears.
			if (block != null && block.startsPage && !page.placements.isEmpty())
				newPage();
			// The page the item starts on, after any break above; used below to mark the footer on
			// each page the block spans.
			final int first = pages.size() - 1;
			final float h = item.measure(w);
			// A leaf taller than a whole page still goes on an empty page and overflows, instead
			// of opening new pages forever. With y = 700 and h = 100, 800 > 772, so a leaf on a
			// non-empty page takes the last branch.
			if (y + h <= CONTENT_HEIGHT || (block == null && page.placements.isEmpty())) {
				add(item, x, w, h);
			}
			else if (block != null && block.isTable()) {
				final float[] widths = block.columnWidths(w);
				for (int row = 0; row < block.rowCount(); ++row) {
					final float rh = block.measureRow(row, widths);
					// A row that is too tall for the rest of the page moves to the next page,
					// unless the page is still empty.
					if (y + rh > CONTENT_HEIGHT && !page.placements.isEmpty())
						newPage();
					final Placement p = new Placement();
					p.table = block;
					p.row = row;
					p.widths = widths;
					p.x = x;
					p.y = y;
					p.h = rh;
					page.placements.add(p);
					y += rh;
				}
			}
			else if (block != null) {
				// A block that does not fit whole is split by placing its children one by one; the
				// block's own draw, and with it its border, is not called then.
				flow(block, x, w);
			}
			else {
				newPage();
				add(item, x, w, h);
			}
			if (block != null && block.showFooter) {
				for (int i = first; i < pages.size(); ++i)
					pages.get(i).footer = true;
			}
		}

		void add(LayoutItem item, float x, float w, float h) {
			final Placement p = new Placement();
			p.item = item;
			p.x = x;
			p.y = y;
			p.w = w;
			p.h = h;
			page.placements.add(p);
			y += h;
		}
	}

	private List<Page> paginate() {
		final Paginator paginator = new Paginator();
		paginator.newPage();
		paginator.flow(layout, MARGIN, CONTENT_WIDTH);
		return paginator.pages;
	}

	private void drawPage(RenderContext ctx, List<Page> pages, int index, Canvas canvas) {
		canvas.drawColor(0xffffffff);
		final Page page = pages.get(index);
		for (Placement p : page.placements) {
			if (p.table != null)
				p.table.drawRow(canvas, p.row, p.x, MARGIN + p.y, p.widths, p.h);
			else
				p.item.draw(canvas, p.x, MARGIN + p.y, p.w, p.h);
		}
		if (page.footer) {
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xff606060);
			paint.setTextSize(8f);
			// The baseline is at 814, below the content area, which ends at 28 + 772 = 800.
			final float baseline = PAGE_HEIGHT - MARGIN;
			final String appName = (ctx != null && ctx.getAppName() != null) ? ctx.getAppName() : "";
			// Joins app name and title: "App" and "Report" give "App - Report". Either one alone
			// is used as is, and neither gives an empty string.
			final String left = (title != null && title.length() > 0) ? (appName.length() > 0 ? appName + " - " + title : title) : appName;
			canvas.drawText(left, MARGIN, baseline, paint);
			final String number = (index + 1) + " / " + pages.size();
			// Right-aligns text such as "2 / 5" by starting it its measured width left of the
			// right margin.
			canvas.drawText(number, PAGE_WIDTH - MARGIN - paint.measureText(number), baseline, paint);
		}
	}
}
