/*
 * Gives each layout a fixed integer identifier, one public static final int per layout name, with
 * no methods, no mutable state and no call order to respect. Every value has the upper half
 * 0x7f0b, and values rise strictly in the order the fields are declared, so no two fields are
 * equal. Each field is a constant expression, so javac copies its value into any class that reads
 * it, and a changed value reaches those readers only when they are recompiled. The values have
 * gaps, so code must name the field it needs rather than add an offset to a neighbouring one.
 */
package app.resources.ids;

public final class LayoutIds
{
	/**
	 * The first run, 0x7f0b0000 through 0x7f0b001a, has no gaps: its 27 fields step by exactly one
	 * from line to line.
	 */
	public static final int abc_action_bar_title_item=0x7f0b0000;
	public static final int abc_action_bar_up_container=0x7f0b0001;
	public static final int abc_action_bar_view_list_nav_layout=0x7f0b0002;
	public static final int abc_action_menu_item_layout=0x7f0b0003;
	public static final int abc_action_menu_layout=0x7f0b0004;
	public static final int abc_action_mode_bar=0x7f0b0005;
	public static final int abc_action_mode_close_item_material=0x7f0b0006;
	public static final int abc_activity_chooser_view=0x7f0b0007;
	public static final int abc_activity_chooser_view_list_item=0x7f0b0008;
	public static final int abc_alert_dialog_button_bar_material=0x7f0b0009;
	public static final int abc_alert_dialog_material=0x7f0b000a;
	public static final int abc_alert_dialog_title_material=0x7f0b000b;
	public static final int abc_dialog_title_material=0x7f0b000c;
	public static final int abc_expanded_menu_layout=0x7f0b000d;
	public static final int abc_list_menu_item_checkbox=0x7f0b000e;
	public static final int abc_list_menu_item_icon=0x7f0b000f;
	public static final int abc_list_menu_item_layout=0x7f0b0010;
	public static final int abc_list_menu_item_radio=0x7f0b0011;
	public static final int abc_popup_menu_header_item_layout=0x7f0b0012;
	public static final int abc_popup_menu_item_layout=0x7f0b0013;
	public static final int abc_screen_content_include=0x7f0b0014;
	public static final int abc_screen_simple=0x7f0b0015;
	public static final int abc_screen_simple_overlay_action_mode=0x7f0b0016;
	public static final int abc_screen_toolbar=0x7f0b0017;
	public static final int abc_search_dropdown_item_icons_2line=0x7f0b0018;
	public static final int abc_search_view=0x7f0b0019;
	public static final int abc_select_dialog_material=0x7f0b001a;
	/**
	 * After 0x7f0b001a the values jump to 0x7f0b0024, so the nine values 0x7f0b001b through
	 * 0x7f0b0023 belong to no field in this class.
	 */
	public static final int cs_act_dldialog=0x7f0b0024;
	public static final int cs_act_edittextdlg=0x7f0b0025;
	public static final int cs_act_gpsdialog=0x7f0b0026;
	/**
	 * 0x7f0b0027 is skipped here, with cs_act_gpsdialog at 0x7f0b0026 and cs_act_subpage at
	 * 0x7f0b0028, so the cs_ run declares 27 fields across a span of 28 values.
	 */
	public static final int cs_act_subpage=0x7f0b0028;
	public static final int cs_act_wheelpanel=0x7f0b0029;
	public static final int cs_act_wheelpanel2=0x7f0b002a;
	public static final int cs_lay_cameraview=0x7f0b002b;
	public static final int cs_lay_dialog_custom_title=0x7f0b002c;
	public static final int cs_lay_prompt_edittext=0x7f0b002d;
	public static final int cs_lay_row_contactdetail=0x7f0b002e;
	public static final int cs_lay_row_simple=0x7f0b002f;
	public static final int cs_lay_row_simple_expandable_child=0x7f0b0030;
	public static final int cs_lay_row_simple_expandable_group=0x7f0b0031;
	public static final int cs_lay_row_wheel_text_item=0x7f0b0032;
	public static final int cs_lay_simple_cs_webview=0x7f0b0033;
	public static final int cs_lay_simple_csimage_zoom_view=0x7f0b0034;
	public static final int cs_lay_simple_expandable_listview=0x7f0b0035;
	public static final int cs_lay_simple_listview=0x7f0b0036;
	public static final int cs_lay_simple_mapview=0x7f0b0037;
	public static final int cs_lay_simple_webview=0x7f0b0038;
	public static final int cs_lay_simple_zxing_cam_view=0x7f0b0039;
	public static final int cs_lay_simple_zxing_history_view=0x7f0b003a;
	public static final int cs_lay_under_construction=0x7f0b003b;
	public static final int cs_lay_wheelwidget=0x7f0b003c;
	public static final int cs_lay_wheelwidget2=0x7f0b003d;
	public static final int cs_tablayout_simple_textview=0x7f0b003e;
	public static final int cs_view_button_extended=0x7f0b003f;
	/**
	 * The design_ run covers 0x7f0b0042 through 0x7f0b004f without a break, 14 fields in all.
	 */
	public static final int design_bottom_navigation_item=0x7f0b0042;
	public static final int design_bottom_sheet_dialog=0x7f0b0043;
	public static final int design_layout_snackbar=0x7f0b0044;
	public static final int design_layout_snackbar_include=0x7f0b0045;
	public static final int design_layout_tab_icon=0x7f0b0046;
	public static final int design_layout_tab_text=0x7f0b0047;
	public static final int design_menu_item_action_area=0x7f0b0048;
	public static final int design_navigation_item=0x7f0b0049;
	public static final int design_navigation_item_header=0x7f0b004a;
	public static final int design_navigation_item_separator=0x7f0b004b;
	public static final int design_navigation_item_subheader=0x7f0b004c;
	public static final int design_navigation_menu=0x7f0b004d;
	public static final int design_navigation_menu_item=0x7f0b004e;
	public static final int design_text_input_password_icon=0x7f0b004f;
	public static final int lay_briterex_registrationview_simple=0x7f0b0059;
	public static final int lay_briterex_registrationview_simple_scroll=0x7f0b005a;
	public static final int lay_briterex_unlockcodeview_simple=0x7f0b005b;
	/**
	 * The notification_ fields run from 0x7f0b0085 to 0x7f0b0093 without a break, 15 in all, while
	 * 0x7f0b005c through 0x7f0b0084 lie unassigned between this run and the one above.
	 */
	public static final int notification_action=0x7f0b0085;
	public static final int notification_action_tombstone=0x7f0b0086;
	public static final int notification_media_action=0x7f0b0087;
	public static final int notification_media_cancel_action=0x7f0b0088;
	public static final int notification_template_big_media=0x7f0b0089;
	public static final int notification_template_big_media_custom=0x7f0b008a;
	public static final int notification_template_big_media_narrow=0x7f0b008b;
	public static final int notification_template_big_media_narrow_custom=0x7f0b008c;
	public static final int notification_template_custom_big=0x7f0b008d;
	public static final int notification_template_icon_group=0x7f0b008e;
	public static final int notification_template_lines_media=0x7f0b008f;
	public static final int notification_template_media=0x7f0b0090;
	public static final int notification_template_media_custom=0x7f0b0091;
	public static final int notification_template_part_chronometer=0x7f0b0092;
	public static final int notification_template_part_time=0x7f0b0093;
	public static final int select_dialog_item_material=0x7f0b009e;
	public static final int select_dialog_multichoice_material=0x7f0b009f;
	public static final int select_dialog_singlechoice_material=0x7f0b00a0;
	public static final int support_simple_spinner_dropdown_item=0x7f0b00a1;
	public static final int tooltip=0x7f0b00a2;

	/**
	 * The last four fields, 0x7f0b00a6 through 0x7f0b00a9, keep the ascending order after tooltip
	 * (0x7f0b00a2) and leave 0x7f0b00a3 to 0x7f0b00a5 unassigned.
	 */
	public static final int view_briterex_registration=0x7f0b00a6;

	public static final int view_briterex_registration_confirm=0x7f0b00a7;

	public static final int view_briterex_registration_data=0x7f0b00a8;

	/**
	 * This field holds the highest value in the class, 0x7f0b00a9, so a field added below it keeps
	 * the ascending order only if its value is larger.
	 */
	public static final int view_briterex_unlock_code=0x7f0b00a9;
}
