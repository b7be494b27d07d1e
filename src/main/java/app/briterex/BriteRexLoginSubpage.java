package app.briterex;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.device.settings.AbstractLoginPage;
import app.device.settings.ProjectIntroPage;
import app.device.settings.ProjectOverviewPage;
import app.qr.pages.BriteRexConfig;
import app.report.loader.cache.ReportCache;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.ui.callbacks.RequestIds;
import app.ui.subpages.QrScanSubpage;
import app.util.AppConfig;
import app.util.ResourceRef;

import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.syr.connect.ui.activity.dialog.MainpageInfoActivity;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;
import de.zentedor.syr.connect.ui.view.UiLoginView;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * Full-page login for the QR bonus. It also listens for clicks on the register and scan buttons
 * and for info clicks on the register button.
 */
public final class BriteRexLoginSubpage extends AbstractLoginPage implements View.OnClickListener, UiInfoableButtonView.InfoClickListener, UiLoginView.LoginClickListener {
    /**
     * The getters below hand these out crosswise: the form request returns pageSubtitle, cancel
     * returns pageTitle and success returns pageFooter.
     */
    private static final ResourceRef pageTitle = RequestIds.variant1;
    private static final ResourceRef pageSubtitle = RequestIds.variant2;
    private static final ResourceRef pageFooter = RequestIds.variant3;

    private UiInfoableButtonView bonusLoginButton = null;
    private UiInfoableButtonView bonusScanButton = null;

    /**
     * open the project overview if the report cache is ready, else the login page if access is allowed
     *
     * @param params - the holder of the context
     */
    public static final void open(AppConfig.ActionContext params) {
        // Visibility is read before the cache check so the overview also gets the bonus flag.
        Context context = params.getContext();
        boolean allowBonus = BriteRexConfig.getInstance(context).isVisible();

        // The cache check comes first, so a ready cache opens the overview even when the bonus is
        // hidden.
        if (ReportCache.initInstance(new AppConfig(context)).isReady(context)) {
            ProjectOverviewPage.start(context, false, null, null, allowBonus);

        } else if (allowBonus) {
            // direct access is allowed - so switch the full page login
            UiSubpageReflectionActivity.launchSubpage(context, BriteRexLoginSubpage.class);

        } else {
            // Neither a ready cache nor bonus access: only a toast is shown and no page is opened.
            // Unlike the activity overload, this one does not fall back to the intro page.
            CsViewUtils.showMessage(CsViewUtils.getActivity(context), "Error: Access denied!", Toast.LENGTH_LONG);
        }
    }

    /**
     * open the login page in the given activity, if access is allowed
     *
     * @param activity - an activity
     */
    public static final void open(UiSubpageReflectionActivity activity) {
        // if the login is allowed ..
        if (BriteRexConfig.getInstance(activity).isVisible()) {
            // .. then navigate to the page
            UiSubpageReflectionActivity.launchSubpage(activity, BriteRexLoginSubpage.class);

        } else {
            // .. else print out the error
            CsViewUtils.showMessage(activity, "Error: Access denied!", Toast.LENGTH_LONG);

            // and switch back to the overview
            ProjectIntroPage.open(activity);
        }
    }

    /**
     * super.bindViews() must run first, because the findView lookups below rely on the views it
     * loads.
     */
    @Override
    protected final void bindViews() {
        // load all views
        super.bindViews();

        // get the bonus buttons
        bonusLoginButton = (UiInfoableButtonView) findView(Ids.ibvBriteRexLoginRegister);
        bonusScanButton = (UiInfoableButtonView) findView(Ids.ibvBriteRexLoginScan);

        // initialize the buttons
        CsViewUtils.setClickListeners(this, bonusLoginButton, new View[]{bonusScanButton});
        // Only the register button gets an info listener, and onInfoClick reacts to nothing else.
        UiInfoableButtonView.setInfoClickListenerFor(this, bonusLoginButton);
    }

    @Override
    protected final int getTitleResId() {
        // return the header string id
        return StringIds.syrcode2;
    }

    @Override
    protected final int getLayoutResId() {
        // return the layout of this page
        return Layouts.lay_v2019_briterex_login;
    }

    /**
     * Returns the id of the login view, not a duration.
     */
    @Override
    protected final int waitAndReload() {
        // return the id of the login view
        return Ids.lgvBriteRexLogin;
    }

    @Override
    protected final ResourceRef getFormRequest() {
        return pageSubtitle;
    }

    @Override
    protected final ResourceRef getCancelRequest() {
        return pageTitle;
    }

    @Override
    protected final ResourceRef getSuccessRequest() {
        return pageFooter;
    }

    @Override
    protected final boolean shouldAutoLogin() {
        return true;
    }

    /**
     * The title of the craftsman registration that the register button opens.
     */
    @Override
    protected final int getRegisterMode() {
        return StringIds.config_syr_string_briterex_register_craftsman;
    }

    /**
     * Null views and views other than the two bonus buttons are ignored. The register button shows
     * the success view directly and does not go through a login request.
     */
    @Override
    public final void onClick(View v) {
        // if a valid button was clicked
        if (v != null) {
            // if the login button was clicked
            if (v == bonusLoginButton) {
                // then show the success view
                showSuccessView();

                // if the scanner button was clicked
            } else if (v == bonusScanButton) {
                // then open the qr scanner
                QrScanSubpage.launchWithMode(getContext(), true);
            }
        }
    }

    /**
     * Any info click that does not come from bonusLoginButton is ignored.
     */
    @Override
    public final void onInfoClick(View view) {
        // if the info-button was clicked
        if (view == bonusLoginButton) {
            // then show the info screen
            MainpageInfoActivity.startWithId(getContext(), StringIds.infobox_mainscreen_syrcode2_text, true);
        }
    }
}
