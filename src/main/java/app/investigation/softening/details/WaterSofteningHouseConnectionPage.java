/*
 * Edits the house connection of the inspection report. Water pressure is a counter that writes to
 * the report on every tap, through onApplyInsets. Diameter, meter size and pipe material each open
 * a single-wheel picker activity under their own request code; onActivityResult maps the picked
 * value back to an enum, stores it, and redraws all three buttons. The three yes/no boxes are only
 * written back in onPause. onSetup must have run before the other handlers, since they use the
 * views it looks up.
 */
package app.investigation.softening.details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.inventory.special.DetailsButtonListener;
import app.inventory.special.DiameterType;
import app.inventory.special.MeasureSystem;
import app.inventory.special.PaymentMethod;
import app.product.dimensions.HouseConnection;
import app.product.dimensions.WaterInspectionReport;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.text.wheel.WheelViewParams;
import app.ui.callbacks.InsetsListener;
import app.ui.subpages.SubpageBase;

import de.zentedor.syr.connect.investigation.sheet.ui.view.UiInvShTappingElementView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.view.UiDetailsButtonView;
import de.zentedor.syr.connect.water.softening.view.UiWaterSofteningInvShTextPlusCheckboxView;
import de.zentedor.tools.ui.CsWheelViewActivity2;

/**
 * House connection of the water-softening inspection sheet: water supply, connection size (DN),
 * water pressure, meter size, pipe material, pressure regulator and filter. The sizes and the
 * material are picked on a wheel, the pressure is counted in bar, the yes/no entries are written
 * back when the page pauses.
 */
public final class WaterSofteningHouseConnectionPage extends SubpageBase
    implements DetailsButtonListener, InsetsListener<Integer>
{
    private UiWaterSofteningInvShTextPlusCheckboxView waterSupplyBox;
    private UiDetailsButtonView diameterButton;
    private UiInvShTappingElementView waterPressureView;
    private UiDetailsButtonView meterSizeButton;
    private UiDetailsButtonView pipeMaterialButton;
    private UiWaterSofteningInvShTextPlusCheckboxView pressureRegulatorBox;
    private UiWaterSofteningInvShTextPlusCheckboxView filterBox;

    private WaterInspectionReport data = null;

    public WaterSofteningHouseConnectionPage(UiSubpageActivity activity)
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
        waterSupplyBox = findView(Ids.tevWatSoInvShWaterSupply);
        diameterButton = findView(Ids.bdcpvWatSoInvShDiameter);
        waterPressureView = findView(Ids.tevWatSoInvShWaterPressure);
        meterSizeButton = findView(Ids.bdcpvWatSoInvShMeterSize);
        pipeMaterialButton = findView(Ids.bdcpvWatSoInvShPipeMaterial);
        pressureRegulatorBox = findView(Ids.tevWatSoInvShPressureRegulator);
        filterBox = findView(Ids.tevWatSoInvShFilter);

        if (data != null)
        {
            // The checkboxes and the pressure counter are filled directly here, while the three
            // picker buttons are filled through refreshButtons.
            final HouseConnection connection = data.getConnection();
            waterSupplyBox.setCheckedStatus(connection.hasWaterSupply());
            pressureRegulatorBox.setCheckedStatus(connection.hasPressureRegulator());
            filterBox.setCheckedStatus(connection.hasFilter());
            waterPressureView.setAmount(connection.getWaterPressure());
            refreshButtons();
        }

        // The listeners are set even without a report; the click and tap handlers then find data
        // null and do nothing.
        UiDetailsButtonView.setClickListenerForAll(this, diameterButton, meterSizeButton, pipeMaterialButton);
        UiInvShTappingElementView.setListener(this, waterPressureView);
    }

    private final void refreshButtons()
    {
        // The caller must ensure data is not null, and both callers check this before calling. All
        // three buttons are redrawn together, so one call covers any of the three pickers.
        final HouseConnection connection = data.getConnection();
        diameterButton.setValue(connection.getDiameter().toString());
        meterSizeButton.setValue(connection.getMeterSize().toString());
        // The material is shown by its label, which needs the context, while diameter and meter
        // size use their toString.
        pipeMaterialButton.setValue(connection.getPipeMaterial().getLabel(getContext()));
    }

    @Override
    public final Integer onApplyInsets(View view, Integer value)
    {
        // Only the pressure counter is wired to this listener. The setter's return value is passed
        // back as the value the counter should show, and null comes back when there is no report.
        return ((data != null) && (view == waterPressureView)) ? data.getConnection().setWaterPressure(value) : null;
    }

    @Override
    public final void onDetailsButtonClick(UiDetailsButtonView button)
    {
        if (data == null)
        {
            return;
        }
        final HouseConnection connection = data.getConnection();
        if (button == diameterButton)
        {
            // Each picker has its own request code: 3598 diameter, 3599 meter size, 3600 pipe
            // material. onActivityResult uses the same numbers to tell them apart, so they must be
            // changed in both places together. Each wheel starts from a spec built from the
            // current value.
            openWheel(connection.getDiameter().buildSpec(), StringIds.syr_string_wat_so_inv_sh_pdf_house_connection_dn, 3598);
        }
        else if (button == meterSizeButton)
        {
            openWheel(connection.getMeterSize().buildSpec(), StringIds.syr_string_isi_det_bow_building_details_meter_size, 3599);
        }
        else if (button == pipeMaterialButton)
        {
            openWheel(connection.getPipeMaterial().buildSpec(), StringIds.syr_string_wat_so_inv_sh_pdf_pipe_material, 3600);
        }
    }

    private final void openWheel(DisplayValue values, int title, int requestCode)
    {
        final WheelViewParams params = new WheelViewParams();
        // Exactly one wheel is added, which is why onActivityResult reads only
        // selection.getValue(0).
        params.addWheel(values);
        params.setCircular(true);
        params.setTitle(title);
        CsWheelViewActivity2.start(getHost(), requestCode, params);
    }

    /**
     * The request code tells which entry the wheel's choice belongs to.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // A cancelled picker (any result code other than RESULT_OK) yields no selection, so the
        // report stays as it was.
        final WheelSelection selection = (resultCode == Activity.RESULT_OK) ? CsWheelViewActivity2.readSelection(getContext(), intent) : null;
        if ((selection != null) && (data != null))
        {
            final HouseConnection connection = data.getConnection();
            // The wheel's value at index 0 is turned back into the enum through that enum's
            // fromValue. For example, a result under request code 3599 becomes
            // MeasureSystem.fromValue(v).
            final int v = selection.getValue(0);
            if (requestCode == 3598)
            {
                connection.setDiameter(DiameterType.fromValue(v));
            }
            else if (requestCode == 3599)
            {
                connection.setMeterSize(MeasureSystem.fromValue(v));
            }
            else if (requestCode == 3600)
            {
                connection.setPipeMaterial(PaymentMethod.fromValue(v));
            }
            // The buttons are redrawn after any accepted selection, even one under a request code
            // not handled above.
            refreshButtons();
        }
    }

    @Override
    public final void onPause()
    {
        // waterSupplyBox stands for all three boxes: they are looked up together in onSetup, so if
        // it is set the other two are set as well.
        if ((data != null) && (waterSupplyBox != null))
        {
            final HouseConnection connection = data.getConnection();
            connection.setHasWaterSupply(waterSupplyBox.getCheckedStatus());
            connection.setPressureRegulator(pressureRegulatorBox.getCheckedStatus());
            connection.setFilter(filterBox.getCheckedStatus());
        }
        super.onPause();
    }

    @Override
    protected final int getLayoutResId()
    {
        return Layouts.lay_wat_so_inv_sh_house_connection;
    }
}
