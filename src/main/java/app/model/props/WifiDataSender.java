/*
 * WiFi loader that sends a fixed list of command labels and treats any readable reply as proof of
 * delivery. SentStateHolder becomes sent as soon as the JSON reader reports a text value, an array
 * or an object; clear resets it. isValid and getResult both require that flag. A reply with
 * nothing readable is therefore invalid, getResult returns null, and the static isSent turns that
 * null into false.
 */
package app.model.props;

import app.util.AppConfig;
import app.util.AppLog;
import app.util.JsonReader;
import app.download.ParsedDownloader;
import java.util.List;

/**
 * Sends a list of commands; any read value counts as an answer.
 */
public final class WifiDataSender
            extends WifiDataLoader<WifiDataSender.SentStateHolder, WifiDataSender.SentStateHolder> {
    
    public static final class SentStateHolder implements JsonReader.Clearable {
        
        /**
         * False until handle sees a value; clear sets it back.
         */
        private boolean sent = false;
        
        private SentStateHolder() {
            super();
        }
        
        final boolean isSent() {
            return this.sent;
        }
        
        @Override
        public final boolean handle(JsonReader key, int token) {
            
            // Any text token counts, whatever its key or value.
            if (key.isTextAt(token)) {
                this.sent = true;
                if (AppLog.enabled) {
                    AppLog.logDebug(this, new StringBuilder("read \"")
                            .append(key.getText()).append("\" - value: \"")
                            .append(key.getResult().toString()).append('"').toString());
                }
                
                return (true);
                
            } else if (key.isArrayBeginAt(token)
                    || key.isObjectBeginAt(token)) {
                
                // Containers are logged as a marker instead of their content and also count as
                // sent.
                if (AppLog.enabled) {
                    AppLog.logDebug(this, new StringBuilder("read \"")
                            .append(key.getText()).append("\" - value: [[array or object]]")
                            .toString());
                }
                
                this.sent = true;
                
                return (true);
            } else {
                // Other token kinds are not claimed and leave the flag unchanged.
                return (false);
            }
        }
        
        @Override
        public final void clear() {
            this.sent = false;
        }
    }
    
    public static final boolean isSent(Object result) {
        // Only non-null counts, so pass getResult here: it returns null when nothing was read.
        final boolean sent = (result != null);
        
        if (AppLog.enabled) {
            final String message = ("sent finish data to wifi: " + sent);
            if (sent) {
                AppLog.logDebug(SentStateHolder.class, message);
            } else {
                AppLog.logError(SentStateHolder.class, message);
            }
        }
        
        return (sent);
    }
    
    private final List<String> labels;
    
    WifiDataSender(
            AppConfig appConfig,
            WifiNetworkEntry network,
            List<String> commands) {
        
        // Loader settings are fixed here; the per-request timeout is set separately in
        // onRequestStarted.
        super(appConfig, network, new SentStateHolder(),
                3, 0L, 0L, false);
        
        this.labels = commands;
    }
    
    @Override
    public final SentStateHolder getResult() {
        final SentStateHolder result = super.getResult();
        // Hides a holder that read nothing, so callers never see an unsent result.
        return ((result == null || !result.isSent()) ? null : result);
    }
    
    @Override
    protected final List<String> toLabels(SentStateHolder result) {
        // Labels never depend on the result, so every attempt sends the same list.
        return (this.labels);
    }
    
    @Override
    final void onRequestStarted(ParsedDownloader httpRequest) {
        super.onRequestStarted(httpRequest);
        
        // Set after super.onRequestStarted, so it replaces any timeout the parent set.
        httpRequest.setTimeout(5000);
    }
    
    @Override
    final SentStateHolder unwrap(SentStateHolder tokenHandler) {
        return tokenHandler;
    }
    
    @Override
    final boolean isValid(SentStateHolder tokenHandler) {
        return (super.isValid(tokenHandler) && tokenHandler.isSent());
    }
}
