/*
 * Resolves a site id to a URL through the session during setup and passes it on as the urlSite
 * result entry, followed by the sptUrlSite command. The page itself shows an empty layout and
 * loads nothing.
 */
package app.ui.subpages;

import app.session.SessionManager;
import app.resources.Layouts;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

public class SiteUrlPage extends SubpageBase {

//--------------------------------------------- Felder -------------------------------------------
    private final String siteId;

//------------------------------------------ Methoden --------------------------------------------
    public SiteUrlPage(UiSubpageActivity activity, String siteId) {
        super(activity, false);
        this.siteId = siteId;
    }

    @Override
    protected final int getTextResId() {
        return 0;
    }

    @Override
    public final boolean isEnabled2() {
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_empty;
    }

    @Override
    protected final boolean needsRefresh() {
        return false;
    }

    @Override
    protected final void onLoad() {

    }

    @Override
    protected final void onSetup() {
        loadSiteUrl();
    }

    private void loadSiteUrl() {
        // The URL is stored before the command is issued, so whatever handles sptUrlSite can read
        // it from the result data.
        getResultData().putString("urlSite", SessionManager.getInstance(getActivity()).resolveSiteUrl(getActivity(), siteId));
        onCommand(UiSubpageActivity.SubpageId.sptUrlSite);
    }
}
