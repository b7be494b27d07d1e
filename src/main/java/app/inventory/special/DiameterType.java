package app.inventory.special;

import app.text.ArrayUtils;
import app.text.EnumSets;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.ValueList;
import app.util.enums.EnumCodable;

import java.util.ArrayList;
import java.util.List;

/**
 * House connection sizes; the label is the nominal diameter text itself, there is no string resource. Codes are ordinals, so new constants go at
 * the end; reordering changes stored codes.
 */
public enum DiameterType implements EnumCodable {
	
	bhcUndefined		(""),
	bhcDN20				("DN 20"),
	bhcDN25				("DN 25"),
	bhcDN32				("DN 32"),
	bhcDN40				("DN 40"),
	bhcDN50				("DN 50"),
	bhcDN65				("DN 65"),
	bhcDN80				("DN 80"),
	bhcDN100			("DN 100"),
	;

	protected final String			label;

	private DiameterType(String text)
	{
		label = text;
	}

	/**
	 * i indexes the selectable options, which skip bhcUndefined.
	 */
	public static final DiameterType fromValue(int i)
	{
		return ArrayUtils.getElementOr(selectableValues(), i, bhcUndefined);
	}

	public static final DiameterType fromIndex(int i)
	{
		return EnumLookup.byCode(values(), i);
	}

	private static final DiameterType[] selectableValues()
	{
		DiameterType[] result =
		{
			bhcDN20,
			bhcDN25,
			bhcDN32,
			bhcDN40,
			bhcDN50,
			bhcDN65,
			bhcDN80,
			bhcDN100,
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

		final DiameterType[] values = selectableValues();
		int idx = ArrayUtils.indexOf(values, this);
		// bhcUndefined is not selectable and gives -1, so the first option is shown selected.
		if (idx < 0)
		{
			idx = 0;
		}
		List<String> opts = new ArrayList<String>();

		for (DiameterType value : values)
		{
			opts.add(value.label);
		}
		result = new DisplayValue();
		result.setValues(ValueList.fromList(opts));
		result.setSelectedIndex(idx);

		return result;
	}

}
