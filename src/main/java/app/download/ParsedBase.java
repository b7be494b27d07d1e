package app.download;

import app.util.AppConfig;
import app.util.IoUtils;
import app.text.ArrayUtils;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A request whose reply is read as a stream by the subclass, for urls of the given file kinds.
 */
public abstract class ParsedBase extends BaseDownloadTask<Object> {

    private final int[] types;

    protected ParsedBase(AppConfig config, int[] types) {
        super(config.getContext(), true);
        this.types = types;
    }

    /**
     * Reads the reply; null when the request failed.
     */
    protected abstract void parseStream(FilterInputStream stream);

    @Override
    protected final boolean accepts(String fileName) {
        return ArrayUtils.contains(FilterTypes.typeOf(fileName), types);
    }

    @Override
    public final void run() {
        final InputStream stream = openStream(false);
        // An interrupted task reads nothing and tells no one.
        if (!isInterrupted())
            parseStream(stream != null ? new BufferedInputStream(stream) : null);
        IoUtils.closeQuietly(stream);
        finish();
    }
}
