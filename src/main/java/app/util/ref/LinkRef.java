package app.util.ref;

import app.util.AppConfig.ActionContext;

/**
 * A link read from a config: a literal text or a string resource.
 */
public final class LinkRef
{
	private final String literal;
	private final int resId;

	private LinkRef(String literal, int resId)
	{
		this.literal = literal;
		this.resId = resId;
	}

	public static LinkRef ofLiteral(String value)
	{
		return new LinkRef(value, 0);
	}

	public static LinkRef ofResource(int resId)
	{
		return new LinkRef(null, resId);
	}

	/**
	 * @return the literal, or the string resource's text
	 */
	public final String resolve(ActionContext context)
	{
		return (resId != 0) ? context.getContext().getString(resId) : literal;
	}
}
