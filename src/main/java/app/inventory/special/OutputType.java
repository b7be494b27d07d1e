/*
 * Pairs seven constants with ordinal codes and string resource ids, and builds a picker spec over
 * the six labelled ones. A stored code resolves through fromIndex over all constants, and a picker
 * position resolves through fromValue over selectableValues. buildSpec lists labels in that
 * selectableValues order, so a chosen position leads back to the same constant.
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
public enum OutputType implements EnumCodable {
	
	/**
	 * Id 0 stands for no label. This constant has code 0 and is what fromValue falls back to.
	 */
	oUndefined			(0),
	oOneTwoFamilyHouse	(StringIds.syr_string_wat_so_inv_sh_bui_det_object_onetilltwo_family_house),
	oApartmentHouse		(StringIds.syr_string_isi_det_bow_building_details_apartment_house),
	oHospital			(StringIds.syr_string_isi_det_bow_building_details_hospital),
	oSportHouse			(StringIds.syr_string_wat_so_inv_sh_bui_det_object_sport_house),
	oHotel				(StringIds.syr_string_isi_det_bow_building_details_hotel),
	oOther				(StringIds.syr_string_isi_det_bow_building_details_other),
	;

	protected final int				resId;

	private OutputType(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip oUndefined.
	 */
	public static final OutputType fromValue(int i)
	{
		// Position 0 is oOneTwoFamilyHouse with code 1, so a picker position is always one below
		// the code.
		return ArrayUtils.getElementOr(selectableValues(), i, oUndefined);
	}

	public static final OutputType fromIndex(int i)
	{
		// Passes every constant, so oUndefined can be found here too.
		return EnumLookup.byCode(values(), i);
	}

	private static final OutputType[] selectableValues()
	{
		// A new array each call, in declaration order minus oUndefined. Reordering it changes what
		// a position means, not the stored codes.
		OutputType[] result =
		{
			oOneTwoFamilyHouse,
			oApartmentHouse,
			oHospital,
			oSportHouse,
			oHotel,
			oOther,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// oOther, the last constant, gets code 6.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final OutputType[] values = selectableValues();
		// oSportHouse sits at position 3, so idx is 3.
		int idx = ArrayUtils.indexOf(values, this);
		// oUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		// Resource ids follow selectable order, so entry idx is this constant's label.
		for (OutputType value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
