/*
 * Plain holder for a service category with its ID, display name and image URL, each null until
 * set. It has no constructor and no serialization support.
 */
package com.brarevia.higo.hiltonsh.bean;

public class QuickServiceBean {
	private String CATEGORY_ID;
	private String CATEGORY_NAME;
	private String IMG_URL;
	
	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}
	public String getCATEGORY_NAME() {
		return CATEGORY_NAME;
	}
	public String getIMG_URL() {
		return IMG_URL;
	}
	public void setCATEGORY_ID(String cATEGORY_ID) {
		CATEGORY_ID = cATEGORY_ID;
	}
	public void setCATEGORY_NAME(String cATEGORY_NAME) {
		CATEGORY_NAME = cATEGORY_NAME;
	}
	public void setIMG_URL(String iMG_URL) {
		IMG_URL = iMG_URL;
	}
	
}
