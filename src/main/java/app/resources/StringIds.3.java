package app.resources;

/**
 * Holds int identifiers for user-facing text, one field per entry, grouped by name prefix (device
 * family, then screen, then element). The class only carries static fields. Fields given a literal
 * are compile-time constants: javac copies the number into every class that reads them, so a
 * changed value reaches a caller only when that caller is recompiled too. Every literal shown here
 * rises with the ASCII order of the full field name across the whole class, not with the order of
 * declaration. For example, device_safet_* (2131624690 to 2131624724) comes before
 * device_safetech_* (2131624776 and up) because '_' sorts before 'e'. Position in this file
 * therefore says nothing about a field's value.
 */
public final class StringIds {
	
	/**
	 * A field declared without a literal, like this one, is not a constant expression. Reads of it
	 * are not inlined at compile time, and it cannot be used as a switch case label or an
	 * annotation argument, unlike the fields that carry a literal.
	 */
	public static final int devicesettings_safetech_pairing_button_pairdevice;
	public static final int devicesettings_safetech_pairing_select_safefloor;
	public static final int devicesettings_safetech_pairing_no_devices;
	public static final int devicesettings_safetech_pairing_text_failure;
	public static final int devicesettings_safetech_pairing_text_success;
	public static final int devicesettings_safetech_pairing_text_unpair_failure;
	public static final int devicesettings_safetech_pairing_text_unpair_prompt;
	public static final int devicesettings_safetech_pairing_text_unpair_action;
	public static final int devicesettings_safetech_pairing_prompt_title;
	public static final int devicesettings_safetech_pairing_text_guide;
	/**
	 * This lex entry sits among the safetech pairing names, but its value 2131624904 neighbours
	 * devicesettings_lex_leakageprotection (2131624903) because numbering follows names. Moving
	 * the declaration does not change which group the number falls in.
	 */
	public static final int devicesettings_lex_pairing_text_guide = 2131624904;
	
	public static final int devicesettings_common_status_section_general;
	public static final int devicesettings_common_status_section_watertreatment;
	public static final int devicesettings_common_status_section_leakage;
	public static final int devicesettings_common_status_section_device;
	public static final int devicesettings_common_status_section_network;
	
	public static final int devicesettings_lex_title = 2131624911;
	
	public static final int devicesettings_lex_watertreatment = 2131624912;
	public static final int devicesettings_lex_prompt_regenerationstart_text;
	public static final int devicesettings_lex_prompt_regenerationstart_title;
	public static final int devicesettings_lex_regeneration_time;
	public static final int devicesettings_lex_regeneration_interval;
	public static final int devicesettings_lex_regeneration_isrunning;
	public static final int devicesettings_lex_regeneration_startnow;
	
	public static final int devicesettings_lex_leakageprotection = 2131624903;
	public static final int devicesettings_safetech_button_rotatedisplay;
	public static final int devicesettings_common_status_descriptor_onlinestatus;
	public static final int devicesettings_common_statistics_label_needmoredata;
	public static final int devicesettings_common_statistics_label_nodata;
	
	public static final int devicesettings_common_statistics_legend_currentyear = 2131624886;
	public static final int devicesettings_common_statistics_legend_previousyear = 2131624887;
	
	public static final int device_lex_status_type;
	public static final int device_lex_status_saltstorage;
	public static final int device_lex_status_softeningsalt = 2131624667;
	public static final int device_lex_status_rawwaterhardness;
	public static final int device_lex_status_softwaterhardness;
	public static final int device_lex_status_waterhardness;
	public static final int device_lex_status_remainingcapacity;
	public static final int device_lex_status_currentflow;
	public static final int device_lex_status_softvolume;
	public static final int device_lex_status_regenerationtime;
	
	public static final int device_lex_status_regenerationinterval;
	public static final int device_lex_status_alarm_title_NoSalt;
	public static final int device_lex_status_alarm_title_LowSalt;
	public static final int device_lex_status_alarm_title_NoNetworkConnection;
	public static final int device_lex_status_alarm_title_MicroLeakage;
	public static final int device_lex_status_alarm_title_TimeLeakage;
	public static final int device_lex_status_alarm_title_TurbineBlocked;
	public static final int device_lex_status_alarm_title_TemperatureSensorError;
	public static final int device_lex_status_alarm_title_PressureSensorError;
	public static final int device_lex_status_alarm_title_PressureTooHigh;
	public static final int device_lex_status_alarm_title_PressureTooLow;
	public static final int device_lex_status_alarm_title_ValveMalfunction;
	public static final int device_lex_status_alarm_title_MaxFlowLeakage;
	public static final int device_lex_status_alarm_title_VolumeLeakage;
	public static final int device_lex_status_alarm_title_VolumeLeakageApproaching;
	public static final int device_lex_status_alarm_title_ExternalSensorLeakage;
	
	public static final int device_safefloor_guide_enableap_title;
	public static final int device_safefloor_guide_enableap_text;
	
	public static final int device_safefloor_status_alarm_duration;
	public static final int device_safefloor_status_alarm_temperature_min;
	public static final int device_safefloor_status_alarm_temperature_max;
	public static final int device_safefloor_status_alarm_humidity_min;
	public static final int device_safefloor_status_alarm_humidity_max;
	public static final int device_safefloor_status_alarm_temperature_min_short;
	public static final int device_safefloor_status_alarm_temperature_max_short;
	public static final int device_safefloor_status_alarm_humidity_min_short;
	public static final int device_safefloor_status_alarm_humidity_max_short;
	public static final int device_safefloor_status_alarm_disabled;
	public static final int device_safefloor_status_battery;
	public static final int device_safefloor_status_temperature;
	public static final int device_safefloor_status_humidity;
	public static final int device_safefloor_status_weathermeasureperiod;
	public static final int device_safefloor_status_serverconnectperiod;
	public static final int device_safefloor_status_leakdetected;
	/**
	 * Within this block the values climb by name: button_leakprotect_deactivate is 2131624920
	 * through button_setabsence_start_secondtext at 2131624925, then title at 2131624926. The
	 * title is declared first but numbered last.
	 */
	public static final int devicesettings_safet_title = 2131624926;
	public static final int devicesettings_safet_button_leakprotect_deactivate = 2131624920;
	public static final int devicesettings_safet_button_leakprotect_inactive = 2131624921;
	public static final int devicesettings_safet_button_setabsence_end = 2131624922;
	public static final int devicesettings_safet_button_setabsence_end_secondtext = 2131624923;
	public static final int devicesettings_safet_button_setabsence_start = 2131624924;
	public static final int devicesettings_safet_button_setabsence_start_secondtext = 2131624925;
	
	/**
	 * These are declared in display-like order but numbered alphabetically: batteryvoltage
	 * 2131624710, cumulatedvolume 2131624711, currentflow 2131624712, inputpressure 2131624713.
	 * Code that iterates numerically gets the alphabetical order, not this one.
	 */
	public static final int device_safet_status_batteryvoltage = 2131624710;
	public static final int device_safet_status_inputpressure = 2131624713;
	public static final int device_safet_status_currentflow = 2131624712;
	public static final int device_safet_status_temperature = 2131624723;
	public static final int device_safet_status_valve = 2131624724;
	public static final int device_safet_status_cumulatedvolume = 2131624711;
	public static final int device_safet_status_leakprotection = 2131624714;
	public static final int device_safet_status_leakprotection_deactivatedfor = 2131624715;
	
	public static final int device_safet_status_leaksetting_present = 2131624722;
	public static final int device_safet_status_leaksetting_absent = 2131624719;
	public static final int device_safet_status_leaksetting_absence_start = 2131624718;
	public static final int device_safet_status_leaksetting_absence_end = 2131624716;
	public static final int device_safet_status_leaksetting_absence_plannedtime = 2131624717;
	public static final int device_safet_status_leaksetting_maxuninterruptedflowtime = 2131624720;
	public static final int device_safet_status_leaksetting_maxuninterruptedflowtime_disabled = 2131624721;

	/**
	 * Reasons occupy 2131624690 to 2131624699 and remedies 2131624700 to 2131624709, each run
	 * ordered by alarm name from AwayLeakage to VolumeLeakage. As a result each remedy is its
	 * reason plus 10, e.g. MicroLeakage 2131624695 and 2131624705. That offset is a property of
	 * these ten literals only. A reason and its remedy are tied to each other by nothing but the
	 * shared name suffix.
	 */
	public static final int device_safet_status_alarm_reason_MicroLeakage = 2131624695;
	public static final int device_safet_status_alarm_remedy_MicroLeakage = 2131624705;
	public static final int device_safet_status_alarm_reason_TimeLeakage = 2131624697;
	public static final int device_safet_status_alarm_remedy_TimeLeakage = 2131624707;
	public static final int device_safet_status_alarm_reason_MaxFlowLeakage = 2131624694;
	public static final int device_safet_status_alarm_remedy_MaxFlowLeakage = 2131624704;
	public static final int device_safet_status_alarm_reason_VolumeLeakage = 2131624699;
	public static final int device_safet_status_alarm_remedy_VolumeLeakage = 2131624709;
	public static final int device_safet_status_alarm_reason_TurbineBlocked = 2131624698;
	public static final int device_safet_status_alarm_remedy_TurbineBlocked = 2131624708;
	public static final int device_safet_status_alarm_reason_AwayLeakage = 2131624690;
	public static final int device_safet_status_alarm_remedy_AwayLeakage = 2131624700;
	public static final int device_safet_status_alarm_reason_TimeFlowExceeded = 2131624696;
	public static final int device_safet_status_alarm_remedy_TimeFlowExceeded = 2131624706;
	public static final int device_safet_status_alarm_reason_ExternalSensor1Leakage = 2131624692;
	public static final int device_safet_status_alarm_remedy_ExternalSensor1Leakage = 2131624702;
	public static final int device_safet_status_alarm_reason_ExternalSensor2Leakage = 2131624693;
	public static final int device_safet_status_alarm_remedy_ExternalSensor2Leakage = 2131624703;
	/**
	 * EndSwitch (2131624691) precedes ExternalSensor1Leakage (2131624692) because 'n' sorts before
	 * 'x', although it is declared last in this list.
	 */
	public static final int device_safet_status_alarm_reason_EndSwitch = 2131624691;
	public static final int device_safet_status_alarm_remedy_EndSwitch = 2131624701;
	
	/**
	 * The allinone entries form one unbroken run, 2131624811 to 2131624834, 24 values for 24
	 * fields. capacity_warning_threshold is declared last but holds the lowest value. title holds
	 * the highest, and devicesettings_common_button_connection continues directly at 2131624835.
	 */
	public static final int devicesettings_allinone_title = 2131624834;
	public static final int devicesettings_allinone_max_filling_duration = 2131624820;
	public static final int devicesettings_allinone_cartridge_type = 2131624813;
	public static final int devicesettings_allinone_cartridge_size = 2131624812;
	public static final int devicesettings_allinone_fill_cycles = 2131624814;
	public static final int devicesettings_allinone_target_pressure = 2131624833;
	public static final int devicesettings_allinone_initial_filling = 2131624816;
	public static final int devicesettings_allinone_manual_filling = 2131624818;
	public static final int devicesettings_allinone_leakage_protection = 2131624817;
	public static final int devicesettings_allinone_fill_cycles_period = 2131624815;
	public static final int devicesettings_allinone_max_filling_charges = 2131624819;
	public static final int devicesettings_allinone_statistics_recent_filling_volume = 2131624832;
	public static final int devicesettings_allinone_statistics_filling_volume = 2131624828;
	public static final int devicesettings_allinone_statistics_filling_volume_current_week = 2131624830;
	public static final int devicesettings_allinone_statistics_filling_volume_current_month = 2131624829;
	public static final int devicesettings_allinone_statistics_filling_volume_current_year = 2131624831;
	public static final int devicesettings_allinone_statistics_fillcycles = 2131624827;
	public static final int devicesettings_allinone_prompt_cartridge_size = 2131624821;
	public static final int devicesettings_allinone_prompt_firmwareupdate_confirm = 2131624822;
	public static final int devicesettings_allinone_prompt_firmwareupdate_guide = 2131624823;
	public static final int devicesettings_allinone_prompt_firmwareupdate_message = 2131624824;
	public static final int devicesettings_allinone_raw_water_hardness = 2131624825;
	public static final int devicesettings_allinone_soft_water_hardness = 2131624826;
	public static final int devicesettings_allinone_capacity_warning_threshold = 2131624811;
	
	/**
	 * The assigned values here, 2131624913 to 2131624919, follow name order: factoryreset_* before
	 * firmwareupdate_*, and title last.
	 */
	public static final int devicesettings_safefloor_title = 2131624919;
	public static final int devicesettings_safefloor_prompt_firmwareupdate_guide;
	public static final int devicesettings_safefloor_prompt_firmwareupdate_guide_short = 2131624917;
	public static final int devicesettings_safefloor_prompt_firmwareupdate_confirm = 2131624915;
	public static final int devicesettings_safefloor_prompt_firmwareupdate_message = 2131624918;
	public static final int devicesettings_safefloor_prompt_factoryreset_confirm = 2131624913;
	public static final int devicesettings_safefloor_prompt_factoryreset_message = 2131624914;
	
	public static final int device_safetech_guide_enableap_title;
	public static final int device_safetech_guide_enableap_text;
	public static final int device_safetech_guide_pairing_text;
	public static final int device_safetech_guide_waterhardness_text_main;
	public static final int device_safetech_guide_waterhardness_text_green;
	public static final int device_safetech_guide_waterhardness_text_yellow;
	public static final int device_safetech_guide_waterhardness_text_red;
	
	public static final int device_safetech_status_currentflow = 2131624776;
	public static final int device_safetech_status_waterhardness;
	public static final int device_safetech_status_watertemperature;
	public static final int device_safetech_status_inputpressure;
	public static final int device_safetech_status_screenrotation;
	public static final int device_safetech_status_profile;
	public static final int device_safetech_status_activeprofile;
	public static final int device_safetech_status_screenrotation_default;
	public static final int device_safetech_status_learningphase_timeleft;
	public static final int device_safetech_status_screenrotation_rotated;
	public static final int device_safetech_status_learningphase;
	public static final int device_safetech_status_volumeleakage;
	public static final int device_safetech_status_timeleakage;
	public static final int device_safetech_status_profile_returntime_never;
	public static final int device_safetech_status_leakprotect_disabled;
	public static final int device_safetech_status_microleakage;
	public static final int device_safetech_status_profile_returntime;
	public static final int device_safetech_status_flowleakage;
	public static final int device_safetech_status_valve_opened;
	public static final int device_safetech_status_valve_closed;
	public static final int device_safetech_status_valve;
	public static final int device_safetech_status_leakprotect_status = 2131624780;

	public static final int devicesettings_common_status_title = 2131624902;
	public static final int devicesettings_common_connection_label_onlineconnection;
	public static final int devicesettings_common_connection_label_localconnection;
	
	public static final int device_safetech_status_alarm_reason_PressureSensorError;
	public static final int device_safetech_status_alarm_remedy_PressureSensorError;
	public static final int device_safetech_status_alarm_title_PressureSensorError;
	public static final int device_safetech_status_alarm_reason_LowBattery;
	public static final int device_safetech_status_alarm_remedy_LowBattery;
	public static final int device_safetech_status_alarm_title_LowBattery;
	public static final int device_safetech_status_alarm_reason_NoNetworkConnection;
	public static final int device_safetech_status_alarm_remedy_NoNetworkConnection;
	public static final int device_safetech_status_alarm_title_NoNetworkConnection;
	public static final int device_safetech_status_alarm_reason_MicroLeakage;
	public static final int device_safetech_status_alarm_remedy_MicroLeakage;
	public static final int device_safetech_status_alarm_title_MicroLeakage;
	public static final int device_safetech_status_alarm_reason_TimeLeakage;
	public static final int device_safetech_status_alarm_remedy_TimeLeakage;
	public static final int device_safetech_status_alarm_title_TimeLeakage;
	public static final int device_safetech_status_alarm_reason_VolumeLeakage;
	public static final int device_safetech_status_alarm_remedy_VolumeLeakage;
	public static final int device_safetech_status_alarm_title_VolumeLeakage;
	public static final int device_safetech_status_alarm_reason_EndSwitch;
	public static final int device_safetech_status_alarm_remedy_EndSwitch;
	public static final int device_safetech_status_alarm_title_EndSwitch;
	public static final int device_safetech_status_alarm_reason_IncreasedWaterHardness;
	public static final int device_safetech_status_alarm_remedy_IncreasedWaterHardness;
	public static final int device_safetech_status_alarm_title_IncreasedWaterHardness;
	public static final int device_safetech_status_alarm_reason_TemperatureSensorError;
	public static final int device_safetech_status_alarm_remedy_TemperatureSensorError;
	public static final int device_safetech_status_alarm_title_TemperatureSensorError;
	public static final int device_safetech_status_alarm_reason_TurbineBlocked;
	public static final int device_safetech_status_alarm_remedy_TurbineBlocked;
	public static final int device_safetech_status_alarm_title_TurbineBlocked;
	public static final int device_safetech_status_alarm_reason_ConductivitySensorError;
	public static final int device_safetech_status_alarm_remedy_ConductivitySensorError;
	public static final int device_safetech_status_alarm_title_ConductivitySensorError;
	public static final int device_safetech_status_alarm_reason_MaxFlowLeakage;
	public static final int device_safetech_status_alarm_remedy_MaxFlowLeakage;
	public static final int device_safetech_status_alarm_title_MaxFlowLeakage;
	public static final int device_safetech_status_alarm_reason_VolumeLeakageApproaching;
	public static final int device_safetech_status_alarm_remedy_VolumeLeakageApproaching;
	public static final int device_safetech_status_alarm_title_VolumeLeakageApproaching;
	public static final int device_safetech_status_alarm_reason_ExternalSensorLeakage;
	public static final int device_safetech_status_alarm_remedy_ExternalSensorLeakage;
	public static final int device_safetech_status_alarm_title_ExternalSensorLeakage;
	
	/**
	 * In each _top/_bottom pair, bottom sorts first and so holds the smaller value, here
	 * 2131624932 for bottom and 2131624933 for top. The same holds for the connectingwifi,
	 * wifiscan and waitingonstatdata pairs. Code that pairs these by adjacent numbers must not
	 * assume top comes first.
	 */
	public static final int devicesettings_safetech_loadindicator_creatingprofile_top = 2131624933;
	public static final int devicesettings_safetech_loadindicator_creatingprofile_bottom = 2131624932;
	public static final int devicesettings_safetech_button_factoryreset = 2131624928;
	public static final int devicesettings_safetech_button_selflearning = 2131624931;
	public static final int devicesettings_safetech_button_firmwareupdate = 2131624929;
	public static final int devicesettings_safetech_button_addprofile = 2131624927;
	public static final int devicesettings_common_button_connection = 2131624835;
	
	public static final int devicesettings_common_connection_label_connectiontype = 2131624837;
	public static final int devicesettings_common_connection_label_protocol = 2131624840;
	public static final int devicesettings_common_connection_label_wifissid;
	public static final int devicesettings_common_connection_label_wifilist;
	public static final int devicesettings_common_connection_button_changenetwork = 2131624836;
	public static final int devicesettings_common_connection_loadindicator_connectingwifi_top = 2131624844;
	public static final int devicesettings_common_connection_loadindicator_connectingwifi_bottom = 2131624843;
	public static final int devicesettings_common_connection_loadindicator_wifiscan_top = 2131624846;
	public static final int devicesettings_common_connection_loadindicator_wifiscan_bottom = 2131624845;
	public static final int devicesettings_common_connection_prompt_wifisearchfailed_title;
	public static final int devicesettings_common_connection_prompt_wifisearchfailed_text;
	/**
	 * title is declared before text, but text has the smaller value (2131624862 against
	 * 2131624863), again by name order.
	 */
	public static final int devicesettings_common_connection_prompt_wifisearchtimeout_title = 2131624863;
	public static final int devicesettings_common_connection_prompt_wifisearchtimeout_text = 2131624862;
	public static final int devicesettings_common_connection_prompt_wifikey_title;
	public static final int devicesettings_common_connection_prompt_wifikey_text;
	public static final int devicesettings_common_connection_prompt_wifikey_keyplaceholder;
	public static final int devicesettings_common_connection_prompt_wifichangefailed_title;
	public static final int devicesettings_common_connection_prompt_wifichangefailed_text;
	public static final int devicesettings_common_connection_prompt_wifichangesuccess_title;
	public static final int devicesettings_common_connection_prompt_wifichangesuccess_text;
	public static final int devicesettings_common_connection_prompt_changewifi_title;
	public static final int devicesettings_common_connection_prompt_changewifi_text;
	public static final int devicesettings_common_connection_prompt_changewifi_action_decline;
	public static final int devicesettings_common_connection_prompt_changewifi_action_connect;
	public static final int devicesettings_common_connection_prompt_entercredentials_title;
	public static final int devicesettings_common_connection_prompt_entercredentials_text;
	
	public static final int devicesettings_common_connection_title = 2131624864;

	/**
	 * devicelist_* (2131624807, 2131624808) sorts before devicename (2131624809), which sorts
	 * before devicenameTitle (2131624810), because the shorter name is a prefix of the longer one.
	 */
	public static final int devicelist_label_paireddevices = 2131624808;
	public static final int devicelist_button_adddevice = 2131624807;
	public static final int devicename = 2131624809;
	public static final int devicenameTitle = 2131624810;

	/**
	 * Humidity labels take 2131624876 to 2131624879 and temperature labels 2131624882 to
	 * 2131624885. Within each group the order is average, heading, maximum, minimum by name, not
	 * the order written here.
	 */
	public static final int devicesettings_common_statistics_label_humidity_average = 2131624876;
	public static final int devicesettings_common_statistics_label_temperatures_maximum = 2131624884;
	public static final int devicesettings_common_statistics_label_temperatures_average = 2131624882;
	public static final int devicesettings_common_statistics_label_temperatures_minimum = 2131624885;
	public static final int devicesettings_common_statistics_label_temperatures_heading = 2131624883;
	public static final int devicesettings_common_statistics_label_humidity_maximum = 2131624878;
	public static final int devicesettings_common_statistics_label_humidity_minimum = 2131624879;
	public static final int devicesettings_common_statistics_label_humidity_heading = 2131624877;
	
	public static final int devicesettings_common_statistics_title = 2131624894;
	public static final int devicesettings_common_statistics_legend_temporarilyoffline = 2131624888;
	/**
	 * Declared as year, month, week, but the values give month 2131624891, week 2131624892, year
	 * 2131624893. Sorting these constants numerically yields month, week, year.
	 */
	public static final int devicesettings_common_statistics_segmentcontrol_timeframe_year = 2131624893;
	public static final int devicesettings_common_statistics_segmentcontrol_timeframe_month = 2131624891;
	public static final int devicesettings_common_statistics_segmentcontrol_timeframe_week = 2131624892;
	public static final int devicesettings_common_statistics_loadingindicator_waitingonstatdata_top = 2131624890;
	public static final int devicesettings_common_statistics_loadingindicator_waitingonstatdata_bottom = 2131624889;

	public static final int devicedetails_common_title_local = 2131624801;

	public static final int devicedetails_common_button_settings = 2131624798;
	public static final int devicedetails_common_button_status = 2131624800;
	public static final int devicedetails_common_button_statistics = 2131624799;
	public static final int devicedetails_common_button_paireddevices = 2131624797;

	public static final int devicedetails_safetech_label_valve = 2131624806;
	public static final int devicedetails_safetech_control_valve_close = 2131624804;
	public static final int devicedetails_safetech_control_valve_open = 2131624805;
	public static final int devicedetails_safefloor_button_statistics = 2131624803;
	public static final int devicedetails_safefloor_button_paireddevices = 2131624802;

	public static final int devicesettings_common_firmwareupdate = 2131624865;
	public static final int devicesettings_common_prompt_firmwareupdate_guide = 2131624866;
	public static final int devicesettings_common_prompt_firmwareupdate_success_message;
	
	public static final int device_safetech_defaultvalue_newprofilename;
	public static final int devicesettings_common_prompt_firmwareupdate_title;
	
	public static final int devicesettings_common_status_section_filling_mode = 2131624897;
	
	/**
	 * The consumption values run 2131624869 to 2131624875 in name order: the currentday,
	 * currentweek, currentyear and previousyear entries, then salt_inkilogram, water_incubic and
	 * water_maxvolume.
	 */
	public static final int devicesettings_common_statistics_consumption_currentday = 2131624869;
	public static final int devicesettings_common_statistics_consumption_currentweek = 2131624870;
	public static final int devicesettings_common_statistics_consumption_currentyear = 2131624871;
	public static final int devicesettings_common_statistics_consumption_previousyear = 2131624872;
	public static final int devicesettings_common_statistics_consumption_water_maxvolume = 2131624875;
	public static final int devicesettings_common_statistics_consumption_water_incubic = 2131624874;
	public static final int devicesettings_common_statistics_consumption_salt_inkilogram = 2131624873;

}
