package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.text.Strings;
import app.text.storage.StorageType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Files of the app: where they are kept, opening, copying, and names.
 */
public final class FileUtil
{
	private FileUtil()
	{
	}

	/**
	 * The absolute path with '/' as separator and a trailing '/'.
	 */
	public static final String normalizePath(final String path)
	{
		return Strings.ensureTrailingSlash(path.replace('\\', '/'));
	}

	/**
	 * MD5 of the UTF-8 text as 32 lower-case hex digits.
	 */
	public static final String hashOf(final String text)
	{
		try
		{
			final byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			final StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest)
				sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
			return sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The directory of the storage type. With legacy set, the external types use the app's folder
	 * in the root of external storage, as older versions kept it.
	 *
	 * @return null when the storage is not available
	 */
	private static File storageDir(final Context context, final StorageType storage, final boolean legacy)
	{
		switch (storage)
		{
			case stCache:
				return context.getCacheDir();
			case stExternalSd_AppFolder:
			case stAsset_WithBackupExternal:
				return legacy
					? new File(Environment.getExternalStorageDirectory(), context.getPackageName())
					: context.getExternalFilesDir(null);
			default:
				return context.getFilesDir();
		}
	}

	/**
	 * The file fileName in folder of storage, or the folder itself for a null fileName.
	 *
	 * @return null without context or when the storage is not available
	 */
	public static final File getFile(final Context context, final String folder, final String fileName, final boolean legacy, final StorageType storage)
	{
		final File dir = context == null ? null : storageDir(context, storage, legacy);
		if (dir == null)
			return null;
		final File parent = Strings.isEmpty(folder) ? dir : new File(dir, folder);
		return fileName == null ? parent : new File(parent, fileName);
	}

	public static final File resolveFile(final Context context, final DownloadSource source, final boolean legacy)
	{
		return getFile(context, source.getFolder(), source.getFileName(), legacy, source.getStorage());
	}

	/**
	 * Makes the directory of file; returns file.
	 */
	public static final File prepareFile(final File file)
	{
		if (file != null && file.getParentFile() != null)
			file.getParentFile().mkdirs();
		return file;
	}

	/**
	 * Opens folder/fileName in the assets. owner names the caller in the log.
	 *
	 * @return null when the asset is missing
	 */
	public static final InputStream getAssetStream(final Object owner, final Context context, final String folder, final String fileName, final boolean legacy, final StorageType storage)
	{
		final String name = Strings.isEmpty(folder) ? fileName : Strings.ensureTrailingSlash(folder) + fileName;
		try
		{
			return context.getAssets().open(name);
		}
		catch (IOException e)
		{
			AppLog.logDebug(owner, e);
			return null;
		}
	}

	/**
	 * @return null when the file can not be opened
	 */
	public static final InputStream openStream(final File file)
	{
		try
		{
			return file == null ? null : new FileInputStream(file);
		}
		catch (FileNotFoundException e)
		{
			AppLog.logDebug(FileUtil.class, e);
			return null;
		}
	}

	public static final InputStream openRawResource(final Context context, final int resId)
	{
		return context.getResources().openRawResource(resId);
	}

	public static final Uri getRawUri(final Context context, final int resId)
	{
		return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
	}

	/**
	 * The whole content of file.
	 *
	 * @return null when it can not be read
	 */
	public static final byte[] readBytes(final File file)
	{
		final InputStream in = openStream(file);
		if (in == null)
			return null;
		try
		{
			final byte[] content = new byte[(int) file.length()];
			int done = 0, n;
			while (done < content.length && (n = in.read(content, done, content.length - done)) > 0)
				done += n;
			return content;
		}
		catch (IOException e)
		{
			AppLog.logDebug(FileUtil.class, e);
			return null;
		}
		finally
		{
			IoUtils.closeQuietly(in);
		}
	}

	/**
	 * Copies src to dst, replacing dst only when overwrite is set.
	 *
	 * @return false when nothing was copied
	 */
	public static final boolean copyFile(final File src, final File dst, final boolean overwrite)
	{
		if (dst.exists() && !overwrite)
			return false;
		final InputStream in = openStream(src);
		if (in == null)
			return false;
		OutputStream out = null;
		try
		{
			out = new FileOutputStream(dst);
			final byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return true;
		}
		catch (IOException e)
		{
			AppLog.logDebug(FileUtil.class, e);
			return false;
		}
		finally
		{
			IoUtils.closeQuietly(in);
			IoUtils.closeQuietly(out);
		}
	}

	/**
	 * Deletes file when it exists and is empty.
	 *
	 * @return true when it was deleted
	 */
	public static final boolean deleteIfEmpty(final File file)
	{
		return file != null && file.exists() && file.length() == 0 && file.delete();
	}

	/**
	 * The last path segment of url; null for null.
	 */
	public static final String getFileName(final String url)
	{
		return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * The text after the last '.' of the file name of url; null when it has none.
	 */
	public static final String getExtension(final String url)
	{
		final String name = getFileName(url);
		final int dot = name == null ? -1 : name.lastIndexOf('.');
		return dot < 0 ? null : name.substring(dot + 1);
	}

	public static final boolean hasExtension(final String url, final String extension)
	{
		final String ext = getExtension(url);
		return ext != null && ext.equalsIgnoreCase(extension);
	}
}
