package app.download;

import android.content.Context;

/**
 * A request sent on the calling thread: execute() posts the parameters and returns the reply.
 */
public final class RequestCall extends BaseDownloadTask<Object> {

    public RequestCall(Context context) {
        super(context, false);
    }

    /**
     * @return the reply text, null when the request failed
     */
    public final String execute() {
        final String result = download();
        finish();
        return result;
    }

    @Override
    public final void run() {
        execute();
    }

    @Override
    protected final boolean accepts(String fileName) {
        return true;
    }
}
