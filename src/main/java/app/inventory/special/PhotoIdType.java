/*
 * Maps a three-constant choice to string resource ids, stored codes and a wheel display spec. The
 * selectable constants appear in buildSpec in selectableValues order, the order fromValue reads,
 * so option index 1 gives pscNotAvailable both ways. The codes used by getCode and fromIndex are
 * ordinals.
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

public enum PhotoIdType implements EnumCodable {
	
	/**
	 * Resource id 0 marks the undefined value, which no option shows.
	 */
	pscUndefined		(0),
	pscAvailable		(StringIds.syr_string_isi_inv_sh_power_supply_available),
	pscNotAvailable		(StringIds.syr_string_isi_inv_sh_power_supply_not_available),
	;

	protected final int				resId;

	private PhotoIdType(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip pscUndefined.
	 */
	public static final PhotoIdType fromValue(int i)
	{
		return ArrayUtils.getElementOr(selectableValues(), i, pscUndefined);
	}

	public static final PhotoIdType fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}

	private static final PhotoIdType[] selectableValues()
	{
		PhotoIdType[] result =
		{
			pscAvailable,
			pscNotAvailable,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// Codes are ordinals, so pscAvailable stores 1 while being option 0. A new constant must
		// go last or stored codes shift.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final PhotoIdType[] values = selectableValues();
		int idx = ArrayUtils.indexOf(values, this);
		// pscUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		for (PhotoIdType value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
