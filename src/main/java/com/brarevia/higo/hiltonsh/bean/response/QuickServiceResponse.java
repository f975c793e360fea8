/*
 * Holds QuickServiceBean rows beside the common result fields; the list starts empty and is
 * replaced wholesale, not merged, by setROWS.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.QuickServiceBean;

import java.util.ArrayList;

public class QuickServiceResponse extends Response {

	private static final long serialVersionUID = 3066384683480753096L;

	private ArrayList<QuickServiceBean> ROWS = new ArrayList<QuickServiceBean>();

	public ArrayList<QuickServiceBean> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<QuickServiceBean> rOWS) {
		ROWS = rOWS;
	}
}
