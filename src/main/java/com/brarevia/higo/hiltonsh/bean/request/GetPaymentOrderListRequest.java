/*
 * Asks /member/getAppPaymentOrders.action for the payment orders of one user and card, and reads
 * the reply as GetPaymentOrderListResponse. USER_ID and CARD_NUMBER stay null until they are set.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetPaymentOrderListResponse;

/**
 * 获取充值记录
 */
public class GetPaymentOrderListRequest extends Request {

	private static final long serialVersionUID = 6750316946641466472L;
	private String USER_ID;
	private String CARD_NUMBER;

	@Override
	public String getMethodName() {
		return "/member/getAppPaymentOrders.action";
	}

	public String getCARD_NUMBER() {
		return CARD_NUMBER;
	}

	@Override
	public Class<?> getRespondClass() {
		return GetPaymentOrderListResponse.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setCARD_NUMBER(String cARD_NUMBER) {
		CARD_NUMBER = cARD_NUMBER;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
