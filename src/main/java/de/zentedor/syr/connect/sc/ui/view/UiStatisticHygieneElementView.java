/*
 * Shows one hygiene statistics block comparing a current measurement with a previous one, with a
 * now and a previous text for each figure. readAttributes reads the appForWarm flag, finds every
 * child view and applies the flag through setActivated. bindStatistics later replaces that state
 * with its own argument and fills every value. Each figure comes from a different Measurement
 * getter, volumes go through the context's unit system, and z chooses between the StringIds.gesamt
 * form with the interval layout and the StringIds.warm or StringIds.kalt form with the manual
 * layout.
 */
package de.zentedor.syr.connect.sc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unit.system.UnitSystem;
import app.hygiene.flush.Measurement;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.resources.Styleables;
import app.text.Strings;
import app.util.AppLog;

import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsTextView;
import de.zentedor.tools.ui.CsViewUtils;

public final class UiStatisticHygieneElementView extends CsLayoutView {
    /**
     * Only the appForWarm entry of this styleable is read; any other index is logged as an error
     * when logging is on.
     */
    private static final int[] attributes = Styleables.UiStatisticHygieneElementView;
    private TextView titleTypeView;
    private TextView descriptionView;
    private CsTextView totalNowView;
    private CsTextView totalPrevView;
    private CsTextView stagnationNowView;
    private CsTextView stagnationPrevView;
    private CsTextView temperatureNowView;
    private CsTextView temperaturePrevView;
    private CsTextView manualNowView;
    private CsTextView manualPrevView;
    private CsTextView intervalNowView;
    private CsTextView intervalPrevView;
    private CsTextView volumeTotalNowView;
    private CsTextView volumeTotalPrevView;
    /**
     * manualLayout and intervalLayout are switched against each other by bindStatistics according
     * to its z argument.
     */
    private LinearLayout manualLayout;
    private LinearLayout intervalLayout;

    public UiStatisticHygieneElementView(Context context) {
        super(context);
        readAttributes(obtainAttributes(attributes));
    }

    public UiStatisticHygieneElementView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(obtainAttributes(attributeSet, attributes));
    }

    public UiStatisticHygieneElementView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readAttributes(obtainAttributes(attributeSet, i, attributes));
    }

    public UiStatisticHygieneElementView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        readAttributes(obtainAttributes(attributeSet, i, i2, attributes));
    }

    private final void readAttributes(TypedArray typedArray) {
        // Without attributes or without an appForWarm entry the view starts not activated.
        boolean z2 = false;
        if (typedArray != null) {
            try {
                int indexCount = typedArray.getIndexCount();
                z2 = false;
                for (int i = 0; i < indexCount; i++) {
                    int index = typedArray.getIndex(i);
                    if (index == Styleables.UiStatisticHygieneElementView_appForWarm) {
                        // getBoolean falls back to the current value when the entry has no boolean
                        // value.
                        z2 = typedArray.getBoolean(index, z2);
                    } else if (AppLog.enabled) {
                        AppLog.logError(this, "Unhandled Index: " + index);
                    }
                }
            } finally {
                // Recycling in finally hands the TypedArray back even when reading an entry
                // throws.
                typedArray.recycle();
            }
        }
        this.manualLayout = (LinearLayout) findViewById(Ids.llStatisticHygieneElementManual);
        this.intervalLayout = (LinearLayout) findViewById(Ids.llStatisticHygieneElementInterval);
        this.titleTypeView = (TextView) findViewById(Ids.tvStatisticHygieneElementTitleType);
        this.descriptionView = (TextView) findViewById(Ids.tvStatisticHygieneElementTotalDescription);
        this.totalNowView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementTotalNow);
        this.totalPrevView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementTotalPrev);
        this.stagnationNowView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementStagnationNow);
        this.stagnationPrevView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementStagnationPrev);
        this.temperatureNowView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementTemperatureNow);
        this.temperaturePrevView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementTemperaturePrev);
        this.manualNowView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementManualNow);
        this.manualPrevView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementManualPrev);
        this.intervalNowView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementIntervalNow);
        this.intervalPrevView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementIntervalPrev);
        this.volumeTotalNowView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementVolumeTotalNow);
        this.volumeTotalPrevView = (CsTextView) findViewById(Ids.tvStatisticHygieneElementVolumeTotalPrev);
        // setActivated sets the standard View activated state, which a ViewGroup passes down to
        // its children, so state lists in the layout can follow the flag until bindStatistics sets
        // it again.
        setActivated(z2);
    }

    /**
     * Sets the unit label from the string resource getDecimals names, and the value as two litre
     * figures converted to the unit system and formatted with 0 decimals, joined as "<ratio> /
     * <weight>". The measurement is read only when the view exists.
     */
    private static final void setVolumeText(CsTextView csTextView, Measurement measurement) {
        if (csTextView != null) {
            UnitSystem fromContext = UnitSystem.fromContext(csTextView.getContext());
            csTextView.setUnit(fromContext.getDecimals());
            csTextView.setValue(Strings.joinWith(" / ", new String[]{Strings.formatDecimal(fromContext.convertLitre(measurement.getRatio()), 0), Strings.formatDecimal(fromContext.convertLitre(measurement.getWeight()), 0)}));
        }
    }

    /**
     * measurement fills the now views and measurement2 the previous views; z selects the total
     * variant and layouts, and z2 is the activated state. A measurement is dereferenced only for
     * views that were found.
     */
    public final void bindStatistics(Measurement measurement, Measurement measurement2, boolean z, boolean z2) {
        setActivated(z2);
        CsTextView csTextView = this.totalNowView;
        if (csTextView != null) {
            // The total uses the z-dependent getAmount overload, while stagnation below uses the
            // overload without arguments.
            csTextView.setValue(measurement.getAmount(z));
        }
        CsTextView csTextView2 = this.totalPrevView;
        if (csTextView2 != null) {
            csTextView2.setValue(measurement2.getAmount(z));
        }
        CsTextView csTextView3 = this.stagnationNowView;
        if (csTextView3 != null) {
            csTextView3.setValue(measurement.getAmount());
        }
        CsTextView csTextView4 = this.stagnationPrevView;
        if (csTextView4 != null) {
            csTextView4.setValue(measurement2.getAmount());
        }
        CsTextView csTextView5 = this.temperatureNowView;
        if (csTextView5 != null) {
            csTextView5.setValue(measurement.getOther());
        }
        CsTextView csTextView6 = this.temperaturePrevView;
        if (csTextView6 != null) {
            csTextView6.setValue(measurement2.getOther());
        }
        CsTextView csTextView7 = this.manualNowView;
        if (csTextView7 != null) {
            csTextView7.setValue(measurement.getCount());
        }
        CsTextView csTextView8 = this.manualPrevView;
        if (csTextView8 != null) {
            csTextView8.setValue(measurement2.getCount());
        }
        CsTextView csTextView9 = this.intervalNowView;
        if (csTextView9 != null) {
            csTextView9.setValue(measurement.getLimit());
        }
        CsTextView csTextView10 = this.intervalPrevView;
        if (csTextView10 != null) {
            csTextView10.setValue(measurement2.getLimit());
        }
        setVolumeText(this.volumeTotalNowView, measurement);
        setVolumeText(this.volumeTotalPrevView, measurement2);
        // z decides which of the interval and manual layouts switchVisibility treats as the
        // visible one; the type title is visible only when z is false.
        CsViewUtils.switchVisibility(z, this.intervalLayout, new View[]{this.manualLayout});
        CsViewUtils.setVisibleAll(!z, new View[]{this.titleTypeView});
        TextView textView = this.descriptionView;
        // The description stays StringIds.gesamt when z is true; when z is false, z2 true gives
        // StringIds.warm and z2 false StringIds.kalt.
        int i = StringIds.gesamt;
        if (!z) {
            i = z2 ? StringIds.warm : StringIds.kalt;
        }
        CsViewUtils.setTextRes(textView, i);
    }

    @Override // de.zentedor.tools.ui.CsLayoutView
    protected final int getLayoutId() {
        return Layouts.view_sc_statistic_hygiene_element;
    }
}
