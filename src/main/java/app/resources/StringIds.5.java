package app.resources;

// String resource identifiers.
public final class StringIds
{

	/**
	 * Each value is a compile-time constant, so Java copies the number into every class that reads
	 * it. Changing a value here has no effect on already compiled callers until they are rebuilt
	 * too.
	 */
	public static final int registration_placeholder_zipcode = 2131625351;
	public static final int registration_prompt_acceptprivacypolicy_text = 2131625352;
	public static final int registration_prompt_invalidinput_text_privacyacceptprocessing = 2131625353;
	public static final int registration_prompt_invalidinput_text_privacyreadagreement = 2131625354;
	public static final int registration_prompt_invalidinput_text_projectname = 2131625355;
	public static final int registration_prompt_invalidinput_text_useremail = 2131625356;
	public static final int registration_prompt_invalidinput_text_userfirstname = 2131625357;
	public static final int registration_prompt_invalidinput_text_userlastname = 2131625358;
	public static final int registration_prompt_invalidinput_text_userloginname = 2131625359;
	public static final int registration_prompt_invalidinput_text_usermobile = 2131625360;
	public static final int registration_prompt_invalidinput_text_userpassword = 2131625361;
	public static final int registration_prompt_invalidinput_text_userpasswordrepeat = 2131625362;
	/**
	 * A worked check of the one-per-declaration rule: this field is twelve declarations after
	 * registration_placeholder_zipcode. Its value, 2131625363, is also twelve above 2131625351.
	 */
	public static final int registration_prompt_invalidinput_text_userzipcode = 2131625363;
	public static final int registration_prompt_invalidinput_title = 2131625364;
	/**
	 * Declarations follow plain character-code order of the names, not grouping by meaning.
	 * "prompt" sorts before "segmentcontrol", and "segmentcontrol" before "segmenttitle". A new
	 * field keeps the numbering consistent only if it goes into its sorted position and the later
	 * values are shifted with it.
	 */
	public static final int registration_segmentcontrol_acceptdecline_accept = 2131625365;
	public static final int registration_segmentcontrol_acceptdecline_decline = 2131625366;
	public static final int registration_segmentcontrol_salutation_female = 2131625367;
	public static final int registration_segmentcontrol_salutation_male = 2131625368;
	public static final int registration_segmenttitle_device = 2131625369;
	public static final int registration_segmenttitle_devicename = 2131625370;
	public static final int registration_segmenttitle_druffi = 2131625371;
	public static final int registration_segmenttitle_privacy = 2131625372;
	public static final int registration_segmenttitle_projectname = 2131625373;
	public static final int registration_segmenttitle_userdata = 2131625374;
	/**
	 * This name has no underscore and uses mixed case. The sort still compares it character by
	 * character, so "registrieren" follows "registration_..." because 'i' sorts after 'a'.
	 */
	public static final int registrieren = 2131625375;
	public static final int registrierungHandwerkerFinish = 2131625376;
	public static final int registrierungHandwerkerSucceedText;
	public static final int registrierungHandwerkerSucceedTitle;
	/**
	 * Upper-case letters sort before lower-case ones. That places registrierungHandwerker... ahead
	 * of registrierungInfo, and registrierungInfo ahead of registrierungInfoHandwerker.
	 */
	public static final int registrierungInfo = 2131625379;
	public static final int registrierungInfoHandwerker = 2131625380;
	public static final int registrierungViaHandwerkerInfo = 2131625381;
	public static final int remote_error = 2131625382;
	public static final int remote_timeout = 2131625383;
	public static final int restkapazitaet;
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
	public static final int retry_later = 2131625396;
	public static final int rohwasserhaerte;
	public static final int salzcontainer = 2131625398;
	public static final int salzdosierung = 2131625399;
	public static final int salzmenge;
	public static final int salzverbrauch = 2131625401;
	public static final int salzvorrat = 2131625402;
	public static final int salzvorratMeldungLeer = 2131625403;
	public static final int salzvorratMeldungNiedrig = 2131625404;
	public static final int savelogin = 2131625405;
	public static final int schliessen = 2131625406;
	public static final int schliesser = 2131625407;
	public static final int schwacher_Wind = 2131625408;
	/**
	 * This field and schwerer_sturm on the next line differ only in the case of one letter. They
	 * are separate constants with separate values, 2131625409 and 2131625410. Code that picks one
	 * by name must match the case exactly.
	 */
	public static final int schwerer_Sturm = 2131625409;
	/**
	 * Ordered after schwerer_Sturm because 'S' has a lower character code than 's'.
	 */
	public static final int schwerer_sturm = 2131625410;
	public static final int search_menu_title = 2131625411;
	public static final int sec;
	public static final int seriennummer;
	public static final int servicetalerLoginInfo = 2131625414;
	public static final int servicetalerLoginTitle;
	public static final int slaveProblem;
	public static final int sms;
	public static final int solldruck;
	public static final int speichern;
	public static final int spueldauer;
	public static final int spuelenum;
	/**
	 * "sry_..." sorts before "st_..." because 'r' comes before 't'. It is therefore separated from
	 * the "syr_..." fields further down, although the names look alike.
	 */
	public static final int sry_string_wat_so_inv_sh_pdf_water_supply_info;
	/**
	 * The underscore in the middle of this name is part of the identifier as given. It sorts here
	 * because 't' followed by '_' comes after "sry".
	 */
	public static final int st_rmischer_Wind = 2131625423;
	public static final int stagnation;
	public static final int stagnationsschutz;
	public static final int stagnationsspuelintervall = 2131625426;
	public static final int stand = 2131625427;
	public static final int standardleckage = 2131625428;
	public static final int standardleckageaktiv = 2131625429;
	public static final int starker_Wind = 2131625430;
	public static final int starten = 2131625431;
	public static final int startkriterien = 2131625432;
	public static final int startzeit;
	public static final int statistik = 2131625434;
	public static final int statistikFailed = 2131625435;
	public static final int status = 2131625436;
	public static final int status_bar_notification_info_overflow = 2131625437;
	public static final int statusdate;
	public static final int stayLoggedIn = 2131625439;
	public static final int steifer_Wind = 2131625440;
	public static final int stopkriterien = 2131625441;
	public static final int stueck = 2131625442;
	public static final int suchefehlgeschlagen = 2131625443;
	public static final int suchen = 2131625444;
	public static final int syr_string_isi_det_bow_add_photo_new = 2131625445;
	public static final int syr_string_isi_det_bow_add_photo_old = 2131625446;
	public static final int syr_string_isi_det_bow_building_details_administration_building;
	public static final int syr_string_isi_det_bow_building_details_apartment_house;
	public static final int syr_string_isi_det_bow_building_details_building_details;
	public static final int syr_string_isi_det_bow_building_details_detached_house;
	public static final int syr_string_isi_det_bow_building_details_duplex;
	public static final int syr_string_isi_det_bow_building_details_extinguishing_line;
	public static final int syr_string_isi_det_bow_building_details_extinguishing_line_seperate;
	public static final int syr_string_isi_det_bow_building_details_filling_pool;
	public static final int syr_string_isi_det_bow_building_details_gym;
	public static final int syr_string_isi_det_bow_building_details_hospital;
	public static final int syr_string_isi_det_bow_building_details_hotel;
	public static final int syr_string_isi_det_bow_building_details_house_connection;
	public static final int syr_string_isi_det_bow_building_details_in_connection;
	public static final int syr_string_isi_det_bow_building_details_in_house;
	public static final int syr_string_isi_det_bow_building_details_installation_date;
	public static final int syr_string_isi_det_bow_building_details_installation_details;
	public static final int syr_string_isi_det_bow_building_details_internet_details;
	public static final int syr_string_isi_det_bow_building_details_kindergarden;
	public static final int syr_string_isi_det_bow_building_details_meter_size;
	public static final int syr_string_isi_det_bow_building_details_other;
	public static final int syr_string_isi_det_bow_building_details_pipe_plant_material;
	public static final int syr_string_isi_det_bow_building_details_powersupply_details;
	public static final int syr_string_isi_det_bow_building_details_safety_systems;
	public static final int syr_string_isi_det_bow_building_details_school;
	public static final int syr_string_isi_det_bow_building_details_specialfeature_details;
	public static final int syr_string_isi_det_bow_building_details_supply_pressure;
	public static final int syr_string_isi_det_bow_building_details_swimming_baths;
	public static final int syr_string_isi_det_bow_building_details_trade;
	public static final int syr_string_isi_det_bow_building_details_usage;
	public static final int syr_string_isi_det_bow_building_details_user;
	public static final int syr_string_isi_det_bow_building_details_vacancy;
	public static final int syr_string_isi_det_bow_building_details_water_consumption;
	public static final int syr_string_isi_det_bow_building_details_water_filters;
	public static final int syr_string_isi_det_bow_building_details_water_treatment;
	public static final int syr_string_isi_det_bow_building_details_watering_gardens;
	public static final int syr_string_isi_det_bow_contact_person_company;
	public static final int syr_string_isi_det_bow_contact_person_customer;
	public static final int syr_string_isi_det_bow_contact_person_email;
	public static final int syr_string_isi_det_bow_contact_person_fax;
	public static final int syr_string_isi_det_bow_contact_person_first_name = 2131625486;
	public static final int syr_string_isi_det_bow_contact_person_installation;
	public static final int syr_string_isi_det_bow_contact_person_last_name = 2131625488;
	public static final int syr_string_isi_det_bow_contact_person_object;
	public static final int syr_string_isi_det_bow_contact_person_postcode = 2131625490;
	public static final int syr_string_isi_det_bow_contact_person_street;
	public static final int syr_string_isi_det_bow_contact_person_telephone;
	public static final int syr_string_isi_det_bow_contact_person_town = 2131625493;
	public static final int syr_string_isi_det_bow_tapping_element_bathtub;
	public static final int syr_string_isi_det_bow_tapping_element_cistern;
	public static final int syr_string_isi_det_bow_tapping_element_dishwasher;
	public static final int syr_string_isi_det_bow_tapping_element_header = 2131625497;
	public static final int syr_string_isi_det_bow_tapping_element_others;
	public static final int syr_string_isi_det_bow_tapping_element_shower;
	public static final int syr_string_isi_det_bow_tapping_element_urinal;
	public static final int syr_string_isi_det_bow_tapping_element_washbasin;
	public static final int syr_string_isi_det_bow_tapping_element_washmashine;
	public static final int syr_string_isi_determination_bow_add_photos = 2131625503;
	public static final int syr_string_isi_determination_bow_contact_person;
	public static final int syr_string_isi_determination_bow_create_pdf = 2131625505;
	public static final int syr_string_isi_determination_bow_editor;
	public static final int syr_string_isi_determination_bow_house_info = 2131625507;
	public static final int syr_string_isi_determination_bow_tapping_info;
	public static final int syr_string_isi_inv_sh_address;
	public static final int syr_string_isi_inv_sh_amount;
	public static final int syr_string_isi_inv_sh_building_details_ni_we_holiday;
	public static final int syr_string_isi_inv_sh_building_details_ni_weekend;
	public static final int syr_string_isi_inv_sh_building_details_night;
	public static final int syr_string_isi_inv_sh_building_details_none;
	public static final int syr_string_isi_inv_sh_building_details_vacation;
	public static final int syr_string_isi_inv_sh_creator;
	public static final int syr_string_isi_inv_sh_date;
	public static final int syr_string_isi_inv_sh_installation_details_external_brand;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_copper;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_galvanized_steel;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_mixed_installation;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_others;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_plastic;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_stainless_steel;
	public static final int syr_string_isi_inv_sh_installation_details_syr_drufi;
	public static final int syr_string_isi_inv_sh_installation_details_syr_drufi_max;
	public static final int syr_string_isi_inv_sh_installation_details_syr_duo;
	public static final int syr_string_isi_inv_sh_installation_details_syr_flange;
	public static final int syr_string_isi_inv_sh_installation_details_syr_pro_clean;
	public static final int syr_string_isi_inv_sh_installation_details_syr_protect;
	public static final int syr_string_isi_inv_sh_installation_details_water_filter_none;
	public static final int syr_string_isi_inv_sh_internet_details_available;
	public static final int syr_string_isi_inv_sh_internet_details_not_available;
	public static final int syr_string_isi_inv_sh_pdf_bottom_text;
	public static final int syr_string_isi_inv_sh_pdf_right_text;
	public static final int syr_string_isi_inv_sh_power_supply_available;
	public static final int syr_string_isi_inv_sh_power_supply_not_available;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_available;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_not_available;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_no;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_planned;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_yes;
	public static final int syr_string_isi_inv_sh_spe_de_filling_pool_no;
	public static final int syr_string_isi_inv_sh_spe_de_filling_pool_yes;
	public static final int syr_string_isi_inv_sh_spe_de_garden_watering_available;
	public static final int syr_string_isi_inv_sh_spe_de_garden_watering_freezeproof;
	public static final int syr_string_isi_inv_sh_spe_de_garden_watering_not_available;
	public static final int syr_string_isi_inv_sh_spe_de_garden_watering_not_freezeproof;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_no;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_pt_valve;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_safety_valve;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_thermal_safety;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_yes;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_deferrisation;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_dosage;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_none;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_osmosis;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_others;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_softening;
	public static final int syr_string_isi_inv_sh_type;
	public static final int syr_string_isi_investigation_sheet;
	public static final int syr_string_wat_so_inv_sh_bui_det_object_onetilltwo_family_house;
	public static final int syr_string_wat_so_inv_sh_bui_det_object_sport_house;
	/**
	 * "wat_so" sorts before "water" because '_' has a lower character code than 'e'. As a result,
	 * the syr_string_wat_so_... fields come before the syr_string_water_softening_... fields,
	 * although both groups cover related sheets.
	 */
	public static final int syr_string_wat_so_inv_sh_house_connection_details_filter_available = 2131625564;
	public static final int syr_string_wat_so_inv_sh_house_connection_details_pressure_regulator = 2131625565;
	public static final int syr_string_wat_so_inv_sh_house_connection_details_water_pressure = 2131625566;
	public static final int syr_string_wat_so_inv_sh_house_connection_details_water_supply;
	public static final int syr_string_wat_so_inv_sh_object_details_apartments;
	public static final int syr_string_wat_so_inv_sh_object_details_beds;
	public static final int syr_string_wat_so_inv_sh_object_details_desired_hardness;
	public static final int syr_string_wat_so_inv_sh_object_details_installation_room_size;
	public static final int syr_string_wat_so_inv_sh_object_details_new_building;
	public static final int syr_string_wat_so_inv_sh_object_details_rooms;
	public static final int syr_string_wat_so_inv_sh_object_details_user_amount;
	public static final int syr_string_wat_so_inv_sh_object_details_water_hardness;
	public static final int syr_string_wat_so_inv_sh_pdf_bathtub;
	public static final int syr_string_wat_so_inv_sh_pdf_bottom_text;
	public static final int syr_string_wat_so_inv_sh_pdf_cistern;
	public static final int syr_string_wat_so_inv_sh_pdf_consumption;
	public static final int syr_string_wat_so_inv_sh_pdf_dishwasher;
	public static final int syr_string_wat_so_inv_sh_pdf_empty;
	public static final int syr_string_wat_so_inv_sh_pdf_extraction_point;
	public static final int syr_string_wat_so_inv_sh_pdf_fillingpool;
	public static final int syr_string_wat_so_inv_sh_pdf_filter_available;
	public static final int syr_string_wat_so_inv_sh_pdf_house_connection;
	public static final int syr_string_wat_so_inv_sh_pdf_house_connection_dn;
	public static final int syr_string_wat_so_inv_sh_pdf_information1;
	public static final int syr_string_wat_so_inv_sh_pdf_information2;
	public static final int syr_string_wat_so_inv_sh_pdf_information3;
	public static final int syr_string_wat_so_inv_sh_pdf_measure;
	public static final int syr_string_wat_so_inv_sh_pdf_meter_size;
	public static final int syr_string_wat_so_inv_sh_pdf_no;
	public static final int syr_string_wat_so_inv_sh_pdf_object_type;
	public static final int syr_string_wat_so_inv_sh_pdf_pipe_material;
	public static final int syr_string_wat_so_inv_sh_pdf_pressure_regulator;
	public static final int syr_string_wat_so_inv_sh_pdf_shower;
	public static final int syr_string_wat_so_inv_sh_pdf_signature;
	public static final int syr_string_wat_so_inv_sh_pdf_urinal;
	public static final int syr_string_wat_so_inv_sh_pdf_washbasin;
	public static final int syr_string_wat_so_inv_sh_pdf_washmashine;
	public static final int syr_string_wat_so_inv_sh_pdf_water_pressure;
	public static final int syr_string_wat_so_inv_sh_pdf_yes;
	public static final int syr_string_wat_so_inv_sh_pdf_yes_notice;
	/**
	 * The syr_string_water_softening_... group runs from 2131625604 to 2131625608, one number per
	 * field. A new field here must take the next number and push the later values up.
	 */
	public static final int syr_string_water_softening_inv_sh_bool_slider_view = 2131625604;
	public static final int syr_string_water_softening_inv_sh_contact_person_object_description = 2131625605;
	public static final int syr_string_water_softening_inv_sh_create_pdf = 2131625606;
	public static final int syr_string_water_softening_inv_sh_house_connection_details = 2131625607;
	public static final int syr_string_water_softening_inv_sh_object_details = 2131625608;
	/**
	 * "syrcode2" follows every "syr_string..." field because '_' sorts before 'c'. The sort is
	 * purely character-based, so the digit in the name has no special effect.
	 */
	public static final int syrcode2;
	/**
	 * syrcode2user takes 2131625610, the number right after the position of syrcode2.
	 */
	public static final int syrcode2user = 2131625610;
	/**
	 * The syrconnect... fields sort ahead of syrdeutschland... because 'c' sorts before 'd'. Among
	 * them, the upper-case suffixes Info, Subtitle and Title come before the all-lower-case
	 * syrconnectnotavailable.
	 */
	public static final int syrconnect;
	public static final int syrconnectInfo = 2131625612;
	public static final int syrconnectInfoButton = 2131625613;
	public static final int syrconnectSubtitle = 2131625614;
	public static final int syrconnectTitle = 2131625615;
	public static final int syrconnectnotavailable = 2131625616;
	public static final int syrdeutschland = 2131625617;
	public static final int syrdeutschlandsubtitle = 2131625618;
	public static final int syreuropa = 2131625619;
	public static final int syreuropasubtitle = 2131625620;
	public static final int syrsafet = 2131625621;
	public static final int syrsafetsubtitle = 2131625622;
	public static final int syrweltweit = 2131625623;
	public static final int syrweltweitsubtitle = 2131625624;
	/**
	 * The values here continue the same sequence. tagesverbrauch is 2131625625, which is exactly
	 * 274 declarations after registration_placeholder_zipcode.
	 */
	public static final int tagesverbrauch = 2131625625;
	public static final int tatsaechlicherDurchflussKalt;
	public static final int tatsaechlicherDurchflussWarm;
	public static final int tel;
	public static final int tempdeactivefor;
	public static final int temperatur;
	public static final int temperaturIstSoll = 2131625631;
	public static final int temperaturKaltwasser = 2131625632;
	public static final int temperaturWarmwasser = 2131625633;
	public static final int type;
	public static final int uebernehmen;
	/**
	 * Within each unit, the three variants appear as plural, short, singular. That is character
	 * order ('p' < 's', then "sh" < "si"), not the order of use.
	 */
	public static final int unit_time_days_plural;
	public static final int unit_time_days_short;
	public static final int unit_time_days_singular;
	public static final int unit_time_hours_plural;
	public static final int unit_time_hours_short;
	public static final int unit_time_hours_singular;
	public static final int unit_time_minutes_plural;
	public static final int unit_time_minutes_short = 2131625643;
	public static final int unit_time_minutes_singular;
	/**
	 * The months, weeks and years groups follow the same plural/short/singular order. For example,
	 * months runs 2131625645, 2131625646, 2131625647.
	 */
	public static final int unit_time_months_plural = 2131625645;
	public static final int unit_time_months_short = 2131625646;
	public static final int unit_time_months_singular = 2131625647;
	public static final int unit_time_seconds_plural;
	public static final int unit_time_seconds_short;
	public static final int unit_time_seconds_singular;
	public static final int unit_time_weeks_plural;
	/**
	 * The units themselves follow alphabetical order (days, hours, minutes, months, seconds,
	 * weeks, years), not their size. So months sits between minutes and seconds.
	 */
	public static final int unit_time_weeks_short = 2131625652;
	public static final int unit_time_weeks_singular;
	public static final int unit_time_years_plural = 2131625654;
	public static final int unit_time_years_short = 2131625655;
	public static final int unit_time_years_singular = 2131625656;
	public static final int urlaub = 2131625657;
	public static final int urlaubsleckage = 2131625658;
	public static final int urlaubsleckageaktiv = 2131625659;
	public static final int verfahren = 2131625660;
	public static final int videos = 2131625661;
	public static final int volt_short;
	public static final int volumenLetztesGesamt = 2131625663;
	public static final int volumenstrom = 2131625664;
	public static final int vormonat = 2131625665;
	public static final int vorname = 2131625666;
	public static final int warm;
	public static final int warningdate;
	public static final int wasserdruck;
	public static final int wasserverbrauch = 2131625670;
	public static final int weichwasserhaerte;
	public static final int weiter = 2131625672;
	public static final int wifi_ap_connector_activate_wifi;
	public static final int wifi_ap_connector_connect_to_network;
	public static final int wifi_ap_connector_connection_failed;
	public static final int wifi_ap_connector_connection_succeeded;
	public static final int wifi_ap_connector_init;
	public static final int wifi_ap_connector_retry;
	public static final int wifi_ap_connector_searching_networks;
	/**
	 * wifi_changing_network comes after every wifi_ap_connector_... field because '_' after "ap"
	 * sorts before 'c' in "changing".
	 */
	public static final int wifi_changing_network = 2131625680;
	public static final int wifi_ssid_label = 2131625681;
	public static final int wifi_type_label = 2131625682;
	public static final int windstille = 2131625683;
	public static final int woche;
	public static final int wochen;
	public static final int wochenverbrauch = 2131625686;
	/**
	 * zeitleckage comes before its longer variants zeitleckagemaxvol (2131625688) and
	 * zeitleckagevol (2131625689), because a name that is a prefix of another sorts first.
	 */
	public static final int zeitleckage;
	public static final int zeitleckagemaxvol = 2131625688;
	public static final int zeitleckagevol = 2131625689;
	public static final int zu = 2131625690;
	public static final int zusaetzlicheInfos;
	/**
	 * The last field, zyklisch, is 2131625692. Any field appended after it in sort order would
	 * take 2131625693 without disturbing earlier numbers, unlike an insertion in the middle.
	 */
	public static final int zyklisch = 2131625692;

}
