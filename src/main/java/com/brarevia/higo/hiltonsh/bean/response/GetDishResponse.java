/*
 * Adds a list of Dish rows to the common result; getROWS returns null until setROWS has been
 * called.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Dish;

import java.util.List;

public class GetDishResponse extends Response {

	private static final long serialVersionUID = -1241619871096322496L;
	private List<Dish> ROWS;

	public List<Dish> getROWS() {
		return ROWS;
	}

	public void setROWS(List<Dish> rOWS) {
		ROWS = rOWS;
	}
}
