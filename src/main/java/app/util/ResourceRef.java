package app.util;

import android.content.Context;

/**
 * Lazily resolves an integer resource value and caches it
 */
public final class ResourceRef
{
	private final int resId;

	private Integer cachedValue = null;

	public static final int resolve(ResourceRef reference, Context context)
	{
		return reference == null ? 0 : reference.resolve(context);
	}

	public ResourceRef(int value)
	{
		resId = value;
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
			cachedValue = AndroidUtil.getIntegerOr(context, resId, 0);
			return cachedValue;
		}
	}
}
