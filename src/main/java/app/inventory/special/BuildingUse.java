/*
 * Each constant pairs a stored integer code with a string resource id, and the type turns either
 * an integer or a constant into a picker spec. A stored code is resolved by fromIndex, and a
 * picker position by fromValue. Both fromValue and buildSpec read the same selectableValues order,
 * so a position picked in a spec built here maps back through fromValue to the constant whose
 * label sat there. buUndefined never appears in the picker.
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
public enum BuildingUse implements EnumCodable {
	
	/**
	 * Resource id 0 marks the one constant with no label of its own. It holds code 0 and is the
	 * fallback that fromValue passes on.
	 */
	buUndefined			(0),
	buDetachedHouse		(StringIds.syr_string_isi_det_bow_building_details_detached_house),
	buDuplex			(StringIds.syr_string_isi_det_bow_building_details_duplex),
	buApartmentHouse	(StringIds.syr_string_isi_det_bow_building_details_apartment_house),
	buHotel				(StringIds.syr_string_isi_det_bow_building_details_hotel),
	buHospital			(StringIds.syr_string_isi_det_bow_building_details_hospital),
	buSchool			(StringIds.syr_string_isi_det_bow_building_details_school),
	buKindergarden		(StringIds.syr_string_isi_det_bow_building_details_kindergarden),
	buGym				(StringIds.syr_string_isi_det_bow_building_details_gym),
	buAdministrationBuilding	(StringIds.syr_string_isi_det_bow_building_details_administration_building),
	buTrade				(StringIds.syr_string_isi_det_bow_building_details_trade),
	buOther				(StringIds.syr_string_isi_det_bow_building_details_other),
	;

	protected final int				resId;

	private BuildingUse(int rid)
	{
		resId = rid;
	}

	/**
	 * i indexes the selectable options, which skip buUndefined.
	 */
	public static final BuildingUse fromValue(int i)
	{
		// Position 0 is buDetachedHouse with code 1, so every picker position here is one less
		// than the stored code.
		return ArrayUtils.getElementOr(selectableValues(), i, buUndefined);
	}

	public static final BuildingUse fromIndex(int i)
	{
		// Passes values(), so this search, unlike fromValue, covers buUndefined as well.
		return EnumLookup.byCode(values(), i);
	}

	private static final BuildingUse[] selectableValues()
	{
		// A new array on each call. Changing this order changes which use a picker position means,
		// but not the stored codes.
		BuildingUse[] result =
		{
			buDetachedHouse,
			buDuplex,
			buApartmentHouse,
			buHotel,
			buHospital,
			buSchool,
			buKindergarden,
			buGym,
			buAdministrationBuilding,
			buTrade,
			buOther,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		// buOther, the last constant, gets code 11.
		return ordinal();
	}

	public final String getLabel(Context actx)
	{
		return Strings.stringOrEmpty(actx, resId);
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final BuildingUse[] values = selectableValues();
		// buHotel sits at position 3 of the selectable list, so idx is 3.
		int idx = ArrayUtils.indexOf(values, this);
		// buUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<Integer> opts = new ArrayList<Integer>();

		// Resource ids are added in selectable order, so list position idx holds this constant's
		// label.
		for (BuildingUse value : values)
		{
			opts.add(value.resId);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromIds(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
