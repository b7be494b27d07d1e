package app.download;

/**
 * Told when a download task fails.
 */
public interface ResultListener<E> {

    /**
     * @param response a text about the failure: the server's reply, or what went wrong
     */
    void onError(BaseDownloadTask<E> task, Exception error, String response);
}
