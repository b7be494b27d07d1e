/*
 * Records where a download is kept; FileUtil.resolveFile turns it into a File, and setLocation
 * replaces all three parts together and returns this object for chaining.
 */
package app.util;

import app.text.storage.StorageType;

/**
 * The place of a file: storage, folder and file name.
 */
public final class DownloadSource
{
	/**
	 * Until setLocation is called, folder and file name stay null.
	 */
	private StorageType storage = StorageType.stInternalSd;
	private String folder = null;
	private String fileName = null;

	public final DownloadSource setLocation(final StorageType storage, final String folder, final String fileName)
	{
		this.storage = storage;
		this.folder = folder;
		this.fileName = fileName;
		return this;
	}

	public final StorageType getStorage()
	{
		return storage;
	}

	public final String getFolder()
	{
		return folder;
	}

	public final String getFileName()
	{
		return fileName;
	}
}
