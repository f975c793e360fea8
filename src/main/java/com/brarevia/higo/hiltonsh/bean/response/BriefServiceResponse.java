/*
 * Adds BriefServiceBean rows to the common result; the list starts empty, so getROWS is non-null
 * unless setROWS passes null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.BriefServiceBean;

import java.util.ArrayList;

public class BriefServiceResponse extends Response {

	private static final long serialVersionUID = 1781552653777537844L;
	private ArrayList<BriefServiceBean> ROWS = new ArrayList<BriefServiceBean>();

	public ArrayList<BriefServiceBean> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<BriefServiceBean> rOWS) {
		ROWS = rOWS;
	}
}
