/*
 * Carries a user id, a card number and an order id, and reads the reply as
 * GetPaymentOrderResponse. Unlike the other requests here, its path is not fixed in the class; the
 * caller supplies it through setMethodName.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetPaymentOrderResponse;

/**
 * 获取充值订单
 */
public class GetPaymentOrderRequest extends Request {

	private static final long serialVersionUID = 3087907401868028056L;

	private String USER_ID;
	private String CARD_NUMBER;
	private String ORDER_ID;
	/**
	 * This field is transient, so Java serialization leaves it out and a deserialized copy holds
	 * null. getMethodName returns null until setMethodName is called.
	 */
	private transient String methodName;

	@Override
	public String getMethodName() {
		return methodName;
	}

	public String getCARD_NUMBER() {
		return CARD_NUMBER;
	}

	public String getORDER_ID() {
		return ORDER_ID;
	}

	@Override
	public Class<?> getRespondClass() {
		return GetPaymentOrderResponse.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setCARD_NUMBER(String cARD_NUMBER) {
		CARD_NUMBER = cARD_NUMBER;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
