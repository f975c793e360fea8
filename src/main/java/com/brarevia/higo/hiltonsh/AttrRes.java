/*
 * Holds int ids for attribute resources as static final constants, which callers inline at compile
 * time.
 */
package com.brarevia.higo.hiltonsh;

/**
 * The 26 ids cover 0x7f010000 to 0x7f010019, and each value is used once. The fields are listed
 * alphabetically rather than by value, so underline, declared last, has the lowest id.
 */
public final class AttrRes {

    public static final int direction = 0x7f010006;

    public static final int dividerWidth = 0x7f010002;

    public static final int layout = 0x7f010001;

    /**
     * The ptr* ids do not form one block. ptrDrawableTop is 0x7f010018 and ptrDrawableBottom
     * 0x7f010019, while ptrDrawableStart and ptrDrawableEnd sit at 0x7f01000e and 0x7f01000f.
     */
    public static final int ptrAdapterViewBackground = 0x7f010017;

    public static final int ptrAnimationStyle = 0x7f010013;

    public static final int ptrDrawable = 0x7f01000d;

    public static final int ptrDrawableBottom = 0x7f010019;

    public static final int ptrDrawableEnd = 0x7f01000f;

    public static final int ptrDrawableStart = 0x7f01000e;

    public static final int ptrDrawableTop = 0x7f010018;

    public static final int ptrHeaderBackground = 0x7f010008;

    public static final int ptrHeaderSubTextColor = 0x7f01000a;

    public static final int ptrHeaderTextAppearance = 0x7f010011;

    public static final int ptrHeaderTextColor = 0x7f010009;

    public static final int ptrListViewExtrasEnabled = 0x7f010015;

    public static final int ptrMode = 0x7f01000b;

    public static final int ptrOverScroll = 0x7f010010;

    public static final int ptrRefreshableViewBackground = 0x7f010007;

    public static final int ptrRotateDrawableWhilePulling = 0x7f010016;

    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010014;

    public static final int ptrShowIndicator = 0x7f01000c;

    public static final int ptrSubHeaderTextAppearance = 0x7f010012;

    public static final int text = 0x7f010003;

    public static final int textColor = 0x7f010004;

    public static final int textSize = 0x7f010005;

    public static final int underline = 0x7f010000;
}
