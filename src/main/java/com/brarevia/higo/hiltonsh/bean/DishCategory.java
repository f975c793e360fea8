/*
 * Serializable description of one dish category: id, name, text description and two thumbnail
 * URLs, with no behaviour beyond getters and setters.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class DishCategory implements Serializable {

	/**
	 * Declared explicitly, so deserialization checks this number instead of one computed from the
	 * class shape.
	 */
	private static final long serialVersionUID = 2196628423318131351L;

	private String CATEGORY_ID;
	private String CATEGORY_NAME;
	private String DESC;
	private String THUMBNAIL;
	/**
	 * A second, separate thumbnail URL; nothing here links it to THUMBNAIL.
	 */
	private String THUMBNAIL_SMALL;

	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}

	public String getCATEGORY_NAME() {
		return CATEGORY_NAME;
	}

	public String getDESC() {
		return DESC;
	}

	public String getTHUMBNAIL() {
		return THUMBNAIL;
	}

	public String getTHUMBNAIL_SMALL() {
		return THUMBNAIL_SMALL;
	}

	public void setCATEGORY_ID(String cATEGORYID) {
		CATEGORY_ID = cATEGORYID;
	}

	public void setCATEGORY_NAME(String cATEGORYNAME) {
		CATEGORY_NAME = cATEGORYNAME;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	public void setTHUMBNAIL(String tHUMBNAIL) {
		THUMBNAIL = tHUMBNAIL;
	}

	public void setTHUMBNAIL_SMALL(String tHUMBNAILSMALL) {
		THUMBNAIL_SMALL = tHUMBNAILSMALL;
	}
}
