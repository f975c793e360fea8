/*
 * Adds a Coupon array to the common result; unlike the list-based results, ROWS starts as null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Coupon;

public class CouponResponse extends Response {

	private static final long serialVersionUID = -9068060338001569734L;
	private Coupon[] ROWS;

	public Coupon[] getROWS() {
		return ROWS;
	}

	public void setROWS(Coupon[] rOWS) {
		ROWS = rOWS;
	}
}
