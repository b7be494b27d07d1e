package app;

import app.drawable.R;

/**
 * Theme attributes of the app's views, as aapt numbers them in R.attr.
 */
public final class Attr
{
	public static final int csActionListStyle = R.attr.csActionListStyle;
	public static final int cs_state_first = R.attr.cs_state_first;
	public static final int cs_state_inner = R.attr.cs_state_inner;
	public static final int cs_state_last = R.attr.cs_state_last;
	public static final int cs_state_horizontal = R.attr.cs_state_horizontal;
}
