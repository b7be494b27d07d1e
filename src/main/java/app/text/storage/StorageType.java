package app.text.storage;

/**
 * Where a file of the app is kept; FileUtil.getFile resolves it to a directory.
 */
public enum StorageType {
	/** The app's private files directory. */
	stInternalSd,
	/** The app's cache directory. */
	stCache,
	/** The app's folder on external storage. */
	stExternalSd_AppFolder,
	/** Bundled in the assets, kept in the private files directory once loaded. */
	stAsset_WithBackup,
	/** Bundled in the assets, kept in the app's folder on external storage once loaded. */
	stAsset_WithBackupExternal
}
