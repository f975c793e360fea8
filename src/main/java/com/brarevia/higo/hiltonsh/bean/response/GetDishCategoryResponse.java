/*
 * Adds DishCategory rows to the common result; ROWS starts null, so callers must check it before
 * iterating.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.DishCategory;

import java.util.List;

public class GetDishCategoryResponse extends Response {

	private static final long serialVersionUID = -6730481226114490799L;
	List<DishCategory> ROWS;

	public List<DishCategory> getROWS() {
		return ROWS;
	}

	public void setROWS(List<DishCategory> rOWS) {
		ROWS = rOWS;
	}
}
