/*
 * Safety-system answers, each tied to a string resource for its label, plus an undefined entry
 * with resource 0. fromIndex and getCode follow the ordinal, which counts the undefined entry,
 * while fromValue and buildSpec count only the five selectable answers. buildSpec lists their
 * labels in that order and preselects this answer, or the first one when this answer is not
 * selectable.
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

public enum SafetySystemOption implements EnumCodable {
	
	sdssUndefined		(0),
	sdssYes				(StringIds.syr_string_isi_inv_sh_spe_de_safety_systems_yes),
	sdssNo				(StringIds.syr_string_isi_inv_sh_spe_de_safety_systems_no),
	sdssPtValve			(StringIds.syr_string_isi_inv_sh_spe_de_safety_systems_pt_valve),
	sdssSafetyValve		(StringIds.syr_string_isi_inv_sh_spe_de_safety_systems_safety_valve),
	sdssThermalSafety	(StringIds.syr_string_isi_inv_sh_spe_de_safety_systems_thermal_safety),
	;
	
	protected final int				resId;
	
	private SafetySystemOption(int rid)
	{
		resId = rid;
	}
	
	/**
	 * Counts from the first selectable answer: fromValue(2) gives sdssPtValve, whereas
	 * fromIndex(2) gives sdssNo because ordinals include sdssUndefined.
	 */
	public static final SafetySystemOption fromValue(int i)
	{
		return ArrayUtils.getElementOr(selectableValues(), i, sdssUndefined);
	}
	
	public static final SafetySystemOption fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}
	
	/**
	 * A new array is built and checked with EnumSets.validate on each call.
	 */
	private static final SafetySystemOption[] selectableValues()
	{
		SafetySystemOption[] result =
			{
					sdssYes, sdssNo, sdssPtValve,
					sdssSafetyValve, sdssThermalSafety,
			};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}
	
	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;
		
		final SafetySystemOption[] values = selectableValues();
		int idx = ArrayUtils.indexOf(values, this);
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();
		
		for (SafetySystemOption value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);
		
		return result;
	}
}
