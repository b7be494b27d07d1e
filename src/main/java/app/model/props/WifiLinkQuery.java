/*
 * WiFi loader that requests the access point list with the single label get/WFL. Entries are
 * collected into an AccessPointCollection, which is also the result. A reply counts as valid only
 * when the parent accepts it and at least one entry was read.
 */
package app.model.props;

import app.util.AppConfig;
import app.download.ParsedDownloader;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests the WiFi list ("get/WFL"); done once at least one entry was read.
 */
public final class WifiLinkQuery extends
            WifiDataLoader<WifiAccessPoint.AccessPointCollection, WifiAccessPoint.AccessPointCollection> {
    
    public WifiLinkQuery(
            AppConfig appConfig,
            WifiNetworkEntry network) {
        
        super(appConfig, network, new WifiAccessPoint.AccessPointCollection(),
                5, 2000L, 0L, false);
    }
    
    @Override
    protected final List<String> toLabels(WifiAccessPoint.AccessPointCollection result) {
        final List<String> labels = new ArrayList<>();
        // The same one-label list is built on every attempt; the result argument is ignored.
        labels.add("get/WFL");
        return labels;
    }
    
    @Override
    final void onRequestStarted(ParsedDownloader httpRequest) {
        super.onRequestStarted(httpRequest);
        
        // A longer per-request timeout than the 5000 used by WifiDataSender.
        httpRequest.setTimeout(20000);
    }
    
    @Override
    final WifiAccessPoint.AccessPointCollection unwrap(WifiAccessPoint.AccessPointCollection tokenHandler) {
        return tokenHandler;
    }
    
    @Override
    final boolean isValid(WifiAccessPoint.AccessPointCollection tokenHandler) {
        return (super.isValid(tokenHandler) && tokenHandler.size() > 0);
    }
}
