/*
 * Offers two entry buttons on an investigation overview: one opens the investigation sheet, the
 * other the water softening overview. bindViews makes this page the click listener of both
 * buttons, and onClick picks the target by view identity. The page loads no data of its own.
 */
package app.ui.subpages;

import de.zentedor.tools.ui.CsSubpageActivity;
import android.content.Context;
import android.view.View;

import app.page.config.AppConfig;
import app.resources.Ids;
import app.resources.Layouts;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.activity.UiSubpageReflectionActivity;
import de.zentedor.tools.ui.CsViewUtils;

public final class InvestigationOverviewPage extends ReflectionSubpage
        implements View.OnClickListener {

//--------------------------------------------- Felder -------------------------------------------
    private View bowButton;
    private View waterButton;
//------------------------------------------ Methoden --------------------------------------------
    //--------------------------------------- Statische Methoden -----------------------------------
    public static final void start(Context context) {
        UiSubpageReflectionActivity.launchSubpage(context, InvestigationOverviewPage.class);
    }

    /**
     * Nothing to load; the page only hosts the two navigation buttons.
     */
    @Override
    protected final void loadData() {

    }

    @Override
    protected final void bindViews() {
        bowButton = findViewInContent(Ids.ibvIsiDeterminationBow);
        waterButton = findViewInContent(Ids.ibvIsiWassererhaertung);

        // setClickListeners takes the first view separately and the rest as an array; all of them
        // get this page as listener.
        CsViewUtils.setClickListeners(this, bowButton, new View[]{waterButton});
    }

    @Override
    public final void attach(CsSubpageActivity<?> request) {
        super.attach(request);
        // The investigation sheets configuration (the PDF logo) is read each time the page is attached.
        AppConfig.getInvestigationSheetsConfig(getConfig());
    }

    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_v2019_investigation_ov;
    }

    @Override
    public final void onClick(View view) {
        // A null view, or any view other than the two buttons, is ignored.
        if (view == null) {
            return;
        }
        if (view == bowButton) {
            UiSubpageActivity.startInvestigationSheet(getActivity());
        } else if (view == waterButton) {
            UiSubpageActivity.startWaterSofteningOv(getActivity());
        }
    }
}
