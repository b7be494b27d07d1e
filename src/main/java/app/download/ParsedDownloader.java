package app.download;

import app.text.callback.Callback;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.AndroidUtil;
import app.util.JsonReader;
import app.util.thread.ResultCallback;
import app.util.thread.ResultProvider;

import java.io.FilterInputStream;

/**
 *
 * @param <Parsed>: The JsonReader.TokenHandler that is used for parsing the input-stream!
 */
public abstract class ParsedDownloader<Parsed extends JsonReader.TokenHandler> extends ParsedBase {

    protected ParsedDownloader(AppConfig config) {
        super(config, FilterTypes.PARSED_TYPES);
    }

    /**
     * Receives the parsed result, or null if there was no stream.
     */
    protected abstract void onParsed(Parsed result);

    /**
     * A null stream calls onParsed(null) without calling parse(). A null from parse() also ends in
     * onParsed(null).
     */
    protected final void parseStream(FilterInputStream stream) {
        Parsed data = null;
        if(stream != null) {
            JsonReader.ReaderInput in = new JsonReader.ReaderInput();
            in.withInput(stream);
            // Only lenient mode depends on shouldDecompress. The stream is passed on unchanged.
            if(shouldDecompress())
                in.enableLenient();
            if (AppLog.enabled)
                in.withFlags(getDebugLevel());

            data = parse();
            if(data != null) {
                // The result object is filled in place by the reader.
                JsonReader.parse(in, data);
            }
        }

        onParsed(data);
    }

    /**
     * @return the object the stream is parsed into, or null to skip parsing
     */
    protected abstract Parsed parse();

    protected boolean shouldDecompress() {
        return false;
    }

    /**
     *
     * @return the log-level, that should be used while parsing.
     */
    protected int getDebugLevel() {
        // Passed to the reader flags, and only while logging is enabled.
        return 2;
    }

    /**
     * A ParsedDownloader which will store the last-parsed object into an internal reference.
     * This reference could be queried, using getResult()
     */
    public static final class ParsedTask<Parsed extends JsonReader.TokenHandler> extends ParsedDownloader<Parsed> implements ResultCallback<Callback<Object>>, ResultProvider<Parsed> {

        private Parsed result = null;
        private Callback<Object> cb = null;
        private final Class<Parsed> c_parsed;

        /**
         * You may specify a DataClass, which will be used in order to providing the downloaded data...
         */
        public ParsedTask(AppConfig config, Parsed provideData) {
            super(config);

            // provideData must not be null. Its class is used later to create fresh instances.
            c_parsed = (Class<Parsed>) provideData.getClass();
            // The given object is also the first parse target, so the first download fills it.
            result = provideData;
        }

        @Override
        public final Parsed getResult() {
            return result;
        }

        @Override
        public final void setListener(Callback<Object> resultCallback) {
            cb = resultCallback;
        }

        @Override
        protected final void onParsed(Parsed result) {
            // A null result makes the next parse() create a new instance of the stored class.
            this.result = result;
            Callback<Object> scb = cb;
            // The callback fires only once. It is cleared before being invoked, so the callback
            // may register a new one.
            cb = null;

            if(scb != null) {
                scb.onResult(this);
            }
        }

        @Override
        protected final Parsed parse() {
            return result == null ? AndroidUtil.newInstance(c_parsed) : result;
        }
    }
}
