/*
 * Holds named int constants, one per layout name, in strictly ascending value order from
 * 2131427328 to 2131427490. Nothing here computes or reads them; other code refers to them by
 * name. All but one are constant variables, so javac copies their values into each class that uses
 * them. No two fields share a value, so a map keyed by these values cannot collide within this
 * class.
 */
package app.resources2;

/**
 * Final and made only of static fields; the implicit public constructor still exists, but an
 * instance would carry no state.
 */
public final class LayoutResources {
  /**
   * The first and smallest value; the next 26 fields follow in steps of one up to 2131427354, so
   * no unused value lies between two neighbouring abc_ names.
   */
  public static final int abc_action_bar_title_item = 2131427328;

  public static final int abc_action_bar_up_container = 2131427329;

  public static final int abc_action_bar_view_list_nav_layout = 2131427330;

  public static final int abc_action_menu_item_layout = 2131427331;

  public static final int abc_action_menu_layout = 2131427332;

  public static final int abc_action_mode_bar = 2131427333;

  public static final int abc_action_mode_close_item_material = 2131427334;

  public static final int abc_activity_chooser_view = 2131427335;

  public static final int abc_activity_chooser_view_list_item = 2131427336;

  public static final int abc_alert_dialog_button_bar_material = 2131427337;

  public static final int abc_alert_dialog_material = 2131427338;

  public static final int abc_alert_dialog_title_material = 2131427339;

  public static final int abc_dialog_title_material = 2131427340;

  public static final int abc_expanded_menu_layout = 2131427341;

  public static final int abc_list_menu_item_checkbox = 2131427342;

  public static final int abc_list_menu_item_icon = 2131427343;

  public static final int abc_list_menu_item_layout = 2131427344;

  public static final int abc_list_menu_item_radio = 2131427345;

  public static final int abc_popup_menu_header_item_layout = 2131427346;

  public static final int abc_popup_menu_item_layout = 2131427347;

  public static final int abc_screen_content_include = 2131427348;

  public static final int abc_screen_simple = 2131427349;

  public static final int abc_screen_simple_overlay_action_mode = 2131427350;

  public static final int abc_screen_toolbar = 2131427351;

  public static final int abc_search_dropdown_item_icons_2line = 2131427352;

  public static final int abc_search_view = 2131427353;

  public static final int abc_select_dialog_material = 2131427354;

  /**
   * The value jumps by 10 from the previous field (2131427354 to 2131427364); none of the nine
   * values in between belongs to a field here.
   */
  public static final int cs_act_dldialog = 2131427364;

  public static final int cs_act_edittextdlg = 2131427365;

  public static final int cs_act_gpsdialog = 2131427366;

  /**
   * Declared blank and set in the static block below, so it is not a constant variable. Callers
   * read it at run time, which first initializes this class. It cannot be used as a switch case
   * label. A changed value reaches callers without recompiling them, unlike every other field
   * here.
   */
  public static final int cs_act_online_report_download_dlg;
  static {
    // Runs once during class initialization and keeps the ascending sequence: 2131427366 comes
    // before it and 2131427368 after it.
    cs_act_online_report_download_dlg = 2131427367;
  }

  public static final int cs_act_subpage = 2131427368;

  public static final int cs_act_wheelpanel = 2131427369;

  public static final int cs_act_wheelpanel2 = 2131427370;

  public static final int cs_lay_cameraview = 2131427371;

  public static final int cs_lay_dialog_custom_title = 2131427372;

  public static final int cs_lay_prompt_edittext = 2131427373;

  public static final int cs_lay_row_contactdetail = 2131427374;

  public static final int cs_lay_row_simple = 2131427375;

  public static final int cs_lay_row_simple_expandable_child = 2131427376;

  public static final int cs_lay_row_simple_expandable_group = 2131427377;

  public static final int cs_lay_row_wheel_text_item = 2131427378;

  public static final int cs_lay_simple_cs_webview = 2131427379;

  public static final int cs_lay_simple_csimage_zoom_view = 2131427380;

  public static final int cs_lay_simple_expandable_listview = 2131427381;

  public static final int cs_lay_simple_listview = 2131427382;

  public static final int cs_lay_simple_mapview = 2131427383;

  public static final int cs_lay_simple_webview = 2131427384;

  /**
   * Skips 2131427385 and 2131427386; the previous field holds 2131427384.
   */
  public static final int cs_lay_under_construction = 2131427387;

  public static final int cs_lay_wheelwidget = 2131427388;

  public static final int cs_lay_wheelwidget2 = 2131427389;

  public static final int cs_tablayout_simple_textview = 2131427390;

  public static final int cs_view_button_extended = 2131427391;

  /**
   * Two values, 2131427392 and 2131427393, are skipped before this field.
   */
  public static final int design_bottom_navigation_item = 2131427394;

  public static final int design_bottom_sheet_dialog = 2131427395;

  public static final int design_layout_snackbar = 2131427396;

  public static final int design_layout_snackbar_include = 2131427397;

  public static final int design_layout_tab_icon = 2131427398;

  public static final int design_layout_tab_text = 2131427399;

  public static final int design_menu_item_action_area = 2131427400;

  public static final int design_navigation_item = 2131427401;

  public static final int design_navigation_item_header = 2131427402;

  public static final int design_navigation_item_separator = 2131427403;

  public static final int design_navigation_item_subheader = 2131427404;

  public static final int design_navigation_menu = 2131427405;

  public static final int design_navigation_menu_item = 2131427406;

  public static final int design_text_input_password_icon = 2131427407;

  /**
   * Follows 2131427407 after 53 unused values.
   */
  public static final int notification_action = 2131427461;

  public static final int notification_action_tombstone = 2131427462;

  public static final int notification_media_action = 2131427463;

  public static final int notification_media_cancel_action = 2131427464;

  public static final int notification_template_big_media = 2131427465;

  public static final int notification_template_big_media_custom = 2131427466;

  public static final int notification_template_big_media_narrow = 2131427467;

  public static final int notification_template_big_media_narrow_custom = 2131427468;

  public static final int notification_template_custom_big = 2131427469;

  public static final int notification_template_icon_group = 2131427470;

  public static final int notification_template_lines_media = 2131427471;

  public static final int notification_template_media = 2131427472;

  public static final int notification_template_media_custom = 2131427473;

  public static final int notification_template_part_chronometer = 2131427474;

  public static final int notification_template_part_time = 2131427475;

  /**
   * Ten values, 2131427476 through 2131427485, go unused before this one.
   */
  public static final int select_dialog_item_material = 2131427486;

  public static final int select_dialog_multichoice_material = 2131427487;

  public static final int select_dialog_singlechoice_material = 2131427488;

  public static final int support_simple_spinner_dropdown_item = 2131427489;

  /**
   * The largest value in this class; the five select_, support_ and tooltip fields run
   * consecutively from 2131427486.
   */
  public static final int tooltip = 2131427490;
}
