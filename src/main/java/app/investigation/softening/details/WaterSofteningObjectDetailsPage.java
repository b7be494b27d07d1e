/*
 * Shows and edits the object details of a water softening inspection report on one subpage. onLoad
 * takes the report from WaterInspectionReport.getDefaultInstance(), and onSetup binds the views
 * and calls refreshViews to render the report's ProductDimensions. Tapping a details button opens
 * a wheel picker activity with its own request code; onActivityResult writes the chosen values
 * into the report's details and renders again. The two amount selectors report changes through
 * onApplyInsets, and onPause calls saveInputs to copy the checkbox and both selector amounts into
 * the model. Methods that read objectDetailsModel return early while it is null, which is the case
 * until onLoad runs.
 */
package app.investigation.softening.details;

import android.content.Intent;
import android.view.View;

import app.inventory.special.DetailsButtonListener;
import app.inventory.special.OutputType;
import app.inventory.special.PaymentMethod;
import app.product.dimensions.ProductDimensions;
import app.product.dimensions.WaterInspectionReport;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.ui.callbacks.InsetsListener;
import app.ui.subpages.SubpageBase;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelViewParams;

import de.zentedor.syr.connect.investigation.sheet.ui.view.UiInvShBuildingDetailsSelectorView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.view.UiDetailsButtonView;
import de.zentedor.syr.connect.water.softening.view.UiWaterSofteningInvShTextPlusCheckboxView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsWheelViewActivity2;

/**
 * Acts as the click listener for every details button and, through InsetsListener, as the amount
 * listener for both selectors. Both roles are registered in onSetup.
 */
public class WaterSofteningObjectDetailsPage extends SubpageBase
    implements DetailsButtonListener, InsetsListener<Double>
{

    /**
     * Stays null from the constructor until onLoad, so each reader of this field must check for
     * null first.
     */
    private WaterInspectionReport objectDetailsModel;
    private UiDetailsButtonView objectButton;
    private UiDetailsButtonView housingApartmentButton;
    private UiDetailsButtonView hospitalBedsButton;
    private UiDetailsButtonView hotelRoomsButton;
    private View divider;
    private UiWaterSofteningInvShTextPlusCheckboxView newBuildingCheckbox;
    private UiDetailsButtonView userAmountButton;
    private UiDetailsButtonView waterHardnessButton;
    private UiDetailsButtonView pipePlantMaterialButton;
    private UiInvShBuildingDetailsSelectorView supplyPressureSelector;
    private UiInvShBuildingDetailsSelectorView waterConsumptionSelector;
    private UiDetailsButtonView desiredHardnessButton;
    private UiDetailsButtonView boilingRoomSizeButton;

    /**
     * Pushes model values into the bound views. A view lookup that returned null is tolerated
     * because every setter helper skips null views.
     */
    private void refreshViews()
    {
        if(objectDetailsModel == null)
        {
            return;
        }
        ProductDimensions productDimensions = objectDetailsModel.getDetails();
        setButtonValue(objectButton, productDimensions.getOutputType().getLabel(getContext()));
        // Hides all three sub-type buttons and shows the divider first, so switching the output
        // type never leaves an earlier sub-type button visible.
        resetSubTypeButtons();
        // At most one sub-type button is shown, chosen by the output type code. Code 2 shows the
        // row count, code 3 the bottle count and code 5 the height range.
        if(productDimensions.getOutputType().getCode() == 2)
        {
            CsViewUtils.setVisible(true, housingApartmentButton);
            setButtonValue(housingApartmentButton, productDimensions.getRowCountText());
        } else
        if(productDimensions.getOutputType().getCode() == 3)
        {
            CsViewUtils.setVisible(true, hospitalBedsButton);
            setButtonValue(hospitalBedsButton, productDimensions.getBottleCountText());
        } else
        if(productDimensions.getOutputType().getCode() == 5)
        {
            CsViewUtils.setVisible(true, hotelRoomsButton);
            setButtonValue(hotelRoomsButton, productDimensions.getHeightRangeText());
        } else
        {
            // With no sub-type button visible, the divider is hidden too.
            CsViewUtils.setVisible(false, divider);
        }
        setCheckboxChecked(newBuildingCheckbox, productDimensions.isNonBlocking());
        setButtonValue(userAmountButton, productDimensions.getUsableAreaText());
        setButtonValue(waterHardnessButton, productDimensions.describeWidth(getContext()));
        setButtonValue(pipePlantMaterialButton, productDimensions.getPlacement().getLabel(getContext()));
        setSelectorAmount(supplyPressureSelector, productDimensions.getSpacing());
        setSelectorAmount(waterConsumptionSelector, productDimensions.getWallClearance());
        setButtonValue(desiredHardnessButton, productDimensions.describeDepth(getContext()));
        setButtonValue(boilingRoomSizeButton, productDimensions.describeSize(getContext()));
    }

    /**
     * Only the checkbox and the two selectors are saved here, because the wheel-based fields are
     * already written in onActivityResult. If a view is missing, the helpers supply false or 0.0,
     * and that value is what gets saved.
     */
    private void saveInputs()
    {
        if(objectDetailsModel == null)
        {
            return;
        } else
        {
            ProductDimensions productDimensions = objectDetailsModel.getDetails();
            productDimensions.setNonBlocking(isCheckboxChecked(newBuildingCheckbox));
            productDimensions.setSpacing(getSelectorAmount(supplyPressureSelector));
            productDimensions.setWallClearance(getSelectorAmount(waterConsumptionSelector));
            return;
        }
    }

    /**
     * Sets the state that refreshViews starts from before it reveals the one button that matches
     * the type.
     */
    private void resetSubTypeButtons()
    {
        CsViewUtils.setVisible(false, housingApartmentButton);
        CsViewUtils.setVisible(false, hospitalBedsButton);
        CsViewUtils.setVisible(false, hotelRoomsButton);
        CsViewUtils.setVisible(true, divider);
    }

    /**
     * Returns 0.0 when the selector or its amountEditText is missing, so callers get a number
     * rather than an exception.
     */
    private double getSelectorAmount(UiInvShBuildingDetailsSelectorView uiinvshbuildingdetailsselectorview)
    {
        if(uiinvshbuildingdetailsselectorview != null && uiinvshbuildingdetailsselectorview.amountEditText != null)
        {
            return uiinvshbuildingdetailsselectorview.amountEditText.getDoubleValue();
        } else
        {
            return 0.0D;
        }
    }

    /**
     * Opens a picker with one wheel. The request code j comes back as the first argument of
     * onActivityResult and selects which field gets updated there.
     */
    private void openWheel(DisplayValue displayvalue, int i, int j)
    {
        WheelViewParams wheelviewparams = new WheelViewParams();
        wheelviewparams.addWheel(displayvalue);
        wheelviewparams.setShowTitle(true);
        wheelviewparams.setTitle(i);
        CsWheelViewActivity2.start(getHost(), j, wheelviewparams);
    }

    /**
     * Opens a picker with three wheels in the given order. onActivityResult reads wheel indices 0,
     * 1 and 2 in that same order for request code 3603.
     */
    private void openWheelForBoilingRoom(DisplayValue displayvalue, DisplayValue displayvalue1, DisplayValue displayvalue2, int i, int j)
    {
        WheelViewParams wheelviewparams = new WheelViewParams();
        wheelviewparams.addWheel(displayvalue);
        wheelviewparams.addWheel(displayvalue1);
        wheelviewparams.addWheel(displayvalue2);
        wheelviewparams.setShowTitle(true);
        wheelviewparams.setTitle(i);
        CsWheelViewActivity2.start(getHost(), j, wheelviewparams);
    }

    private void setSelectorAmount(UiInvShBuildingDetailsSelectorView uiinvshbuildingdetailsselectorview, double d)
    {
        if(uiinvshbuildingdetailsselectorview != null)
        {
            uiinvshbuildingdetailsselectorview.setAmount(d);
        }
    }

    private void setButtonValue(UiDetailsButtonView uidetailsbuttonview, String s)
    {
        if(uidetailsbuttonview != null)
        {
            uidetailsbuttonview.setValue(s);
        }
    }

    private void setCheckboxChecked(UiWaterSofteningInvShTextPlusCheckboxView uiwaterinvshtextpluscheckboxview, boolean flag)
    {
        if(uiwaterinvshtextpluscheckboxview != null)
        {
            uiwaterinvshtextpluscheckboxview.setCheckedStatus(flag);
        }
    }

    private boolean isCheckboxChecked(UiWaterSofteningInvShTextPlusCheckboxView uiwaterinvshtextpluscheckboxview)
    {
        return uiwaterinvshtextpluscheckboxview != null && uiwaterinvshtextpluscheckboxview.getCheckedStatus();
    }

    /**
     * The model is left null here; onLoad fills it.
     */
    public WaterSofteningObjectDetailsPage(UiSubpageActivity uisubpageactivity)
    {
        super(uisubpageactivity);
        objectDetailsModel = null;
    }

    @Override
    protected int getTextResId()
    {
        return 0;
    }

    @Override
    protected boolean needsRefresh()
    {
        return false;
    }

    /**
     * Runs before onSetup is expected to render anything; if it has not run, refreshViews does
     * nothing.
     */
    @Override
    protected void onLoad()
    {
        objectDetailsModel = WaterInspectionReport.getDefaultInstance();
    }

    @Override
    public boolean isEnabled2()
    {
        return false;
    }

    @Override
    protected int getLayoutResId()
    {
        return Layouts.lay_wat_so_inv_sh_object_details;
    }

    @Override
    protected void onSetup()
    {
        // Each cast assumes the layout's view for that id has the matching view class; a mismatch
        // throws ClassCastException here.
        objectButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsObject);
        housingApartmentButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsHousingApartment);
        hospitalBedsButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsHospitalBeds);
        hotelRoomsButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsHotelRooms);
        divider = findView(Ids.bdcpvWatSoInvShObjectDetailsDivider);
        newBuildingCheckbox = (UiWaterSofteningInvShTextPlusCheckboxView)findView(Ids.tevWatSoInvShObjectDetailsNewBuilding);
        userAmountButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsUserAmount);
        waterHardnessButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsWaterHardness);
        pipePlantMaterialButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsPipePlantMaterial);
        supplyPressureSelector = (UiInvShBuildingDetailsSelectorView)findView(Ids.bdcpvWatSoInvShObjectDetailsSupplyPressure);
        waterConsumptionSelector = (UiInvShBuildingDetailsSelectorView)findView(Ids.bdcpvWatSoInvShObjectDetailsWaterConsumption);
        desiredHardnessButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsDesiredHardness);
        boilingRoomSizeButton = (UiDetailsButtonView)findView(Ids.bdcpvWatSoInvShObjectDetailsBoilingRoomSize);
        // Renders the model after every view field has been assigned. The listeners are attached
        // only afterwards, so the setAmount calls made during this first render happen before this
        // page is registered as their listener.
        refreshViews();
        // The divider, the checkbox and the two selectors are not in this array; the selectors get
        // their own listener below.
        UiDetailsButtonView.setClickListenerForAll(this, new UiDetailsButtonView[] {
            objectButton, housingApartmentButton, hospitalBedsButton, hotelRoomsButton, userAmountButton, waterHardnessButton, pipePlantMaterialButton, desiredHardnessButton, boilingRoomSizeButton
        });
        UiInvShBuildingDetailsSelectorView.setAmountListener(this, new UiInvShBuildingDetailsSelectorView[] {
            supplyPressureSelector, waterConsumptionSelector
        });
    }

    /**
     * Writes a changed selector amount straight into the model and returns the setter's result,
     * boxed. It returns null for any other view, or while the model is not loaded.
     */
    @Override
    public Double onApplyInsets(View view, Double double1)
    {
        if(objectDetailsModel == null)
        {
            return null;
        }
        ProductDimensions productDimensions = objectDetailsModel.getDetails();
        if(view == supplyPressureSelector)
        {
            return Double.valueOf(productDimensions.setSpacing(double1.doubleValue()));
        }
        if(view == waterConsumptionSelector)
        {
            return Double.valueOf(productDimensions.setWallClearance(double1.doubleValue()));
        } else
        {
            return null;
        }
    }

    @Override
    public void onDetailsButtonClick(UiDetailsButtonView uidetailsbuttonview)
    {
        // Ignores clicks before onLoad and clicks with no view.
        if(uidetailsbuttonview == null || objectDetailsModel == null)
        {
            return;
        }
        // The wheel parameters are built from the report returned by getDefaultInstance, not from
        // the objectDetailsModel field.
        WaterInspectionReport waterinspectionreport = WaterInspectionReport.getDefaultInstance();
        if(uidetailsbuttonview == objectButton)
        {
            // Request codes run from 3598 to 3606, one per button, and onActivityResult dispatches
            // on the same numbers.
            openWheel(waterinspectionreport.getDetails().getOutputType().buildSpec(), StringIds.syr_string_isi_det_bow_contact_person_object, 3598);
            return;
        }
        if(uidetailsbuttonview == userAmountButton)
        {
            openWheel(waterinspectionreport.getDetails().buildUsableParam(), StringIds.syr_string_wat_so_inv_sh_object_details_user_amount, 3599);
            return;
        }
        if(uidetailsbuttonview == waterHardnessButton)
        {
            openWheel(waterinspectionreport.getDetails().buildWallHeightParam(), StringIds.syr_string_wat_so_inv_sh_object_details_water_hardness, 3600);
            return;
        }
        if(uidetailsbuttonview == pipePlantMaterialButton)
        {
            openWheel(waterinspectionreport.getDetails().getPlacement().buildSpec(), StringIds.syr_string_isi_det_bow_building_details_pipe_plant_material, 3601);
            return;
        }
        if(uidetailsbuttonview == desiredHardnessButton)
        {
            openWheel(waterinspectionreport.getDetails().buildDepthParam(), StringIds.syr_string_wat_so_inv_sh_object_details_desired_hardness, 3602);
            return;
        }
        if(uidetailsbuttonview == boilingRoomSizeButton)
        {
            // The installation room size takes three wheels, built from the width, box width and
            // height settings, in that order.
            openWheelForBoilingRoom(waterinspectionreport.getDetails().buildWidthParam(), waterinspectionreport.getDetails().buildBoxWidthParam(), waterinspectionreport.getDetails().buildHeightSettings(), StringIds.syr_string_wat_so_inv_sh_object_details_installation_room_size, 3603);
            return;
        }
        if(uidetailsbuttonview == housingApartmentButton)
        {
            // The three sub-type buttons reuse the user amount title string, and each has its own
            // request code.
            openWheel(waterinspectionreport.getDetails().buildRowParam(), StringIds.syr_string_wat_so_inv_sh_object_details_user_amount, 3604);
            return;
        }
        if(uidetailsbuttonview == hospitalBedsButton)
        {
            openWheel(waterinspectionreport.getDetails().buildBottleParam(), StringIds.syr_string_wat_so_inv_sh_object_details_user_amount, 3605);
            return;
        }
        if(uidetailsbuttonview == hotelRoomsButton)
        {
            openWheel(waterinspectionreport.getDetails().buildHeightRangeParam(), StringIds.syr_string_wat_so_inv_sh_object_details_user_amount, 3606);
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        // -1 is Activity.RESULT_OK. A cancelled picker or any other result code leaves the model
        // and the views untouched.
        if(j == -1)
        {
            // A null selection skips both the model update and the refresh.
            WheelViewParams wheelviewparams = (WheelViewParams)CsWheelViewActivity2.readSelection(getContext(), intent);
            if(wheelviewparams != null)
            {
                // Holds the first wheel's value, which is used by every single-wheel request code.
                // For example, request 3599 with wheel value 40 calls setUsableArea(40).
                int k = wheelviewparams.getValue(0);
                // request codes match the wheels opened in onDetailsButtonClick
                if(i == 3598)
                {
                    // The wheel value is turned back into an enum-like type through fromValue;
                    // placement does the same below with PaymentMethod.fromValue.
                    WaterInspectionReport.getDefaultInstance().getDetails().setOutputType(OutputType.fromValue(k));
                } else
                if(i == 3599)
                {
                    WaterInspectionReport.getDefaultInstance().getDetails().setUsableArea(k);
                } else
                if(i == 3600)
                {
                    WaterInspectionReport.getDefaultInstance().getDetails().setWallHeight(k);
                } else
                if(i == 3601)
                {
                    WaterInspectionReport.getDefaultInstance().getDetails().setPlacement(PaymentMethod.fromValue(k));
                } else
                if(i == 3602)
                {
                    WaterInspectionReport.getDefaultInstance().getDetails().setDepthHeight(k);
                } else
                if(i == 3603)
                {
                    // Wheel index 0 goes to box length, 1 to box width and 2 to height, matching
                    // the order in openWheelForBoilingRoom.
                    WaterInspectionReport.getDefaultInstance().getDetails().setBoxLength(wheelviewparams.getValue(0));
                    WaterInspectionReport.getDefaultInstance().getDetails().setBoxWidth(wheelviewparams.getValue(1));
                    WaterInspectionReport.getDefaultInstance().getDetails().setHeight(wheelviewparams.getValue(2));
                } else
                if(i == 3604)
                {
                    WaterInspectionReport.getDefaultInstance().getDetails().setRowCount(k);
                } else
                if(i == 3605)
                {
                    WaterInspectionReport.getDefaultInstance().getDetails().setBottleCount(k);
                } else
                if(i == 3606)
                {
                    WaterInspectionReport.getDefaultInstance().getDetails().setHeightRange(k);
                }
                // Re-renders even for an unknown request code. This is also what shows or hides
                // the sub-type buttons after the output type changes.
                refreshViews();
            }
        }
    }

    @Override
    public final void onPause()
    {
        // Saves the direct-entry inputs before the base class pauses, so they are in the model as
        // the page leaves the foreground.
        saveInputs();
        super.onPause();
    }
}
