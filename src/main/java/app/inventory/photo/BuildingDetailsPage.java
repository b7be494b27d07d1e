/*
 * Edits the building-details part of the shared IsiSheetPdfGenerator default instance through two
 * kinds of controls. Amount selectors report numeric changes to onApplyInsets, which writes them
 * into the generator header or the building data. Details buttons open a single circular wheel
 * through showUsageWheel, using a request code chosen in onDetailsButtonClick. onActivityResult
 * matches that code, converts the picked value with the matching enum's fromValue, stores it and
 * calls refreshAll. refreshAll reads every shown value back from the model, so after each accepted
 * pick the views show the model's values again; onSetup must have looked up the views first.
 */
package app.inventory.photo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.isi.sheet.pdf.AssemblyModel;
import app.isi.sheet.pdf.IsiSheetPdfGenerator;
import app.inventory.special.BuildingUse;
import app.inventory.special.DetailsButtonListener;
import app.inventory.special.DiameterType;
import app.inventory.special.ElevatorSide;
import app.inventory.special.ElevatorType;
import app.inventory.special.FillingPoolOption;
import app.inventory.special.GardenWateringOption;
import app.inventory.special.HeatingType;
import app.inventory.special.InsulationClass;
import app.inventory.special.MeasureSystem;
import app.inventory.special.PaymentMethod;
import app.inventory.special.PhotoIdType;
import app.inventory.special.PhotoType;
import app.inventory.special.SafetySystemOption;
import app.inventory.special.ValueKind;
import app.inventory.special.WallFinish;
import app.inventory.special.WaterTreatmentOption;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import app.text.wheel.WheelViewParams;
import app.ui.callbacks.InsetsListener;
import app.ui.subpages.SubpageBase;

import de.zentedor.syr.connect.investigation.sheet.ui.view.UiInvShBuildingDetailsSelectorView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.view.UiDetailsButtonView;
import de.zentedor.tools.ui.CsWheelViewActivity2;

/**
 * Subpage for the "building details" (Gebäudedetails) section of an investigation sheet.
 */
public final class BuildingDetailsPage extends SubpageBase implements DetailsButtonListener, InsetsListener<Double> {


    /**
     * Numeric selectors; their changes arrive in onApplyInsets, not through a wheel. userSelector
     * is the header quantity (rounded to an int) and waterConsumptionSelector is the header weight
     * (a double).
     */
    private UiInvShBuildingDetailsSelectorView userSelector;
    private UiInvShBuildingDetailsSelectorView waterConsumptionSelector;

    /**
     * Buttons backed by the AssemblyModel from getPropertyF: head, base, cap, hub, axle and rim,
     * opened with request codes 3619 to 3624.
     */
    private UiDetailsButtonView extinguishingLineButton;
    private UiDetailsButtonView extinguishingLineSeparateButton;
    private UiDetailsButtonView fillingPoolButton;
    private UiDetailsButtonView waterTreatmentButton;
    private UiDetailsButtonView wateringGardensButton;
    private UiDetailsButtonView safetySystemsButton;


    /**
     * Backed by the generator header's kind and category, opened with request codes 3598 and 3599.
     */
    private UiDetailsButtonView usageButton;
    private UiDetailsButtonView vacancyButton;


    /**
     * These four buttons show shape, material, finish and texture of getBuildingData (codes 3600
     * to 3603); the two selectors below hold its length and count.
     */
    private UiDetailsButtonView houseConnectionButton;
    private UiDetailsButtonView meterSizeButton;
    private UiDetailsButtonView waterFiltersButton;
    private UiDetailsButtonView pipePlantMaterialButton;
    private UiInvShBuildingDetailsSelectorView supplyPressureSelector;
    private UiInvShBuildingDetailsSelectorView installationDateSelector;

    /**
     * Backed by getPropertyE's sheet and frame, with codes 3604 and 3605.
     */
    private UiDetailsButtonView inHouseButton;
    private UiDetailsButtonView inConnectionButton;

    /**
     * Backed by getTappingData's lever and grip, with codes 3606 and 3607.
     */
    private UiDetailsButtonView inHouse2Button;
    private UiDetailsButtonView inConnection2Button;

    /**
     * Set in onLoad and read only by onApplyInsets; refreshAll, onActivityResult and
     * onDetailsButtonClick fetch the default instance on each call instead.
     */
    private IsiSheetPdfGenerator data;

    public BuildingDetailsPage(UiSubpageActivity activity) {
        super(activity);
    }

    @Override
    protected final int getTextResId() {
        return 0;
    }

    @Override
    protected final boolean needsRefresh() {
        return false;
    }

    @Override
    protected final void onLoad() {
        // Until this runs, onApplyInsets returns null for every selector and stores nothing.
        data = IsiSheetPdfGenerator.getDefaultInstance();
    }

    @Override
    public final boolean isEnabled2() {
        return false;
    }

    @Override
    protected final void onSetup() {
         // Each lookup is cast to a concrete view class, so an id that names a different view type
         // in the layout throws ClassCastException here.
         usageButton = (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsUsage);

         userSelector = (UiInvShBuildingDetailsSelectorView)  findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsUser);
         waterConsumptionSelector = (UiInvShBuildingDetailsSelectorView)  findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsWaterConsumption);

         vacancyButton =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsvacancy);

         houseConnectionButton =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsHouseConnection);
         meterSizeButton =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsMeterSize);
         waterFiltersButton =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsWaterFilters);
         pipePlantMaterialButton =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsPipePlantMaterial);
        supplyPressureSelector = (UiInvShBuildingDetailsSelectorView)  findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsSupplyPressure);
        installationDateSelector = (UiInvShBuildingDetailsSelectorView)  findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsInstallationDate);

         inHouseButton =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsInHouse);
         inConnectionButton =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsInConnection);

         inHouse2Button =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsInHouse2);
         inConnection2Button =  (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsInConnection2);

        extinguishingLineButton = (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsExtinguishingLine);
        extinguishingLineSeparateButton = (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsExtinguishingLineSeperate);
        fillingPoolButton = (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsFillingPool);
        waterTreatmentButton = (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsWaterTreatment);
        wateringGardensButton = (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsWateringGardens);
        safetySystemsButton = (UiDetailsButtonView) findViewInContent(Ids.bdcpvIsiDetBowBuildingDetailsSafetySystems);


        // The views are filled from the model before any listener is attached, so these initial
        // setValue and setAmount calls happen while this page is not yet registered as their
        // listener.
        refreshAll();

        // Every button listed here needs a branch in onDetailsButtonClick; one without a branch
        // reaches the final else and returns without opening a wheel.
        UiDetailsButtonView.setClickListenerForAll(this,
                usageButton,
                vacancyButton,

                houseConnectionButton,
                meterSizeButton,
                waterFiltersButton,
                pipePlantMaterialButton,

                inHouseButton,
                inConnectionButton,

                inHouse2Button,
                inConnection2Button,

                extinguishingLineButton,
                extinguishingLineSeparateButton,
                fillingPoolButton,
                waterTreatmentButton,
                wateringGardensButton,
                safetySystemsButton
                        );

        // A selector added here needs a matching branch in onApplyInsets, otherwise its change
        // gets null back and is not stored.
        UiInvShBuildingDetailsSelectorView.setAmountListener(this,
                userSelector,
                waterConsumptionSelector,
                supplyPressureSelector,
                installationDateSelector
                        );


    }

    /**
     * Re-reads every displayed value from the default instance; enum values are shown through
     * getLabel with the page context. No null check is made, so each getter chain must return a
     * non-null object or a NullPointerException is thrown.
     */
    private final void refreshAll() {

        final IsiSheetPdfGenerator g = IsiSheetPdfGenerator.getDefaultInstance();
        // Fetched once and reused for the six getPropertyF buttons at the end.
        final AssemblyModel assemblyModel = g.getPropertyF();
        usageButton.setValue(g.getGeneratorHeader().getKind().getLabel(getContext()));
        userSelector.setAmount(g.getGeneratorHeader().getQuantity());
        waterConsumptionSelector.setAmount(g.getGeneratorHeader().getWeight());

        vacancyButton.setValue(g.getGeneratorHeader().getCategory().getLabel(getContext()));

        // Shape and material are shown with toString, while the other buttons use
        // getLabel(getContext()).
        houseConnectionButton.setValue(g.getBuildingData().getShape().toString());
        meterSizeButton.setValue(g.getBuildingData().getMaterial().toString());
        waterFiltersButton.setValue(g.getBuildingData().getFinish().getLabel(getContext()));
        pipePlantMaterialButton.setValue(g.getBuildingData().getTexture().getLabel(getContext()));
        supplyPressureSelector.setAmount(g.getBuildingData().getLength());
        installationDateSelector.setAmount(g.getBuildingData().getCount());

        inHouseButton.setValue(g.getPropertyE().getSheet().getLabel(getContext()));
        inConnectionButton.setValue(g.getPropertyE().getFrame().getLabel(getContext()));

        inHouse2Button.setValue(g.getTappingData().getLever().getLabel(getContext()));
        inConnection2Button.setValue(g.getTappingData().getGrip().getLabel(getContext()));

        extinguishingLineButton.setValue(assemblyModel.getHead().getLabel(getContext()));
        extinguishingLineSeparateButton.setValue(assemblyModel.getBase().getLabel(getContext()));
        fillingPoolButton.setValue(assemblyModel.getCap().getLabel(getContext()));
        wateringGardensButton.setValue(assemblyModel.getAxle().getLabel(getContext()));
        waterTreatmentButton.setValue(assemblyModel.getHub().getLabel(getContext()));
        safetySystemsButton.setValue(assemblyModel.getRim().getLabel(getContext()));
    }

    @Override
    public final Double onApplyInsets(View v, Double value) {
        final IsiSheetPdfGenerator g = data;
        if (g != null) {
            if (v == userSelector) {
                return (double) (g.getGeneratorHeader().setQuantity((int) Math.round(value)));
            }
            if (v == waterConsumptionSelector) {
                // Weight and, below, length are passed through as doubles without rounding.
                return g.getGeneratorHeader().setWeight(value);
            }
            if (v == supplyPressureSelector) {
                return g.getBuildingData().setLength(value);
            }
            if (v == installationDateSelector) {
                return (double) (g.getBuildingData().setCount((int)Math.round(value)));
            }
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves the model and the views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            final WheelSelection selection = (WheelViewParams) CsWheelViewActivity2.readSelection(getContext(), data);
            // Without a readable selection nothing is stored and refreshAll is not called.
            if (selection != null) {
                // Only wheel 0 is read, because showUsageWheel adds exactly one wheel.
                final int v = selection.getValue(0);

                // Each code pairs with the one set for a button in onDetailsButtonClick, and
                // fromValue turns the picked int into the enum type of that button's field; for
                // example code 3602 stores WallFinish.fromValue(v) as the building finish.
                if (requestCode == 3598) {
                    IsiSheetPdfGenerator.getDefaultInstance().getGeneratorHeader().setKind(BuildingUse.fromValue(v));
                } else if (requestCode == 3599) {
                    IsiSheetPdfGenerator.getDefaultInstance().getGeneratorHeader().setCategory(ValueKind.fromValue(v));
                } else if (requestCode == 3600) {
                    IsiSheetPdfGenerator.getDefaultInstance().getBuildingData().setShape(DiameterType.fromValue(v));
                } else if (requestCode == 3601) {
                    IsiSheetPdfGenerator.getDefaultInstance().getBuildingData().setMaterial(MeasureSystem.fromValue(v));
                } else if (requestCode == 3602) {
                    IsiSheetPdfGenerator.getDefaultInstance().getBuildingData().setFinish(WallFinish.fromValue(v));
                } else if (requestCode == 3603) {
                    IsiSheetPdfGenerator.getDefaultInstance().getBuildingData().setTexture(PaymentMethod.fromValue(v));
                } else if (requestCode == 3604) {
                    IsiSheetPdfGenerator.getDefaultInstance().getPropertyE().setSheet(PhotoType.fromValue(v));
                } else if (requestCode == 3605) {
                    IsiSheetPdfGenerator.getDefaultInstance().getPropertyE().setFrame(PhotoIdType.fromValue(v));
                } else if (requestCode == 3606) {
                    IsiSheetPdfGenerator.getDefaultInstance().getTappingData().setLever(HeatingType.fromValue(v));
                } else if (requestCode == 3607) {
                    IsiSheetPdfGenerator.getDefaultInstance().getTappingData().setGrip(InsulationClass.fromValue(v));
                } else if (requestCode == 3619) {
                    IsiSheetPdfGenerator.getDefaultInstance().getPropertyF().setHead(ElevatorType.fromValue(v));
                } else if (requestCode == 3620) {
                    IsiSheetPdfGenerator.getDefaultInstance().getPropertyF().setBase(ElevatorSide.fromValue(v));
                } else if (requestCode == 3621) {
                    IsiSheetPdfGenerator.getDefaultInstance().getPropertyF().setCap(FillingPoolOption.fromValue(v));
                } else if (requestCode == 3622) {
                    IsiSheetPdfGenerator.getDefaultInstance().getPropertyF().setHub(WaterTreatmentOption.fromValue(v));
                } else if (requestCode == 3623) {
                    IsiSheetPdfGenerator.getDefaultInstance().getPropertyF().setAxle(GardenWateringOption.fromValue(v));
                } else if (requestCode == 3624) {
                    IsiSheetPdfGenerator.getDefaultInstance().getPropertyF().setRim(SafetySystemOption.fromValue(v));
                }
                // Runs for any code, including one that matched no branch, so the views are
                // redrawn from the model after every OK result that carries a selection.
                refreshAll();
            }
        }
    }

    @Override
    public final void onDetailsButtonClick(UiDetailsButtonView button) {
        if (button != null) {
            final IsiSheetPdfGenerator g = IsiSheetPdfGenerator.getDefaultInstance();
            DisplayValue displayValue = null;
            int title = 0;
            int requestCode = 0;

            if (button == usageButton) {
                displayValue = g.getGeneratorHeader().getKind().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_usage;
                requestCode = 3598;
            }  else if (button == vacancyButton) {
                displayValue = g.getGeneratorHeader().getCategory().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_vacancy;
                requestCode = 3599;
            }  else if (button == houseConnectionButton) {
                displayValue = g.getBuildingData().getShape().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_house_connection;
                requestCode = 3600;
            }  else if (button == meterSizeButton) {
                displayValue = g.getBuildingData().getMaterial().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_meter_size;
                requestCode = 3601;
            }  else if (button == waterFiltersButton) {
                displayValue = g.getBuildingData().getFinish().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_water_filters;
                requestCode = 3602;
            }  else if (button == pipePlantMaterialButton) {
                displayValue = g.getBuildingData().getTexture().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_pipe_plant_material;
                requestCode = 3603;

            }  else if (button == inHouseButton) {
                displayValue = g.getPropertyE().getSheet().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_in_house;
                requestCode = 3604;
            }  else if (button == inConnectionButton) {
                displayValue = g.getPropertyE().getFrame().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_in_connection;
                requestCode = 3605;
            }  else if (button == inHouse2Button) {
                displayValue = g.getTappingData().getLever().buildSpec();
                // inHouse2Button reuses the title string of inHouseButton, and inConnection2Button
                // reuses that of inConnectionButton; only their request codes and fields differ.
                title = StringIds.syr_string_isi_det_bow_building_details_in_house;
                requestCode = 3606;
            }  else if (button == inConnection2Button) {
                displayValue = g.getTappingData().getGrip().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_in_connection;
                requestCode = 3607;
            }  else if (button == extinguishingLineButton) {
                displayValue = g.getPropertyF().getHead().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_extinguishing_line;
                requestCode = 3619;
            }  else if (button == extinguishingLineSeparateButton) {
                displayValue = g.getPropertyF().getBase().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_extinguishing_line_seperate;
                requestCode = 3620;
            }  else if (button == fillingPoolButton) {
                displayValue = g.getPropertyF().getCap().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_filling_pool;
                requestCode = 3621;
            }  else if (button == waterTreatmentButton) {
                displayValue = g.getPropertyF().getHub().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_water_treatment;
                requestCode = 3622;
            }  else if (button == wateringGardensButton) {
                displayValue = g.getPropertyF().getAxle().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_watering_gardens;
                requestCode = 3623;
            }  else if (button == safetySystemsButton) {
                displayValue = g.getPropertyF().getRim().buildSpec();
                title = StringIds.syr_string_isi_det_bow_building_details_safety_systems;
                requestCode = 3624;
            } else {
                return;
            }

            showUsageWheel(displayValue, title, requestCode);
        }
    }



    /**
     * Builds parameters for a single circular wheel titled with the given string resource and
     * starts the wheel activity from the host. The choice comes back to onActivityResult under the
     * same requestCode.
     */
    private void showUsageWheel(DisplayValue displayValue, int title, int requestCode) {
        final WheelViewParams params = new WheelViewParams();

        params.addWheel(displayValue);
        params.setCircular(true);
        params.setTitle(title);

        CsWheelViewActivity2.start(getHost(), requestCode, params);


    }

    @Override
    protected final int getLayoutResId() {
        // This layout must contain every id looked up in onSetup, with the view class that each
        // cast expects.
        return Layouts.lay_inv_sh_building_details;
    }
}
