package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import app.text.callback.Callback;
import app.text.storage.StorageType;
import app.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands files of the app to other apps through the app's FileProvider (authority AUTHORITY,
 * paths in res/xml/file_share_paths.xml), and takes photos for the inspection sheets.
 */
public final class FileShareHelper {

	public static final String AUTHORITY = "de.zentedor.tools.fileshare";

	private static final String PHOTO_FOLDER = "investigation_sheets";

	/**
	 * Longest side of a photo kept with shrink.
	 */
	private static final int PHOTO_SIZE = 1600;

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

	/**
	 * The file a photo of the save request is written to before it is kept.
	 */
	private static File captureFile(Context context, int saveRequest) {
		return FileUtil.prepareFile(FileUtil.getFile(context, PHOTO_FOLDER, "capture_" + saveRequest + ".jpg", false, StorageType.stExternalSd_AppFolder));
	}

	/**
	 * Opens the camera; it writes the photo to the file of saveRequest and answers under
	 * requestCode (then savePhoto keeps it).
	 */
	public static final void takePhoto(Activity activity, int requestCode, int saveRequest) {
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getShareUri(activity, captureFile(activity, saveRequest)));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Lets the user pick a picture; the answer under requestCode goes to savePhotoFromIntent.
	 */
	public static final void pickFromGallery(Activity activity, int requestCode) {
		final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Keeps the photo written for saveRequest as a new file of the app (scaled down to PHOTO_SIZE
	 * with shrink) and hands its uri to the callback; nothing happens without a readable photo.
	 */
	public static final void savePhoto(Activity activity, boolean shrink, int saveRequest, Callback<Uri> callback) {
		final File capture = captureFile(activity, saveRequest);
		final File photo = FileUtil.getFile(activity, PHOTO_FOLDER, "photo_" + System.currentTimeMillis() + ".jpg", false, StorageType.stExternalSd_AppFolder);
		boolean kept = false;
		if (shrink) {
			Bitmap bitmap = null;
			try (InputStream in = new FileInputStream(capture)) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				bitmap = null;
			}
			if (bitmap != null) {
				final float scale = (float) PHOTO_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
				if (scale < 1f)
					bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
				try (OutputStream out = new FileOutputStream(photo)) {
					kept = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				} catch (IOException e) {
					kept = false;
				}
			}
		} else {
			kept = capture.renameTo(photo);
		}
		capture.delete();
		if (kept)
			callback.onResult(Uri.fromFile(photo));
	}

	/**
	 * Copies the picture picked in the gallery (the data of the answer) to the file of saveRequest
	 * and keeps it as savePhoto does.
	 */
	public static final void savePhotoFromIntent(Activity activity, Intent data, boolean shrink, int saveRequest, Callback<Uri> callback) {
		try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
			 OutputStream out = new FileOutputStream(captureFile(activity, saveRequest))) {
			final byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		} catch (IOException e) {
			return;
		}
		savePhoto(activity, shrink, saveRequest, callback);
	}
}
