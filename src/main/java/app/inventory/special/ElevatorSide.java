/*
 * Ties each constant to a string resource id and an ordinal code, and builds a picker spec from
 * the three selectable constants. A code read from storage resolves through fromIndex over all
 * constants, while a picker position resolves through fromValue over selectableValues. buildSpec
 * lists labels in that same order, so a position chosen there leads fromValue back to the same
 * constant.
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
public enum ElevatorSide implements EnumCodable {
	
	/**
	 * Id 0 stands for no label. This constant has code 0 and serves as the fallback for fromValue.
	 */
	sdelsUndefined		(0),
	sdelsYes			(StringIds.syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_yes),
	sdelsNo				(StringIds.syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_no),
	sdelsPlanned		(StringIds.syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_planned),
	;

	protected final int				resId;

	private ElevatorSide(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip sdelsUndefined.
	 */
	public static final ElevatorSide fromValue(int i)
	{
		// Position 0 is sdelsYes with code 1, and sdelsPlanned sits at position 2 with code 3.
		return ArrayUtils.getElementOr(selectableValues(), i, sdelsUndefined);
	}

	public static final ElevatorSide fromIndex(int i)
	{
		// All constants are searched here, including sdelsUndefined.
		return EnumLookup.byCode(values(), i);
	}

	private static final ElevatorSide[] selectableValues()
	{
		// The picker order. It is rebuilt on every call and matches declaration order minus the
		// undefined constant.
		ElevatorSide[] result =
		{
			sdelsYes,
			sdelsNo,
			sdelsPlanned,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// sdelsPlanned gets code 3.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final ElevatorSide[] values = selectableValues();
		// sdelsNo gives idx 1.
		int idx = ArrayUtils.indexOf(values, this);
		// sdelsUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		// Same order as selectableValues, so position idx shows this constant.
		for (ElevatorSide value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
