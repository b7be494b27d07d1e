/*
 * Holds 612 public static final int fields, each naming one distinct value from 2131165184 to
 * 2131165853, with no methods and no changing state. Field names are sorted by plain character
 * order, and values rise by one in that same order, so a field's place in the list fixes its
 * value, apart from two jumps. Six fields are declared blank and get their values in the static
 * block at the end; all the others are compile-time constants. Callers only read the fields, and
 * nothing runs except those six assignments.
 */
package app.drawable;

/**
 * Being final, the class cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, and an instance carries no state because every member is static. When
 * another class reads a field that has an initializer, the value is copied into that class when it
 * compiles, and this class is not initialized. When it reads one of the six blank finals, this
 * class is initialized, which runs the static block first.
 */
public final class Dimens {
    /**
     * First and smallest value, 2131165184. Each later field is one more than the one before it,
     * except at the two jumps noted further down. The six blank finals follow the same step: the
     * field on the next line is 2131165185.
     */
    public static final int abc_action_bar_content_inset_material = 2131165184;
    public static final int abc_action_bar_content_inset_with_nav = 2131165185;
    public static final int abc_action_bar_default_height_material = 2131165186;
    public static final int abc_action_bar_default_padding_end_material = 2131165187;
    public static final int abc_action_bar_default_padding_start_material = 2131165188;
    public static final int abc_action_bar_elevation_material = 2131165189;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165192;
    public static final int abc_action_bar_progress_bar_size = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_button_inset_horizontal_material = 2131165202;
    public static final int abc_button_inset_vertical_material = 2131165203;
    public static final int abc_button_padding_horizontal_material = 2131165204;
    public static final int abc_button_padding_vertical_material = 2131165205;
    public static final int abc_cascading_menus_min_smallest_width = 2131165206;
    public static final int abc_config_prefDialogWidth = 2131165207;
    public static final int abc_control_corner_material = 2131165208;
    public static final int abc_control_inset_material = 2131165209;
    public static final int abc_control_padding_material = 2131165210;
    public static final int abc_dialog_fixed_height_major = 2131165211;
    public static final int abc_dialog_fixed_height_minor = 2131165212;
    public static final int abc_dialog_fixed_width_major = 2131165213;
    public static final int abc_dialog_fixed_width_minor = 2131165214;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165215;
    public static final int abc_dialog_list_padding_top_no_title = 2131165216;
    public static final int abc_dialog_min_width_major = 2131165217;
    public static final int abc_dialog_min_width_minor = 2131165218;
    public static final int abc_dialog_padding_material = 2131165219;
    public static final int abc_dialog_padding_top_material = 2131165220;
    public static final int abc_dialog_title_divider_material = 2131165221;
    public static final int abc_disabled_alpha_material_dark = 2131165222;
    public static final int abc_disabled_alpha_material_light = 2131165223;
    public static final int abc_dropdownitem_icon_width = 2131165224;
    public static final int abc_dropdownitem_text_padding_left = 2131165225;
    public static final int abc_dropdownitem_text_padding_right = 2131165226;
    public static final int abc_edit_text_inset_bottom_material = 2131165227;
    public static final int abc_edit_text_inset_horizontal_material = 2131165228;
    public static final int abc_edit_text_inset_top_material = 2131165229;
    public static final int abc_floating_window_z = 2131165230;
    public static final int abc_list_item_padding_horizontal_material = 2131165231;
    public static final int abc_panel_menu_list_width = 2131165232;
    public static final int abc_progress_bar_height_material = 2131165233;
    public static final int abc_search_view_preferred_height = 2131165234;
    public static final int abc_search_view_preferred_width = 2131165235;
    public static final int abc_seekbar_track_background_height_material = 2131165236;
    public static final int abc_seekbar_track_progress_height_material = 2131165237;
    public static final int abc_select_dialog_padding_start_material = 2131165238;
    public static final int abc_switch_padding = 2131165239;
    public static final int abc_text_size_body_1_material = 2131165240;
    public static final int abc_text_size_body_2_material = 2131165241;
    public static final int abc_text_size_button_material = 2131165242;
    public static final int abc_text_size_caption_material = 2131165243;
    public static final int abc_text_size_display_1_material = 2131165244;
    public static final int abc_text_size_display_2_material = 2131165245;
    public static final int abc_text_size_display_3_material = 2131165246;
    public static final int abc_text_size_display_4_material = 2131165247;
    public static final int abc_text_size_headline_material = 2131165248;
    public static final int abc_text_size_large_material = 2131165249;
    public static final int abc_text_size_medium_material = 2131165250;
    public static final int abc_text_size_menu_header_material = 2131165251;
    public static final int abc_text_size_menu_material = 2131165252;
    public static final int abc_text_size_small_material = 2131165253;
    public static final int abc_text_size_subhead_material = 2131165254;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165255;
    public static final int abc_text_size_title_material = 2131165256;
    /**
     * Ends the abc_ run at 2131165257. The 74 fields from 2131165184 up to here are consecutive.
     */
    public static final int abc_text_size_title_material_toolbar = 2131165257;
    /**
     * The step breaks here, jumping from 2131165257 to 2131165260, so no field in this class holds
     * 2131165258 or 2131165259. Name order still holds across the jump, because "abc" sorts before
     * "compat".
     */
    public static final int compat_button_inset_horizontal_material = 2131165260;
    public static final int compat_button_inset_vertical_material = 2131165261;
    public static final int compat_button_padding_horizontal_material = 2131165262;
    public static final int compat_button_padding_vertical_material = 2131165263;
    public static final int compat_control_corner_material = 2131165264;
    /**
     * The compat_ and config_cs_ names continue without a break: compat_control_corner_material is
     * 2131165264 and this field is 2131165265. "compat" sorts before "config" at the fourth
     * character, 'm' before 'n'.
     */
    public static final int config_cs_tools_dimen_subpage_activity_footer_height = 2131165265;
    public static final int config_cs_tools_dimen_subpage_activity_footer_separator_height = 2131165266;
    public static final int config_cs_tools_dimen_subpage_activity_header_height = 2131165267;
    public static final int config_cs_tools_dimen_subpage_activity_header_separator_height = 2131165268;
    /**
     * cs_ fields follow the config_cs_ ones because "co" sorts before "cs". Within cs_,
     * cs_checkbox_stroke comes first because its 'c' sorts before the 'd' of cs_dim_ and cs_dyn.
     */
    public static final int cs_checkbox_stroke = 2131165269;
    public static final int cs_dim_actionlist_border = 2131165270;
    public static final int cs_dim_actionlist_corner = 2131165271;
    public static final int cs_dim_bordersize = 2131165272;
    public static final int cs_dim_contactdetail_bordersize = 2131165273;
    public static final int cs_dim_contactdetail_cornerrounding = 2131165274;
    public static final int cs_dim_contactdetail_margin_horizontal = 2131165275;
    public static final int cs_dim_contactdetail_margin_vertical = 2131165276;
    public static final int cs_dim_contactdetail_padding = 2131165277;
    /**
     * Opens a run of 210 cs_dim_dyn_tablet_ fields, 2131165278 to 2131165487. The order follows
     * the characters, not the number in the name. Digits sort before the letter 'd', so a longer
     * number sharing a prefix comes first, and 0dp is followed by 100dp rather than by 1dp.
     */
    public static final int cs_dim_dyn_tablet_0dp = 2131165278;
    /**
     * 100dp is placed before 10dp. Comparing "100dp" with "10dp", the third characters are '0' and
     * 'd', and '0' sorts lower. So this field takes 2131165279, and 10dp waits until after 109dp.
     */
    public static final int cs_dim_dyn_tablet_100dp = 2131165279;
    public static final int cs_dim_dyn_tablet_101dp = 2131165280;
    public static final int cs_dim_dyn_tablet_102dp = 2131165281;
    public static final int cs_dim_dyn_tablet_103dp = 2131165282;
    public static final int cs_dim_dyn_tablet_104dp = 2131165283;
    public static final int cs_dim_dyn_tablet_105dp = 2131165284;
    public static final int cs_dim_dyn_tablet_106dp = 2131165285;
    public static final int cs_dim_dyn_tablet_107dp = 2131165286;
    public static final int cs_dim_dyn_tablet_108dp = 2131165287;
    public static final int cs_dim_dyn_tablet_109dp = 2131165288;
    /**
     * Value 2131165289, ten past 100dp's 2131165279, because 101dp to 109dp sit between them. The
     * value is a position in the sequence, not the 10 in the name.
     */
    public static final int cs_dim_dyn_tablet_10dp = 2131165289;
    public static final int cs_dim_dyn_tablet_110dp = 2131165290;
    public static final int cs_dim_dyn_tablet_111dp = 2131165291;
    public static final int cs_dim_dyn_tablet_112dp = 2131165292;
    public static final int cs_dim_dyn_tablet_113dp = 2131165293;
    public static final int cs_dim_dyn_tablet_114dp = 2131165294;
    public static final int cs_dim_dyn_tablet_115dp = 2131165295;
    public static final int cs_dim_dyn_tablet_116dp = 2131165296;
    public static final int cs_dim_dyn_tablet_117dp = 2131165297;
    public static final int cs_dim_dyn_tablet_118dp = 2131165298;
    public static final int cs_dim_dyn_tablet_119dp = 2131165299;
    public static final int cs_dim_dyn_tablet_11dp = 2131165300;
    public static final int cs_dim_dyn_tablet_120dp = 2131165301;
    public static final int cs_dim_dyn_tablet_121dp = 2131165302;
    public static final int cs_dim_dyn_tablet_122dp = 2131165303;
    public static final int cs_dim_dyn_tablet_123dp = 2131165304;
    public static final int cs_dim_dyn_tablet_124dp = 2131165305;
    public static final int cs_dim_dyn_tablet_125dp = 2131165306;
    public static final int cs_dim_dyn_tablet_126dp = 2131165307;
    public static final int cs_dim_dyn_tablet_127dp = 2131165308;
    public static final int cs_dim_dyn_tablet_128dp = 2131165309;
    public static final int cs_dim_dyn_tablet_129dp = 2131165310;
    public static final int cs_dim_dyn_tablet_12dp = 2131165311;
    public static final int cs_dim_dyn_tablet_130dp = 2131165312;
    public static final int cs_dim_dyn_tablet_131dp = 2131165313;
    public static final int cs_dim_dyn_tablet_132dp = 2131165314;
    public static final int cs_dim_dyn_tablet_133dp = 2131165315;
    public static final int cs_dim_dyn_tablet_134dp = 2131165316;
    public static final int cs_dim_dyn_tablet_135dp = 2131165317;
    public static final int cs_dim_dyn_tablet_136dp = 2131165318;
    public static final int cs_dim_dyn_tablet_137dp = 2131165319;
    public static final int cs_dim_dyn_tablet_138dp = 2131165320;
    public static final int cs_dim_dyn_tablet_139dp = 2131165321;
    public static final int cs_dim_dyn_tablet_13dp = 2131165322;
    public static final int cs_dim_dyn_tablet_140dp = 2131165323;
    public static final int cs_dim_dyn_tablet_141dp = 2131165324;
    public static final int cs_dim_dyn_tablet_142dp = 2131165325;
    public static final int cs_dim_dyn_tablet_143dp = 2131165326;
    public static final int cs_dim_dyn_tablet_144dp = 2131165327;
    public static final int cs_dim_dyn_tablet_145dp = 2131165328;
    public static final int cs_dim_dyn_tablet_146dp = 2131165329;
    public static final int cs_dim_dyn_tablet_147dp = 2131165330;
    public static final int cs_dim_dyn_tablet_148dp = 2131165331;
    public static final int cs_dim_dyn_tablet_149dp = 2131165332;
    public static final int cs_dim_dyn_tablet_14dp = 2131165333;
    public static final int cs_dim_dyn_tablet_150dp = 2131165334;
    public static final int cs_dim_dyn_tablet_151dp = 2131165335;
    public static final int cs_dim_dyn_tablet_152dp = 2131165336;
    public static final int cs_dim_dyn_tablet_153dp = 2131165337;
    public static final int cs_dim_dyn_tablet_154dp = 2131165338;
    public static final int cs_dim_dyn_tablet_155dp = 2131165339;
    public static final int cs_dim_dyn_tablet_156dp = 2131165340;
    public static final int cs_dim_dyn_tablet_157dp = 2131165341;
    public static final int cs_dim_dyn_tablet_158dp = 2131165342;
    public static final int cs_dim_dyn_tablet_159dp = 2131165343;
    public static final int cs_dim_dyn_tablet_15dp = 2131165344;
    public static final int cs_dim_dyn_tablet_160dp = 2131165345;
    public static final int cs_dim_dyn_tablet_161dp = 2131165346;
    public static final int cs_dim_dyn_tablet_162dp = 2131165347;
    public static final int cs_dim_dyn_tablet_163dp = 2131165348;
    public static final int cs_dim_dyn_tablet_164dp = 2131165349;
    public static final int cs_dim_dyn_tablet_165dp = 2131165350;
    public static final int cs_dim_dyn_tablet_166dp = 2131165351;
    public static final int cs_dim_dyn_tablet_167dp = 2131165352;
    public static final int cs_dim_dyn_tablet_168dp = 2131165353;
    public static final int cs_dim_dyn_tablet_169dp = 2131165354;
    public static final int cs_dim_dyn_tablet_16dp = 2131165355;
    public static final int cs_dim_dyn_tablet_170dp = 2131165356;
    public static final int cs_dim_dyn_tablet_171dp = 2131165357;
    public static final int cs_dim_dyn_tablet_172dp = 2131165358;
    public static final int cs_dim_dyn_tablet_173dp = 2131165359;
    public static final int cs_dim_dyn_tablet_174dp = 2131165360;
    public static final int cs_dim_dyn_tablet_175dp = 2131165361;
    public static final int cs_dim_dyn_tablet_176dp = 2131165362;
    public static final int cs_dim_dyn_tablet_177dp = 2131165363;
    public static final int cs_dim_dyn_tablet_178dp = 2131165364;
    public static final int cs_dim_dyn_tablet_179dp = 2131165365;
    public static final int cs_dim_dyn_tablet_17dp = 2131165366;
    public static final int cs_dim_dyn_tablet_180dp = 2131165367;
    public static final int cs_dim_dyn_tablet_181dp = 2131165368;
    public static final int cs_dim_dyn_tablet_182dp = 2131165369;
    public static final int cs_dim_dyn_tablet_183dp = 2131165370;
    public static final int cs_dim_dyn_tablet_184dp = 2131165371;
    public static final int cs_dim_dyn_tablet_185dp = 2131165372;
    public static final int cs_dim_dyn_tablet_186dp = 2131165373;
    public static final int cs_dim_dyn_tablet_187dp = 2131165374;
    public static final int cs_dim_dyn_tablet_188dp = 2131165375;
    public static final int cs_dim_dyn_tablet_189dp = 2131165376;
    public static final int cs_dim_dyn_tablet_18dp = 2131165377;
    public static final int cs_dim_dyn_tablet_190dp = 2131165378;
    public static final int cs_dim_dyn_tablet_191dp = 2131165379;
    public static final int cs_dim_dyn_tablet_192dp = 2131165380;
    public static final int cs_dim_dyn_tablet_193dp = 2131165381;
    public static final int cs_dim_dyn_tablet_194dp = 2131165382;
    public static final int cs_dim_dyn_tablet_195dp = 2131165383;
    public static final int cs_dim_dyn_tablet_196dp = 2131165384;
    public static final int cs_dim_dyn_tablet_197dp = 2131165385;
    public static final int cs_dim_dyn_tablet_198dp = 2131165386;
    public static final int cs_dim_dyn_tablet_199dp = 2131165387;
    public static final int cs_dim_dyn_tablet_19dp = 2131165388;
    /**
     * 1dp comes after 19dp and just before 200dp. "19dp" sorts first because '9' sorts before 'd',
     * and "1dp" sorts before "200dp" at the first character. Its value, 2131165389, is 111 past
     * 0dp's 2131165278, because the 110 fields for 100dp–199dp and 10dp–19dp sit in between.
     */
    public static final int cs_dim_dyn_tablet_1dp = 2131165389;
    public static final int cs_dim_dyn_tablet_200dp = 2131165390;
    public static final int cs_dim_dyn_tablet_20dp = 2131165391;
    /**
     * Past 200dp and 20dp, the larger numbers are sparse: only 210, 220, 225, 230, 256, 280, 290,
     * 300 and 330 appear. Each is placed among the two-digit names by character order, so 210dp
     * (2131165392) sits between 20dp (2131165391) and 21dp (2131165393).
     */
    public static final int cs_dim_dyn_tablet_210dp = 2131165392;
    public static final int cs_dim_dyn_tablet_21dp = 2131165393;
    public static final int cs_dim_dyn_tablet_220dp = 2131165394;
    public static final int cs_dim_dyn_tablet_225dp = 2131165395;
    public static final int cs_dim_dyn_tablet_22dp = 2131165396;
    public static final int cs_dim_dyn_tablet_230dp = 2131165397;
    public static final int cs_dim_dyn_tablet_23dp = 2131165398;
    public static final int cs_dim_dyn_tablet_24dp = 2131165399;
    /**
     * 256dp lands between 24dp and 25dp. Against "24dp" it is higher at the second character ('5'
     * over '4'). Against "25dp" it is lower at the third ('6' under 'd').
     */
    public static final int cs_dim_dyn_tablet_256dp = 2131165400;
    public static final int cs_dim_dyn_tablet_25dp = 2131165401;
    public static final int cs_dim_dyn_tablet_26dp = 2131165402;
    public static final int cs_dim_dyn_tablet_27dp = 2131165403;
    public static final int cs_dim_dyn_tablet_280dp = 2131165404;
    public static final int cs_dim_dyn_tablet_28dp = 2131165405;
    public static final int cs_dim_dyn_tablet_290dp = 2131165406;
    public static final int cs_dim_dyn_tablet_29dp = 2131165407;
    public static final int cs_dim_dyn_tablet_2dp = 2131165408;
    public static final int cs_dim_dyn_tablet_300dp = 2131165409;
    public static final int cs_dim_dyn_tablet_30dp = 2131165410;
    public static final int cs_dim_dyn_tablet_31dp = 2131165411;
    public static final int cs_dim_dyn_tablet_32dp = 2131165412;
    public static final int cs_dim_dyn_tablet_330dp = 2131165413;
    public static final int cs_dim_dyn_tablet_33dp = 2131165414;
    public static final int cs_dim_dyn_tablet_34dp = 2131165415;
    public static final int cs_dim_dyn_tablet_35dp = 2131165416;
    public static final int cs_dim_dyn_tablet_36dp = 2131165417;
    public static final int cs_dim_dyn_tablet_37dp = 2131165418;
    public static final int cs_dim_dyn_tablet_38dp = 2131165419;
    public static final int cs_dim_dyn_tablet_39dp = 2131165420;
    public static final int cs_dim_dyn_tablet_3dp = 2131165421;
    public static final int cs_dim_dyn_tablet_40dp = 2131165422;
    public static final int cs_dim_dyn_tablet_41dp = 2131165423;
    public static final int cs_dim_dyn_tablet_42dp = 2131165424;
    public static final int cs_dim_dyn_tablet_43dp = 2131165425;
    public static final int cs_dim_dyn_tablet_44dp = 2131165426;
    public static final int cs_dim_dyn_tablet_45dp = 2131165427;
    public static final int cs_dim_dyn_tablet_46dp = 2131165428;
    public static final int cs_dim_dyn_tablet_47dp = 2131165429;
    public static final int cs_dim_dyn_tablet_48dp = 2131165430;
    public static final int cs_dim_dyn_tablet_49dp = 2131165431;
    public static final int cs_dim_dyn_tablet_4dp = 2131165432;
    public static final int cs_dim_dyn_tablet_50dp = 2131165433;
    public static final int cs_dim_dyn_tablet_51dp = 2131165434;
    public static final int cs_dim_dyn_tablet_52dp = 2131165435;
    public static final int cs_dim_dyn_tablet_53dp = 2131165436;
    public static final int cs_dim_dyn_tablet_54dp = 2131165437;
    public static final int cs_dim_dyn_tablet_55dp = 2131165438;
    public static final int cs_dim_dyn_tablet_56dp = 2131165439;
    public static final int cs_dim_dyn_tablet_57dp = 2131165440;
    public static final int cs_dim_dyn_tablet_58dp = 2131165441;
    public static final int cs_dim_dyn_tablet_59dp = 2131165442;
    public static final int cs_dim_dyn_tablet_5dp = 2131165443;
    public static final int cs_dim_dyn_tablet_60dp = 2131165444;
    public static final int cs_dim_dyn_tablet_61dp = 2131165445;
    public static final int cs_dim_dyn_tablet_62dp = 2131165446;
    public static final int cs_dim_dyn_tablet_63dp = 2131165447;
    public static final int cs_dim_dyn_tablet_64dp = 2131165448;
    public static final int cs_dim_dyn_tablet_65dp = 2131165449;
    public static final int cs_dim_dyn_tablet_66dp = 2131165450;
    public static final int cs_dim_dyn_tablet_67dp = 2131165451;
    public static final int cs_dim_dyn_tablet_68dp = 2131165452;
    public static final int cs_dim_dyn_tablet_69dp = 2131165453;
    public static final int cs_dim_dyn_tablet_6dp = 2131165454;
    public static final int cs_dim_dyn_tablet_70dp = 2131165455;
    public static final int cs_dim_dyn_tablet_71dp = 2131165456;
    public static final int cs_dim_dyn_tablet_72dp = 2131165457;
    public static final int cs_dim_dyn_tablet_73dp = 2131165458;
    public static final int cs_dim_dyn_tablet_74dp = 2131165459;
    public static final int cs_dim_dyn_tablet_75dp = 2131165460;
    public static final int cs_dim_dyn_tablet_76dp = 2131165461;
    public static final int cs_dim_dyn_tablet_77dp = 2131165462;
    public static final int cs_dim_dyn_tablet_78dp = 2131165463;
    public static final int cs_dim_dyn_tablet_79dp = 2131165464;
    public static final int cs_dim_dyn_tablet_7dp = 2131165465;
    public static final int cs_dim_dyn_tablet_80dp = 2131165466;
    public static final int cs_dim_dyn_tablet_81dp = 2131165467;
    public static final int cs_dim_dyn_tablet_82dp = 2131165468;
    public static final int cs_dim_dyn_tablet_83dp = 2131165469;
    public static final int cs_dim_dyn_tablet_84dp = 2131165470;
    public static final int cs_dim_dyn_tablet_85dp = 2131165471;
    public static final int cs_dim_dyn_tablet_86dp = 2131165472;
    public static final int cs_dim_dyn_tablet_87dp = 2131165473;
    public static final int cs_dim_dyn_tablet_88dp = 2131165474;
    public static final int cs_dim_dyn_tablet_89dp = 2131165475;
    public static final int cs_dim_dyn_tablet_8dp = 2131165476;
    public static final int cs_dim_dyn_tablet_90dp = 2131165477;
    public static final int cs_dim_dyn_tablet_91dp = 2131165478;
    public static final int cs_dim_dyn_tablet_92dp = 2131165479;
    public static final int cs_dim_dyn_tablet_93dp = 2131165480;
    public static final int cs_dim_dyn_tablet_94dp = 2131165481;
    public static final int cs_dim_dyn_tablet_95dp = 2131165482;
    public static final int cs_dim_dyn_tablet_96dp = 2131165483;
    public static final int cs_dim_dyn_tablet_97dp = 2131165484;
    public static final int cs_dim_dyn_tablet_98dp = 2131165485;
    public static final int cs_dim_dyn_tablet_99dp = 2131165486;
    /**
     * 9dp closes the tablet run at 2131165487, the largest of its 210 values, because '9' is the
     * highest leading digit. The next field, cs_dim_edittext_padding_horizontal, continues at
     * 2131165488, since "cs_dim_e" sorts after "cs_dim_d".
     */
    public static final int cs_dim_dyn_tablet_9dp = 2131165487;
    public static final int cs_dim_edittext_padding_horizontal = 2131165488;
    public static final int cs_dim_edittext_padding_vertical = 2131165489;
    public static final int cs_dim_layout_margin = 2131165490;
    /**
     * Despite its name, 2131165491 is just the next step after cs_dim_layout_margin's 2131165490.
     * Nothing in this class gives it, or cs_dim_wrap_content further down, a value outside the
     * shared sequence.
     */
    public static final int cs_dim_match_parent = 2131165491;
    public static final int cs_dim_radio_button_conner_radius = 2131165492;
    public static final int cs_dim_radio_button_stroke_border = 2131165493;
    public static final int cs_dim_separator_height = 2131165494;
    public static final int cs_dim_subpage_headersize = 2131165495;
    public static final int cs_dim_subpage_sidesize = 2131165496;
    /**
     * The number in the name is not the value: cs_dim_textsize_12 holds 2131165497, and 15, 20 and
     * 24 follow at 2131165498 to 2131165500. These four sort before cs_dim_textsize_big because
     * digits come before letters.
     */
    public static final int cs_dim_textsize_12 = 2131165497;
    public static final int cs_dim_textsize_15 = 2131165498;
    public static final int cs_dim_textsize_20 = 2131165499;
    public static final int cs_dim_textsize_24 = 2131165500;
    public static final int cs_dim_textsize_big = 2131165501;
    public static final int cs_dim_textsize_default_components = 2131165502;
    public static final int cs_dim_textsize_normal = 2131165503;
    public static final int cs_dim_textsize_small = 2131165504;
    /**
     * Blank final: it has no initializer, so it is not a constant variable, and the static block
     * sets its value, 2131165505, once. Other classes read it through the field at run time
     * instead of copying a literal. It cannot appear in a switch case label or an annotation
     * element, since both need a constant expression. The value sits between cs_dim_textsize_small
     * (2131165504) and cs_dim_wheel_descr_textsize (2131165506), so the step stays unbroken.
     */
    public static final int cs_dim_wheel_cont_textsize;
    public static final int cs_dim_wheel_descr_textsize = 2131165506;
    public static final int cs_dim_wheelact_btn_minheight = 2131165507;
    public static final int cs_dim_wheelact_btn_minwidth = 2131165508;
    public static final int cs_dim_wheelact_btn_textsize = 2131165509;
    public static final int cs_dim_wheelact_height = 2131165510;
    public static final int cs_dim_wrap_content = 2131165511;
    /**
     * Opens the cs_dyn run of 210 fields, 2131165512 to 2131165721, with the same suffixes in the
     * same character order as the cs_dim_dyn_tablet_ run. So each cs_dynNdp equals its tablet twin
     * plus 234. For 0dp, 2131165278 + 234 = 2131165512; for 100dp, 2131165279 + 234 = 2131165513.
     */
    public static final int cs_dyn0dp = 2131165512;
    public static final int cs_dyn100dp = 2131165513;
    public static final int cs_dyn101dp = 2131165514;
    public static final int cs_dyn102dp = 2131165515;
    public static final int cs_dyn103dp = 2131165516;
    public static final int cs_dyn104dp = 2131165517;
    public static final int cs_dyn105dp = 2131165518;
    public static final int cs_dyn106dp = 2131165519;
    public static final int cs_dyn107dp = 2131165520;
    public static final int cs_dyn108dp = 2131165521;
    public static final int cs_dyn109dp = 2131165522;
    /**
     * Blank final assigned 2131165523 in the static block, the slot between cs_dyn109dp
     * (2131165522) and cs_dyn110dp (2131165524). A caller compiled against this class fetches the
     * value when it runs. So changing this assignment reaches callers without recompiling them,
     * while changing a field that has an initializer reaches them only once they are recompiled.
     */
    public static final int cs_dyn10dp;
    public static final int cs_dyn110dp = 2131165524;
    public static final int cs_dyn111dp = 2131165525;
    public static final int cs_dyn112dp = 2131165526;
    public static final int cs_dyn113dp = 2131165527;
    public static final int cs_dyn114dp = 2131165528;
    public static final int cs_dyn115dp = 2131165529;
    public static final int cs_dyn116dp = 2131165530;
    public static final int cs_dyn117dp = 2131165531;
    public static final int cs_dyn118dp = 2131165532;
    public static final int cs_dyn119dp = 2131165533;
    public static final int cs_dyn11dp = 2131165534;
    public static final int cs_dyn120dp = 2131165535;
    public static final int cs_dyn121dp = 2131165536;
    public static final int cs_dyn122dp = 2131165537;
    public static final int cs_dyn123dp = 2131165538;
    public static final int cs_dyn124dp = 2131165539;
    public static final int cs_dyn125dp = 2131165540;
    public static final int cs_dyn126dp = 2131165541;
    public static final int cs_dyn127dp = 2131165542;
    public static final int cs_dyn128dp = 2131165543;
    public static final int cs_dyn129dp = 2131165544;
    public static final int cs_dyn12dp = 2131165545;
    public static final int cs_dyn130dp = 2131165546;
    public static final int cs_dyn131dp = 2131165547;
    public static final int cs_dyn132dp = 2131165548;
    public static final int cs_dyn133dp = 2131165549;
    public static final int cs_dyn134dp = 2131165550;
    public static final int cs_dyn135dp = 2131165551;
    public static final int cs_dyn136dp = 2131165552;
    public static final int cs_dyn137dp = 2131165553;
    public static final int cs_dyn138dp = 2131165554;
    public static final int cs_dyn139dp = 2131165555;
    public static final int cs_dyn13dp = 2131165556;
    public static final int cs_dyn140dp = 2131165557;
    public static final int cs_dyn141dp = 2131165558;
    public static final int cs_dyn142dp = 2131165559;
    public static final int cs_dyn143dp = 2131165560;
    public static final int cs_dyn144dp = 2131165561;
    public static final int cs_dyn145dp = 2131165562;
    public static final int cs_dyn146dp = 2131165563;
    public static final int cs_dyn147dp = 2131165564;
    public static final int cs_dyn148dp = 2131165565;
    public static final int cs_dyn149dp = 2131165566;
    public static final int cs_dyn14dp = 2131165567;
    public static final int cs_dyn150dp = 2131165568;
    public static final int cs_dyn151dp = 2131165569;
    public static final int cs_dyn152dp = 2131165570;
    public static final int cs_dyn153dp = 2131165571;
    public static final int cs_dyn154dp = 2131165572;
    public static final int cs_dyn155dp = 2131165573;
    public static final int cs_dyn156dp = 2131165574;
    public static final int cs_dyn157dp = 2131165575;
    public static final int cs_dyn158dp = 2131165576;
    public static final int cs_dyn159dp = 2131165577;
    public static final int cs_dyn15dp = 2131165578;
    public static final int cs_dyn160dp = 2131165579;
    public static final int cs_dyn161dp = 2131165580;
    public static final int cs_dyn162dp = 2131165581;
    public static final int cs_dyn163dp = 2131165582;
    public static final int cs_dyn164dp = 2131165583;
    public static final int cs_dyn165dp = 2131165584;
    public static final int cs_dyn166dp = 2131165585;
    public static final int cs_dyn167dp = 2131165586;
    public static final int cs_dyn168dp = 2131165587;
    public static final int cs_dyn169dp = 2131165588;
    public static final int cs_dyn16dp = 2131165589;
    public static final int cs_dyn170dp = 2131165590;
    public static final int cs_dyn171dp = 2131165591;
    public static final int cs_dyn172dp = 2131165592;
    public static final int cs_dyn173dp = 2131165593;
    public static final int cs_dyn174dp = 2131165594;
    public static final int cs_dyn175dp = 2131165595;
    public static final int cs_dyn176dp = 2131165596;
    public static final int cs_dyn177dp = 2131165597;
    public static final int cs_dyn178dp = 2131165598;
    public static final int cs_dyn179dp = 2131165599;
    public static final int cs_dyn17dp = 2131165600;
    public static final int cs_dyn180dp = 2131165601;
    public static final int cs_dyn181dp = 2131165602;
    public static final int cs_dyn182dp = 2131165603;
    public static final int cs_dyn183dp = 2131165604;
    public static final int cs_dyn184dp = 2131165605;
    public static final int cs_dyn185dp = 2131165606;
    public static final int cs_dyn186dp = 2131165607;
    public static final int cs_dyn187dp = 2131165608;
    public static final int cs_dyn188dp = 2131165609;
    public static final int cs_dyn189dp = 2131165610;
    public static final int cs_dyn18dp = 2131165611;
    public static final int cs_dyn190dp = 2131165612;
    public static final int cs_dyn191dp = 2131165613;
    public static final int cs_dyn192dp = 2131165614;
    public static final int cs_dyn193dp = 2131165615;
    public static final int cs_dyn194dp = 2131165616;
    public static final int cs_dyn195dp = 2131165617;
    public static final int cs_dyn196dp = 2131165618;
    public static final int cs_dyn197dp = 2131165619;
    public static final int cs_dyn198dp = 2131165620;
    public static final int cs_dyn199dp = 2131165621;
    public static final int cs_dyn19dp = 2131165622;
    /**
     * Blank final taking 2131165623, between cs_dyn19dp (2131165622) and cs_dyn200dp (2131165624).
     * Its tablet twin cs_dim_dyn_tablet_1dp is 2131165389, and 2131165389 + 234 = 2131165623, so
     * the offset between the two runs holds here too.
     */
    public static final int cs_dyn1dp;
    public static final int cs_dyn200dp = 2131165624;
    public static final int cs_dyn20dp = 2131165625;
    public static final int cs_dyn210dp = 2131165626;
    public static final int cs_dyn21dp = 2131165627;
    public static final int cs_dyn220dp = 2131165628;
    public static final int cs_dyn225dp = 2131165629;
    public static final int cs_dyn22dp = 2131165630;
    public static final int cs_dyn230dp = 2131165631;
    public static final int cs_dyn23dp = 2131165632;
    public static final int cs_dyn24dp = 2131165633;
    public static final int cs_dyn256dp = 2131165634;
    public static final int cs_dyn25dp = 2131165635;
    public static final int cs_dyn26dp = 2131165636;
    public static final int cs_dyn27dp = 2131165637;
    public static final int cs_dyn280dp = 2131165638;
    public static final int cs_dyn28dp = 2131165639;
    public static final int cs_dyn290dp = 2131165640;
    public static final int cs_dyn29dp = 2131165641;
    public static final int cs_dyn2dp = 2131165642;
    public static final int cs_dyn300dp = 2131165643;
    public static final int cs_dyn30dp = 2131165644;
    public static final int cs_dyn31dp = 2131165645;
    public static final int cs_dyn32dp = 2131165646;
    public static final int cs_dyn330dp = 2131165647;
    public static final int cs_dyn33dp = 2131165648;
    public static final int cs_dyn34dp = 2131165649;
    public static final int cs_dyn35dp = 2131165650;
    public static final int cs_dyn36dp = 2131165651;
    public static final int cs_dyn37dp = 2131165652;
    public static final int cs_dyn38dp = 2131165653;
    public static final int cs_dyn39dp = 2131165654;
    public static final int cs_dyn3dp = 2131165655;
    public static final int cs_dyn40dp = 2131165656;
    public static final int cs_dyn41dp = 2131165657;
    public static final int cs_dyn42dp = 2131165658;
    public static final int cs_dyn43dp = 2131165659;
    public static final int cs_dyn44dp = 2131165660;
    public static final int cs_dyn45dp = 2131165661;
    public static final int cs_dyn46dp = 2131165662;
    public static final int cs_dyn47dp = 2131165663;
    public static final int cs_dyn48dp = 2131165664;
    public static final int cs_dyn49dp = 2131165665;
    public static final int cs_dyn4dp = 2131165666;
    public static final int cs_dyn50dp = 2131165667;
    public static final int cs_dyn51dp = 2131165668;
    public static final int cs_dyn52dp = 2131165669;
    public static final int cs_dyn53dp = 2131165670;
    public static final int cs_dyn54dp = 2131165671;
    public static final int cs_dyn55dp = 2131165672;
    public static final int cs_dyn56dp = 2131165673;
    public static final int cs_dyn57dp = 2131165674;
    public static final int cs_dyn58dp = 2131165675;
    public static final int cs_dyn59dp = 2131165676;
    /**
     * Blank final set to 2131165677 by the static block: one past cs_dyn59dp's 2131165676 and one
     * below cs_dyn60dp's 2131165678. Moving the value into this declaration would make it a
     * constant variable, and every caller would then compile the literal into its own code.
     */
    public static final int cs_dyn5dp;
    public static final int cs_dyn60dp = 2131165678;
    public static final int cs_dyn61dp = 2131165679;
    public static final int cs_dyn62dp = 2131165680;
    public static final int cs_dyn63dp = 2131165681;
    public static final int cs_dyn64dp = 2131165682;
    public static final int cs_dyn65dp = 2131165683;
    public static final int cs_dyn66dp = 2131165684;
    public static final int cs_dyn67dp = 2131165685;
    public static final int cs_dyn68dp = 2131165686;
    public static final int cs_dyn69dp = 2131165687;
    /**
     * Blank final, 2131165688, between cs_dyn69dp and cs_dyn70dp. The Java compiler rejects the
     * class if the static block assigns it zero times or more than once. So deleting its
     * assignment there breaks the build instead of leaving the field at zero.
     */
    public static final int cs_dyn6dp;
    public static final int cs_dyn70dp = 2131165689;
    public static final int cs_dyn71dp = 2131165690;
    public static final int cs_dyn72dp = 2131165691;
    public static final int cs_dyn73dp = 2131165692;
    public static final int cs_dyn74dp = 2131165693;
    public static final int cs_dyn75dp = 2131165694;
    public static final int cs_dyn76dp = 2131165695;
    public static final int cs_dyn77dp = 2131165696;
    public static final int cs_dyn78dp = 2131165697;
    public static final int cs_dyn79dp = 2131165698;
    /**
     * Unlike its neighbours cs_dyn6dp and cs_dyn8dp, this field is initialized in place. So
     * 2131165699 is a compile-time constant that callers copy into their own compiled code and can
     * use in switch labels.
     */
    public static final int cs_dyn7dp = 2131165699;
    public static final int cs_dyn80dp = 2131165700;
    public static final int cs_dyn81dp = 2131165701;
    public static final int cs_dyn82dp = 2131165702;
    public static final int cs_dyn83dp = 2131165703;
    public static final int cs_dyn84dp = 2131165704;
    public static final int cs_dyn85dp = 2131165705;
    public static final int cs_dyn86dp = 2131165706;
    public static final int cs_dyn87dp = 2131165707;
    public static final int cs_dyn88dp = 2131165708;
    public static final int cs_dyn89dp = 2131165709;
    /**
     * Blank final, 2131165710, between cs_dyn89dp (2131165709) and cs_dyn90dp (2131165711). Like
     * the other five, it is read through the field and cannot serve as a constant expression.
     */
    public static final int cs_dyn8dp;
    public static final int cs_dyn90dp = 2131165711;
    public static final int cs_dyn91dp = 2131165712;
    public static final int cs_dyn92dp = 2131165713;
    public static final int cs_dyn93dp = 2131165714;
    public static final int cs_dyn94dp = 2131165715;
    public static final int cs_dyn95dp = 2131165716;
    public static final int cs_dyn96dp = 2131165717;
    public static final int cs_dyn97dp = 2131165718;
    public static final int cs_dyn98dp = 2131165719;
    public static final int cs_dyn99dp = 2131165720;
    /**
     * cs_dyn9dp ends the cs_dyn run at 2131165721, which is its tablet twin's 2131165487 plus 234.
     * design_appbar_elevation then continues at 2131165722, because "de" sorts after "cs".
     */
    public static final int cs_dyn9dp = 2131165721;
    /**
     * Starts a run of 38 consecutive design_ values, 2131165722 to 2131165759.
     */
    public static final int design_appbar_elevation = 2131165722;
    public static final int design_bottom_navigation_active_item_max_width = 2131165723;
    public static final int design_bottom_navigation_active_text_size = 2131165724;
    public static final int design_bottom_navigation_elevation = 2131165725;
    public static final int design_bottom_navigation_height = 2131165726;
    public static final int design_bottom_navigation_item_max_width = 2131165727;
    public static final int design_bottom_navigation_item_min_width = 2131165728;
    public static final int design_bottom_navigation_margin = 2131165729;
    public static final int design_bottom_navigation_shadow_height = 2131165730;
    public static final int design_bottom_navigation_text_size = 2131165731;
    public static final int design_bottom_sheet_modal_elevation = 2131165732;
    public static final int design_bottom_sheet_peek_height_min = 2131165733;
    public static final int design_fab_border_width = 2131165734;
    public static final int design_fab_elevation = 2131165735;
    public static final int design_fab_image_size = 2131165736;
    public static final int design_fab_size_mini = 2131165737;
    public static final int design_fab_size_normal = 2131165738;
    public static final int design_fab_translation_z_pressed = 2131165739;
    public static final int design_navigation_elevation = 2131165740;
    public static final int design_navigation_icon_padding = 2131165741;
    public static final int design_navigation_icon_size = 2131165742;
    public static final int design_navigation_max_width = 2131165743;
    public static final int design_navigation_padding_bottom = 2131165744;
    public static final int design_navigation_separator_vertical_padding = 2131165745;
    public static final int design_snackbar_action_inline_max_width = 2131165746;
    public static final int design_snackbar_background_corner_radius = 2131165747;
    public static final int design_snackbar_elevation = 2131165748;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165749;
    public static final int design_snackbar_max_width = 2131165750;
    public static final int design_snackbar_min_width = 2131165751;
    public static final int design_snackbar_padding_horizontal = 2131165752;
    public static final int design_snackbar_padding_vertical = 2131165753;
    public static final int design_snackbar_padding_vertical_2lines = 2131165754;
    public static final int design_snackbar_text_size = 2131165755;
    public static final int design_tab_max_width = 2131165756;
    public static final int design_tab_scrollable_min_width = 2131165757;
    public static final int design_tab_text_size = 2131165758;
    public static final int design_tab_text_size_2line = 2131165759;
    /**
     * Second break in the step: after design_tab_text_size_2line at 2131165759, this field jumps
     * to 2131165816. The 56 values from 2131165760 to 2131165815 belong to no field here. Name
     * order still holds across the jump, because "design" sorts before "disabled".
     */
    public static final int disabled_alpha_material_dark = 2131165816;
    public static final int disabled_alpha_material_light = 2131165817;
    /**
     * From here the fastscroll_, highlight_, hint_, item_touch_helper_, notification_ and tooltip_
     * names continue without a break, each one above the last, from 2131165818 up.
     */
    public static final int fastscroll_default_thickness = 2131165818;
    public static final int fastscroll_margin = 2131165819;
    public static final int fastscroll_minimum_range = 2131165820;
    public static final int highlight_alpha_material_colored = 2131165821;
    public static final int highlight_alpha_material_dark = 2131165822;
    public static final int highlight_alpha_material_light = 2131165823;
    public static final int hint_alpha_material_dark = 2131165824;
    public static final int hint_alpha_material_light = 2131165825;
    public static final int hint_pressed_alpha_material_dark = 2131165826;
    public static final int hint_pressed_alpha_material_light = 2131165827;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165828;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165829;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165830;
    public static final int notification_action_icon_size = 2131165831;
    public static final int notification_action_text_size = 2131165832;
    public static final int notification_big_circle_margin = 2131165833;
    public static final int notification_content_margin_start = 2131165834;
    public static final int notification_large_icon_height = 2131165835;
    public static final int notification_large_icon_width = 2131165836;
    public static final int notification_main_column_padding_top = 2131165837;
    public static final int notification_media_narrow_margin = 2131165838;
    public static final int notification_right_icon_size = 2131165839;
    public static final int notification_right_side_padding_top = 2131165840;
    public static final int notification_small_icon_background_padding = 2131165841;
    public static final int notification_small_icon_size_as_large = 2131165842;
    public static final int notification_subtext_size = 2131165843;
    public static final int notification_top_pad = 2131165844;
    public static final int notification_top_pad_large_text = 2131165845;
    public static final int tooltip_corner_radius = 2131165846;
    public static final int tooltip_horizontal_padding = 2131165847;
    public static final int tooltip_margin = 2131165848;
    public static final int tooltip_precise_anchor_extra_offset = 2131165849;
    public static final int tooltip_precise_anchor_threshold = 2131165850;
    public static final int tooltip_vertical_padding = 2131165851;
    public static final int tooltip_y_offset_non_touch = 2131165852;
    /**
     * Last and largest value, 2131165853. Of the 670 values from 2131165184 up to here, 612 belong
     * to fields, and the 58 in the two breaks do not.
     */
    public static final int tooltip_y_offset_touch = 2131165853;

    static {
        // The block runs once, when the class is initialized, which happens the first time code
        // reads one of these six fields and not when it reads a constant variable. The fields with
        // initializers already hold their values by then. Each value assigned here fills the gap
        // its field leaves in the step, so all 612 values stay distinct.
        cs_dim_wheel_cont_textsize = 2131165505;
        // 2131165523 is cs_dyn109dp's 2131165522 plus one, and also the tablet 10dp value
        // 2131165289 plus 234.
        cs_dyn10dp = 2131165523;
        // 2131165623 is the tablet 1dp value 2131165389 plus the 234 that separates the two dp
        // runs.
        cs_dyn1dp = 2131165623;
        // 2131165677 fits between cs_dyn59dp (2131165676) and cs_dyn60dp (2131165678), and equals
        // the tablet 5dp value 2131165443 plus 234.
        cs_dyn5dp = 2131165677;
        // 2131165688 fits between cs_dyn69dp (2131165687) and cs_dyn70dp (2131165689), and equals
        // the tablet 6dp value 2131165454 plus 234.
        cs_dyn6dp = 2131165688;
        // The tablet 8dp value is 2131165476, and 2131165476 + 234 = 2131165710, one past
        // cs_dyn89dp.
        cs_dyn8dp = 2131165710;
    }
}
