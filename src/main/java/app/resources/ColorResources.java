package app.resources;

import app.drawable.R;

/**
 * Colour resources, as aapt numbers them in R.color.
 */
public final class ColorResources
{
	public static final int cs_clr_actionlist_border_v2 = R.color.cs_clr_actionlist_border_v2;
	public static final int cs_clr_standard_text = R.color.cs_clr_standard_text;
	public static final int clr_company = R.color.clr_company;
	public static final int clr_v2019_dark_grey = R.color.clr_v2019_dark_grey;
}
