/*
 * Gives each string name a fixed integer identifier as a public static final int, with no methods,
 * no mutable state and nothing that depends on call order. Every value has the upper half 0x7f0e,
 * which keeps it apart from the 0x7f0b values in LayoutIds, so an int taken from one class never
 * equals one taken from the other. Fields up to windstille are declared in strictly ascending
 * value order, and a shorter block after windstille adds further values. The fields are constant
 * expressions, so javac inlines them into the classes that read them, and those classes must be
 * recompiled after any value here changes.
 */
package app.resources.ids;

public final class StringIds
{
	/**
	 * Orkan and Sturm open the class 0x18 apart (0x7f0e00b0 and 0x7f0e00c8), so only the field
	 * name, never arithmetic on a neighbouring value, selects a string.
	 */
	public static final int Orkan=0x7f0e00b0;
	public static final int Sturm=0x7f0e00c8;
	/**
	 * The abc_ fields run from 0x7f0e00ed through 0x7f0e010b with no gaps, 31 fields in all.
	 */
	public static final int abc_action_bar_home_description=0x7f0e00ed;
	public static final int abc_action_bar_home_description_format=0x7f0e00ee;
	public static final int abc_action_bar_home_subtitle_description_format=0x7f0e00ef;
	public static final int abc_action_bar_up_description=0x7f0e00f0;
	public static final int abc_action_menu_overflow_description=0x7f0e00f1;
	public static final int abc_action_mode_done=0x7f0e00f2;
	public static final int abc_activity_chooser_view_see_all=0x7f0e00f3;
	public static final int abc_activitychooserview_choose_application=0x7f0e00f4;
	public static final int abc_capital_off=0x7f0e00f5;
	public static final int abc_capital_on=0x7f0e00f6;
	public static final int abc_font_family_body_1_material=0x7f0e00f7;
	public static final int abc_font_family_body_2_material=0x7f0e00f8;
	public static final int abc_font_family_button_material=0x7f0e00f9;
	public static final int abc_font_family_caption_material=0x7f0e00fa;
	public static final int abc_font_family_display_1_material=0x7f0e00fb;
	public static final int abc_font_family_display_2_material=0x7f0e00fc;
	public static final int abc_font_family_display_3_material=0x7f0e00fd;
	public static final int abc_font_family_display_4_material=0x7f0e00fe;
	public static final int abc_font_family_headline_material=0x7f0e00ff;
	public static final int abc_font_family_menu_material=0x7f0e0100;
	public static final int abc_font_family_subhead_material=0x7f0e0101;
	public static final int abc_font_family_title_material=0x7f0e0102;
	public static final int abc_search_hint=0x7f0e0103;
	public static final int abc_searchview_description_clear=0x7f0e0104;
	public static final int abc_searchview_description_query=0x7f0e0105;
	public static final int abc_searchview_description_search=0x7f0e0106;
	public static final int abc_searchview_description_submit=0x7f0e0107;
	public static final int abc_searchview_description_voice=0x7f0e0108;
	public static final int abc_shareactionprovider_share_with=0x7f0e0109;
	public static final int abc_shareactionprovider_share_with_application=0x7f0e010a;
	public static final int abc_toolbar_collapse_description=0x7f0e010b;
	/**
	 * app_name jumps to 0x7f0e014b, well past the abc_ run that ends at 0x7f0e010b, and the values
	 * in between belong to no field here.
	 */
	public static final int app_name=0x7f0e014b;
	public static final int appbar_scrolling_view_behavior=0x7f0e014c;
	public static final int barcode_image=0x7f0e0157;
	public static final int bottom_sheet_behavior=0x7f0e0162;
	public static final int character_counter_pattern=0x7f0e0167;
	/**
	 * From this field at 0x7f0e0172 the config_ names form an unbroken range once the block after
	 * windstille is counted, 0x7f0e0172 through 0x7f0e019e, which is 45 values: the 35 consecutive
	 * declarations starting here supply 35 of them and that later block supplies the other 10.
	 */
	public static final int config_cs_tools_string_cancel=0x7f0e0172;
	public static final int config_cs_tools_string_csdocservice_api_url_base=0x7f0e0173;
	public static final int config_cs_tools_string_csdocservice_file_root_directory=0x7f0e0174;
	public static final int config_cs_tools_string_csdocservice_images_sub_directory=0x7f0e0175;
	public static final int config_cs_tools_string_ok=0x7f0e0176;
	public static final int config_cs_tools_string_permission_dlg_default_description_override=0x7f0e0177;
	public static final int config_cs_tools_string_permission_dlg_default_open_settings_override=0x7f0e0178;
	public static final int config_cs_tools_string_permission_dlg_default_rationale_override=0x7f0e0179;
	public static final int config_cs_tools_string_permission_dlg_default_title_override=0x7f0e017a;
	/**
	 * From 0x7f0e017d here up to the last field of this group at 0x7f0e019d, the values step
	 * unevenly, for example 0x7f0e017d to 0x7f0e017f and 0x7f0e0184 to 0x7f0e0187, and a field
	 * later in this class takes each skipped value.
	 */
	public static final int config_briterex_string_coupon_assign_coins_title=0x7f0e017b;
	public static final int config_briterex_string_coupon_header=0x7f0e017c;
	public static final int config_briterex_string_coupon_scan_of_craftsman=0x7f0e017d;
	public static final int config_briterex_string_invent_employee_header=0x7f0e017f;
	public static final int config_briterex_string_invent_employee_text=0x7f0e0180;
	public static final int config_briterex_string_myqr_header=0x7f0e0181;
	public static final int config_briterex_string_name=0x7f0e0182;
	public static final int config_briterex_string_no_password=0x7f0e0183;
	public static final int config_briterex_string_no_username=0x7f0e0184;
	public static final int config_briterex_string_registration_company=0x7f0e0187;
	public static final int config_briterex_string_registration_confirm=0x7f0e0188;
	public static final int config_briterex_string_registration_confirm_info=0x7f0e0189;
	public static final int config_briterex_string_registration_email=0x7f0e018a;
	public static final int config_briterex_string_registration_email_repeat=0x7f0e018b;
	public static final int config_briterex_string_registration_fax=0x7f0e018d;
	public static final int config_briterex_string_registration_form_of_address=0x7f0e018e;
	public static final int config_briterex_string_registration_nickname=0x7f0e0191;
	public static final int config_briterex_string_registration_password=0x7f0e0193;
	public static final int config_briterex_string_registration_password_repeat=0x7f0e0194;
	public static final int config_briterex_string_registration_phone=0x7f0e0195;
	public static final int config_briterex_string_registration_prename=0x7f0e0196;
	public static final int config_briterex_string_registration_surname=0x7f0e0198;
	public static final int config_briterex_string_scan_for_registration=0x7f0e0199;
	public static final int config_briterex_string_unlock_code_subtitle=0x7f0e019a;
	public static final int config_briterex_string_unlock_code_title=0x7f0e019b;
	public static final int config_briterex_string_user=0x7f0e019d;
	/**
	 * The contents_ fields take six consecutive values, 0x7f0e01c5 to 0x7f0e01ca, and the next
	 * field, cs_cost_warning, starts three values further on at 0x7f0e01ce.
	 */
	public static final int contents_contact=0x7f0e01c5;
	public static final int contents_email=0x7f0e01c6;
	public static final int contents_location=0x7f0e01c7;
	public static final int contents_phone=0x7f0e01c8;
	public static final int contents_sms=0x7f0e01c9;
	public static final int contents_text=0x7f0e01ca;
	/**
	 * This field opens the longest unbroken run in the class, 84 fields from 0x7f0e01ce to
	 * 0x7f0e0221, ending at cs_zxing_string_qr_history_wifi_crypt_vector. Within the run, each
	 * name that has an _override twin is followed by that twin at the next value, as 0x7f0e01ce
	 * and 0x7f0e01cf show here.
	 */
	public static final int cs_cost_warning=0x7f0e01ce;
	public static final int cs_cost_warning_override=0x7f0e01cf;
	public static final int cs_empty=0x7f0e01d0;
	public static final int cs_error_noInternetConnection=0x7f0e01d1;
	public static final int cs_error_noInternetConnection_override=0x7f0e01d2;
	public static final int cs_error_noPdfApplication=0x7f0e01d3;
	public static final int cs_gps=0x7f0e01d4;
	public static final int cs_gps_disabled=0x7f0e01d5;
	public static final int cs_imprint_url=0x7f0e01d6;
	public static final int cs_loremIpsum_long=0x7f0e01d7;
	public static final int cs_loremIpsum_mid=0x7f0e01d8;
	public static final int cs_loremIpsum_midlong=0x7f0e01d9;
	public static final int cs_loremIpsum_short=0x7f0e01da;
	public static final int cs_no=0x7f0e01db;
	public static final int cs_no_location_found=0x7f0e01dc;
	public static final int cs_open=0x7f0e01dd;
	public static final int cs_question_delete_datasheet=0x7f0e01de;
	public static final int cs_question_enable_gps=0x7f0e01df;
	public static final int cs_search_gps=0x7f0e01e0;
	public static final int cs_select_action=0x7f0e01e1;
	public static final int cs_space=0x7f0e01e2;
	public static final int cs_str_resolution_value=0x7f0e01e3;
	public static final int cs_symbol_3_points=0x7f0e01e4;
	public static final int cs_symbol_arrowLeft2=0x7f0e01e5;
	public static final int cs_symbol_arrowRight=0x7f0e01e6;
	public static final int cs_symbol_arrowRight2=0x7f0e01e7;
	public static final int cs_symbol_arrow_down=0x7f0e01e8;
	public static final int cs_symbol_arrow_up=0x7f0e01e9;
	public static final int cs_symbol_asterisk=0x7f0e01ea;
	public static final int cs_symbol_checkmark=0x7f0e01eb;
	public static final int cs_symbol_circle_filled=0x7f0e01ec;
	public static final int cs_symbol_degree=0x7f0e01ed;
	public static final int cs_symbol_equals=0x7f0e01ee;
	public static final int cs_symbol_hypen=0x7f0e01ef;
	public static final int cs_symbol_minus=0x7f0e01f0;
	public static final int cs_symbol_not_available=0x7f0e01f1;
	public static final int cs_symbol_phi=0x7f0e01f2;
	public static final int cs_symbol_plus=0x7f0e01f3;
	public static final int cs_symbol_question_mark=0x7f0e01f4;
	public static final int cs_symbol_super_minus=0x7f0e01f5;
	public static final int cs_symbol_super_one=0x7f0e01f6;
	public static final int cs_symbol_three_dots=0x7f0e01f7;
	public static final int cs_tab=0x7f0e01f8;
	public static final int cs_text_connectionPleaseWait=0x7f0e01f9;
	public static final int cs_text_connectionPleaseWait_override=0x7f0e01fa;
	public static final int cs_text_delete=0x7f0e01fb;
	public static final int cs_text_page_under_construction=0x7f0e01fc;
	public static final int cs_time_am=0x7f0e01fd;
	public static final int cs_time_pm=0x7f0e01fe;
	/**
	 * Like every field in this class, the six cs_tools_string crypt fields hold only an identifier
	 * int, not the string it names, and each password field is followed at the next value by its
	 * vector field: 0x7f0e01ff and 0x7f0e0200, 0x7f0e0201 and 0x7f0e0202, 0x7f0e0203 and
	 * 0x7f0e0204.
	 */
	public static final int cs_tools_string_csapi_login_file_crypt_password=0x7f0e01ff;
	public static final int cs_tools_string_csapi_login_file_crypt_vector=0x7f0e0200;
	public static final int cs_tools_string_csapi_login_password_crypt_password=0x7f0e0201;
	public static final int cs_tools_string_csapi_login_password_crypt_vector=0x7f0e0202;
	public static final int cs_tools_string_signature_view_crypt_password=0x7f0e0203;
	public static final int cs_tools_string_signature_view_crypt_vector=0x7f0e0204;
	public static final int cs_unit_degree_english_hardness=0x7f0e0205;
	public static final int cs_unit_degree_french_hardness=0x7f0e0206;
	public static final int cs_unit_degree_german_hardness=0x7f0e0207;
	public static final int cs_unit_gr_per_gal_us=0x7f0e0208;
	public static final int cs_unit_grad_celsius=0x7f0e0209;
	public static final int cs_unit_grad_fahrenheit=0x7f0e020a;
	public static final int cs_unit_kg=0x7f0e020b;
	public static final int cs_unit_kw=0x7f0e020c;
	public static final int cs_unit_kwh=0x7f0e020d;
	public static final int cs_unit_litre=0x7f0e020e;
	public static final int cs_unit_litre_per_hour=0x7f0e020f;
	public static final int cs_unit_litre_per_minute=0x7f0e0210;
	public static final int cs_unit_m=0x7f0e0211;
	public static final int cs_unit_m2=0x7f0e0212;
	public static final int cs_unit_m3=0x7f0e0213;
	public static final int cs_unit_meter_water_column=0x7f0e0214;
	public static final int cs_unit_mg_ca2plus_per_litre=0x7f0e0215;
	public static final int cs_unit_mg_ca_co3_per_litre=0x7f0e0216;
	public static final int cs_unit_mg_cao_per_litre=0x7f0e0217;
	public static final int cs_unit_mg_mg2plus_per_litre=0x7f0e0218;
	public static final int cs_unit_microsiemens=0x7f0e0219;
	public static final int cs_unit_mmol_per_l=0x7f0e021a;
	public static final int cs_unit_mval_per_litre=0x7f0e021b;
	public static final int cs_unit_ppm=0x7f0e021c;
	public static final int cs_unit_procent=0x7f0e021d;
	public static final int cs_unit_w=0x7f0e021e;
	public static final int cs_yes=0x7f0e021f;
	public static final int cs_zxing_string_qr_history_wifi_crypt_password=0x7f0e0220;
	public static final int cs_zxing_string_qr_history_wifi_crypt_vector=0x7f0e0221;
	/**
	 * After 0x7f0e0221 the values leap to 0x7f0e046b and then to 0x7f0e04f3, and from here on the
	 * fields are sparse, so adjacent declarations often differ by far more than one.
	 */
	public static final int frischer_Wind=0x7f0e046b;
	public static final int m__iger_Wind=0x7f0e04f3;
	public static final int msg_default_contents=0x7f0e051d;
	public static final int msg_default_format=0x7f0e051e;
	public static final int msg_default_meta=0x7f0e051f;
	public static final int msg_default_mms_subject=0x7f0e0520;
	public static final int msg_default_time=0x7f0e0521;
	public static final int msg_default_type=0x7f0e0522;
	public static final int orkanartiger_Sturm=0x7f0e052e;
	public static final int password_toggle_content_description=0x7f0e0530;
	public static final int path_password_eye=0x7f0e0533;
	public static final int path_password_eye_mask_strike_through=0x7f0e0534;
	public static final int path_password_eye_mask_visible=0x7f0e0535;
	public static final int path_password_strike_through=0x7f0e0536;

	/**
	 * This field and the two below it take three consecutive values, 0x7f0e0554 to 0x7f0e0556.
	 */
	public static final int briterex_string_csapi_crypt_password=0x7f0e0554;

	public static final int briterex_string_csapi_crypt_vector=0x7f0e0555;

	public static final int briterex_string_url_detection=0x7f0e0556;
	/**
	 * The result_ fields cover eleven consecutive values, 0x7f0e05a9 through 0x7f0e05b3.
	 */
	public static final int result_address_book=0x7f0e05a9;
	public static final int result_calendar=0x7f0e05aa;
	public static final int result_email_address=0x7f0e05ab;
	public static final int result_geo=0x7f0e05ac;
	public static final int result_isbn=0x7f0e05ad;
	public static final int result_product=0x7f0e05ae;
	public static final int result_sms=0x7f0e05af;
	public static final int result_tel=0x7f0e05b0;
	public static final int result_text=0x7f0e05b1;
	public static final int result_uri=0x7f0e05b2;
	public static final int result_wifi=0x7f0e05b3;
	public static final int schwacher_Wind=0x7f0e05c0;
	/**
	 * schwerer_Sturm and schwerer_sturm differ only in the case of one letter, and Java
	 * identifiers are case-sensitive, so they are two fields with different values, 0x7f0e05c1 and
	 * 0x7f0e05c2, and picking the wrong one selects a different string.
	 */
	public static final int schwerer_Sturm=0x7f0e05c1;
	public static final int schwerer_sturm=0x7f0e05c2;
	public static final int search_menu_title=0x7f0e05c3;
	public static final int st_rmischer_Wind=0x7f0e05cf;
	public static final int starker_Wind=0x7f0e05d6;
	public static final int status_bar_notification_info_overflow=0x7f0e05dd;
	public static final int steifer_Wind=0x7f0e05e0;
	/**
	 * wifi_changing_network through windstille take 0x7f0e06d0 to 0x7f0e06d3, the last four values
	 * of the ascending run, and windstille's 0x7f0e06d3 is the largest value in the class.
	 */
	public static final int wifi_changing_network=0x7f0e06d0;
	public static final int wifi_ssid_label=0x7f0e06d1;
	public static final int wifi_type_label=0x7f0e06d2;
	public static final int windstille=0x7f0e06d3;

	/**
	 * From here on, declaration order no longer follows value order. This block comes after
	 * windstille (0x7f0e06d3) but drops back to 0x7f0e017e. That value fits between
	 * config_briterex_string_coupon_scan_of_craftsman (0x7f0e017d) and
	 * config_briterex_string_invent_employee_header (0x7f0e017f). Anything that assumes fields are
	 * declared in ascending value order does not hold for this class.
	 */
	public static final int config_briterex_string_csapi_name=0x7f0e017e;

	/**
	 * 0x7f0e0185 and 0x7f0e0186 fill the slot between config_briterex_string_no_username
	 * (0x7f0e0184) and config_briterex_string_registration_company (0x7f0e0187). Each value in this
	 * trailing block sits in an unused slot of the earlier run, so no two fields in the class
	 * share a value.
	 */
	public static final int config_briterex_string_registration_address_form_female=0x7f0e0185;

	/**
	 * The male form takes 0x7f0e0186, the value right after the female form's 0x7f0e0185, so the
	 * two address-form fields are adjacent by value as well as by declaration.
	 */
	public static final int config_briterex_string_registration_address_form_male=0x7f0e0186;

	/**
	 * 0x7f0e018c sits between the email_repeat field (0x7f0e018b) and the fax field (0x7f0e018d).
	 */
	public static final int config_briterex_string_registration_error=0x7f0e018c;

	/**
	 * 0x7f0e018f and the next field's 0x7f0e0190 both fall between the form_of_address field
	 * (0x7f0e018e) and the nickname field (0x7f0e0191).
	 */
	public static final int config_briterex_string_registration_invalid_input=0x7f0e018f;

	public static final int config_briterex_string_registration_invalid_password=0x7f0e0190;

	/**
	 * 0x7f0e0192 lies between the nickname field (0x7f0e0191) and the registration password field
	 * (0x7f0e0193).
	 */
	public static final int config_briterex_string_registration_ok=0x7f0e0192;

	/**
	 * 0x7f0e0197 lies between the prename field (0x7f0e0196) and the surname field (0x7f0e0198).
	 */
	public static final int config_briterex_string_registration_succeeded=0x7f0e0197;

	/**
	 * 0x7f0e019c lies between the unlock_code_title field (0x7f0e019b) and the user field
	 * (0x7f0e019d).
	 */
	public static final int config_briterex_string_url_generate_qrcode=0x7f0e019c;

	/**
	 * 0x7f0e019e directly follows config_briterex_string_user (0x7f0e019d), the highest
	 * config_briterex value in the earlier run.
	 */
	public static final int config_briterex_string_welcome_info=0x7f0e019e;
}
