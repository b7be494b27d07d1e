/*
 * Hosts a registration view and turns the integer the view reports into this page's result code.
 * The constructor keeps a further URL code, and onSetup hands it, the host and this page as result
 * listener to the view. The page loads nothing, shows no text and needs no refresh.
 */
package app.ui.subpages;

import android.view.View;

import app.common.listeners.ResultListener;
import app.resources.Ids;
import app.resources.Layouts;
import de.zentedor.briterex.ui.view.UiBriteRexRegistrationView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

public final class RegistrationPage extends SubpageBase implements ResultListener<View, Integer> {

//--------------------------------------------- Felder -------------------------------------------
    private final String furtherUrlCode;

    private UiBriteRexRegistrationView resultView;

//------------------------------------------ Methoden --------------------------------------------
    public RegistrationPage(UiSubpageActivity activity, String furtherUrlCode) {
        super(activity);
        this.furtherUrlCode = furtherUrlCode;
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
        return Layouts.lay_briterex_registrationview_simple_scroll;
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
        // The view must be present in this layout, since its setters are called without a null
        // check.
        resultView = (UiBriteRexRegistrationView) findViewInContent(Ids.rvBriteRexSimple);
        resultView.setHost(getHost());
        resultView.setFurtherUrlCode(furtherUrlCode);
        resultView.setOnResultListener(this);
    }

    @Override
    public final void onResult(View source, Integer result) {
        // Only a non-null result from the view wired in onSetup is taken; other sources or null
        // results leave the result code unchanged.
        if (source != null && result != null && source == resultView) {
            setResultCode(result);
        }
    }
}
