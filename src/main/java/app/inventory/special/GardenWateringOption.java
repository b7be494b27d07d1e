/*
 * Garden-watering answers, each tied to a string resource for its label, plus an undefined entry
 * with resource 0. fromIndex and getCode use the ordinal, which counts the undefined entry, while
 * fromValue and buildSpec count only the four selectable answers. So fromIndex(1) and fromValue(0)
 * both give sdwgFreezeproof. buildSpec lists the selectable labels in the same order that
 * fromValue uses.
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

public enum GardenWateringOption implements EnumCodable {
	
	sdwgUndefined		(0),
	sdwgFreezeproof		(StringIds.syr_string_isi_inv_sh_spe_de_garden_watering_freezeproof),
	sdwgNotFreezeproof	(StringIds.syr_string_isi_inv_sh_spe_de_garden_watering_not_freezeproof),
	sdwgNotAvailable    (StringIds.syr_string_isi_inv_sh_spe_de_garden_watering_not_available),
	sdwgAvailable		(StringIds.syr_string_isi_inv_sh_spe_de_garden_watering_available),
	;

	protected final int				resId;

	private GardenWateringOption(int rid)
	{
		resId = rid;
	}

	public static final GardenWateringOption fromValue(int i)
	{
		return ArrayUtils.getElementOr(selectableValues(), i, sdwgUndefined);
	}

	public static final GardenWateringOption fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}

	/**
	 * A new array is built and passed through EnumSets.validate on every call.
	 */
	private static final GardenWateringOption[] selectableValues()
	{
		GardenWateringOption[] result =
		{
			sdwgFreezeproof,
			sdwgNotFreezeproof,
			sdwgNotAvailable,
			sdwgAvailable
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

		final GardenWateringOption[] values = selectableValues();
		// The undefined entry is not selectable, so indexOf returns a negative index and
		// freezeproof, at index 0, is preselected; sdwgNotAvailable would preselect index 2.
		int idx = ArrayUtils.indexOf(values, this);
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		for (GardenWateringOption value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}
}
