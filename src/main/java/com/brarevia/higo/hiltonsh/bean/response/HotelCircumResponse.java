/*
 * Holds CircumBean rows beside the common result fields, with ROWS created empty so getROWS is
 * non-null before setROWS.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.CircumBean;

import java.util.ArrayList;

public class HotelCircumResponse extends Response {

	private static final long serialVersionUID = 690486692273781738L;
	
	private ArrayList<CircumBean> ROWS = new ArrayList<CircumBean>();

	public ArrayList<CircumBean> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<CircumBean> rOWS) {
		ROWS = rOWS;
	}

}
