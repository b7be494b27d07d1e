package app.util;

import android.content.Context;

/**
 * Lazily resolves an integer resource value and caches it
 */
public final class ResourceRef
{
	private final int resId;

	private final int fallback;

	private Integer cachedValue = null;

	public static final int resolve(ResourceRef reference, Context context)
	{
		return reference == null ? 0 : reference.resolve(context);
	}

	public ResourceRef(int value)
	{
		this(value, 0);
	}

	/**
	 * @param fallback the value when the resource is missing
	 */
	public ResourceRef(int value, int fallback)
	{
		resId = value;
		this.fallback = fallback;
	}

	public final int resolve(Context context)
	{
		if(cachedValue != null)
		{
			return cachedValue;
		}
		else if(context == null)
		{
			return 0;
		}
		else
		{
			cachedValue = AndroidUtil.getIntegerOr(context, resId, fallback);
			return cachedValue;
		}
	}
}
