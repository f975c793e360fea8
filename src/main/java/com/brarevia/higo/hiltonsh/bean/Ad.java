/*
 * Holds one ad with an id, title, image and detail link, exposed for sharing through IDetail,
 * where the title serves as both share title and share text. Two ads are equal only when UUID,
 * image URL and INDEX all match, but hashing uses UUID alone, so equal ads still hash alike.
 * Sorting puts the largest INDEX first.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class Ad implements IDetail, Serializable,Comparable<Ad>{

	private static final long serialVersionUID = -8148662474280366708L;
	private String IMG_URL;
	private String TITLE;
	private String UUID;
	private String DETAIL_URL;
	/**
	 * Read by equals and compareTo; the constructor does not set it, so it stays 0 until setINDEX.
	 */
	private int INDEX = 0;

	public Ad(String uuid, String title, String imgUrl, String detailUrl) {
		this.UUID = uuid;
		this.TITLE = title;
		this.IMG_URL = imgUrl;
		this.DETAIL_URL = detailUrl;
	}

	@Override
	public boolean equals(Object o) {
		boolean equal = false;
		if (o != null && UUID != null) {
			if (IMG_URL == null) {
				IMG_URL = "";
			}
			if (UUID.equals(((Ad) o).getUUID())
					&& IMG_URL.equals(((Ad) o).getIMG_URL())
					&& INDEX == ((Ad) o).INDEX) {
				equal = true;
			} else {
				equal = false;
			}
		}
		return equal;
	}

	/**
	 * Equal ads share a UUID, so they hash alike.
	 */
	@Override
	public int hashCode() {
		return UUID == null ? 0 : UUID.hashCode();
	}

	public String getDETAIL_URL() {
		return DETAIL_URL;
	}

	@Override
	public int getIDetailType() {
		return IDetail.TYPE_AD;
	}

	public String getIMG_URL() {
		return IMG_URL;
	}

	public int getINDEX() {
		return INDEX;
	}

	@Override
	public String getShareDetail() {
		return TITLE;
	}

	@Override
	public String getShareID() {
		return UUID;
	}

	@Override
	public String getShareImgUrl() {
		return IMG_URL;
	}

	@Override
	public String getShareTitle() {
		return TITLE;
	}

	@Override
	public String getShareUrl() {
		return DETAIL_URL;
	}

	public String getTITLE() {
		return TITLE;
	}

	public String getUUID() {
		return UUID;
	}

	public void setDETAIL_URL(String dETAILURL) {
		DETAIL_URL = dETAILURL;
	}

	public void setIMG_URL(String iMGURL) {
		IMG_URL = iMGURL;
	}

	public void setINDEX(int iNDEX) {
		INDEX = iNDEX;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

	@Override
	public int compareTo(Ad another) {
		// Descending by INDEX: with this at 1 and another at 3 the result is 2, so this sorts
		// after it.
		return another.INDEX - this.INDEX;
	}

}
