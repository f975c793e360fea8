/*
 * Common view over shareable items: a numeric type code plus the URL, title, text, image and id
 * used when sharing.
 */
package com.brarevia.higo.hiltonsh.bean;

public interface IDetail {
	
	/**
	 * The codes are not contiguous: 1 to 5, then 9, 10 and 15.
	 */
	public static final int TYPE_AD = 1;
	public static final int TYPE_RECOMMEND = 2;
	public static final int TYPE_COUPON = 3;
	public static final int TYPE_QUICK_SERVICE = 4;
	public static final int TYPE_CIRUM = 5;
	public static final int TYPE_BRIEF_SERVICE = 9;
	public static final int TYPE_SOCIAL_STATUS = 10;
	public static final int TYPE_VIP_COUPON = 15;
	
	public int getIDetailType();
	
	public String getShareUrl();
	public String getShareTitle();
	public String getShareDetail();
	public String getShareImgUrl();
	public String getShareID();
	
}
