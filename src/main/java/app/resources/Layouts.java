package app.resources;

import app.drawable.R;

/**
 * Layout resources, as aapt numbers them in R.layout.
 */
public final class Layouts
{
	public static final int cs_lay_row_simple = R.layout.cs_lay_row_simple;
	public static final int cs_lay_row_contactdetail = R.layout.cs_lay_row_contactdetail;
	public static final int lay_contactlist_detail = R.layout.lay_contactlist_detail;
	public static final int lay_contact_map = R.layout.lay_contact_map;
	public static final int lay_simple_listview = R.layout.lay_simple_listview;
	public static final int cs_act_wheelpanel2 = R.layout.cs_act_wheelpanel2;
	public static final int cs_lay_row_wheel_text_item = R.layout.cs_lay_row_wheel_text_item;
	public static final int cs_lay_subpage_host = R.layout.cs_lay_subpage_host;
	public static final int cs_lay_message_dialog = R.layout.cs_lay_message_dialog;
	public static final int act_v2019_main = R.layout.act_v2019_main;
	public static final int act_v2019_mainpage_menu = R.layout.act_v2019_mainpage_menu;
	public static final int act_v2019_mainpage_info = R.layout.act_v2019_mainpage_info;
	public static final int row_v2019_menu_item = R.layout.row_v2019_menu_item;
	public static final int lay_v2019_header = R.layout.lay_v2019_header;
	public static final int view_v2019_header = R.layout.view_v2019_header;
	public static final int cs_lay_simple_webview = R.layout.cs_lay_simple_webview;
	public static final int lay_video = R.layout.lay_video;
	public static final int view_v2019_infoable_button = R.layout.view_v2019_infoable_button;
	public static final int cview_details_button = R.layout.cview_details_button;
	public static final int view_selector_plus_minus = R.layout.view_selector_plus_minus;
	public static final int lay_v2019_qr_cam = R.layout.lay_v2019_qr_cam;
	public static final int row_products = R.layout.row_products;
	public static final int cs_lay_simple_listview = R.layout.cs_lay_simple_listview;
}
