/*
 * Holds MienBean rows beside the common result fields, with ROWS starting as an empty list rather
 * than null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.MienBean;

import java.util.ArrayList;

public class BriefStyleResponse extends Response {

	private static final long serialVersionUID = 4335717594167311553L;
	
	private ArrayList<MienBean> ROWS = new ArrayList<MienBean>();

	public ArrayList<MienBean> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<MienBean> rOWS) {
		ROWS = rOWS;
	}

}
