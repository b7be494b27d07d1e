package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands files of the app to other apps through the app's FileProvider (authority AUTHORITY,
 * paths in res/xml/file_share_paths.xml).
 */
public final class FileShareHelper {

	public static final String AUTHORITY = "de.zentedor.tools.fileshare";

	private FileShareHelper() {
	}

	/**
	 * Content uri under which other apps can read the file.
	 */
	private static Uri getShareUri(Context context, File file) {
		return FileProvider.getUriForFile(context, AUTHORITY, file);
	}

	/**
	 * Offers a PDF file to the apps that can send or show it.
	 */
	public static final void shareFile(Context context, File file) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("application/pdf");
		intent.putExtra(Intent.EXTRA_STREAM, getShareUri(context, file));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		final Intent chooser = Intent.createChooser(intent, null);
		if (!(context instanceof Activity))
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
