/*
 * Holds a flat table of named int constants, one per identifier, so other code can refer to each
 * by name instead of by raw number. Nothing here computes or changes state: each field is a static
 * final int set from a literal, so the values are compile-time constants that javac copies into
 * every class that uses them. As listed, the names run in ASCII order with uppercase before
 * lowercase, and the values rise strictly with them. No value is used twice, though gaps break up
 * the runs of consecutive values.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed, and with no instance members, so code reads the
 * fields statically as ResourceIds.name. Each field is a constant expression, so it can serve as a
 * switch case label, and two labels with the same value in one switch would not compile; the
 * values must therefore stay distinct.
 */
public final class ResourceIds {
    /**
     * Orkan and Sturm come first because uppercase letters sort before lowercase ones, while
     * orkanartiger_Sturm appears much later, so placement follows spelling, not meaning.
     */
    public static final int Orkan = 2131624112;
    /**
     * The jump from 2131624136 here to 2131624173 on the next line is 37, so gaps in the numbering
     * are normal and a value cannot be derived from a neighbour's.
     */
    public static final int Sturm = 2131624136;
    /**
     * From here through abc_toolbar_collapse_description the values are contiguous, 2131624173 to
     * 2131624203, 31 names for 31 numbers.
     */
    public static final int abc_action_bar_home_description = 2131624173;
    public static final int abc_action_bar_home_description_format = 2131624174;
    public static final int abc_action_bar_home_subtitle_description_format = 2131624175;
    public static final int abc_action_bar_up_description = 2131624176;
    public static final int abc_action_menu_overflow_description = 2131624177;
    public static final int abc_action_mode_done = 2131624178;
    public static final int abc_activity_chooser_view_see_all = 2131624179;
    public static final int abc_activitychooserview_choose_application = 2131624180;
    public static final int abc_capital_off = 2131624181;
    public static final int abc_capital_on = 2131624182;
    /**
     * The twelve abc_font_family_ names form one consecutive block, 2131624183 to 2131624194, in
     * the alphabetical order of their suffixes.
     */
    public static final int abc_font_family_body_1_material = 2131624183;
    public static final int abc_font_family_body_2_material = 2131624184;
    public static final int abc_font_family_button_material = 2131624185;
    public static final int abc_font_family_caption_material = 2131624186;
    public static final int abc_font_family_display_1_material = 2131624187;
    public static final int abc_font_family_display_2_material = 2131624188;
    public static final int abc_font_family_display_3_material = 2131624189;
    public static final int abc_font_family_display_4_material = 2131624190;
    public static final int abc_font_family_headline_material = 2131624191;
    public static final int abc_font_family_menu_material = 2131624192;
    public static final int abc_font_family_subhead_material = 2131624193;
    public static final int abc_font_family_title_material = 2131624194;
    public static final int abc_search_hint = 2131624195;
    public static final int abc_searchview_description_clear = 2131624196;
    public static final int abc_searchview_description_query = 2131624197;
    public static final int abc_searchview_description_search = 2131624198;
    public static final int abc_searchview_description_submit = 2131624199;
    public static final int abc_searchview_description_voice = 2131624200;
    public static final int abc_shareactionprovider_share_with = 2131624201;
    public static final int abc_shareactionprovider_share_with_application = 2131624202;
    public static final int abc_toolbar_collapse_description = 2131624203;
    public static final int appbar_scrolling_view_behavior = 2131624268;
    public static final int barcode_image = 2131624279;
    public static final int bottom_sheet_behavior = 2131624290;
    public static final int character_counter_pattern = 2131624295;
    /**
     * The config_cs_tools_string_ names form a block of nine consecutive values, 2131624306 to
     * 2131624314.
     */
    public static final int config_cs_tools_string_cancel = 2131624306;
    public static final int config_cs_tools_string_csdocservice_api_url_base = 2131624307;
    public static final int config_cs_tools_string_csdocservice_file_root_directory = 2131624308;
    public static final int config_cs_tools_string_csdocservice_images_sub_directory = 2131624309;
    public static final int config_cs_tools_string_ok = 2131624310;
    /**
     * The four permission dialog names differ only in suffix and take the next four values in the
     * order description, open_settings, rationale, title.
     */
    public static final int config_cs_tools_string_permission_dlg_default_description_override = 2131624311;
    public static final int config_cs_tools_string_permission_dlg_default_open_settings_override = 2131624312;
    public static final int config_cs_tools_string_permission_dlg_default_rationale_override = 2131624313;
    public static final int config_cs_tools_string_permission_dlg_default_title_override = 2131624314;
    public static final int contents_contact = 2131624389;
    public static final int contents_email = 2131624390;
    public static final int contents_location = 2131624391;
    public static final int contents_phone = 2131624392;
    public static final int contents_sms = 2131624393;
    public static final int contents_text = 2131624394;
    /**
     * From here to cs_zxing_string_qr_history_wifi_crypt_vector, each cs_ name takes the next
     * value, 2131624398 to 2131624481, 84 names in all, so inserting a name inside this run would
     * need a number another constant already holds.
     */
    public static final int cs_cost_warning = 2131624398;
    /**
     * A base name and its _override form sit side by side with consecutive values, here 2131624398
     * and 2131624399; both exist as separate constants, and nothing in this class selects one over
     * the other.
     */
    public static final int cs_cost_warning_override = 2131624399;
    public static final int cs_empty = 2131624400;
    public static final int cs_error_noInternetConnection = 2131624401;
    public static final int cs_error_noInternetConnection_override = 2131624402;
    public static final int cs_error_noPdfApplication = 2131624403;
    public static final int cs_gps = 2131624404;
    public static final int cs_gps_disabled = 2131624405;
    public static final int cs_imprint_url = 2131624406;
    public static final int cs_loremIpsum_long = 2131624407;
    public static final int cs_loremIpsum_mid = 2131624408;
    public static final int cs_loremIpsum_midlong = 2131624409;
    public static final int cs_loremIpsum_short = 2131624410;
    public static final int cs_no = 2131624411;
    public static final int cs_no_location_found = 2131624412;
    public static final int cs_open = 2131624413;
    public static final int cs_question_delete_datasheet = 2131624414;
    public static final int cs_question_enable_gps = 2131624415;
    public static final int cs_search_gps = 2131624416;
    public static final int cs_select_action = 2131624417;
    public static final int cs_space = 2131624418;
    public static final int cs_str_resolution_value = 2131624419;
    /**
     * The cs_symbol_ names follow ASCII order, so arrowLeft2, arrowRight and arrowRight2 come
     * before arrow_down because capital letters sort before the underscore.
     */
    public static final int cs_symbol_3_points = 2131624420;
    public static final int cs_symbol_arrowLeft2 = 2131624421;
    public static final int cs_symbol_arrowRight = 2131624422;
    public static final int cs_symbol_arrowRight2 = 2131624423;
    public static final int cs_symbol_arrow_down = 2131624424;
    public static final int cs_symbol_arrow_up = 2131624425;
    public static final int cs_symbol_asterisk = 2131624426;
    public static final int cs_symbol_checkmark = 2131624427;
    public static final int cs_symbol_circle_filled = 2131624428;
    public static final int cs_symbol_degree = 2131624429;
    public static final int cs_symbol_equals = 2131624430;
    public static final int cs_symbol_hypen = 2131624431;
    public static final int cs_symbol_minus = 2131624432;
    public static final int cs_symbol_not_available = 2131624433;
    public static final int cs_symbol_phi = 2131624434;
    public static final int cs_symbol_plus = 2131624435;
    public static final int cs_symbol_question_mark = 2131624436;
    public static final int cs_symbol_super_minus = 2131624437;
    public static final int cs_symbol_super_one = 2131624438;
    public static final int cs_symbol_three_dots = 2131624439;
    public static final int cs_tab = 2131624440;
    public static final int cs_text_connectionPleaseWait = 2131624441;
    public static final int cs_text_connectionPleaseWait_override = 2131624442;
    public static final int cs_text_delete = 2131624443;
    public static final int cs_text_page_under_construction = 2131624444;
    public static final int cs_time_am = 2131624445;
    public static final int cs_time_pm = 2131624446;
    /**
     * Each crypt_password name is directly followed by its crypt_vector partner at the next value;
     * these fields hold only int identifiers, not the text they name.
     */
    public static final int cs_tools_string_csapi_login_file_crypt_password = 2131624447;
    public static final int cs_tools_string_csapi_login_file_crypt_vector = 2131624448;
    public static final int cs_tools_string_csapi_login_password_crypt_password = 2131624449;
    public static final int cs_tools_string_csapi_login_password_crypt_vector = 2131624450;
    public static final int cs_tools_string_signature_view_crypt_password = 2131624451;
    public static final int cs_tools_string_signature_view_crypt_vector = 2131624452;
    /**
     * The cs_unit_ names run from 2131624453 to 2131624478, 26 consecutive values.
     */
    public static final int cs_unit_degree_english_hardness = 2131624453;
    public static final int cs_unit_degree_french_hardness = 2131624454;
    public static final int cs_unit_degree_german_hardness = 2131624455;
    public static final int cs_unit_gr_per_gal_us = 2131624456;
    public static final int cs_unit_grad_celsius = 2131624457;
    public static final int cs_unit_grad_fahrenheit = 2131624458;
    public static final int cs_unit_kg = 2131624459;
    public static final int cs_unit_kw = 2131624460;
    public static final int cs_unit_kwh = 2131624461;
    public static final int cs_unit_litre = 2131624462;
    public static final int cs_unit_litre_per_hour = 2131624463;
    public static final int cs_unit_litre_per_minute = 2131624464;
    public static final int cs_unit_m = 2131624465;
    public static final int cs_unit_m2 = 2131624466;
    public static final int cs_unit_m3 = 2131624467;
    public static final int cs_unit_meter_water_column = 2131624468;
    public static final int cs_unit_mg_ca2plus_per_litre = 2131624469;
    public static final int cs_unit_mg_ca_co3_per_litre = 2131624470;
    public static final int cs_unit_mg_cao_per_litre = 2131624471;
    public static final int cs_unit_mg_mg2plus_per_litre = 2131624472;
    public static final int cs_unit_microsiemens = 2131624473;
    public static final int cs_unit_mmol_per_l = 2131624474;
    public static final int cs_unit_mval_per_litre = 2131624475;
    public static final int cs_unit_ppm = 2131624476;
    public static final int cs_unit_procent = 2131624477;
    public static final int cs_unit_w = 2131624478;
    public static final int cs_yes = 2131624479;
    public static final int cs_zxing_string_qr_history_wifi_crypt_password = 2131624480;
    public static final int cs_zxing_string_qr_history_wifi_crypt_vector = 2131624481;
    /**
     * The value jumps to 2131625067 here, a gap of 586 after 2131624481.
     */
    public static final int frischer_Wind = 2131625067;
    /**
     * m__iger_Wind and st_rmischer_Wind are valid Java identifiers as written and must be
     * referenced with exactly these spellings.
     */
    public static final int m__iger_Wind = 2131625203;
    /**
     * The msg_default_ names occupy six consecutive values, 2131625245 to 2131625250.
     */
    public static final int msg_default_contents = 2131625245;
    public static final int msg_default_format = 2131625246;
    public static final int msg_default_meta = 2131625247;
    public static final int msg_default_mms_subject = 2131625248;
    public static final int msg_default_time = 2131625249;
    public static final int msg_default_type = 2131625250;
    public static final int orkanartiger_Sturm = 2131625262;
    public static final int password_toggle_content_description = 2131625264;
    public static final int path_password_eye = 2131625267;
    public static final int path_password_eye_mask_strike_through = 2131625268;
    public static final int path_password_eye_mask_visible = 2131625269;
    public static final int path_password_strike_through = 2131625270;
    /**
     * The result_ names cover 2131625385 to 2131625395, eleven values with no gaps.
     */
    public static final int result_address_book = 2131625385;
    public static final int result_calendar = 2131625386;
    public static final int result_email_address = 2131625387;
    public static final int result_geo = 2131625388;
    public static final int result_isbn = 2131625389;
    public static final int result_product = 2131625390;
    public static final int result_sms = 2131625391;
    public static final int result_tel = 2131625392;
    public static final int result_text = 2131625393;
    public static final int result_uri = 2131625394;
    public static final int result_wifi = 2131625395;
    public static final int schwacher_Wind = 2131625408;
    /**
     * schwerer_Sturm and schwerer_sturm differ only in case; Java treats them as two separate
     * fields with different values, 2131625409 and 2131625410, so using one in place of the other
     * silently gives a different number.
     */
    public static final int schwerer_Sturm = 2131625409;
    public static final int schwerer_sturm = 2131625410;
    public static final int search_menu_title = 2131625411;
    /**
     * st_rmischer_Wind precedes starker_Wind because the underscore sorts before lowercase
     * letters.
     */
    public static final int st_rmischer_Wind = 2131625423;
    public static final int starker_Wind = 2131625430;
    public static final int status_bar_notification_info_overflow = 2131625437;
    public static final int steifer_Wind = 2131625440;
    /**
     * The last block, the wifi_ names and windstille, takes 2131625680 to 2131625683, so
     * windstille holds the highest value in the class.
     */
    public static final int wifi_changing_network = 2131625680;
    public static final int wifi_ssid_label = 2131625681;
    public static final int wifi_type_label = 2131625682;
    public static final int windstille = 2131625683;
}
