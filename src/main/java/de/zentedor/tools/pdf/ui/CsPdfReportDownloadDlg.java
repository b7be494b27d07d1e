package de.zentedor.tools.pdf.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import app.resources.StringIds;
import app.resources2.context.RenderContext;
import app.resources2.document.ReportDocument;
import app.text.Strings;
import app.util.ArgumentBundle;
import app.util.DownloadSource;
import app.util.FileUtil;
import app.util.report.ReportSource;

import de.zentedor.tools.ui.CsActivity;
import de.zentedor.tools.ui.CsViewUtils;

import java.io.File;
import java.io.IOException;

/**
 * Writes a report as a PDF file behind a progress dialog and hands it to the report's sharePdf.
 * The caller gets RESULT_OK once the file was written and shared, a cancelled result otherwise.
 */
public final class CsPdfReportDownloadDlg extends Activity {

	/**
	 * What to write, and where.
	 */
	public static final class Params {

		private final DownloadSource fileLocation = new DownloadSource();
		private ReportSource reportSource = null;
		private String appName = null;
		private ReportDocument generator = null;

		public final void setReportSource(ReportSource reportSource) {
			this.reportSource = reportSource;
		}

		public final void setAppName(String appName) {
			this.appName = appName;
		}

		/**
		 * Never null.
		 */
		public final DownloadSource getFileLocation() {
			return fileLocation;
		}

		public final void setGenerator(ReportDocument generator) {
			this.generator = generator;
		}
	}

	/**
	 * The report object does not travel in an intent: the dialog takes it from here.
	 */
	private static Params pending = null;

	private ProgressDialog progress = null;

	/**
	 * The live dialog instance, which takes the result once the file is written.
	 */
	private static CsPdfReportDownloadDlg current = null;

	public static final void show(Activity activity, Params params, int requestCode) {
		pending = params;
		final ArgumentBundle intent = CsActivity.createIntent(activity, CsPdfReportDownloadDlg.class);
		CsActivity.launchForResult(activity, requestCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		progress = CsViewUtils.showProgress(this, Strings.stringOrEmpty(this, StringIds.cs_text_connectionPleaseWait));
		if (savedInstanceState != null)
			return;
		final Params params = pending;
		new Thread(new Runnable() {
			@Override
			public void run() {
				write(params);
			}
		}).start();
	}

	private final void write(final Params params) {
		final RenderContext context = new RenderContext(params.reportSource, params.appName);
		final String fileName = params.fileLocation.getFileName();
		final File file = FileUtil.prepareFile(FileUtil.resolveFile(this, params.fileLocation, false));
		String error = null;
		try {
			params.generator.buildDocument(context, this, fileName).write(context, file);
		} catch (IOException e) {
			error = String.valueOf(e.getMessage());
		}
		final String failure = error;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final CsPdfReportDownloadDlg dlg = current;
				dlg.progress.dismiss();
				if (failure != null) {
					CsViewUtils.showMessage(dlg, failure, 1);
					dlg.setResult(RESULT_CANCELED);
				} else {
					params.generator.sharePdf(context, dlg, fileName, file);
					dlg.setResult(RESULT_OK);
				}
				dlg.finish();
				current = null;
			}
		});
	}
}
