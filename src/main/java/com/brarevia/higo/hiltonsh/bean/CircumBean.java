/*
 * Plain holder for a category id, name and image URL, with only getters and setters; unlike the
 * detail beans it is neither Serializable nor an IDetail.
 */
package com.brarevia.higo.hiltonsh.bean;

public class CircumBean {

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

	public void setCATEGORY_ID(String cATEGORYID) {
		CATEGORY_ID = cATEGORYID;
	}

	public void setCATEGORY_NAME(String cATEGORYNAME) {
		CATEGORY_NAME = cATEGORYNAME;
	}

	public void setIMG_URL(String iMGURL) {
		IMG_URL = iMGURL;
	}
}
