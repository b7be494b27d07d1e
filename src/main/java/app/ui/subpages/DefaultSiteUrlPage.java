/*
 * Resolves and opens a site URL exactly as SiteUrlPage does, adding no behaviour of its own.
 */
package app.ui.subpages;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

public final class DefaultSiteUrlPage extends SiteUrlPage {

//------------------------------------------ Methoden --------------------------------------------
    public DefaultSiteUrlPage(UiSubpageActivity activity, String siteId) {
        super(activity, siteId);
    }
}
