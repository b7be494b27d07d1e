/*
 * Gives nine constants ordinal codes and string resource ids, and builds a picker spec over the
 * eight labelled ones. fromIndex maps a stored code back over every constant, and fromValue maps a
 * picker position back over selectableValues. buildSpec writes its labels in that selectableValues
 * order, so a position chosen in the spec resolves to the constant it showed. iwfUndefined is left
 * out of the picker.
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
public enum WallFinish implements EnumCodable {
	
	/**
	 * The only constant with resource id 0, meaning no label. It has code 0 and is the fallback of
	 * fromValue.
	 */
	iwfUndefined		(0),
	iwfDrufi			(StringIds.syr_string_isi_inv_sh_installation_details_syr_drufi),
	iwfDrufiMax			(StringIds.syr_string_isi_inv_sh_installation_details_syr_drufi_max),
	iwfDuo				(StringIds.syr_string_isi_inv_sh_installation_details_syr_duo),
	iwfFlange			(StringIds.syr_string_isi_inv_sh_installation_details_syr_flange),
	iwfProClean			(StringIds.syr_string_isi_inv_sh_installation_details_syr_pro_clean),
	iwfProtect			(StringIds.syr_string_isi_inv_sh_installation_details_syr_protect),
	iwfExternalBrand	(StringIds.syr_string_isi_inv_sh_installation_details_external_brand),
	iwfNone				(StringIds.syr_string_isi_inv_sh_installation_details_water_filter_none),
	;

	protected final int				resId;

	private WallFinish(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip iwfUndefined.
	 */
	public static final WallFinish fromValue(int i)
	{
		// Position 0 is iwfDrufi with code 1, and position 7 is iwfNone with code 8.
		return ArrayUtils.getElementOr(selectableValues(), i, iwfUndefined);
	}

	public static final WallFinish fromIndex(int i)
	{
		// values() includes iwfUndefined, so code 0 resolves here.
		return EnumLookup.byCode(values(), i);
	}

	private static final WallFinish[] selectableValues()
	{
		// A new array each call, ordered as the picker shows it. Reordering changes what a
		// position means, not the stored codes.
		WallFinish[] result =
		{
			iwfDrufi,
			iwfDrufiMax,
			iwfDuo,
			iwfFlange,
			iwfProClean,
			iwfProtect,
			iwfExternalBrand,
			iwfNone,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// iwfNone, the last constant, gets code 8.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final WallFinish[] values = selectableValues();
		// iwfFlange sits at position 3, so idx is 3.
		int idx = ArrayUtils.indexOf(values, this);
		// iwfUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		// Resource ids follow selectableValues, so list entry idx holds this constant's label.
		for (WallFinish value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
