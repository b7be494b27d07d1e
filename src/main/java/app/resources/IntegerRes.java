package app.resources;

import app.drawable.R;

/**
 * Integer resources (R.integer) the code names.
 */
public final class IntegerRes {

	private IntegerRes() {
	}

	public static final int cs_int_view_visibility_visible = R.integer.cs_int_view_visibility_visible;
	public static final int cs_int_view_visibility_gone = R.integer.cs_int_view_visibility_gone;
}
