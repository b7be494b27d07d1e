package app.download;

import java.io.File;

/**
 * Told about the tasks of a DownloadManager and the end of its run.
 */
public interface ManagerListener<E> {

    void onTaskProgress(DownloadManager<E> manager, FileDownloader<E> task, int index, long downloaded, long total);

    void onTaskComplete(DownloadManager<E> manager, FileDownloader<E> task, int index, File loadedFile);

    /**
     * @param success false when one of the tasks failed
     */
    void onFinished(DownloadManager<E> manager, boolean success);
}
