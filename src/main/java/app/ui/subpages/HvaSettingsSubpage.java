/*
 * Settings subpage that edits the shared HygieneSettings model's first and second limit, its
 * pressure and its filling mode. The three value buttons open a wheel picker through showWheel
 * with request codes 3598, 3599 and 3600. onActivityResult maps each code back to the matching
 * index setter and refreshes the shown values when the setter succeeds. The filling-mode list
 * writes to the model directly on a user selection. bindViews enables the controls from the
 * model's connection state, and refreshValues copies model values into them.
 */
package app.ui.subpages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.hygiene.flush.HygieneSettings;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsActionList;
import de.zentedor.tools.ui.CsButton;
import de.zentedor.tools.ui.CsWheelViewActivity2;
import de.zentedor.tools.ui.CsViewUtils;

public class HvaSettingsSubpage extends BaseSettingsPage implements CsActionList.ActionListener {

	private CsButton rawHardnessButton, outputHardnessButton, targetPressureButton;
	private CsActionList initialFillingList;
	
	public HvaSettingsSubpage(UiSubpageActivity owner) {
		super(owner);
	}

	@Override
	protected final void bindViews() {
		rawHardnessButton = findButton(Ids.btnScSettingsHvaRawWaterHardness);
		outputHardnessButton = findButton(Ids.btnScSettingsHvaOutputWaterHardness);
		targetPressureButton = findButton(Ids.btnScSettingsHvaTargetPressure);
		initialFillingList = findActionList(Ids.alScSettingsHvaInitialFilling);

		HygieneSettings settings = getSettings();
		// The connection state is read once here at bind time and gates every control.
		boolean enabled = settings.isConnected();

		CsViewUtils.setEnabledAll(enabled, rawHardnessButton, targetPressureButton, initialFillingList);
		// The output hardness button needs Bluetooth to be ready and a water softness converter.
		// The other controls need only Bluetooth.
		CsViewUtils.setEnabled(enabled && settings.hasWaterSoftnessConverter(), outputHardnessButton);

		CsViewUtils.setClickListeners(this, rawHardnessButton, outputHardnessButton, targetPressureButton);
		initialFillingList.setActionListener(this);
	}
	
	@Override
	protected final void refreshValues() {
		HygieneSettings settings = getSettings();
		// Both limit buttons use getTurbineHours as their unit and differ only in which limit they
		// show.
		rawHardnessButton.setUnit(settings.getTurbineHours());
		rawHardnessButton.setValue(settings.getLimit());
		outputHardnessButton.setUnit(settings.getTurbineHours());
		outputHardnessButton.setValue(settings.getSecondLimit());

		setFloatValue(targetPressureButton, settings.getPressure());
		
		initialFillingList.setSelected(settings.getFillingMode());
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean success = false;

		switch (requestCode) {
		case 3598:
			if (resultCode == Activity.RESULT_OK)
			{
				WheelSelection sel = CsWheelViewActivity2.readSelection(getContext(), data);
				if (sel != null)
					success = getSettings().setLimitIndex(sel.getValue(0));
			}
			break;
		case 3599:
			if (resultCode == Activity.RESULT_OK)
			{
				WheelSelection sel = CsWheelViewActivity2.readSelection(getContext(), data);
				if (sel != null)
					success = getSettings().setSecondLimitIndex(sel.getValue(0));
			}
			break;
		case 3600:
			if (resultCode == Activity.RESULT_OK)
			{
				WheelSelection sel = CsWheelViewActivity2.readSelection(getContext(), data);
				if (sel != null)
					success = getSettings().setPressureIndex(sel.getValue(0));
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		
		// Values are refreshed only when a setter accepted the index, so a canceled wheel or
		// rejected value leaves the display unchanged.
		if (success)
			refreshValues();
	}

	@Override
	protected final int getLayoutResId() {
		return Layouts.lay_sc_settings_hva;
	}

	@Override
	public final void onClick(View v) {
		// wheelIndex stays 0 for any other view, which suppresses showWheel, since 0 is not one of
		// the request codes.
		int wheelIndex = 0;
		HygieneSettings settings = getSettings();

		DisplayValue source = null;
		int titleId = 0;
		
		if (v == rawHardnessButton) {
			wheelIndex = 3598;
			source = settings.getLimitValue();
			titleId = StringIds.rohwasserhaerte;
		} else if (v == outputHardnessButton) {
			wheelIndex = 3599;
			source = settings.getSecondLimitValue();
			titleId = StringIds.ausgangshaerte;
		} else if (v == targetPressureButton) {
			wheelIndex = 3600;
			source = settings.getPressureValue(getContext());
			titleId = StringIds.solldruck;
		}
		
		if (wheelIndex != 0)
			showWheel(wheelIndex, source, titleId);
	}

	@Override
	public final void onSelectionChanged(CsActionList list, int pos, boolean fromClick, boolean changed) {
		// Unchanged or programmatic selections are ignored; only a click that moves the selection
		// writes the filling mode.
		if (changed && fromClick) {
			HygieneSettings settings = getSettings();

			if (list == initialFillingList) {
				settings.setFillingMode(pos);
				refreshValues();
			}
		}
	}
}
