package connect.unit;

import android.content.Context;

import app.resources.StringIds;
import app.text.EnumSets;
import app.text.Strings;

/**
 * Each constant holds the string resource id of its unit label.
 */
public enum VolumeType
{
	vtLitre(StringIds.liter),
	vtM3(StringIds.m3),
	vtGallons(StringIds.gallon);
	
	/**
	 * Returns EnumSets.toOrdinal of the constant, not the stored label id. fromResId maps that integer
	 * back.
	 */
	public static int getResId(VolumeType base)
	{
		return EnumSets.toOrdinal(base);
	}

	public static VolumeType fromResId(int value)
	{
		return EnumSets.fromOrdinal(values(), value);
	}
	
	private final int resId;
	
	private VolumeType(int resId)
	{
		this.resId = resId;
	}

	public String getLabel(Context context)
	{
		return Strings.stringOrEmpty(context, resId);
	}
}
