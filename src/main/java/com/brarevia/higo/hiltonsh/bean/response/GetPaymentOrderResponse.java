/*
 * Carries a single PaymentOrder as ORDER_INFO beside the common result fields, null when the reply
 * sets none.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.PaymentOrder;

public class GetPaymentOrderResponse extends Response {

	private static final long serialVersionUID = -8758035420388945818L;
	private PaymentOrder ORDER_INFO;

	public PaymentOrder getORDER_INFO() {
		return ORDER_INFO;
	}

	public void setORDER_INFO(PaymentOrder oRDER_INFO) {
		ORDER_INFO = oRDER_INFO;
	}
}
