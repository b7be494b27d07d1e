package app.resources;

import app.drawable.R;

/**
 * Array resources (R.array) the code names.
 */
public final class ArrayRes {

	private ArrayRes() {
	}

	public static final int config_syr_integerarray_connect_device_wiflow_enabled_reagent_types = R.array.config_syr_integerarray_connect_device_wiflow_enabled_reagent_types;
	public static final int syr_arr_connect_roles_administrator = R.array.syr_arr_connect_roles_administrator;
	public static final int briterex_arr_url_show_in_webview = R.array.briterex_arr_url_show_in_webview;
}
