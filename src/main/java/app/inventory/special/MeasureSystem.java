package app.inventory.special;

import app.text.ArrayUtils;
import app.text.EnumSets;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.ValueList;
import app.util.enums.EnumCodable;

import java.util.ArrayList;
import java.util.List;

/**
 * Water meter sizes; the label is the nominal flow text itself, there is no string resource. Codes are ordinals, so new constants go at
 * the end; reordering changes stored codes.
 */
public enum MeasureSystem implements EnumCodable {
	
	bmsUndefined		(""),
	bmsQn1_5			("Qn 1,5"),
	bmsQn2_5			("Qn 2,5"),
	bmsQn3_5			("Qn 3,5"),
	bmsQn6				("Qn 6"),
	bmsQn10				("Qn 10"),
	bmsQn15				("Qn 15"),
	bmsQn25				("Qn 25"),
	bmsQn40				("Qn 40"),
	;

	protected final String			label;

	private MeasureSystem(String text)
	{
		label = text;
	}

	/**
	 * i indexes the selectable options, which skip bmsUndefined.
	 */
	public static final MeasureSystem fromValue(int i)
	{
		return ArrayUtils.getElementOr(selectableValues(), i, bmsUndefined);
	}

	public static final MeasureSystem fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}

	private static final MeasureSystem[] selectableValues()
	{
		MeasureSystem[] result =
		{
			bmsQn1_5,
			bmsQn2_5,
			bmsQn3_5,
			bmsQn6,
			bmsQn10,
			bmsQn15,
			bmsQn25,
			bmsQn40,
		};
		EnumSets.validate(result);
		return result;
	}

	@Override
	public final int getCode() {
		return ordinal();
	}

	@Override
	public final String toString()
	{
		return label;
	}

	public final DisplayValue buildSpec()
	{
		DisplayValue result = null;

		final MeasureSystem[] values = selectableValues();
		int idx = ArrayUtils.indexOf(values, this);
		// bmsUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<String> opts = new ArrayList<String>();

		for (MeasureSystem value : values)
		{
			opts.add(value.label);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromList(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
