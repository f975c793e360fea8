/*
 * Carries one merchant's introduction on top of the common result fields: name, image, text, a
 * general phone number, a booking number and a web address. All six strings start as null and stay
 * null for any value the reply does not set, so callers must check each before display.
 */
package com.brarevia.higo.hiltonsh.bean.response;

public class BriefIntroResponse extends Response {

	private static final long serialVersionUID = 4711177905175896876L;
	
	private String MERCHANT_NAME;//商户名称
	private String IMG_URL;//图片
	private String CONTENT;//内容
	private String TEL;//电话
	private String BOOK_TEL;//订房电话
	private String WEBURL;//网址
	
	
	public String getBOOK_TEL() {
		return BOOK_TEL;
	}
	public String getCONTENT() {
		return CONTENT;
	}
	public String getIMG_URL() {
		return IMG_URL;
	}
	public String getMERCHANT_NAME() {
		return MERCHANT_NAME;
	}
	public String getTEL() {
		return TEL;
	}
	public String getWEBURL() {
		return WEBURL;
	}
	public void setBOOK_TEL(String bOOK_TEL) {
		BOOK_TEL = bOOK_TEL;
	}
	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}
	public void setIMG_URL(String iMG_URL) {
		IMG_URL = iMG_URL;
	}
	public void setMERCHANT_NAME(String mERCHANT_NAME) {
		MERCHANT_NAME = mERCHANT_NAME;
	}
	public void setTEL(String tEL) {
		TEL = tEL;
	}
	public void setWEBURL(String wEBURL) {
		WEBURL = wEBURL;
	}
	

}
