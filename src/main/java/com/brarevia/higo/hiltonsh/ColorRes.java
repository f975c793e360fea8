/*
 * Maps color resource names to int ids held as static final constants. Java inlines these into
 * each caller, so callers compiled earlier keep an old value until they are rebuilt.
 */
package com.brarevia.higo.hiltonsh;

/**
 * All 64 ids fall in 0x7f080000 to 0x7f08003f, and each value occurs once. A new entry needs an
 * unused value, since two names sharing one value cannot be told apart by id.
 */
public final class ColorRes {
    /**
     * Fields are in alphabetical order, not id order: black is 0x7f080012, while main, listed
     * later, is 0x7f080000.
     */
    public static final int black = 0x7f080012;

    public static final int blue = 0x7f080014;

    public static final int category_bg = 0x7f080025;

    public static final int circum_address_text = 0x7f08000f;

    public static final int circum_divider = 0x7f080010;

    public static final int circum_name_tv = 0x7f08000e;

    public static final int coupon_bg = 0x7f080030;

    /**
     * The normal and pressed variants are neighbours by id, at 0x7f080028 and 0x7f080029.
     */
    public static final int coupon_get_txt_normal = 0x7f080028;

    public static final int coupon_get_txt_pressed = 0x7f080029;

    public static final int dish_item_price = 0x7f080023;

    /**
     * edit_text_focused is 0x7f080020, one above edit_text_normal at 0x7f08001f, though it is
     * declared first.
     */
    public static final int edit_text_focused = 0x7f080020;

    public static final int edit_text_normal = 0x7f08001f;

    public static final int gray = 0x7f080015;

    public static final int home_bg = 0x7f080002;

    public static final int home_left_menu_bg = 0x7f080003;

    public static final int home_menu_pressed = 0x7f080004;

    public static final int light_gray = 0x7f080016;

    public static final int little_red = 0x7f08001b;

    public static final int main = 0x7f080000;

    public static final int my_coupons_bg = 0x7f080026;

    public static final int my_coupons_item = 0x7f080027;

    public static final int my_coupons_item_second = 0x7f08002a;

    public static final int my_inventory_total_text = 0x7f08001d;

    public static final int order_ok_bg = 0x7f080024;

    public static final int possible_result_points = 0x7f08002d;

    public static final int preferential_divider = 0x7f080011;

    public static final int quick_service_item = 0x7f080017;

    public static final int quick_service_item_bg = 0x7f080018;

    public static final int recommend_service_bg = 0x7f08001a;

    public static final int record_tab_view_item_text = 0x7f08001c;

    /**
     * The reservation_* colors fill one unbroken run from 0x7f080005 to 0x7f08000d, with
     * reservation_popup_detail_bg the lowest.
     */
    public static final int reservation_details_room_edit_bg = 0x7f08000b;

    public static final int reservation_details_room_intro_bg = 0x7f08000a;

    public static final int reservation_details_text = 0x7f08000c;

    public static final int reservation_list_divider = 0x7f080006;

    public static final int reservation_list_item_bedtype = 0x7f080009;

    public static final int reservation_list_item_book = 0x7f080008;

    public static final int reservation_list_item_price = 0x7f080007;

    public static final int reservation_popup_detail_bg = 0x7f080005;

    public static final int reservation_popup_detail_price = 0x7f08000d;

    public static final int result_points = 0x7f08002f;

    public static final int result_view = 0x7f08002e;

    public static final int translucence = 0x7f080019;

    public static final int transparent = 0x7f080001;

    /**
     * The umeng_socialize_* colors fill the top of the range, 0x7f080033 to 0x7f08003f: thirteen
     * ids with none skipped.
     */
    public static final int umeng_socialize_color_group = 0x7f080034;

    public static final int umeng_socialize_comments_bg = 0x7f080033;

    public static final int umeng_socialize_divider = 0x7f080037;

    public static final int umeng_socialize_edit_bg = 0x7f08003e;

    public static final int umeng_socialize_grid_divider_line = 0x7f08003f;

    public static final int umeng_socialize_list_item_bgcolor = 0x7f080036;

    public static final int umeng_socialize_list_item_textcolor = 0x7f080035;

    public static final int umeng_socialize_text_friends_list = 0x7f08003a;

    public static final int umeng_socialize_text_share_content = 0x7f08003b;

    public static final int umeng_socialize_text_time = 0x7f080038;

    public static final int umeng_socialize_text_title = 0x7f080039;

    public static final int umeng_socialize_text_ucenter = 0x7f08003d;

    public static final int umeng_socialize_ucenter_bg = 0x7f08003c;

    /**
     * The user_center_* colors form two pairs: account and bg at 0x7f080021 and 0x7f080022, and
     * list_divider and item_txt at 0x7f080031 and 0x7f080032.
     */
    public static final int user_center_account = 0x7f080021;

    public static final int user_center_bg = 0x7f080022;

    public static final int user_center_item_txt = 0x7f080032;

    public static final int user_center_list_divider = 0x7f080031;

    /**
     * viewfinder_laser and viewfinder_mask take 0x7f08002b and 0x7f08002c. These sit directly
     * below possible_result_points, result_view and result_points at 0x7f08002d to 0x7f08002f.
     */
    public static final int viewfinder_laser = 0x7f08002b;

    public static final int viewfinder_mask = 0x7f08002c;

    public static final int webimg_bg = 0x7f08001e;

    public static final int white = 0x7f080013;
}
