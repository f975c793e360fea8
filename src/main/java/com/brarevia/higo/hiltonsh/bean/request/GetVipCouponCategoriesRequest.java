/*
 * Asks /member/getAppVipCouponCategories.action for the coupon categories tied to one user and one
 * card number, and reads the reply as GetVipCouponCategoriesResponse. Both fields start null and
 * are sent as they were last set.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetVipCouponCategoriesResponse;

/**
 * 获取VIP会员优惠券分类
 */
public class GetVipCouponCategoriesRequest extends Request {

	private static final long serialVersionUID = -1460133543850008034L;
	private String USER_ID;
	private String CARD_NUMBER;

	@Override
	public String getMethodName() {
		return "/member/getAppVipCouponCategories.action";
	}

	public String getCARD_NUMBER() {
		return CARD_NUMBER;
	}

	@Override
	public Class<?> getRespondClass() {
		return GetVipCouponCategoriesResponse.class;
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
