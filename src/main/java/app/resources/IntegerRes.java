/*
 * Mirrors R.integer ids as constants with the same names, so other code reaches integer resources
 * through this class rather than through R. Each field is a resource id, not the integer itself.
 * The value is read at run time with Resources.getInteger and may differ between resource
 * configurations. The private constructor keeps the class from being instantiated.
 */
package app.resources;

import app.drawable.R;

/**
 * Integer resources (R.integer) the code names.
 */
public final class IntegerRes {

	private IntegerRes() {
	}

	/**
	 * Comparing two of these constants compares resource ids, not the configured values; read both
	 * with getInteger before comparing.
	 */
	public static final int cs_int_view_visibility_visible = R.integer.cs_int_view_visibility_visible;
	public static final int cs_int_view_visibility_gone = R.integer.cs_int_view_visibility_gone;
	/**
	 * The value behind an id can be overridden by a resource qualifier while the constant stays
	 * the same.
	 */
	public static final int config_syr_integer_unit_type = R.integer.config_syr_integer_unit_type;
	public static final int config_syr_integer_connect_add_account_app_id = R.integer.config_syr_integer_connect_add_account_app_id;
	public static final int constant_syr_integer_reagenttype_hwe = R.integer.constant_syr_integer_reagenttype_hwe;
	public static final int constant_syr_integer_reagenttype_hve = R.integer.constant_syr_integer_reagenttype_hve;
	public static final int constant_syr_integer_reagenttype_hve_plus = R.integer.constant_syr_integer_reagenttype_hve_plus;
	public static final int constant_syr_integer_reagenttype_ewc = R.integer.constant_syr_integer_reagenttype_ewc;
	/**
	 * The values these constants lead to live in the integer resource files, so they can change
	 * there without touching this class.
	 */
	public static final int app_int_request_id_syr_variant_1 = R.integer.app_int_request_id_syr_variant_1;
	public static final int app_int_request_id_syr_variant_2 = R.integer.app_int_request_id_syr_variant_2;
	public static final int app_int_request_id_syr_variant_3 = R.integer.app_int_request_id_syr_variant_3;
	public static final int app_int_request_id_syr_variant_4 = R.integer.app_int_request_id_syr_variant_4;
	public static final int app_int_request_id_syr_variant_5 = R.integer.app_int_request_id_syr_variant_5;
	public static final int app_int_request_id_syr_variant_6 = R.integer.app_int_request_id_syr_variant_6;
	public static final int app_int_request_id_syr_variant_7 = R.integer.app_int_request_id_syr_variant_7;
	public static final int app_int_request_id_syr_variant_8 = R.integer.app_int_request_id_syr_variant_8;
	/**
	 * A new constant here needs a matching integer resource; without one, R.integer has no such
	 * field and the class does not compile.
	 */
	public static final int app_int_request_id_wifi_scan = R.integer.app_int_request_id_wifi_scan;
	public static final int app_int_request_id_wifi_failed = R.integer.app_int_request_id_wifi_failed;
	public static final int app_int_request_id_wifi_list = R.integer.app_int_request_id_wifi_list;
	public static final int app_int_request_id_wifi_credentials = R.integer.app_int_request_id_wifi_credentials;
	public static final int app_int_request_id_wifi_key = R.integer.app_int_request_id_wifi_key;
	public static final int app_int_request_id_wifi_change = R.integer.app_int_request_id_wifi_change;
	public static final int app_int_request_id_wifi_changed = R.integer.app_int_request_id_wifi_changed;
	public static final int app_int_request_id_connect_succeeded = R.integer.app_int_request_id_connect_succeeded;
	public static final int app_int_request_id_connect_failed = R.integer.app_int_request_id_connect_failed;
	public static final int app_int_request_id_connect_retry = R.integer.app_int_request_id_connect_retry;
	public static final int config_syr_int_briterex_visibility = R.integer.config_syr_int_briterex_visibility;
	public static final int qr_bonus_show_logged_in_dialog = R.integer.qr_bonus_show_logged_in_dialog;
	public static final int qr_bonus_show_not_logged_in_dialog = R.integer.qr_bonus_show_not_logged_in_dialog;
	public static final int config_syr_integer_unit_water_hardness = R.integer.config_syr_integer_unit_water_hardness;
}
