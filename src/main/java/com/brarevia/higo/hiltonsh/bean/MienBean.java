/*
 * Plain holder for an album entry with an ID, a child count, an image URL and a name. Unlike
 * MienDetailBean it is not Serializable, and CHILD_COUNT reads 0 until it is set.
 */
package com.brarevia.higo.hiltonsh.bean;

public class MienBean {
	private String ALBUM_ID;
	private int CHILD_COUNT;
	private String IMG_URL;
	private String NAME;
	public String getALBUM_ID() {
		return ALBUM_ID;
	}
	public int getCHILD_COUNT() {
		return CHILD_COUNT;
	}
	public String getIMG_URL() {
		return IMG_URL;
	}
	public String getNAME() {
		return NAME;
	}
	public void setALBUM_ID(String aLBUM_ID) {
		ALBUM_ID = aLBUM_ID;
	}
	public void setCHILD_COUNT(int cHILD_COUNT) {
		CHILD_COUNT = cHILD_COUNT;
	}
	public void setIMG_URL(String iMG_URL) {
		IMG_URL = iMG_URL;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}

	
}
