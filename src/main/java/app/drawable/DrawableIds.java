/*
 * Maps drawable names to int identifiers as static final fields, so callers read a named field
 * instead of writing the number. Most fields get an int literal where they are declared. A run of
 * fields is declared blank and given its literal in the static block. The last groups copy the
 * same-named field of R.drawable. No methods or instance state exist, so the only order that
 * matters is Java's class initialization: constant literals are set first, then the static block
 * and the R.drawable copies run in the order written.
 */
package app.drawable;

/**
 * Declared final, so it cannot be subclassed. It holds only static fields and declares no
 * constructor, so the compiler supplies a public one even though an instance would carry no data.
 */
public final class DrawableIds {
   /**
    * Each field initialized with an int literal in its declaration is a compile-time constant, so
    * other classes that read it have the number copied into their own compiled code. Changing a
    * value here reaches them only after they are recompiled. From this line to abc_vector_test the
    * values rise by one per line, from 2131230726 to 2131230808.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
   public static final int abc_action_bar_item_background_material = 2131230727;
   public static final int abc_btn_borderless_material = 2131230728;
   public static final int abc_btn_check_material = 2131230729;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
   public static final int abc_btn_colored_material = 2131230732;
   public static final int abc_btn_default_mtrl_shape = 2131230733;
   public static final int abc_btn_radio_material = 2131230734;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
   public static final int abc_cab_background_internal_bg = 2131230739;
   public static final int abc_cab_background_top_material = 2131230740;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
   public static final int abc_control_background_material = 2131230742;
   public static final int abc_dialog_material_background = 2131230743;
   public static final int abc_edit_text_material = 2131230744;
   public static final int abc_ic_ab_back_material = 2131230745;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
   public static final int abc_ic_clear_material = 2131230747;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
   public static final int abc_ic_go_search_api_material = 2131230749;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
   public static final int abc_ic_menu_overflow_material = 2131230752;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
   public static final int abc_ic_search_api_material = 2131230756;
   public static final int abc_ic_star_black_16dp = 2131230757;
   public static final int abc_ic_star_black_36dp = 2131230758;
   public static final int abc_ic_star_black_48dp = 2131230759;
   public static final int abc_ic_star_half_black_16dp = 2131230760;
   public static final int abc_ic_star_half_black_36dp = 2131230761;
   public static final int abc_ic_star_half_black_48dp = 2131230762;
   public static final int abc_ic_voice_search_api_material = 2131230763;
   public static final int abc_item_background_holo_dark = 2131230764;
   public static final int abc_item_background_holo_light = 2131230765;
   public static final int abc_list_divider_mtrl_alpha = 2131230766;
   public static final int abc_list_focused_holo = 2131230767;
   public static final int abc_list_longpressed_holo = 2131230768;
   public static final int abc_list_pressed_holo_dark = 2131230769;
   public static final int abc_list_pressed_holo_light = 2131230770;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
   public static final int abc_list_selector_background_transition_holo_light = 2131230772;
   public static final int abc_list_selector_disabled_holo_dark = 2131230773;
   public static final int abc_list_selector_disabled_holo_light = 2131230774;
   public static final int abc_list_selector_holo_dark = 2131230775;
   public static final int abc_list_selector_holo_light = 2131230776;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
   public static final int abc_popup_background_mtrl_mult = 2131230778;
   public static final int abc_ratingbar_indicator_material = 2131230779;
   public static final int abc_ratingbar_material = 2131230780;
   public static final int abc_ratingbar_small_material = 2131230781;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
   public static final int abc_seekbar_thumb_material = 2131230787;
   public static final int abc_seekbar_tick_mark_material = 2131230788;
   public static final int abc_seekbar_track_material = 2131230789;
   public static final int abc_spinner_mtrl_am_alpha = 2131230790;
   public static final int abc_spinner_textfield_background_material = 2131230791;
   public static final int abc_switch_thumb_material = 2131230792;
   public static final int abc_switch_track_mtrl_alpha = 2131230793;
   public static final int abc_tab_indicator_material = 2131230794;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
   public static final int abc_text_cursor_material = 2131230796;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
   public static final int abc_textfield_default_mtrl_alpha = 2131230804;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
   public static final int abc_textfield_search_material = 2131230807;
   public static final int abc_vector_test = 2131230808;
   /**
    * The numbering jumps here from 2131230808 to 2131230821, so the twelve values between the two
    * groups belong to no field of this class.
    */
   public static final int avd_hide_password = 2131230821;
   public static final int avd_show_password = 2131230822;
   /**
    * Declared without a value, this is a blank final. Java requires the static block below to
    * assign it exactly once, and it reads as 0 until that block runs. Because it is not a
    * compile-time constant, other classes read it from this class at run time, and it cannot be a
    * switch case label or an annotation value.
    */
   public static final int cs_actionlist_btm;
   public static final int cs_actionlist_btm_v2;
   public static final int cs_actionlist_left;
   public static final int cs_actionlist_left_v2;
   public static final int cs_actionlist_mid;
   public static final int cs_actionlist_mid_v2;
   public static final int cs_actionlist_right;
   public static final int cs_actionlist_right_v2;
   public static final int cs_actionlist_sel_btm;
   public static final int cs_actionlist_sel_btm_v2;
   public static final int cs_actionlist_sel_left;
   public static final int cs_actionlist_sel_left_v2;
   public static final int cs_actionlist_sel_mid;
   public static final int cs_actionlist_sel_mid_v2;
   public static final int cs_actionlist_sel_right;
   public static final int cs_actionlist_sel_right_v2;
   public static final int cs_actionlist_sel_single;
   public static final int cs_actionlist_sel_single_v2;
   public static final int cs_actionlist_sel_top;
   public static final int cs_actionlist_sel_top_v2;
   /**
    * This field keeps its literal inline while its neighbours are blank, so it is the only
    * compile-time constant in the actionlist run. Its value 2131230850 is the slot the static
    * block skips between cs_actionlist_sel_top_v2 at 2131230849 and cs_actionlist_single at
    * 2131230851.
    */
   public static final int cs_actionlist_simple_selector_v2 = 2131230850;
   public static final int cs_actionlist_single;
   public static final int cs_actionlist_single_v2;
   public static final int cs_actionlist_top;
   public static final int cs_actionlist_top_v2;
   /**
    * The arrow fields carry consecutive literals from 2131230855 to 2131230860, directly after
    * cs_actionlist_top_v2, which the static block sets to 2131230854.
    */
   public static final int cs_arrow_down_black = 2131230855;
   public static final int cs_arrow_left_black = 2131230856;
   public static final int cs_arrow_left_white = 2131230857;
   public static final int cs_arrow_right_black = 2131230858;
   public static final int cs_arrow_right_white = 2131230859;
   public static final int cs_arrow_up_black = 2131230860;
   /**
    * The static block gives this blank field 2131230861, which places it just before cs_button_bg2
    * at 2131230862.
    */
   public static final int cs_button_bg;
   public static final int cs_button_bg2 = 2131230862;
   /**
    * These contact fields and the four background fields after them are blank finals that the
    * static block fills with 2131230863 to 2131230870. That leaves cs_divider below at 2131230871
    * as the next value.
    */
   public static final int cs_contact_accessory_book;
   public static final int cs_contact_accessory_mail;
   public static final int cs_contact_accessory_phone;
   public static final int cs_contact_accessory_world;
   public static final int cs_contact_bg_bottomcorner;
   public static final int cs_contact_bg_roundedcorner;
   public static final int cs_contact_bg_topcorner;
   public static final int cs_contact_bg_withoutcorner;
   /**
    * The inline literals resume here at 2131230871 and run without a break to
    * cs_headline_btn_bg_transparent at 2131230877.
    */
   public static final int cs_divider = 2131230871;
   public static final int cs_edittext_bg = 2131230872;
   public static final int cs_elv_indicator = 2131230873;
   public static final int cs_headline_btn_bg_left = 2131230874;
   public static final int cs_headline_btn_bg_right = 2131230875;
   public static final int cs_headline_btn_bg_right_bright = 2131230876;
   public static final int cs_headline_btn_bg_transparent = 2131230877;
   /**
    * Gets 2131230878 in the static block, between cs_headline_btn_bg_transparent at 2131230877 and
    * cs_ico_share at 2131230879.
    */
   public static final int cs_ico_lamp;
   public static final int cs_ico_share = 2131230879;
   public static final int cs_listview_longpressed = 2131230880;
   public static final int cs_listview_pressed = 2131230881;
   public static final int cs_listview_selector = 2131230882;
   public static final int cs_listview_selector_longclick = 2131230883;
   public static final int cs_listview_transition = 2131230884;
   /**
    * This field and the two below it are blank and receive 2131230885, 2131230886 and 2131230887.
    * They continue the run that ends with cs_listview_transition at 2131230884.
    */
   public static final int cs_logo_powered_by;
   public static final int cs_onclick_bg_simple_transparent;
   public static final int cs_row_grey;
   /**
    * Inline literals resume at 2131230888, one past cs_row_grey from the static block.
    */
   public static final int cs_segmented_group_button_text_color = 2131230888;
   public static final int cs_segmented_group_radio_checked = 2131230889;
   public static final int cs_segmented_group_radio_unchecked = 2131230890;
   public static final int cs_shadow = 2131230891;
   public static final int cs_signature_view_bg = 2131230892;
   public static final int cs_tab_layout_indicator_dot_selector = 2131230893;
   public static final int cs_wheel_bg = 2131230894;
   /**
    * cs_wheel_bg2 and cs_wheel_val2 are the blank members of the wheel group. The static block
    * sets them to 2131230895 and 2131230904: the first fits between cs_wheel_bg and
    * cs_wheel_frame_bg, the second comes after cs_wheel_val at 2131230903.
    */
   public static final int cs_wheel_bg2;
   public static final int cs_wheel_frame_bg = 2131230896;
   public static final int cs_wheel_frame_bg2 = 2131230897;
   public static final int cs_wheel_panel_bg = 2131230898;
   public static final int cs_wheel_panel_bg2 = 2131230899;
   public static final int cs_wheel_panel_btn = 2131230900;
   public static final int cs_wheel_panel_btn_cancel_bg = 2131230901;
   public static final int cs_wheel_panel_btn_ok_bg = 2131230902;
   public static final int cs_wheel_val = 2131230903;
   public static final int cs_wheel_val2;
   /**
    * Inline and static-block values together cover 2131230830 to 2131230904 without a gap, and
    * numbering continues here from 2131230905 to 2131230910.
    */
   public static final int design_bottom_navigation_item_background = 2131230905;
   public static final int design_fab_background = 2131230906;
   public static final int design_ic_visibility = 2131230907;
   public static final int design_ic_visibility_off = 2131230908;
   public static final int design_password_eye = 2131230909;
   public static final int design_snackbar_background = 2131230910;
   /**
    * The numbering jumps from 2131230910 to 2131230953 here, and the notification values that
    * follow rise by one to 2131230965.
    */
   public static final int navigation_empty_icon = 2131230953;
   public static final int notification_action_background = 2131230954;
   public static final int notification_bg = 2131230955;
   public static final int notification_bg_low = 2131230956;
   public static final int notification_bg_low_normal = 2131230957;
   public static final int notification_bg_low_pressed = 2131230958;
   public static final int notification_bg_normal = 2131230959;
   public static final int notification_bg_normal_pressed = 2131230960;
   public static final int notification_icon_background = 2131230961;
   public static final int notification_template_icon_bg = 2131230962;
   public static final int notification_template_icon_low_bg = 2131230963;
   public static final int notification_tile_bg = 2131230964;
   public static final int notify_panel_notification_icon_bg = 2131230965;
   /**
    * The last two literals, 2131230976 and 2131230977, follow a gap after 2131230965. Each group
    * covers its own range, so no two literals in the class are equal.
    */
   public static final int tooltip_frame_dark = 2131230976;
   public static final int tooltip_frame_light = 2131230977;

   static {
      // These assignments run once, when the class is initialized, after the literal constants are
      // set and before the R.drawable copies declared below. A value changed here reaches other
      // classes without recompiling them, unlike the inline literals. Each blank final must be
      // assigned here exactly once; a missing or repeated assignment fails compilation.
      cs_actionlist_btm = 2131230830;
      cs_actionlist_btm_v2 = 2131230831;
      cs_actionlist_left = 2131230832;
      cs_actionlist_left_v2 = 2131230833;
      cs_actionlist_mid = 2131230834;
      cs_actionlist_mid_v2 = 2131230835;
      cs_actionlist_right = 2131230836;
      cs_actionlist_right_v2 = 2131230837;
      cs_actionlist_sel_btm = 2131230838;
      cs_actionlist_sel_btm_v2 = 2131230839;
      cs_actionlist_sel_left = 2131230840;
      cs_actionlist_sel_left_v2 = 2131230841;
      cs_actionlist_sel_mid = 2131230842;
      cs_actionlist_sel_mid_v2 = 2131230843;
      cs_actionlist_sel_right = 2131230844;
      cs_actionlist_sel_right_v2 = 2131230845;
      cs_actionlist_sel_single = 2131230846;
      cs_actionlist_sel_single_v2 = 2131230847;
      cs_actionlist_sel_top = 2131230848;
      cs_actionlist_sel_top_v2 = 2131230849;
      // The block skips 2131230850 here because cs_actionlist_simple_selector_v2 holds it inline.
      cs_actionlist_single = 2131230851;
      cs_actionlist_single_v2 = 2131230852;
      cs_actionlist_top = 2131230853;
      cs_actionlist_top_v2 = 2131230854;
      // cs_button_bg2 is set inline to 2131230862, so the contact values resume right after it at
      // 2131230863.
      cs_button_bg = 2131230861;
      cs_contact_accessory_book = 2131230863;
      cs_contact_accessory_mail = 2131230864;
      cs_contact_accessory_phone = 2131230865;
      cs_contact_accessory_world = 2131230866;
      cs_contact_bg_bottomcorner = 2131230867;
      cs_contact_bg_roundedcorner = 2131230868;
      cs_contact_bg_topcorner = 2131230869;
      cs_contact_bg_withoutcorner = 2131230870;
      // Inline fields hold 2131230879 to 2131230884, so the next assignment jumps from cs_ico_lamp
      // at 2131230878 to 2131230885.
      cs_ico_lamp = 2131230878;
      cs_logo_powered_by = 2131230885;
      cs_onclick_bg_simple_transparent = 2131230886;
      cs_row_grey = 2131230887;
      // The last two assignments fill the wheel group: 2131230895 sits after cs_wheel_bg at
      // 2131230894, and 2131230904 after cs_wheel_val at 2131230903.
      cs_wheel_bg2 = 2131230895;
      cs_wheel_val2 = 2131230904;
   }

   // Drawables of the device model (placeholders in res/drawable, res/values/m_device.xml).
   public static final int icon_bluetooth_x = R.drawable.icon_bluetooth_x;
   /**
    * Like the line above it, each field in this group takes its value from the same-named field of
    * R.drawable rather than from a literal, so it follows whatever that field holds. A name that
    * R.drawable lacks fails compilation instead of yielding a wrong id.
    */
   public static final int config_syr_drawable_connect_devices_icon_refresh = R.drawable.config_syr_drawable_connect_devices_icon_refresh;
   public static final int jpg_product_limex_iq_lex_10 = R.drawable.jpg_product_limex_iq_lex_10;
   public static final int jpg_product_limex_iq_lex_20 = R.drawable.jpg_product_limex_iq_lex_20;
   public static final int jpg_product_safe_t_bodensensor_aufputz = R.drawable.jpg_product_safe_t_bodensensor_aufputz;
   public static final int jpg_product_safe_t_double_aufputz = R.drawable.jpg_product_safe_t_double_aufputz;
   public static final int jpg_product_safe_t_hygienemodul_kw = R.drawable.jpg_product_safe_t_hygienemodul_kw;
   public static final int jpg_product_safe_t_hygienemodul_ww_kw = R.drawable.jpg_product_safe_t_hygienemodul_ww_kw;
   public static final int jpg_product_safe_t_normal_axa = R.drawable.jpg_product_safe_t_normal_axa;
   public static final int jpg_product_safe_t_normal_filter = R.drawable.jpg_product_safe_t_normal_filter;
   public static final int jpg_product_safe_t_normal_newasp = R.drawable.jpg_product_safe_t_normal_newasp;
   public static final int jpg_product_safe_t_slave_dual_kw_ww = R.drawable.jpg_product_safe_t_slave_dual_kw_ww;
   public static final int jpg_product_safe_t_triple_aufputz = R.drawable.jpg_product_safe_t_triple_aufputz;
   /**
    * These product image fields follow the same pattern, each reading its own R.drawable entry.
    */
   public static final int png_product_1500_00_010_xl = R.drawable.png_product_1500_00_010_xl;
   public static final int png_product_1500_00_020_xl = R.drawable.png_product_1500_00_020_xl;
   public static final int png_product_1500_00_030_xl = R.drawable.png_product_1500_00_030_xl;
   public static final int png_product_1500_01_611_xl = R.drawable.png_product_1500_01_611_xl;
   public static final int png_product_hygienemodul_kalt = R.drawable.png_product_hygienemodul_kalt;
   public static final int png_product_hygienemodul_kalt_warm = R.drawable.png_product_hygienemodul_kalt_warm;
   public static final int png_product_hygienemodul_warm = R.drawable.png_product_hygienemodul_warm;
   public static final int png_product_hygienemodul_warm_kalt = R.drawable.png_product_hygienemodul_warm_kalt;
   public static final int png_product_lex_default_xl = R.drawable.png_product_lex_default_xl;
   public static final int png_product_lex_plus_10 = R.drawable.png_product_lex_plus_10;
   public static final int png_product_lex_plus_10_sl = R.drawable.png_product_lex_plus_10_sl;
   public static final int png_product_lex_plus_s = R.drawable.png_product_lex_plus_s;
   public static final int png_product_limex_t2 = R.drawable.png_product_limex_t2;
   public static final int png_product_prosafe = R.drawable.png_product_prosafe;
   public static final int png_product_safe_floor = R.drawable.png_product_safe_floor;
   public static final int png_product_safe_t_heizungsvollautomat = R.drawable.png_product_safe_t_heizungsvollautomat;
   public static final int png_product_safe_t_heizungsvollautomat_hwa = R.drawable.png_product_safe_t_heizungsvollautomat_hwa;
   public static final int png_product_safe_t_master = R.drawable.png_product_safe_t_master;
   public static final int png_product_safe_t_normal = R.drawable.png_product_safe_t_normal;
   public static final int png_product_safe_t_slave = R.drawable.png_product_safe_t_slave;
   public static final int png_product_safe_tech = R.drawable.png_product_safe_tech;
   public static final int png_product_wi_flow = R.drawable.png_product_wi_flow;
   /**
    * These login circle fields also copy R.drawable entries. Since no literal is written, their
    * values lie outside the numbered ranges above, and nothing in this class checks that they
    * differ from those literals.
    */
   public static final int drw_v2019_login_circle_10x10_clr_empty_border = R.drawable.drw_v2019_login_circle_10x10_clr_empty_border;
   public static final int drw_v2019_login_circle_10x10_clr_green = R.drawable.drw_v2019_login_circle_10x10_clr_green;
   public static final int drw_v2019_login_circle_10x10_clr_green_border = R.drawable.drw_v2019_login_circle_10x10_clr_green_border;
   public static final int drw_v2019_login_circle_10x10_clr_grey = R.drawable.drw_v2019_login_circle_10x10_clr_grey;
   public static final int drw_v2019_login_circle_10x10_clr_red = R.drawable.drw_v2019_login_circle_10x10_clr_red;
   public static final int drw_v2019_login_circle_10x10_clr_red_border = R.drawable.drw_v2019_login_circle_10x10_clr_red_border;
   public static final int drw_v2019_login_circle_10x10_clr_yellow = R.drawable.drw_v2019_login_circle_10x10_clr_yellow;
   public static final int drw_v2019_login_circle_10x10_clr_yellow_border = R.drawable.drw_v2019_login_circle_10x10_clr_yellow_border;
   /**
    * The two button background selectors end the device-model group, again copied from R.drawable.
    */
   public static final int drw_v2019_btn_bg_dark_selector = R.drawable.drw_v2019_btn_bg_dark_selector;
   public static final int drw_v2019_btn_bg_light_selector = R.drawable.drw_v2019_btn_bg_light_selector;

   // The bin in the header of the inspection sheets (placeholder in res/drawable).
   public static final int bin = R.drawable.bin;
   /**
    * arrow_up and arrow_down are fields separate from cs_arrow_up_black and cs_arrow_down_black
    * above: they take their values from R.drawable, not from the literal ranges.
    */
   public static final int arrow_up = R.drawable.arrow_up;
   public static final int arrow_down = R.drawable.arrow_down;
   /**
    * The two panel background fields close the class with the same R.drawable pattern. A new
    * drawable needs either a field like these naming its R.drawable source, or a literal above
    * that keeps the numbering free of duplicates.
    */
   public static final int sc_panel_bg_clustersub_crn_top = R.drawable.sc_panel_bg_clustersub_crn_top;
   public static final int sc_panel_bg_clustersub_crn_mid = R.drawable.sc_panel_bg_clustersub_crn_mid;
}
