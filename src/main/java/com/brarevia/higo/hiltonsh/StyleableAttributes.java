package com.brarevia.higo.hiltonsh;

/**
 * The attribute sets the custom views read, as aapt generates them from res/values/attrs.xml.
 */
public final class StyleableAttributes {
	public static final int[] TVStyle = R.styleable.TVStyle;
	public static final int[] verticaltextview = R.styleable.verticaltextview;
	public static final int[] ASStyle = R.styleable.ASStyle;
}
