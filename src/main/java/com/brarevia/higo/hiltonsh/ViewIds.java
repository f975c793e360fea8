/*
 * Holds one int constant per named view, each a public static final field set from a literal. Java
 * copies these values into every class that reads them. Fields are listed in character-code order
 * of their names: upper case sorts before underscore, and underscore before lower case, as
 * gridView, grid_item_iv, gridview shows. Their values do not follow that order. They lie between
 * 2131165184 and 2131165538, and names that sit next to each other in value are often far apart in
 * the listing. Nothing in the class checks that two fields hold different values.
 */
package com.brarevia.higo.hiltonsh;

public final class ViewIds {
	public static final int account = 2131165334;
	public static final int add = 2131165371;
	public static final int address = 2131165275;
	public static final int all = 2131165352;
	public static final int app_name = 2131165409;
	public static final int arrow = 2131165271;
	public static final int as = 2131165293;
	public static final int back = 2131165413;
	public static final int bg = 2131165278;
	public static final int blank = 2131165379;
	public static final int both = 2131165196;
	public static final int bottom = 2131165213;
	/**
	 * The bpush_ fields take the consecutive values 2131165251 through 2131165262, but not in
	 * listing order. bpush_download_icon is 251, bpush_progress_percent 252, bpush_progress_title
	 * 253, bpush_progress_text 254 and bpush_download_progress 255, and the media list entries
	 * follow at 256 to 262.
	 */
	public static final int bpush_download_icon = 2131165251;
	/**
	 * LayoutIds has a field with the same name holding 2130903055. Both are plain int, so only the
	 * class qualifier keeps a caller from mixing them up.
	 */
	public static final int bpush_download_progress = 2131165255;
	public static final int bpush_media_list_from_text = 2131165261;
	public static final int bpush_media_list_img = 2131165259;
	public static final int bpush_media_list_return_btn = 2131165256;
	public static final int bpush_media_list_time_text = 2131165262;
	public static final int bpush_media_list_title = 2131165260;
	public static final int bpush_media_none_layout = 2131165257;
	public static final int bpush_progress_percent = 2131165252;
	public static final int bpush_progress_text = 2131165254;
	public static final int bpush_progress_title = 2131165253;
	public static final int bpush_type_listview = 2131165258;
	public static final int branch = 2131165208;
	public static final int branch_name = 2131165348;
	public static final int branch_txt = 2131165211;
	public static final int branch_view = 2131165210;
	public static final int brief = 2131165389;
	public static final int brought_out = 2131165285;
	/**
	 * bt_update_cancel (2131165304) and bt_update_do (2131165305) follow directly after
	 * tv_version_num (301), tv_force_info (302) and tv_update_intro (303) in value, though all
	 * five are far apart in the sorted listing.
	 */
	public static final int bt_update_cancel = 2131165304;
	public static final int bt_update_do = 2131165305;
	public static final int btn = 2131165385;
	public static final int cancel = 2131165382;
	public static final int cancel_order = 2131165373;
	public static final int card_id = 2131165408;
	public static final int card_img = 2131165535;
	public static final int card_info = 2131165534;
	public static final int card_title = 2131165536;
	public static final int category = 2131165361;
	public static final int choose = 2131165250;
	/**
	 * The name is spelled this way and callers must match it exactly. In value it leads a run of
	 * four: cicum_title_tv 2131165317, circum_iv 318, circum_address_tv 319, circum_tel_tv 320.
	 */
	public static final int cicum_title_tv = 2131165317;
	public static final int circum = 2131165230;
	public static final int circum_address_tv = 2131165319;
	public static final int circum_iv = 2131165318;
	public static final int circum_tel_tv = 2131165320;
	public static final int city = 2131165246;
	public static final int city_layout = 2131165245;
	public static final int confirm = 2131165405;
	public static final int content = 2131165308;
	public static final int content_img = 2131165324;
	public static final int count = 2131165277;
	public static final int country = 2131165242;
	/**
	 * These seven fields are consecutive in value: country_layout 2131165241, country 242,
	 * province_layout 243, province 244, city_layout 245, city 246, street 247. The run continues
	 * with ok 248, take_picture 249 and choose 250.
	 */
	public static final int country_layout = 2131165241;
	public static final int coupon = 2131165221;
	public static final int coupon_seq = 2131165340;
	public static final int cover_img = 2131165325;
	public static final int date = 2131165279;
	/**
	 * decode, decode_failed and decode_succeeded hold 2131165186, 187 and 188, followed by
	 * launch_product_query 189, quit 190, restart_preview 191 and return_scan_result 192. Because
	 * these are constant variables they can serve as case labels in a switch. Any two labels in
	 * one switch must differ, or the switch fails to compile.
	 */
	public static final int decode = 2131165186;
	public static final int decode_failed = 2131165187;
	public static final int decode_succeeded = 2131165188;
	public static final int del = 2131165380;
	public static final int desc = 2131165280;
	public static final int description = 2131165387;
	public static final int detail = 2131165384;
	public static final int disabled = 2131165193;
	public static final int divider = 2131165274;
	public static final int donate = 2131165341;
	public static final int download = 2131165328;
	public static final int download_title = 2131165296;
	/**
	 * downtoup is 2131165185, one above uptodown at 2131165184, the low end of the range. The two
	 * are far apart in the listing because of their first letters.
	 */
	public static final int downtoup = 2131165185;
	public static final int edit = 2131165381;
	public static final int expiry_date = 2131165282;
	public static final int expiry_date_pre = 2131165538;
	public static final int favorite = 2131165329;
	public static final int fl_inner = 2131165390;
	public static final int flip = 2131165201;
	public static final int forget_pwd = 2131165337;
	public static final int fragment = 2131165364;
	public static final int fragment_blank_bottom = 2131165366;
	public static final int fragment_blank_left = 2131165365;
	public static final int fragment_content = 2131165367;
	public static final int gallery = 2131165330;
	public static final int get = 2131165284;
	public static final int get_img = 2131165286;
	public static final int get_txt = 2131165287;
	public static final int get_verify_code = 2131165400;
	/**
	 * gridView (2131165323) and gridview (2131165202) are different fields, since Java names are
	 * case-sensitive. Changing one letter's case in a caller silently selects the other value.
	 */
	public static final int gridView = 2131165323;
	public static final int grid_item_iv = 2131165339;
	public static final int grid_item_tv = 2131165300;
	public static final int gridview = 2131165202;
	public static final int header = 2131165467;
	public static final int hint = 2131165404;
	public static final int hlistView = 2131165362;
	public static final int home = 2131165206;
	/**
	 * LayoutIds declares the same name as 2130903078. Here hotel_brief_intro, hotel_mien and
	 * hotel_service hold the consecutive values 2131165331, 332 and 333.
	 */
	public static final int hotel_brief_intro = 2131165331;
	public static final int hotel_mien = 2131165332;
	public static final int hotel_service = 2131165333;
	public static final int icon = 2131165272;
	public static final int id = 2131165346;
	public static final int image = 2131165297;
	public static final int img = 2131165240;
	public static final int indicator = 2131165212;
	public static final int info = 2131165532;
	public static final int intro = 2131165231;
	public static final int iv_bg = 2131165309;
	public static final int iv_logo = 2131165264;
	public static final int l1 = 2131165224;
	public static final int l2 = 2131165229;
	public static final int launch_product_query = 2131165189;
	public static final int lay_add = 2131165313;
	public static final int left = 2131165342;
	public static final int level_img = 2131165407;
	public static final int listView = 2131165237;
	public static final int ll = 2131165238;
	public static final int location = 2131165306;
	/**
	 * account 2131165334, password 335, login 336, forget_pwd 337 and register 338 are consecutive
	 * in value. login and register also exist in LayoutIds, as 2130903091 and 2130903124.
	 */
	public static final int login = 2131165336;
	public static final int logo = 2131165207;
	public static final int lv = 2131165205;
	public static final int manualOnly = 2131165197;
	public static final int material = 2131165290;
	public static final int menu = 2131165214;
	public static final int menu_bg = 2131165220;
	public static final int menu_img = 2131165215;
	public static final int mien_content = 2131165322;
	public static final int more = 2131165223;
	public static final int name = 2131165289;
	public static final int nick = 2131165353;
	public static final int nick_name = 2131165410;
	public static final int notification_icon = 2131165357;
	public static final int notification_text = 2131165359;
	public static final int notification_title = 2131165358;
	public static final int num = 2131165354;
	public static final int ok = 2131165248;
	public static final int operate = 2131165356;
	/**
	 * LayoutIds.order is 2130903105, while this field is 2131165222. The class qualifier decides
	 * which a caller reads.
	 */
	public static final int order = 2131165222;
	public static final int order_id = 2131165383;
	public static final int order_list = 2131165368;
	public static final int password = 2131165335;
	public static final int password_confirm = 2131165401;
	public static final int pb = 2131165299;
	public static final int phone = 2131165294;
	public static final int phone_num = 2131165533;
	public static final int phone_number_again = 2131165295;
	public static final int preferential_details_tv = 2131165398;
	public static final int preferential_info_tv = 2131165397;
	public static final int preferential_iv = 2131165395;
	public static final int preferential_listview = 2131165236;
	public static final int preferential_title_tv = 2131165396;
	public static final int preview_view = 2131165266;
	public static final int price = 2131165291;
	public static final int price_txt = 2131165375;
	public static final int price_unit = 2131165292;
	public static final int progress_bar_parent = 2131165481;
	public static final int province = 2131165244;
	public static final int province_layout = 2131165243;
	/**
	 * These values run together from disabled 2131165193 through pullFromStart 194, pullFromEnd
	 * 195, both 196, manualOnly 197, pullDownFromTop 198, pullUpFromBottom 199, rotate 200 and
	 * flip 201. In the listing they are spread across several letters.
	 */
	public static final int pullDownFromTop = 2131165198;
	public static final int pullFromEnd = 2131165195;
	public static final int pullFromStart = 2131165194;
	public static final int pullUpFromBottom = 2131165199;
	/**
	 * pull_to_refresh_image, pull_to_refresh_progress, pull_to_refresh_text and
	 * pull_to_refresh_sub_text take 2131165391 to 394. pull_to_refresh_updated_at, listed with
	 * them, holds 2131165505, well away from the rest.
	 */
	public static final int pull_to_refresh_image = 2131165391;
	public static final int pull_to_refresh_progress = 2131165392;
	public static final int pull_to_refresh_sub_text = 2131165394;
	public static final int pull_to_refresh_text = 2131165393;
	public static final int pull_to_refresh_updated_at = 2131165505;
	public static final int qsviewpager = 2131165326;
	public static final int quick_service = 2131165226;
	public static final int quick_service_img = 2131165227;
	public static final int quick_service_txt = 2131165228;
	public static final int quit = 2131165190;
	public static final int radioGroup = 2131165349;
	public static final int recommend = 2131165225;
	public static final int red = 2131165269;
	/**
	 * redPoint (2131165307) is a separate field from title_bar_user_center_red_point (2131165216).
	 * The two values are unrelated.
	 */
	public static final int redPoint = 2131165307;
	public static final int referrer = 2131165402;
	public static final int register = 2131165338;
	public static final int remain_count = 2131165283;
	public static final int reservation_listview = 2131165235;
	public static final int restart_preview = 2131165191;
	public static final int return_scan_result = 2131165192;
	public static final int return_to_order = 2131165377;
	public static final int right = 2131165345;
	public static final int rl1 = 2131165372;
	public static final int rl2 = 2131165374;
	public static final int rl3 = 2131165376;
	public static final int root = 2131165406;
	public static final int rotate = 2131165200;
	public static final int sangle = 2131165321;
	public static final int scroll_indicator = 2131165234;
	public static final int scrollview = 2131165204;
	public static final int search_btn = 2131165360;
	public static final int search_text = 2131165435;
	public static final int search_view = 2131165363;
	public static final int section = 2131165431;
	public static final int seq_num = 2131165344;
	public static final int seq_num_txt = 2131165343;
	public static final int share = 2131165327;
	public static final int show_card = 2131165537;
	public static final int show_to_use = 2131165288;
	public static final int skip = 2131165403;
	public static final int slideBar = 2131165436;
	public static final int small_menu = 2131165219;
	public static final int social_share = 2131165239;
	public static final int social_status = 2131165232;
	public static final int status = 2131165355;
	public static final int street = 2131165247;
	/**
	 * substract is 2131165370, between txtLL at 369 and add at 371. The name is spelled this way
	 * and must be matched exactly.
	 */
	public static final int substract = 2131165370;
	public static final int summary = 2131165281;
	public static final int take_picture = 2131165249;
	public static final int tel_lay = 2131165315;
	public static final int text = 2131165268;
	public static final int text2 = 2131165270;
	public static final int time = 2131165276;
	public static final int title = 2131165273;
	public static final int title2 = 2131165388;
	public static final int title_back_btn = 2131165411;
	public static final int title_bar_layout = 2131165233;
	public static final int title_bar_title = 2131165412;
	/**
	 * title_bar_user_center is 2131165217, one above title_bar_user_center_red_point at 216, even
	 * though it is listed first.
	 */
	public static final int title_bar_user_center = 2131165217;
	public static final int title_bar_user_center_red_point = 2131165216;
	public static final int title_bar_withmenu = 2131165312;
	public static final int top = 2131165347;
	public static final int total = 2131165378;
	public static final int tv = 2131165298;
	public static final int tv_add = 2131165314;
	public static final int tv_content = 2131165310;
	public static final int tv_desc = 2131165265;
	public static final int tv_force_info = 2131165302;
	public static final int tv_phone = 2131165316;
	public static final int tv_title = 2131165263;
	public static final int tv_update_intro = 2131165303;
	public static final int tv_version_num = 2131165301;
	public static final int txt = 2131165386;
	public static final int txtLL = 2131165369;
	public static final int uc = 2131165218;
	/**
	 * The umeng_socialize_ fields hold values from 2131165414 to 2131165531 but do not fill that
	 * span alone. section 431, search_text 435, slideBar 436, header 467 and progress_bar_parent
	 * 481 fall between them in value.
	 */
	public static final int umeng_socialize_action_comment_im = 2131165416;
	public static final int umeng_socialize_action_comment_tv = 2131165417;
	public static final int umeng_socialize_action_like_tv = 2131165421;
	public static final int umeng_socialize_action_pv_im = 2131165429;
	public static final int umeng_socialize_action_pv_tv = 2131165430;
	public static final int umeng_socialize_action_share_im = 2131165424;
	public static final int umeng_socialize_action_share_tv = 2131165425;
	public static final int umeng_socialize_action_user_center_im = 2131165427;
	public static final int umeng_socialize_action_user_center_tv = 2131165428;
	public static final int umeng_socialize_alert_body = 2131165439;
	public static final int umeng_socialize_alert_button = 2131165441;
	public static final int umeng_socialize_alert_footer = 2131165440;
	public static final int umeng_socialize_avatar_imv = 2131165432;
	public static final int umeng_socialize_bind_cancel = 2131165448;
	public static final int umeng_socialize_bind_douban = 2131165446;
	public static final int umeng_socialize_bind_no_tip = 2131165447;
	public static final int umeng_socialize_bind_qzone = 2131165442;
	public static final int umeng_socialize_bind_renren = 2131165445;
	public static final int umeng_socialize_bind_sina = 2131165444;
	public static final int umeng_socialize_bind_tel = 2131165443;
	public static final int umeng_socialize_comment_avatar = 2131165451;
	public static final int umeng_socialize_comment_bt = 2131165415;
	/**
	 * LayoutIds holds a field with this same name as 2130903144. Here it is 2131165449, right
	 * before umeng_socialize_comment_item_profile_gp at 450.
	 */
	public static final int umeng_socialize_comment_item = 2131165449;
	public static final int umeng_socialize_comment_item_content = 2131165453;
	public static final int umeng_socialize_comment_item_has_location = 2131165455;
	public static final int umeng_socialize_comment_item_name = 2131165452;
	public static final int umeng_socialize_comment_item_profile_gp = 2131165450;
	public static final int umeng_socialize_comment_item_time = 2131165454;
	public static final int umeng_socialize_comment_list = 2131165465;
	public static final int umeng_socialize_comment_list_progress = 2131165466;
	public static final int umeng_socialize_comment_more_root = 2131165459;
	public static final int umeng_socialize_comment_write = 2131165464;
	public static final int umeng_socialize_content = 2131165460;
	public static final int umeng_socialize_divider = 2131165531;
	public static final int umeng_socialize_first_area = 2131165471;
	public static final int umeng_socialize_first_area_title = 2131165470;
	public static final int umeng_socialize_follow = 2131165479;
	public static final int umeng_socialize_follow_check = 2131165480;
	public static final int umeng_socialize_follow_layout = 2131165497;
	public static final int umeng_socialize_full_alert_dialog_divider = 2131165477;
	public static final int umeng_socialize_full_alert_dialog_item_icon = 2131165474;
	public static final int umeng_socialize_full_alert_dialog_item_status = 2131165476;
	public static final int umeng_socialize_full_alert_dialog_item_text = 2131165475;
	public static final int umeng_socialize_funcation_area = 2131165414;
	public static final int umeng_socialize_ic = 2131165519;
	public static final int umeng_socialize_icon = 2131165528;
	public static final int umeng_socialize_info = 2131165458;
	public static final int umeng_socialize_like_bt = 2131165418;
	public static final int umeng_socialize_like_bt_progress = 2131165422;
	public static final int umeng_socialize_like_bt_show = 2131165419;
	public static final int umeng_socialize_like_icon = 2131165420;
	public static final int umeng_socialize_line_edit = 2131165463;
	public static final int umeng_socialize_line_serach = 2131165434;
	public static final int umeng_socialize_load_error = 2131165517;
	public static final int umeng_socialize_location_ic = 2131165487;
	public static final int umeng_socialize_location_progressbar = 2131165488;
	public static final int umeng_socialize_loginAddr = 2131165524;
	public static final int umeng_socialize_loginButton = 2131165523;
	public static final int umeng_socialize_loginNm = 2131165521;
	public static final int umeng_socialize_login_switch = 2131165522;
	public static final int umeng_socialize_map = 2131165456;
	public static final int umeng_socialize_map_invisable = 2131165457;
	public static final int umeng_socialize_msg = 2131165529;
	public static final int umeng_socialize_pb = 2131165462;
	public static final int umeng_socialize_post_comment_bottom_area = 2131165483;
	public static final int umeng_socialize_post_comment_edittext = 2131165490;
	public static final int umeng_socialize_post_comment_fetch_img = 2131165484;
	public static final int umeng_socialize_post_comment_location = 2131165485;
	public static final int umeng_socialize_post_comment_previewImg = 2131165486;
	public static final int umeng_socialize_post_comment_titlebar = 2131165482;
	public static final int umeng_socialize_post_cws_ic = 2131165491;
	public static final int umeng_socialize_post_cws_selected = 2131165492;
	public static final int umeng_socialize_post_fetch_image = 2131165496;
	public static final int umeng_socialize_post_ws_area = 2131165489;
	public static final int umeng_socialize_progress = 2131165437;
	public static final int umeng_socialize_second_area = 2131165473;
	public static final int umeng_socialize_second_area_title = 2131165472;
	public static final int umeng_socialize_share_area = 2131165525;
	public static final int umeng_socialize_share_at = 2131165499;
	public static final int umeng_socialize_share_bottom_area = 2131165495;
	public static final int umeng_socialize_share_bt = 2131165423;
	public static final int umeng_socialize_share_config_area = 2131165527;
	public static final int umeng_socialize_share_edittext = 2131165503;
	public static final int umeng_socialize_share_location = 2131165498;
	public static final int umeng_socialize_share_previewImg = 2131165500;
	public static final int umeng_socialize_share_previewImg_progressbar = 2131165502;
	public static final int umeng_socialize_share_previewImg_remove = 2131165501;
	public static final int umeng_socialize_share_root = 2131165493;
	public static final int umeng_socialize_share_titlebar = 2131165494;
	public static final int umeng_socialize_share_tv = 2131165526;
	public static final int umeng_socialize_share_word_num = 2131165504;
	public static final int umeng_socialize_shareboard_image = 2131165506;
	public static final int umeng_socialize_shareboard_pltform_name = 2131165507;
	public static final int umeng_socialize_spinner_img = 2131165508;
	public static final int umeng_socialize_spinner_txt = 2131165509;
	public static final int umeng_socialize_text = 2131165461;
	public static final int umeng_socialize_text_view = 2131165433;
	public static final int umeng_socialize_tipinfo = 2131165438;
	public static final int umeng_socialize_title = 2131165468;
	public static final int umeng_socialize_title_bar_leftBt = 2131165510;
	public static final int umeng_socialize_title_bar_middleTv = 2131165511;
	public static final int umeng_socialize_title_bar_middle_tab = 2131165512;
	public static final int umeng_socialize_title_bar_rightBt = 2131165515;
	public static final int umeng_socialize_title_bar_rightBt_progress = 2131165516;
	public static final int umeng_socialize_title_middle_left = 2131165513;
	public static final int umeng_socialize_title_middle_right = 2131165514;
	public static final int umeng_socialize_title_tv = 2131165520;
	public static final int umeng_socialize_titlebar = 2131165478;
	public static final int umeng_socialize_toggle = 2131165530;
	public static final int umeng_socialize_ucenter_info = 2131165518;
	public static final int umeng_socialize_user_center_bt = 2131165426;
	public static final int umeng_xp_ScrollView = 2131165469;
	/**
	 * radioGroup 2131165349, unused 350, used 351 and all 352 form one consecutive run. The names
	 * unused and used are ordinary field names with ordinary values.
	 */
	public static final int unused = 2131165350;
	public static final int uptodown = 2131165184;
	public static final int used = 2131165351;
	public static final int verify_code = 2131165399;
	public static final int viewfinder_view = 2131165267;
	public static final int viewpager = 2131165209;
	/**
	 * webView (2131165311) and webview (2131165203) differ only in letter case. They are two
	 * distinct fields with unrelated values.
	 */
	public static final int webView = 2131165311;
	/**
	 * Last in the listing, but not the highest value: expiry_date_pre at 2131165538 is the top,
	 * preceded in value by show_card 537, card_title 536, card_img 535 and card_info 534.
	 */
	public static final int webview = 2131165203;
}
