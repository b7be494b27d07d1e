package app.resources2.document;

import android.content.Context;

import app.report.render.ReportRenderer;
import app.resources2.context.RenderContext;

import java.io.File;

/**
 * A document that lays itself out as a PDF report and shares the written file.
 */
public interface ReportDocument {

	/**
	 * Builds the report's layout; the caller writes it to the file.
	 */
	ReportRenderer buildDocument(RenderContext ctx, Context context, String fileName);

	/**
	 * Hands the written file on, e.g. to a share chooser.
	 */
	void sharePdf(RenderContext ctx, Context context, String fileName, File file);
}
