package app.download;

import android.app.Activity;
import android.content.Context;

import app.text.Strings;
import app.text.ArrayUtils;
import app.text.storage.StorageType;
import app.util.AppLog;
import app.util.BitMask;
import app.util.DownloadRequest;
import app.util.DownloadSource;
import app.util.FileUtil;
import app.util.IoUtils;
import app.util.NetUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Downloads one source into fileName under folder and storage. Data goes to a "._tmp" file in the
 * same place first and is then copied to the final name, so a file with the final name exists only
 * after a download has ended or when it was already there.
 */
public final class FileDownloader<IdentifierType> extends BaseDownloadTask<IdentifierType> {

    /**
     * Used in order not to start 2 downloads at the same time!
     */
    private static boolean running = false;

    private DownloadListener<IdentifierType> listener = null;

    private String folder = null;
    private String fileName = null;
    private StorageType storage = StorageType.stInternalSd;

    private boolean overwrite = false;
    private boolean failOnEmpty = false, compressed = false;
    private boolean started = false;

    private final Activity activity;
    private final int flags;

    /**
     * Create a new FileDownloader<br>
     * don't forget calling <code>.setSource()</code> and <code>.startDownload()</code> after
     * creating this FileDownloader!
     *
     * @param activity If you want the completion listener to be run on the ui-thread, set this Parameter to
     *                 the current activity
     */
    public FileDownloader(Context context, Activity activity) {
        this(context, activity, 0);
    }
    public FileDownloader(Context context, Activity activity, int flags) {
        // Both activity constructors always pass true for background.
        super(context, true);
        this.activity = activity;
        this.flags = flags;
    }

    /**
     * Create a new Downloader-Instance without an activity; the listener is called on the download thread.
     */
    public FileDownloader(Context context, boolean background, int flags) {
        super(context, background);
        this.activity = null;
        this.flags = flags;
    }

    /**
     * Calls the completion callback, on the ui-thread if an activity was given.
     */
    private final synchronized void notifyComplete(final File downloadedFile) {
        // When interrupted, no callback runs at all, not even onCompleteInBackground.
        if (isInterrupted()) {
            // dont notify the listener, if the current thread was interrupted!
            return;
        }

        if (listener != null) {
            try {
                if (activity == null) {
                    listener.onComplete(this, downloadedFile);
                    listener = null; // set the listener to null to save memory!
                } else {
                    // The runnable runs later, so it keeps its own reference to the listener in
                    // case the field changes or is cleared before it runs.
                    final DownloadListener<IdentifierType> current = listener;
                    // onCompleteInBackground is only called when an activity was given, and always
                    // on the download thread before the ui-thread callback.
                    current.onCompleteInBackground(this, downloadedFile);
                    final FileDownloader<IdentifierType> self = this;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            current.onComplete(self, downloadedFile);
                            listener = null; // set the listener to null to save memory!
                        }
                    });
                }
            } catch (Exception e) {
                // Listener exceptions are logged and not rethrown, so run() still reaches
                // finish().
                AppLog.logDebug(this, e);
            }
        }
    }

    private final void notifyProgress(final long actSize, final long maxSize) {
        if (listener != null && !isInterrupted()) {
            // maxSize stays 0 when the data came from the asset fallback, because fileSize is only
            // set for the opened stream.
            if (AppLog.enabled)
                AppLog.logDebug(this, "actSize: " + (actSize / 1024f) + "KB / " + (maxSize / 1024f) + "KB");

            try {
                // notify the progress-listener...
                listener.onProgress(this, actSize, maxSize);
            } catch (Exception e) {
                AppLog.logDebug(this, e);
            }
        }
    }

    /**
     * called by resolveFile(), if it is not yet downloaded
     */
    private final File download(String path) {
        InputStream stream = null; OutputStream output = null; File tempFile = null;
        long fileSize = 0; boolean readSuccessful = false;
        // true while this downloader holds the shared running-flag
        boolean locked = false;

        try {
            synchronized(FileDownloader.class) {
                // Polls every 100 ms until the shared flag is clear. An interrupt while sleeping
                // jumps to the InterruptedException handler with locked still false.
                while(running)
                    FileDownloader.class.wait(100); // 100 ms warten...
                running = true;
                locked = true;
            }
            try {
                if (NetUtil.isOnline(this)) {
                    tempFile = null;
                    try {
                        readSuccessful = false;
                        // The temp file lives next to the final file, with "._tmp" appended to
                        // fileName.
                        tempFile = FileUtil.getFile(getContext(), path, fileName + "._tmp", false, storage);
                        if (tempFile != null) {
                            stream = openStream(compressed); // Download File!
                            // The asset fallback is tried only for the two backup storage types.
                            // In that case readSuccessful stays false, so the empty-file check
                            // below is skipped. In every other case, even with a null stream,
                            // readSuccessful is set.
                            if (stream == null && (storage == StorageType.stAsset_WithBackup || storage == StorageType.stAsset_WithBackupExternal)) {
                                // try to open from assets folder instead
                                stream = FileUtil.getAssetStream(this, getContext(), path, fileName, false, storage);
                            } else {
                                readSuccessful = true;
                                fileSize = getContentLength();
                            }
                            if (stream != null) {
                                if (AppLog.enabled)
                                    AppLog.logDebug(this, "Save in file: " + tempFile);
                                int numRead;
                                // Wraps the output in gzip only when compression is wanted and the
                                // incoming stream is not already compressed, so the data is never
                                // compressed twice.
                                if (compressed && !isStreamCompressed()) {
                                    output = new GZIPOutputStream(new FileOutputStream(tempFile)); // create a gzip-file!
                                } else {
                                    output = new FileOutputStream(tempFile);
                                }

                                long actSize = 0;
                                byte[] data = new byte[1024];
                                // Stops at end of stream or as soon as the thread is interrupted.
                                while(!isInterrupted() && (numRead = stream.read(data)) > 0) {
                                    output.write(data, 0, numRead);
                                    actSize += numRead;

                                    // actSize counts bytes read so far. For example, three full
                                    // reads give 3072, reported against the total fileSize.
                                    notifyProgress(actSize, fileSize);
                                }
                                fileSize = actSize;

                                // flush-close file...
                                if (AppLog.enabled)
                                    AppLog.logDebug(this, "flush file");
                                output.flush();
                                if (AppLog.enabled)
                                    AppLog.logDebug(this, "close file");
                                output.close();
                                if (AppLog.enabled)
                                    AppLog.logDebug(this, "close stream");
                                stream.close();
                                if (AppLog.enabled)
                                    AppLog.logDebug(this, "stream closed");
                            }
                        } else if (AppLog.enabled)
                            AppLog.logWarn(this, "Could not create Temp-File!");

                        // An interrupted download leaves no file behind, and null is returned.
                        if (isInterrupted()) {
                            // Download was interrupted, so we delete the file if it exists!
                            if (AppLog.enabled)
                                AppLog.logDebug(this, "interrupted. Delete File.");
                            if (tempFile != null && tempFile.exists())
                                tempFile.delete();
                            tempFile = null;
                        }
                    } catch (IOException ex) {
                        reportError(ex, "IO-Exception");
                        // After an IO failure the temp file may hold only part of the data, so it
                        // is dropped and nothing is copied to the final name below.
                        IoUtils.closeQuietly(output);
                        if (tempFile != null)
                            tempFile.delete();
                        tempFile = null;
                        AppLog.logDebug(this, ex);
                    } catch (Exception ex) {
                        reportError(ex, "Exception");
                        if (FileUtil.deleteIfEmpty(tempFile)){
                            tempFile = null;
                        }
                        AppLog.logDebug(this, ex);
                    } finally {
                        IoUtils.closeQuietly(output);
                        IoUtils.closeQuietly(stream);
                    }
                }
            } finally {
                try {
                    // Runs even when offline or after an error. A NullPointerException from it is
                    // only logged.
                    NetUtil.refresh(this);
                } catch(NullPointerException ex) {AppLog.logDebug(this, ex);}
            }

            // Once a stream was read, fileSize holds the bytes read from it. After this delete,
            // the exists() check below fails, so resolveFile returns null.
            if (failOnEmpty && readSuccessful && tempFile != null && fileSize == 0) {
                tempFile.delete();
                reportError(new Exception("File is empty."), "FileEmptyException");
            }

            File outputFile;
            if(tempFile != null && tempFile.exists()) {
                // The third argument of copyFile is passed as true. After copying, tempFile points
                // to the final file.
                outputFile = FileUtil.getFile(getContext(), path, fileName, false, storage);
                FileUtil.copyFile(tempFile, outputFile, true);
                tempFile.delete();
                tempFile = outputFile;
            }

            synchronized(FileDownloader.class) {
                running = false;
                locked = false;
            }
        } catch (InterruptedException ex) {
            AppLog.logDebug(this, ex);
            reportError(ex, "InterruptedException");
        }

        // Clears the shared flag only if this downloader set it and it was not cleared above.
        if (locked) {
            synchronized(FileDownloader.class) {
                running = false;
            }
        }

        return tempFile;
    }

    /**
     * Returns an existing file without downloading unless overwrite is set. Returns null for an
     * empty fileName, for an unresolvable path, or when the download failed.
     */
    private final File resolveFile(){
        if (Strings.isNotEmpty(fileName)) {
            // if a (non-empty) file-name has been given... Then we are allowed to create a file...

            String path = Strings.ensureTrailingSlash(folder);
            File outputPath = FileUtil.getFile(getContext(), path, null, false, storage);
            if (outputPath != null) {
                File outputFile = FileUtil.getFile(getContext(), path, fileName, false, storage);
                if (outputFile != null) {
                    // make sure the directory exists...
                    if (!outputPath.exists()){
                        outputPath.mkdirs();
                    }
                    // Deleting first makes the exists() check below start a new download.
                    if (outputFile.exists() && overwrite) {
                        // if the file already exists, but will be overwritten, we will delete it first!
                        outputFile.delete();
                    }
                    if (!outputFile.exists()) {
                        if (AppLog.enabled)
                            AppLog.logInfo(this, "Start downloading file: " + path + fileName);
                        outputFile = download(path);
                        if (AppLog.enabled) {
                            if (outputFile != null)
                                AppLog.logInfo(this, "Done downloading file: " + path + fileName);
                            else
                                AppLog.logWarn(this, "Error while downloading file: " + path + fileName);
                        }
                    } else {
                        if (AppLog.enabled)
                            AppLog.logInfo(this, "File already exists: " + path + fileName);
                    }
                } else if (AppLog.enabled)
                    AppLog.logWarn(this, "could not create outputFile!");

                if (outputFile != null && outputFile.exists()) {
                    return outputFile;
                }
            } else if (AppLog.enabled)
                AppLog.logWarn(this, "could not create outputPath!");
        } else if (AppLog.enabled)
            AppLog.logWarn(this, "Filename is empty!");

        return null;
    }

    public final FileDownloader<IdentifierType> setLocation(StorageType nStorage, String nFolder, String nFileName) {
        // A null storage falls back to stInternalSd.
        this.storage = nStorage == null ? StorageType.stInternalSd : nStorage;
        this.folder = nFolder;
        this.fileName = nFileName;

        return this;
    }

    public final FileDownloader<IdentifierType> setSource(DownloadSource src) {
        // A null source leaves the current location unchanged.
        if (src != null)
            setLocation(src.getStorage(), src.getFolder(), src.getFileName());

        return this;
    }

    /**
     * Set a download-Listener on creation...
     */
    public final FileDownloader<IdentifierType> setListener(DownloadListener<IdentifierType> listener) {
        this.listener = listener;

        return this;
    }

    /**
     * @return whether or not the given filename may be downloaded.
     */
    @Override
    protected final boolean accepts(String fileName) {
        // With no flags set, every file name is accepted.
        if(flags == 0)
            return true;
        int fileTypes = FilterTypes.typeOf(fileName);
        // A file is allowed when any set flag bit has a type list that contains its type. For
        // example, flags 5 (1|4) allow the FLAG_1_TYPES and FLAG_4_TYPES lists.
        boolean allowed = (BitMask.hasFlag(flags, 1) & ArrayUtils.contains(fileTypes, FilterTypes.FLAG_1_TYPES)) ||
            (BitMask.hasFlag(flags, 2) & ArrayUtils.contains(fileTypes, FilterTypes.FLAG_2_TYPES)) ||
            (BitMask.hasFlag(flags, 4) & ArrayUtils.contains(fileTypes, FilterTypes.FLAG_4_TYPES)) ||
            (BitMask.hasFlag(flags, 8) & ArrayUtils.contains(fileTypes, FilterTypes.FLAG_8_TYPES));

        return allowed;
    }

    public final FileDownloader<IdentifierType> setRequest(DownloadRequest request) {
        // A null request clears the url and leaves the location unchanged.
        setUrl(request != null ? request.getUrl() : null);
        setSource(request != null ? request.getTarget() : null);

        return this;
    }
    public final FileDownloader<IdentifierType> setFailOnEmpty(boolean failOnEmpty) {
        this.failOnEmpty = failOnEmpty;

        return this;
    }

    /**
     * Allows the overwriting of already existing output-files
     */
    public final FileDownloader<IdentifierType> setOverwrite() {
        // There is no way to turn overwriting off again.
        this.overwrite = true;
        return this;
    }

    /**
     * Start the download-thread!
     * Can only be called once after calling the constructor!
     */
    public final void startDownload() {
        // A second call only logs. The thread is never started twice.
        if (!started) {
            started = true;
            start();
        } else if (AppLog.enabled)
            AppLog.logWarn(this, "File-download already started...");
    }

    @Override
    public void run() {
        // The listener also gets a null file on failure. With an activity, the ui-thread callback
        // may run after finish().
        notifyComplete(resolveFile());

        finish();
    }

}
