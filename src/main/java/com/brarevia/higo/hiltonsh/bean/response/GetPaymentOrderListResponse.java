/*
 * Adds a list of PaymentOrder entries to the common result under ORDERS rather than ROWS; it
 * starts null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.PaymentOrder;

import java.util.List;

public class GetPaymentOrderListResponse extends Response {

	private static final long serialVersionUID = 6136023627724102746L;
	private List<PaymentOrder> ORDERS;

	public List<PaymentOrder> getORDERS() {
		return ORDERS;
	}

	public void setORDERS(List<PaymentOrder> oRDERS) {
		ORDERS = oRDERS;
	}
}
