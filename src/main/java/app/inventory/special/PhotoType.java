/*
 * Maps a three-constant choice to string resource ids, stored codes and a wheel display spec, with
 * getLabel resolving the id in a given context. buildSpec and fromValue both follow
 * selectableValues order, so the index a wheel reports converts straight back to a constant.
 * getCode and fromIndex use ordinals.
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

public enum PhotoType implements EnumCodable {
	
	/**
	 * Has resource id 0 and is kept out of the options, so buildSpec never lists it.
	 */
	pshUndefined		(0),
	pshAvailable		(StringIds.syr_string_isi_inv_sh_power_supply_available),
	pshNotAvailable		(StringIds.syr_string_isi_inv_sh_power_supply_not_available),
	;

	protected final int				resId;

	private PhotoType(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip pshUndefined.
	 */
	public static final PhotoType fromValue(int i)
	{
		return ArrayUtils.getElementOr(selectableValues(), i, pshUndefined);
	}

	public static final PhotoType fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}

	private static final PhotoType[] selectableValues()
	{
		PhotoType[] result =
		{
			pshAvailable,
			pshNotAvailable,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// Ordinal code: pshNotAvailable stores 2 but is option 1, so a code must not be passed to
		// fromValue. Constants added anywhere but last shift stored codes.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final PhotoType[] values = selectableValues();
		int idx = ArrayUtils.indexOf(values, this);
		// pshUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		for (PhotoType value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
