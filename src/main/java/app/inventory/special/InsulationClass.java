/*
 * Associates three constants with ordinal codes and string resource ids and builds a picker spec
 * offering the two labelled ones. Stored codes come back through fromIndex, and picker positions
 * come back through fromValue. The selectableValues order is shared by fromValue and buildSpec, so
 * a position chosen in the spec returns the constant shown there.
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
public enum InsulationClass implements EnumCodable {
	
	/**
	 * Resource id 0 means no label. This constant holds code 0 and is the fallback of fromValue.
	 */
	icUndefined			(0),
	icAvailable			(StringIds.syr_string_isi_inv_sh_internet_details_available),
	icNotAvailable		(StringIds.syr_string_isi_inv_sh_internet_details_not_available),
	;

	protected final int				resId;

	private InsulationClass(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip icUndefined.
	 */
	public static final InsulationClass fromValue(int i)
	{
		// Position 0 gives icAvailable with code 1, and position 1 gives icNotAvailable with code
		// 2.
		return ArrayUtils.getElementOr(selectableValues(), i, icUndefined);
	}

	public static final InsulationClass fromIndex(int i)
	{
		// Searches every constant, icUndefined included.
		return EnumLookup.byCode(values(), i);
	}

	private static final InsulationClass[] selectableValues()
	{
		// Rebuilt on each call, in the order the picker shows.
		InsulationClass[] result =
		{
			icAvailable,
			icNotAvailable,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// icNotAvailable gets code 2.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final InsulationClass[] values = selectableValues();
		// icAvailable gives idx 0 and icNotAvailable gives idx 1.
		int idx = ArrayUtils.indexOf(values, this);
		// icUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		// Labels are added in selectable order, so entry idx matches this constant.
		for (InsulationClass value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
