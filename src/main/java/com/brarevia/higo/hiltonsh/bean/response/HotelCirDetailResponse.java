/*
 * Holds CircumDetailBean rows beside the common result fields; ROWS begins as an empty ArrayList,
 * so it is non-null unless set to null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.CircumDetailBean;

import java.util.ArrayList;

public class HotelCirDetailResponse extends Response {

	private static final long serialVersionUID = -4503722273854692447L;
	private ArrayList<CircumDetailBean> ROWS = new ArrayList<CircumDetailBean>();

	public ArrayList<CircumDetailBean> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<CircumDetailBean> rOWS) {
		ROWS = rOWS;
	}

}
