package app.resources;

import app.drawable.R;

/**
 * Colour resources, as aapt numbers them in R.color.
 */
public final class ColorResources
{
	public static final int cs_clr_actionlist_border_v2 = R.color.cs_clr_actionlist_border_v2;
	public static final int cs_clr_standard_text = R.color.cs_clr_standard_text;
}
