/*
 * Shows an unlock code with a header and an info text in an unlock-code view. The short
 * constructor takes the code from the session and both texts from string resources; the long one
 * takes all three from the caller. onSetup passes the three values to the view; the page loads
 * nothing and needs no refresh.
 */
package app.ui.subpages;

import app.session.SessionManager;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import de.zentedor.briterex.ui.view.UiBriteRexUnlockCodeView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

public final class UnlockCodePage extends SubpageBase {

//--------------------------------------------- Felder -------------------------------------------
    private final String code;
    private final String header;
    private final String info;

//------------------------------------------ Methoden --------------------------------------------

    public UnlockCodePage(UiSubpageActivity activity) {
        super(activity);
        // Code and texts are fixed at construction, so a later change of the session's code is not
        // picked up by this page.
        code = SessionManager.getInstance(getActivity()).getQrCode();
        header = getStringResource(app.resources.StringIds.config_briterex_string_unlock_code_title);
        info = getStringResource(StringIds.config_briterex_string_unlock_code_subtitle);
    }

    public UnlockCodePage(UiSubpageActivity activity, String code, String header, String info) {
        super(activity);
        this.code = code;
        this.header = header;
        this.info = info;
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
        return Layouts.lay_briterex_unlockcodeview_simple;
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
        // The view must be present in this layout; its setters receive the stored values
        // unchanged, including any null the caller passed.
        UiBriteRexUnlockCodeView unlockCodeView = (UiBriteRexUnlockCodeView) findViewInContent(Ids.ucvBriteRexSimple);
        unlockCodeView.setCode(code);
        unlockCodeView.setHeader(header);
        unlockCodeView.setInfo(info);
    }
}
