/*
 * Copies R.color ids into constants with the same names, so code can reach them through this
 * class.
 */
package app.resources;

import app.drawable.R;

/**
 * Colour resources, as aapt numbers them in R.color.
 */
public final class ColorResources
{
	/**
	 * These are resource ids, not colours; Resources.getColor turns one into an ARGB int.
	 */
	public static final int cs_clr_actionlist_border_v2 = R.color.cs_clr_actionlist_border_v2;
	public static final int cs_clr_standard_text = R.color.cs_clr_standard_text;
	public static final int clr_company = R.color.clr_company;
	public static final int clr_v2019_dark_grey = R.color.clr_v2019_dark_grey;
	public static final int clr_text_red = R.color.clr_text_red;
	public static final int clr_text_blue = R.color.clr_text_blue;
	public static final int clr_v2019_text_heading = R.color.clr_v2019_text_heading;
	public static final int clr_v2019_pie_grey = R.color.clr_v2019_pie_grey;
	public static final int config_syr_clr_btn_bg_dark = R.color.config_syr_clr_btn_bg_dark;
}
