/*
 * Dish order submission. STATUS starts as Order.STATUS_UNCONFIRMED, the caller sets USER_ID, and
 * DISH_IDS is either given as a ready string or built from a map of dish IDs to Integer values.
 * UpdateOrderRequest reuses all of this with another path.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.Dish;
import com.brarevia.higo.hiltonsh.bean.Order;
import com.brarevia.higo.hiltonsh.bean.response.SubmitOrderResponse;

import java.util.Map;

/***
 * 订餐请求
 * 
 */
public class SubmitDishOrderRequest extends Request {

	private static final long serialVersionUID = -8705548318853703599L;

	private int STATUS;
	private String USER_ID;
	private String DISH_IDS;

	public SubmitDishOrderRequest() {
		super();
		STATUS = Order.STATUS_UNCONFIRMED;
	}

	@Override
	public Class<?> getRespondClass() {
		return SubmitOrderResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/submitDishOrder.action";
	}

	public int getSTATUS() {
		return STATUS;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public String getDISH_IDS() {
		return DISH_IDS;
	}

	public void setSTATUS(int STATUS) {
		this.STATUS = STATUS;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}

	public void setDISH_IDS(String DISH_IDS) {
		this.DISH_IDS = DISH_IDS;
	}

	/**
	 * The map is converted through Dish.dishIdMap2string. Both overloads write the same field, so
	 * the last call wins.
	 */
	public void setDISH_IDS(Map<String,Integer> IDs) {
		this.DISH_IDS = Dish.dishIdMap2string(IDs);
	}
}
