/*
 * Plain serializable holder for one branch's details: merchant ID and name, address, booking
 * telephone, web URL, content text, image URL and contact. Every field is a String with a getter
 * and a setter and no checks, so any field left unset reads as null. There is no constructor
 * besides the default one.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

/**
 * 分店信息bean
 */
public class Subbranch implements Serializable {
	/**
	 * The fixed UID keeps previously serialized instances loadable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = -469586964702267437L;

	private String MERCHANT_ID;
	private String MERCHANT_NAME;
	private String ADDRESS;
	private String BOOK_TEL;
	private String WEBURL;
	private String CONTENT;
	private String IMG_URL;
	private String CONTACT;
	
	public String getMERCHANT_ID() {
		return MERCHANT_ID;
	}
	public void setMERCHANT_ID(String mERCHANT_ID) {
		MERCHANT_ID = mERCHANT_ID;
	}
	public String getMERCHANT_NAME() {
		return MERCHANT_NAME;
	}
	public void setMERCHANT_NAME(String mERCHANT_NAME) {
		MERCHANT_NAME = mERCHANT_NAME;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	public String getBOOK_TEL() {
		return BOOK_TEL;
	}
	public void setBOOK_TEL(String bOOK_TEL) {
		BOOK_TEL = bOOK_TEL;
	}
	public String getWEBURL() {
		return WEBURL;
	}
	public void setWEBURL(String wEBURL) {
		WEBURL = wEBURL;
	}
	public String getCONTENT() {
		return CONTENT;
	}
	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}
	public String getIMG_URL() {
		return IMG_URL;
	}
	public void setIMG_URL(String iMG_URL) {
		IMG_URL = iMG_URL;
	}
	public String getCONTACT() {
		return CONTACT;
	}
	public void setCONTACT(String cONTACT) {
		CONTACT = cONTACT;
	}
	
	
}
