/*
 * Common serializable result shape that each response class shown extends: a result code, a
 * message and paging totals.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import java.io.Serializable;

public class Response implements Serializable {

	private static final long serialVersionUID = -8796332254323187194L;

	/**
	 * Compare getRESULT_CODE against this value; RESULT_CODE starts at -1, so a response whose
	 * code was never set does not count as success.
	 */
	public static final int RESULT_SUCCESS = 0;

	private int RESULT_CODE = -1;

	private String MSG;

	/**
	 * Both totals start at 0 until set.
	 */
	private int TOTAL_RECORDS;

	private int TOTAL_PAGES;

	/**
	 * Pages count from 1 by default.
	 */
	private int PAGE = 1;

	private int PAGESIZE = 1000;// 默认每页1000条

	public String getMSG() {
		return this.MSG;
	}

	public int getPAGE() {
		return this.PAGE;
	}

	public int getPAGESIZE() {
		return this.PAGESIZE;
	}

	public int getRESULT_CODE() {
		return this.RESULT_CODE;
	}

	public int getTOTAL_PAGES() {
		return this.TOTAL_PAGES;
	}

	public int getTOTAL_RECORDS() {
		return this.TOTAL_RECORDS;
	}

	public void setMSG(String mSG) {
		MSG = mSG;
	}

	public void setPAGE(int pAGE) {
		PAGE = pAGE;
	}

	public void setPAGESIZE(int pAGESIZE) {
		PAGESIZE = pAGESIZE;
	}

	public void setRESULT_CODE(int rESULT_CODE) {
		RESULT_CODE = rESULT_CODE;
	}

	public void setTOTAL_PAGES(int tOTAL_PAGES) {
		TOTAL_PAGES = tOTAL_PAGES;
	}

	public void setTOTAL_RECORDS(int tOTAL_RECORDS) {
		TOTAL_RECORDS = tOTAL_RECORDS;
	}

}
