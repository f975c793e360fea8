/*
 * Pairs a splash image URL with an update time. Both are given at construction and can be replaced
 * later through setters.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

/**
 * 闪屏图片
 */
public class SplashImg implements Serializable {

	private static final long serialVersionUID = -8125151613822548022L;
	
	/**
	 * Stored as a long, unlike the String update time in PaymentOrder, so comparisons are plain
	 * numeric ones.
	 */
	private long UPDATE_TIME;
	private String IMG_URL;

	public SplashImg(long uPDATE_TIME, String iMG_URL) {
		super();
		UPDATE_TIME = uPDATE_TIME;
		IMG_URL = iMG_URL;
	}
	/**
	 * @return iMG_URL
	 */
	public String getIMG_URL() {
		return IMG_URL;
	}
	/**
	 * @return uPDATE_TIME
	 */
	public long getUPDATE_TIME() {
		return UPDATE_TIME;
	}
	/**
	 * @param iMG_URL 要设置的 iMG_URL
	 */
	public void setIMG_URL(String iMG_URL) {
		IMG_URL = iMG_URL;
	}
	/**
	 * @param uPDATE_TIME 要设置的 uPDATE_TIME
	 */
	public void setUPDATE_TIME(long uPDATE_TIME) {
		UPDATE_TIME = uPDATE_TIME;
	}
}
