package app.resources;

/*
 * Integer identifiers of the app's string resources.
 */
public final class StringIds {
	/**
	 * Every value given here is exactly one more than the value of the field above it, in name
	 * order. This one starts the run at 2131624327. They are compile-time constants, so they are
	 * copied into any class that reads them when that class is compiled. A changed value reaches
	 * callers only after they are recompiled. Being constants also makes them valid as switch case
	 * labels.
	 */
	public static final int config_briterex_string_registration_company = 2131624327;
	public static final int config_briterex_string_registration_confirm = 2131624328;
	public static final int config_briterex_string_registration_confirm_info = 2131624329;
	public static final int config_briterex_string_registration_email = 2131624330;
	public static final int config_briterex_string_registration_email_repeat = 2131624331;
	public static final int config_briterex_string_registration_error = 2131624332;
	public static final int config_briterex_string_registration_fax = 2131624333;
	public static final int config_briterex_string_registration_form_of_address = 2131624334;
	public static final int config_briterex_string_registration_invalid_input = 2131624335;
	public static final int config_briterex_string_registration_invalid_password = 2131624336;
	public static final int config_briterex_string_registration_nickname = 2131624337;
	public static final int config_briterex_string_registration_ok = 2131624338;
	public static final int config_briterex_string_registration_password = 2131624339;
	public static final int config_briterex_string_registration_password_repeat = 2131624340;
	public static final int config_briterex_string_registration_phone = 2131624341;
	public static final int config_briterex_string_registration_prename = 2131624342;
	public static final int config_briterex_string_registration_succeeded = 2131624343;
	public static final int config_briterex_string_registration_surname = 2131624344;
	public static final int config_briterex_string_scan_for_registration;
	public static final int config_briterex_string_unlock_code_subtitle;
	public static final int config_briterex_string_unlock_code_title;
	public static final int config_briterex_string_url_generate_qrcode = 2131624348;
	public static final int config_briterex_string_user = 2131624349;
	public static final int config_briterex_string_welcome_info = 2131624350;
	public static final int config_syr_string_connect_api_url;
	public static final int config_syr_string_connect_csapi_crypt_password;
	public static final int config_syr_string_connect_csapi_crypt_vector;
	public static final int config_syr_string_connect_csapi_name;
	public static final int config_syr_string_connect_projects_develop_search_initial_filter;
	public static final int config_syr_string_connect_statistic_language;
	public static final int config_syr_string_connect_statistic_region;
	public static final int config_syr_string_connect_user_role_craftsman;
	public static final int config_syr_string_connect_user_role_customer;
	public static final int config_syr_string_connect_user_role_project_viewer;
	public static final int config_syr_string_qr_url_products_info;
	public static final int config_syr_string_qr_url_products_info_detector;
	public static final int config_syr_string_briterex_logged_in_as;
	/**
	 * This value is 20 above config_briterex_string_registration_surname (2131624344), matching the
	 * twenty names that sit between them in sort order.
	 */
	public static final int config_syr_string_briterex_no_password = 2131624364;
	public static final int config_syr_string_briterex_not_a_member = 2131624365;
	public static final int config_syr_string_briterex_not_logged_in;
	public static final int config_syr_string_briterex_register_craftsman = 2131624367;
	public static final int config_syr_string_briterex_registration_succeeded = 2131624368;
	public static final int config_syr_string_briterex_show_further_btn = 2131624369;
	public static final int config_syr_string_briterex_show_further_text = 2131624370;
	public static final int config_syr_string_briterex_url_generate_qrcode = 2131624371;
	public static final int config_syr_string_briterex_url_info = 2131624372;
	/**
	 * "connect" comes before "connectionFailText" because it is a prefix of it.
	 */
	public static final int connect = 2131624373;
	public static final int connectionFailText = 2131624374;
	public static final int connectionInfo;
	public static final int connectionInfo2 = 2131624376;
	public static final int connectionInfoCode;
	public static final int connectionInfoDevice = 2131624378;
	public static final int connectionInfoFlushing = 2131624379;
	public static final int connectionInfoLogin = 2131624380;
	public static final int connectionInfoRegister = 2131624381;
	public static final int connectionInfoServer = 2131624382;
	public static final int connectionInfoServer2 = 2131624383;
	public static final int connectionInfoServer3 = 2131624384;
	public static final int connectionInfoValveInMotion = 2131624385;
	public static final int connectionPleaseWait = 2131624386;
	/**
	 * "connectionfail" (2131624387) follows "connectionPleaseWait" (2131624386) because 'P' has a
	 * lower character code than 'f'. It in turn comes before "connectionfailed", since it is a
	 * prefix of that name.
	 */
	public static final int connectionfail = 2131624387;
	public static final int connectionfailed = 2131624388;
	public static final int contents_contact = 2131624389;
	public static final int contents_email = 2131624390;
	public static final int contents_location = 2131624391;
	public static final int contents_phone = 2131624392;
	public static final int contents_sms = 2131624393;
	public static final int contents_text = 2131624394;
	public static final int converter_bootloader_version;
	public static final int converter_firmware_version;
	/**
	 * "copy" follows the converter_* names because 'n' sorts before 'p' after the shared "co".
	 */
	public static final int copy = 2131624397;
	public static final int cs_cost_warning = 2131624398;
	public static final int cs_cost_warning_override = 2131624399;
	public static final int cs_empty = 2131624400;
	/**
	 * The *_override name sorts directly after its base name (2131624401 then 2131624402), because
	 * the base name is a prefix of it. The same holds for cs_cost_warning and
	 * cs_text_connectionPleaseWait.
	 */
	public static final int cs_error_noInternetConnection = 2131624401;
	public static final int cs_error_noInternetConnection_override = 2131624402;
	public static final int cs_error_noPdfApplication = 2131624403;
	public static final int cs_gps = 2131624404;
	public static final int cs_gps_disabled = 2131624405;
	public static final int cs_imprint_url = 2131624406;
	public static final int cs_loremIpsum_long = 2131624407;
	public static final int cs_loremIpsum_mid = 2131624408;
	public static final int cs_loremIpsum_midlong = 2131624409;
	public static final int cs_loremIpsum_short;
	public static final int cs_no = 2131624411;
	public static final int cs_no_location_found = 2131624412;
	public static final int cs_open = 2131624413;
	public static final int cs_question_delete_datasheet = 2131624414;
	public static final int cs_question_enable_gps = 2131624415;
	public static final int cs_search_gps = 2131624416;
	public static final int cs_select_action = 2131624417;
	public static final int cs_space = 2131624418;
	public static final int cs_str_resolution_value = 2131624419;
	public static final int cs_symbol_3_points = 2131624420;
	/**
	 * "arrowLeft2", "arrowRight" and "arrowRight2" sort ahead of "arrow_down" and "arrow_up"
	 * because 'L' and 'R' have lower character codes than '_'.
	 */
	public static final int cs_symbol_arrowLeft2 = 2131624421;
	public static final int cs_symbol_arrowRight = 2131624422;
	public static final int cs_symbol_arrowRight2 = 2131624423;
	/**
	 * Here "arrowRight2" (2131624423) precedes "arrow_down" (2131624424), following the same rule.
	 */
	public static final int cs_symbol_arrow_down = 2131624424;
	public static final int cs_symbol_arrow_up = 2131624425;
	public static final int cs_symbol_asterisk = 2131624426;
	public static final int cs_symbol_checkmark = 2131624427;
	public static final int cs_symbol_circle_filled;
	public static final int cs_symbol_degree;
	public static final int cs_symbol_equals = 2131624430;
	public static final int cs_symbol_hypen;
	public static final int cs_symbol_minus = 2131624432;
	public static final int cs_symbol_not_available;
	public static final int cs_symbol_phi = 2131624434;
	public static final int cs_symbol_plus;
	public static final int cs_symbol_question_mark = 2131624436;
	public static final int cs_symbol_super_minus = 2131624437;
	public static final int cs_symbol_super_one = 2131624438;
	public static final int cs_symbol_three_dots;
	public static final int cs_tab = 2131624440;
	public static final int cs_text_connectionPleaseWait = 2131624441;
	public static final int cs_text_connectionPleaseWait_override = 2131624442;
	public static final int cs_text_delete = 2131624443;
	public static final int cs_text_page_under_construction = 2131624444;
	public static final int cs_time_am = 2131624445;
	public static final int cs_time_pm = 2131624446;
	/**
	 * Each *_crypt_password name is immediately followed by its *_crypt_vector name, one value
	 * higher, since "password" sorts before "vector". The pairs here are 2131624447/48,
	 * 2131624449/50 and 2131624451/52, plus the wifi pair at 2131624480/81.
	 */
	public static final int cs_tools_string_csapi_login_file_crypt_password = 2131624447;
	public static final int cs_tools_string_csapi_login_file_crypt_vector = 2131624448;
	public static final int cs_tools_string_csapi_login_password_crypt_password = 2131624449;
	public static final int cs_tools_string_csapi_login_password_crypt_vector = 2131624450;
	public static final int cs_tools_string_signature_view_crypt_password = 2131624451;
	public static final int cs_tools_string_signature_view_crypt_vector = 2131624452;
	public static final int cs_unit_degree_english_hardness = 2131624453;
	public static final int cs_unit_degree_french_hardness = 2131624454;
	public static final int cs_unit_degree_german_hardness;
	public static final int cs_unit_gr_per_gal_us = 2131624456;
	public static final int cs_unit_grad_celsius;
	public static final int cs_unit_grad_fahrenheit;
	public static final int cs_unit_kg;
	public static final int cs_unit_kw = 2131624460;
	public static final int cs_unit_kwh = 2131624461;
	public static final int cs_unit_litre = 2131624462;
	public static final int cs_unit_litre_per_hour;
	public static final int cs_unit_litre_per_minute;
	public static final int cs_unit_m;
	public static final int cs_unit_m2 = 2131624466;
	public static final int cs_unit_m3 = 2131624467;
	public static final int cs_unit_meter_water_column = 2131624468;
	public static final int cs_unit_mg_ca2plus_per_litre = 2131624469;
	public static final int cs_unit_mg_ca_co3_per_litre = 2131624470;
	public static final int cs_unit_mg_cao_per_litre = 2131624471;
	public static final int cs_unit_mg_mg2plus_per_litre = 2131624472;
	public static final int cs_unit_microsiemens;
	public static final int cs_unit_mmol_per_l = 2131624474;
	public static final int cs_unit_mval_per_litre = 2131624475;
	public static final int cs_unit_ppm = 2131624476;
	public static final int cs_unit_procent;
	public static final int cs_unit_w = 2131624478;
	public static final int cs_yes = 2131624479;
	public static final int cs_zxing_string_qr_history_wifi_crypt_password = 2131624480;
	public static final int cs_zxing_string_qr_history_wifi_crypt_vector = 2131624481;
	public static final int currentTime;
	public static final int day;
	public static final int deaktivatehours = 2131624484;
	public static final int deaktivateminutes = 2131624485;
	public static final int deaktivieren;
	public static final int deaktiviert;
	/**
	 * "delete" (2131624488) comes before "deleteAll" (2131624489), which comes before
	 * "delete_photo", because 'A' sorts before '_'.
	 */
	public static final int delete = 2131624488;
	public static final int deleteAll = 2131624489;
	public static final int delete_photo;
	public static final int details = 2131624491;
	public static final int device_allinone_guide_enableap_text = 2131624492;
	public static final int device_allinone_guide_enableap_title = 2131624493;
	/**
	 * The reason, remedy and title groups for this device list the same 17 alarm suffixes in the
	 * same order. A remedy value is therefore the reason value plus 17, and a title value is the
	 * reason value plus 34. For example, CartridgeDepletedAlarm has 2131624494, 2131624511 and
	 * 2131624528. Adding a suffix to only one of the three groups breaks that spacing for every
	 * later entry.
	 */
	public static final int device_allinone_status_alarm_reason_CartridgeDepletedAlarm = 2131624494;
	public static final int device_allinone_status_alarm_reason_CartridgeVolumeWarning = 2131624495;
	/**
	 * "ConductivitySensor2Error" sorts before "ConductivitySensorError" because the digit '2' has
	 * a lower character code than 'E'. PressureSensor2Error and PressureSensorError follow the
	 * same rule in all three groups.
	 */
	public static final int device_allinone_status_alarm_reason_ConductivitySensor2Error = 2131624496;
	public static final int device_allinone_status_alarm_reason_ConductivitySensorError = 2131624497;
	public static final int device_allinone_status_alarm_reason_EndSwitch = 2131624498;
	public static final int device_allinone_status_alarm_reason_FillCyclesExceeded = 2131624499;
	public static final int device_allinone_status_alarm_reason_FlowSensorError = 2131624500;
	public static final int device_allinone_status_alarm_reason_LimaCommunicationError = 2131624501;
	public static final int device_allinone_status_alarm_reason_LowBattery = 2131624502;
	public static final int device_allinone_status_alarm_reason_LowInputPressure = 2131624503;
	public static final int device_allinone_status_alarm_reason_PowerInterrupted = 2131624504;
	public static final int device_allinone_status_alarm_reason_PressureSensor2Error = 2131624505;
	public static final int device_allinone_status_alarm_reason_PressureSensorError = 2131624506;
	public static final int device_allinone_status_alarm_reason_TargetPressureUnreachable = 2131624507;
	public static final int device_allinone_status_alarm_reason_TemperatureSensorError = 2131624508;
	public static final int device_allinone_status_alarm_reason_TimeLeakage = 2131624509;
	public static final int device_allinone_status_alarm_reason_VolumeLeakage = 2131624510;
	/**
	 * Remedy values start 17 above the matching reason values. For example, VolumeLeakage is
	 * 2131624510 as a reason and 2131624527 as a remedy.
	 */
	public static final int device_allinone_status_alarm_remedy_CartridgeDepletedAlarm = 2131624511;
	public static final int device_allinone_status_alarm_remedy_CartridgeVolumeWarning = 2131624512;
	public static final int device_allinone_status_alarm_remedy_ConductivitySensor2Error = 2131624513;
	public static final int device_allinone_status_alarm_remedy_ConductivitySensorError = 2131624514;
	public static final int device_allinone_status_alarm_remedy_EndSwitch = 2131624515;
	public static final int device_allinone_status_alarm_remedy_FillCyclesExceeded = 2131624516;
	public static final int device_allinone_status_alarm_remedy_FlowSensorError = 2131624517;
	public static final int device_allinone_status_alarm_remedy_LimaCommunicationError = 2131624518;
	public static final int device_allinone_status_alarm_remedy_LowBattery = 2131624519;
	public static final int device_allinone_status_alarm_remedy_LowInputPressure = 2131624520;
	public static final int device_allinone_status_alarm_remedy_PowerInterrupted = 2131624521;
	public static final int device_allinone_status_alarm_remedy_PressureSensor2Error = 2131624522;
	public static final int device_allinone_status_alarm_remedy_PressureSensorError = 2131624523;
	public static final int device_allinone_status_alarm_remedy_TargetPressureUnreachable = 2131624524;
	public static final int device_allinone_status_alarm_remedy_TemperatureSensorError = 2131624525;
	public static final int device_allinone_status_alarm_remedy_TimeLeakage = 2131624526;
	public static final int device_allinone_status_alarm_remedy_VolumeLeakage = 2131624527;
	/**
	 * Title values start 17 above the matching remedy values. VolumeLeakage ends this group at
	 * 2131624544.
	 */
	public static final int device_allinone_status_alarm_title_CartridgeDepletedAlarm = 2131624528;
	public static final int device_allinone_status_alarm_title_CartridgeVolumeWarning = 2131624529;
	public static final int device_allinone_status_alarm_title_ConductivitySensor2Error = 2131624530;
	public static final int device_allinone_status_alarm_title_ConductivitySensorError = 2131624531;
	public static final int device_allinone_status_alarm_title_EndSwitch = 2131624532;
	public static final int device_allinone_status_alarm_title_FillCyclesExceeded = 2131624533;
	public static final int device_allinone_status_alarm_title_FlowSensorError = 2131624534;
	public static final int device_allinone_status_alarm_title_LimaCommunicationError = 2131624535;
	public static final int device_allinone_status_alarm_title_LowBattery = 2131624536;
	public static final int device_allinone_status_alarm_title_LowInputPressure = 2131624537;
	public static final int device_allinone_status_alarm_title_PowerInterrupted = 2131624538;
	public static final int device_allinone_status_alarm_title_PressureSensor2Error = 2131624539;
	public static final int device_allinone_status_alarm_title_PressureSensorError = 2131624540;
	public static final int device_allinone_status_alarm_title_TargetPressureUnreachable = 2131624541;
	public static final int device_allinone_status_alarm_title_TemperatureSensorError = 2131624542;
	public static final int device_allinone_status_alarm_title_TimeLeakage = 2131624543;
	public static final int device_allinone_status_alarm_title_VolumeLeakage = 2131624544;
	/**
	 * The status names follow directly after the last alarm title: 2131624544 + 1 = 2131624545.
	 * This holds because "status_alarm_title_..." sorts before "status_battery...".
	 */
	public static final int device_allinone_status_battery_voltage = 2131624545;
	public static final int device_allinone_status_cartridge_capacity_warning_threshold = 2131624546;
	public static final int device_allinone_status_cartridge_size = 2131624547;
	/**
	 * "cartridge_size_custom" sorts directly after "cartridge_size" (2131624547 then 2131624548),
	 * since the shorter name is a prefix of the longer one.
	 */
	public static final int device_allinone_status_cartridge_size_custom = 2131624548;
	public static final int device_allinone_status_cartridge_type = 2131624549;
	public static final int device_allinone_status_conductivity_input = 2131624550;
	public static final int device_allinone_status_conductivity_output = 2131624551;
	public static final int device_allinone_status_filling_cycles = 2131624552;
	public static final int device_allinone_status_filling_mode = 2131624553;
	/**
	 * The filling-mode names sort as activate, activated, deactivate, inactive. A name precedes
	 * its own extension, and 'a' < 'd' < 'i'.
	 */
	public static final int device_allinone_status_filling_mode_activate = 2131624554;
	public static final int device_allinone_status_filling_mode_activated = 2131624555;
	public static final int device_allinone_status_filling_mode_deactivate = 2131624556;
	public static final int device_allinone_status_filling_mode_inactive = 2131624557;
	public static final int device_allinone_status_fillings_period = 2131624558;
	public static final int device_allinone_status_inlet_pressure = 2131624559;
	public static final int device_allinone_status_max_filling_charges = 2131624560;
	public static final int device_allinone_status_max_filling_duration = 2131624561;
	public static final int device_allinone_status_rawwaterhardness = 2131624562;
	public static final int device_allinone_status_recent_filling_volume = 2131624563;
	public static final int device_allinone_status_remaining_capacity = 2131624564;
	public static final int device_allinone_status_system_pressure = 2131624565;
	public static final int device_allinone_status_target_pressure = 2131624566;
	/**
	 * The networking names sort after every device_allinone name because "common" sorts after
	 * "allinone".
	 */
	public static final int device_common_networking_loadingindicator_apdisconnecting_bottom = 2131624567;
	public static final int device_common_networking_loadingindicator_apdisconnecting_top = 2131624568;
	public static final int device_common_networking_prompt_connectfailed_action_connectmanually;
	public static final int device_common_networking_prompt_connectfailed_action_retry;
	public static final int device_common_networking_prompt_connectfailed_default_text = 2131624571;
	public static final int device_common_networking_prompt_connectfailed_lostconnection_text = 2131624572;
	public static final int device_common_networking_prompt_connectfailed_noautoconnect_text = 2131624573;
	public static final int device_common_networking_prompt_connectfailed_title = 2131624574;
	public static final int device_common_networking_prompt_connectmanually_action_copykey = 2131624575;
	public static final int device_common_networking_prompt_connectmanually_text = 2131624576;
	public static final int device_common_networking_prompt_connectmanually_title = 2131624577;
	public static final int device_common_networking_prompt_disconnectfailed_text = 2131624578;
	public static final int device_common_networking_prompt_disconnectfailed_title = 2131624579;
	public static final int device_common_status_accesspointtimeout;
	/**
	 * device_common_status values continue the same run. codenumber (2131624581) and type
	 * (2131624595) are 14 apart, matching the thirteen names sorted between them.
	 */
	public static final int device_common_status_codenumber = 2131624581;
	public static final int device_common_status_connection;
	public static final int device_common_status_connection_alert = 2131624583;
	public static final int device_common_status_connection_local;
	public static final int device_common_status_connection_neverseen = 2131624585;
	public static final int device_common_status_connection_offline = 2131624586;
	public static final int device_common_status_connection_online = 2131624587;
	public static final int device_common_status_connection_standby;
	public static final int device_common_status_firmware;
	public static final int device_common_status_gateway;
	public static final int device_common_status_ipaddress;
	public static final int device_common_status_macaddress;
	public static final int device_common_status_protocol;
	public static final int device_common_status_serialnumber;
	public static final int device_common_status_type = 2131624595;
	/**
	 * The hygienemodule names follow device_common_status_type directly (2131624595 + 1 =
	 * 2131624596).
	 */
	public static final int device_hygienemodule_status_flushperiod = 2131624596;
	public static final int device_hygienemodule_status_flushvolume = 2131624597;
	public static final int device_hygienemodule_status_stagnationperiod = 2131624598;
	public static final int device_hygienemodule_status_temperature_cold = 2131624599;
	public static final int device_hygienemodule_status_temperature_warm = 2131624600;
	/**
	 * As with the allinone alarms, the lex reason and remedy groups list the same twenty suffixes
	 * in the same order. Entries with a shared suffix therefore sit at the same position in each
	 * group. The titles follow that order as well.
	 */
	public static final int device_lex_status_alarm_reason_BrineLevelHigh;
	public static final int device_lex_status_alarm_reason_BrineLevelLow;
	public static final int device_lex_status_alarm_reason_ChlorGenerator;
	public static final int device_lex_status_alarm_reason_ConductivitySensorError;
	public static final int device_lex_status_alarm_reason_EndSwitch;
	public static final int device_lex_status_alarm_reason_ExternalSensorLeakage;
	public static final int device_lex_status_alarm_reason_LowSalt;
	public static final int device_lex_status_alarm_reason_MaxFlowLeakage;
	public static final int device_lex_status_alarm_reason_MicroLeakage;
	public static final int device_lex_status_alarm_reason_NoNetworkConnection;
	public static final int device_lex_status_alarm_reason_NoSalt;
	public static final int device_lex_status_alarm_reason_PressureSensorError;
	public static final int device_lex_status_alarm_reason_PressureTooHigh;
	public static final int device_lex_status_alarm_reason_PressureTooLow;
	public static final int device_lex_status_alarm_reason_TemperatureSensorError;
	public static final int device_lex_status_alarm_reason_TimeLeakage;
	public static final int device_lex_status_alarm_reason_TurbineBlocked;
	public static final int device_lex_status_alarm_reason_ValveMalfunction;
	/**
	 * "VolumeLeakage" sorts before "VolumeLeakageApproaching" because it is a prefix of it. The
	 * same pair order repeats in the remedy group.
	 */
	public static final int device_lex_status_alarm_reason_VolumeLeakage;
	public static final int device_lex_status_alarm_reason_VolumeLeakageApproaching;
	public static final int device_lex_status_alarm_remedy_BrineLevelHigh;
	public static final int device_lex_status_alarm_remedy_BrineLevelLow;
	public static final int device_lex_status_alarm_remedy_ChlorGenerator;
	public static final int device_lex_status_alarm_remedy_ConductivitySensorError;
	public static final int device_lex_status_alarm_remedy_EndSwitch;
	public static final int device_lex_status_alarm_remedy_ExternalSensorLeakage;
	public static final int device_lex_status_alarm_remedy_LowSalt;
	public static final int device_lex_status_alarm_remedy_MaxFlowLeakage;
	public static final int device_lex_status_alarm_remedy_MicroLeakage;
	public static final int device_lex_status_alarm_remedy_NoNetworkConnection;
	public static final int device_lex_status_alarm_remedy_NoSalt;
	public static final int device_lex_status_alarm_remedy_PressureSensorError;
	public static final int device_lex_status_alarm_remedy_PressureTooHigh;
	public static final int device_lex_status_alarm_remedy_PressureTooLow;
	public static final int device_lex_status_alarm_remedy_TemperatureSensorError;
	public static final int device_lex_status_alarm_remedy_TimeLeakage;
	public static final int device_lex_status_alarm_remedy_TurbineBlocked;
	public static final int device_lex_status_alarm_remedy_ValveMalfunction;
	public static final int device_lex_status_alarm_remedy_VolumeLeakage;
	public static final int device_lex_status_alarm_remedy_VolumeLeakageApproaching;
	public static final int device_lex_status_alarm_title_BrineLevelHigh;
	public static final int device_lex_status_alarm_title_BrineLevelLow;
	public static final int device_lex_status_alarm_title_ChlorGenerator;
	public static final int device_lex_status_alarm_title_ConductivitySensorError;
	public static final int device_lex_status_alarm_title_EndSwitch;
}
