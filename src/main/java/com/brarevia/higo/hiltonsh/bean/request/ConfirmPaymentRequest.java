/*
 * Sends a user id, a card number and an order id to /member/confirmAppPaymentOrder.action and
 * expects only the plain Response class back. All three fields stay null unless their setters are
 * called, because this class has no constructor that fills them.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.Response;

/**
 * 确认支付
 */
public class ConfirmPaymentRequest extends Request {

	private static final long serialVersionUID = 1532189170706904989L;
	private String USER_ID;
	private String CARD_NUMBER;
	private String ORDER_ID;

	@Override
	public String getMethodName() {
		return "/member/confirmAppPaymentOrder.action";
	}

	public String getCARD_NUMBER() {
		return CARD_NUMBER;
	}

	public String getORDER_ID() {
		return ORDER_ID;
	}

	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setCARD_NUMBER(String cARD_NUMBER) {
		CARD_NUMBER = cARD_NUMBER;
	}

	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
