/*
 * Holds a flat table of named int constants, one per drawable-style name, so other code can refer
 * to an image or background by a symbol instead of a raw number. Each value is one greater than
 * the one before it, running from 2130837504 up to 2130837887, and the names are listed in
 * alphabetical order, so a name's place in the list matches the order of its value. The class has
 * no methods and no mutable state. Callers only read these fields; nothing here depends on the
 * order in which they are read.
 */
package com.brarevia.higo.hiltonsh;

/**
 * Final, so nothing can subclass it, and every member is a static field, so callers use the
 * constants through the class name and never need an instance. Because each field is a static
 * final int with a constant initializer, Java copies the value into every class that reads it at
 * compile time. If a value here changes, those callers keep the old number until they are
 * recompiled too.
 */
public final class DrawableResources {
    /**
     * The first constant sets the base of the range: 2130837504. Every later field adds one, so
     * bg_circum_indicator_focus is 2130837505 and bg_circum_indicator_unfocus is 2130837506. No
     * two fields share a value, so comparing an id against one of these constants picks out a
     * single name. The bg_ prefixed names below come first only because they sort first
     * alphabetically, not because of any grouping in the values.
     */
    public static final int bg_circum_dividing_line = 2130837504;
    public static final int bg_circum_indicator_focus = 2130837505;
    public static final int bg_circum_indicator_unfocus = 2130837506;
    public static final int bg_circum_item = 2130837507;
    public static final int bg_home_big_menu = 2130837508;
    public static final int bg_home_indicator_focus = 2130837509;
    public static final int bg_home_indicator_unfocus = 2130837510;
    public static final int bg_home_parting_line = 2130837511;
    public static final int bg_home_small_menu = 2130837512;
    public static final int bg_preferential_dividing_line = 2130837513;
    public static final int bg_preferential_item = 2130837514;
    public static final int bg_register = 2130837515;
    public static final int bg_reservation_details_dividing_line = 2130837516;
    public static final int bg_reservation_edit = 2130837517;
    public static final int bg_reservation_item_img = 2130837518;
    public static final int bg_social_btns = 2130837519;
    public static final int bg_splash = 2130837520;
    public static final int bg_title_bar = 2130837521;
    public static final int bg_title_logo = 2130837522;
    /**
     * The bpush_ names form a separate prefix group. They still take the next numbers in the
     * single sequence: bpush_gray_logo is 2130837523, one past bg_title_logo at 2130837522. The
     * table gives them no range of their own.
     */
    public static final int bpush_gray_logo = 2130837523;
    public static final int bpush_list_item_bg = 2130837524;
    public static final int bpush_message_prompt = 2130837525;
    public static final int bpush_return_btn = 2130837526;
    public static final int bpush_top_bg = 2130837527;
    public static final int branch_icon = 2130837528;
    /**
     * From here on, several names come in related sets such as btn_blue_normal, btn_blue_pressed
     * and btn_blue_selector. Each member of a set is its own independent id. The table records no
     * link between the _normal, _pressed and _selector entries, so whatever ties them together
     * lives wherever those resources are defined.
     */
    public static final int btn_back = 2130837529;
    public static final int btn_blue_normal = 2130837530;
    public static final int btn_blue_pressed = 2130837531;
    public static final int btn_blue_selector = 2130837532;
    public static final int btn_home_menu_pressed = 2130837533;
    /**
     * The btn_home_small_menu_ entries pair a plain name with a _pressed name for coupon, more,
     * order and recommend. Four matching selector_home_small_menu_ names appear later, at
     * 2130837703 to 2130837706, because selector_ sorts after the btn_ names.
     */
    public static final int btn_home_small_menu_coupon = 2130837534;
    public static final int btn_home_small_menu_coupon_pressed = 2130837535;
    public static final int btn_home_small_menu_more = 2130837536;
    public static final int btn_home_small_menu_more_pressed = 2130837537;
    public static final int btn_home_small_menu_order = 2130837538;
    public static final int btn_home_small_menu_order_pressed = 2130837539;
    public static final int btn_home_small_menu_recommend = 2130837540;
    public static final int btn_home_small_menu_recommend_pressed = 2130837541;
    public static final int btn_login_select = 2130837542;
    public static final int btn_login_unselect = 2130837543;
    public static final int btn_menu_circum = 2130837544;
    public static final int btn_menu_coupon = 2130837545;
    public static final int btn_menu_intro = 2130837546;
    public static final int btn_menu_order_food = 2130837547;
    public static final int btn_menu_qrcode = 2130837548;
    public static final int btn_menu_quick_service = 2130837549;
    public static final int btn_menu_recommend = 2130837550;
    public static final int btn_menu_social_status = 2130837551;
    public static final int btn_menu_vip_center = 2130837552;
    public static final int btn_red_normal = 2130837553;
    public static final int btn_red_pressed = 2130837554;
    public static final int btn_red_selector = 2130837555;
    public static final int btn_register_select = 2130837556;
    public static final int btn_register_unselect = 2130837557;
    /**
     * Four reservation-details book names sit here, including btn_reservation_details_book_norma
     * and btn_reservation_details_book_normal as separate entries, 2130837559 and 2130837560. They
     * are distinct constants with distinct values, so code that uses one does not resolve to the
     * other.
     */
    public static final int btn_reservation_details_book = 2130837558;
    public static final int btn_reservation_details_book_norma = 2130837559;
    public static final int btn_reservation_details_book_normal = 2130837560;
    public static final int btn_reservation_details_book_pressed = 2130837561;
    public static final int btn_reservation_details_commit = 2130837562;
    public static final int btn_reservation_details_commit_normal = 2130837563;
    public static final int btn_reservation_details_commit_pressed = 2130837564;
    public static final int btn_social_share = 2130837565;
    /**
     * card_level_img_0 through card_level_img_4 are five consecutive values, 2130837566 to
     * 2130837570. Code can therefore reach them by adding a level from 0 to 4 to card_level_img_0,
     * but only while the five stay adjacent in this table. A level outside 0 to 4 would land on an
     * unrelated neighbouring name, such as catering_icon at 2130837571.
     */
    public static final int card_level_img_0 = 2130837566;
    public static final int card_level_img_1 = 2130837567;
    public static final int card_level_img_2 = 2130837568;
    public static final int card_level_img_3 = 2130837569;
    public static final int card_level_img_4 = 2130837570;
    public static final int catering_icon = 2130837571;
    public static final int conference_banquet_icon = 2130837572;
    /**
     * The coupon_ names mix single entries with a _normal, _pressed, _selector set, plus a
     * separate coupon_get_txt_selector. Like the rest of the table, they are only numbers here,
     * and their order follows the names alphabetically.
     */
    public static final int coupon_get = 2130837573;
    public static final int coupon_get_img_normal = 2130837574;
    public static final int coupon_get_img_pressed = 2130837575;
    public static final int coupon_get_img_selector = 2130837576;
    public static final int coupon_get_txt_selector = 2130837577;
    public static final int coupon_send = 2130837578;
    public static final int coupon_show_to_use_img = 2130837579;
    /**
     * The def_ entries sort ahead of default_ptr_flip and default_ptr_rotate, because the
     * underscore after def sorts before the letters of default. That is why def_photo_thumb is
     * 2130837584 and default_ptr_flip follows at 2130837585.
     */
    public static final int def_ad = 2130837580;
    public static final int def_home_ad = 2130837581;
    public static final int def_list_icon = 2130837582;
    public static final int def_list_img = 2130837583;
    public static final int def_photo_thumb = 2130837584;
    public static final int default_ptr_flip = 2130837585;
    public static final int default_ptr_rotate = 2130837586;
    public static final int download_icon = 2130837587;
    /**
     * The edit_text_ names cover up, center and down variants, each with _bg_focused, _bg_normal
     * and _selector, mixed with single field names such as edit_text_phone. Strict alphabetical
     * order splits each variant's entries apart. For example, edit_text_up_bg_focused at
     * 2130837598 comes after edit_text_referrer at 2130837597.
     */
    public static final int edit_text_account = 2130837588;
    public static final int edit_text_center_bg_focused = 2130837589;
    public static final int edit_text_center_bg_normal = 2130837590;
    public static final int edit_text_center_selector = 2130837591;
    public static final int edit_text_down_bg_focused = 2130837592;
    public static final int edit_text_down_bg_normal = 2130837593;
    public static final int edit_text_down_selector = 2130837594;
    public static final int edit_text_passcode = 2130837595;
    public static final int edit_text_phone = 2130837596;
    public static final int edit_text_referrer = 2130837597;
    public static final int edit_text_up_bg_focused = 2130837598;
    public static final int edit_text_up_bg_normal = 2130837599;
    public static final int edit_text_up_selector = 2130837600;
    public static final int edit_text_verify_code = 2130837601;
    public static final int favourite_icon = 2130837602;
    public static final int feature_icon = 2130837603;
    /**
     * get_verify_code_bg_normal, get_verify_code_bg_pressed and get_verify_code_selector are three
     * adjacent values, 2130837604 to 2130837606. The same three-part naming shows up again for
     * guide_ok and user_center_ok further down.
     */
    public static final int get_verify_code_bg_normal = 2130837604;
    public static final int get_verify_code_bg_pressed = 2130837605;
    public static final int get_verify_code_selector = 2130837606;
    public static final int grid_item_bg = 2130837607;
    public static final int grid_item_cover = 2130837608;
    public static final int guide_hint_bg = 2130837609;
    public static final int guide_ok_button_selector = 2130837610;
    public static final int guide_ok_normal = 2130837611;
    public static final int guide_ok_pressed = 2130837612;
    public static final int hide_detail = 2130837613;
    public static final int home_logo = 2130837614;
    public static final int home_menu_item_selector = 2130837615;
    public static final int home_menu_selector = 2130837616;
    public static final int home_title_bg = 2130837617;
    public static final int hor_divider = 2130837618;
    public static final int hotel_brief_intro_icon = 2130837619;
    public static final int hotel_grid_bg = 2130837620;
    public static final int hotel_mien_icon = 2130837621;
    /**
     * ic_launcher is an ordinary entry in the sequence, 2130837622, and nothing in the table marks
     * it out from its neighbours.
     */
    public static final int ic_launcher = 2130837622;
    public static final int indicator_arrow = 2130837623;
    public static final int indicator_bg_bottom = 2130837624;
    public static final int indicator_bg_top = 2130837625;
    public static final int intro_main_menu_bg = 2130837626;
    public static final int intro_menu = 2130837627;
    public static final int list_divider = 2130837628;
    public static final int list_item_bg = 2130837629;
    public static final int list_more = 2130837630;
    public static final int location_icon = 2130837631;
    public static final int logout_btn = 2130837632;
    public static final int menu_item_bg = 2130837633;
    /**
     * The my_coupon_ and my_coupons_ names sort separately because of the extra s. All my_coupon_
     * entries, 2130837634 to 2130837646, come before the my_coupons_ selectors at 2130837647 to
     * 2130837650.
     */
    public static final int my_coupon_count_bg = 2130837634;
    public static final int my_coupon_get_btn_normal = 2130837635;
    public static final int my_coupon_get_btn_pressed = 2130837636;
    public static final int my_coupon_get_btn_selector = 2130837637;
    public static final int my_coupon_item_bg_icon = 2130837638;
    public static final int my_coupon_item_divider = 2130837639;
    public static final int my_coupon_tab_center_normal = 2130837640;
    public static final int my_coupon_tab_center_pressed = 2130837641;
    public static final int my_coupon_tab_left_normal = 2130837642;
    public static final int my_coupon_tab_left_pressed = 2130837643;
    public static final int my_coupon_tab_right_normal = 2130837644;
    public static final int my_coupon_tab_right_pressed = 2130837645;
    public static final int my_coupon_tab_txt_selector = 2130837646;
    public static final int my_coupons_radiobutton_selector = 2130837647;
    public static final int my_coupons_tab_center_selector = 2130837648;
    public static final int my_coupons_tab_left_selector = 2130837649;
    public static final int my_coupons_tab_right_selector = 2130837650;
    public static final int my_profile_address = 2130837651;
    public static final int my_profile_avatar = 2130837652;
    public static final int my_profile_birthday = 2130837653;
    public static final int my_profile_nick_name = 2130837654;
    public static final int my_profile_sex = 2130837655;
    /**
     * my_ticket_item_bg1 to my_ticket_item_bg3 are consecutive, 2130837656 to 2130837658. As with
     * card_level_img, the run only supports index arithmetic while no other name sorts between
     * them.
     */
    public static final int my_ticket_item_bg1 = 2130837656;
    public static final int my_ticket_item_bg2 = 2130837657;
    public static final int my_ticket_item_bg3 = 2130837658;
    /**
     * The order_as_ and order_list_as_ groups each hold add and sub sets of _normal, _pressed and
     * _selector. Because order_as_ sorts before order_category_bg, and that before order_list_,
     * the two add/sub groups are separated by one entry, 2130837666.
     */
    public static final int order_as_add_normal = 2130837659;
    public static final int order_as_add_pressed = 2130837660;
    public static final int order_as_add_selector = 2130837661;
    public static final int order_as_sub_normal = 2130837662;
    public static final int order_as_sub_pressed = 2130837663;
    public static final int order_as_sub_selector = 2130837664;
    public static final int order_as_txt_bg = 2130837665;
    public static final int order_category_bg = 2130837666;
    public static final int order_list_as_add_normal = 2130837667;
    public static final int order_list_as_add_pressed = 2130837668;
    public static final int order_list_as_add_selector = 2130837669;
    public static final int order_list_as_sub_normal = 2130837670;
    public static final int order_list_as_sub_pressed = 2130837671;
    public static final int order_list_as_sub_selector = 2130837672;
    public static final int order_list_divider = 2130837673;
    public static final int order_list_item_del_normal = 2130837674;
    public static final int order_list_item_del_pressed = 2130837675;
    public static final int order_list_item_del_selector = 2130837676;
    public static final int order_list_ok_normal = 2130837677;
    public static final int order_list_ok_pressed = 2130837678;
    public static final int order_list_ok_selector = 2130837679;
    public static final int order_list_title_bg = 2130837680;
    public static final int order_search_bg = 2130837681;
    public static final int order_search_edit_bg = 2130837682;
    public static final int order_search_normal = 2130837683;
    public static final int order_search_pressed = 2130837684;
    public static final int order_search_selector = 2130837685;
    public static final int ordered_btn_normal = 2130837686;
    public static final int ordered_btn_pressed = 2130837687;
    public static final int ordered_btn_selector = 2130837688;
    /**
     * payment_failed and payment_success are adjacent, 2130837689 and 2130837690, with failed
     * first only by alphabetical order.
     */
    public static final int payment_failed = 2130837689;
    public static final int payment_success = 2130837690;
    /**
     * The six quick_service_ names run from 2130837691 to 2130837696, in the order bar, drink,
     * eat, laundry, phone, taxi.
     */
    public static final int quick_service_bar = 2130837691;
    public static final int quick_service_drink = 2130837692;
    public static final int quick_service_eat = 2130837693;
    public static final int quick_service_laundry = 2130837694;
    public static final int quick_service_phone = 2130837695;
    public static final int quick_service_taxi = 2130837696;
    public static final int red_point = 2130837697;
    public static final int reservation_list_divider = 2130837698;
    public static final int reset_pwd_btn = 2130837699;
    public static final int room_intro_icon = 2130837700;
    public static final int sangle_logo = 2130837701;
    public static final int scrollbg = 2130837702;
    /**
     * These four selector_ names are the counterparts in naming to the btn_home_small_menu_ pairs
     * defined earlier. They get their own values, 2130837703 to 2130837706, rather than sharing
     * ids with those pairs.
     */
    public static final int selector_home_small_menu_coupon = 2130837703;
    public static final int selector_home_small_menu_more = 2130837704;
    public static final int selector_home_small_menu_order = 2130837705;
    public static final int selector_home_small_menu_recommend = 2130837706;
    public static final int shadow = 2130837707;
    public static final int share = 2130837708;
    public static final int share_icon = 2130837709;
    public static final int show_detail = 2130837710;
    public static final int show_vip_card = 2130837711;
    public static final int simple_notification_icon = 2130837712;
    public static final int splash_bottom = 2130837713;
    public static final int title_bar_bg = 2130837714;
    public static final int title_user_center = 2130837715;
    /**
     * A long run of umeng_socialize_ prefixed names starts here at 2130837716 and continues to
     * umeng_socialize_x_button at 2130837848, 133 entries. They share the same single sequence as
     * the app's own names, so nothing in the value tells which group a constant belongs to.
     */
    public static final int umeng_socialize_action_back = 2130837716;
    public static final int umeng_socialize_action_back_normal = 2130837717;
    public static final int umeng_socialize_action_back_selected = 2130837718;
    public static final int umeng_socialize_action_comment_normal = 2130837719;
    public static final int umeng_socialize_action_comment_selected = 2130837720;
    public static final int umeng_socialize_action_item_bg = 2130837721;
    public static final int umeng_socialize_action_like = 2130837722;
    public static final int umeng_socialize_action_personal_icon = 2130837723;
    public static final int umeng_socialize_action_personal_normal = 2130837724;
    public static final int umeng_socialize_action_personal_selected = 2130837725;
    public static final int umeng_socialize_action_share_icon = 2130837726;
    public static final int umeng_socialize_action_share_normal = 2130837727;
    public static final int umeng_socialize_action_share_selected = 2130837728;
    public static final int umeng_socialize_action_unlike = 2130837729;
    public static final int umeng_socialize_actionbar_bg = 2130837730;
    public static final int umeng_socialize_at_button = 2130837731;
    public static final int umeng_socialize_at_label_bg = 2130837732;
    public static final int umeng_socialize_at_normal = 2130837733;
    public static final int umeng_socialize_at_search_bg = 2130837734;
    public static final int umeng_socialize_at_selected = 2130837735;
    public static final int umeng_socialize_bind_bg = 2130837736;
    public static final int umeng_socialize_bind_bt = 2130837737;
    public static final int umeng_socialize_bind_select_bg = 2130837738;
    public static final int umeng_socialize_button_blue = 2130837739;
    public static final int umeng_socialize_button_grey = 2130837740;
    public static final int umeng_socialize_button_grey_blue = 2130837741;
    public static final int umeng_socialize_button_login = 2130837742;
    public static final int umeng_socialize_button_login_normal = 2130837743;
    public static final int umeng_socialize_button_login_pressed = 2130837744;
    public static final int umeng_socialize_button_red = 2130837745;
    public static final int umeng_socialize_button_red_blue = 2130837746;
    public static final int umeng_socialize_button_white = 2130837747;
    public static final int umeng_socialize_button_white_blue = 2130837748;
    public static final int umeng_socialize_checked = 2130837749;
    public static final int umeng_socialize_comment_bg = 2130837750;
    public static final int umeng_socialize_comment_icon = 2130837751;
    public static final int umeng_socialize_comment_item_bg_shape = 2130837752;
    public static final int umeng_socialize_comment_normal = 2130837753;
    public static final int umeng_socialize_comment_selected = 2130837754;
    public static final int umeng_socialize_commnet_header_bg = 2130837755;
    public static final int umeng_socialize_default_avatar = 2130837756;
    public static final int umeng_socialize_divider_line = 2130837757;
    /**
     * Many umeng_socialize_ entries come as _off and _on pairs, such as douban_off at 2130837758
     * and douban_on at 2130837759. Because off sorts before on, the _off value is always one less
     * than its _on partner wherever both exist.
     */
    public static final int umeng_socialize_douban_off = 2130837758;
    public static final int umeng_socialize_douban_on = 2130837759;
    public static final int umeng_socialize_facebook = 2130837760;
    public static final int umeng_socialize_facebook_close = 2130837761;
    public static final int umeng_socialize_facebook_off = 2130837762;
    public static final int umeng_socialize_fetch_image = 2130837763;
    public static final int umeng_socialize_fetch_image_disabled = 2130837764;
    public static final int umeng_socialize_fetch_location = 2130837765;
    public static final int umeng_socialize_fetch_location_disabled = 2130837766;
    public static final int umeng_socialize_follow_check = 2130837767;
    public static final int umeng_socialize_follow_off = 2130837768;
    public static final int umeng_socialize_follow_on = 2130837769;
    public static final int umeng_socialize_gmail = 2130837770;
    public static final int umeng_socialize_gmail_off = 2130837771;
    public static final int umeng_socialize_google = 2130837772;
    public static final int umeng_socialize_google_off = 2130837773;
    public static final int umeng_socialize_input_bar = 2130837774;
    public static final int umeng_socialize_light_bar_bg = 2130837775;
    public static final int umeng_socialize_light_bar_bg_pad = 2130837776;
    public static final int umeng_socialize_location_grey = 2130837777;
    public static final int umeng_socialize_location_ic = 2130837778;
    public static final int umeng_socialize_location_mark = 2130837779;
    public static final int umeng_socialize_location_off = 2130837780;
    public static final int umeng_socialize_location_on = 2130837781;
    public static final int umeng_socialize_nav_bar_bg = 2130837782;
    public static final int umeng_socialize_nav_bar_bg_pad = 2130837783;
    public static final int umeng_socialize_oauth_check = 2130837784;
    public static final int umeng_socialize_oauth_check_off = 2130837785;
    public static final int umeng_socialize_oauth_check_on = 2130837786;
    public static final int umeng_socialize_pulltorefresh_arrow = 2130837787;
    public static final int umeng_socialize_pv = 2130837788;
    public static final int umeng_socialize_qq_login = 2130837789;
    public static final int umeng_socialize_qq_off = 2130837790;
    public static final int umeng_socialize_qq_on = 2130837791;
    public static final int umeng_socialize_qzone_off = 2130837792;
    public static final int umeng_socialize_qzone_on = 2130837793;
    public static final int umeng_socialize_refersh = 2130837794;
    public static final int umeng_socialize_renren_off = 2130837795;
    public static final int umeng_socialize_renren_on = 2130837796;
    public static final int umeng_socialize_search_icon = 2130837797;
    public static final int umeng_socialize_shape_bt = 2130837798;
    public static final int umeng_socialize_shape_cyan = 2130837799;
    public static final int umeng_socialize_shape_hollow_grey = 2130837800;
    public static final int umeng_socialize_shape_red = 2130837801;
    public static final int umeng_socialize_shape_solid_black = 2130837802;
    public static final int umeng_socialize_shape_solid_grey = 2130837803;
    public static final int umeng_socialize_shape_yellow = 2130837804;
    public static final int umeng_socialize_share_music = 2130837805;
    public static final int umeng_socialize_share_pic = 2130837806;
    public static final int umeng_socialize_share_to_button = 2130837807;
    public static final int umeng_socialize_share_transparent_corner = 2130837808;
    public static final int umeng_socialize_share_video = 2130837809;
    public static final int umeng_socialize_shareboard_item_background = 2130837810;
    public static final int umeng_socialize_sidebar_normal = 2130837811;
    public static final int umeng_socialize_sidebar_selected = 2130837812;
    public static final int umeng_socialize_sidebar_selector = 2130837813;
    public static final int umeng_socialize_sina_off = 2130837814;
    public static final int umeng_socialize_sina_on = 2130837815;
    public static final int umeng_socialize_slate_bg = 2130837816;
    public static final int umeng_socialize_sms = 2130837817;
    public static final int umeng_socialize_sms_off = 2130837818;
    /**
     * The switchbutton_ and switchimage_ names are adjacent runs, 2130837819 to 2130837825. Names
     * inside a run are ordered by their suffix, for example btn_pressed before btn_unpressed.
     */
    public static final int umeng_socialize_switchbutton_bottom = 2130837819;
    public static final int umeng_socialize_switchbutton_btn_pressed = 2130837820;
    public static final int umeng_socialize_switchbutton_btn_unpressed = 2130837821;
    public static final int umeng_socialize_switchbutton_frame = 2130837822;
    public static final int umeng_socialize_switchbutton_mask = 2130837823;
    public static final int umeng_socialize_switchimage_choose = 2130837824;
    public static final int umeng_socialize_switchimage_unchoose = 2130837825;
    public static final int umeng_socialize_title_back_bt = 2130837826;
    public static final int umeng_socialize_title_back_bt_normal = 2130837827;
    public static final int umeng_socialize_title_back_bt_selected = 2130837828;
    public static final int umeng_socialize_title_right_bt = 2130837829;
    public static final int umeng_socialize_title_right_bt_normal = 2130837830;
    public static final int umeng_socialize_title_right_bt_selected = 2130837831;
    public static final int umeng_socialize_title_tab_button_left = 2130837832;
    public static final int umeng_socialize_title_tab_button_right = 2130837833;
    /**
     * The title_tab left and right names each have _normal and _pressed entries. These come after
     * the button_left and button_right entries, because button sorts before left and right.
     */
    public static final int umeng_socialize_title_tab_left_normal = 2130837834;
    public static final int umeng_socialize_title_tab_left_pressed = 2130837835;
    public static final int umeng_socialize_title_tab_right_normal = 2130837836;
    public static final int umeng_socialize_title_tab_right_pressed = 2130837837;
    public static final int umeng_socialize_twitter = 2130837838;
    public static final int umeng_socialize_twitter_off = 2130837839;
    public static final int umeng_socialize_tx_off = 2130837840;
    public static final int umeng_socialize_tx_on = 2130837841;
    public static final int umeng_socialize_ucenter_hbg = 2130837842;
    public static final int umeng_socialize_wechat = 2130837843;
    public static final int umeng_socialize_wechat_gray = 2130837844;
    public static final int umeng_socialize_window_shadow_pad = 2130837845;
    public static final int umeng_socialize_wxcircle = 2130837846;
    public static final int umeng_socialize_wxcircle_gray = 2130837847;
    public static final int umeng_socialize_x_button = 2130837848;
    /**
     * The updialog_ group has four entries, 2130837849 to 2130837852, and starts the values that
     * follow the umeng_socialize_ run.
     */
    public static final int updialog_btn_active = 2130837849;
    public static final int updialog_btn_left = 2130837850;
    public static final int updialog_btn_right = 2130837851;
    public static final int updialog_title = 2130837852;
    /**
     * The user_center_ names run from 2130837853 to 2130837866. They include an ok set with
     * _button_selector, _normal and _pressed, following the same three-part naming as
     * get_verify_code and guide_ok.
     */
    public static final int user_center = 2130837853;
    public static final int user_center_account = 2130837854;
    public static final int user_center_bottom = 2130837855;
    public static final int user_center_bottom_bg = 2130837856;
    public static final int user_center_logout = 2130837857;
    public static final int user_center_menu_item_selector = 2130837858;
    public static final int user_center_my_coupon = 2130837859;
    public static final int user_center_my_order = 2130837860;
    public static final int user_center_my_profile = 2130837861;
    public static final int user_center_ok_button_selector = 2130837862;
    public static final int user_center_ok_normal = 2130837863;
    public static final int user_center_ok_pressed = 2130837864;
    public static final int user_center_reset_pwd = 2130837865;
    public static final int user_center_vip_center = 2130837866;
    public static final int user_login_in_button = 2130837867;
    public static final int user_regesit_button = 2130837868;
    public static final int ver_divider = 2130837869;
    /**
     * vip_card_level_0 to vip_card_level_4 are five consecutive values, 2130837874 to 2130837878.
     * They are separate from the card_level_img_ run at 2130837566, so code that shows both sets
     * by level must add the level to a different base for each.
     */
    public static final int vip_card = 2130837870;
    public static final int vip_card_bg_def = 2130837871;
    public static final int vip_card_info_bg = 2130837872;
    public static final int vip_card_level = 2130837873;
    public static final int vip_card_level_0 = 2130837874;
    public static final int vip_card_level_1 = 2130837875;
    public static final int vip_card_level_2 = 2130837876;
    public static final int vip_card_level_3 = 2130837877;
    public static final int vip_card_level_4 = 2130837878;
    public static final int vip_center_ad_bg_def = 2130837879;
    public static final int vip_count_activities = 2130837880;
    public static final int vip_coupon = 2130837881;
    public static final int vip_expense_tracker = 2130837882;
    public static final int vip_help = 2130837883;
    public static final int vip_my_coupon = 2130837884;
    public static final int vip_order = 2130837885;
    public static final int vip_points = 2130837886;
    /**
     * vip_stored_value, 2130837887, is the last and highest constant. It is exactly 383 above the
     * first one, which matches the 384 fields in the table.
     */
    public static final int vip_stored_value = 2130837887;
}
