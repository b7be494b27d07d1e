package app.download;

import java.io.File;

/**
 * Told about the progress and the end of a file download.
 */
public interface DownloadListener<E> {

    void onProgress(BaseDownloadTask<E> task, long downloaded, long total);

    /**
     * @param loadedFile null when the download failed
     */
    void onComplete(BaseDownloadTask<E> task, File loadedFile);

    /**
     * Called on the download thread before onComplete, when onComplete runs on the ui-thread.
     */
    void onCompleteInBackground(BaseDownloadTask<E> task, File loadedFile);
}
