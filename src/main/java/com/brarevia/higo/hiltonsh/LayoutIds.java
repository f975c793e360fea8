/*
 * Holds one int constant per named layout, each a public static final field set from a literal, so
 * Java treats it as a compile-time constant and copies its value into every class that reads it.
 * The class has no methods or mutable state, and callers only read the fields. The names are
 * sorted by character code, and the values run without gaps from 2130903040 upward in that same
 * order, so the first field holds 2130903040 and the last 2130903168.
 */
package com.brarevia.higo.hiltonsh;

public final class LayoutIds {
	/**
	 * First of the run. Each later field adds one to the value above it, so the entry at position
	 * n (counting from zero) holds 2130903040 + n. For example, login is at position 51 and so
	 * holds 2130903091.
	 */
	public static final int activity_circum_details = 2130903040;
	public static final int activity_home = 2130903041;
	public static final int activity_home_higoin = 2130903042;
	public static final int activity_home_menu = 2130903043;
	public static final int activity_home_menu_higoin = 2130903044;
	public static final int activity_hotel_circum = 2130903045;
	public static final int activity_hotel_quick_service = 2130903046;
	public static final int activity_hotelreservation = 2130903047;
	public static final int activity_quality_preferential = 2130903048;
	public static final int activity_quick_service_details = 2130903049;
	public static final int activity_social = 2130903050;
	public static final int activity_splash = 2130903051;
	public static final int ad_item = 2130903052;
	public static final int address_activity = 2130903053;
	public static final int avatar_activity = 2130903054;
	/**
	 * ViewIds declares a field with this same name but the unrelated value 2131165255. Static
	 * imports on demand of both classes would make the bare name ambiguous, so callers must
	 * qualify it with the class.
	 */
	public static final int bpush_download_progress = 2130903055;
	public static final int bpush_media_list = 2130903056;
	public static final int bpush_media_list_item = 2130903057;
	public static final int brief_service = 2130903058;
	public static final int brief_service_item = 2130903059;
	public static final int capture = 2130903060;
	public static final int common_list_item = 2130903061;
	public static final int consumption_record = 2130903062;
	public static final int consumption_record_item = 2130903063;
	public static final int count_activities = 2130903064;
	public static final int count_activities_item = 2130903065;
	public static final int coupon_item = 2130903066;
	public static final int coupon_list = 2130903067;
	public static final int dish_list = 2130903068;
	public static final int dish_list_item = 2130903069;
	public static final int donate_coupon_activity = 2130903070;
	public static final int download_notify = 2130903071;
	public static final int food_category_item = 2130903072;
	public static final int fragment_update_dialog = 2130903073;
	public static final int home_branch_item = 2130903074;
	public static final int home_branch_list = 2130903075;
	public static final int home_left_menu = 2130903076;
	public static final int home_left_menu_item = 2130903077;
	/**
	 * ViewIds also declares this name, as 2131165331. Both fields are plain int, so the compiler
	 * cannot catch one being passed where the other is meant.
	 */
	public static final int hotel_brief_intro = 2130903078;
	public static final int hotel_circum_details_item = 2130903079;
	public static final int hotel_circum_item = 2130903080;
	public static final int hotel_circum_items = 2130903081;
	public static final int hotel_grid = 2130903082;
	public static final int hotel_grid_detail = 2130903083;
	public static final int hotel_grid_item = 2130903084;
	public static final int hotel_intro_gallery_item = 2130903085;
	public static final int indicative_viewpager = 2130903086;
	public static final int intro_gallery = 2130903087;
	public static final int intro_list = 2130903088;
	public static final int intro_main = 2130903089;
	public static final int intro_main_menu = 2130903090;
	/**
	 * login, order and register also appear in ViewIds, as 2131165336, 2131165222 and 2131165338.
	 * Only the class name tells each pair apart.
	 */
	public static final int login = 2130903091;
	public static final int menu_gridview_item = 2130903092;
	public static final int my_coupon_id_list = 2130903093;
	public static final int my_coupon_id_list_item = 2130903094;
	public static final int my_coupon_item = 2130903095;
	public static final int my_coupon_seq_list_item = 2130903096;
	public static final int my_coupons = 2130903097;
	public static final int my_nick_activity = 2130903098;
	public static final int my_order_item = 2130903099;
	public static final int my_orders = 2130903100;
	public static final int my_profile_activity = 2130903101;
	public static final int mycoupon_branch_item = 2130903102;
	public static final int mycoupon_branch_list = 2130903103;
	public static final int notification_custom_builder = 2130903104;
	/**
	 * order sits at position 65, which gives 2130903105. The six order_ entries after it follow at
	 * 2130903106 through 2130903111, because names that extend a shorter name sort right after it.
	 */
	public static final int order = 2130903105;
	public static final int order_as_view = 2130903106;
	public static final int order_list_as_view = 2130903107;
	public static final int order_list_fragment = 2130903108;
	public static final int order_list_item = 2130903109;
	public static final int order_search_fragment = 2130903110;
	public static final int order_success_activity = 2130903111;
	public static final int payment_confirm_activity = 2130903112;
	public static final int payment_confirm_list_item = 2130903113;
	public static final int payment_order_list = 2130903114;
	public static final int payment_result_activity = 2130903115;
	public static final int pic_txt_detail = 2130903116;
	public static final int pic_txt_list = 2130903117;
	public static final int pic_txt_list_item = 2130903118;
	public static final int pull_to_refresh_header_horizontal = 2130903119;
	public static final int pull_to_refresh_header_vertical = 2130903120;
	public static final int quick_service_details_item = 2130903121;
	public static final int quick_service_item = 2130903122;
	public static final int recommend_list_item = 2130903123;
	public static final int register = 2130903124;
	public static final int register_guide = 2130903125;
	public static final int reset_password = 2130903126;
	public static final int share_panel = 2130903127;
	public static final int sharepanel_item = 2130903128;
	public static final int show_vip_card_activity = 2130903129;
	public static final int show_webimage = 2130903130;
	public static final int title_bar = 2130903131;
	public static final int title_bar_webview = 2130903132;
	public static final int title_bar_with_menubtn = 2130903133;
	/**
	 * The umeng_socialize_ entries form one unbroken block of 29 values, 2130903134 through
	 * 2130903162. Their shared prefix keeps them adjacent in the sorted listing.
	 */
	public static final int umeng_socialize_actionbar = 2130903134;
	public static final int umeng_socialize_at_item = 2130903135;
	public static final int umeng_socialize_at_overlay = 2130903136;
	public static final int umeng_socialize_at_view = 2130903137;
	public static final int umeng_socialize_base_alert_dialog = 2130903138;
	public static final int umeng_socialize_base_alert_dialog_button = 2130903139;
	public static final int umeng_socialize_bind_select_dialog = 2130903140;
	public static final int umeng_socialize_comment_content = 2130903141;
	public static final int umeng_socialize_comment_detail = 2130903142;
	public static final int umeng_socialize_comment_detail_nomap = 2130903143;
	/**
	 * ViewIds declares the same name as 2131165449, so the class qualifier decides which value a
	 * caller gets.
	 */
	public static final int umeng_socialize_comment_item = 2130903144;
	public static final int umeng_socialize_comment_more = 2130903145;
	public static final int umeng_socialize_comment_view = 2130903146;
	public static final int umeng_socialize_composer_header = 2130903147;
	public static final int umeng_socialize_failed_load_page = 2130903148;
	public static final int umeng_socialize_full_alert_dialog = 2130903149;
	public static final int umeng_socialize_full_alert_dialog_item = 2130903150;
	public static final int umeng_socialize_full_curtain = 2130903151;
	public static final int umeng_socialize_oauth_dialog = 2130903152;
	public static final int umeng_socialize_post_comment = 2130903153;
	public static final int umeng_socialize_post_comment_platform = 2130903154;
	public static final int umeng_socialize_post_share = 2130903155;
	public static final int umeng_socialize_pull_to_refresh_header = 2130903156;
	public static final int umeng_socialize_shareboard_item = 2130903157;
	public static final int umeng_socialize_simple_spinner_item = 2130903158;
	public static final int umeng_socialize_titile_bar = 2130903159;
	public static final int umeng_socialize_titile_bar_comment = 2130903160;
	public static final int umeng_socialize_ucenter = 2130903161;
	public static final int umeng_socialize_ucenter_platform_item = 2130903162;
	public static final int user_center = 2130903163;
	public static final int vip_center = 2130903164;
	public static final int vip_coupon_category = 2130903165;
	public static final int vip_coupon_detail = 2130903166;
	public static final int vip_coupon_item = 2130903167;
	/**
	 * Last of the run, at position 128, which gives 2130903168. Adding a name that sorts earlier
	 * while keeping the run gapless would shift every value after it. Callers hold copies of the
	 * old numbers, so all of them would need recompiling.
	 */
	public static final int webview_activity = 2130903168;
}
