/*
 * Edits eight integer counts held in the SpacingModel returned by getPropertyG of the shared
 * default generator, one count per tapping-element view. onSetup looks up the views, copies the
 * current counts into them through bindTappingElements, and then registers the page as their
 * listener. Each later change arrives in onApplyInsets, which routes it to the setter paired with
 * that view and returns the setter's result. The pairs are shower with left, bathtub with top,
 * washbasin with bottom, dishwasher with right, washing machine with gapX, cistern with gapY,
 * urinal with padding and others with margin.
 */
package app.inventory.photo;

import android.view.View;

import app.isi.sheet.pdf.IsiSheetPdfGenerator;
import app.isi.sheet.pdf.SpacingModel;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.callbacks.InsetsListener;
import app.ui.subpages.SubpageBase;

import de.zentedor.syr.connect.investigation.sheet.ui.view.UiInvShTappingElementView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

/**
 * Subpage for the "tapping elements" (Zapfstellen) section of an investigation sheet.
 */
public final class TappingElementsPage extends SubpageBase implements InsetsListener<Integer> {

    private UiInvShTappingElementView showerView;
    private UiInvShTappingElementView bathtubView;
    private UiInvShTappingElementView dishwasherView;

    private UiInvShTappingElementView washbasinView;
    private UiInvShTappingElementView washingMachineView;
    private UiInvShTappingElementView cisternView;

    private UiInvShTappingElementView urinalView;
    private UiInvShTappingElementView othersView;

    private IsiSheetPdfGenerator data = null;

    public TappingElementsPage(UiSubpageActivity activity) {
        super(activity);
    }

    @Override
    protected final int getTextResId() {
        return 0;
    }

    @Override
    protected boolean needsRefresh() {
        return false;
    }

    @Override
    protected final void onLoad() {
        data = IsiSheetPdfGenerator.getDefaultInstance();
    }

    @Override
    public boolean isEnabled2() {
        return false;
    }


    @Override
    protected final void onSetup() {
        showerView = (UiInvShTappingElementView) findView(Ids.tevIsiDetBowTappingElementShower);
        bathtubView = (UiInvShTappingElementView) findView(Ids.tevIsiDetBowTappingElementBathtub);
        washbasinView = (UiInvShTappingElementView) findView(Ids.tevIsiDetBowTappingElementWashbasin);
        dishwasherView = (UiInvShTappingElementView) findView(Ids.tevIsiDetBowTappingElementDishwasher);
        washingMachineView = (UiInvShTappingElementView) findView(Ids.tevIsiDetBowTappingElementWashmashine);
        cisternView = (UiInvShTappingElementView) findView(Ids.tevIsiDetBowTappingElementCistern);
        urinalView = (UiInvShTappingElementView) findView(Ids.tevIsiDetBowTappingElementUrinal);
        othersView = (UiInvShTappingElementView) findView(Ids.tevIsiDetBowTappingElementOthers);

        // Counts are filled before setListener runs, so these setAmount calls happen while the
        // page is not yet the views' listener.
        applyTappingData();

        UiInvShTappingElementView.setListener(this,
                showerView,
                bathtubView,
                washbasinView,
                dishwasherView,
                washingMachineView,
                cisternView,
                urinalView,
                othersView
                        );
    }

    /**
     * Does nothing until onLoad has stored data; the views then keep whatever amounts they had.
     */
    private final void applyTappingData() {
        if (data != null) {
            bindTappingElements(data.getPropertyG());
        }
    }

    /**
     * The guard checks t, so a null SpacingModel leaves the views as they are.
     */
    private final void bindTappingElements(SpacingModel t) {
        if (t != null) {

            setElementAmount(showerView, t.getLeft());
            setElementAmount(bathtubView, t.getTop());

            setElementAmount(washbasinView, t.getBottom());
            setElementAmount(dishwasherView, t.getRight());

            setElementAmount(washingMachineView, t.getGapX());
            setElementAmount(cisternView, t.getGapY());

            setElementAmount(urinalView, t.getPadding());
            setElementAmount(othersView, t.getMargin());
        }
    }

    /**
     * A view that was not found in the layout is skipped instead of causing a
     * NullPointerException.
     */
    private static final void setElementAmount(UiInvShTappingElementView v, int amount) {
        if (v != null) {
            v.setAmount(amount);
        }
    }

    @Override
    protected final int getLayoutResId() {
        return Layouts.lay_inv_sh_tapping;
    }


    @Override
    public final Integer onApplyInsets(View v, Integer value) {

        final SpacingModel elements = data == null? null : data.getPropertyG();
        if (elements != null) {
            if (v == showerView) {

                return elements.setLeft(value);
            } else if (v == bathtubView) {
                return elements.setTop(value);
            } else if (v == washbasinView) {
                return elements.setBottom(value);
            } else if (v == dishwasherView) {
                return elements.setRight(value);
            } else if (v == washingMachineView) {
                return elements.setGapX(value);
            } else if (v == cisternView) {
                return elements.setGapY(value);
            } else if (v == urinalView) {
                return elements.setPadding(value);
            }
            if (v == othersView) {
                return elements.setMargin(value);
            }
        }

        return null;
    }
}
