package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

/**
 * Status entry holder. All four string fields are null until set.
 */
public class SocialStatus implements Serializable,Comparable<SocialStatus> {

	private static final long serialVersionUID = 394371657725008796L;
	
	private String ID;				//状态编号（ID）
	private String NAME;			//状态名称（NAME）
	private String IMG_URL;		//图片链接URL
	private String URL;			//状态的H5地址
	/**
	 * @return ID
	 */
	public String getID() {
		return ID;
	}
	/**
	 * @return NAME
	 */
	public String getNAME() {
		return NAME;
	}
	/**
	 * @return IMG_URL
	 */
	public String getIMG_URL() {
		return IMG_URL;
	}
	/**
	 * @return URL
	 */
	public String getURL() {
		return URL;
	}
	/**
	 * @param ID 要设置的 ID
	 */
	public void setID(String iD) {
		ID = iD;
	}
	/**
	 * @param NAME 要设置的 NAME
	 */
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	/**
	 * @param IMG_URL 要设置的 IMG_URL
	 */
	public void setIMG_URL(String iMG_URL) {
		IMG_URL = iMG_URL;
	}
	/**
	 * @param URL 要设置的 URL
	 */
	public void setURL(String uRL) {
		URL = uRL;
	}
	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}
	@Override
	public int compareTo(SocialStatus another) {
		return 0;
	}
}
