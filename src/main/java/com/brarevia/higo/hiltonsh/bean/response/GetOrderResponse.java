/*
 * Adds an ArrayList of Order rows to the common result, left null until setROWS assigns one.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Order;

import java.util.ArrayList;

public class GetOrderResponse extends Response {

	private static final long serialVersionUID = -5385059884432626770L;
	private ArrayList<Order> ROWS;

	public ArrayList<Order> getROWS() {
		return ROWS;
	}

	public void setROWS(ArrayList<Order> rOWS) {
		ROWS = rOWS;
	}
}
