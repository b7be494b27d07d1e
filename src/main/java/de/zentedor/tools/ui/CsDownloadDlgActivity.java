/*
 * Starts from showDialog, which packs the download request and the open options into launch
 * extras. onCreate then either hands the url straight to a viewer or runs a FileDownloader behind
 * a progress dialog. The downloader calls back onComplete, which turns the saved file into a
 * FileProvider uri and passes it to open. open starts the viewer for a result, and the
 * viewerStarted flag is kept across recreation so that a recreated activity does not download
 * again while the viewer is up. Any result from the viewer ends this activity with RESULT_OK; a
 * failed download, a missing viewer or a cancel ends it cancelled.
 */
package de.zentedor.tools.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import app.download.BaseDownloadTask;
import app.download.DownloadListener;
import app.download.FileDownloader;
import app.resources.StringIds;
import app.text.FileShareHelper;
import app.text.Strings;
import app.text.storage.StorageType;
import app.util.ArgumentBundle;
import app.util.DownloadRequest;

import java.io.File;

/**
 * Downloads a file behind a progress dialog and opens it with the app that shows its type. The
 * caller gets RESULT_OK once the file was opened, a cancelled result otherwise.
 */
public final class CsDownloadDlgActivity extends Activity implements DownloadListener<Object> {

	/**
	 * The mime type goes into the view intent, so the viewer app is chosen by it.
	 */
	public static enum OpenType {
		otPdf("application/pdf");

		private final String mimeType;

		private OpenType(final String mimeType) {
			this.mimeType = mimeType;
		}
	}

	/**
	 * What to download and how to open it.
	 */
	public static final class DialogArgs {

		/**
		 * Filled by the caller through getRequest; showDialog copies its url and target location
		 * into extras.
		 */
		private final DownloadRequest request = new DownloadRequest();
		private OpenType openType = OpenType.otPdf;
		private boolean cancelable = true;
		private boolean openExternal = false;

		public final void setOpenType(final OpenType openType) {
			this.openType = openType;
		}

		public final void setCancelable(final boolean cancelable) {
			this.cancelable = cancelable;
		}

		/**
		 * True to hand the url to an app that shows it instead of downloading it here.
		 */
		public final void setOpenExternal(final boolean openExternal) {
			this.openExternal = openExternal;
		}

		/**
		 * Never null.
		 */
		public final DownloadRequest getRequest() {
			return request;
		}
	}

	/**
	 * Intent extra keys under which showDialog passes the arguments on to onCreate and open.
	 */
	private static final String keyUrl = "cs:download:url", keyStorage = "cs:download:storage", keyFolder = "cs:download:folder",
			keyFile = "cs:download:file", keyType = "cs:download:type", keyCancelable = "cs:download:cancelable",
			keyExternal = "cs:download:external", keyViewerRequest = "cs:download:viewer";
	/**
	 * Saved-state key, kept apart from the extras, for whether the viewer was started.
	 */
	private static final String keyViewerStarted = "cs:download:viewerStarted";

	/**
	 * @param requestCode the caller's result arrives under it
	 * @param viewerRequestCode the request under which the file is opened
	 */
	public static final void showDialog(final Activity activity, final DialogArgs args, final int requestCode, final int viewerRequestCode) {
		final DownloadRequest request = args.getRequest();
		// The open type goes in as a Serializable and is read back by open with
		// getSerializableExtra.
		final ArgumentBundle intent = CsActivity.createIntent(activity, CsDownloadDlgActivity.class)
			.put(keyUrl, request.getUrl())
			.put(keyStorage, request.getTarget().getStorage())
			.put(keyFolder, request.getTarget().getFolder())
			.put(keyFile, request.getTarget().getFileName())
			.put(keyType, args.openType)
			.put(keyCancelable, args.cancelable)
			.put(keyExternal, args.openExternal)
			.put(keyViewerRequest, viewerRequestCode);
		CsActivity.launchForResult(activity, requestCode, intent);
	}

	private FileDownloader<Object> downloader = null;
	private ProgressDialog progress = null;
	private boolean viewerStarted = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation with the viewer already started, nothing is restarted and the activity
		// only waits for onActivityResult. If the viewer had not been started yet, the code below
		// runs again and the download starts over.
		if (savedInstanceState != null && savedInstanceState.getBoolean(keyViewerStarted)) {
			viewerStarted = true;
			return;
		}
		final Intent args = getIntent();
		final String url = args.getStringExtra(keyUrl);
		// External mode skips the download and the progress dialog; the viewer gets the raw url.
		if (args.getBooleanExtra(keyExternal, false)) {
			open(Uri.parse(url));
			return;
		}
		progress = CsViewUtils.showProgress(this, Strings.stringOrEmpty(this, StringIds.cs_text_connectionPleaseWait));
		if (args.getBooleanExtra(keyCancelable, true)) {
			progress.setCancelable(true);
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(final DialogInterface dialog) {
					// downloader is assigned further down in onCreate, before a cancel can reach
					// this listener on the UI thread.
					downloader.interrupt();
					setResult(RESULT_CANCELED);
					finish();
				}
			});
		}
		final DownloadRequest request = new DownloadRequest().setUrl(url);
		request.getTarget().setLocation((StorageType) args.getSerializableExtra(keyStorage), args.getStringExtra(keyFolder), args.getStringExtra(keyFile));
		downloader = new FileDownloader<Object>(this, this).setRequest(request).setListener(this).setOverwrite();
		downloader.startDownload();
	}

	private final void open(final Uri uri) {
		final OpenType type = (OpenType) getIntent().getSerializableExtra(keyType);
		final Intent view = new Intent(Intent.ACTION_VIEW);
		// Without an open type the intent carries only the uri.
		view.setDataAndType(uri, type == null ? null : type.mimeType);
		// Lets the viewer read the FileProvider uri that onComplete passes in.
		view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Set before starting so that onSaveInstanceState records it even if this activity is
		// destroyed while the viewer is in front.
		viewerStarted = true;
		try {
			// The viewer request code is 0 when the extra is missing.
			startActivityForResult(view, getIntent().getIntExtra(keyViewerRequest, 0));
		} catch (final ActivityNotFoundException e) {
			CsViewUtils.showMessage(this, Strings.stringOrEmpty(this, StringIds.cs_error_noPdfApplication), 1);
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(keyViewerStarted, viewerStarted);
	}

	@Override
	protected void onDestroy() {
		// Stops a running download and closes the dialog, so neither outlives the activity.
		if (downloader != null)
			downloader.interrupt();
		if (progress != null)
			progress.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The viewer's request and result codes are not checked: any return from it counts as
		// success.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onProgress(final BaseDownloadTask<Object> task, final long downloaded, final long total) {
	}

	@Override
	public void onCompleteInBackground(final BaseDownloadTask<Object> task, final File loadedFile) {
	}

	@Override
	public void onComplete(final BaseDownloadTask<Object> task, final File loadedFile) {
		if (progress != null)
			progress.dismiss();
		// A null file means the download failed; this is shown as no connection.
		if (loadedFile == null) {
			CsViewUtils.showMessage(this, Strings.stringOrEmpty(this, StringIds.cs_error_noInternetConnection), 1);
			setResult(RESULT_CANCELED);
			finish();
		} else {
			// FileShareHelper.AUTHORITY must match a FileProvider declared for the app, or
			// getUriForFile throws.
			open(FileProvider.getUriForFile(this, FileShareHelper.AUTHORITY, loadedFile));
		}
	}
}
