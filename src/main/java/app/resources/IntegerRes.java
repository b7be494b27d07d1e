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
	public static final int config_syr_integer_unit_type = R.integer.config_syr_integer_unit_type;
	public static final int config_syr_integer_connect_add_account_app_id = R.integer.config_syr_integer_connect_add_account_app_id;
	public static final int constant_syr_integer_reagenttype_hwe = R.integer.constant_syr_integer_reagenttype_hwe;
	public static final int constant_syr_integer_reagenttype_hve = R.integer.constant_syr_integer_reagenttype_hve;
	public static final int constant_syr_integer_reagenttype_hve_plus = R.integer.constant_syr_integer_reagenttype_hve_plus;
	public static final int constant_syr_integer_reagenttype_ewc = R.integer.constant_syr_integer_reagenttype_ewc;
	public static final int app_int_request_id_syr_variant_1 = R.integer.app_int_request_id_syr_variant_1;
	public static final int app_int_request_id_syr_variant_2 = R.integer.app_int_request_id_syr_variant_2;
	public static final int app_int_request_id_syr_variant_3 = R.integer.app_int_request_id_syr_variant_3;
	public static final int app_int_request_id_syr_variant_4 = R.integer.app_int_request_id_syr_variant_4;
	public static final int app_int_request_id_syr_variant_5 = R.integer.app_int_request_id_syr_variant_5;
	public static final int app_int_request_id_syr_variant_6 = R.integer.app_int_request_id_syr_variant_6;
	public static final int app_int_request_id_syr_variant_7 = R.integer.app_int_request_id_syr_variant_7;
	public static final int app_int_request_id_syr_variant_8 = R.integer.app_int_request_id_syr_variant_8;
	public static final int config_syr_int_briterex_visibility = R.integer.config_syr_int_briterex_visibility;
	public static final int qr_bonus_show_logged_in_dialog = R.integer.qr_bonus_show_logged_in_dialog;
	public static final int qr_bonus_show_not_logged_in_dialog = R.integer.qr_bonus_show_not_logged_in_dialog;
}
