/*
 * Serializable coupon with a validity window, sequence number, remaining count, merchant, status
 * and channel codes, reported to IDetail callers as TYPE_COUPON. Sharing draws on the title,
 * summary, image, detail link and ID. The int fields hold codes from the constant groups declared
 * here, but no setter checks a value against them. The expiry dates are kept as unparsed text.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class Coupon implements IDetail, Serializable {

	private static final long serialVersionUID = -2359474582807118728L;

	/**
	 * Channel codes run from 1 to 3, so the default CHANNEL of 0 matches none of them.
	 */
	public static final int CHANNEL_GENERAL = 1;
	public static final int CHANNEL_WIFI = 2;
	public static final int CHANNEL_PUSH = 3;

	/**
	 * The groups reuse small values: 1 is USED, STATUS_ONLINE, TYPE_UNAVAILABLE and
	 * CHANNEL_GENERAL at once, so a number must be read against the field it came from.
	 */
	public static final int UNUSED = 0;
	public static final int USED = 1;

	/**
	 * STATUS starts at 0, which is none of these three codes, until setSTATUS is called.
	 */
	public static final int STATUS_ONLINE = 1;
	public static final int STATUS_OFFLINE = 2;
	public static final int STATUS_DELETE = 3;

	public static final int TYPE_AVAILABLE = 0;
	public static final int TYPE_UNAVAILABLE = 1;

	/**
	 * Starts at 1 rather than 0, unlike the other int fields here.
	 */
	private int AVAILABLE = 1;
	private int CHANNEL;
	private String DETAIL_URL;
	private String EXPIRY_DATE_END;
	private String EXPIRY_DATE_START;
	private String ID;
	private String IMG_URL;
	private String MERCHANT_ID;
	private String SEQ_NUM;
	private int STATUS;
	private String SUMMARY;
	private int SURPLUS_NUM;
	private String TITLE;
	private int TYPE;
	/**
	 * Lower-case long, separate from the string expiry dates; nothing in this class derives it
	 * from them.
	 */
	private long time;

	public int getAVAILABLE() {
		return AVAILABLE;
	}

	public int getCHANNEL() {
		return CHANNEL;
	}

	public String getDETAIL_URL() {
		return DETAIL_URL;
	}

	public String getEXPIRY_DATE_END() {
		return EXPIRY_DATE_END;
	}

	public String getEXPIRY_DATE_START() {
		return EXPIRY_DATE_START;
	}

	@Override
	public int getIDetailType() {
		return IDetail.TYPE_COUPON;
	}

	public String getIMG_URL() {
		return IMG_URL;
	}

	public String getMERCHANT_ID() {
		return MERCHANT_ID;
	}

	public String getSEQ_NUM() {
		return SEQ_NUM;
	}

	public int getSTATUS() {
		return STATUS;
	}

	public String getSUMMARY() {
		return SUMMARY;
	}

	public int getSURPLUS_NUM() {
		return SURPLUS_NUM;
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

	public String getTITLE() {
		return TITLE;
	}

	public int getTYPE() {
		return TYPE;
	}

	public long getTime() {
		return time;
	}

	public void setAVAILABLE(int aVAILABLE) {
		AVAILABLE = aVAILABLE;
	}

	public void setCHANNEL(int cHANNEL) {
		CHANNEL = cHANNEL;
	}

	public void setDETAIL_URL(String dETAILURL) {
		DETAIL_URL = dETAILURL;
	}

	public void setEXPIRY_DATE_END(String eXPIRYDATEEND) {
		EXPIRY_DATE_END = eXPIRYDATEEND;
	}

	public void setEXPIRY_DATE_START(String eXPIRYDATESTART) {
		EXPIRY_DATE_START = eXPIRYDATESTART;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setIMG_URL(String iMGURL) {
		IMG_URL = iMGURL;
	}

	public void setMERCHANT_ID(String mERCHANTID) {
		MERCHANT_ID = mERCHANTID;
	}

	public void setSEQ_NUM(String sEQNUM) {
		SEQ_NUM = sEQNUM;
	}

	public void setSTATUS(int sTATUS) {
		STATUS = sTATUS;
	}

	public void setSUMMARY(String sUMMARY) {
		SUMMARY = sUMMARY;
	}

	public void setSURPLUS_NUM(int sURPLUSNUM) {
		SURPLUS_NUM = sURPLUSNUM;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

	public void setTYPE(int tYPE) {
		TYPE = tYPE;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
