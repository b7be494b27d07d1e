/*
 * Lets the Response base parse a document into InfoBox messages, with each message node turned
 * into one InfoBox. The disableCache flag is passed to the base unchanged.
 */
package app.hygiene.flush;

import android.content.Context;

import app.device.base.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class InfoBoxCatalog extends Response<InfoBox> {

    public InfoBoxCatalog(Context context, Document document, boolean disableCache) {
        super(context, document, disableCache);
    }

    @Override
    protected final InfoBox parseMessage(Node node) {
        return new InfoBox(node);
    }
}
