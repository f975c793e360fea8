/*
 * Serializable detail entry for one item with title, summary, image, address, phone and detail
 * link, reported to IDetail callers as TYPE_CIRUM. Sharing uses the title, summary, image, detail
 * link and ID; address and phone are reachable only through their own getters.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class CircumDetailBean implements IDetail, Serializable {

	private static final long serialVersionUID = -167432953460843123L;

	private String ADDRESS;
	private String DETAIL_URL;
	private String IMG_URL;
	private String SUMMARY;
	private String TEL;
	private String TITLE;

	/**
	 * Set through setID but read only via getShareID, as no plain getter exists.
	 */
	private String ID;

	public String getADDRESS() {
		return ADDRESS;
	}

	public String getDETAIL_URL() {
		return DETAIL_URL;
	}

	@Override
	public int getIDetailType() {
		// Callers use this code to tell this bean apart from other IDetail types.
		return IDetail.TYPE_CIRUM;
	}

	public String getIMG_URL() {
		return IMG_URL;
	}

	public String getSUMMARY() {
		return SUMMARY;
	}

	@Override
	public String getShareDetail() {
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

	public String getTEL() {
		return TEL;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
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

	public void setTEL(String tEL) {
		TEL = tEL;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

}
