/*
 * Wraps a stream in a GZIPInputStream. The constructor reads the GZIP header at once, so a stream
 * that is not GZIP data, or a read error, is logged and returns null.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Reader for streams compressed with GZIP.
 */
public final class Gzip {

    public static final GZIPInputStream openGzipStream(final InputStream stream) {

        try {
            final GZIPInputStream gis = new GZIPInputStream(stream);
            return gis;
        } catch (IOException ex) {
            AppLog.logDebug(Gzip.class, ex, true);
            return null;
        }
    }
}
