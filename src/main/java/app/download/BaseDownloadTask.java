package app.download;

import android.content.Context;
import android.net.Network;

import app.download.params.RequestParams;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.FileUtil;
import app.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request on a thread of its own: a GET of its url, or a POST of its form parameters
 * when it has some. Subclasses read the stream that openStream gives in run(). A task may be
 * started again once it has ended.
 */
public abstract class BaseDownloadTask<E> implements Runnable, AppConfig.ActionContext {

    private final Context context;
    private final boolean background;

    private String url = null;
    private RequestParams params = null;
    private Network network = null;
    private int timeout = 30000;
    private ResultListener<E> resultListener = null;

    private volatile Thread thread = null;
    private volatile HttpURLConnection connection = null;
    private volatile boolean canceled = false;
    private volatile boolean failed = false;

    /**
     * @param background the thread runs with low priority
     */
    protected BaseDownloadTask(Context context, boolean background) {
        this.context = context;
        this.background = background;
    }

    /**
     * @return whether a file of this name may be loaded; openStream refuses others
     */
    protected abstract boolean accepts(String fileName);

    @Override
    public final Context getContext() {
        return context;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * With parameters the request is a POST of them, else a GET.
     */
    public final void setParams(RequestParams params) {
        this.params = params;
    }

    /**
     * The request goes through this network instead of the default route.
     */
    public final void setNetwork(Network network) {
        this.network = network;
    }

    /**
     * @param timeout connect and read timeout in ms
     */
    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setListener(ResultListener<E> listener) {
        this.resultListener = listener;
    }

    /**
     * Runs the task on a new thread.
     */
    public synchronized void start() {
        canceled = false;
        failed = false;
        final Thread worker = new Thread(this, getClass().getSimpleName());
        if (background)
            worker.setPriority(Thread.MIN_PRIORITY);
        thread = worker;
        worker.start();
    }

    /**
     * Stops the task: the connection is closed and no listener is told about the result.
     */
    public void interrupt() {
        canceled = true;
        final Thread worker = thread;
        if (worker != null && worker != Thread.currentThread())
            worker.interrupt();
        final HttpURLConnection con = connection;
        if (con != null)
            con.disconnect();
    }

    public final void cancel() {
        interrupt();
    }

    public final boolean isInterrupted() {
        final Thread worker = thread;
        return canceled || (worker != null && worker.isInterrupted());
    }

    public final boolean isCanceled() {
        return canceled;
    }

    public final boolean isFailed() {
        return failed;
    }

    /**
     * Marks the task failed and tells the result listener.
     */
    protected final void reportError(Exception error, String response) {
        failed = true;
        if (AppLog.enabled)
            AppLog.logWarn(this, response + ": " + error);
        final ResultListener<E> listener = resultListener;
        if (listener != null)
            listener.onError(this, error, response);
    }

    /**
     * Opens the request. With compressed set, the server may send gzip, and the stream is then
     * handed on as it comes (see isStreamCompressed).
     *
     * @return null when the url is not accepted or the request failed (reported)
     */
    protected final InputStream openStream(boolean compressed) {
        if (url == null || !accepts(FileUtil.getFileName(url))) {
            reportError(new IOException("Not accepted"), url);
            return null;
        }
        try {
            final URL target = new URL(url);
            final HttpURLConnection con = (HttpURLConnection)(network != null ? network.openConnection(target) : target.openConnection());
            connection = con;
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            con.setRequestProperty("Accept-Encoding", compressed ? "gzip" : "identity");
            if (params != null) {
                final byte[] body = params.encode().getBytes(StandardCharsets.UTF_8);
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                con.setFixedLengthStreamingMode(body.length);
                final OutputStream out = con.getOutputStream();
                out.write(body);
                out.close();
            }
            final int code = con.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                reportError(new IOException("HTTP " + code), readText(con.getErrorStream()));
                return null;
            }
            return con.getInputStream();
        } catch (IOException e) {
            if (!isInterrupted())
                reportError(e, url);
            return null;
        }
    }

    /**
     * @return the length the server announced for the opened stream, -1 when unknown
     */
    protected final long getContentLength() {
        final HttpURLConnection con = connection;
        return con != null ? con.getContentLengthLong() : -1;
    }

    /**
     * @return true when the opened stream is gzip data
     */
    protected final boolean isStreamCompressed() {
        final HttpURLConnection con = connection;
        return con != null && "gzip".equalsIgnoreCase(con.getContentEncoding());
    }

    /**
     * Sends the request and reads the whole reply as UTF-8 text.
     *
     * @return null when the request failed
     */
    protected final String download() {
        return readText(openStream(false));
    }

    private final String readText(InputStream stream) {
        if (stream == null)
            return null;
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] data = new byte[1024];
            int numRead;
            while ((numRead = stream.read(data)) > 0)
                out.write(data, 0, numRead);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            if (!isInterrupted())
                reportError(e, url);
            return null;
        } finally {
            IoUtils.closeQuietly(stream);
        }
    }

    /**
     * Closes the connection; called at the end of run().
     */
    protected final void finish() {
        final HttpURLConnection con = connection;
        connection = null;
        if (con != null)
            con.disconnect();
    }
}
