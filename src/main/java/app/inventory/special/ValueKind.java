/*
 * Binds six constants to ordinal codes and string resource ids, and builds a picker spec over the
 * five labelled ones. Codes read from storage come back through fromIndex, and picker positions
 * come back through fromValue. fromValue and buildSpec both walk selectableValues, so the position
 * a user picks maps back to the constant shown there.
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

/**
 * Codes are ordinals, so new constants go at the end; reordering changes stored codes.
 */
public enum ValueKind implements EnumCodable {
	
	/**
	 * Resource id 0 means no label. This constant holds code 0 and is the fallback for fromValue.
	 */
	bvUndefined			(0),
	bvNone				(StringIds.syr_string_isi_inv_sh_building_details_none),
	bvNight				(StringIds.syr_string_isi_inv_sh_building_details_night),
	bvNightWeekend		(StringIds.syr_string_isi_inv_sh_building_details_ni_weekend),
	bvNightWeekendHoliday	(StringIds.syr_string_isi_inv_sh_building_details_ni_we_holiday),
	bvVacation			(StringIds.syr_string_isi_inv_sh_building_details_vacation),
	;

	protected final int				resId;

	private ValueKind(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip bvUndefined.
	 */
	public static final ValueKind fromValue(int i)
	{
		// Position 0 is bvNone with code 1, and position 4 is bvVacation with code 5.
		return ArrayUtils.getElementOr(selectableValues(), i, bvUndefined);
	}

	public static final ValueKind fromIndex(int i)
	{
		// Covers all constants, including bvUndefined.
		return EnumLookup.byCode(values(), i);
	}

	private static final ValueKind[] selectableValues()
	{
		// Rebuilt on each call, in declaration order without bvUndefined.
		ValueKind[] result =
		{
			bvNone,
			bvNight,
			bvNightWeekend,
			bvNightWeekendHoliday,
			bvVacation,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// bvVacation, the last constant, gets code 5.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final ValueKind[] values = selectableValues();
		// bvNightWeekend sits at position 2, so idx is 2.
		int idx = ArrayUtils.indexOf(values, this);
		// bvUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		// Entries follow selectable order, so entry idx is this constant's label.
		for (ValueKind value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
