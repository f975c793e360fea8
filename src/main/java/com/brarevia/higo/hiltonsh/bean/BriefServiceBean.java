/*
 * Serializable brief-service entry that reports TYPE_BRIEF_SERVICE through IDetail and shares its
 * title, summary, image and detail link.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so instances start with every field null and are filled through
 * setters.
 */
public class BriefServiceBean implements IDetail, Serializable {

	private static final long serialVersionUID = -6892095090160641583L;

	private String DETAIL_URL;
	private String IMG_URL;
	private String SUMMARY;
	private String TITLE;
	/**
	 * Has a setter but no plain getter; it is read only through getShareID.
	 */
	private String ID;

	public String getDETAIL_URL() {
		return DETAIL_URL;
	}

	@Override
	public int getIDetailType() {
		return IDetail.TYPE_BRIEF_SERVICE;
	}

	public String getIMG_URL() {
		return IMG_URL;
	}

	public String getSUMMARY() {
		return SUMMARY;
	}

	@Override
	public String getShareDetail() {
		// The summary doubles as the share text.
		return SUMMARY;
	}

	@Override
	public String getShareID() {
		return ID;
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

	public void setDETAIL_URL(String dETAILURL) {
		DETAIL_URL = dETAILURL;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setIMG_URL(String iMGURL) {
		IMG_URL = iMGURL;
	}

	public void setSUMMARY(String sUMMARY) {
		SUMMARY = sUMMARY;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

}
