/*
 * Gathers R.array ids as named constants, each field copying the id from R under the same name, so
 * other code can refer to them through this class. The private constructor keeps the class from
 * being instantiated.
 */
package app.resources;

import app.drawable.R;

/**
 * Array resources (R.array) the code names.
 */
public final class ArrayRes {

	private ArrayRes() {
	}

	/**
	 * An R.array id is read with Resources.getIntArray, getStringArray or obtainTypedArray,
	 * depending on how the array is declared.
	 */
	public static final int config_syr_integerarray_connect_device_wiflow_enabled_reagent_types = R.array.config_syr_integerarray_connect_device_wiflow_enabled_reagent_types;
	public static final int syr_arr_connect_roles_administrator = R.array.syr_arr_connect_roles_administrator;
	public static final int sc_registry_form_of_address = R.array.sc_registry_form_of_address;
	public static final int briterex_arr_url_show_in_webview = R.array.briterex_arr_url_show_in_webview;
	public static final int config_syr_integerarray_connect_device_wiflow_waterhardness_ranges = R.array.config_syr_integerarray_connect_device_wiflow_waterhardness_ranges;
	public static final int sc_arr_connect_hygiene_flushing_states_deactivated = R.array.sc_arr_connect_hygiene_flushing_states_deactivated;
	public static final int sc_arr_connect_hygiene_flushing_states_activated = R.array.sc_arr_connect_hygiene_flushing_states_activated;
	public static final int sc_arr_connect_hva_filling_states_deactivated = R.array.sc_arr_connect_hva_filling_states_deactivated;
	public static final int sc_arr_connect_hva_filling_states_activated = R.array.sc_arr_connect_hva_filling_states_activated;
	/**
	 * The values come from the generated R class, not from this file.
	 */
	public static final int sc_arr_connect_absperrung_open = R.array.sc_arr_connect_absperrung_open;
	public static final int sc_arr_connect_absperrung_closed = R.array.sc_arr_connect_absperrung_closed;
}
