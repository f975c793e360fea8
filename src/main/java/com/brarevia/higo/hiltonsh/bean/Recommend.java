/*
 * Holds one recommendation entry and presents it to sharing code through IDetail with type
 * IDetail.TYPE_RECOMMEND. Its fields and their mapping match QuickServiceDetailBean: ID, TITLE,
 * SUMMARY, IMG_URL and DETAIL_URL become the share ID, title, detail, image and URL. TEL is left
 * out of the shared data.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

/**
 * 精彩推荐bean
 */
public class Recommend implements IDetail,Serializable{
	private static final long serialVersionUID = -1232954072759573292L;
	private String ID;
	private String DETAIL_URL;
	private String IMG_URL;
	private String SUMMARY;
	private String TEL;
	private String TITLE;
	public String getDETAIL_URL() {
		return DETAIL_URL;
	}
	@Override
	public int getIDetailType() {
		return IDetail.TYPE_RECOMMEND;
	}
	public String getIMG_URL() {
		return IMG_URL;
	}
	public String getSUMMARY() {
		return SUMMARY;
	}

	public String getTEL() {
		return TEL;
	}
	public String getTITLE() {
		return TITLE;
	}

	public void setDETAIL_URL(String dETAIL_URL) {
		DETAIL_URL = dETAIL_URL;
	}

	public void setIMG_URL(String iMG_URL) {
		IMG_URL = iMG_URL;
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
	/**
	 * No getter exists for ID other than getShareID, so this value only changes what sharing
	 * reports.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	@Override
	public String getShareID() {
		return ID;
	}
	@Override
	public String getShareTitle() {
		return TITLE;
	}
	@Override
	public String getShareDetail() {
		return SUMMARY;
	}
	@Override
	public String getShareImgUrl() {
		return IMG_URL;
	}
	@Override
	public String getShareUrl() {
		return DETAIL_URL;
	}
	
}
