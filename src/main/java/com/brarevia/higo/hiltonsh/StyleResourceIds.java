/*
 * Maps each style name to a fixed integer id, so code refers to a style by this field and not by a
 * raw number. The fields are sorted by name, uppercase first, not by value, so neighbouring lines
 * rarely hold neighbouring ids. The values form three runs: the lowercase app names, then the
 * CamelCase names, then the umeng_socialize_ names together with the two Theme_UM entries.
 */
package com.brarevia.higo.hiltonsh;

/**
 * Holds 48 distinct int constants that fill 2131427328 through 2131427375 with no gaps. That range
 * starts 65536 above the lowest string ID. CamelCase and snake_case names are kept side by side,
 * so lookups go by exact spelling. As compile-time constants, their values are copied into every
 * class that reads them.
 */
public final class StyleResourceIds {
    /**
     * The CamelCase names hold the middle run, 2131427351 through 2131427362, with SharePanelStyle
     * lowest and MyCouponItem highest.
     */
    public static final int AnimBottom = 2131427353;
    public static final int EditTextStyle = 2131427356;
    public static final int GetVerifyCodeButton = 2131427357;
    public static final int GuideActivity = 2131427352;
    public static final int GuideButton = 2131427358;
    public static final int GuideHintText = 2131427360;
    public static final int GuideHintTitle = 2131427359;
    public static final int MyCouponItem = 2131427362;
    public static final int MyCouponsRadioGroup = 2131427361;
    public static final int SharePanelStyle = 2131427351;
    /**
     * Theme_UMDefault (2131427372) is listed before Theme_UMDialog (2131427371), which reverses
     * their value order. The two are not interchangeable.
     */
    public static final int Theme_UMDefault = 2131427372;
    public static final int Theme_UMDialog = 2131427371;
    public static final int UserCenterButton = 2131427355;
    public static final int UserCenterTitle = 2131427354;
    /**
     * Because of the alphabetical order, each _detail entry sits above its _title entry although
     * the title is one lower: brief_intro_title is 2131427331 and brief_intro_detail is
     * 2131427332.
     */
    public static final int brief_intro_detail = 2131427332;
    public static final int brief_intro_title = 2131427331;
    public static final int description_detail = 2131427337;
    public static final int description_title = 2131427336;
    public static final int dialog = 2131427349;
    public static final int gallery_brief = 2131427334;
    public static final int gallery_indicator = 2131427335;
    public static final int gallery_title = 2131427333;
    public static final int grid_item = 2131427330;
    /**
     * The three animation entries are adjacent: hotel_intro_menu_animation 2131427344,
     * home_menu_animation 2131427345, hotel_intro_description_animation 2131427346.
     */
    public static final int home_menu_animation = 2131427345;
    public static final int hotel_intro_description_animation = 2131427346;
    public static final int hotel_intro_menu = 2131427329;
    public static final int hotel_intro_menu_animation = 2131427344;
    /**
     * hotel_intro_title is the lowest value in this class, 2131427328.
     */
    public static final int hotel_intro_title = 2131427328;
    public static final int outer_service_item = 2131427340;
    public static final int pic_txt_normal = 2131427342;
    public static final int pic_txt_red = 2131427343;
    public static final int pic_txt_title = 2131427341;
    /**
     * queue_button_cancel (2131427347) is one below queue_button_call (2131427348), the reverse of
     * their listing.
     */
    public static final int queue_button_call = 2131427348;
    public static final int queue_button_cancel = 2131427347;
    public static final int quick_service_item = 2131427338;
    public static final int quick_service_recommend_item = 2131427339;
    /**
     * theme_webimg (2131427350) closes the lowercase run, which spans 2131427328 through
     * 2131427350.
     */
    public static final int theme_webimg = 2131427350;
    /**
     * The umeng_socialize_ names and the two Theme_UM entries share the top run 2131427363 through
     * 2131427375, with the themes at 2131427371 and 2131427372 inside it.
     */
    public static final int umeng_socialize_action_bar_item_im = 2131427364;
    public static final int umeng_socialize_action_bar_item_tv = 2131427365;
    public static final int umeng_socialize_action_bar_itemlayout = 2131427363;
    public static final int umeng_socialize_dialog_anim_fade = 2131427369;
    public static final int umeng_socialize_dialog_animations = 2131427368;
    public static final int umeng_socialize_divider = 2131427373;
    public static final int umeng_socialize_edit_padding = 2131427375;
    public static final int umeng_socialize_list_item = 2131427374;
    public static final int umeng_socialize_popup_dialog = 2131427367;
    public static final int umeng_socialize_popup_dialog_anim = 2131427366;
    public static final int umeng_socialize_shareboard_animation = 2131427370;
}
