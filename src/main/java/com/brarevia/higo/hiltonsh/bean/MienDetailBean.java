/*
 * Serializable holder of four strings (a description, an image URL, a name and a thumbnail URL),
 * each null until its setter runs.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class MienDetailBean implements Serializable {

	/**
	 * The fixed UID keeps serialized instances readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 6928960658233893017L;
	private String DESC;
	private String IMG_URL;
	private String NAME;
	private String THUMB_URL;

	public String getDESC() {
		return DESC;
	}

	public String getIMG_URL() {
		return IMG_URL;
	}

	public String getNAME() {
		return NAME;
	}

	public String getTHUMB_URL() {
		return THUMB_URL;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	public void setIMG_URL(String iMG_URL) {
		IMG_URL = iMG_URL;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public void setTHUMB_URL(String tHUMB_URL) {
		THUMB_URL = tHUMB_URL;
	}

}
