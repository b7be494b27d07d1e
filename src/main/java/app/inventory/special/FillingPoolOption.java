/*
 * Filling-pool answers, each tied to a string resource for its label, plus an undefined entry with
 * resource 0. Two numberings exist: fromIndex and getCode use the enum ordinal, where 0 is
 * undefined, while fromValue and buildSpec count only the selectable answers, where 0 is yes.
 * buildSpec turns those answers into a DisplayValue list with this answer preselected.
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

public enum FillingPoolOption implements EnumCodable {
	
	sdfpUndefined		(0),
	sdfpYes				(StringIds.syr_string_isi_inv_sh_spe_de_filling_pool_yes),
	sdfpNo				(StringIds.syr_string_isi_inv_sh_spe_de_filling_pool_no),
	
	;

	protected final int				resId;

	private FillingPoolOption(int rid)
	{
		resId = rid;
	}

	/**
	 * Indexes the selectable answers, so fromValue(1) gives sdfpNo; sdfpUndefined is handed to the
	 * lookup as its fallback.
	 */
	public static final FillingPoolOption fromValue(int i)
	{
		return ArrayUtils.getElementOr(selectableValues(), i, sdfpUndefined);
	}

	public static final FillingPoolOption fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}

	private static final FillingPoolOption[] selectableValues()
	{
		FillingPoolOption[] result =
		{
			sdfpYes,
			sdfpNo,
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

		final FillingPoolOption[] values = selectableValues();
		int idx = ArrayUtils.indexOf(values, this);
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		for (FillingPoolOption value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
