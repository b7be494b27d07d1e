/*
 * Mirrors the application's string resource ids as int constants, each field taking the value that
 * R.string holds under exactly the same name. No field holds text; each is only an id that Android
 * resources turn into text at run time. The fields do not depend on each other and the class has
 * no methods, so the order of declaration carries no meaning. Names are copied letter for letter.
 * If a resource is renamed or removed, the matching field here must change too, or the class no
 * longer compiles.
 */
package app.drawable;

/**
 * The class has only static constants and declares no constructor, so the compiler adds a public
 * default one. An instance of it would carry no state.
 */
public final class StringIds
{
	/**
	 * If R.string.schwacher_Wind is a compile-time constant, this field is one too and gets
	 * inlined into every caller. Otherwise it is read once when the class is initialized. The same
	 * holds for every field below.
	 */
	public static final int schwacher_Wind =
		R.string.schwacher_Wind;
	
	/**
	 * The entries from schwacher_Wind to Orkan form the first block. Their order here says nothing
	 * about the numeric values, which are whatever R.string assigns.
	 */
	public static final int frischer_Wind =
		R.string.frischer_Wind;
	
	public static final int m__iger_Wind =
		R.string.m__iger_Wind;
	
	public static final int schwerer_Sturm =
		R.string.schwerer_Sturm;
	
	public static final int starker_Wind =
		R.string.starker_Wind;
	
	public static final int st_rmischer_Wind =
		R.string.st_rmischer_Wind;
	
	public static final int steifer_Wind =
		R.string.steifer_Wind;
	
	public static final int orkanartiger_Sturm =
		R.string.orkanartiger_Sturm;
	
	public static final int Sturm =
		R.string.Sturm;
	
	public static final int windstille =
		R.string.windstille;
	
	public static final int Orkan =
		R.string.Orkan;
	
	/**
	 * The abc_ entries, through abc_toolbar_collapse_description, copy the R.string names with
	 * their abc_ prefix unchanged. Each resolves to its own resource.
	 */
	public static final int abc_action_bar_home_description =
		R.string.abc_action_bar_home_description;
	
	public static final int abc_action_bar_home_description_format =
		R.string.abc_action_bar_home_description_format;
	
	public static final int abc_action_bar_home_subtitle_description_format =
		R.string.abc_action_bar_home_subtitle_description_format;
	
	public static final int abc_action_bar_up_description =
		R.string.abc_action_bar_up_description;
	
	public static final int abc_action_menu_overflow_description =
		R.string.abc_action_menu_overflow_description;
	
	public static final int abc_action_mode_done =
		R.string.abc_action_mode_done;
	
	public static final int abc_activity_chooser_view_see_all =
		R.string.abc_activity_chooser_view_see_all;
	
	public static final int abc_activitychooserview_choose_application =
		R.string.abc_activitychooserview_choose_application;
	
	public static final int abc_capital_off =
		R.string.abc_capital_off;
	
	public static final int abc_capital_on =
		R.string.abc_capital_on;
	
	/**
	 * The font family entries are resource ids, not family names. Any code that needs the family
	 * must resolve the id to text first.
	 */
	public static final int abc_font_family_body_1_material =
		R.string.abc_font_family_body_1_material;
	
	public static final int abc_font_family_body_2_material =
		R.string.abc_font_family_body_2_material;
	
	public static final int abc_font_family_button_material =
		R.string.abc_font_family_button_material;
	
	public static final int abc_font_family_caption_material =
		R.string.abc_font_family_caption_material;
	
	public static final int abc_font_family_display_1_material =
		R.string.abc_font_family_display_1_material;
	
	public static final int abc_font_family_display_2_material =
		R.string.abc_font_family_display_2_material;
	
	public static final int abc_font_family_display_3_material =
		R.string.abc_font_family_display_3_material;
	
	public static final int abc_font_family_display_4_material =
		R.string.abc_font_family_display_4_material;
	
	public static final int abc_font_family_headline_material =
		R.string.abc_font_family_headline_material;
	
	public static final int abc_font_family_menu_material =
		R.string.abc_font_family_menu_material;
	
	public static final int abc_font_family_subhead_material =
		R.string.abc_font_family_subhead_material;
	
	public static final int abc_font_family_title_material =
		R.string.abc_font_family_title_material;
	
	public static final int abc_search_hint =
		R.string.abc_search_hint;
	
	public static final int abc_searchview_description_clear =
		R.string.abc_searchview_description_clear;
	
	public static final int abc_searchview_description_query =
		R.string.abc_searchview_description_query;
	
	public static final int abc_searchview_description_search =
		R.string.abc_searchview_description_search;
	
	public static final int abc_searchview_description_submit =
		R.string.abc_searchview_description_submit;
	
	public static final int abc_searchview_description_voice =
		R.string.abc_searchview_description_voice;
	
	public static final int abc_shareactionprovider_share_with =
		R.string.abc_shareactionprovider_share_with;
	
	public static final int abc_shareactionprovider_share_with_application =
		R.string.abc_shareactionprovider_share_with_application;
	
	public static final int abc_toolbar_collapse_description =
		R.string.abc_toolbar_collapse_description;
	
	/**
	 * appbar_scrolling_view_behavior and bottom_sheet_behavior are plain string ids like the rest.
	 * Their values must be resolved before any use as text.
	 */
	public static final int appbar_scrolling_view_behavior =
		R.string.appbar_scrolling_view_behavior;
	
	public static final int bottom_sheet_behavior =
		R.string.bottom_sheet_behavior;
	
	public static final int character_counter_pattern =
		R.string.character_counter_pattern;
	
	/**
	 * The config_cs_tools_string_ entries keep their full prefix. They are separate resources from
	 * the cs_tools_string_ entries further down, which have no config_ prefix.
	 */
	public static final int config_cs_tools_string_cancel =
		R.string.config_cs_tools_string_cancel;
	
	public static final int config_cs_tools_string_csdocservice_api_url_base =
		R.string.config_cs_tools_string_csdocservice_api_url_base;
	
	public static final int config_cs_tools_string_csdocservice_file_root_directory =
		R.string.config_cs_tools_string_csdocservice_file_root_directory;
	
	public static final int config_cs_tools_string_csdocservice_images_sub_directory =
		R.string.config_cs_tools_string_csdocservice_images_sub_directory;
	
	public static final int config_cs_tools_string_ok =
		R.string.config_cs_tools_string_ok;
	
	/**
	 * Each of the four permission_dlg_default_..._override ids stands alone. Nothing in this class
	 * ties them together beyond the shared prefix.
	 */
	public static final int config_cs_tools_string_permission_dlg_default_description_override =
		R.string.config_cs_tools_string_permission_dlg_default_description_override;
	
	public static final int config_cs_tools_string_permission_dlg_default_open_settings_override =
		R.string.config_cs_tools_string_permission_dlg_default_open_settings_override;
	
	public static final int config_cs_tools_string_permission_dlg_default_rationale_override =
		R.string.config_cs_tools_string_permission_dlg_default_rationale_override;
	
	public static final int config_cs_tools_string_permission_dlg_default_title_override =
		R.string.config_cs_tools_string_permission_dlg_default_title_override;
	
	/**
	 * Some names come as a plain id plus one with an _override suffix, such as the cost warning,
	 * the no-internet error and the please-wait text. Both are exported, and the caller chooses
	 * which one to resolve.
	 */
	public static final int cs_cost_warning =
		R.string.cs_cost_warning;
	
	public static final int cs_cost_warning_override =
		R.string.cs_cost_warning_override;
	
	/**
	 * cs_empty, and further down cs_space and cs_tab, are ids like all others. What they resolve
	 * to lives only in the resources.
	 */
	public static final int cs_empty =
		R.string.cs_empty;
	
	public static final int cs_error_noInternetConnection =
		R.string.cs_error_noInternetConnection;
	
	public static final int cs_error_noInternetConnection_override =
		R.string.cs_error_noInternetConnection_override;
	
	public static final int cs_error_noPdfApplication =
		R.string.cs_error_noPdfApplication;
	
	public static final int cs_gps =
		R.string.cs_gps;
	
	public static final int cs_gps_disabled =
		R.string.cs_gps_disabled;
	
	public static final int cs_imprint_url =
		R.string.cs_imprint_url;
	
	/**
	 * The four cs_loremIpsum_ ids differ only in their suffix, and each resolves to its own
	 * resource.
	 */
	public static final int cs_loremIpsum_long =
		R.string.cs_loremIpsum_long;
	
	public static final int cs_loremIpsum_mid =
		R.string.cs_loremIpsum_mid;
	
	public static final int cs_loremIpsum_midlong =
		R.string.cs_loremIpsum_midlong;
	
	public static final int cs_loremIpsum_short =
		R.string.cs_loremIpsum_short;
	
	public static final int cs_no =
		R.string.cs_no;
	
	public static final int cs_no_location_found =
		R.string.cs_no_location_found;
	
	public static final int cs_open =
		R.string.cs_open;
	
	public static final int cs_question_delete_datasheet =
		R.string.cs_question_delete_datasheet;
	
	public static final int cs_question_enable_gps =
		R.string.cs_question_enable_gps;
	
	public static final int cs_search_gps =
		R.string.cs_search_gps;
	
	public static final int cs_select_action =
		R.string.cs_select_action;
	
	public static final int cs_space =
		R.string.cs_space;
	
	public static final int cs_str_resolution_value =
		R.string.cs_str_resolution_value;
	
	/**
	 * The cs_symbol_ entries must each match an R.string field letter for letter. A spelling
	 * change here alone breaks compilation.
	 */
	public static final int cs_symbol_3_points =
		R.string.cs_symbol_3_points;
	
	public static final int cs_symbol_arrowLeft2 =
		R.string.cs_symbol_arrowLeft2;
	
	public static final int cs_symbol_arrowRight =
		R.string.cs_symbol_arrowRight;
	
	public static final int cs_symbol_arrowRight2 =
		R.string.cs_symbol_arrowRight2;
	
	public static final int cs_symbol_arrow_down =
		R.string.cs_symbol_arrow_down;
	
	public static final int cs_symbol_arrow_up =
		R.string.cs_symbol_arrow_up;
	
	public static final int cs_symbol_asterisk =
		R.string.cs_symbol_asterisk;
	
	public static final int cs_symbol_checkmark =
		R.string.cs_symbol_checkmark;
	
	public static final int cs_symbol_circle_filled =
		R.string.cs_symbol_circle_filled;
	
	public static final int cs_symbol_degree =
		R.string.cs_symbol_degree;
	
	public static final int cs_symbol_equals =
		R.string.cs_symbol_equals;
	
	public static final int cs_symbol_hypen =
		R.string.cs_symbol_hypen;
	
	public static final int cs_symbol_minus =
		R.string.cs_symbol_minus;
	
	public static final int cs_symbol_not_available =
		R.string.cs_symbol_not_available;
	
	public static final int cs_symbol_phi =
		R.string.cs_symbol_phi;
	
	public static final int cs_symbol_plus =
		R.string.cs_symbol_plus;
	
	public static final int cs_symbol_question_mark =
		R.string.cs_symbol_question_mark;
	
	public static final int cs_symbol_super_minus =
		R.string.cs_symbol_super_minus;
	
	public static final int cs_symbol_super_one =
		R.string.cs_symbol_super_one;
	
	public static final int cs_symbol_three_dots =
		R.string.cs_symbol_three_dots;
	
	public static final int cs_tab =
		R.string.cs_tab;
	
	public static final int cs_text_connectionPleaseWait =
		R.string.cs_text_connectionPleaseWait;
	
	public static final int cs_text_connectionPleaseWait_override =
		R.string.cs_text_connectionPleaseWait_override;
	
	public static final int cs_text_delete =
		R.string.cs_text_delete;
	
	public static final int cs_text_page_under_construction =
		R.string.cs_text_page_under_construction;
	
	/**
	 * cs_time_am and cs_time_pm are two independent ids. Combining them with a time value is left
	 * to the code that resolves them.
	 */
	public static final int cs_time_am =
		R.string.cs_time_am;
	
	public static final int cs_time_pm =
		R.string.cs_time_pm;
	
	/**
	 * The six crypt password and vector entries are only ids. This class never holds the text they
	 * resolve to.
	 */
	public static final int cs_tools_string_csapi_login_file_crypt_password =
		R.string.cs_tools_string_csapi_login_file_crypt_password;
	
	public static final int cs_tools_string_csapi_login_file_crypt_vector =
		R.string.cs_tools_string_csapi_login_file_crypt_vector;
	
	public static final int cs_tools_string_csapi_login_password_crypt_password =
		R.string.cs_tools_string_csapi_login_password_crypt_password;
	
	public static final int cs_tools_string_csapi_login_password_crypt_vector =
		R.string.cs_tools_string_csapi_login_password_crypt_vector;
	
	public static final int cs_tools_string_signature_view_crypt_password =
		R.string.cs_tools_string_signature_view_crypt_password;
	
	public static final int cs_tools_string_signature_view_crypt_vector =
		R.string.cs_tools_string_signature_view_crypt_vector;
	
	/**
	 * The cs_unit_ ids run from cs_unit_degree_english_hardness to cs_unit_w. Adding a unit means
	 * adding both a string resource and a field here.
	 */
	public static final int cs_unit_degree_english_hardness =
		R.string.cs_unit_degree_english_hardness;
	
	public static final int cs_unit_degree_french_hardness =
		R.string.cs_unit_degree_french_hardness;
	
	public static final int cs_unit_degree_german_hardness =
		R.string.cs_unit_degree_german_hardness;
	
	public static final int cs_unit_gr_per_gal_us =
		R.string.cs_unit_gr_per_gal_us;
	
	public static final int cs_unit_grad_celsius =
		R.string.cs_unit_grad_celsius;
	
	public static final int cs_unit_grad_fahrenheit =
		R.string.cs_unit_grad_fahrenheit;
	
	public static final int cs_unit_kg =
		R.string.cs_unit_kg;
	
	public static final int cs_unit_kw =
		R.string.cs_unit_kw;
	
	public static final int cs_unit_kwh =
		R.string.cs_unit_kwh;
	
	public static final int cs_unit_litre =
		R.string.cs_unit_litre;
	
	public static final int cs_unit_litre_per_hour =
		R.string.cs_unit_litre_per_hour;
	
	public static final int cs_unit_litre_per_minute =
		R.string.cs_unit_litre_per_minute;
	
	public static final int cs_unit_m =
		R.string.cs_unit_m;
	
	public static final int cs_unit_m2 =
		R.string.cs_unit_m2;
	
	public static final int cs_unit_m3 =
		R.string.cs_unit_m3;
	
	public static final int cs_unit_meter_water_column =
		R.string.cs_unit_meter_water_column;
	
	public static final int cs_unit_microsiemens =
		R.string.cs_unit_microsiemens;
	
	public static final int cs_unit_mg_ca2plus_per_litre =
		R.string.cs_unit_mg_ca2plus_per_litre;
	
	public static final int cs_unit_mg_ca_co3_per_litre =
		R.string.cs_unit_mg_ca_co3_per_litre;
	
	public static final int cs_unit_mg_cao_per_litre =
		R.string.cs_unit_mg_cao_per_litre;
	
	public static final int cs_unit_mg_mg2plus_per_litre =
		R.string.cs_unit_mg_mg2plus_per_litre;
	
	public static final int cs_unit_mmol_per_l =
		R.string.cs_unit_mmol_per_l;
	
	public static final int cs_unit_mval_per_litre =
		R.string.cs_unit_mval_per_litre;
	
	public static final int cs_unit_ppm =
		R.string.cs_unit_ppm;
	
	public static final int cs_unit_procent =
		R.string.cs_unit_procent;
	
	public static final int cs_unit_w =
		R.string.cs_unit_w;
	
	public static final int cs_yes =
		R.string.cs_yes;
	
	public static final int password_toggle_content_description =
		R.string.password_toggle_content_description;
	
	/**
	 * The four path_password_ entries are string ids as well. A consumer has to resolve them to
	 * text before using them.
	 */
	public static final int path_password_eye =
		R.string.path_password_eye;
	
	public static final int path_password_eye_mask_strike_through =
		R.string.path_password_eye_mask_strike_through;
	
	public static final int path_password_eye_mask_visible =
		R.string.path_password_eye_mask_visible;
	
	public static final int path_password_strike_through =
		R.string.path_password_strike_through;
	
	/**
	 * schwerer_sturm differs from schwerer_Sturm only by case. Java treats these as two distinct
	 * fields, each bound to its own R.string entry.
	 */
	public static final int schwerer_sturm =
		R.string.schwerer_sturm;
	
	public static final int search_menu_title =
		R.string.search_menu_title;
	
	public static final int status_bar_notification_info_overflow =
		R.string.status_bar_notification_info_overflow;
	
}
