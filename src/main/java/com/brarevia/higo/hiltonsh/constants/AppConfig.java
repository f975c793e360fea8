/*
 * Holds app-wide mutable static settings and one shared fade-in image displayer.
 */
package com.brarevia.higo.hiltonsh.constants;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class AppConfig {
	/** The current branch's MERCHANT_ID, sent with every request; SubbranchManager changes it. */
	public static String currentMerchantId = "10";

	/** The merchant name of the last introduction reply, shown on the VIP card. */
	public static String merchantName;

	/**
	 * One FadeInBitmapDisplayer with a 300 ms fade, shared by every image load that uses it.
	 */
	public static BitmapDisplayer fadeInDisplayer = new FadeInBitmapDisplayer(300);
}
