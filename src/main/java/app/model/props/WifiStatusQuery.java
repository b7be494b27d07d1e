/*
 * WiFi loader that polls the connection state with get/WFS and reports success only once the
 * device says it is connected. WifiStatusHolder reads an integer for the getWFS or WFS key and
 * maps it with ConnectionState.fromValue. isValid and getResult both require csConnected, so any
 * other state is invalid and getResult returns null.
 */
package app.model.props;

import app.util.AppConfig;
import app.util.AppLog;
import app.util.JsonReader;
import app.download.ParsedDownloader;
import c.a.b.a.h.device.ConnectionState;
import java.util.ArrayList;
import java.util.List;

/**
 * Polls the WiFi connection state ("get/WFS") until it reports 'csConnected'.
 */
public final class WifiStatusQuery extends
            WifiDataLoader<WifiStatusQuery.WifiStatusHolder, WifiStatusQuery.WifiStatusHolder> {
    
    static final class WifiStatusHolder implements JsonReader.TokenHandler {
        
        private ConnectionState wifiState = ConnectionState.DEFAULT;
        
        final boolean isConnected() {
            return (this.wifiState == ConnectionState.csConnected);
        }
        
        @Override
        public final boolean handle(JsonReader key, int token) {
            // Only text tokens can carry the state; other tokens are left unclaimed.
            if (!key.isTextAt(token)) {
                return false;
            } else if (key.textEqualsAny("getWFS", "WFS")) {
                
                // Each matching token overwrites the state: a value that fromValue maps to
                // csConnected makes isConnected true, and a later different value makes it false
                // again.
                int i = key.getResult().asInt();
                if (AppLog.enabled) {
                    AppLog.logDebug(this, key.getText() + ": " + i);
                }
                this.wifiState = ConnectionState.fromValue(i);
                
                return true;
            } else {
                return false;
            }
        }
    }
    
    WifiStatusQuery(
            AppConfig appConfig,
            WifiNetworkEntry network) {
        
        // Package-private, so it is created within this package, e.g. by
        // CommandBundle.createQuery.
        super(appConfig, network, new WifiStatusHolder(),
                5, 2000L, 0L, true);
    }
    
    @Override
    public final WifiStatusHolder getResult() {
        final WifiStatusHolder result = super.getResult();
        // Not connected yet means no result, even if a reply was read.
        return ((result == null || !result.isConnected()) ? null : result);
    }
    
    @Override
    protected final List<String> toLabels(WifiStatusHolder result) {
        final List<String> labels = new ArrayList<>();
        labels.add("get/WFS");
        return labels;
    }
    
    @Override
    final void onRequestStarted(ParsedDownloader httpRequest) {
        super.onRequestStarted(httpRequest);
        
        httpRequest.setTimeout(20000);
    }
    
    @Override
    final WifiStatusHolder unwrap(WifiStatusHolder tokenHandler) {
        return tokenHandler;
    }
    
    @Override
    final boolean isValid(WifiStatusHolder tokenHandler) {
        return (super.isValid(tokenHandler) && tokenHandler.isConnected());
    }
}
