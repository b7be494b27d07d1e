package app.resources;

import app.drawable.R;

/**
 * Layout resources, as aapt numbers them in R.layout.
 */
public final class Layouts
{
	public static final int cs_lay_row_simple = R.layout.cs_lay_row_simple;
	public static final int cs_act_wheelpanel2 = R.layout.cs_act_wheelpanel2;
	public static final int cs_lay_row_wheel_text_item = R.layout.cs_lay_row_wheel_text_item;
	public static final int cs_lay_subpage_host = R.layout.cs_lay_subpage_host;
	public static final int cs_lay_message_dialog = R.layout.cs_lay_message_dialog;
}
