/*
 * Maps 288 names to int values and does nothing else: there are no methods, and every member is a
 * public static final int set from a literal. Because each field is a compile-time constant, the
 * Java compiler copies its value into every class that reads it, so a changed number here reaches
 * those readers only after they are recompiled, and reading a field does not by itself initialize
 * this class. The values lie between 2131361792 and 2131362079, a span of exactly 288 numbers.
 * Fields are listed by name, so neighbours in the listing are often far apart in value, and value
 * order shows only by comparing the numbers.
 */
package com.brarevia.higo.hiltonsh;

/**
 * Final and without a declared constructor, so Java supplies a public no-argument one; an instance
 * would hold nothing, since all 288 fields are static.
 */
public final class StringResourceIds {
    /**
     * The four fields in this group hold consecutive values, but in the order success 2131361819,
     * cancel 2131361820, deny 2131361821, unknown 2131361822, not in the order they are listed.
     */
    public static final int Wechat_errcode_cancel = 2131361820;
    public static final int Wechat_errcode_deny = 2131361821;
    public static final int Wechat_errcode_success = 2131361819;
    public static final int Wechat_errcode_unknown = 2131361822;
    public static final int abolish = 2131361943;
    public static final int abolished = 2131361947;
    /**
     * Seven fields spread over the listing take the unbroken run 2131361855 to 2131361861, one
     * apart each: this one, then phone, password, password_confirm, auth_code, get_verify_code and
     * input_null.
     */
    public static final int account = 2131361855;
    /**
     * The next run, 2131361862 to 2131361867, holds this field, account_length_illegal,
     * password_not_same, password_length_illegal, password_illegal and phone_num_illegal in that
     * order, so password_illegal at 2131361866 is one above password_length_illegal although it is
     * listed first.
     */
    public static final int account_illegal = 2131361862;
    public static final int account_length_illegal = 2131361863;
    public static final int account_phone = 2131361877;
    public static final int account_phone_illegal = 2131361881;
    public static final int accumulation_card = 2131361975;
    public static final int address = 2131361996;
    public static final int all = 2131361923;
    public static final int app_name = 2131361798;
    public static final int auth_code = 2131361859;
    public static final int avatar = 2131361994;
    public static final int birthday = 2131361995;
    public static final int branch_coupons = 2131361931;
    public static final int branch_orders = 2131361950;
    public static final int call_book_num = 2131361952;
    public static final int can_obtain = 2131361932;
    public static final int cancel = 2131361912;
    public static final int cancel_order = 2131361906;
    public static final int canceled = 2131361989;
    public static final int card_id = 2131361961;
    /**
     * This value starts a run with usa 2131362013, other 2131362014, country 2131362015, province
     * 2131362016, city 2131362017 and detail_address 2131362018.
     */
    public static final int china = 2131362012;
    public static final int choose_from_gallery = 2131361998;
    public static final int city = 2131362017;
    public static final int click_obtain = 2131361936;
    public static final int close = 2131361913;
    public static final int com_facebook_loading = 2131362079;
    public static final int common_member = 2131361960;
    public static final int confirm = 2131361876;
    public static final int confirm_order = 2131361907;
    public static final int confirme = 2131361945;
    public static final int confirmed = 2131361946;
    public static final int confirming = 2131361978;
    public static final int connect_failed = 2131361828;
    public static final int consumption = 2131361968;
    public static final int consumption_count = 2131361966;
    public static final int consumption_money = 2131361967;
    public static final int consumption_place = 2131361964;
    public static final int consumption_time = 2131361965;
    public static final int count_activities = 2131361956;
    public static final int country = 2131362015;
    public static final int coupon = 2131361808;
    public static final int coupon_brought_out = 2131361928;
    public static final int coupon_delete = 2131361929;
    public static final int coupon_donate = 2131362011;
    public static final int coupon_guide_hint_content = 2131361894;
    public static final int coupon_guide_hint_title = 2131361893;
    public static final int coupon_id = 2131361935;
    public static final int coupon_offline = 2131361930;
    public static final int coupons = 2131361974;
    public static final int current_consumption = 2131361973;
    public static final int data_error = 2131361829;
    public static final int delete = 2131361942;
    public static final int detail_address = 2131362018;
    public static final int different_number = 2131362024;
    public static final int dish_count = 2131361903;
    public static final int dish_name = 2131361902;
    /**
     * The donate fields take 2131362019 to 2131362022 in the order title, confirm, phone, success;
     * input_phone_number_again and different_number continue the run at 2131362023 and 2131362024,
     * while coupon_donate sits apart at 2131362011.
     */
    public static final int donate_confirm = 2131362020;
    public static final int donate_phone = 2131362021;
    public static final int donate_success = 2131362022;
    public static final int donate_title = 2131362019;
    public static final int dont_update = 2131361836;
    public static final int download_failed = 2131361852;
    public static final int download_success = 2131361851;
    public static final int downloading = 2131361850;
    /**
     * These four repeat the suffixes of the capitalized group at the top in the same value order,
     * each exactly 19 higher: success is 2131361838 against 2131361819, through unknown at
     * 2131361841 against 2131361822; the groups are separate constants, so editing one leaves the
     * other unchanged.
     */
    public static final int errcode_cancel = 2131361839;
    public static final int errcode_deny = 2131361840;
    public static final int errcode_success = 2131361838;
    public static final int errcode_unknown = 2131361841;
    public static final int error_code = 2131361971;
    public static final int expense_tracker = 2131361957;
    /**
     * This value, 2131361825, is 108 below expiry_date_pre at 2131361933; the pre and tail fields
     * are adjacent to each other but share only the name stem with this one.
     */
    public static final int expiry_date = 2131361825;
    public static final int expiry_date_pre = 2131361933;
    public static final int expiry_date_tail = 2131361934;
    /**
     * sex, male, female, secret, set and help hold 2131362005 through 2131362010 in that order, so
     * female is one above male though listed before it.
     */
    public static final int female = 2131362007;
    public static final int forget_pwd = 2131361880;
    public static final int general = 2131361924;
    public static final int get_auth_code_later = 2131361869;
    public static final int get_coupon_success = 2131361927;
    public static final int get_verify_code = 2131361860;
    public static final int help = 2131362010;
    public static final int hotel_brief_intro = 2131361812;
    public static final int hotel_circum = 2131361802;
    public static final int hotel_introduce = 2131361801;
    public static final int hotel_mien = 2131361813;
    public static final int hotel_mien_detail = 2131361814;
    public static final int hotel_reservation = 2131361806;
    public static final int input_dish_name = 2131361916;
    public static final int input_null = 2131361861;
    public static final int input_phone_number_again = 2131362023;
    /**
     * price 2131361823, this field 2131361824, expiry_date, remain_count, network_unavailable,
     * connect_failed, data_error, loading and no_data form the unbroken run up to 2131361831.
     */
    public static final int issue_count = 2131361824;
    public static final int loading = 2131361830;
    public static final int login = 2131361879;
    public static final int login_saved_user_failed = 2131361886;
    public static final int logout = 2131361883;
    public static final int logout_confirm = 2131361885;
    public static final int lookover_order_detail = 2131361911;
    public static final int male = 2131362006;
    public static final int material = 2131361900;
    public static final int member = 2131361959;
    public static final int more = 2131361807;
    public static final int more_share = 2131361818;
    public static final int msg_address = 2131361847;
    public static final int msg_camera_framework_bug = 2131361953;
    public static final int my_coupon = 2131361887;
    public static final int my_coupons_title = 2131361920;
    public static final int my_orders_title = 2131361937;
    public static final int my_points = 2131361962;
    public static final int my_profile = 2131361890;
    public static final int network_unavailable = 2131361827;
    public static final int new_version_checked = 2131361833;
    public static final int nick_name = 2131361993;
    public static final int nick_rule = 2131361999;
    public static final int no_data = 2131361831;
    /**
     * app_name at 2131361798 and pull_up_to_refresh at 2131361799 sit just below this value,
     * 2131361800, and just above the six pull_to_refresh label fields.
     */
    public static final int no_more_data = 2131361800;
    public static final int no_subbranch = 2131361810;
    public static final int not_login = 2131361884;
    public static final int not_paid = 2131361991;
    public static final int not_set = 2131362003;
    public static final int number_input = 2131361873;
    public static final int number_letter_input = 2131361874;
    public static final int obtain = 2131361925;
    public static final int operate_failed = 2131361948;
    public static final int operate_success = 2131361949;
    public static final int order_detail = 2131361969;
    public static final int order_food = 2131361809;
    public static final int order_id = 2131361914;
    public static final int order_list = 2131361888;
    public static final int order_list_title = 2131361905;
    /**
     * order_num, order_time, order_state, order_operate, delete, abolish, unconfirmed, confirme,
     * confirmed, abolished, operate_failed and operate_success run from 2131361938 to 2131361949
     * in that order.
     */
    public static final int order_num = 2131361938;
    public static final int order_ok = 2131361897;
    public static final int order_operate = 2131361941;
    public static final int order_state = 2131361940;
    public static final int order_submit_success = 2131361909;
    public static final int order_time = 2131361939;
    public static final int order_update_success = 2131361910;
    public static final int ordered_list = 2131361898;
    public static final int other = 2131362014;
    public static final int paid = 2131361990;
    public static final int password = 2131361857;
    public static final int password_confirm = 2131361858;
    public static final int password_illegal = 2131361866;
    public static final int password_length_illegal = 2131361865;
    public static final int password_not_same = 2131361864;
    /**
     * Ten fields form the run 2131361983 to 2131361992: payment_confirm, pre_paid_card,
     * pay_failed, pay_success, payment_order_cancelled, payment_order_has_confirmed, canceled,
     * paid, not_paid and then this one; payment_success lies outside it at 2131361972.
     */
    public static final int pay = 2131361992;
    public static final int pay_failed = 2131361985;
    public static final int pay_success = 2131361986;
    public static final int payment_confirm = 2131361983;
    public static final int payment_order_cancelled = 2131361987;
    public static final int payment_order_has_confirmed = 2131361988;
    public static final int payment_success = 2131361972;
    public static final int phone = 2131361856;
    public static final int phone_num_illegal = 2131361867;
    public static final int please_wait = 2131361870;
    public static final int pls_login = 2131361977;
    public static final int points = 2131361976;
    public static final int pre_paid_card = 2131361984;
    public static final int price = 2131361823;
    public static final int price_unit = 2131361899;
    public static final int progress_dialog_msg = 2131361817;
    public static final int progress_dialog_title = 2131361816;
    public static final int province = 2131362016;
    /**
     * The six label fields for the two pull directions hold the lowest values in the class,
     * 2131361792 to 2131361797, each direction ordered pull, release, refreshing, which differs
     * from the listing order of pull, refreshing, release.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131361795;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131361797;
    public static final int pull_to_refresh_from_bottom_release_label = 2131361796;
    public static final int pull_to_refresh_pull_label = 2131361792;
    public static final int pull_to_refresh_refreshing_label = 2131361794;
    public static final int pull_to_refresh_release_label = 2131361793;
    /**
     * Unlike the other label fields at the bottom of the range, this one is 2131362025, one below
     * the lowest value of the 53-field prefixed block further down.
     */
    public static final int pull_to_refresh_tap_label = 2131362025;
    public static final int pull_up_to_refresh = 2131361799;
    public static final int qrcode_scan = 2131361811;
    public static final int quick_service = 2131361804;
    public static final int recommend = 2131361803;
    public static final int recommend_guide_hint_content = 2131361896;
    public static final int recommend_guide_hint_title = 2131361895;
    public static final int referrer = 2131361871;
    public static final int referrer_illegal = 2131361872;
    public static final int register = 2131361854;
    public static final int register_now = 2131361892;
    public static final int registering = 2131361868;
    public static final int remain_count = 2131361826;
    public static final int remain_times = 2131361963;
    public static final int rescan = 2131361970;
    public static final int reset_password = 2131361875;
    public static final int return_to_order = 2131361908;
    public static final int room_intro = 2131361815;
    public static final int save = 2131362000;
    /**
     * save, save_success, save_failed, not_set and saving run 2131362000 to 2131362004 in that
     * order, so the listing puts failed before success although its value is one higher.
     */
    public static final int save_failed = 2131362002;
    public static final int save_success = 2131362001;
    public static final int saving = 2131362004;
    public static final int search = 2131361915;
    public static final int search_cancel = 2131361917;
    public static final int secret = 2131362008;
    public static final int set = 2131362009;
    public static final int sex = 2131362005;
    public static final int share_moments = 2131361844;
    public static final int share_sina = 2131361842;
    public static final int share_success = 2131361849;
    public static final int share_tencent = 2131361845;
    public static final int share_wechat = 2131361843;
    public static final int sharing = 2131361848;
    public static final int show_to_use = 2131361926;
    public static final int skip = 2131361891;
    public static final int social_share_text = 2131361832;
    public static final int social_status = 2131361805;
    public static final int stored_value_card_balance = 2131361954;
    public static final int switch_to_branch = 2131361951;
    public static final int take_picture = 2131361997;
    public static final int tel = 2131361846;
    public static final int total = 2131361901;
    public static final int total_points = 2131361958;
    /**
     * This field opens a block of 53 fields sharing one name prefix, with values between
     * 2131362026 and 2131362078, a span of exactly 53; no field outside the block falls in that
     * span, and only the loading field listed near the start, at 2131362079, lies above it.
     */
    public static final int umeng_example_home_btn_plus = 2131362072;
    public static final int umeng_socialize_back = 2131362029;
    public static final int umeng_socialize_cancel_btn_str = 2131362075;
    public static final int umeng_socialize_comment = 2131362027;
    public static final int umeng_socialize_comment_detail = 2131362028;
    public static final int umeng_socialize_content_hint = 2131362074;
    public static final int umeng_socialize_friends = 2131362031;
    public static final int umeng_socialize_img_des = 2131362077;
    public static final int umeng_socialize_login = 2131362042;
    public static final int umeng_socialize_login_qq = 2131362041;
    public static final int umeng_socialize_msg_hor = 2131362037;
    public static final int umeng_socialize_msg_min = 2131362036;
    public static final int umeng_socialize_msg_sec = 2131362035;
    public static final int umeng_socialize_near_At = 2131362030;
    public static final int umeng_socialize_network_break_alert = 2131362026;
    public static final int umeng_socialize_send = 2131362032;
    public static final int umeng_socialize_send_btn_str = 2131362076;
    public static final int umeng_socialize_share = 2131362078;
    public static final int umeng_socialize_share_content = 2131362040;
    public static final int umeng_socialize_text_add_custom_platform = 2131362071;
    public static final int umeng_socialize_text_authorize = 2131362044;
    public static final int umeng_socialize_text_choose_account = 2131362043;
    public static final int umeng_socialize_text_comment_hint = 2131362048;
    public static final int umeng_socialize_text_douban_key = 2131362069;
    public static final int umeng_socialize_text_friend_list = 2131362049;
    public static final int umeng_socialize_text_loading_message = 2131362063;
    public static final int umeng_socialize_text_login_fail = 2131362047;
    public static final int umeng_socialize_text_qq_key = 2131362066;
    public static final int umeng_socialize_text_qq_zone_key = 2131362067;
    public static final int umeng_socialize_text_renren_key = 2131362068;
    public static final int umeng_socialize_text_sina_key = 2131362065;
    public static final int umeng_socialize_text_tencent_key = 2131362064;
    public static final int umeng_socialize_text_tencent_no_connection = 2131362051;
    public static final int umeng_socialize_text_tencent_no_install = 2131362054;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131362052;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131362053;
    public static final int umeng_socialize_text_ucenter = 2131362046;
    public static final int umeng_socialize_text_unauthorize = 2131362045;
    public static final int umeng_socialize_text_visitor = 2131362050;
    /**
     * Eight of the waitting fields fill 2131362055 to 2131362062, this plain one first and
     * waitting_message last, while waitting_share stands apart at 2131362073.
     */
    public static final int umeng_socialize_text_waitting = 2131362055;
    public static final int umeng_socialize_text_waitting_message = 2131362062;
    public static final int umeng_socialize_text_waitting_qq = 2131362060;
    public static final int umeng_socialize_text_waitting_redirect = 2131362061;
    public static final int umeng_socialize_text_waitting_share = 2131362073;
    public static final int umeng_socialize_text_waitting_weixin = 2131362056;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131362057;
    public static final int umeng_socialize_text_waitting_yixin = 2131362058;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131362059;
    public static final int umeng_socialize_text_weixin_circle_key = 2131362070;
    public static final int umeng_socialize_tip_blacklist = 2131362033;
    public static final int umeng_socialize_tip_loginfailed = 2131362034;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131362038;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131362039;
    public static final int unconfirmed = 2131361944;
    public static final int unit_count = 2131361981;
    public static final int unit_piece = 2131361982;
    public static final int unit_point = 2131361980;
    public static final int unit_price = 2131361904;
    public static final int unit_yuan = 2131361979;
    /**
     * unused, used and all hold 2131361921, 2131361922 and 2131361923; the name carries no meaning
     * for the compiler, and the field is an ordinary constant like its neighbours.
     */
    public static final int unused = 2131361921;
    public static final int update_force_info = 2131361834;
    public static final int update_immediately = 2131361837;
    public static final int update_introduction = 2131361835;
    public static final int usa = 2131362013;
    public static final int used = 2131361922;
    public static final int user_center = 2131361882;
    public static final int user_login = 2131361878;
    public static final int user_register = 2131361853;
    public static final int vip_center = 2131361889;
    public static final int vip_coupon = 2131361955;
    /**
     * The two worning fields run in reverse of their listing: order_delete is 2131361918 and
     * cancel_order 2131361919.
     */
    public static final int worning_cancel_order = 2131361919;
    public static final int worning_order_delete = 2131361918;
}
