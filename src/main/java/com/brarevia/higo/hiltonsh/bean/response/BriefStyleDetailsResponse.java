/*
 * Holds MienDetailBean rows beside the common result fields; ROWS is created empty, so callers can
 * iterate it even when nothing was set.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.MienDetailBean;

import java.util.ArrayList;

public class BriefStyleDetailsResponse extends Response {

	private static final long serialVersionUID = -6620647751371818844L;
	
	private ArrayList<MienDetailBean> ROWS = new ArrayList<MienDetailBean>();

	public ArrayList<MienDetailBean> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<MienDetailBean> rOWS) {
		ROWS = rOWS;
	}

}
