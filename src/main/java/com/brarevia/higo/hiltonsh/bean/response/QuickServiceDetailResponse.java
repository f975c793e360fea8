/*
 * Holds QuickServiceDetailBean rows beside the common result fields; ROWS is created as an empty
 * ArrayList, so callers get an empty list rather than null before setROWS.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.QuickServiceDetailBean;

import java.util.ArrayList;

public class QuickServiceDetailResponse extends Response {

	private static final long serialVersionUID = -4911460253801808396L;

	private ArrayList<QuickServiceDetailBean> ROWS = new ArrayList<QuickServiceDetailBean>();

	public ArrayList<QuickServiceDetailBean> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<QuickServiceDetailBean> rOWS) {
		ROWS = rOWS;
	}
}
