/*
 * Links seven constants to ordinal codes and string resource ids, and builds a picker spec that
 * shows the six labelled ones. fromIndex maps a stored code back over all constants, and fromValue
 * maps a picker position back over selectableValues. buildSpec lists its labels in that same
 * order, so a position chosen in the spec returns the constant it showed. ipmUndefined stays out
 * of the picker.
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
public enum PaymentMethod implements EnumCodable {
	
	/**
	 * Holds resource id 0, meaning no label, and code 0. fromValue returns it as its fallback.
	 */
	ipmUndefined		(0),
	ipmCopper			(StringIds.syr_string_isi_inv_sh_installation_details_pipe_material_copper),
	ipmGalvanizedSteel	(StringIds.syr_string_isi_inv_sh_installation_details_pipe_material_galvanized_steel),
	ipmStainlessSteel	(StringIds.syr_string_isi_inv_sh_installation_details_pipe_material_stainless_steel),
	ipmPlastic			(StringIds.syr_string_isi_inv_sh_installation_details_pipe_material_plastic),
	ipmMixedInstallation	(StringIds.syr_string_isi_inv_sh_installation_details_pipe_material_mixed_installation),
	ipmOthers			(StringIds.syr_string_isi_inv_sh_installation_details_pipe_material_others),
	;

	protected final int				resId;

	private PaymentMethod(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip ipmUndefined.
	 */
	public static final PaymentMethod fromValue(int i)
	{
		// Position 0 is ipmCopper with code 1, and position 5 is ipmOthers with code 6.
		return ArrayUtils.getElementOr(selectableValues(), i, ipmUndefined);
	}

	public static final PaymentMethod fromIndex(int i)
	{
		// Searches all of values(), including ipmUndefined.
		return EnumLookup.byCode(values(), i);
	}

	private static final PaymentMethod[] selectableValues()
	{
		// The picker order, rebuilt on every call. Moving entries here changes what each position
		// means, but leaves stored codes as they are.
		PaymentMethod[] result =
		{
			ipmCopper,
			ipmGalvanizedSteel,
			ipmStainlessSteel,
			ipmPlastic,
			ipmMixedInstallation,
			ipmOthers,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// ipmOthers, the last constant, gets code 6.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final PaymentMethod[] values = selectableValues();
		// ipmPlastic sits at position 3, so idx is 3.
		int idx = ArrayUtils.indexOf(values, this);
		// ipmUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		// Labels follow selectableValues, so position idx shows this constant.
		for (PaymentMethod value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
