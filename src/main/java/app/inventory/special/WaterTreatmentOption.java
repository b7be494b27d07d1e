/*
 * Water-treatment answers, each tied to a string resource for its label, plus an undefined entry
 * with resource 0. fromIndex and getCode use the ordinal, which counts the undefined entry, while
 * fromValue and buildSpec count only the six selectable answers. buildSpec builds a DisplayValue
 * whose label list follows that selectable order, so a selected wheel index can be fed back
 * through fromValue.
 */
package app.inventory.special;

import android.content.Context;

import app.resources.StringIds;
import app.text.ArrayUtils;
import app.text.EnumSets;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.ValueList;
import app.util.enums.EnumCodable;

import java.util.ArrayList;
import java.util.List;

public enum WaterTreatmentOption implements EnumCodable {
	
	sdwtUndefined		(0),
	sdwtDosage			(StringIds.syr_string_isi_inv_sh_spe_de_water_treatment_dosage),
	sdwtDeferrisation	(StringIds.syr_string_isi_inv_sh_spe_de_water_treatment_deferrisation),
	sdwtSoftening		(StringIds.syr_string_isi_inv_sh_spe_de_water_treatment_softening),
	sdwtNone			(StringIds.syr_string_isi_inv_sh_spe_de_water_treatment_none),
	sdwtOsmosis			(StringIds.syr_string_isi_inv_sh_spe_de_water_treatment_osmosis),
	sdwtOthers			(StringIds.syr_string_isi_inv_sh_spe_de_water_treatment_others),
	;

	protected final int				resId;

	private WaterTreatmentOption(int rid)
	{
		resId = rid;
	}

	public static final WaterTreatmentOption fromValue(int i)
	{
		// Indexes the selectable answers, so fromValue(0) gives sdwtDosage; sdwtUndefined is
		// handed to the lookup as its fallback.
		return ArrayUtils.getElementOr(selectableValues(), i, sdwtUndefined);
	}

	public static final WaterTreatmentOption fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}

	/**
	 * A new array is built and checked with EnumSets.validate on every call.
	 */
	private static final WaterTreatmentOption[] selectableValues()
	{
		WaterTreatmentOption[] result =
		{
			sdwtDosage,
			sdwtDeferrisation,
			sdwtSoftening,
			sdwtNone,
			sdwtOsmosis,
			sdwtOthers
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode()
	{
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final WaterTreatmentOption[] values = selectableValues();
		// sdwtOsmosis preselects index 4; sdwtUndefined is not in the list, so the negative result
		// is clamped to 0 and dosage is preselected.
		int idx = ArrayUtils.indexOf(values, this);
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		for (WaterTreatmentOption value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}
}
