package app.resources;

/**
 * Holds one int per string name, listed in code-point order of the name. Where a value is written,
 * it is exactly one more than the value on the previous field line. For example,
 * devicesettings_safetech_pairing_title is 2131624946 and
 * devicesettings_safetech_profile_button_delete is 2131624947. Adding, removing or renaming a
 * field therefore moves the numbers of every field after it. So the names, not the numbers, are
 * the lasting keys.
 */
public final class StringIds {
  public static final int devicesettings_safetech_pairing_text_unpair_success;
  public static final int devicesettings_safetech_pairing_text_unpair_title;
  /**
   * Fields declared with a constant value are compile-time constants, so javac copies the number
   * into every class that reads them. Code built against an older copy of this class keeps the old
   * number until it is recompiled.
   */
  public static final int devicesettings_safetech_pairing_title = 2131624946;
  public static final int devicesettings_safetech_profile_button_delete = 2131624947;
  public static final int devicesettings_safetech_profile_label_buzzer = 2131624948;
  public static final int devicesettings_safetech_profile_label_flow = 2131624949;
  public static final int devicesettings_safetech_profile_label_microleakage = 2131624950;
  public static final int devicesettings_safetech_profile_label_returntime;
  public static final int devicesettings_safetech_profile_label_time = 2131624952;
  public static final int devicesettings_safetech_profile_label_volume = 2131624953;
  public static final int devicesettings_safetech_profile_prompt_confirmdeletion_title = 2131624954;
  public static final int devicesettings_safetech_profile_prompt_editname_title;
  public static final int devicesettings_safetech_profile_titleprefix;
  public static final int devicesettings_safetech_prompt_factoryreset_confirm = 2131624957;
  public static final int devicesettings_safetech_prompt_factoryreset_message = 2131624958;
  public static final int devicesettings_safetech_prompt_firmwareupdate_confirm;
  public static final int devicesettings_safetech_prompt_firmwareupdate_guide;
  public static final int devicesettings_safetech_prompt_firmwareupdate_message = 2131624961;
  public static final int devicesettings_safetech_prompt_pairingonlineonly_text;
  public static final int devicesettings_safetech_prompt_selflearningonlineonly_text;
  public static final int devicesettings_safetech_selflearning_button_addprofile = 2131624964;
  public static final int devicesettings_safetech_selflearning_button_forgetslp = 2131624965;
  public static final int devicesettings_safetech_selflearning_button_newslp = 2131624966;
  public static final int devicesettings_safetech_selflearning_button_startselflearning = 2131624967;
  public static final int devicesettings_safetech_selflearning_label_currentprofile = 2131624968;
  public static final int devicesettings_safetech_selflearning_label_introductiontext = 2131624969;
  public static final int devicesettings_safetech_selflearning_label_maxflow = 2131624970;
  public static final int devicesettings_safetech_selflearning_label_notimerange;
  public static final int devicesettings_safetech_selflearning_label_pickduration;
  public static final int devicesettings_safetech_selflearning_label_resultvalues = 2131624973;
  public static final int devicesettings_safetech_selflearning_label_savevalues = 2131624974;
  public static final int devicesettings_safetech_selflearning_label_selflearnduration;
  public static final int devicesettings_safetech_selflearning_label_time = 2131624976;
  public static final int devicesettings_safetech_selflearning_label_timeleft = 2131624977;
  public static final int devicesettings_safetech_selflearning_label_timerange;
  public static final int devicesettings_safetech_selflearning_label_volume = 2131624979;
  public static final int devicesettings_safetech_selflearning_prompt_forgetslp_cancel = 2131624980;
  public static final int devicesettings_safetech_selflearning_prompt_forgetslp_ok = 2131624981;
  public static final int devicesettings_safetech_selflearning_prompt_forgetslp_text = 2131624982;
  public static final int devicesettings_safetech_selflearning_prompt_forgetslp_title = 2131624983;
  public static final int devicesettings_safetech_selflearning_title_notrunning;
  public static final int devicesettings_safetech_selflearning_title_results;
  public static final int devicesettings_safetech_selflearning_title_running;
  public static final int devicesettings_safetech_statistics_consumptioncurrentday = 2131624987;
  public static final int devicesettings_safetech_statistics_consumptioncurrentweek = 2131624988;
  public static final int devicesettings_safetech_statistics_consumptioncurrentyear = 2131624989;
  public static final int devicesettings_safetech_statistics_consumptionpreviousyear = 2131624990;
  public static final int devicesettings_safetech_statistics_maxvolume = 2131624991;
  public static final int devicesettings_safetech_statistics_waterconsumption = 2131624992;
  public static final int devicesettings_safetech_title = 2131624993;
  public static final int devicestatistics_common_prompt_onlineonly;
  public static final int differenzdruck = 2131624995;
  /**
   * Names are compared character by character, not by their numeric suffix. So dk1, dk100, dk140
   * and dk160 all come before dk2. dk160 gets 2131625000, three steps after dk0 at 2131624996,
   * while dk2 follows it.
   */
  public static final int dk0 = 2131624996;
  public static final int dk1;
  public static final int dk100;
  public static final int dk140;
  public static final int dk160 = 2131625000;
  public static final int dk2;
  public static final int dk20;
  public static final int dk3;
  public static final int dk4;
  public static final int dk40;
  public static final int dk5;
  public static final int dk60;
  public static final int dk61;
  public static final int dk62;
  public static final int dk63;
  public static final int dk80;
  /**
   * The dk80_ variants sort directly after dk80 because they share that prefix. They take the run
   * 2131625012 through 2131625016, one per name.
   */
  public static final int dk80_l10 = 2131625012;
  public static final int dk80_l20 = 2131625013;
  public static final int dk80_l30 = 2131625014;
  public static final int dk80_lps = 2131625015;
  public static final int dk80_rfioc = 2131625016;
  /**
   * A digit sorts before an underscore, so dkv100_27 precedes dkv1_1. For the same reason dkv35 at
   * 2131625026 comes just before dkv3_0 at 2131625027. The number after the underscore plays no
   * part in the order.
   */
  public static final int dkv100_27;
  public static final int dkv1_1;
  public static final int dkv1_13;
  public static final int dkv1_14;
  public static final int dkv20_16;
  public static final int dkv25_26;
  public static final int dkv2_17;
  public static final int dkv2_18;
  public static final int dkv2_2;
  /**
   * dkv35 and dkv3_0 differ at the fourth character, where '5' sorts before '_'. That gives dkv35
   * the lower value even though 35 is larger than 3.
   */
  public static final int dkv35 = 2131625026;
  public static final int dkv3_0 = 2131625027;
  public static final int dkv3_10;
  public static final int dkv3_3;
  public static final int dkv3_4;
  public static final int dkv3_7 = 2131625031;
  public static final int dkv3_8 = 2131625032;
  public static final int dkv4_11 = 2131625033;
  public static final int dkv4_15;
  public static final int dkv4_5;
  public static final int dkv5_12;
  public static final int dkv60_21;
  public static final int dkv61_22;
  public static final int dkv62_23;
  public static final int dkv63_24;
  public static final int dkv80_25;
  public static final int drucksensor;
  public static final int drufisyr = 2131625043;
  public static final int einbauart = 2131625044;
  public static final int einbauartdezentral = 2131625045;
  public static final int einbauartzentral = 2131625046;
  public static final int eingangshaerte = 2131625047;
  public static final int enable_location_prompt_text;
  public static final int enable_location_prompt_title;
  public static final int endzeit;
  /**
   * A name that is a prefix of another sorts first. enterValidPassword at 2131625053 comes before
   * enterValidPassword8, and max comes before maxSpuelvolumen and maxTemperatur.
   */
  public static final int enterCode;
  public static final int enterValidInput;
  public static final int enterValidPassword = 2131625053;
  public static final int enterValidPassword8;
  public static final int error;
  public static final int ersatzteilkatalog = 2131625056;
  public static final int erstbefuellung = 2131625057;
  public static final int externeralarmausgang = 2131625058;
  public static final int factoryreset = 2131625059;
  public static final int faq = 2131625060;
  public static final int faqtitle = 2131625061;
  public static final int fax;
  public static final int filtervorhanden = 2131625063;
  public static final int firma = 2131625064;
  public static final int firmware;
  public static final int freischaltcode;
  /**
   * Mixed case inside a name does not change its place before the first differing character.
   * frischer_Wind at 2131625067 sits between freischaltcode and fuellenDeaktivieren because 'r'
   * falls between 'e' and 'u'.
   */
  public static final int frischer_Wind = 2131625067;
  public static final int fuellenDeaktivieren = 2131625068;
  public static final int fuellenDeaktiviert = 2131625069;
  public static final int fuellungenGesamt = 2131625070;
  public static final int fuellvolumen = 2131625071;
  public static final int gallon;
  public static final int geoeffnet;
  public static final int gesamt;
  public static final int geschlossen;
  public static final int gewuenschterLeitwert = 2131625076;
  public static final int gezapftesVolumen = 2131625077;
  public static final int halle = 2131625078;
  public static final int hinweis;
  public static final int hinweisBlockedText = 2131625080;
  public static final int hinweisBlockedTitle;
  public static final int hinweisFuellungText = 2131625082;
  public static final int hinweisFuellungTitle = 2131625083;
  public static final int hinweisInlinerStartText = 2131625084;
  public static final int hinweisInlinerStopText = 2131625085;
  public static final int hinweisInlinerTitle = 2131625086;
  public static final int hinweisRegenerationText;
  public static final int hinweisRegenerationTitle;
  public static final int hinweisSaveButtonCancel;
  public static final int hinweisSaveButtonSave;
  public static final int hinweisSaveText;
  public static final int hinweisSaveTitle;
  public static final int hinweisSpuelung2Text = 2131625093;
  public static final int hinweisSpuelungText;
  public static final int hinweisSpuelungTitle;
  public static final int hinweisdate;
  public static final int hour;
  public static final int hve;
  public static final int hvePlus;
  public static final int hwe;
  public static final int hygienemodul;
  public static final int impuls = 2131625102;
  public static final int inaktiv;
  public static final int infobox_loginscreen_comfortconnect_connectremote = 2131625104;
  public static final int infobox_loginscreen_comfortconnect_registration_text = 2131625105;
  public static final int infobox_loginscreen_syrcode2_registration_text = 2131625106;
  public static final int infobox_loginscreen_syrconnect_connectremote;
  public static final int infobox_loginscreen_syrconnect_registration_text;
  public static final int infobox_mainscreen_comfortconnect_text = 2131625109;
  public static final int infobox_mainscreen_comfortconnect_title = 2131625110;
  public static final int infobox_mainscreen_qrscanner_gsh_text = 2131625111;
  public static final int infobox_mainscreen_qrscanner_gsh_title = 2131625112;
  public static final int infobox_mainscreen_qrscanner_text = 2131625113;
  public static final int infobox_mainscreen_qrscanner_text_gsh = 2131625114;
  public static final int infobox_mainscreen_qrscanner_title = 2131625115;
  public static final int infobox_mainscreen_qrscanner_title_gsh = 2131625116;
  public static final int infobox_mainscreen_syrcode2_text;
  public static final int infobox_mainscreen_syrcode2_title = 2131625118;
  public static final int infobox_mainscreen_syrconnect_text = 2131625119;
  public static final int infobox_mainscreen_syrconnect_title = 2131625120;
  public static final int installation_connect_manually = 2131625121;
  public static final int installation_connect_manually_guide = 2131625122;
  public static final int installation_couldnt_connect = 2131625123;
  public static final int installation_couldnt_connect_automatically = 2131625124;
  public static final int installation_couldnt_connect_automatically_title = 2131625125;
  public static final int installation_couldnt_connect_title = 2131625126;
  public static final int installation_couldnt_connect_wlan = 2131625127;
  public static final int installation_lost_connection = 2131625128;
  public static final int installation_retry;
  public static final int internet;
  public static final int istdruck = 2131625131;
  public static final int ja;
  public static final int jahr = 2131625133;
  public static final int kalt;
  public static final int kartuschengroesse = 2131625135;
  public static final int kartuschenkapazitaetMeldung = 2131625136;
  public static final int kartuschentyp;
  public static final int keinTurbinensignalSeit;
  public static final int keineMessenInfo = 2131625139;
  public static final int keinekamera = 2131625140;
  public static final int keinekameratext = 2131625141;
  public static final int keinrelais = 2131625142;
  public static final int kg;
  public static final int kontaktSyrConnect = 2131625144;
  public static final int kontaktSyrConnectSubtitle = 2131625145;
  public static final int kontaktdeutschland = 2131625146;
  public static final int kontaktdeutschlandsubtitle = 2131625147;
  public static final int kontaktexport = 2131625148;
  public static final int kontaktexportsubtitle = 2131625149;
  public static final int kontakthotline = 2131625150;
  public static final int kontakthotlinesubtitle = 2131625151;
  public static final int kostenwarnung = 2131625152;
  public static final int kumuliert = 2131625153;
  public static final int kumuliertLaufend = 2131625154;
  public static final int kumuliertVorjahr = 2131625155;
  public static final int kumulierteswasser;
  public static final int kundendaten = 2131625157;
  public static final int lastQrScanns = 2131625158;
  public static final int laufendesJahr = 2131625159;
  public static final int lcdhelligkeit = 2131625160;
  public static final int lcdkontrast = 2131625161;
  public static final int leckage;
  public static final int leckage48test = 2131625163;
  public static final int leckageschutz = 2131625164;
  public static final int leckageschutzdeaktiviert;
  public static final int leckageschutzdeaktivierungdauernd = 2131625166;
  public static final int leitfaehigkeit;
  public static final int leitwertmessungAnzahl = 2131625168;
  public static final int leitwertmessungZeit = 2131625169;
  public static final int letztesFuellvolumen = 2131625170;
  public static final int limex = 2131625171;
  public static final int limex10 = 2131625172;
  public static final int limex20 = 2131625173;
  public static final int limex30 = 2131625174;
  public static final int liter;
  /**
   * This group of six names shares the prefix loadindicator_networking_apconnection_ and runs from
   * 2131625176 to 2131625181. Suffixes ending in _bottom sort before those ending in _top for each
   * step.
   */
  public static final int loadindicator_networking_apconnection_connecting_bottom = 2131625176;
  public static final int loadindicator_networking_apconnection_connecting_top = 2131625177;
  public static final int loadindicator_networking_apconnection_connectsuccess_bottom = 2131625178;
  public static final int loadindicator_networking_apconnection_connectsuccess_top = 2131625179;
  public static final int loadindicator_networking_apconnection_getdeviceinfo_bottom = 2131625180;
  public static final int loadindicator_networking_apconnection_getdeviceinfo_top = 2131625181;
  public static final int localTime;
  public static final int login = 2131625183;
  public static final int loginTitle = 2131625184;
  public static final int loginfailed;
  public static final int loginname = 2131625186;
  public static final int loginpasswort = 2131625187;
  public static final int loginscreen_button_connectremote;
  public static final int loginscreen_button_login = 2131625189;
  public static final int loginscreen_button_lostpassword = 2131625190;
  public static final int loginscreen_button_register_craftsman = 2131625191;
  public static final int loginscreen_button_register_newdevice = 2131625192;
  public static final int loginscreen_button_register_syrcode2 = 2131625193;
  public static final int loginscreen_button_scanqr = 2131625194;
  public static final int loginscreen_label_password = 2131625195;
  public static final int loginscreen_label_rememberme = 2131625196;
  public static final int loginscreen_label_username = 2131625197;
  public static final int loginscreen_syrcode2_title = 2131625198;
  public static final int loginscreen_syrconnect_title = 2131625199;
  public static final int loginscreen_title = 2131625200;
  public static final int logout;
  public static final int m3;
  /**
   * Digit, underscore and lowercase letter sort in that order. So m3 comes before m__iger_Wind at
   * 2131625203, which comes before mac_address.
   */
  public static final int m__iger_Wind = 2131625203;
  public static final int mac_address;
  public static final int mail;
  public static final int mail2 = 2131625206;
  public static final int mainscreen_button_title_comfortconnect = 2131625207;
  public static final int mainscreen_button_title_contacts = 2131625208;
  public static final int mainscreen_button_title_qrscanner = 2131625209;
  public static final int mainscreen_button_title_syrcode2 = 2131625210;
  public static final int mainscreen_button_title_syrconnect;
  public static final int manuell = 2131625212;
  public static final int manuellFuellen = 2131625213;
  public static final int manuellSpuelen = 2131625214;
  public static final int manuellespuelung = 2131625215;
  public static final int max;
  public static final int maxSpuelvolumen = 2131625217;
  public static final int maxSpuelzeit = 2131625218;
  public static final int maxTemperatur;
  public static final int menu_entry_comfortbysanibel = 2131625220;
  public static final int menu_entry_comfortconnect = 2131625221;
  public static final int menu_entry_contact = 2131625222;
  public static final int menu_entry_deductionsheets = 2131625223;
  public static final int menu_entry_frontpage = 2131625224;
  public static final int menu_entry_imprint = 2131625225;
  public static final int menu_entry_privacypolicy = 2131625226;
  public static final int menu_entry_qrscanner = 2131625227;
  public static final int menu_entry_syrcode2 = 2131625228;
  public static final int menu_entry_syrconnect = 2131625229;
  public static final int menu_entry_syrwebsite = 2131625230;
  public static final int messetermine = 2131625231;
  public static final int messungen = 2131625232;
  public static final int millibar = 2131625233;
  public static final int min;
  public static final int minLeckage = 2131625235;
  public static final int minTemperatur;
  public static final int minutes;
  public static final int mobil;
  public static final int monatsverbrauch = 2131625239;
  public static final int motornachlaufzeit = 2131625240;
  /**
   * The digits in these names are part of the name only. The int value of mqtt_port_1883 is a slot
   * in this table, not the port number.
   */
  public static final int mqtt_port_1883;
  public static final int mqtt_port_1883_opened;
  public static final int mqtt_port_8883;
  public static final int mqtt_port_8883_opened;
  public static final int msg_default_contents = 2131625245;
  public static final int msg_default_format = 2131625246;
  public static final int msg_default_meta = 2131625247;
  public static final int msg_default_mms_subject = 2131625248;
  public static final int msg_default_time = 2131625249;
  public static final int msg_default_type = 2131625250;
  public static final int name;
  public static final int nein;
  public static final int nickname = 2131625253;
  public static final int normal = 2131625254;
  public static final int oeffnen = 2131625255;
  public static final int oeffner = 2131625256;
  public static final int offline;
  public static final int offline2;
  public static final int ok;
  public static final int online;
  public static final int open = 2131625261;
  public static final int orkanartiger_Sturm = 2131625262;
  public static final int ort = 2131625263;
  public static final int password_toggle_content_description = 2131625264;
  public static final int passwortRegistrieren1;
  public static final int passwortRegistrieren2 = 2131625266;
  public static final int path_password_eye = 2131625267;
  public static final int path_password_eye_mask_strike_through = 2131625268;
  public static final int path_password_eye_mask_visible = 2131625269;
  public static final int path_password_strike_through = 2131625270;
  public static final int permission_prompt_btn_positive = 2131625271;
  public static final int permission_prompt_description = 2131625272;
  public static final int permission_prompt_description_rationale = 2131625273;
  public static final int permission_prompt_title = 2131625274;
  public static final int photo;
  public static final int plz = 2131625276;
  public static final int plzOrt;
  public static final int plzsuchen = 2131625278;
  public static final int privacyPolicyRead = 2131625279;
  public static final int privacyPolicyTitle;
  public static final int produkte = 2131625281;
  public static final int produkthighlights = 2131625282;
  public static final int produktinfo = 2131625283;
  public static final int profile = 2131625284;
  public static final int projectlist_button_addproject = 2131625285;
  public static final int projectlist_section_projects_local = 2131625286;
  public static final int projectlist_section_projects_syrconnect = 2131625287;
  public static final int projectlist_textfield_search = 2131625288;
  public static final int projectlist_title = 2131625289;
  public static final int projektname = 2131625290;
  public static final int prospekte = 2131625291;
  public static final int prospekteHeizung = 2131625292;
  public static final int prospekteWasser = 2131625293;
  public static final int protocol_https;
  public static final int protocol_mqtt;
  public static final int psi;
  public static final int pushMessageTitle = 2131625297;
  public static final int qrInfoButton = 2131625298;
  public static final int qrUserTitle = 2131625299;
  /**
   * These fields hold only an int key such as 2131625300. The text they refer to is not stored in
   * this class.
   */
  public static final int briterex_string_csapi_crypt_password = 2131625300;
  public static final int briterex_string_csapi_crypt_vector = 2131625301;
  public static final int briterex_string_url_detection = 2131625302;
  public static final int qrcodescannen = 2131625303;
  public static final int qrscanner_apremote_prompt_unrecognized_text;
  public static final int qrscanner_apremote_prompt_unrecognized_title;
  /**
   * Uppercase letters sort before lowercase ones. That places qrscanner_button_SYRCode2 at
   * 2131625306, ahead of qrscanner_button_flashlight_disable and
   * qrscanner_button_flashlight_enable.
   */
  public static final int qrscanner_button_SYRCode2 = 2131625306;
  public static final int qrscanner_button_flashlight_disable;
  public static final int qrscanner_button_flashlight_enable;
  public static final int qrscanner_common_prompt_invalidqr_text = 2131625309;
  public static final int qrscanner_common_prompt_invalidqr_title = 2131625310;
  public static final int qrscanner_infobox_header = 2131625311;
  public static final int qrscanner_infobox_text = 2131625312;
  public static final int qrscanner_introduction = 2131625313;
  public static final int qrscanner_title = 2131625314;
  public static final int qrsuchtext = 2131625315;
  public static final int reagenztyp = 2131625316;
  public static final int regenerationsintervall;
  public static final int regenerationsuhrzeit;
  public static final int registerDeviceProblem;
  public static final int registerFailed;
  public static final int registration_button_adddevice = 2131625321;
  public static final int registration_button_completeregister = 2131625322;
  public static final int registration_button_privacyagreement = 2131625323;
  public static final int registration_button_qrscanner = 2131625324;
  public static final int registration_enduser_title = 2131625325;
  public static final int registration_label_codenumberfield = 2131625326;
  public static final int registration_label_codenumberguide = 2131625327;
  public static final int registration_label_dataprocessing = 2131625328;
  public static final int registration_label_deviceinfo = 2131625329;
  public static final int registration_label_mobile_hint_format = 2131625330;
  public static final int registration_label_mobile_hint_sms = 2131625331;
  public static final int registration_label_password_hint = 2131625332;
  public static final int registration_label_privacyagreement = 2131625333;
  public static final int registration_label_required_hint = 2131625334;
  /**
   * Here too _bottom precedes _top within each pair, giving 2131625335 and 2131625336 for the
   * checkingcodenumber pair.
   */
  public static final int registration_loadingindicator_checkingcodenumber_bottom = 2131625335;
  public static final int registration_loadingindicator_checkingcodenumber_top = 2131625336;
  public static final int registration_loadingindicator_sendingregistrationdata_bottom = 2131625337;
  public static final int registration_loadingindicator_sendingregistrationdata_top = 2131625338;
  public static final int registration_placeholder_address = 2131625339;
  public static final int registration_placeholder_city = 2131625340;
  public static final int registration_placeholder_devicename = 2131625341;
  public static final int registration_placeholder_firstname = 2131625342;
  public static final int registration_placeholder_lastname = 2131625343;
  public static final int registration_placeholder_loginname = 2131625344;
  public static final int registration_placeholder_mail = 2131625345;
  public static final int registration_placeholder_mobile = 2131625346;
  public static final int registration_placeholder_password = 2131625347;
  public static final int registration_placeholder_passwordrepeat = 2131625348;
  public static final int registration_placeholder_phone = 2131625349;
  public static final int registration_placeholder_projectname = 2131625350;
}
