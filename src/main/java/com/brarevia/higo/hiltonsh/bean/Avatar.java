/*
 * Serializable holder for one avatar record: full image and thumbnail, owning user and merchant
 * ids, a default flag and an update time kept as text.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class Avatar implements Serializable {

	/**
	 * Fixed version id, so serialized avatars stay readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = -8604961170961447397L;

	private String AVATAR;
	private String AVATAR_ID;
	private String AVATAR_THUMBNAIL;
	/**
	 * Primitive, so it reads false until setIS_DEFAULT is called; the getter follows the boolean
	 * is-prefix pattern.
	 */
	private boolean IS_DEFAULT;
	private String MERCHANT_ID;
	private String UPDATE_TIME;
	private String USER_ID;

	public String getAVATAR() {
		return AVATAR;
	}

	public String getAVATAR_ID() {
		return AVATAR_ID;
	}

	public String getAVATAR_THUMBNAIL() {
		return AVATAR_THUMBNAIL;
	}

	public String getMERCHANT_ID() {
		return MERCHANT_ID;
	}

	public String getUPDATE_TIME() {
		return UPDATE_TIME;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public boolean isIS_DEFAULT() {
		return IS_DEFAULT;
	}

	public void setAVATAR(String aVATAR) {
		AVATAR = aVATAR;
	}

	public void setAVATAR_ID(String aVATARID) {
		AVATAR_ID = aVATARID;
	}

	public void setAVATAR_THUMBNAIL(String aVATARTHUMBNAIL) {
		AVATAR_THUMBNAIL = aVATARTHUMBNAIL;
	}

	public void setIS_DEFAULT(boolean iSDEFAULT) {
		IS_DEFAULT = iSDEFAULT;
	}

	public void setMERCHANT_ID(String mERCHANTID) {
		MERCHANT_ID = mERCHANTID;
	}

	public void setUPDATE_TIME(String uPDATETIME) {
		UPDATE_TIME = uPDATETIME;
	}

	public void setUSER_ID(String uSERID) {
		USER_ID = uSERID;
	}

}
