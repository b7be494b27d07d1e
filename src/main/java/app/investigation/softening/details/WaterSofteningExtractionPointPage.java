/*
 * Shows the sanitary fixtures of the inspection report: seven counters and a checkbox for a
 * filling pool. onSetup looks up the views, fills them from the report's SanitaryFixtures when a
 * report is loaded, and registers this page as the counters' listener. Each tap on a counter
 * reaches onApplyInsets, which writes the new count into the report at once and returns the count
 * the report kept. The pool checkbox, in contrast, is written back only in onPause.
 */
package app.investigation.softening.details;

import android.view.View;

import app.product.dimensions.SanitaryFixtures;
import app.product.dimensions.WaterInspectionReport;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.callbacks.InsetsListener;
import app.ui.subpages.SubpageBase;

import de.zentedor.syr.connect.investigation.sheet.ui.view.UiInvShTappingElementView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.water.softening.view.UiWaterSofteningInvShTextPlusCheckboxView;

/**
 * Extraction points of the water-softening inspection sheet: the counts of showers, bathtubs,
 * washbasins, dishwashers, washing machines, cisterns and urinals, and whether a pool is filled.
 */
public final class WaterSofteningExtractionPointPage extends SubpageBase implements InsetsListener<Integer>
{
    /**
     * These counter references are what onApplyInsets compares the tapped view against, so each
     * must hold the very view found in onSetup.
     */
    private UiInvShTappingElementView showerView;
    private UiInvShTappingElementView bathtubView;
    private UiInvShTappingElementView washbasinView;
    private UiInvShTappingElementView dishwasherView;
    private UiInvShTappingElementView washingMachineView;
    private UiInvShTappingElementView cisternView;
    private UiInvShTappingElementView urinalView;
    private UiWaterSofteningInvShTextPlusCheckboxView fillingPoolBox;

    private WaterInspectionReport data = null;

    public WaterSofteningExtractionPointPage(UiSubpageActivity activity)
    {
        super(activity);
    }

    @Override
    protected final int getTextResId()
    {
        return 0;
    }

    @Override
    protected final boolean needsRefresh()
    {
        return false;
    }

    @Override
    protected final void onLoad()
    {
        data = WaterInspectionReport.getDefaultInstance();
    }

    @Override
    public final boolean isEnabled2()
    {
        return false;
    }

    @Override
    protected final void onSetup()
    {
        showerView = findView(Ids.tevIsiDetBowTappingElementShower);
        bathtubView = findView(Ids.tevIsiDetBowTappingElementBathtub);
        washbasinView = findView(Ids.tevIsiDetBowTappingElementWashbasin);
        dishwasherView = findView(Ids.tevIsiDetBowTappingElementDishwasher);
        washingMachineView = findView(Ids.tevIsiDetBowTappingElementWashmashine);
        cisternView = findView(Ids.tevIsiDetBowTappingElementCistern);
        urinalView = findView(Ids.tevIsiDetBowTappingElementUrinal);
        fillingPoolBox = findView(Ids.tevWatSoInvShFillingPool);

        // Without a report the views keep whatever the layout gives them, and the counters still
        // get a listener below.
        if (data != null)
        {
            final SanitaryFixtures fixtures = data.getFixtures();
            showerView.setAmount(fixtures.getShowers());
            bathtubView.setAmount(fixtures.getBathtubs());
            washbasinView.setAmount(fixtures.getWashbasins());
            dishwasherView.setAmount(fixtures.getDishwashers());
            washingMachineView.setAmount(fixtures.getWashingMachines());
            cisternView.setAmount(fixtures.getCisterns());
            urinalView.setAmount(fixtures.getUrinals());
            fillingPoolBox.setCheckedStatus(fixtures.hasFillingPool());
        }

        // Only the seven counters report changes here; the pool checkbox has no listener and is
        // read in onPause instead.
        UiInvShTappingElementView.setListener(this, showerView, bathtubView, washbasinView, dishwasherView, washingMachineView, cisternView, urinalView);
    }

    /**
     * Stores the new count of the tapped view and returns the count kept (never below 0).
     */
    @Override
    public final Integer onApplyInsets(View view, Integer value)
    {
        // With no report loaded, a tap stores nothing and null is handed back to the view.
        if (data == null)
        {
            return null;
        }
        final SanitaryFixtures fixtures = data.getFixtures();
        // The match is by object identity, so the view has to be one of the references stored in
        // onSetup.
        if (view == showerView)
        {
            return fixtures.setShowers(value);
        }
        else if (view == bathtubView)
        {
            return fixtures.setBathtubs(value);
        }
        else if (view == washbasinView)
        {
            return fixtures.setWashbasins(value);
        }
        else if (view == dishwasherView)
        {
            return fixtures.setDishwashers(value);
        }
        else if (view == washingMachineView)
        {
            return fixtures.setWashingMachines(value);
        }
        else if (view == cisternView)
        {
            return fixtures.setCisterns(value);
        }
        else if (view == urinalView)
        {
            return fixtures.setUrinals(value);
        }
        // Any view other than the seven counters stores nothing and gets null back.
        return null;
    }

    @Override
    public final void onPause()
    {
        // A null fillingPoolBox means onSetup has not run, so there is no checkbox state to read.
        if ((data != null) && (fillingPoolBox != null))
        {
            data.getFixtures().setFillingPool(fillingPoolBox.getCheckedStatus());
        }
        super.onPause();
    }

    @Override
    protected final int getLayoutResId()
    {
        return Layouts.lay_wat_so_inv_sh_extraction_points;
    }
}
