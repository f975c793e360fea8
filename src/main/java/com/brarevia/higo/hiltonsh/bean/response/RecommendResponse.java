/*
 * Holds Recommend rows beside the common result fields; ROWS starts as an empty list and setROWS
 * replaces it outright.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Recommend;

import java.util.ArrayList;

public class RecommendResponse extends Response {

	private static final long serialVersionUID = -795590411577851885L;

	private ArrayList<Recommend> ROWS = new ArrayList<Recommend>();

	public ArrayList<Recommend> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<Recommend> rOWS) {
		ROWS = rOWS;
	}

}
