/*
 * Holds int ids for animation resources as compile-time constants. Java copies each value into the
 * code that uses it, so a changed value takes effect in a caller only after that caller is
 * recompiled.
 */
package com.brarevia.higo.hiltonsh;

/**
 * The ids run from 0x7f040000 to 0x7f040011 with no gaps or repeats. Most in/out pairs sit on
 * adjacent values, e.g. splash_in 0x7f04000a and splash_out 0x7f04000b.
 */
public final class AnimRes {
    public static final int hotel_intro_description_slide_in = 0x7f040000;

    public static final int hotel_intro_description_slide_out = 0x7f040001;

    public static final int hotel_intro_menu_slide_in = 0x7f040002;

    public static final int hotel_intro_menu_slide_out = 0x7f040003;

    public static final int sharepanel_bottom_in = 0x7f040004;

    public static final int sharepanel_bottom_out = 0x7f040005;

    public static final int slide_in_from_bottom = 0x7f040006;

    public static final int slide_in_from_top = 0x7f040007;

    public static final int slide_out_to_bottom = 0x7f040008;

    public static final int slide_out_to_top = 0x7f040009;

    public static final int splash_in = 0x7f04000a;

    public static final int splash_out = 0x7f04000b;

    public static final int umeng_socialize_fade_in = 0x7f04000c;

    public static final int umeng_socialize_fade_out = 0x7f04000d;

    public static final int umeng_socialize_shareboard_animation_in = 0x7f04000e;

    public static final int umeng_socialize_shareboard_animation_out = 0x7f04000f;

    public static final int umeng_socialize_slide_in_from_bottom = 0x7f040010;

    public static final int umeng_socialize_slide_out_from_bottom = 0x7f040011;
}
