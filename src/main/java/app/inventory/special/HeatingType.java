/*
 * Maps a three-constant choice to string resource ids, stored codes and a wheel display spec.
 * buildSpec lists the ids of the selectable constants in selectableValues order, which is the same
 * order fromValue indexes, so a selected option index maps back through fromValue. getCode and
 * fromIndex work with ordinals instead.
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

public enum HeatingType implements EnumCodable {
	
	/**
	 * Carries resource id 0 and is left out of the selectable options.
	 */
	ihUndefined			(0),
	ihAvailable			(StringIds.syr_string_isi_inv_sh_internet_details_available),
	ihNotAvailable		(StringIds.syr_string_isi_inv_sh_internet_details_not_available),
	;

	protected final int				resId;

	private HeatingType(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip ihUndefined.
	 */
	public static final HeatingType fromValue(int i)
	{
		return ArrayUtils.getElementOr(selectableValues(), i, ihUndefined);
	}

	public static final HeatingType fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}

	private static final HeatingType[] selectableValues()
	{
		HeatingType[] result =
		{
			ihAvailable,
			ihNotAvailable,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// Ordinal as code: ihAvailable stores 1 but is option 0 in buildSpec, so codes and option
		// indexes differ by one. Reordering the constants changes stored codes.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final HeatingType[] values = selectableValues();
		int idx = ArrayUtils.indexOf(values, this);
		// ihUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		for (HeatingType value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
