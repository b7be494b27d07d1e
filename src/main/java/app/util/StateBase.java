package app.util;

import app.text.Strings;

/**
 * A reader value read through a {@link ParserHolder}: an attribute value or a text, converted on
 * request.
 */
public class StateBase<H extends ParserHolder<?>> extends AttributeBase
{
	private final H holder;

	protected StateBase(H holder)
	{
		super();
		this.holder = holder;
	}

	public final H getHolder()
	{
		return holder;
	}

	@Override
	protected void reset()
	{
		holder.setIndex(-1);
	}

	/**
	 * @return the value, "" when there is none
	 */
	@Override
	public final String toString()
	{
		return Strings.nullToEmpty(holder.getValue());
	}

	/**
	 * @return the value as an int, 0 when it is empty or not a number
	 */
	public final int asInt()
	{
		return Strings.toIntOrZero(toString());
	}

	/**
	 * @return true for "true", "yes", "y" and "1" in any case, else false
	 */
	public final boolean asBoolean()
	{
		return Strings.toBooleanOrFalse(toString());
	}

	public final double asDouble()
	{
		return Strings.toDoubleOrZero(toString());
	}

	public final float asFloat()
	{
		return Strings.toFloatOrZero(toString());
	}
}
