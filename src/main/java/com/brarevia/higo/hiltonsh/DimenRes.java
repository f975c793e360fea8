/*
 * Maps dimension resource names to int ids stored as static final constants. As compile-time
 * constants they are copied into every caller, so a changed value reaches a caller only when that
 * caller is recompiled.
 */
package com.brarevia.higo.hiltonsh;

/**
 * Ids start at 0x7f090000 and go up to 0x7f090055. The fields appear alphabetically, which hides
 * the numeric order that keeps entries with a shared prefix together.
 */
public final class DimenRes {
    /**
     * alphabet_size is listed first but is 0x7f090053, near the top of the range.
     */
    public static final int alphabet_size = 0x7f090053;

    /**
     * The category_item_* pair, 0x7f090041 and 0x7f090042, sits inside the dish_list_* block. That
     * block runs 0x7f09003e to 0x7f090040 and then continues at 0x7f090043 to 0x7f090044.
     */
    public static final int category_item_height = 0x7f090042;

    public static final int category_item_width = 0x7f090041;

    /**
     * The circum_* ids form one run, 0x7f090030 to 0x7f090036, and circum_margin_left is the
     * lowest of them.
     */
    public static final int circum_detail_tv_margin_bottom = 0x7f090033;

    public static final int circum_details_margin_left = 0x7f090034;

    public static final int circum_details_margin_top = 0x7f090035;

    public static final int circum_indicator_margin_bottom = 0x7f090036;

    public static final int circum_margin_bottom = 0x7f090031;

    public static final int circum_margin_left = 0x7f090030;

    public static final int circum_name_tv_margin_bottom = 0x7f090032;

    public static final int dish_list_as_width = 0x7f09003e;

    public static final int dish_list_img_height = 0x7f090044;

    public static final int dish_list_img_width = 0x7f090043;

    public static final int dish_list_material_size = 0x7f090040;

    public static final int dish_list_name_size = 0x7f09003f;

    /**
     * The edit_text_* ids are the run 0x7f09003a to 0x7f09003d, starting with edit_text_radius.
     */
    public static final int edit_text_drawable_padding = 0x7f09003c;

    public static final int edit_text_height = 0x7f09003b;

    public static final int edit_text_radius = 0x7f09003a;

    public static final int edit_text_stroke_width = 0x7f09003d;

    public static final int header_footer_left_right_padding = 0x7f090051;

    public static final int header_footer_top_bottom_padding = 0x7f090052;

    /**
     * The home_* ids take the bottom of the range, 0x7f090000 to 0x7f090006, with home_menu_height
     * at 0x7f090000.
     */
    public static final int home_indicator_margin_bottom = 0x7f090004;

    public static final int home_location_height = 0x7f090006;

    public static final int home_menu_bg_height = 0x7f090003;

    public static final int home_menu_drawable_padding = 0x7f090001;

    public static final int home_menu_height = 0x7f090000;

    public static final int home_menu_margin_bottom = 0x7f090002;

    public static final int home_menu_tv_margin_top = 0x7f090005;

    /**
     * The indicator_* ids are 0x7f09004e to 0x7f090050, in the order indicator_right_padding,
     * indicator_corner_radius, indicator_internal_padding.
     */
    public static final int indicator_corner_radius = 0x7f09004f;

    public static final int indicator_internal_padding = 0x7f090050;

    public static final int indicator_right_padding = 0x7f09004e;

    public static final int left_menu_text_size = 0x7f090007;

    public static final int list_padding = 0x7f09004b;

    /**
     * The menu_* ids sit at 0x7f090008 to 0x7f09000b, just after the home_* run and
     * left_menu_text_size at 0x7f090007.
     */
    public static final int menu_exit_btn_margin_bottom = 0x7f09000a;

    public static final int menu_exit_btn_size = 0x7f090009;

    public static final int menu_height = 0x7f090008;

    public static final int menu_item_txt_margin_top = 0x7f09000b;

    /**
     * The order_list_* ids form the run 0x7f090045 to 0x7f090049, with
     * order_list_price_margin_right the lowest.
     */
    public static final int order_list_as_margin_right = 0x7f090046;

    public static final int order_list_padding = 0x7f090047;

    public static final int order_list_price_margin_right = 0x7f090045;

    public static final int order_list_title_as_margin_right = 0x7f090049;

    public static final int order_list_title_price_margin_right = 0x7f090048;

    /**
     * The pic_text_* ids run from 0x7f090028 to 0x7f09002c. The preferential_* ids follow directly
     * at 0x7f09002d to 0x7f09002f.
     */
    public static final int pic_text_item_margin_top = 0x7f09002a;

    public static final int pic_text_item_padding = 0x7f090029;

    public static final int pic_text_item_text_margin_left = 0x7f09002c;

    public static final int pic_text_item_text_margin_top = 0x7f09002b;

    public static final int pic_text_padding = 0x7f090028;

    public static final int preferential_divider_height = 0x7f09002d;

    public static final int preferential_img_height = 0x7f09002e;

    public static final int preferential_share_btn_size = 0x7f09002f;

    /**
     * The reservation_details_* ids occupy 0x7f090022 to 0x7f090027, directly above the
     * reservation_popup_details_* run.
     */
    public static final int reservation_details_edit_height = 0x7f090025;

    public static final int reservation_details_edit_margin_top = 0x7f090026;

    public static final int reservation_details_edit_width = 0x7f090024;

    public static final int reservation_details_margin_right = 0x7f090023;

    public static final int reservation_details_margin_top = 0x7f090022;

    public static final int reservation_details_txt_margin_top = 0x7f090027;

    /**
     * The reservation_item_* ids occupy 0x7f09000f to 0x7f090019: eleven values with none skipped.
     */
    public static final int reservation_item_bedtype_size = 0x7f090019;

    public static final int reservation_item_book_margin_left = 0x7f090016;

    public static final int reservation_item_book_margin_top = 0x7f090015;

    public static final int reservation_item_details_margin_left = 0x7f090017;

    public static final int reservation_item_height = 0x7f09000f;

    public static final int reservation_item_img_height = 0x7f090012;

    public static final int reservation_item_img_padding = 0x7f090013;

    public static final int reservation_item_img_width = 0x7f090011;

    public static final int reservation_item_padding = 0x7f090010;

    public static final int reservation_item_roomtype_margin_left = 0x7f090014;

    public static final int reservation_item_roomtype_size = 0x7f090018;

    /**
     * The reservation_popup_details_* ids occupy 0x7f09001a to 0x7f090021, starting with
     * reservation_popup_details_width.
     */
    public static final int reservation_popup_details_close_btn_margin = 0x7f090021;

    public static final int reservation_popup_details_height = 0x7f09001b;

    public static final int reservation_popup_details_img_height = 0x7f09001e;

    public static final int reservation_popup_details_padding = 0x7f09001d;

    public static final int reservation_popup_details_title_height = 0x7f09001c;

    public static final int reservation_popup_details_txt_margin_bottom = 0x7f09001f;

    public static final int reservation_popup_details_txt_padding_top = 0x7f090020;

    public static final int reservation_popup_details_width = 0x7f09001a;

    /**
     * shadow_width at 0x7f09004c lies between the two slidingmenu_* ids, 0x7f09004a and
     * 0x7f09004d, with list_padding at 0x7f09004b.
     */
    public static final int shadow_width = 0x7f09004c;

    public static final int slidingmenu_offset = 0x7f09004a;

    public static final int slidingmenu_width = 0x7f09004d;

    public static final int social_padding = 0x7f090037;

    public static final int social_share_margin_top = 0x7f090038;

    /**
     * The title_bar_* ids are 0x7f09000c to 0x7f09000e, with title_bar_height first by value.
     */
    public static final int title_bar_back_margin_left = 0x7f09000d;

    public static final int title_bar_height = 0x7f09000c;

    public static final int title_bar_share_margin_right = 0x7f09000e;

    /**
     * The umeng_socialize_* pair holds the highest ids, 0x7f090054 and 0x7f090055.
     */
    public static final int umeng_socialize_pad_window_height = 0x7f090054;

    public static final int umeng_socialize_pad_window_width = 0x7f090055;

    public static final int user_center_margin = 0x7f090039;

}
