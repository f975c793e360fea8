/*
 * Order-change request. It inherits every field, the unconfirmed default status and the
 * SubmitOrderResponse reply type, and adds only ORDER_ID and a different endpoint path.
 */
package com.brarevia.higo.hiltonsh.bean.request;

/***
 * 修改订餐请求
 * 
 */
public class UpdateOrderRequest extends SubmitDishOrderRequest {

	private static final long serialVersionUID = -1276938828546825133L;
	private String ORDER_ID;

	public UpdateOrderRequest() {
		super();
	}

	@Override
	public String getMethodName() {
		return "/updateDishOrder.action";
	}

	public String getORDER_ID() {
		return ORDER_ID;
	}

	public void setORDER_ID(String ORDER_ID) {
		this.ORDER_ID = ORDER_ID;
	}

}
