/*
 * Looks up coupons by a list of ids at /coupon/GetCouponListById.action and reads the reply as
 * CouponResponse. setIDS stores the list reference it is given, so later changes to that list show
 * in the request.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.CouponResponse;

import java.util.List;

public class GetCouponByIdRequest extends Request {

	private static final long serialVersionUID = -796289106829027342L;
	private List<String> IDS;

	public List<String> getIDS() {
		return IDS;
	}

	@Override
	public String getMethodName() {
		return "/coupon/GetCouponListById.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return CouponResponse.class;
	}

	public void setIDS(List<String> iDS) {
		IDS = iDS;
	}

}
